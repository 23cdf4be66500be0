/*
 * States of a reversal: sending, success, failure, secondary and paused.
 */
package com.tallevo.kbz.util.enums;

public enum ReversalStatus {
    SENDING,
    ON_SUCCESS,
    ON_FAILURE,
    SECONDARY,
    PAUSE,
}
