/*
 * Deferred action that starts a batch upload and reports its outcome to the listener it is given.
 */
package com.evtevik.paylibs.batch_upload;

public interface StartBatchUpload {
    void startBatchUpload(BatchListener batchListener);
}
