package com.dorvovan.oaf.apiv3.device.pinpad;

/**
 * DUKPT flavour: TDES (ANSI X9.24-1) or AES (X9.24-3).
 */
public enum DukptAlgorithmModeEnum {
    /**
     * TDES DUKPT uses a ten-byte KSN, while AES DUKPT uses a twelve-byte KSN.
     */
    DES,
    AES
}
