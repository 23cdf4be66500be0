/*
 * Keeps one binding to a system service and hands out its sub-manager binders and general command
 * calls. init binds with the application context. The connection callbacks set or clear the
 * service reference under mServiceSync and wake every thread waiting on it, and a disconnect
 * schedules a rebind on the main thread. The getters block on that lock until a reference exists,
 * so init must run before them, or they wait with no bind in progress. Command numbers are offsets
 * from a per-device base read from system properties when the class loads.
 */
package com.dorvovan.oaf.apiv3;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.dorvovan.common.LogUtils;
import com.synerio.smartpos.manager.ICloudService;
import com.synerio.smartpos.manager.IGeneralCallback;
import com.synerio.smartpos.manager.app.IAppManager;
import com.synerio.smartpos.manager.system.INetwork;
import com.synerio.smartpos.manager.system.ISystemManager;
import com.synerio.smartpos.manager.system.ISystemUIOperate;

public class SystemServiceHelper {
    public static final int INVALID_PARAM = -1;
    public static final int RETURN_FAIL = -2;
    public static final int RETURN_NOT_PERMIS = -13;
    public static final int RETURN_SUCC = 0;
    private static final int APP_MANAGER = 1;
    /**
     * Declared before the command constants so that it is already set when their initializers run,
     * because static fields initialize in textual order.
     */
    private static final int CMD_BASE = getCMDBASE();
    /**
     * Example: with a base of 30000000 this is (30000000 + 220316) * 10 + 1 = 302203161, and
     * CMD_SLEEPORWAKEUP below is 30200431; with a base of 0 they are 2203161 and 200431.
     */
    public static final int CMD_RECHARGE_CAP = (CMD_BASE + 220316) * 10 + 1;
    public static final int CMD_SLEEPORWAKEUP = 200431 + CMD_BASE;
    private static SystemServiceHelper sInstance = null;
    private static final int SYSTEMNETWORK_OPRERATE = 8;
    private static final int SYSTEMUI_OPRERATE = 5;
    private static final int SYSTEM_MANAGER = 2;
    /**
     * Serves as both lock and wait condition for mICloudService; both callbacks and all waiters
     * synchronize on it.
     */
    private final Object mServiceSync = new Object();
    private Context mContext;
    private ICloudService mICloudService;
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.info("system service onServiceConnected : {}", name);
            // The reference is set and notifyAll is called under the same lock, so a waiter that
            // saw null cannot miss this wakeup.
            synchronized (SystemServiceHelper.this.mServiceSync) {
                SystemServiceHelper.this.mICloudService = ICloudService.Stub.asInterface(service);
                SystemServiceHelper.this.mServiceSync.notifyAll();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.info("onServiceDisconnected -> {}", name);
            // Clearing the reference and notifying wakes the waiters so they recheck: getManager
            // goes back to waiting, while getICloudService returns whatever it then reads.
            synchronized (SystemServiceHelper.this.mServiceSync) {
                SystemServiceHelper.this.mICloudService = null;
                SystemServiceHelper.this.mServiceSync.notifyAll();
            }
            LogUtils.info("re-bind system service");
            // The rebind is delayed 5000 ms and posted to the main looper. A rejected bind throws
            // from doBindService and is only printed here, so this path schedules no further
            // retry.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        SystemServiceHelper.this.doBindService();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 5000L);
        }
    };

    public static SystemServiceHelper getInstance() {
        SystemServiceHelper instance;
        // The single instance is created lazily under the class lock, so concurrent first calls
        // share the same object.
        synchronized (SystemServiceHelper.class) {
            if (sInstance == null) {
                sInstance = new SystemServiceHelper();
            }
            instance = sInstance;
        }
        return instance;
    }

    private SystemServiceHelper() {
    }

    public void init(Context context) {
        if (context == null) {
            LogUtils.debug("SystemServiceHelper init, context == null, return");
            return;
        }
        // Only the application context is kept, so the long-lived singleton and its binding do not
        // depend on the caller's component.
        this.mContext = context.getApplicationContext();
        if (this.mContext == null) {
            return;
        }
        try {
            doBindService();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doBindService() {
        LogUtils.debug("start bind system service");
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.synerio.possystemservice", "com.synerio.smartpos.systemservice.SystemInterfaceService"));
        // Flag 1 is Context.BIND_AUTO_CREATE, which starts the service if needed. A true result
        // only means the request was accepted; the reference arrives later through
        // onServiceConnected.
        if (this.mContext.bindService(intent, this.mConnection, 1)) {
            return;
        }
        LogUtils.error("bind system service fail");
        // Both init and the rebind runnable catch this exception and only print its stack trace.
        throw new RuntimeException("bind system service fail");
    }

    public ICloudService getICloudService() {
        synchronized (this.mServiceSync) {
            // This waits at most once rather than in a loop, so the value read after the lock is
            // released can still be null after an interrupt or a disconnect wakeup.
            if (this.mICloudService == null) {
                try {
                    this.mServiceSync.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        return this.mICloudService;
    }

    public ISystemManager getSystemManager() {
        try {
            // Type codes 2, 1, 5 and 8 select the sub-manager in these getters. asInterface wraps
            // the returned binder in a typed proxy, and a RemoteException yields null.
            return ISystemManager.Stub.asInterface(getManager(SYSTEM_MANAGER));
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public IAppManager getAppManager() {
        try {
            return IAppManager.Stub.asInterface(getManager(APP_MANAGER));
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public ISystemUIOperate getSystemUIManager() {
        try {
            return ISystemUIOperate.Stub.asInterface(getManager(SYSTEMUI_OPRERATE));
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public INetwork getNetworkManager() {
        try {
            return INetwork.Stub.asInterface(getManager(SYSTEMNETWORK_OPRERATE));
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The output and error buffers are passed to the service in swapped order compared with this
     * method's parameters. Returns -1 on RemoteException. Waits for the service connection as
     * getICloudService does.
     */
    public int executeGeneralMethod(int cmd, byte[] input, byte[] output, byte[] error) {
        int ret = -1;
        try {
            ret = getICloudService().generalMethod(cmd, input, error, output);
            LogUtils.debug("generalMethod ret:{}", ret);
            return ret;
        } catch (RemoteException e) {
            e.printStackTrace();
            return ret;
        }
    }

    public int executeGeneralMethodWithCallback(int cmd, byte[] input, byte[] output, byte[] error, IGeneralCallback iCallBack) {
        int ret = -1;
        try {
            // The buffers are swapped the same way as in executeGeneralMethod, and iCallBack is
            // passed to the service unchanged; ret stays -1 if the call throws RemoteException.
            ret = getICloudService().generalMethodWithCallback(cmd, input, error, output, iCallBack);
            LogUtils.debug("generalMethodWithCallback ret:{}", ret);
            return ret;
        } catch (RemoteException e) {
            e.printStackTrace();
            return ret;
        }
    }

    public static int getCMDBASE() {
        // A positive override property wins outright; zero or a negative value falls through to
        // matching the model string.
        int basecmd = Utils.getPropertyInt("ro.xgd.pss.basecmd");
        if (basecmd > 0) {
            return basecmd;
        }
        // The device type property is read with the product model as its fallback value; an
        // unknown or empty model gives a base of 0.
        String machineType = Utils.getProperty("ro.xgd.type", Utils.getProperty("ro.product.model", ""));
        // Only this first comparison ignores case; the other model names must match exactly.
        if ("N5s".equalsIgnoreCase(machineType) || "N6".equals(machineType)) {
            return 30000000;
        }
        if ("N5".equals(machineType)) {
            return 10000000;
        }
        if ("N86".equals(machineType)) {
            return 50000000;
        }
        if ("N3".equals(machineType)) {
            return 20000000;
        }
        if ("F900".equals(machineType)) {
            return 40000000;
        }
        if ("N5PRO".equals(machineType)) {
            return 60000000;
        }
        if ("UN20".equals(machineType)) {
            return 70000000;
        }
        if ("N82".equals(machineType) || "N6S".equals(machineType)) {
            return 80000000;
        }
        return 0;
    }

    /**
     * Waits until the service is connected, waiting again after a disconnect or spurious wakeup.
     * Returns null if the waiting thread is interrupted.
     */
    private IBinder getManager(int type) throws RemoteException {
        ICloudService service;
        synchronized (this.mServiceSync) {
            while (this.mICloudService == null) {
                try {
                    this.mServiceSync.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Restores the interrupt flag that wait cleared, so callers further up can
                    // still see it.
                    Thread.currentThread().interrupt();
                    return null;
                }
            }
            // The reference is copied inside the lock and the binder call is made outside it, so a
            // slow remote call does not block the connection callbacks or other waiters.
            service = this.mICloudService;
        }
        return service.getManager(type);
    }
}
