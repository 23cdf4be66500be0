package com.dorvovan.oaf.apiv3.emv;

/**
 * Where getTlv reads a tag: the kernel's data or the card.
 */
public enum EmvDataSourceEnum {
    /**
     * Passed to getTlv of both handlers to choose where the tag is read from.
     */
    FROM_KERNEL,
    FROM_CARD
}
