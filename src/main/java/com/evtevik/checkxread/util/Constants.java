/*
 * Holds hex strings that APDUHelper parses into APDU fields, plus error message texts. The three
 * track commands differ only in their third byte, 01 to 03. EXCEPTION_OCCUR has the same text as
 * CARD_READ_FAILURE.
 */
package com.evtevik.checkxread.util;

public class Constants {
    public static final String AUTH_COMMAND = "00A40400";
    public static final String AUTH_LC = "0A";
    public static final String AUTH_DATA_IN = "A0000004820000000000";
    public static final String AUTH_LE = "00";

    public static final String TRACK1_COMMAND = "800C0100";
    public static final String TRACK2_COMMAND = "800C0200";
    public static final String TRACK3_COMMAND = "800C0300";
    public static final String TRACK_LE = "80";

    public static final String CARD_READ_FAILURE = "CARD READ FAILURE!";
    public static final String MAG_STRIPE_FAILURE = "MAG STRIPE FAILURE!";
    public static final String FAILURE_AT_TRACKS = "FAILURE AT TRACKS!";
    public static final String EXCEPTION_OCCUR = "CARD READ FAILURE!";
}
