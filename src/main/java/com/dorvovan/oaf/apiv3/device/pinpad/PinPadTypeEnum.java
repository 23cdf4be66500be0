package com.dorvovan.oaf.apiv3.device.pinpad;

/**
 * Which pinpad PIN entry and key storage use.
 */
public enum PinPadTypeEnum {
    /**
     * The only pinpad type, so code that switches on this enum has a single case.
     */
    INTERNAL
}
