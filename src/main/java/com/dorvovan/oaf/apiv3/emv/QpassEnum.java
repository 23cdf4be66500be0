package com.dorvovan.oaf.apiv3.emv;

/**
 * Contactless schemes allowed for quick pass (EMV v1).
 */
public enum QpassEnum {
    /**
     * These are the element values of EmvTransDataEntity's qpassSupport array.
     */
    QPBOC,
    PAYWAVE,
    PAYPASS,
    AMEX,
    JCB,
    DISCOVER
}
