/*
 * Declares a remote system-management service and carries its calls across Binder in both
 * directions. A client gets an ISystemManager from Stub.asInterface. In the service's own process
 * that is the Stub itself; elsewhere it is a Proxy around the remote IBinder. Each Proxy method
 * writes the interface token and its arguments into a Parcel in a fixed order, sends them under
 * one transaction code and blocks until the reply arrives. Stub.onTransact checks the token and
 * reads the arguments back in that same order. It then calls the implementing method and writes an
 * empty exception header followed by any result, which the Proxy reads back.
 */
package com.synerio.smartpos.manager.system;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * 系统管理器接口
 */
public interface ISystemManager extends IInterface {

    /**
     * 系统升级
     */
    void updateSystem(String path,int type) throws RemoteException;

    /**
     * 重启系统
     */
    void reboot() throws RemoteException;


    /**
     * Packages go over the wire as a string list. The observer goes as its binder, or as a null
     * binder when no observer is given, and the receiving side rebuilds it with
     * IBackupObserver.Stub.asInterface.
     */
    void backupByPackage(List<String> packages, IBackupObserver observer) throws RemoteException;

    /**
     * Path is written before the observer binder, and the Stub reads them in that order; a null
     * observer is sent as a null binder.
     */
    void restore(String path, IRestoreObserver observer) throws RemoteException;

    /**
     * The callback crosses as its binder, and the service side receives an ITaskCallback built
     * from that binder by ITaskCallback.Stub.asInterface; a null callback is sent as a null
     * binder.
     */
    void registerCallback(ITaskCallback callback) throws RemoteException;

    /**
     * Uses the same encoding as registerCallback, a single binder or null, under its own
     * transaction code.
     */
    void unregisterCallback(ITaskCallback callback) throws RemoteException;

    /**
     * 执行命令
     */
    boolean executeCmd(final String cmd) throws RemoteException;

    /**
     * All four strings are written in the order cmd, key, secret, iv and read back in that order;
     * the boolean result travels as an int where any nonzero value means true.
     */
    boolean executeRootCMD(String cmd, String key, String secret, String iv) throws RemoteException;

    /**
     * The result travels as a byte array. The Proxy names this parameter cmd while the interface
     * names it key, but both fill the one string slot in the request.
     */
    byte[] getRootAuth(String key) throws RemoteException;

    /**
     * Takes no arguments and returns nothing; the Proxy only waits for the remote side to finish
     * and rethrows any exception it reported.
     */
    void recovery() throws RemoteException;

    /**
     * The boolean result is encoded as 1 or 0 in the reply.
     */
    boolean canRecovery() throws RemoteException;


    /**
     * The date string is passed through unchanged, and the success flag comes back as an int that
     * the Proxy turns into a boolean.
     */
    boolean setSysTime(String date) throws RemoteException;

    /**
     * 升级固件
     */
    String updateFirmware(int type, String path) throws RemoteException;

    /**
     * 升级
     */
    String update(int type) throws RemoteException;

    /**
     * 获取存储目录
     */
    String getStoragePath() throws RemoteException;

    /**
     * Returns the implementation's int as is; the Proxy's parameter is named flag, but it fills
     * the same single string slot as filePath.
     */
    int getUpdateFirmwareState(String filePath) throws RemoteException;

    /**
     * The list is written with writeStringList and rebuilt on the service side with
     * createStringArrayList, so the implementation receives a new ArrayList rather than the
     * caller's object.
     */
    void disableAppCommunication(List<String> packageNames) throws RemoteException;

    /**
     * type is sent as an int and the path comes back as a string, which can be null because Parcel
     * strings carry null.
     */
    String getErrorLogPath(int type) throws RemoteException;

    /**
     * The flag crosses as 1 or 0, and the Stub turns any nonzero int back into true.
     */
    void SetDataEnable(boolean enable) throws RemoteException;

    /**
     * Encoded like SetDataEnable, as a single int flag.
     */
    void SetUsbCdcEnable(boolean enable) throws RemoteException;

    /**
     * The list is returned through writeStringList and becomes a new ArrayList on the client; a
     * null list from the implementation comes back as null.
     */
    List<String> getDisableMobileAppList() throws RemoteException;

    /**
     * Same encoding as getDisableMobileAppList, under its own transaction code.
     */
    List<String> getDisableWifiAppList() throws RemoteException;

    /**
     * Package name precedes the network type on the wire, and the int result is returned
     * untouched.
     */
    int enableNetPkgName(String packageName,int netType) throws RemoteException;

    /**
     * Mirror of enableNetPkgName, with the same argument order and int result.
     */
    int disableNetPkgName(String packageName,int netType) throws RemoteException;

    /**
     * Takes a single path string in and returns the implementation's int unchanged.
     */
    int updateTms(String path) throws RemoteException;

    /**
     * type travels as an int; the boolean result comes back as 1 or 0.
     */
    boolean reset(int type) throws RemoteException;

    /**
     * param is passed as one string; the boolean result comes back as 1 or 0.
     */
    boolean selfTest(String param) throws RemoteException;

    /**
     * The string returned by the implementation is passed back unchanged, null included.
     */
    String takeScreenshot(String type) throws RemoteException;

    /**
     * enable is an int, not a boolean, so whatever value the caller gives reaches the
     * implementation as is, with no folding to 0 or 1.
     */
    void setAppEnabled(String packageName, int enable) throws RemoteException;

    /**
     * The three strings go in the order packageName, className, action, and the Stub reads them
     * back in that order.
     */
    void setSelfStartingApp(String packageName, String className, String action) throws RemoteException;

    /**
     * isPreferred crosses as an int, and the Stub turns any nonzero value into true.
     */
    void setLauncher(String packageName, boolean isPreferred) throws RemoteException;

    /**
     * keyMask crosses as a raw int, so every bit the caller sets reaches the implementation;
     * status is folded to 1 or 0.
     */
    boolean blockFunctionKeys(int keyMask, boolean status) throws RemoteException;

    /**
     * The listener is passed as a binder, and the service side gets an ITeleListener built from it
     * by ITeleListener.Stub.asInterface.
     */
    void setTeleListener(ITeleListener listener) throws RemoteException;

    /**
     * Carries no arguments; only the interface token and the transaction code are sent.
     */
    void stopTeleListener() throws RemoteException;

    /**
     * type is sent as an int and the implementation's int result is returned unchanged.
     */
    int switchDataNetwork(int type) throws RemoteException;

    /**
     * enable is sent as 1 or 0.
     */
    void setAirPlaneModeOn(boolean enable) throws RemoteException;

    /**
     * Server-side base class. A service subclasses it and implements the interface methods, and
     * Binder delivers incoming calls to onTransact, which unpacks each one and calls the matching
     * method on this object.
     */
    public static abstract class Stub extends Binder implements ISystemManager {
        /**
         * Interface token written first into every request and checked by enforceInterface. The
         * Proxy and the Stub must use the same string, or every call fails the check.
         */
        private static final String DESCRIPTOR = "com.synerio.smartpos.manager.system.ISystemManager";
        /**
         * Transaction codes are offsets from FIRST_CALL_TRANSACTION, so updateSystem is
         * FIRST_CALL_TRANSACTION + 0 and reboot is the next value. Both processes must share this
         * numbering; renumbering one side sends calls to the wrong method.
         */
        static final int TRANSACTION_updateSystem = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_reboot = (IBinder.FIRST_CALL_TRANSACTION + 1);
        /**
         * backupByPackage and restore use offsets 2 and 3 even though their cases come first in
         * onTransact; the switch matches by value, so case order does not matter.
         */
        static final int TRANSACTION_backupByPackage = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_restore = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_registerCallback = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_unregisterCallback = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_executeCmd = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_executeRootCMD = (IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_getRootAuth = (IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_recovery = (IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_canRecovery = (IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_setSysTime = (IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_updateFirmware = (IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_update = (IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_getStoragePath = (IBinder.FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_getUpdateFirmwareState = (IBinder.FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_disableAppCommunication = (IBinder.FIRST_CALL_TRANSACTION + 16);
        static final int TRANSACTION_getErrorLogPath = (IBinder.FIRST_CALL_TRANSACTION + 17);
        static final int TRANSACTION_SetDataEnable = (IBinder.FIRST_CALL_TRANSACTION + 18);
        static final int TRANSACTION_SetUsbCdcEnable = (IBinder.FIRST_CALL_TRANSACTION + 19);
        static final int TRANSACTION_getDisableMobileAppList = (IBinder.FIRST_CALL_TRANSACTION + 20);
        static final int TRANSACTION_getDisableWifiAppList = (IBinder.FIRST_CALL_TRANSACTION + 21);
        static final int TRANSACTION_enableNetPkgName = (IBinder.FIRST_CALL_TRANSACTION + 22);
        static final int TRANSACTION_disableNetPkgName = (IBinder.FIRST_CALL_TRANSACTION + 23);
        static final int TRANSACTION_updateTms = (IBinder.FIRST_CALL_TRANSACTION + 24);
        static final int TRANSACTION_reset = (IBinder.FIRST_CALL_TRANSACTION + 25);
        static final int TRANSACTION_selfTest = (IBinder.FIRST_CALL_TRANSACTION + 26);
        static final int TRANSACTION_takeScreenshot = (IBinder.FIRST_CALL_TRANSACTION + 27);
        static final int TRANSACTION_setAppEnabled = (IBinder.FIRST_CALL_TRANSACTION + 28);
        static final int TRANSACTION_setSelfStartingApp = (IBinder.FIRST_CALL_TRANSACTION + 29);
        static final int TRANSACTION_setLauncher = (IBinder.FIRST_CALL_TRANSACTION + 30);
        static final int TRANSACTION_blockFunctionKeys = (IBinder.FIRST_CALL_TRANSACTION + 31);
        static final int TRANSACTION_setTeleListener = (IBinder.FIRST_CALL_TRANSACTION + 32);
        static final int TRANSACTION_stopTeleListener = (IBinder.FIRST_CALL_TRANSACTION + 33);
        static final int TRANSACTION_switchDataNetwork = (IBinder.FIRST_CALL_TRANSACTION + 34);
        /**
         * The highest offset in use is 35. A new method needs a new unused offset plus matching
         * entries in both onTransact and Proxy.
         */
        static final int TRANSACTION_setAirPlaneModeOn = (IBinder.FIRST_CALL_TRANSACTION + 35);

        /**
         * attachInterface records this object under DESCRIPTOR, so queryLocalInterface on it
         * returns the object itself. That lets asInterface skip the Proxy for callers in the same
         * process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns any IBinder into an ISystemManager. A null binder yields null. A local binder that
         * implements this interface is returned as is, so its calls are plain Java calls. Anything
         * else is wrapped in a new Proxy that marshals each call.
         */
        public static ISystemManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface returns non-null only for a Binder living in this process that
            // was attached under this descriptor.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof check guards against a local object attached under the same
            // descriptor but of another type.
            if (iin != null && iin instanceof ISystemManager) {
                return (ISystemManager) iin;
            }
            // Each call builds a new Proxy, so two asInterface results for the same binder are
            // different objects; compare their asBinder() values to tell whether they reach the
            // same service.
            return new ISystemManager.Stub.Proxy(obj);
        }

        /**
         * Dispatches one incoming call by its code. Each case checks the token, reads arguments in
         * the order the matching Proxy method wrote them, calls the method, then writes the
         * exception header and the result. Returning true marks the code as handled. An exception
         * thrown by a method skips writeNoException and propagates out of onTransact.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply,int flags) throws RemoteException {
            switch (code) {
                // Answers a descriptor query with the interface name and no token check; this code
                // comes from IBinder and is not one of the numbered calls.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_backupByPackage: {
                    // enforceInterface throws SecurityException if the request's token does not
                    // match DESCRIPTOR, so a Parcel meant for another interface never reaches the
                    // method.
                    data.enforceInterface(DESCRIPTOR);
                    // Argument expressions are evaluated left to right, so the list is read before
                    // the observer binder, matching the Proxy's write order.
                    backupByPackage(data.createStringArrayList(), IBackupObserver.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_restore: {
                    data.enforceInterface(DESCRIPTOR);
                    // The path is read first and then the observer binder, the order in which
                    // restore's Proxy writes them.
                    restore(data.readString(),IRestoreObserver.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateSystem: {
                    data.enforceInterface(DESCRIPTOR);
                    // path comes before type; swapping these reads would desynchronize the Parcel
                    // from what updateSystem's Proxy wrote.
                    this.updateSystem(data.readString(), data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_reboot:{
                    data.enforceInterface(DESCRIPTOR);
                    this.reboot();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_executeCmd: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = this.executeCmd(data.readString());
                    reply.writeNoException();
                    // A boolean result is written as 1 or 0 after the exception header. The
                    // Proxy's readException must run first to consume that header before the int
                    // is read.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_executeRootCMD: {
                    data.enforceInterface(DESCRIPTOR);
                    // Four readString calls in one argument list are evaluated left to right,
                    // giving cmd, key, secret, iv in the order the Proxy wrote them.
                    boolean result = this.executeRootCMD(data.readString(), data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getRootAuth: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] result = this.getRootAuth(data.readString());
                    reply.writeNoException();
                    // writeByteArray also records the length, or a null marker when result is
                    // null; createByteArray on the Proxy side turns that marker back into a null
                    // array.
                    reply.writeByteArray(result);
                    return true;
                }
                case TRANSACTION_recovery: {
                    data.enforceInterface(DESCRIPTOR);
                    this.recovery();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_canRecovery: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = this.canRecovery();
                    reply.writeNoException();
                    reply.writeInt(result ? 1: 0);
                    return true;
                }
                case TRANSACTION_setSysTime: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = this.setSysTime(data.readString());
                    reply.writeNoException();
                    reply.writeInt(result ? 1: 0);
                    return true;
                }
                case TRANSACTION_updateFirmware: {
                    data.enforceInterface(DESCRIPTOR);
                    // updateFirmware reads the int first and the string second, the reverse of
                    // updateSystem, so each case has to match its own Proxy's order.
                    String result = this.updateFirmware(data.readInt(), data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_update: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = this.update(data.readInt());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_getStoragePath: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = this.getStoragePath();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_getUpdateFirmwareState: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = this.getUpdateFirmwareState(data.readString());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_disableAppCommunication: {
                    data.enforceInterface(DESCRIPTOR);
                    // createStringArrayList builds a new list from the Parcel, so the
                    // implementation gets its own copy; a null list written by the Proxy arrives
                    // as null.
                    this.disableAppCommunication(data.createStringArrayList());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getErrorLogPath: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = this.getErrorLogPath(data.readInt());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_SetDataEnable: {
                    data.enforceInterface(DESCRIPTOR);
                    // The boolean was written as 1 or 0, and any nonzero int is read as true.
                    this.SetDataEnable(0!=data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_SetUsbCdcEnable: {
                    data.enforceInterface(DESCRIPTOR);
                    this.SetUsbCdcEnable(0!=data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getDisableMobileAppList: {
                    data.enforceInterface(DESCRIPTOR);
                    List<String> disableMobileAppList = this.getDisableMobileAppList();
                    reply.writeNoException();
                    // writeStringList writes the size followed by each string, or a null marker
                    // for a null list, and the Proxy rebuilds it with createStringArrayList.
                    reply.writeStringList(disableMobileAppList);
                    return true;
                }
                case TRANSACTION_getDisableWifiAppList: {
                    data.enforceInterface(DESCRIPTOR);
                    List<String> getDisableWifiAppList = this.getDisableWifiAppList();
                    reply.writeNoException();
                    reply.writeStringList(getDisableWifiAppList);
                    return true;
                }
                case TRANSACTION_enableNetPkgName:{
                    data.enforceInterface(DESCRIPTOR);
                    // packageName is read before netType, matching the Proxy.
                    int result = this.enableNetPkgName(data.readString(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_disableNetPkgName:{
                    data.enforceInterface(DESCRIPTOR);
                    int result = this.disableNetPkgName(data.readString(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_updateTms:{
                    data.enforceInterface(DESCRIPTOR);
                    int result = this.updateTms(data.readString());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_reset:{
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = this.reset(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result?1:0);
                    return true;
                }
                case TRANSACTION_selfTest:{
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = this.selfTest(data.readString());
                    reply.writeNoException();
                    reply.writeInt(result?1:0);
                    return true;
                }
                case TRANSACTION_takeScreenshot:{
                    data.enforceInterface(DESCRIPTOR);
                    String result = this.takeScreenshot(data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_setAppEnabled:{
                    data.enforceInterface(DESCRIPTOR);
                    // The enable int is passed through without conversion, unlike the boolean
                    // flags elsewhere in this switch.
                    this.setAppEnabled(data.readString(), data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setSelfStartingApp:{
                    data.enforceInterface(DESCRIPTOR);
                    // The three strings are read in the order packageName, className, action.
                    this.setSelfStartingApp(data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setLauncher:{
                    data.enforceInterface(DESCRIPTOR);
                    this.setLauncher(data.readString(), 0 != data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_blockFunctionKeys: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reading into locals before the call fixes the order: keyMask first, then the
                    // flag, the same order the Proxy writes them.
                    int keyMask = data.readInt();
                    boolean status = data.readInt()!=0;
                    boolean result = this.blockFunctionKeys(
                            keyMask, status);
                    reply.writeNoException();
                    reply.writeInt(result?1:0);
                    return true;
                }
                case TRANSACTION_setTeleListener: {
                    data.enforceInterface(DESCRIPTOR);
                    ITeleListener listener;
                    // The listener binder is wrapped through ITeleListener.Stub.asInterface before
                    // it is handed to setTeleListener.
                    listener = ITeleListener.Stub.asInterface(data
                            .readStrongBinder());
                    this.setTeleListener(listener);
                    reply.writeNoException();
                    return true;

                }
                case TRANSACTION_stopTeleListener: {
                    data.enforceInterface(DESCRIPTOR);
                    this.stopTeleListener();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_switchDataNetwork: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = this.switchDataNetwork(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_setAirPlaneModeOn: {
                    data.enforceInterface(DESCRIPTOR);
                    this.setAirPlaneModeOn(0 != data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerCallback:
                {
                    data.enforceInterface(DESCRIPTOR);
                    // The callback binder is wrapped by ITaskCallback.Stub.asInterface, giving the
                    // implementation an ITaskCallback object.
                    this.registerCallback(ITaskCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterCallback:
                {
                    data.enforceInterface(DESCRIPTOR);
                    // Decoded exactly like registerCallback, from a single binder in the request.
                    this.unregisterCallback(ITaskCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }

            }
            // Codes not listed above, including unknown numbers, fall through to Binder's default
            // handling, whose return value tells whether the code was recognized.
            return super.onTransact(code, data, reply, flags);
        }


        /**
         * The Stub is its own binder, so local callers and remote peers refer to the same object.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Client-side implementation that turns each interface call into one synchronous Binder
         * transaction on mRemote; it keeps no state besides that binder.
         */
        private static class Proxy implements ISystemManager {
            /**
             * Binder of the remote service; every method sends its transaction through it, and
             * asBinder hands it back.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            /**
             * Returns the remote binder rather than this wrapper, so two Proxies for the same
             * service report the same binder.
             */
            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Not part of ISystemManager; it exposes the same token that every request writes
             * first.
             */
            public String getInterfaceDescriptor() {
                return ISystemManager.Stub.DESCRIPTOR;
            }

            /**
             * Every Proxy method follows this shape: obtain the request and reply Parcels, write
             * the token and then the arguments, and transact with flags 0 so the call blocks until
             * the service replies. readException then rethrows any exception the service reported.
             * The finally block recycles both Parcels whether the call succeeds or throws.
             */
            @Override
            public void updateSystem(String path, int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(ISystemManager.Stub.DESCRIPTOR);
                    // path is written before type, the order in which the Stub's updateSystem case
                    // reads them.
                    _data.writeString(path);
                    _data.writeInt(type);
                    // A failed transaction, such as one to a dead remote process, surfaces as a
                    // RemoteException from transact, after which finally still recycles the
                    // Parcels.
                    this.mRemote.transact(ISystemManager.Stub.TRANSACTION_updateSystem, _data, _reply, 0);
                    // readException consumes the header the Stub writes with writeNoException, so
                    // it must come before any result is read.
                    _reply.readException();
                } finally {
                    // The Parcels go back to the pool here, so nothing may read from them after
                    // the method returns.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void reboot() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ISystemManager.Stub.DESCRIPTOR);
                    // With no arguments, the request holds only the interface token.
                    this.mRemote.transact(ISystemManager.Stub.TRANSACTION_reboot, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void backupByPackage(List<String> packages, IBackupObserver observer) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ISystemManager.Stub.DESCRIPTOR);
                    _data.writeStringList(packages);
                    // A null observer is sent as a null binder instead of calling asBinder on
                    // null.
                    _data.writeStrongBinder((observer != null) ? observer.asBinder() : null);
                    this.mRemote.transact(ISystemManager.Stub.TRANSACTION_backupByPackage, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void restore(String path, IRestoreObserver observer) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ISystemManager.Stub.DESCRIPTOR);
                    _data.writeString(path);
                    // Same null handling as backupByPackage: no observer means a null binder.
                    _data.writeStrongBinder((observer != null) ? observer.asBinder() : null);
                    this.mRemote.transact(ISystemManager.Stub.TRANSACTION_restore, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerCallback(ITaskCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(ISystemManager.Stub.DESCRIPTOR);
                    // The callback's binder is what crosses processes, so the service receives a
                    // reference to it, not this Java object.
                    _data.writeStrongBinder((callback != null) ? callback.asBinder() : null);
                    this.mRemote.transact(ISystemManager.Stub.TRANSACTION_registerCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterCallback(ITaskCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(ISystemManager.Stub.DESCRIPTOR);
                    // Encoded exactly like registerCallback.
                    _data.writeStrongBinder((callback != null) ? callback.asBinder() : null);
                    this.mRemote.transact(ISystemManager.Stub.TRANSACTION_unregisterCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean executeCmd(String cmd) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ISystemManager.Stub.DESCRIPTOR);
                    _data.writeString(cmd);
                    this.mRemote.transact(ISystemManager.Stub.TRANSACTION_executeCmd, _data, _reply, 0);
                    _reply.readException();
                    // Any nonzero int from the Stub counts as true; the Stub writes 1 or 0.
                    return 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean executeRootCMD(String cmd, String key, String secret, String iv) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ISystemManager.Stub.DESCRIPTOR);
                    // The order cmd, key, secret, iv must match the four reads in the Stub's
                    // executeRootCMD case.
                    _data.writeString(cmd);
                    _data.writeString(key);
                    _data.writeString(secret);
                    _data.writeString(iv);
                    this.mRemote.transact(ISystemManager.Stub.TRANSACTION_executeRootCMD, _data, _reply, 0);
                    _reply.readException();
                    return 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte[] getRootAuth(String cmd) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ISystemManager.Stub.DESCRIPTOR);
                    _data.writeString(cmd);
                    this.mRemote.transact(ISystemManager.Stub.TRANSACTION_getRootAuth, _data, _reply, 0);
                    _reply.readException();
                    // createByteArray returns a new array of the written length, or null when the
                    // Stub wrote a null array.
                    return _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void recovery() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ISystemManager.Stub.DESCRIPTOR);
                    this.mRemote.transact(ISystemManager.Stub.TRANSACTION_recovery, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean canRecovery() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ISystemManager.Stub.DESCRIPTOR);
                    this.mRemote.transact(ISystemManager.Stub.TRANSACTION_canRecovery, _data, _reply, 0);
                    _reply.readException();
                    return 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean setSysTime(String date) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ISystemManager.Stub.DESCRIPTOR);
                    _data.writeString(date);
                    this.mRemote.transact(ISystemManager.Stub.TRANSACTION_setSysTime, _data, _reply, 0);
                    _reply.readException();
                    return 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String updateFirmware(int type, String path) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ISystemManager.Stub.DESCRIPTOR);
                    // type goes before path for updateFirmware, the reverse of updateSystem's
                    // order.
                    _data.writeInt(type);
                    _data.writeString(path);
                    this.mRemote.transact(ISystemManager.Stub.TRANSACTION_updateFirmware, _data, _reply, 0);
                    _reply.readException();
                    // The string result can be null if the service returned null.
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String update(int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ISystemManager.Stub.DESCRIPTOR);
                    _data.writeInt(type);
                    this.mRemote.transact(ISystemManager.Stub.TRANSACTION_update, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getStoragePath() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(ISystemManager.Stub.DESCRIPTOR);
                    this.mRemote.transact(ISystemManager.Stub.TRANSACTION_getStoragePath, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getUpdateFirmwareState(String flag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ISystemManager.Stub.DESCRIPTOR);
                    _data.writeString(flag);
                    this.mRemote.transact(ISystemManager.Stub.TRANSACTION_getUpdateFirmwareState, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void disableAppCommunication(List<String> packages) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ISystemManager.Stub.DESCRIPTOR);
                    // A null list is written as a null marker and arrives on the service side as
                    // null rather than empty.
                    _data.writeStringList(packages);
                    this.mRemote.transact(ISystemManager.Stub.TRANSACTION_disableAppCommunication, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getErrorLogPath(int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ISystemManager.Stub.DESCRIPTOR);
                    _data.writeInt(type);
                    this.mRemote.transact(ISystemManager.Stub.TRANSACTION_getErrorLogPath, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void SetDataEnable(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ISystemManager.Stub.DESCRIPTOR);
                    // The boolean is encoded as 1 or 0, and the Stub treats any nonzero value as
                    // true.
                    _data.writeInt(enable ? 1: 0);
                    this.mRemote.transact(ISystemManager.Stub.TRANSACTION_SetDataEnable, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void SetUsbCdcEnable(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ISystemManager.Stub.DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    this.mRemote.transact(ISystemManager.Stub.TRANSACTION_SetUsbCdcEnable, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<String> getDisableMobileAppList() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ISystemManager.Stub.DESCRIPTOR);
                    this.mRemote.transact(ISystemManager.Stub.TRANSACTION_getDisableMobileAppList, _data, _reply, 0);
                    _reply.readException();
                    // Builds a fresh ArrayList from the reply on each call, so the caller may
                    // change it without touching the service's data.
                    return _reply.createStringArrayList();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<String> getDisableWifiAppList() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ISystemManager.Stub.DESCRIPTOR);
                    this.mRemote.transact(ISystemManager.Stub.TRANSACTION_getDisableWifiAppList, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createStringArrayList();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int enableNetPkgName(String packageName,int netType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ISystemManager.Stub.DESCRIPTOR);
                    // packageName is written before netType, matching the Stub's read order.
                    _data.writeString(packageName);
                    _data.writeInt(netType);
                    this.mRemote.transact(ISystemManager.Stub.TRANSACTION_enableNetPkgName, _data, _reply, 0);
                    _reply.readException();
                    // The int is returned unchanged, so its meaning is whatever the service
                    // returns.
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int disableNetPkgName(String packageName,int netType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ISystemManager.Stub.DESCRIPTOR);
                    _data.writeString(packageName);
                    _data.writeInt(netType);
                    this.mRemote.transact(ISystemManager.Stub.TRANSACTION_disableNetPkgName, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int updateTms(String path) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ISystemManager.Stub.DESCRIPTOR);
                    _data.writeString(path);
                    this.mRemote.transact(ISystemManager.Stub.TRANSACTION_updateTms, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean reset(int code) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ISystemManager.Stub.DESCRIPTOR);
                    _data.writeInt(code);
                    this.mRemote.transact(ISystemManager.Stub.TRANSACTION_reset, _data, _reply, 0);
                    _reply.readException();
                    return 0!=_reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean selfTest(String param) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ISystemManager.Stub.DESCRIPTOR);
                    _data.writeString(param);
                    this.mRemote.transact(ISystemManager.Stub.TRANSACTION_selfTest, _data, _reply, 0);
                    _reply.readException();
                    return 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String takeScreenshot(String param) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ISystemManager.Stub.DESCRIPTOR);
                    _data.writeString(param);
                    this.mRemote.transact(ISystemManager.Stub.TRANSACTION_takeScreenshot, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setAppEnabled(String packageName, int enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ISystemManager.Stub.DESCRIPTOR);
                    _data.writeString(packageName);
                    // enable is written as a raw int, so values other than 0 and 1 reach the
                    // service unchanged.
                    _data.writeInt(enable);
                    this.mRemote.transact(ISystemManager.Stub.TRANSACTION_setAppEnabled, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setSelfStartingApp(String packageName, String className, String action) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ISystemManager.Stub.DESCRIPTOR);
                    // The three strings go in the order the Stub reads them: packageName,
                    // className, action.
                    _data.writeString(packageName);
                    _data.writeString(className);
                    _data.writeString(action);
                    this.mRemote.transact(ISystemManager.Stub.TRANSACTION_setSelfStartingApp, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setLauncher(String packageName, boolean isPreferred) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ISystemManager.Stub.DESCRIPTOR);
                    _data.writeString(packageName);
                    _data.writeInt(isPreferred?1:0);
                    this.mRemote.transact(ISystemManager.Stub.TRANSACTION_setLauncher, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean blockFunctionKeys(int keyMask,boolean isCallAPI) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ISystemManager.Stub.DESCRIPTOR);
                    // keyMask goes first, since the Stub reads it first into its own local.
                    _data.writeInt(keyMask);
                    _data.writeInt(isCallAPI?1:0);
                    this.mRemote.transact(ISystemManager.Stub.TRANSACTION_blockFunctionKeys, _data, _reply, 0);
                    _reply.readException();
                    return 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setTeleListener(ITeleListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ISystemManager.Stub.DESCRIPTOR);
                    // A null listener is sent as a null binder.
                    _data.writeStrongBinder((listener != null) ? listener.asBinder() : null);
                    this.mRemote.transact(ISystemManager.Stub.TRANSACTION_setTeleListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void stopTeleListener() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ISystemManager.Stub.DESCRIPTOR);
                    // Like reboot, only the token is sent.
                    this.mRemote.transact(ISystemManager.Stub.TRANSACTION_stopTeleListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int switchDataNetwork(int netType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ISystemManager.Stub.DESCRIPTOR);
                    // netType fills the single int slot the Stub passes to switchDataNetwork as
                    // type.
                    _data.writeInt(netType);
                    this.mRemote.transact(ISystemManager.Stub.TRANSACTION_switchDataNetwork, _data, _reply, 0);
                    _reply.readException();
                    // Returns the service's int unchanged.
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setAirPlaneModeOn(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ISystemManager.Stub.DESCRIPTOR);
                    // The flag goes as 1 or 0, and the Stub turns any nonzero value back into
                    // true.
                    _data.writeInt(enable ? 1 : 0);
                    this.mRemote.transact(ISystemManager.Stub.TRANSACTION_setAirPlaneModeOn, _data, _reply, 0);
                    // readException is still needed for a void call, so an exception thrown by the
                    // service surfaces here instead of being lost.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
