/*
 * Binder callback through which the face service reports the outcome of initModel as a single int.
 * The service calls it through a Proxy, which writes the token and the int. The client's Stub
 * subclass reads them back in onTransact and runs onInitResult.
 */
package com.dorvovan.face;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback with the face model's init result.
 */
public interface OnInitListener extends IInterface {
    void onInitResult(int result) throws RemoteException;

    abstract class Stub extends Binder implements OnInitListener {
        private static final String DESCRIPTOR = "com.dorvovan.face.OnInitListener";

        static final int TRANSACTION_onInitResult = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static OnInitListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof OnInitListener) {
                return (OnInitListener) iin;
            }
            return new OnInitListener.Stub.Proxy(obj);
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
                case TRANSACTION_onInitResult: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the single int the Proxy wrote after the interface token, so
                    // onInitResult sees exactly that value.
                    int _arg0 = data.readInt();
                    this.onInitResult(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements OnInitListener {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onInitResult(int result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(result);
                    // This is a blocking two-way call: the service waits until the client's
                    // onInitResult returns. Any exception the client side wrote is rethrown by the
                    // readException below.
                    mRemote.transact(Stub.TRANSACTION_onInitResult, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
