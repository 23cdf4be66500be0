/*
 * Two single-byte RuPay switches, read-only here, each defaulting to 0.
 */
package com.dorvovan.oaf.apiv3.emv;

/**
 * RuPay kernel switches.
 */
public class RupayParameterEntity {
    private byte cardUnlockFlag;
    private byte forCertification;

    public byte getCardUnlockFlag() {
        return cardUnlockFlag;
    }

    public byte getForCertification() {
        return forCertification;
    }
}
