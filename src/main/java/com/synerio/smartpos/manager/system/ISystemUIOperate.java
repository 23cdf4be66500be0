/*
 * Carries four on/off switches across a binder boundary. A caller holding an IBinder gets a Proxy
 * from Stub.asInterface, and each Proxy method writes the interface token and the flag as an int,
 * then sends them under its own transaction code. On the serving side, Stub.onTransact checks the
 * token, turns the int back into a boolean, calls its own implementation and writes a no-exception
 * marker followed by the boolean result. Both sides must agree on DESCRIPTOR and on the code
 * numbering, because the codes are offsets from FIRST_CALL_TRANSACTION in declaration order.
 */
package com.synerio.smartpos.manager.system;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * System UI switches of the system service (binder interface).
 */
public interface ISystemUIOperate extends IInterface {
    /**
     * Each switch returns the service's boolean answer; both the flag and the answer cross the
     * binder as 1 or 0.
     */
    boolean enableHome(boolean enable) throws RemoteException;

    boolean enableRecv(boolean enable) throws RemoteException;

    boolean enablePowerKey(boolean enable) throws RemoteException;

    boolean enableControlBar(boolean enable) throws RemoteException;

    abstract class Stub extends Binder implements ISystemUIOperate {
        /**
         * Interface token that every Proxy call writes and that enforceInterface checks in
         * onTransact; if the two processes hold different strings, the call fails, so this text
         * must match the serving side exactly.
         */
        private static final String DESCRIPTOR = "com.synerio.smartpos.manager.system.ISystemUIOperate";

        /**
         * The codes are FIRST_CALL_TRANSACTION plus 0 to 3; renumbering or reordering them on only
         * one side would make calls land on the wrong method.
         */
        static final int TRANSACTION_enableHome = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_enableRecv = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_enablePowerKey = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_enableControlBar = (IBinder.FIRST_CALL_TRANSACTION + 3);

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // finds it when caller and service share a process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the object itself for a binder in this process (calls
         * are then direct, with no parceling), and otherwise a new Proxy that marshals each call.
         */
        public static ISystemUIOperate asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ISystemUIOperate) {
                return (ISystemUIOperate) iin;
            }
            return new ISystemUIOperate.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query with the token string.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_enableHome: {
                    data.enforceInterface(DESCRIPTOR);
                    // Any nonzero int reads as true, which matches the Proxy's 1/0 encoding.
                    boolean _arg0 = (data.readInt() != 0);
                    boolean _result = this.enableHome(_arg0);
                    // The no-exception marker must come before the result, because the Proxy's
                    // readException consumes it before readInt.
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_enableRecv: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    boolean _result = this.enableRecv(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_enablePowerKey: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    boolean _result = this.enablePowerKey(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_enableControlBar: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    boolean _result = this.enableControlBar(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
            }
            // Codes not listed here fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ISystemUIOperate {
            /**
             * Remote binder that all four calls transact on.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public boolean enableHome(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                // The finally block returns both pooled parcels whether transact or readException
                // throws.
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    // Flags 0 makes this a blocking two-way call that waits for the service's
                    // reply.
                    mRemote.transact(Stub.TRANSACTION_enableHome, _data, _reply, 0);
                    // Rethrows any exception the service wrote in place of the no-exception
                    // marker, before the result is read.
                    _reply.readException();
                    _result = (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean enableRecv(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_enableRecv, _data, _reply, 0);
                    _reply.readException();
                    _result = (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean enablePowerKey(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_enablePowerKey, _data, _reply, 0);
                    _reply.readException();
                    _result = (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean enableControlBar(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_enableControlBar, _data, _reply, 0);
                    _reply.readException();
                    _result = (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
