/*
 * Card schemes, each paired with a display string that can differ from the constant name, e.g.
 * MASTERCARD holds "MASTER".
 */
package com.evtevik.paylibs.utils.enums;

public enum CardScheme {

    VISA("VISA"),
    MASTERCARD("MASTER"),
    UPI("UnionPay"),
    JCB("JCB"),
    AE("AmericanExpress"),
    MPU("MPU"),
    RUPAY("RuPay"),
    PURE("Pure"),
    MPU_CTLS("MPU Ctls");

    public final String name;

    CardScheme(String name) {
        this.name = name;
    }

}
