package com.dorvovan.oaf.apiv3.hsm.p2pe;

/**
 * AES DUKPT key usage for P2PE.
 */
public enum P2PEDukptModeEnum {
    /**
     * Both modes are AES key usages; no other DUKPT variant is listed.
     */
    AES_USAGE_DATA_ENC_MODE,
    AES_USAGE_DATA_BOTH_MODE
}
