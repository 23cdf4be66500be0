package com.dorvovan.oaf.apiv3.emv;

/**
 * Form factor of a contactless card.
 */
public enum EmvContactlessCardTypeEnum {
    /**
     * Returned by EmvHandler2.getEmvContactlessCardType.
     */
    CARD_TYPE_NA,
    CARD_TYPE_PHYSICALCARD,
    CARD_TYPE_MOBILE
}
