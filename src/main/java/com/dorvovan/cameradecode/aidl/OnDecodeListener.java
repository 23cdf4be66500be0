/*
 * Declares the binder callback a client passes to CameraDecode.startScan, which the service uses
 * to deliver decode results. There are three forms: an int with a string value, a return code with
 * a type and a string value, or a return code with a type and a byte array. The client side
 * extends Stub, and its onTransact unpacks each call and dispatches it to the client's
 * implementation. The service side wraps the client's binder in a Proxy, whose methods marshal the
 * arguments. Proxy calls use flags 0, so the service thread making a callback waits until the
 * client's method returns.
 */
package com.dorvovan.cameradecode.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback with the camera decoder's results.
 */
public interface OnDecodeListener extends IInterface {
    void onDecodeResult(int result, String value) throws RemoteException;

    void onDecodeResult02(int retCode, String type, String value) throws RemoteException;

    void onDecodeResult03(int retCode, String type, byte[] value) throws RemoteException;

    abstract class Stub extends Binder implements OnDecodeListener {
        /**
         * Token written first by every Proxy call and checked by enforceInterface; it is also the
         * key for queryLocalInterface.
         */
        private static final String DESCRIPTOR = "com.dorvovan.cameradecode.aidl.OnDecodeListener";

        /**
         * Codes both sides must share; a mismatch sends a call to the wrong method or to the
         * default handling.
         */
        static final int TRANSACTION_onDecodeResult = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onDecodeResult02 = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onDecodeResult03 = (IBinder.FIRST_CALL_TRANSACTION + 2);

        public Stub() {
            // After this, queryLocalInterface on the object returns itself, so asInterface in the
            // same process yields the listener directly.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null gives null; a local listener is returned as is; any other binder is wrapped in a
         * new Proxy.
         */
        public static OnDecodeListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof OnDecodeListener) {
                return (OnDecodeListener) iin;
            }
            return new OnDecodeListener.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Every case checks the token, reads the fields in the exact order its Proxy method
            // wrote them, invokes the listener, and writes the no-exception marker.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onDecodeResult: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    // readString gives null when the Proxy wrote a null string.
                    String _arg1 = data.readString();
                    this.onDecodeResult(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onDecodeResult02: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    String _arg1 = data.readString();
                    // The type is read before the value, matching the order in onDecodeResult02 of
                    // the Proxy.
                    String _arg2 = data.readString();
                    this.onDecodeResult02(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onDecodeResult03: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    String _arg1 = data.readString();
                    // createByteArray builds a new array of the written length, or returns null
                    // when the Proxy wrote a null array.
                    byte[] _arg2 = data.createByteArray();
                    this.onDecodeResult03(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Proxy used by the service to call back into the client; each method blocks until the
         * client's onTransact returns.
         */
        private static class Proxy implements OnDecodeListener {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onDecodeResult(int result, String value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                // The parcels are recycled in finally whether or not the transaction throws.
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(result);
                    _data.writeString(value);
                    mRemote.transact(Stub.TRANSACTION_onDecodeResult, _data, _reply, 0);
                    // If the client reported an exception in the reply, readException rethrows it
                    // to the service.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onDecodeResult02(int retCode, String type, String value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(retCode);
                    // The type is written before the value; the Stub reads the two strings in this
                    // order.
                    _data.writeString(type);
                    _data.writeString(value);
                    mRemote.transact(Stub.TRANSACTION_onDecodeResult02, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onDecodeResult03(int retCode, String type, byte[] value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(retCode);
                    _data.writeString(type);
                    // writeByteArray records the length before the bytes, so the receiver can
                    // rebuild the array, including a null one.
                    _data.writeByteArray(value);
                    mRemote.transact(Stub.TRANSACTION_onDecodeResult03, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
