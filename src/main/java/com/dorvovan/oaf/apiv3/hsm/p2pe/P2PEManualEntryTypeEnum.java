package com.dorvovan.oaf.apiv3.hsm.p2pe;

/**
 * Manually keyed field to read for P2PE.
 */
public enum P2PEManualEntryTypeEnum {
    /**
     * Only the expiry date and the CVV are keyed fields read this way.
     */
    EXPIRE_DATE,
    CVV
}
