/*
 * Possible outcomes of an amount limit check, each carrying its own message text.
 */
package com.evtevik.paylibs.utils.enums;

public enum InvalidAmount {

    EXCEEDED("Amount limit exceeded"),
    BELOW("BELOW ALLOWABLE INST. AMOUNT"),
    OKAY("");

    public final String msg;

    InvalidAmount(String msg) {
        this.msg = msg;
    }

}
