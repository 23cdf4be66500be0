/*
 * Defines the binder contract between a client and a face detection service: load a model, start
 * and stop detection, and read a version string. A client turns the service's IBinder into a
 * FaceController with Stub.asInterface. Remote calls go through Proxy, which writes the interface
 * token and the arguments into a Parcel and transacts. The service's Stub.onTransact checks the
 * token, reads the arguments in the same order, calls its own implementation, and writes back an
 * exception header and the result. Init and detection results come back through the OnInitListener
 * and OnDetectListener binders passed in.
 */
package com.dorvovan.face;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Face detection service (binder interface).
 */
public interface FaceController extends IInterface {
    int initModel(Bundle bundle, OnInitListener listener) throws RemoteException;

    int startDetect(OnDetectListener listener) throws RemoteException;

    void stopDetect() throws RemoteException;

    String getVersionName() throws RemoteException;

    abstract class Stub extends Binder implements FaceController {
        /**
         * Every Proxy call writes this first, and enforceInterface in onTransact checks it; both
         * sides must use the identical string, or the call fails with a SecurityException.
         */
        private static final String DESCRIPTOR = "com.dorvovan.face.FaceController";

        /**
         * Proxy and onTransact share these transaction codes; renumbering one side without the
         * other routes a call to the wrong case.
         */
        static final int TRANSACTION_initModel = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_startDetect = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_stopDetect = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_getVersionName = (IBinder.FIRST_CALL_TRANSACTION + 3);

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A caller in the same process gets the Stub object itself, so its calls skip parceling;
         * otherwise the binder is wrapped in a Proxy. A null binder gives null.
         */
        public static FaceController asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof FaceController) {
                return (FaceController) iin;
            }
            return new FaceController.Stub.Proxy(obj);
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
                case TRANSACTION_initModel: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the presence flag that Proxy.initModel writes: 0 means a null Bundle
                    // with nothing after it, and any other value means the Bundle's contents
                    // follow.
                    Bundle _arg0 = (data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    // A client that passed no listener sent a null binder, which comes back here
                    // as a null listener.
                    OnInitListener _arg1 = OnInitListener.Stub.asInterface(data.readStrongBinder());
                    int _result = this.initModel(_arg0, _arg1);
                    // The exception header must come before the result, because Proxy calls
                    // readException before readInt.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_startDetect: {
                    data.enforceInterface(DESCRIPTOR);
                    OnDetectListener _arg0 = OnDetectListener.Stub.asInterface(data.readStrongBinder());
                    int _result = this.startDetect(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_stopDetect: {
                    data.enforceInterface(DESCRIPTOR);
                    this.stopDetect();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getVersionName: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getVersionName();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
            }
            // Codes not listed above fall to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements FaceController {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public int initModel(Bundle bundle, OnInitListener listener) throws RemoteException {
                // Both Parcels come from the shared pool and are recycled in finally, so they go
                // back even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (bundle != null) {
                        _data.writeInt(1);
                        bundle.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // Flags 0 make this a blocking two-way call; it returns only after the
                    // service's onTransact has written the reply.
                    mRemote.transact(Stub.TRANSACTION_initModel, _data, _reply, 0);
                    // Rethrows any exception the service side wrote into the reply, so the result
                    // is read only after a normal return.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int startDetect(OnDetectListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_startDetect, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void stopDetect() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_stopDetect, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getVersionName() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getVersionName, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
