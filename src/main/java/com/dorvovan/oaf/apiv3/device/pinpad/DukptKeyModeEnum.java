package com.dorvovan.oaf.apiv3.device.pinpad;

/**
 * When the DUKPT transaction counter moves.
 */
public enum DukptKeyModeEnum {
    /**
     * Each value names the message at which the counter moves.
     */
    REQUEST,
    RESPONSE
}
