/*
 * Defines a Binder IPC contract with four calls: fetching a manager binder by id, reading a
 * version string, and two generic calls that send a method id and input bytes and return an int
 * code plus two output byte buffers. Stub runs on the serving side and turns each incoming
 * transaction code back into a call on its own implementation. Proxy runs on the calling side and
 * packs arguments into a Parcel in the exact order onTransact reads them. asInterface chooses
 * between the two, and the callback variant also carries an IGeneralCallback binder so the service
 * can call back.
 */
package com.synerio.smartpos.manager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICloudService extends IInterface {
    public IBinder getManager(int managerId) throws RemoteException;

    public String getServiceSdkVersion() throws RemoteException;

    /**
     * output1 and output2 act as caller-owned result buffers: only their lengths cross the process
     * boundary, the service fills fresh arrays of those lengths, and the proxy copies the results
     * back into them; null requests no buffer.
     */
    int generalMethod(int methodId, byte[] input, byte[] output1, byte[] output2) throws RemoteException;
    /**
     * Same contract as generalMethod, plus a callback that may be null; over IPC the service side
     * receives it as a proxy it can invoke later.
     */
    int generalMethodWithCallback(int methodId, byte[] input, byte[] output1, byte[] output2, IGeneralCallback callback) throws RemoteException;

    public static abstract class Stub extends Binder implements ICloudService {
        /**
         * Transaction codes shared by Stub and Proxy; changing one side without the other sends
         * calls to the wrong case.
         */
        static final int TRANSACTION_getManager = 1;
        static final int TRANSACTION_getServiceSdkVersion = 2;
        static final int TRANSACTION_generalMethod = 3;
        static final int TRANSACTION_generalMethodWithCallback = 4;

        /**
         * Written as the interface token by every Proxy call and checked by enforceInterface, so
         * both sides must use the same string; it is also the key for queryLocalInterface.
         */
        private static final String DESCRIPTOR = "com.synerio.smartpos.manager.ICloudService";

        public Stub() {
            // Registering here lets queryLocalInterface return this object, so callers in the same
            // process skip marshalling.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object when the binder lives in this process,
         * and otherwise a new Proxy wrapping the remote binder.
         */
        public static ICloudService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ICloudService))) {
                return ((ICloudService) iin);
            }
            return new ICloudService.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query without enforcing the token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getManager: {
                    data.enforceInterface(DESCRIPTOR);
                    int managerId = data.readInt();
                    android.os.IBinder _result = this.getManager(managerId);
                    reply.writeNoException();
                    reply.writeStrongBinder(_result);
                    return true;
                }
                case TRANSACTION_getServiceSdkVersion: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getServiceSdkVersion();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_generalMethod: {
                    data.enforceInterface(DESCRIPTOR);
                    int methodId = data.readInt();
                    byte[] input = data.createByteArray();
                    // A length of -1 is what the proxy sends for a null buffer, and any negative
                    // value leaves the array null; for example a 32-byte caller buffer arrives as
                    // 32 and becomes a new zero-filled 32-byte array.
                    int output1Length = data.readInt();
                    byte[] output1 = null;
                    if (output1Length >= 0) {
                        output1 = new byte[output1Length];
                    }
                    int output2Length = data.readInt();
                    byte[] output2 = null;
                    if (output2Length >= 0) {
                        output2 = new byte[output2Length];
                    }
                    // The implementation fills the arrays in place and the same references are
                    // written back, so reply lengths always match the lengths the caller sent.
                    int returnCode = this.generalMethod(methodId, input, output1, output2);
                    reply.writeNoException();
                    reply.writeInt(returnCode);
                    // Both arrays are written even when null, so the proxy must read exactly two
                    // array entries after the int.
                    reply.writeByteArray(output1);
                    reply.writeByteArray(output2);
                    return true;
                }
                case TRANSACTION_generalMethodWithCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    int methodId = data.readInt();
                    byte[] input = data.createByteArray();
                    int output1Length = data.readInt();
                    byte[] output1 = null;
                    if (output1Length >= 0) {
                        output1 = new byte[output1Length];
                    }
                    int output2Length = data.readInt();
                    byte[] output2 = null;
                    if (output2Length >= 0) {
                        output2 = new byte[output2Length];
                    }
                    // A null binder from the caller yields a null callback here.
                    IGeneralCallback callback = IGeneralCallback.Stub.asInterface(data.readStrongBinder());
                    int returnCode =  this.generalMethodWithCallback(methodId, input, output1, output2, callback);
                    reply.writeNoException();
                    reply.writeInt(returnCode);
                    reply.writeByteArray(output1);
                    reply.writeByteArray(output2);
                    return true;
                }
            }
            // Unknown codes fall through to the default Binder handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ICloudService {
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
            public IBinder getManager(int managerId) throws RemoteException {
                // Parcels come from a shared pool; the finally block returns both even when
                // transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                android.os.IBinder _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(managerId);
                    // Flag 0 makes this a blocking two-way call that returns only after onTransact
                    // has written the reply.
                    mRemote.transact(Stub.TRANSACTION_getManager, _data, _reply, 0);
                    // Rethrows any exception the serving side recorded; it must be read first
                    // because the stub writes the no-exception header before the result.
                    _reply.readException();
                    _result = _reply.readStrongBinder();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getServiceSdkVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getServiceSdkVersion, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int generalMethod(int methodId, byte[] input, byte[] output1, byte[] output2) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int returnCode ;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(methodId);
                    _data.writeByteArray(input);
                    // Only the buffer length is sent, never its contents; -1 marks a null buffer
                    // so the stub leaves its array null.
                    if (output1 == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(output1.length);
                    }
                    if (output2 == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(output2.length);
                    }
                    mRemote.transact(Stub.TRANSACTION_generalMethod, _data, _reply, 0);
                    _reply.readException();
                    returnCode = _reply.readInt();
                    if (output1 != null) {
                        // Copies the returned bytes into the caller's own array, which works
                        // because the stub sends back an array of exactly the length sent.
                        _reply.readByteArray(output1);
                    } else {
                        // Even for a null buffer the reply holds an array entry, so it is read and
                        // discarded to keep the output2 read aligned.
                        _reply.createByteArray();
                    }
                    if (output2 != null) {
                        _reply.readByteArray(output2);
                    } else {
                        _reply.createByteArray();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return  returnCode;
            }

            @Override
            public int generalMethodWithCallback(int methodId, byte[] input, byte[] output1, byte[] output2, IGeneralCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int returnCode;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(methodId);
                    _data.writeByteArray(input);
                    if (output1 == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(output1.length);
                    }
                    if (output2 == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(output2.length);
                    }
                    IBinder callbackObj = null;
                    if (null != callback) {
                        // Sends the callback's binder; for a local Stub that is the object itself,
                        // so the service can call into this process.
                        callbackObj = callback.asBinder();
                    }
                    // A null callback goes over as a null binder, which the stub turns back into a
                    // null callback.
                    _data.writeStrongBinder(callbackObj);
                    mRemote.transact(Stub.TRANSACTION_generalMethodWithCallback, _data, _reply, 0);
                    _reply.readException();
                    returnCode = _reply.readInt();
                    if (output1 != null) {
                        _reply.readByteArray(output1);
                    } else {
                        _reply.createByteArray();
                    }
                    if (output2 != null) {
                        _reply.readByteArray(output2);
                    } else {
                        _reply.createByteArray();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return  returnCode;
            }
        }
    }
}
