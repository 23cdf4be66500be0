package com.dorvovan.oaf.apiv3.emv;

/**
 * payWave terminal verification results.
 */
public class PayWaveResultEntity {
    /**
     * Public fields, so any holder can replace the arrays or change them in place.
     */
    public byte[] tvr;
    public byte[] tsi;
}
