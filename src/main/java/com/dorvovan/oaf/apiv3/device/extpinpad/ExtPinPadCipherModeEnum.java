package com.dorvovan.oaf.apiv3.device.extpinpad;

/**
 * Block chaining mode on the external pinpad.
 */
public enum ExtPinPadCipherModeEnum {
    ECB,
    /**
     * CBC uses the iv argument. ECB encrypts each block on its own.
     */
    CBC
}
