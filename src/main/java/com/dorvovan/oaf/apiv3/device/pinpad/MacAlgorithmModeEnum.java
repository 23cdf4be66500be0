/*
 * Five plain constants that carry no code value of their own.
 */
package com.dorvovan.oaf.apiv3.device.pinpad;

/**
 * MAC algorithm.
 */
public enum MacAlgorithmModeEnum {
    X919,
    ECB,
    CBC,
    MAC9606,
    AES_CMAC
}
