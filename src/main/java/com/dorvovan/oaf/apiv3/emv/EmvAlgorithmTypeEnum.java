package com.dorvovan.oaf.apiv3.emv;

/**
 * Public-key algorithm of the EMV kernel.
 */
public enum EmvAlgorithmTypeEnum {
    /**
     * RSA is the only algorithm offered. Adding a constant widens every switch over this enum.
     */
    RSA
}
