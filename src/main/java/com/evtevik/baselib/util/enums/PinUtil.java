/*
 * Which PIN entry step is active when changing a PIN.
 */
package com.evtevik.baselib.util.enums;

public enum PinUtil {
    OLD_PIN,
    NEW_PIN,
    CONFIRM_PIN;
}
