/*
 * Whether EMV PIN verification happens online or offline.
 */
package com.evtevik.baselib.util.enums;

public enum EmvPinMode {
    ONLINE,
    OFFLINE;
}
