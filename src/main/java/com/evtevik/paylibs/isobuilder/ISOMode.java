/*
 * Lists four choices for whether a message carries a header, a TPDU, both or neither.
 */
package com.evtevik.paylibs.isobuilder;

public enum ISOMode {
    NO_HEADER_NO_TPDU,
    ONLY_HEADER,
    BOTH_HEADER_TPDU,
    ONLY_TPDU
}
