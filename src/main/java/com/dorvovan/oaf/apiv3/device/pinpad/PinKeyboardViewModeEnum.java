package com.dorvovan.oaf.apiv3.device.pinpad;

/**
 * Look of the PIN entry keyboard.
 */
public enum PinKeyboardViewModeEnum {
    /**
     * The ordinal goes to the secure keypad, so reordering the constants changes which look is
     * shown.
     */
    DEFAULT
}
