package com.evtevik.paylibs.isobuilder.builderx;

/**
 * ISO 8583 versions the packer can write. The first digit of every message type indicator is
 * the version digit, so a 1993 financial request is "1200".
 */
public enum ISOVersion {
    /**
     * The only constant, so "1" is the only version digit the packer can be given.
     */
    VERSION_1993("1");

    /**
     * Version digit that opens the message type indicator.
     */
    final String digit;

    ISOVersion(String digit) {
        this.digit = digit;
    }
}
