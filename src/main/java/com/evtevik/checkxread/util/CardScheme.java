/*
 * Lists three card scheme labels: MPU, EMV and UNK.
 */
package com.evtevik.checkxread.util;

public enum CardScheme {
    MPU,
    EMV,
    UNK;
}
