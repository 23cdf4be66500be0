package com.synerio.smartpos.manager.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Application manager of the system service (binder interface).
 */
public interface IAppManager extends IInterface {
    /**
     * The proxy writes apkPath, then the observer binder, then installerPackageName, and
     * onTransact reads them back in that same order, so both sides must change together.
     */
    void installApp(String apkPath, IAppInstallObserver observer, String installerPackageName) throws RemoteException;

    void uninstallApp(String packageName, IAppDeleteObserver observer) throws RemoteException;

    /**
     * A service subclasses Stub and implements the two methods; onTransact unpacks each incoming
     * call and runs it on a binder thread.
     */
    abstract class Stub extends Binder implements IAppManager {
        private static final String DESCRIPTOR = "com.synerio.smartpos.manager.app.IAppManager";

        /**
         * Codes are positional from FIRST_CALL_TRANSACTION, so reordering or inserting a method
         * shifts the code a remote peer expects.
         */
        static final int TRANSACTION_installApp = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_uninstallApp = (IBinder.FIRST_CALL_TRANSACTION + 1);

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IAppManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A binder from the same process returns the Stub itself, so calls go direct without
            // parceling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IAppManager) {
                return (IAppManager) iin;
            }
            return new IAppManager.Stub.Proxy(obj);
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
                case TRANSACTION_installApp: {
                    // A parcel whose interface token is not DESCRIPTOR is rejected with a
                    // SecurityException before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    // A null binder yields a null observer, matching the proxy's null write for a
                    // missing observer.
                    IAppInstallObserver _arg1 = IAppInstallObserver.Stub.asInterface(data.readStrongBinder());
                    String _arg2 = data.readString();
                    this.installApp(_arg0, _arg1, _arg2);
                    // The reply carries only the exception marker. The proxy transacts with flags
                    // 0 and waits for it, so the call blocks until installApp returns.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_uninstallApp: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    IAppDeleteObserver _arg1 = IAppDeleteObserver.Stub.asInterface(data.readStrongBinder());
                    this.uninstallApp(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes go to Binder, which answers its built-in codes and returns false for
            // the rest.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IAppManager {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void installApp(String apkPath, IAppInstallObserver observer, String installerPackageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(apkPath);
                    _data.writeStrongBinder(observer != null ? observer.asBinder() : null);
                    _data.writeString(installerPackageName);
                    mRemote.transact(Stub.TRANSACTION_installApp, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void uninstallApp(String packageName, IAppDeleteObserver observer) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    _data.writeStrongBinder(observer != null ? observer.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_uninstallApp, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
