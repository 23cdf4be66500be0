/*
 * Callback that receives the outcome of a batch upload, either success or failure.
 */
package com.evtevik.paylibs.batch_upload;

public interface BatchListener {
    void onSuccessBatch();
    void onFailBatch();
}
