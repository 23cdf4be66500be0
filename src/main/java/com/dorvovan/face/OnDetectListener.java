/*
 * Binder callback through which the face service delivers a detection result: an int code plus an
 * optional ResultInfo. The service holds the client's listener as a Proxy and calls onDetectResult
 * on it. The client's Stub subclass receives the call in onTransact and runs its implementation,
 * on a binder thread when the caller is in another process.
 */
package com.dorvovan.face;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.dorvovan.face.entity.ResultInfo;

/**
 * Binder callback with a face detection result.
 */
public interface OnDetectListener extends IInterface {
    void onDetectResult(int result, ResultInfo resultInfo) throws RemoteException;

    abstract class Stub extends Binder implements OnDetectListener {
        private static final String DESCRIPTOR = "com.dorvovan.face.OnDetectListener";

        static final int TRANSACTION_onDetectResult = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static OnDetectListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof OnDetectListener) {
                return (OnDetectListener) iin;
            }
            return new OnDetectListener.Stub.Proxy(obj);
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
                case TRANSACTION_onDetectResult: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    // Mirrors the Proxy's writes: the int result comes first, then a flag. A
                    // ResultInfo follows only when the flag is non-zero; a flag of 0 yields null.
                    ResultInfo _arg1 = (data.readInt() != 0 ? ResultInfo.CREATOR.createFromParcel(data) : null);
                    this.onDetectResult(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements OnDetectListener {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onDetectResult(int result, ResultInfo resultInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The write order here must match the reads in onTransact: result, then the
                    // presence flag, then the ResultInfo's own fields.
                    _data.writeInt(result);
                    if (resultInfo != null) {
                        _data.writeInt(1);
                        resultInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // The call is not one-way, so the sender blocks until the receiver's
                    // onDetectResult returns and the reply is written.
                    mRemote.transact(Stub.TRANSACTION_onDetectResult, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
