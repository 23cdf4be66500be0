package com.dorvovan.oaf.apiv3.device.pinpad;

/**
 * Key type a DUKPT key generates; the value is the driver's key type code.
 */
public enum DukptAESGenerateKeyTypeEnum {
    /**
     * The driver receives the value, not the ordinal: 0 for double-length TDES, 1 for
     * triple-length TDES.
     */
    DUKPT_MODE_KEY_TYPE_2TDEA(0),
    DUKPT_MODE_KEY_TYPE_3TDEA(1);

    private final int value;

    DukptAESGenerateKeyTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
