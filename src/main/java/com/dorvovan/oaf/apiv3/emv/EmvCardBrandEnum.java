package com.dorvovan.oaf.apiv3.emv;

/**
 * Card brands of the contactless kernels; the ordinal is the kernel's brand number.
 */
public enum EmvCardBrandEnum {
    /**
     * The ordinal is sent to the kernel as the brand number. A new constant takes the next
     * ordinal, which must match the kernel's number for that brand.
     */
    EMV_CARD_BRAND_MASTER
}
