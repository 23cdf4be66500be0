package com.dorvovan.oaf.apiv3.hsm.p2pe;

/**
 * Key scheme for P2PE; the ordinal goes to the kernel.
 */
public enum P2PEKeySchemeModeEnum {
    /**
     * DUKPT is the only scheme, so the kernel always receives 0.
     */
    DUKPT
}
