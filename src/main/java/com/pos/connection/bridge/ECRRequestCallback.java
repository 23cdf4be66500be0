/*
 * Reports the outcome of a request across Binder: onSuccess with no data, or onFailure with an int
 * code and a message. A sender obtains a typed object from Stub.asInterface, either the local Stub
 * subclass or a Proxy that writes the interface token and arguments into a Parcel and sends it
 * one-way. Stub.onTransact in the receiving process reads them back by transaction code and calls
 * the subclass. When the remote transact returns false, the Proxy passes the call to a static
 * default implementation, if one was registered through setDefaultImpl.
 */
package com.pos.connection.bridge;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ECRRequestCallback extends IInterface {
    void onFailure(int code, String message) throws RemoteException;

    void onSuccess() throws RemoteException;

    /**
     * No-op implementation whose asBinder returns null, so writing it to a Parcel sends a null
     * binder.
     */
    public static class Default implements ECRRequestCallback {
        @Override // com.pos.connection.bridge.ECRRequestCallback
        public void onFailure(int code, String message) throws RemoteException {
        }

        @Override // com.pos.connection.bridge.ECRRequestCallback
        public void onSuccess() throws RemoteException {
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }
    }

    public static abstract class Stub extends Binder implements ECRRequestCallback {
        private static final String DESCRIPTOR = "com.pos.connection.bridge.ECRRequestCallback";
        /**
         * onSuccess is code 1 and onFailure code 2, the reverse of their declaration order; Proxy
         * and onTransact both rely on these exact numbers.
         */
        static final int TRANSACTION_onFailure = 2;
        static final int TRANSACTION_onSuccess = 1;

        public Stub() {
            // Registers this object under DESCRIPTOR so queryLocalInterface can hand it back to
            // same-process callers without a Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object when it implements this interface, and
         * otherwise a new Proxy around the binder.
         */
        public static com.pos.connection.bridge.ECRRequestCallback asInterface(android.os.IBinder binder) {
            if (binder == null) {
                return null;
            }
            android.os.IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface == null || !(localInterface instanceof com.pos.connection.bridge.ECRRequestCallback)) {
                return new com.pos.connection.bridge.ECRRequestCallback.Stub.Proxy(binder);
            }
            return (com.pos.connection.bridge.ECRRequestCallback) localInterface;
        }

        /**
         * The fallback is a single static field shared by every Proxy; once it is set, any further
         * call throws, and passing null returns false without storing anything.
         */
        public static boolean setDefaultImpl(com.pos.connection.bridge.ECRRequestCallback impl) {
            if (com.pos.connection.bridge.ECRRequestCallback.Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl == null) {
                return false;
            } else {
                com.pos.connection.bridge.ECRRequestCallback.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
        }

        public static com.pos.connection.bridge.ECRRequestCallback getDefaultImpl() {
            return com.pos.connection.bridge.ECRRequestCallback.Stub.Proxy.sDefaultImpl;
        }

        @Override // android.os.IInterface
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // Code 1 calls onSuccess, code 2 reads an int and a string and calls onFailure,
            // INTERFACE_TRANSACTION returns the descriptor, and other codes go to Binder. Nothing
            // is written to reply because both calls arrive one-way.
            if (code != TRANSACTION_onSuccess) {
                if (code != TRANSACTION_onFailure) {
                    if (code != IBinder.INTERFACE_TRANSACTION) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // Consumes and checks the interface token first; without this the following
                // readInt would read the token bytes instead of the code.
                data.enforceInterface(DESCRIPTOR);
                // Reads mirror the Proxy's writes: code first, then message; for example a failure
                // sent as (3, "timeout") is read back as 3 and "timeout".
                onFailure(data.readInt(), data.readString());
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            onSuccess();
            return true;
        }

        private static class Proxy implements com.pos.connection.bridge.ECRRequestCallback {
            public static com.pos.connection.bridge.ECRRequestCallback sDefaultImpl;
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public android.os.IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return com.pos.connection.bridge.ECRRequestCallback.Stub.DESCRIPTOR;
            }

            @Override // com.pos.connection.bridge.ECRRequestCallback
            public void onSuccess() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(com.pos.connection.bridge.ECRRequestCallback.Stub.DESCRIPTOR);
                    // The empty branch is the normal path; the default's onSuccess runs only when
                    // transact returns false and a default is set. FLAG_ONEWAY returns without
                    // waiting for the receiver.
                    if (this.mRemote.transact(Stub.TRANSACTION_onSuccess, data, null, IBinder.FLAG_ONEWAY) || com.pos.connection.bridge.ECRRequestCallback.Stub.getDefaultImpl() == null) {
                    } else {
                        com.pos.connection.bridge.ECRRequestCallback.Stub.getDefaultImpl().onSuccess();
                    }
                } finally {
                    data.recycle();
                }
            }

            @Override // com.pos.connection.bridge.ECRRequestCallback
            public void onFailure(int code, String message) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(com.pos.connection.bridge.ECRRequestCallback.Stub.DESCRIPTOR);
                    // Write order is fixed by onTransact's reads: int before string.
                    data.writeInt(code);
                    data.writeString(message);
                    if (this.mRemote.transact(Stub.TRANSACTION_onFailure, data, null, IBinder.FLAG_ONEWAY) || com.pos.connection.bridge.ECRRequestCallback.Stub.getDefaultImpl() == null) {
                    } else {
                        com.pos.connection.bridge.ECRRequestCallback.Stub.getDefaultImpl().onFailure(code, message);
                    }
                } finally {
                    // Recycled in finally so the pooled Parcel is released even when transact
                    // throws.
                    data.recycle();
                }
            }
        }
    }
}
