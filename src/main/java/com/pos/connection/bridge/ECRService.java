/*
 * Client and server halves of a Binder service through which a caller hands over a client binder,
 * opens and closes a connection, registers and unregisters listeners for incoming bytes, sends
 * bytes with a per-request callback, and passes extra options in a Bundle. The Proxy marshals each
 * call into a Parcel; Stub.onTransact in the service process unmarshals it and calls the concrete
 * service, turning each callback binder back into a typed ECRConnection, ECRListener or
 * ECRRequestCallback through their own asInterface. setBinder is the only call that waits for a
 * reply and returns a value; every other call is one-way, so the caller gets no result or remote
 * exception from it. A static default implementation, set at most once, takes calls whose remote
 * transact returns false.
 */
package com.pos.connection.bridge;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ECRService extends IInterface {
    void connect(Bundle bundle, ECRConnection connection) throws RemoteException;

    void disconnect() throws RemoteException;

    void extensionMethod(Bundle bundle) throws RemoteException;

    void register(ECRListener listener) throws RemoteException;

    void send(byte[] bytes, ECRRequestCallback callback) throws RemoteException;

    int setBinder(IBinder client) throws RemoteException;

    void unregister(ECRListener listener) throws RemoteException;

    /**
     * No-op implementation: every method does nothing, setBinder returns 0, and asBinder returns
     * null, so it sends a null binder if written to a Parcel.
     */
    public static class Default implements ECRService {
        @Override // com.pos.connection.bridge.ECRService
        public void connect(Bundle bundle, com.pos.connection.bridge.ECRConnection connection) throws RemoteException {
        }

        @Override // com.pos.connection.bridge.ECRService
        public void disconnect() throws RemoteException {
        }

        @Override // com.pos.connection.bridge.ECRService
        public void extensionMethod(Bundle bundle) throws RemoteException {
        }

        @Override // com.pos.connection.bridge.ECRService
        public void register(com.pos.connection.bridge.ECRListener listener) throws RemoteException {
        }

        @Override // com.pos.connection.bridge.ECRService
        public void send(byte[] bytes, com.pos.connection.bridge.ECRRequestCallback callback) throws RemoteException {
        }

        @Override // com.pos.connection.bridge.ECRService
        public int setBinder(IBinder client) throws RemoteException {
            return 0;
        }

        @Override // com.pos.connection.bridge.ECRService
        public void unregister(com.pos.connection.bridge.ECRListener listener) throws RemoteException {
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }
    }

    public static abstract class Stub extends Binder implements ECRService {
        private static final String DESCRIPTOR = "com.pos.connection.bridge.ECRService";
        /**
         * Transaction codes 1 to 7 are shared by Proxy and onTransact; setBinder is 1 and
         * extensionMethod 7, regardless of the order the methods are declared in, and both sides
         * must agree on each number.
         */
        static final int TRANSACTION_connect = 2;
        static final int TRANSACTION_disconnect = 3;
        static final int TRANSACTION_extensionMethod = 7;
        static final int TRANSACTION_register = 4;
        static final int TRANSACTION_send = 6;
        static final int TRANSACTION_setBinder = 1;
        static final int TRANSACTION_unregister = 5;

        public Stub() {
            // Registers this object under DESCRIPTOR so asInterface returns it directly to callers
            // in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null binder yields null; a local binder implementing ECRService is returned as is;
         * otherwise the binder is wrapped in a new Proxy.
         */
        public static com.pos.connection.bridge.ECRService asInterface(android.os.IBinder binder) {
            if (binder == null) {
                return null;
            }
            android.os.IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface == null || !(localInterface instanceof com.pos.connection.bridge.ECRService)) {
                return new com.pos.connection.bridge.ECRService.Stub.Proxy(binder);
            }
            return (com.pos.connection.bridge.ECRService) localInterface;
        }

        /**
         * Stores the fallback in a static field shared by every Proxy; once it is set, any further
         * call throws, and null returns false without storing anything.
         */
        public static boolean setDefaultImpl(com.pos.connection.bridge.ECRService impl) {
            if (com.pos.connection.bridge.ECRService.Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl == null) {
                return false;
            } else {
                com.pos.connection.bridge.ECRService.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
        }

        public static com.pos.connection.bridge.ECRService getDefaultImpl() {
            return com.pos.connection.bridge.ECRService.Stub.Proxy.sDefaultImpl;
        }

        @Override // android.os.IInterface
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // INTERFACE_TRANSACTION is handled in the else branch by replying with the descriptor;
            // all other codes go through the switch.
            if (code != IBinder.INTERFACE_TRANSACTION) {
                // Declared outside the switch and left null unless the extensionMethod case finds
                // a nonzero presence flag.
                Bundle bundle = null;
                switch (code) {
                    case TRANSACTION_setBinder:
                        // Every case first checks and consumes the interface token the Proxy
                        // wrote, so argument reads start at the right position.
                        data.enforceInterface(DESCRIPTOR);
                        // The client binder is passed through raw, not wrapped by asInterface,
                        // since setBinder takes a plain IBinder.
                        int result = setBinder(data.readStrongBinder());
                        // writeNoException must come before the result: the Proxy calls
                        // readException first and only then readInt, so swapping these would make
                        // it misread the reply.
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    case TRANSACTION_connect:
                        data.enforceInterface(DESCRIPTOR);
                        // Reads in the Proxy's order: a presence int (nonzero means a Bundle
                        // follows, zero means null), then the connection binder, which asInterface
                        // wraps or turns into null when the sent binder was null.
                        connect(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null, com.pos.connection.bridge.ECRConnection.Stub.asInterface(data.readStrongBinder()));
                        return true;
                    case TRANSACTION_disconnect:
                        data.enforceInterface(DESCRIPTOR);
                        disconnect();
                        return true;
                    case TRANSACTION_register:
                        data.enforceInterface(DESCRIPTOR);
                        // asInterface builds a new Proxy on each call for a remote listener, so
                        // the object passed to unregister is not the same Java object as the one
                        // passed to register, even for the same remote listener.
                        register(com.pos.connection.bridge.ECRListener.Stub.asInterface(data.readStrongBinder()));
                        return true;
                    case TRANSACTION_unregister:
                        data.enforceInterface(DESCRIPTOR);
                        unregister(com.pos.connection.bridge.ECRListener.Stub.asInterface(data.readStrongBinder()));
                        return true;
                    case TRANSACTION_send:
                        data.enforceInterface(DESCRIPTOR);
                        // The byte array is read before the callback binder, matching the Proxy's
                        // write order; a null array sent arrives as null.
                        send(data.createByteArray(), com.pos.connection.bridge.ECRRequestCallback.Stub.asInterface(data.readStrongBinder()));
                        return true;
                    case TRANSACTION_extensionMethod:
                        data.enforceInterface(DESCRIPTOR);
                        // Same presence-flag rule as connect: 1 means a Bundle follows, 0 means
                        // extensionMethod receives null.
                        if (data.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(data);
                        }
                        extensionMethod(bundle);
                        return true;
                    default:
                        // Codes outside 1 to 7 go to Binder; a false result there makes a Proxy's
                        // transact return false and triggers its default fallback.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        private static class Proxy implements com.pos.connection.bridge.ECRService {
            public static com.pos.connection.bridge.ECRService sDefaultImpl;
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public android.os.IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return com.pos.connection.bridge.ECRService.Stub.DESCRIPTOR;
            }

            @Override // com.pos.connection.bridge.ECRService
            public int setBinder(IBinder client) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(com.pos.connection.bridge.ECRService.Stub.DESCRIPTOR);
                    data.writeStrongBinder(client);
                    // Flags 0 make this a blocking two-way call. The default implementation is
                    // used only when transact returns false and a default exists; otherwise
                    // readException rethrows any exception the service wrote, then readInt returns
                    // setBinder's result.
                    if (!this.mRemote.transact(Stub.TRANSACTION_setBinder, data, reply, 0) && com.pos.connection.bridge.ECRService.Stub.getDefaultImpl() != null) {
                        return com.pos.connection.bridge.ECRService.Stub.getDefaultImpl().setBinder(client);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    // Both parcels are recycled in finally, so they return to the pool whether the
                    // call returns, uses the fallback or throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.pos.connection.bridge.ECRService
            public void connect(Bundle bundle, com.pos.connection.bridge.ECRConnection connection) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(com.pos.connection.bridge.ECRService.Stub.DESCRIPTOR);
                    // Writes 1 and then the Bundle, or just 0 for null, so onTransact knows
                    // whether a Bundle follows before reading the binder.
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // A null connection is written as a null binder, which the service receives as
                    // null after asInterface.
                    data.writeStrongBinder(connection != null ? connection.asBinder() : null);
                    // One-way: no reply parcel is passed, so exceptions thrown by the service's
                    // connect never reach this caller. The default runs only when transact returns
                    // false and one is registered.
                    if (this.mRemote.transact(Stub.TRANSACTION_connect, data, null, IBinder.FLAG_ONEWAY) || com.pos.connection.bridge.ECRService.Stub.getDefaultImpl() == null) {
                    } else {
                        com.pos.connection.bridge.ECRService.Stub.getDefaultImpl().connect(bundle, connection);
                    }
                } finally {
                    data.recycle();
                }
            }

            @Override // com.pos.connection.bridge.ECRService
            public void disconnect() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(com.pos.connection.bridge.ECRService.Stub.DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_disconnect, data, null, IBinder.FLAG_ONEWAY) || com.pos.connection.bridge.ECRService.Stub.getDefaultImpl() == null) {
                    } else {
                        com.pos.connection.bridge.ECRService.Stub.getDefaultImpl().disconnect();
                    }
                } finally {
                    data.recycle();
                }
            }

            @Override // com.pos.connection.bridge.ECRService
            public void register(com.pos.connection.bridge.ECRListener listener) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(com.pos.connection.bridge.ECRService.Stub.DESCRIPTOR);
                    // The listener's binder, not the object, crosses the process boundary; a null
                    // listener is written as a null binder.
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (this.mRemote.transact(Stub.TRANSACTION_register, data, null, IBinder.FLAG_ONEWAY) || com.pos.connection.bridge.ECRService.Stub.getDefaultImpl() == null) {
                    } else {
                        com.pos.connection.bridge.ECRService.Stub.getDefaultImpl().register(listener);
                    }
                } finally {
                    data.recycle();
                }
            }

            @Override // com.pos.connection.bridge.ECRService
            public void unregister(com.pos.connection.bridge.ECRListener listener) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(com.pos.connection.bridge.ECRService.Stub.DESCRIPTOR);
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (this.mRemote.transact(Stub.TRANSACTION_unregister, data, null, IBinder.FLAG_ONEWAY) || com.pos.connection.bridge.ECRService.Stub.getDefaultImpl() == null) {
                    } else {
                        com.pos.connection.bridge.ECRService.Stub.getDefaultImpl().unregister(listener);
                    }
                } finally {
                    data.recycle();
                }
            }

            @Override // com.pos.connection.bridge.ECRService
            public void send(byte[] bytes, com.pos.connection.bridge.ECRRequestCallback callback) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(com.pos.connection.bridge.ECRService.Stub.DESCRIPTOR);
                    // Bytes first, then the callback binder; onTransact reads them in the same
                    // order.
                    data.writeByteArray(bytes);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    if (this.mRemote.transact(Stub.TRANSACTION_send, data, null, IBinder.FLAG_ONEWAY) || com.pos.connection.bridge.ECRService.Stub.getDefaultImpl() == null) {
                    } else {
                        com.pos.connection.bridge.ECRService.Stub.getDefaultImpl().send(bytes, callback);
                    }
                } finally {
                    data.recycle();
                }
            }

            @Override // com.pos.connection.bridge.ECRService
            public void extensionMethod(Bundle bundle) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(com.pos.connection.bridge.ECRService.Stub.DESCRIPTOR);
                    // Same presence flag as connect: 1 followed by the Bundle, or 0 alone for
                    // null.
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(Stub.TRANSACTION_extensionMethod, data, null, IBinder.FLAG_ONEWAY) || com.pos.connection.bridge.ECRService.Stub.getDefaultImpl() == null) {
                    } else {
                        com.pos.connection.bridge.ECRService.Stub.getDefaultImpl().extensionMethod(bundle);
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
