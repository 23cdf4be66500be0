package com.dorvovan.oaf.apiv3.device.printer;

/**
 * Barcode symbologies; the value is the code generator's format number.
 */
public enum BarcodeFormatEnum {
    ;

    private final int value;

    BarcodeFormatEnum(int value) {
        this.value = value;
    }

    /**
     * Pass this number, not ordinal(), to the code generator.
     */
    public int getValue() {
        return value;
    }
}
