package com.dorvovan.oaf.apiv3.emv;

/**
 * Card interface the EMV v1 handler reads from.
 */
public enum EmvChannelTypeEnum {
    /**
     * Picks contact or contactless for the card log and balance calls of EmvHandler.
     */
    FROM_ICC,
    FROM_PICC
}
