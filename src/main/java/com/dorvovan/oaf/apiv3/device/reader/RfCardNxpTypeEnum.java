package com.dorvovan.oaf.apiv3.device.reader;

/**
 * NXP classification of a contactless card.
 */
public enum RfCardNxpTypeEnum {
    /**
     * This TYPE_A_CPU is a different constant from RfCardTypeEnum.TYPE_A_CPU. Values of the two
     * enums do not compare equal.
     */
    MifareUltralight,
    MifareMini,
    MifareClassic1K,
    MifareClassic4K,
    MifarePlus,
    Desfire,
    PaymentCard,
    TYPE_A_CPU
}
