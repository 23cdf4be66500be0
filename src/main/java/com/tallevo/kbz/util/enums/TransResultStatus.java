/*
 * Result codes a transaction can reach, covering online and offline outcomes, reversal stages, PIN
 * mismatches, card removal, EMV errors, network errors and time-outs.
 */
package com.tallevo.kbz.util.enums;

public enum TransResultStatus {
    CLICK_CONFIRM,
    SUCCESS,
    FAIL,
    OFFLINE_SUCCESS,
    OFFLINE_FAILURE,
    SECONDARY,
    REVERSAL_PROCESS,
    REVERSAL_PREPARE,
    REVERSAL_SECONDARY,
    REVERSAL_THIRD,
    REVERSAL_FAIL,
    REVERSAL_SUCCESS,
    BEFORE_REVERSAL,
    PIN_MISMATCH,
    PIN_MISMATCH_END,
    REMOVED_CARD,
    EMV_ERROR,
    ERROR,
    RETRY_AGAIN,
    NEXT_SCREEN,
    EMPTY_PIN,
    NETWORK_ERROR,
    TIME_OUT
}
