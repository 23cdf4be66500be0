package com.dorvovan.oaf.apiv3.device.scanner;

/**
 * Barcode symbologies; the ordinal is the decoder's symbology number and the value the service's switch key.
 */
public enum SymbolEnum {
    /**
     * Do not reorder. Each ordinal is the decoder's symbology number, so inserting a constant
     * shifts every later number.
     */
    EAN8,
    UPCE0,
    UPCE1,
    UPCA,
    EAN13,
    COMPOSITE,
    RSS,
    CODABAR,
    CODE39,
    CODE93,
    CODE128,
    PDF417,
    QR,
    DATAMATRIX;

    /**
     * The value is the constant's name, so renaming a constant changes the key the service sees.
     */
    public String getValue() {
        return name();
    }
}
