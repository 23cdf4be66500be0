package com.dorvovan.oaf.apiv3.emv;

/**
 * RuPay transaction type; the value goes to the kernel.
 */
public enum RupayTransType {
    /**
     * Each constant carries its own kernel byte, so the ordinal is not what gets sent.
     */
    ;

    private final byte tranType;

    RupayTransType(byte tranType) {
        this.tranType = tranType;
    }

    public byte getTranType() {
        return tranType;
    }
}
