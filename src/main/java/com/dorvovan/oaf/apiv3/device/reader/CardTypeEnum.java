package com.dorvovan.oaf.apiv3.device.reader;

/**
 * Memory (non-CPU) card types the memory card handler drives.
 */
public enum CardTypeEnum {
    /**
     * Each constant names a memory chip type the memory card handler drives.
     */
    AT24C01,
    AT24C02,
    AT24C04,
    AT24C08,
    AT24C16,
    AT24C32,
    AT24C64,
    AT88SC101,
    AT88SC102,
    AT88SC153,
    AT88SC1608,
    IS23SC1604,
    SLE4442,
    SLE4428
}
