/*
 * Declares the binder interface of a camera barcode decoding service with three calls: initScanner
 * takes an optional Bundle, startScan takes a timeout and an OnDecodeListener and returns an int,
 * and stopScan takes nothing. A client turns the service's IBinder into a CameraDecode through
 * Stub.asInterface. In the same process that gives the service object itself; otherwise it gives a
 * Proxy that writes each call's arguments into a Parcel and sends them under a transaction code.
 * On the service side, Stub.onTransact reads them back in the same order, calls the implementation
 * and writes the reply, so both ends must agree on codes and argument order.
 */
package com.dorvovan.cameradecode.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Camera barcode decoding service (binder interface).
 */
public interface CameraDecode extends IInterface {
    void initScanner(Bundle bundle) throws RemoteException;

    int startScan(int timeout, OnDecodeListener listener) throws RemoteException;

    void stopScan() throws RemoteException;

    abstract class Stub extends Binder implements CameraDecode {
        /**
         * Every request starts with this interface token and enforceInterface checks it. It is
         * also the key queryLocalInterface looks up, so both sides need the same string.
         */
        private static final String DESCRIPTOR = "com.dorvovan.cameradecode.aidl.CameraDecode";

        /**
         * The codes are offsets from FIRST_CALL_TRANSACTION. If one side changes a code alone,
         * onTransact dispatches to a different method or falls through to the default handling.
         */
        static final int TRANSACTION_initScanner = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_startScan = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_stopScan = (IBinder.FIRST_CALL_TRANSACTION + 2);

        public Stub() {
            // Registering this object under DESCRIPTOR makes queryLocalInterface on it return
            // itself, which lets asInterface skip the Proxy within one process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object when queryLocalInterface finds one, and
         * otherwise a new Proxy around the remote binder.
         */
        public static CameraDecode asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof CameraDecode) {
                return (CameraDecode) iin;
            }
            return new CameraDecode.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each case checks the token, reads the arguments in the Proxy's order, calls the
            // implementation and writes the no-exception marker before any result.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_initScanner: {
                    data.enforceInterface(DESCRIPTOR);
                    // A leading int says whether a Bundle follows: nonzero means one was written,
                    // 0 means the caller passed null.
                    Bundle _arg0 = (data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    this.initScanner(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startScan: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    // The listener arrives as a binder and is wrapped so that callbacks go back to
                    // the client; a null binder gives a null listener.
                    OnDecodeListener _arg1 = OnDecodeListener.Stub.asInterface(data.readStrongBinder());
                    int _result = this.startScan(_arg0, _arg1);
                    reply.writeNoException();
                    // The result goes after the marker because Proxy.startScan calls readException
                    // before readInt.
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_stopScan: {
                    data.enforceInterface(DESCRIPTOR);
                    this.stopScan();
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Holds the remote binder and makes each method one transaction with flags 0, so the
         * caller blocks until the service replies.
         */
        private static class Proxy implements CameraDecode {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void initScanner(Bundle bundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                // Both pooled parcels are recycled in finally, so they are returned even when
                // transact or readException throws.
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (bundle != null) {
                        _data.writeInt(1);
                        bundle.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_initScanner, _data, _reply, 0);
                    // If the service reported an exception in the reply, readException rethrows it
                    // here.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int startScan(int timeout, OnDecodeListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(timeout);
                    // A null listener is sent as a null binder.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_startScan, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void stopScan() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_stopScan, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
