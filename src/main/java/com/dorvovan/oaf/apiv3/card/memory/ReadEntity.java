/*
 * Carries the card type, zone, start address and byte count of one read; each field is exposed
 * only through a getter, with no range checks.
 */
package com.dorvovan.oaf.apiv3.card.memory;

import com.dorvovan.oaf.apiv3.device.reader.CardTypeEnum;

/**
 * What to read from a memory card.
 */
public class ReadEntity {
    private CardTypeEnum cardType;
    private int zone;
    private int address;
    private int readLen;

    public CardTypeEnum getCardType() {
        return cardType;
    }

    public int getZone() {
        return zone;
    }

    public int getAddress() {
        return address;
    }

    public int getReadLen() {
        return readLen;
    }
}
