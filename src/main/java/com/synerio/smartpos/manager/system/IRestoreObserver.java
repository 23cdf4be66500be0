package com.synerio.smartpos.manager.system;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback of a restore by the system service.
 */
public interface IRestoreObserver extends IInterface {
    /**
     * Like the backup observer, this declares no methods. Only INTERFACE_TRANSACTION is answered,
     * and other codes go to Binder.
     */
    abstract class Stub extends Binder implements IRestoreObserver {
        private static final String DESCRIPTOR = "com.synerio.smartpos.manager.system.IRestoreObserver";


        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IRestoreObserver asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IRestoreObserver) {
                return (IRestoreObserver) iin;
            }
            // The wrapper exists only so the binder can be passed around typed; it has nothing to
            // call.
            return new IRestoreObserver.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Lets a peer ask which interface this binder implements.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IRestoreObserver {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }
    }
}
