/*
 * Transaction states: success, reversal, batch upload, failure, error, secondary and done.
 */
package com.tallevo.kbz.util.enums;

public enum TransactionStatus {
    ON_SUCCESS,
    ON_REVERSAL,
    ON_BATCH_UPLOAD,
    ON_FAIL,
    ON_ERROR,
    ON_SECONDARY,
    ON_DONE
}
