package com.dorvovan.oaf.apiv3.device.pinpad;

/**
 * DES block chaining mode.
 */
public enum DesAlgorithmModeEnum {
    /**
     * ECB encrypts each 8-byte block separately and uses no IV.
     */
    ECB
}
