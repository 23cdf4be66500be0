package com.dorvovan.oaf.apiv3.card.ndef;

/**
 * NFC Forum tag type emulated; the value is the tag type number.
 */
public enum NfcTagTypeEnum {
    /**
     * 2 is the NFC Forum type number, not the ordinal.
     */
    T2T(2);

    private final int value;

    NfcTagTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
