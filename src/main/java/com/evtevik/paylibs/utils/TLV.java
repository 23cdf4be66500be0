package com.evtevik.paylibs.utils;

/**
 * One BER-TLV element of EMV data: its value as upper-case hex and the value length in bytes.
 * The tag is the key it is filed under.
 */
public class TLV {
    /**
     * The caller passes the byte count. For well-formed data it is half the hex length, e.g. 2 for
     * "0104".
     */
    private final int length;
    private final String value;

    public TLV(int length, String value) {
        this.length = length;
        this.value = value;
    }

    /**
     * Value length in bytes, so "9F1A" with value "0104" has length 2.
     */
    public int getLength() {
        return length;
    }

    /**
     * Value as upper-case hex.
     */
    public String getValue() {
        return value;
    }
}
