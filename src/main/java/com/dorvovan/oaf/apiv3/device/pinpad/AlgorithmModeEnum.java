package com.dorvovan.oaf.apiv3.device.pinpad;

/**
 * Key algorithm of the pinpad's master/session keys.
 */
public enum AlgorithmModeEnum {
    DES,
    SM4,
    AES,
    /**
     * DUKPT derives a new key for each transaction instead of using stored session keys.
     */
    DUKPT
}
