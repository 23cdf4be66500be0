/*
 * Process-wide entry point that runs one key download at a time and reports its end through a
 * listener. startLoadKey validates input, sets the busy flag and hands the work to DownloadCom.
 * The outcome arrives later through finish, which clears the flag and then calls the stored
 * listener.
 */
package com.dorvovan.downloadkey.downloadflow;

import android.content.Context;

import com.dorvovan.common.LogUtils;

public class DownloadFlow {

    private boolean bisStartDownload = false;
    private static DownloadFlowProcessListener listener = null;
    private DownloadCom downloadCom;

    /**
     * The instance is created when getInstance first loads this holder class.
     */
    private static class SingletonFactory {
        public static DownloadFlow downloadFlow = new DownloadFlow();
    }

    private DownloadFlow() {

    }

    public static DownloadFlow getInstance() {
        return SingletonFactory.downloadFlow;
    }

    private boolean checkParameter(DownloadFEntity params) {
        if (null == params) {
            return false;
        } else {
            if (params.getTmkIndex() < 0 || params.getTmkIndex() > 99)
                return false;
        }

        return true;
    }

    /**
     * Returning 0 means the download was started, not that it succeeded. A second call while one
     * is running gets Err_Other.
     */
    public int startLoadKey(Context context, DownloadFEntity params, DownloadFlowProcessListener onProcessListener) {
        if(!checkParameter(params) || onProcessListener == null || context == null) {
            return DownloadResult.Err_Parameter;
        }

        if(bisStartDownload){
            LogUtils.debug("downloadkey running, return");
            return DownloadResult.Err_Other;
        }
        setDebugLog(false);
        bisStartDownload = true;
        listener = onProcessListener;
        downloadCom = DownloadCom.getInstance();
        downloadCom.startDownLoadKey(context, params);

        return 0;
    }

    /**
     * Before any start there is no listener and nothing happens; without a DownloadCom the cancel
     * result is reported directly.
     */
    public void cancelLoadKey() {
        if (null == listener) {
            return;
        }

        if (null != downloadCom) {
            downloadCom.cancel();
        } else {
            finish(DownloadResult.Err_Cancel, null);
        }
    }

    protected void finish(int ret, DownloadFlowResultEntity entity) {
        bisStartDownload = false;
        listener.onFinish(ret, entity);
    }

    private void setDebugLog(boolean enable) {
        LogUtils.setDebugEnable(enable);
    }

    public String getCurrentVersion() {
        return "1.0.1";
    }
}
