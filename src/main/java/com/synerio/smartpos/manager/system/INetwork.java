package com.synerio.smartpos.manager.system;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Mobile network switches of the system service (binder interface).
 */
public interface INetwork extends IInterface {
    /**
     * Sent as an int, 1 for true and 0 for false; the stub treats any nonzero value as true.
     */
    void setDataEnabled(boolean enable) throws RemoteException;

    void setDataRoamingEnabled(boolean enable) throws RemoteException;

    abstract class Stub extends Binder implements INetwork {
        private static final String DESCRIPTOR = "com.synerio.smartpos.manager.system.INetwork";

        /**
         * Codes are positional from FIRST_CALL_TRANSACTION and must match on both sides.
         */
        static final int TRANSACTION_setDataEnabled = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_setDataRoamingEnabled = (IBinder.FIRST_CALL_TRANSACTION + 1);

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static INetwork asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof INetwork) {
                return (INetwork) iin;
            }
            return new INetwork.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_setDataEnabled: {
                    data.enforceInterface(DESCRIPTOR);
                    // Any nonzero int reads as true, so only 0 disables.
                    boolean _arg0 = (data.readInt() != 0);
                    this.setDataEnabled(_arg0);
                    // Nothing follows the exception marker; callers learn only whether the service
                    // threw.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setDataRoamingEnabled: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    this.setDataRoamingEnabled(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements INetwork {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void setDataEnabled(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token goes first because the stub's enforceInterface reads it before the
                    // argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setDataEnabled, _data, _reply, 0);
                    // Rethrows an exception raised in the service, such as a SecurityException, in
                    // the caller's thread.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setDataRoamingEnabled(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setDataRoamingEnabled, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
