/*
 * Receives a download's result code and its result entity, which may be null.
 */
package com.dorvovan.downloadkey.downloadflow;

public interface DownloadFlowProcessListener {
    void onFinish(int ret, DownloadFlowResultEntity entity);
}
