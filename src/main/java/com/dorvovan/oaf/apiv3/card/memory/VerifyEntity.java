/*
 * Carries the card type, zone, mode and password to check; getPwd returns the stored array itself,
 * so clearing that array clears the entity's password too.
 */
package com.dorvovan.oaf.apiv3.card.memory;

import com.dorvovan.oaf.apiv3.device.reader.CardTypeEnum;

/**
 * Password verification on a memory card.
 */
public class VerifyEntity {
    private CardTypeEnum cardType;
    private int zone;
    private int mode;
    private byte[] pwd;

    public CardTypeEnum getCardType() {
        return cardType;
    }

    public int getZone() {
        return zone;
    }

    public int getMode() {
        return mode;
    }

    public byte[] getPwd() {
        return pwd;
    }
}
