/*
 * Carries connection-state notifications, onConnected and onDisconnected with an int code and a
 * message, across a Binder boundary. A holder of an IBinder gets a typed object from
 * Stub.asInterface: the Stub subclass itself when the binder is local, otherwise a Proxy that
 * packs each call into a Parcel and sends it one-way. On the receiving side Stub.onTransact
 * unpacks the Parcel by transaction code and calls the subclass's method. Default supplies no-op
 * methods and can be registered once as a process-wide fallback that every Proxy calls when the
 * remote transact returns false.
 */
package com.pos.connection.bridge;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ECRConnection extends IInterface {
    void onConnected() throws RemoteException;
    void onDisconnected(int code, String message) throws RemoteException;

    /**
     * No-op implementation; because asBinder returns null, writing it into a Parcel sends a null
     * binder rather than a live object.
     */
    public static class Default implements ECRConnection {
        @Override // com.pos.connection.bridge.ECRConnection
        public void onConnected() throws RemoteException {
        }

        @Override // com.pos.connection.bridge.ECRConnection
        public void onDisconnected(int code, String message) throws RemoteException {
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }
    }

    public static abstract class Stub extends Binder implements ECRConnection {
        private static final String DESCRIPTOR = "com.pos.connection.bridge.ECRConnection";
        /**
         * These codes are the wire contract between Proxy and onTransact: both sides must use the
         * same numbers, so changing one side alone sends calls to the wrong method.
         */
        static final int TRANSACTION_onConnected = 1;
        static final int TRANSACTION_onDisconnected = 2;

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // can return it directly to callers in the same process, skipping marshalling.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the object itself when the binder is local and
         * implements this interface, and otherwise a new Proxy wrapping the binder.
         */
        public static com.pos.connection.bridge.ECRConnection asInterface(android.os.IBinder binder) {
            if (binder == null) {
                return null;
            }
            android.os.IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface == null || !(localInterface instanceof com.pos.connection.bridge.ECRConnection)) {
                return new com.pos.connection.bridge.ECRConnection.Stub.Proxy(binder);
            }
            return (com.pos.connection.bridge.ECRConnection) localInterface;
        }

        /**
         * The fallback lives in a static field shared by every Proxy of this interface; once it is
         * set, any further call throws, and a null argument is refused with false without touching
         * the field.
         */
        public static boolean setDefaultImpl(com.pos.connection.bridge.ECRConnection impl) {
            if (com.pos.connection.bridge.ECRConnection.Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl == null) {
                return false;
            } else {
                com.pos.connection.bridge.ECRConnection.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
        }

        public static com.pos.connection.bridge.ECRConnection getDefaultImpl() {
            return com.pos.connection.bridge.ECRConnection.Stub.Proxy.sDefaultImpl;
        }

        @Override // android.os.IInterface
        public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * Code 1 calls onConnected, code 2 reads an int then a string and calls onDisconnected,
         * INTERFACE_TRANSACTION answers with the descriptor, and every other code goes to Binder.
         * No reply is written for the two calls because the Proxy sends them one-way.
         */
        @Override // android.os.Binder
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            if (code != TRANSACTION_onConnected) {
                if (code != TRANSACTION_onDisconnected) {
                    if (code != IBinder.INTERFACE_TRANSACTION) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // enforceInterface consumes the token the Proxy wrote first and rejects a parcel
                // tagged for a different interface, so it must come before any argument read.
                data.enforceInterface(DESCRIPTOR);
                onDisconnected(data.readInt(), data.readString());
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            onConnected();
            return true;
        }

        private static class Proxy implements com.pos.connection.bridge.ECRConnection {
            public static com.pos.connection.bridge.ECRConnection sDefaultImpl;
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public android.os.IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return com.pos.connection.bridge.ECRConnection.Stub.DESCRIPTOR;
            }

            @Override // com.pos.connection.bridge.ECRConnection
            public void onConnected() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(com.pos.connection.bridge.ECRConnection.Stub.DESCRIPTOR);
                    // The empty branch is the normal case: the registered default is called only
                    // when transact returns false and a default exists. FLAG_ONEWAY means no reply
                    // parcel and no wait for the remote method to run.
                    if (this.mRemote.transact(Stub.TRANSACTION_onConnected, data, null, IBinder.FLAG_ONEWAY) || com.pos.connection.bridge.ECRConnection.Stub.getDefaultImpl() == null) {
                    } else {
                        com.pos.connection.bridge.ECRConnection.Stub.getDefaultImpl().onConnected();
                    }
                } finally {
                    // Recycled in finally so the pooled Parcel is returned even when transact
                    // throws.
                    data.recycle();
                }
            }

            @Override // com.pos.connection.bridge.ECRConnection
            public void onDisconnected(int code, String message) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(com.pos.connection.bridge.ECRConnection.Stub.DESCRIPTOR);
                    // Write order must mirror the reads in onTransact: the int code first, then
                    // the message string.
                    data.writeInt(code);
                    data.writeString(message);
                    if (this.mRemote.transact(Stub.TRANSACTION_onDisconnected, data, null, IBinder.FLAG_ONEWAY) || com.pos.connection.bridge.ECRConnection.Stub.getDefaultImpl() == null) {
                    } else {
                        com.pos.connection.bridge.ECRConnection.Stub.getDefaultImpl().onDisconnected(code, message);
                    }
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
