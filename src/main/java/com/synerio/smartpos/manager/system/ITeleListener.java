/*
 * Carries mobile-network notifications across a binder. Two calls pass a Map, and the third passes
 * a status int and a message string. The notifying side gets a Proxy through Stub.asInterface;
 * each call parcels the token and the arguments, then waits for the reply. The listening side
 * extends Stub, whose onTransact checks the token, reads the arguments back in the same order,
 * calls the matching method and writes the no-exception marker. No call returns a value, so the
 * reply carries only that marker or an exception.
 */
package com.synerio.smartpos.manager.system;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

/**
 * Binder callback with mobile network state from the system service.
 */
public interface ITeleListener extends IInterface {
    /**
     * The raw Map has no key or value types; its entries must be types that Parcel.writeMap can
     * write.
     */
    void onStateChanged(Map map) throws RemoteException;

    void onStrengthChanged(Map map) throws RemoteException;

    void onServiceStateChanged(int status, String message) throws RemoteException;

    abstract class Stub extends Binder implements ITeleListener {
        /**
         * Token that each Proxy call writes and that onTransact enforces; it must match on both
         * sides.
         */
        private static final String DESCRIPTOR = "com.synerio.smartpos.manager.system.ITeleListener";

        /**
         * Offsets 0 to 2 from FIRST_CALL_TRANSACTION, in declaration order; both sides must number
         * them the same way.
         */
        static final int TRANSACTION_onStateChanged = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onStrengthChanged = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onServiceStateChanged = (IBinder.FIRST_CALL_TRANSACTION + 2);

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ITeleListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ITeleListener) {
                return (ITeleListener) iin;
            }
            return new ITeleListener.Stub.Proxy(obj);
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
                case TRANSACTION_onStateChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    // The class loader of this Stub's concrete class resolves any Parcelable or
                    // Serializable values inside the map.
                    Map _arg0 = data.readHashMap(getClass().getClassLoader());
                    this.onStateChanged(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onStrengthChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    Map _arg0 = data.readHashMap(getClass().getClassLoader());
                    this.onStrengthChanged(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onServiceStateChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    // Arguments are read in the order the Proxy wrote them, the int first and then
                    // the string.
                    int _arg0 = data.readInt();
                    String _arg1 = data.readString();
                    this.onServiceStateChanged(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ITeleListener {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onStateChanged(Map map) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeMap writes the entry count and then each key and value; a value that
                    // Parcel cannot write throws a RuntimeException here, before any transaction
                    // is sent.
                    _data.writeMap(map);
                    // Flags 0 blocks until the listener's onTransact has finished.
                    mRemote.transact(Stub.TRANSACTION_onStateChanged, _data, _reply, 0);
                    // Rethrows an exception that the listener side reported.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onStrengthChanged(Map map) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeMap(map);
                    mRemote.transact(Stub.TRANSACTION_onStrengthChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onServiceStateChanged(int status, String message) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(status);
                    // A null message is written as a null string and is read back as null.
                    _data.writeString(message);
                    mRemote.transact(Stub.TRANSACTION_onServiceStateChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
