package com.evtevik.paylibs.isobuilder;

import com.evtevik.paylibs.utils.iso_utils.FieldConfig;

/**
 * Data-type column values of the FieldConfig tables, named for the decoder's switches. The values
 * are the FieldConfig SDK_8583_DATA_* constants, so a table row and these names always agree.
 */
public class DataType {
    /** Packed BCD, two digits per byte. */
    public static final int BCD = FieldConfig.SDK_8583_DATA_BCD;
    /** Raw bytes, carried as a hex string. */
    public static final int BINARY = FieldConfig.SDK_8583_DATA_BIT;
    /** Plain text, one byte per character. */
    public static final int ALPHABET = FieldConfig.SDK_8583_DATA_ASC;
}
