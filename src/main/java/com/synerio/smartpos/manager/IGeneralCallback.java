/*
 * Defines a one-call Binder interface that carries a byte array to the other side and returns an
 * int. A caller can implement Stub and hand it to ICloudService.generalMethodWithCallback, which
 * sends its binder; the receiving side gets a Proxy through asInterface. Stub.onTransact unpacks
 * the bytes and calls the implementation, while Proxy.callbackMethod packs them, blocks on
 * transact and reads back the int.
 */
package com.synerio.smartpos.manager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IGeneralCallback extends IInterface {
    public int callbackMethod(byte[] data) throws RemoteException;

    public static abstract class Stub extends Binder implements IGeneralCallback {
        static final int TRANSACTION_callbackMethod = 1;

        /**
         * Must match between Stub and Proxy, because the proxy writes it as the token that
         * enforceInterface checks.
         */
        private static final String DESCRIPTOR = "com.synerio.smartpos.manager.IGeneralCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null stays null; a binder from this process returns the object itself, so a local
         * callback runs directly without a Parcel.
         */
        public static IGeneralCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IGeneralCallback))) {
                return ((IGeneralCallback) iin);
            }
            return new IGeneralCallback.Stub.Proxy(obj);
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
                case TRANSACTION_callbackMethod: {
                    data.enforceInterface(DESCRIPTOR);
                    // A null array sent by the proxy arrives here as null.
                    byte[] inData = data.createByteArray();
                    int returnCode = this.callbackMethod(inData);
                    reply.writeNoException();
                    reply.writeInt(returnCode);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IGeneralCallback {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public int callbackMethod(byte[] data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int returnCode;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(data);
                    // Blocks until the implementation returns, because flag 0 requests a two-way
                    // call; a RemoteException surfaces if the other process has died.
                    mRemote.transact(Stub.TRANSACTION_callbackMethod, _data, _reply, 0);
                    _reply.readException();
                    // The int read here is the implementation's return value, written after the
                    // no-exception header.
                    returnCode = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return returnCode;
            }
        }
    }
}
