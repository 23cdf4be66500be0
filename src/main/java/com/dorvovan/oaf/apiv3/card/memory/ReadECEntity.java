/*
 * Carries the card type, zone and mode of one error-counter read; each field is exposed only
 * through a getter.
 */
package com.dorvovan.oaf.apiv3.card.memory;

import com.dorvovan.oaf.apiv3.device.reader.CardTypeEnum;

/**
 * Reading a memory card's error counter.
 */
public class ReadECEntity {
    private CardTypeEnum cardType;
    private int zone;
    private int mode;

    public CardTypeEnum getCardType() {
        return cardType;
    }

    public int getZone() {
        return zone;
    }

    public int getMode() {
        return mode;
    }
}
