package com.dorvovan.oaf.apiv3.emv;

/**
 * Contactless path the kernel took.
 */
public enum EmvModeEnum {
    /**
     * UNDEF means no path is set; EMV, MSD and LEGACY name the contactless path taken.
     */
    UNDEF,
    EMV,
    MSD,
    LEGACY
}
