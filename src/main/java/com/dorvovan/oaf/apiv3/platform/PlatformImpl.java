/*
 * Implements the Platform API for the POS terminal by forwarding each call to the system services
 * reached through SystemServiceHelper (app, system, network and system-UI managers), to the Ddi
 * layer, to system properties, or to Android broadcasts and settings. Most methods follow one
 * shape: check arguments (an empty path or name gives -2), call one service inside a try block,
 * log and swallow any exception, and return an int where 0 means success. Install and uninstall
 * are asynchronous: the returned int only says the request was submitted, and the converted result
 * code reaches the caller's listener later. Shutdown picks a device-specific command number from
 * the model name. The only instance state is the Context given to the constructor.
 */
package com.dorvovan.oaf.apiv3.platform;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.LogUtils;
import com.dorvovan.oaf.apiv3.OnAppOperatListener;
import com.dorvovan.oaf.apiv3.PlatformGeneralCallback;
import com.dorvovan.oaf.apiv3.SystemServiceHelper;
import com.dorvovan.oaf.apiv3.Utils;
import com.dorvovan.oaf.apiv3.onMobileDataNetworkListener;
import com.synerio.smartpos.manager.IGeneralCallback;
import com.synerio.smartpos.manager.app.IAppDeleteObserver;
import com.synerio.smartpos.manager.app.IAppInstallObserver;
import com.synerio.smartpos.manager.system.ITeleListener;
import com.xinguodu.ddiinterface.Ddi;

import java.io.File;
import java.util.Map;

/**
 * @file PlatformImpl
 * @brief 平台实现类
 */
public class PlatformImpl implements Platform {
    /**
     * Context from the constructor, used for the caller's package name, the content resolver,
     * broadcasts and asset copying. It can be null; installApp, uninstallApp,
     * getAirplaneModeStatus and the navigation-bar methods check for that before using it.
     */
    private Context mContext;

    // 安装返回结果
    /**
     * success
     */
    private static final int SYSTEM_INSTALL_SUCCESS = 1;
    /**
     * already exists
     */
    private static final int SYSTEM_INSTALL_ALREADY_EXISTS = -1;
    /**
     * invalid apk
     */
    private static final int SYSTEM_INSTALL_INVALID_APK = -2;
    /**
     * invalid uri
     */
    private static final int SYSTEM_INSTALL_INVALID_URI = -3;
    /**
     * insufficient storage
     */
    private static final int SYSTEM_INSTALL_INSUFFICIENT_STORAGE = -4;
    /**
     * duplicate package
     */
    private static final int SYSTEM_INSTALL_DUPLICATE_PACKAGE = -5;
    /**
     * no shared user
     */
    private static final int SYSTEM_INSTALL_NO_SHARED_USER = -6;
    /**
     * update incompatible
     */
    private static final int SYSTEM_INSTALL_UPDATE_INCOMPATIBLE = -7;
    /**
     * shared user incompatible
     */
    private static final int SYSTEM_INSTALL_SHARED_USER_INCOMPATIBLE = -8;
    /**
     * missing shared library
     */
    private static final int SYSTEM_INSTALL_MISSING_SHARED_LIBRARY = -9;
    /**
     * replace could not delete
     */
    private static final int SYSTEM_INSTALL_REPLACE_COULDNT_DELETE = -10;
    /**
     * dexopt
     */
    private static final int SYSTEM_INSTALL_DEXOPT = -11;

    // 卸载返回结果
    /**
     * success
     */
    private static final int SYSTEM_UNINSTALL_SUCCESS = 1;
    /**
     * internal error
     */
    private static final int SYSTEM_UNINSTALL_INTERNAL_ERROR = -1;
    /**
     * device policy manager
     */
    private static final int SYSTEM_UNINSTALL_DEVICE_POLICY_MANAGER = -2;
    /**
     * user restricted
     */
    private static final int SYSTEM_UNINSTALL_USER_RESTRICTED = -3;
    /**
     * owner blocked
     */
    private static final int SYSTEM_UNINSTALL_OWNER_BLOCKED = -4;
    /**
     * aborted
     */
    private static final int SYSTEM_UNINSTALL_ABORTED = -5;

    // 更新操作系统返回结果
    /**
     * update os
     */
    private static final int UPDATE_OS = 1;

    // 更新TMS返回值
    /**
     * success
     */
    private static final int SYSTEM_UPDATETMS_SUCCESS = 0;
    /**
     * path null
     */
    private static final int SYSTEM_UPDATETMS_PATH_NULL = -1;
    /**
     * file not exist
     */
    private static final int SYSTEM_UPDATETMS_FILE_NOT_EXIST = -2;
    /**
     * no match
     */
    private static final int SYSTEM_UPDATETMS_NO_MATCH = -3;
    /**
     * update failed
     */
    private static final int SYSTEM_UPDATETMS_UPDATE_FAILED = -5;


    /**
     * cmd base
     */
    private static final int CMD_BASE = 50000000;
    /**
     * cmd n3 base
     */
    private static final int CMD_N3_BASE = 20000000;
    /**
     * cmd n5s base
     */
    private static final int CMD_N5S_BASE = 30000000;
    /**
     * cmd n5 base
     */
    private static final int CMD_N5_BASE = 10000000;
    /**
     * cmd n86 base
     */
    private static final int CMD_N86_BASE = 50000000;
    /**
     * cmd n82 base
     */
    private static final int CMD_N82_BASE = 80000000;
    /**
     * cmd un20 base
     */
    private static final int CMD_UN20_BASE = 70000000;
    /**
     * cmd n5pro base
     */
    private static final int CMD_N5P_BASE = 60000000;


    /**
     * PlatformImpl
     *
     * @param context the context
     */
    PlatformImpl(Context context) {
        // The constructor has no access modifier, so instances are made from within this package;
        // the context is stored as given, with no null check.
        mContext = context;
    }


    /**
     * Returns 0 once the install request has been handed to the app manager, not when the install
     * finishes. The outcome arrives later through listener.onOperatResult as a converted code. An
     * empty path, a null listener or a null context gives -2 and no callback.
     */
    @Override
    public int installApp(final String firmwareFilePath, final OnAppOperatListener listener) {
        if (TextUtils.isEmpty(firmwareFilePath) || listener == null || mContext == null) {
            return -2;
        }

        try {
            IAppInstallObserver observer = new IAppInstallObserver.Stub() {

                @Override
                public void onInstallFinished(String packageName, int resultCode, String reserve) {
                    LogUtils.debug("installApp packageName = {}", packageName);
                    LogUtils.debug("installApp returnCode = {}", resultCode);
                    LogUtils.debug("installApp msg = {}", reserve);

                    // installResultConvert maps the service status, e.g. service -4 becomes
                    // -20104; a status it does not list becomes -1.
                    listener.onOperatResult(installResultConvert(resultCode));
                }
            };
            // If the service call throws, the listener is never called, and -1 is returned.
            SystemServiceHelper.getInstance().getAppManager().installApp(firmwareFilePath, observer, mContext.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("installApp service error");
            return -1;
        }
        return 0;
    }

    /**
     * Same contract as installApp: 0 means the delete request was submitted, and the converted
     * result comes through the listener. Bad arguments give -2 with no callback.
     */
    @Override
    public int uninstallApp(final String packageName, final OnAppOperatListener listener) {
        if (TextUtils.isEmpty(packageName) || listener == null || mContext == null) {
            return -2;
        }

        try {
            IAppDeleteObserver observer = new IAppDeleteObserver.Stub() {

                @Override
                public void onDeleteFinished(String packageName, int resultCode, String reserve) {
                    LogUtils.debug("uninstallApp packageName = {}", packageName);
                    LogUtils.debug("uninstallApp returnCode = {}", resultCode);
                    LogUtils.debug("uninstallApp msg = {}", reserve);

                    // uninstallResultConvert maps the status, e.g. service -3 becomes -20203. A
                    // service -1 becomes -20201, which is distinct from the -1 used for unknown
                    // codes.
                    listener.onOperatResult(uninstallResultConvert(resultCode));
                }
            };
            // If this call throws, the listener never fires, and -1 is returned.
            SystemServiceHelper.getInstance().getAppManager().uninstallApp(packageName, observer);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("uninstallApp service error");
            return -1;
        }
        return 0;
    }

    /**
     * Returns -2 for an empty path or for a file that does not exist. Otherwise it returns 0 after
     * calling updateSystem with UPDATE_OS, even when that call throws, so the result reflects only
     * the argument checks.
     */
    @Override
    public int updateFirmware(final String firmwareFilePath) {
        if (TextUtils.isEmpty(firmwareFilePath)) {
            return -2;
        } else {
            File file = new File(firmwareFilePath);
            if (!file.exists()) {
                LogUtils.error("firmwareFilePath file not exist!");
                return -2;
            }
        }

        try {
            SystemServiceHelper.getInstance().getSystemManager().updateSystem(
                    firmwareFilePath, UPDATE_OS);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("updateFirmware service error");
        }
        return 0;
    }

    /**
     * Passes the file to the system manager's updateTms and maps its status through
     * updateTmsResultConvert. ret starts at SYSTEM_UPDATETMS_PATH_NULL, so if the service call
     * throws, the method returns -2, the same as for an empty path.
     */
    @Override
    public int updateBootLogo(String bootLogoFilePath) {
        if (TextUtils.isEmpty(bootLogoFilePath)) {
            return -2;
        }
        int ret = SYSTEM_UPDATETMS_PATH_NULL;
        try {
            ret = SystemServiceHelper.getInstance().getSystemManager().updateTms(bootLogoFilePath);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("updateBootLogo service error");
        }
        return updateTmsResultConvert(ret);
    }

    /**
     * Same route as updateBootLogo: the same updateTms call and result mapping, with -2 both for
     * an empty path and when the service throws.
     */
    @Override
    public int updateBootAnimation(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return -2;
        }
        int ret = SYSTEM_UPDATETMS_PATH_NULL;
        try {
            ret = SystemServiceHelper.getInstance().getSystemManager().updateTms(filePath);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("updateBootLogo service error");
        }
        return updateTmsResultConvert(ret);
    }

    /**
     * Two routes. N3 and P100 run the shell command reboot -p and return 0 only if executeCmd
     * reports true. Other models send a general command whose number is a model base plus 201226
     * and return the service's result. An empty model, a failed shell command or any exception
     * gives -1.
     */
    @Override
    public int shutDownDevice() {
        String model = getModel();
        if (TextUtils.isEmpty(model)) {
            return -1;
        }
        LogUtils.debug("Build.VERSION.SDK_INT = {}", Build.VERSION.SDK_INT);

        try {
            // Compared ignoring case, so "n3" or "p100" also take the shell-command route.
            if (model.equalsIgnoreCase("N3") || model.equalsIgnoreCase("P100")) {
                // N3,P100 关机直接执行命令
                if (SystemServiceHelper.getInstance().getSystemManager().executeCmd("reboot -p")) {
                    // If executeCmd returns false, control drops out of the try block to the final
                    // return -1.
                    return 0;
                }
            } else {
                int cmdBase;
                // Worked values: N6 gives 30000000 + 201226 = 30201226; P200 and N86 give
                // 50201226; UN20 gives 70201226; N82 gives 80201226.
                if (model.equalsIgnoreCase("N6")) {
                    cmdBase = CMD_N5S_BASE;
                } else if (model.equalsIgnoreCase("P200") || model.equalsIgnoreCase("N86")) {
                    cmdBase = CMD_N86_BASE;
                } else if (model.equalsIgnoreCase("UN20")) {
                    cmdBase = CMD_UN20_BASE;
                } else if (model.equalsIgnoreCase("N82")) {
                    cmdBase = CMD_N82_BASE;
                } else {
                    // Other models fall here. This includes the "N5" that getModel reports for any
                    // name containing N5. getCMDBASE reads the properties itself instead of using
                    // this model string, and if it returns 0 the command is just 201226.
                    cmdBase = getCMDBASE();
                }
                final int cmd_shutDown = cmdBase + 201226;
                LogUtils.debug("cmd_shutDown = {}", cmd_shutDown);
                // Three fresh 128-byte buffers are passed; nothing is read back from them here.
                return SystemServiceHelper.getInstance().executeGeneralMethod(
                        cmd_shutDown, new byte[128], new byte[128], new byte[128]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("shutDownDevice service error");
        }
        return -1;
    }

    /**
     * Prefers the ro.xgd.type property and falls back to Build.MODEL when that is empty. Any name
     * containing "N5" after upper-casing collapses to "N5", so "N5S" and "n5pro" both come out as
     * "N5". shutDownDevice, the caller, compares the result ignoring case.
     */
    private String getModel() {
        final String model = Utils.getProperty("ro.xgd.type");
        LogUtils.debug("getModel model = {}", model);
        String sdkModel = null;
        if (TextUtils.isEmpty(model)) {
            sdkModel = android.os.Build.MODEL;
            LogUtils.debug("getModel ro.xgd.type == null");
        } else {
            sdkModel = model;
        }
        if (sdkModel.toUpperCase().contains("N5")) {
            sdkModel = "N5";
        }
        LogUtils.debug("getModel model = {}", sdkModel);
        return sdkModel;
    }

    // Rejects arguments that could break out of the shell command they are appended to
    private static boolean isSafeShellArg(String arg) {
        // matches() requires the whole string to fit the pattern, and the + rejects the empty
        // string. For example "pool.ntp.org" and "com.example.app" pass, while "a b" or "x;y"
        // fail. Callers run this after their isEmpty check, so arg is not null here.
        return arg.matches("[A-Za-z0-9._:\\-]+");
    }

    /**
     * Returns 0 even if reboot throws; the exception is only printed and logged.
     */
    @Override
    public int rebootDevice() {
        try {
            SystemServiceHelper.getInstance().getSystemManager().reboot();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("rebootDevice service error");
        }
        return 0;
    }

    /**
     * Stores the server in persist.backup.ntpServer through a setprop shell command. Returns -2
     * for an empty value or a disallowed character, 0 when executeCmd returns true, and -1 when it
     * returns false or throws.
     */
    @Override
    public int setNtpServer(String ntpServer) {
        if (TextUtils.isEmpty(ntpServer)) {
            return -2;
        }
        if (!isSafeShellArg(ntpServer)) {
            return -2;
        }
        try {
            String cmd = "setprop persist.backup.ntpServer " + ntpServer;
            LogUtils.error("cmd:" + cmd);
            if (SystemServiceHelper.getInstance().getSystemManager().executeCmd(cmd)) {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("setNtpServer service error");
        }
        return -1;
    }

    /**
     * Runs am force-stop for the package through the system manager's executeCmd. Returns -2 for
     * an empty or rejected name, 0 when the command reports success, and -1 otherwise.
     */
    @Override
    public int forceStopApp(final String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return -2;
        }
        if (!isSafeShellArg(packageName)) {
            return -2;
        }
        try {
            String cmd = "am force-stop " + packageName;
            if (SystemServiceHelper.getInstance().getSystemManager().executeCmd(cmd)) {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("forceStopApp service error");
        }
        return -1;
    }

    /**
     * Grants android.permission.READ_LOGS with pm grant; the return rules match forceStopApp.
     */
    @Override
    public int grantLogPermission(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return -2;
        }
        if (!isSafeShellArg(packageName)) {
            return -2;
        }
        try {
            String cmd = "pm grant " + packageName + " android.permission.READ_LOGS";
            if (SystemServiceHelper.getInstance().getSystemManager().executeCmd(cmd)) {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("grantLogPermission service error");
        }
        return -1;
    }

    /**
     * Asks the system manager to turn USB CDC on and returns 0 even when the call throws;
     * getUsbCdcStatus reads the resulting state from a property.
     */
    @Override
    public int enableUsbCdc() {
        try {
            SystemServiceHelper.getInstance().getSystemManager().SetUsbCdcEnable(true);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("enableUsbCdc service error");
        }
        return 0;
    }

    /**
     * Mirror of enableUsbCdc with false, and it likewise returns 0 in every case.
     */
    @Override
    public int disableUsbCdc() {
        try {
            SystemServiceHelper.getInstance().getSystemManager().SetUsbCdcEnable(false);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("enableUsbCdc service error");
        }
        return 0;
    }

    /**
     * Returns true when the sys.usb.config property contains only_acm_tty in any letter case, e.g.
     * "only_acm_tty,adb". An empty or missing property gives false.
     */
    @Override
    public boolean getUsbCdcStatus() {
        String usbCdcStatus = Utils.getProperty("sys.usb.config");
        if (TextUtils.isEmpty(usbCdcStatus)) {
            return false;
        }
        LogUtils.debug("getUsbCdcStatus usbCdcStatus {}" + usbCdcStatus);
        return usbCdcStatus.toLowerCase().contains("only_acm_tty") ? true : false;
    }

    /**
     * Returns 0 even when setDataEnabled throws; disableMobileData behaves the same way.
     */
    @Override
    public int enableMobileData() {
        try {
            SystemServiceHelper.getInstance().getNetworkManager().setDataEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("enableMobileData service error");
        }
        return 0;
    }

    @Override
    public int disableMobileData() {
        try {
            SystemServiceHelper.getInstance().getNetworkManager().setDataEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("disableMobileData service error");
        }
        return 0;
    }

    /**
     * Unlike the mobile-data methods, the roaming pair reports failure: 0 when the call returns,
     * -1 when it throws.
     */
    @Override
    public int enableDataRoaming() {
        try {
            SystemServiceHelper.getInstance().getNetworkManager()
                    .setDataRoamingEnabled(true);
            return 0;
        } catch (Exception e) {
            LogUtils.error("enableDataRoaming service error", e);
            return -1;
        }
    }

    @Override
    public int disableDataRoaming() {
        try {
            SystemServiceHelper.getInstance().getNetworkManager()
                    .setDataRoamingEnabled(false);
            return 0;
        } catch (Exception e) {
            LogUtils.error("disableDataRoaming service error", e);
            return -1;
        }
    }

    /**
     * Returns 0 in every case; an exception from setAirPlaneModeOn is only logged.
     * getAirplaneModeStatus reads the actual setting.
     */
    @Override
    public int enableAirplaneMode() {
        try {
            SystemServiceHelper.getInstance().getSystemManager().setAirPlaneModeOn(true);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("enableAirplaneMode service error");
        }
        return 0;
    }

    @Override
    public int disableAirplaneMode() {
        try {
            SystemServiceHelper.getInstance().getSystemManager().setAirPlaneModeOn(false);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("enableAirplaneMode service error");
        }
        return 0;
    }


    /**
     * Reads Settings.Global.AIRPLANE_MODE_ON with a default of 0, so any nonzero value counts as
     * on. A null context gives false.
     */
    @Override
    public boolean getAirplaneModeStatus() {
        if (mContext == null) {
            return false;
        }
        return Settings.Global.getInt(mContext.getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0) == 0 ? false : true;
    }

    /**
     * Returns 0 whenever enableHome does not throw, and -1 when it does; the boolean enableHome
     * returns is only logged. This method passes false to enableHome, and disableHomeButton passes
     * true.
     */
    @Override
    public int enableHomeButton() {
        boolean enableHome = false;
        try {
            enableHome = SystemServiceHelper.getInstance().getSystemUIManager().enableHome(false);
            LogUtils.debug("enableHome return:{}", enableHome);
            return 0;
        } catch (Exception e) {
            LogUtils.error("enableHomeButton service error", e);
            return -1;
        }
    }

    /**
     * Same contract as enableHomeButton, passing true to enableHome.
     */
    @Override
    public int disableHomeButton() {
        boolean disableHome = false;
        try {
            disableHome =
                    SystemServiceHelper.getInstance().getSystemUIManager().enableHome(true);
            LogUtils.debug("enableHome return:{}", disableHome);
            return 0;
        } catch (Exception e) {
            LogUtils.error("enableHomeButton service error", e);
            return -1;

        }
    }

    /**
     * Unlike the home-button pair, the service's boolean decides the result: true gives 0, while
     * false or an exception gives -1. enableRecv receives false here and true in
     * disableTaskButton.
     */
    @Override
    public int enableTaskButton() {
        boolean ret = false;
        try {
            ret = SystemServiceHelper.getInstance().getSystemUIManager().enableRecv(false);
            LogUtils.debug("enableTaskButton ret:{}", ret);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("enableTaskButton service error");
        }
        return ret ? 0 : -1;
    }

    @Override
    public int disableTaskButton() {
        boolean ret = false;
        try {
            ret = SystemServiceHelper.getInstance().getSystemUIManager().enableRecv(true);
            LogUtils.debug("disableTaskButton ret:{}", ret);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("enableTaskButton service error");
        }

        return ret ? 0 : -1;

    }

    /**
     * Returns 0 only when enablePowerKey returns true; false or an exception falls through to -1.
     * The flag is false here and true in disablePowerButton.
     */
    @Override
    public int enablePowerButton() {
        try {
            boolean ret = SystemServiceHelper.getInstance().getSystemUIManager().enablePowerKey(false);
            if (ret) {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("enablePowerButton service error");
        }
        return -1;
    }

    @Override
    public int disablePowerButton() {
        try {
            boolean ret = SystemServiceHelper.getInstance().getSystemUIManager().enablePowerKey(true);
            if (ret) {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("enablePowerButton service error");
        }
        return -1;
    }

    /**
     * Same pattern as the power-button pair: enableControlBar(false) here and true in
     * disableControlBar, with 0 only on a true result.
     */
    @Override
    public int enableControlBar() {
        try {
            boolean ret = SystemServiceHelper.getInstance().getSystemUIManager().enableControlBar(false);
            if (ret) {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("enableControlBar service error");
        }
        return -1;
    }

    @Override
    public int disableControlBar() {
        try {
            boolean ret = SystemServiceHelper.getInstance().getSystemUIManager().enableControlBar(true);
            if (ret) {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("disableControlBar service error");
        }
        return -1;
    }

    /**
     * Logs cmd and the first two buffers as hex, then forwards all four buffers unchanged to
     * SystemServiceHelper and returns its int. shutDownDevice calls the same helper directly.
     */
    @Override
    public int executeGeneralMethod(int cmd, byte[] otherCmd, byte[] extraParams, byte[] sendData) {
        LogUtils.debug("executeGeneralMethod cmd = {}", cmd);
        LogUtils.debug("executeGeneralMethod inParam = {}", ByteUtils.byteArray2HexString(otherCmd));
        LogUtils.debug("executeGeneralMethod otherParam = {}", ByteUtils.byteArray2HexString(extraParams));
        return SystemServiceHelper.getInstance().executeGeneralMethod(cmd, otherCmd, extraParams, sendData);
    }

    /**
     * A null callback returns -1 before the service is called. Otherwise the service receives a
     * Binder stub that logs each payload, passes it to generalCallback.onCallbackMethod and
     * answers 0. The int returned here is the service's own result.
     */
    @Override
    public int executeGeneralMethod(int cmd, byte[] otherCmd,
                                    byte[] extraParams, byte[] sendData,
                                    final PlatformGeneralCallback generalCallback) {
        LogUtils.debug("executeGeneralMethod cmd = {}", cmd);
        LogUtils.debug("executeGeneralMethod inParam = {}", ByteUtils.byteArray2HexString(otherCmd));
        LogUtils.debug("executeGeneralMethod otherParam = {}", ByteUtils.byteArray2HexString(extraParams));
        if (generalCallback == null) {
            return -1;
        }
        return SystemServiceHelper.getInstance().executeGeneralMethodWithCallback(cmd, otherCmd, extraParams, sendData, new IGeneralCallback.Stub() {
            @Override
            public int callbackMethod(byte[] data) throws RemoteException {
                LogUtils.debug("callbackMethod data:{}", ByteUtils.byteArray2HexString(data));
                // new String(data) decodes with the platform default charset and is used only for
                // this log line.
                LogUtils.debug("callbackMethod data:{}", new String(data));
                generalCallback.onCallbackMethod(data);

                return 0;
            }
        });
    }

    /**
     * Maps the mode to Ddi arguments: system default sends (0, 0), custom sends (1, volume), and
     * any other mode, including null, sends (2, 0). volume is used only for BEEP_MODE_CUSTOM.
     * Catching Throwable means Errors from the Ddi call, not only exceptions, are printed and
     * swallowed; the caller gets no result either way.
     */
    @Override
    public void setBeepMode(BeepVolumeModeEnum beepMode, int volume) {
        LogUtils.debug("BeepMode:{} volume:{}", beepMode, volume);
        try {
            if (beepMode == BeepVolumeModeEnum.BEEP_MODE_SYSTEM_DEFAULT) {
                Ddi.ddi_write_custom_beep_volum(0, 0);
            } else if (beepMode == BeepVolumeModeEnum.BEEP_MODE_CUSTOM) {
                Ddi.ddi_write_custom_beep_volum(1, volume);
            } else {
                Ddi.ddi_write_custom_beep_volum(2, 0);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    /**
     * Sends a broadcast with a custom action for whatever receiver handles it. With a null context
     * nothing is sent and only an error is logged.
     */
    @Override
    public void showNavigationBar() {
        LogUtils.debug("---showNavigationBar---");
        Intent navigationBarIntent = new Intent();
        navigationBarIntent.setAction("android.intent.action.display_navigationbar");
        if (mContext != null) {
            mContext.sendBroadcast(navigationBarIntent);
        } else {
            LogUtils.error("Context is null");
        }
    }

    @Override
    public void hideNavigationBar() {
        LogUtils.debug("---hideNavigationBar---");
        Intent navigationBarIntent = new Intent();
        navigationBarIntent.setAction("android.intent.action.hide_navigationbar");
        // This extra is sent only with the hide broadcast; showNavigationBar sends none.
        navigationBarIntent.putExtra("disable_slide_out_navbar", 1);
        if (mContext != null) {
            mContext.sendBroadcast(navigationBarIntent);
        } else {
            LogUtils.error("Context is null");
        }
    }

    /**
     * A null listener makes no service call. Otherwise the caller's listener is wrapped in an
     * ITeleListener stub: state and strength updates with a null map are dropped, while
     * service-state changes always pass through. stopNetworkStatusListener is the counterpart.
     */
    @Override
    public void setNetworkStatusListener(
            final onMobileDataNetworkListener mobileDataNetworkListener) {
        if (mobileDataNetworkListener != null) {
            try {
                SystemServiceHelper.getInstance().getSystemManager().setTeleListener(new ITeleListener.Stub() {
                    @Override
                    public void onStateChanged(Map map) throws RemoteException {
                        if (map != null) {
                            mobileDataNetworkListener.onStatusChanged(map);
                        }
                    }

                    @Override
                    public void onStrengthChanged(Map map) throws RemoteException {
                        if (map != null) {
                            mobileDataNetworkListener.onStrengthChanged(map);
                        }
                    }

                    @Override
                    public void onServiceStateChanged(int status, String message) throws RemoteException {
                        mobileDataNetworkListener.onServiceStatusChanged(status, message);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.error("setNetworkStatusListener error");
            }
        }


    }

    /**
     * Returns the result of switchDataNetwork, or -1 when the call throws. The slot number is
     * passed as given, with no range check.
     */
    @Override
    public int switchMobileDataNetwork(int mobileDataSlot) {
        int ret = -1;
        try {
            LogUtils.debug("mobileDataSlot:{}{}", mobileDataSlot);
            ret = SystemServiceHelper.getInstance().getSystemManager().switchDataNetwork(mobileDataSlot);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("switchMobileDataNetwork error");
        }
        return ret;
    }

    /**
     * Tells the system manager to stop the listener registered by setNetworkStatusListener;
     * failures are only logged.
     */
    @Override
    public void stopNetworkStatusListener() {
        try {
            SystemServiceHelper.getInstance().getSystemManager().stopTeleListener();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("stopNetworkStatusListener error");
        }
    }


    /**
     * Copies each named asset to a fixed file name under /private/config, e.g. a non-empty OK name
     * is written to /private/config/ok_sound.wav. Entries with an empty name are skipped and count
     * as success, because their flag starts true. A null entity returns false before anything is
     * written.
     */
    @Override
    public boolean customBlindPinPadAudioFile(BlindPinPadAudioEntity entity) {
        boolean ret = false;
        if (entity == null) {
            return ret;
        }
        String private_path = "/private/config";
        try {
            boolean bool1 = true;
            boolean bool2 = true;
            boolean bool3 = true;
            boolean bool4 = true;
            boolean bool5 = true;
            boolean bool6 = true;
            boolean bool7 = true;
            boolean bool = true;
            AssetsFileUtilsHelper utils = new AssetsFileUtilsHelper();
            if (!TextUtils.isEmpty(entity.getNumber5AudioName())) {
                String newPath = private_path + "/blind5pinbeep.wav"; //default name
                // Every copy is attempted even after an earlier one fails; the flags are combined
                // only at the end.
                bool1 = utils.assetsFileToDesDir(mContext, entity.getNumber5AudioName(), newPath);
            }
            if (!TextUtils.isEmpty(entity.getLeftAreaAudioName())) {
                String newPath = private_path + "/left_area_keyboard_below.wav"; //default name
                bool2 = utils.assetsFileToDesDir(mContext, entity.getLeftAreaAudioName(), newPath);
            }
            if (!TextUtils.isEmpty(entity.getCentralAreaAudioName())) {
                String newPath = private_path + "/central_area_keyboard_below.wav"; //default name
                bool3 = utils.assetsFileToDesDir(mContext, entity.getCentralAreaAudioName(), newPath);
            }
            if (!TextUtils.isEmpty(entity.getRightAreaAudioName())) {
                String newPath = private_path + "/right_area_keyboard_below.wav"; //default name
                bool4 = utils.assetsFileToDesDir(mContext, entity.getRightAreaAudioName(), newPath);
            }
            if (!TextUtils.isEmpty(entity.getCancelAudioName())) {
                String newPath = private_path + "/cancel_sound.wav"; //default name
                bool5 = utils.assetsFileToDesDir(mContext, entity.getCancelAudioName(), newPath);
            }
            if (!TextUtils.isEmpty(entity.getClearAudioName())) {
                String newPath = private_path + "/clear_sound.wav"; //default name
                bool6 = utils.assetsFileToDesDir(mContext, entity.getClearAudioName(), newPath);
            }
            if (!TextUtils.isEmpty(entity.getOkAudioName())) {
                String newPath = private_path + "/ok_sound.wav"; //default name
                bool7 = utils.assetsFileToDesDir(mContext, entity.getOkAudioName(), newPath);
            }
            // The property is set whether or not the copies worked, and even when every name was
            // empty.
            bool = Utils.setProperty("sys.xgd.needUpdateAudioFile", "true");
            LogUtils.debug("bool1:{} bool2:{} bool3:{} bool4:{} bool5:{} bool6:{} bool7:{} bool:{}",
                    bool1, bool2, bool3, bool4, bool5, bool6, bool7, bool);
            // True only if the property write and every attempted copy succeeded. An exception
            // anywhere returns false, and any files already copied stay on disk.
            if (bool && bool1 && bool2 && bool3 && bool4 && bool5 && bool6 && bool7) {
                ret = true;
            }
        } catch (Exception e) {
            LogUtils.error("customBlindPinPadAudioFile error", e);
            ret = false;
        }
        return ret;
    }

    /**
     * Deletes the same seven files that customBlindPinPadAudioFile writes, so these paths must
     * match the names used there; each delete's result is ignored. It then sets
     * sys.xgd.needUpdateAudioFile to true. An exception skips the remaining deletes and the
     * property write, and is only printed.
     */
    @Override
    public void removeAllBlindPinPadAudioFile() {

        String private_path = "/private/config";
        AssetsFileUtilsHelper utils = new AssetsFileUtilsHelper();
        try {
            utils.deleteFile(private_path + "/blind5pinbeep.wav");
            utils.deleteFile(private_path + "/left_area_keyboard_below.wav");
            utils.deleteFile(private_path + "/central_area_keyboard_below.wav");
            utils.deleteFile(private_path + "/right_area_keyboard_below.wav");
            utils.deleteFile(private_path + "/cancel_sound.wav");
            utils.deleteFile(private_path + "/clear_sound.wav");
            utils.deleteFile(private_path + "/ok_sound.wav");
            final boolean isOk = Utils.setProperty("sys.xgd.needUpdateAudioFile", "true");


            LogUtils.debug("setProperty:{}", isOk);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Maps the service's install status to this API's codes: 1 becomes 0, and -1 through -11
     * become -20101 through -20111 in order, e.g. -7 gives -20107. Any other value, including 0,
     * becomes -1.
     */
    private int installResultConvert(final int installResult) {
        LogUtils.debug("installResultConvert installResult = {}", installResult);

        int result = -1;
        switch (installResult) {
            // 成功
            case SYSTEM_INSTALL_SUCCESS:
                result = 0;
                break;
            // 是否已经存在
            case SYSTEM_INSTALL_ALREADY_EXISTS:
                result = -20101;
                break;
            // 无效的apk文件
            case SYSTEM_INSTALL_INVALID_APK:
                result = -20102;
                break;
            // 无效的uri
            case SYSTEM_INSTALL_INVALID_URI:
                result = -20103;
                break;
            // 磁盘空间不够
            case SYSTEM_INSTALL_INSUFFICIENT_STORAGE:
                result = -20104;
                break;
            // 重复的包
            case SYSTEM_INSTALL_DUPLICATE_PACKAGE:
                result = -20105;
                break;
            // 没有这种用户
            case SYSTEM_INSTALL_NO_SHARED_USER:
                result = -20106;
                break;
            // 升级失败
            case SYSTEM_INSTALL_UPDATE_INCOMPATIBLE:
                result = -20107;
                break;
            // 共享用户不兼容
            case SYSTEM_INSTALL_SHARED_USER_INCOMPATIBLE:
                result = -20108;
                break;
            // 缺少共享库
            case SYSTEM_INSTALL_MISSING_SHARED_LIBRARY:
                result = -20109;
                break;
            // 替换需要删除
            case SYSTEM_INSTALL_REPLACE_COULDNT_DELETE:
                result = -20110;
                break;
            // dexopt
            case SYSTEM_INSTALL_DEXOPT:
                result = -20111;
                break;
            default:
                break;
        }
        LogUtils.debug("installResultConvert result = {}", result);
        return result;
    }

    /**
     * 1 becomes 0, and -1 through -5 become -20201 through -20205, e.g. -3 gives -20203. Any other
     * value becomes -1.
     */
    private int uninstallResultConvert(final int uninstallResult) {
        LogUtils.debug("uninstallResultConvert uninstallResult = {}", uninstallResult);

        int result = -1;
        switch (uninstallResult) {
            // 成功
            case SYSTEM_UNINSTALL_SUCCESS:
                result = 0;
                break;
            // 卸载过程中出现未知错误
            case SYSTEM_UNINSTALL_INTERNAL_ERROR:
                result = -20201;
                break;
            // 卸载过程中出现设备策略管理错误
            case SYSTEM_UNINSTALL_DEVICE_POLICY_MANAGER:
                result = -20202;
                break;
            // 用户被限制，该用户不能卸载程序
            case SYSTEM_UNINSTALL_USER_RESTRICTED:
                result = -20203;
                break;
            // 程序被卸载，软件包所有者阻止卸载该软件包
            case SYSTEM_UNINSTALL_OWNER_BLOCKED:
                result = -20204;
                break;
            // 卸载过程被打断
            case SYSTEM_UNINSTALL_ABORTED:
                result = -20205;
                break;
            default:
                break;
        }
        LogUtils.debug("uninstallResultConvert result = {}", result);
        return result;
    }

    /**
     * 0 means success. -1 and -2 both become -2, the code callers also return for an empty path.
     * -3 becomes -20301 and -5 becomes -20302. There is no case for -4, so it, like any other
     * value, becomes -1.
     */
    private int updateTmsResultConvert(final int updateTmsResult) {
        LogUtils.debug("updateTmsResultConvert updateTmsResult = {}", updateTmsResult);

        int result = -1;
        switch (updateTmsResult) {
            // 成功
            case SYSTEM_UPDATETMS_SUCCESS:
                result = 0;
                break;
            // 文件路径为空
            case SYSTEM_UPDATETMS_PATH_NULL:
                result = -2;
                break;
            // 文件为空或文件不存在
            case SYSTEM_UPDATETMS_FILE_NOT_EXIST:
                result = -2;
                break;
            // TMS文件不匹配
            case SYSTEM_UPDATETMS_NO_MATCH:
                result = -20301;
                break;
            // 更新失败
            case SYSTEM_UPDATETMS_UPDATE_FAILED:
                result = -20302;
                break;
            default:
                break;
        }
        LogUtils.debug("updateTmsResultConvert result = {}", result);
        return result;
    }

    /**
     * get cmd base
     *
     * @return the cmd base
     */
    private int getCMDBASE() {
        // A positive ro.xgd.pss.basecmd overrides everything. Otherwise the model comes from
        // ro.xgd.type, then ro.product.model, then "". Only "N5s" is compared ignoring case; every
        // other name must match exactly, so "n86" returns 0. Unknown models also give 0.
        int base = Utils.getPropertyInt("ro.xgd.pss.basecmd");
        if (base > 0) {
            return base;
        } else {
            String model = Utils.getProperty("ro.xgd.type", Utils.getProperty("ro.product.model", ""));

            // "N6" lands here with 30000000, while "N6S" is grouped with N82 further down and gets
            // 80000000.
            if ("N5s".equalsIgnoreCase(model) || "N6".equals(model)) {
                return CMD_N5S_BASE;

            } else if ("N5".equals(model)) {
                return CMD_N5_BASE;

            } else if ("N86".equals(model)) {
                // CMD_BASE holds the same value as CMD_N86_BASE, 50000000, so this matches what
                // shutDownDevice picks for N86 directly.
                return CMD_BASE;

            } else if ("N3".equals(model)) {
                return CMD_N3_BASE;

            } else if ("F900".equals(model)) {
                return 40000000;

            } else if ("N5PRO".equals(model)) {
                return CMD_N5P_BASE;
            } else if ("UN20".equals(model)) {
                return CMD_UN20_BASE;
            } else if ("N82".equals(model) || "N6S".equals(model)) {
                return CMD_N82_BASE;
            }
            return 0;
        }

    }
    /**
     * Calls Ddi.ddi_general_interface with function id 0x15 and one input byte: 0x31 to enable,
     * 0x30 to disable. input_data has room for four bytes, but the length passed is 1. The output
     * buffers are not read afterwards. Returns 0 only when the call returns 0, otherwise -1.
     * Unlike setBeepMode there is no try block, so anything the Ddi call throws reaches the
     * caller.
     */
    @Override
    public int enableFiscalUsb(boolean en) {
        int ret =-1;
        int fun_id = 0x15;
        int input_data_len =1;
        byte [] input_data = new byte[4];
        int[] input_result = new int[1];
        byte[] output_data = new byte[128];
        int[] output_data_len= new int[1];
        // The starting value 1 is always replaced by one of the two branches below before it is
        // used.
        int command =1;
        if(!en){
            command = 0x30;//不使能
            input_data[0] = (byte) command;
        }else {
            command = 0x31;//使能
            input_data[0] = (byte) command;
        }

       ret = Ddi.ddi_general_interface(fun_id,input_data_len,input_data,
               input_result,output_data
                , output_data_len);
        LogUtils.debug("enableTaxUsb ddi_general_interface return:{}",ret);
        if(ret != 0){
            return -1;
        }
        return 0;
    }

}
