/*
 * Wraps the system app manager's callback-based install and uninstall into blocking calls that
 * return true only on result code 0. Each call gets the manager from SystemServiceHelper,
 * registers an observer whose callback stores the code and counts down a latch, and then waits on
 * the latch. A missing manager, an exception or a timeout all give false.
 */
package com.dorvovan.oaf.apiv3;

import android.content.Context;

import com.dorvovan.common.LogUtils;
import com.synerio.smartpos.manager.app.IAppDeleteObserver;
import com.synerio.smartpos.manager.app.IAppInstallObserver;
import com.synerio.smartpos.manager.app.IAppManager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Silent (no user prompt) install and uninstall through the system service; each call blocks
 * until the service reports the result.
 */
class AppOpHideMgr {

    /**
     * Upper bound on each wait. When it runs out, the call returns with the result still at -1,
     * which gives false.
     */
    private static final long TIMEOUT_MINUTES = 5;

    private AppOpHideMgr() {
    }

    static boolean installHideApp(Context context, String apkPath) {
        // A one-element array lets the anonymous observer write the code; -1 stands until the
        // callback arrives.
        final int[] result = {-1};
        final CountDownLatch latch = new CountDownLatch(1);
        try {
            IAppManager appManager = SystemServiceHelper.getInstance().getAppManager();
            if (appManager == null) {
                return false;
            }
            appManager.installApp(apkPath, new IAppInstallObserver.Stub() {
                @Override
                public void onInstallFinished(String packageName, int resultCode, String reserve) {
                    LogUtils.debug("installHideApp {} result:{}", packageName, resultCode);
                    result[0] = resultCode;
                    latch.countDown();
                }
            }, context.getPackageName());
            // The boolean from await is ignored, so a timeout shows only as result[0] still being
            // -1. A code written before countDown is visible here once await returns, because of
            // the latch's memory ordering.
            latch.await(TIMEOUT_MINUTES, TimeUnit.MINUTES);
        } catch (Exception e) {
            LogUtils.error("installHideApp error:{}", e.getMessage());
            return false;
        }
        // Only 0 counts as success; any other code the service reports gives false.
        return result[0] == 0;
    }

    static boolean unInstallHideApp(Context context, String packageName) {
        final int[] result = {-1};
        final CountDownLatch latch = new CountDownLatch(1);
        try {
            IAppManager appManager = SystemServiceHelper.getInstance().getAppManager();
            if (appManager == null) {
                return false;
            }
            appManager.uninstallApp(packageName, new IAppDeleteObserver.Stub() {
                @Override
                public void onDeleteFinished(String packageName, int resultCode, String reserve) {
                    LogUtils.debug("unInstallHideApp {} result:{}", packageName, resultCode);
                    result[0] = resultCode;
                    latch.countDown();
                }
            });
            latch.await(TIMEOUT_MINUTES, TimeUnit.MINUTES);
        } catch (Exception e) {
            LogUtils.error("unInstallHideApp error:{}", e.getMessage());
            return false;
        }
        return result[0] == 0;
    }
}
