package com.dorvovan.oaf.apiv3.device.reader;

/**
 * Contactless card types the RF reader tells apart.
 */
public enum RfCardTypeEnum {
    /**
     * SlotMonitorFactory hands one of these to the RF monitor as readOnlyOneCardType.
     */
    TYPE_A_CPU,
    TYPE_B_CPU,
    S50,
    S70,
    S50_PRO,
    S70_PRO,
    ULTRALIGHT,
    MEMORY_OTHER,
    FELICA,
    CARD_TYPE_B_SRT512,
    CARD_TYPE_B_CTS512
}
