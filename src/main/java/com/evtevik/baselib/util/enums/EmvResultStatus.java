/*
 * Outcomes and intermediate steps an EMV card flow reports: app selection, PIN pad events,
 * online/offline results, reversals and errors.
 */
package com.evtevik.baselib.util.enums;

public enum EmvResultStatus {
    SELECT_APP,
    READ_CARD,
    PIN_PAD_CANCEL,
    PIN_PAD_CONFIRM,
    PIN_PAD_ERROR,
    READ_CARD_NO_APP,
    READ_CARD_RETRY,
    PIN_MISMATCH,
    CLICK_CONFIRM,
    SUCCESS,
    BATCH_UPLOAD,
    SUCCESS_ONLINE,
    FAIL,
    FAIL_ONLINE,
    REVERSAL_PROCESS,
    REVERSAL_FAIL,
    REVERSAL_SUCCESS,
    REVERSAL_SECONDARY,
    ERROR,
    NETWORK_ERROR,
    TRY_AGAIN,
    SECONDARY,
    ON_NEXT_SCREEN,
    OFFLINE_APPROVE,
    OFFLINE_DECLINE,
    CONFIRM_CODE_VERIFY
}
