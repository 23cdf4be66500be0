/*
 * Carries the card type, zone, start address and length of one erase; each field is exposed only
 * through a getter, with no checks on range.
 */
package com.dorvovan.oaf.apiv3.card.memory;

import com.dorvovan.oaf.apiv3.device.reader.CardTypeEnum;

/**
 * What to erase on a memory card.
 */
public class EraseEntity {
    private CardTypeEnum cardType;
    private int zone;
    private int address;
    private int eraseLen;

    public CardTypeEnum getCardType() {
        return cardType;
    }

    public int getZone() {
        return zone;
    }

    public int getAddress() {
        return address;
    }

    public int getEraseLen() {
        return eraseLen;
    }
}
