package com.dorvovan.oaf.apiv3.device.pinpad;

/**
 * Whether the on-screen PIN keys keep their places or are shuffled.
 */
public enum PinKeyboardModeEnum {
    /**
     * With only FIXED defined, setPinKeyboardMode always sends 0 to the secure keypad.
     */
    FIXED
}
