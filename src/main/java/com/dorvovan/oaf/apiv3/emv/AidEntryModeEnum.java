package com.dorvovan.oaf.apiv3.emv;

/**
 * Which card interfaces an AID is used on. EmvHandler2Impl stores the ordinal in the kernel's AID
 * record and reads 1 back as contact, 2 as contactless and anything else as both.
 */
public enum AidEntryModeEnum {
    /**
     * Do not reorder, because the ordinal is stored in the kernel. Ordinal 0 reads back as both,
     * like any unknown value.
     */
    AID_ENTRY_CONTACT_CONTACTLESS,
    AID_ENTRY_CONTACT,
    AID_ENTRY_CONTACTLESS
}
