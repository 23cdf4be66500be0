package com.dorvovan.oaf.apiv3.device;

/**
 * How the card data handed to P2PE encryption was entered.
 */
public enum P2PECardEntryModeEnum {
    /**
     * Manual entry is the only mode defined.
     */
    MODE_MANUAL
}
