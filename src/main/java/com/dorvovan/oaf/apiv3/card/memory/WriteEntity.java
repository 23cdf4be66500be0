/*
 * Carries the card type, zone, start address, the data and a separate writeLen. Nothing here ties
 * writeLen to writeData.length, and getWriteData returns the stored array itself.
 */
package com.dorvovan.oaf.apiv3.card.memory;

import com.dorvovan.oaf.apiv3.device.reader.CardTypeEnum;

/**
 * What to write to a memory card.
 */
public class WriteEntity {
    private CardTypeEnum cardType;
    private int zone;
    private int address;
    private byte[] writeData;
    private int writeLen;

    public CardTypeEnum getCardType() {
        return cardType;
    }

    public int getZone() {
        return zone;
    }

    public int getAddress() {
        return address;
    }

    public byte[] getWriteData() {
        return writeData;
    }

    public int getWriteLen() {
        return writeLen;
    }
}
