/*
 * Two integer constants, 0 and 1, naming text encodings.
 */
package com.synerio.nfcusermessage;

public class TextNdefEnCode {
    /// UTF_8
    public static final int utf_8 = 0;
    /// UTF_16
    public static final int utf_16 = 1;
}
