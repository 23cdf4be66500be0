package com.dorvovan.oaf.apiv3.emv;

/**
 * Card interface of an EMV transaction; the ordinal is the kernel's channel type.
 */
public enum EmvEntryModeEnum {
    /**
     * Do not reorder. Contact is kernel channel 0 and contactless is channel 1.
     */
    EMV_ENTRY_MODE_CONTACT,
    EMV_ENTRY_MODE_CONTACTLESS
}
