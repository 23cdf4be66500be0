/*
 * Delivers byte arrays to a listener that may live in another process, over Binder. The Proxy
 * writes the bytes into a Parcel and sends transaction 1 one-way; Stub.onTransact on the receiving
 * side reads them into a new array and calls onReceive on the subclass. asInterface picks the
 * local object or a Proxy, and a once-only static default implementation takes calls whose remote
 * transact returns false.
 */
package com.pos.connection.bridge;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ECRListener extends IInterface {
    void onReceive(byte[] bytes) throws RemoteException;

    /**
     * No-op implementation; its asBinder returns null, so sending it through a Parcel sends a null
     * binder.
     */
    public static class Default implements ECRListener {
        @Override // com.pos.connection.bridge.ECRListener
        public void onReceive(byte[] bytes) throws RemoteException {
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }
    }

    public static abstract class Stub extends Binder implements ECRListener {
        private static final String DESCRIPTOR = "com.pos.connection.bridge.ECRListener";
        static final int TRANSACTION_onReceive = 1;

        public Stub() {
            // Registers this object under DESCRIPTOR so asInterface can return it unwrapped to
            // callers in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null binder gives null; a local binder that implements ECRListener is returned as is;
         * anything else is wrapped in a new Proxy.
         */
        public static com.pos.connection.bridge.ECRListener asInterface(android.os.IBinder binder) {
            if (binder == null) {
                return null;
            }
            android.os.IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface == null || !(localInterface instanceof com.pos.connection.bridge.ECRListener)) {
                return new com.pos.connection.bridge.ECRListener.Stub.Proxy(binder);
            }
            return (com.pos.connection.bridge.ECRListener) localInterface;
        }

        /**
         * Sets the static fallback shared by all Proxy instances; a second call after one has been
         * set throws, and null returns false with no change.
         */
        public static boolean setDefaultImpl(com.pos.connection.bridge.ECRListener impl) {
            if (com.pos.connection.bridge.ECRListener.Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl == null) {
                return false;
            } else {
                com.pos.connection.bridge.ECRListener.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
        }

        public static com.pos.connection.bridge.ECRListener getDefaultImpl() {
            return com.pos.connection.bridge.ECRListener.Stub.Proxy.sDefaultImpl;
        }

        @Override // android.os.IInterface
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // Code 1 is the only call; INTERFACE_TRANSACTION replies with the descriptor, and
            // unknown codes go to Binder.
            if (code != TRANSACTION_onReceive) {
                if (code != IBinder.INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Checks and consumes the interface token the Proxy wrote before the array; a parcel
            // for another interface is rejected here.
            data.enforceInterface(DESCRIPTOR);
            // createByteArray builds a fresh array from the length-prefixed data that
            // writeByteArray produced; a null array sent by the Proxy arrives as null.
            onReceive(data.createByteArray());
            return true;
        }

        private static class Proxy implements com.pos.connection.bridge.ECRListener {
            public static com.pos.connection.bridge.ECRListener sDefaultImpl;
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public android.os.IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return com.pos.connection.bridge.ECRListener.Stub.DESCRIPTOR;
            }

            @Override // com.pos.connection.bridge.ECRListener
            public void onReceive(byte[] bytes) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(com.pos.connection.bridge.ECRListener.Stub.DESCRIPTOR);
                    data.writeByteArray(bytes);
                    // One-way send; the default implementation runs only when transact returns
                    // false and a default has been registered.
                    if (this.mRemote.transact(Stub.TRANSACTION_onReceive, data, null, IBinder.FLAG_ONEWAY) || com.pos.connection.bridge.ECRListener.Stub.getDefaultImpl() == null) {
                    } else {
                        com.pos.connection.bridge.ECRListener.Stub.getDefaultImpl().onReceive(bytes);
                    }
                } finally {
                    // Recycled in finally so the pooled Parcel is returned even if transact
                    // throws.
                    data.recycle();
                }
            }
        }
    }
}
