/*
 * Carries the card type, zone, mode and new password bytes; getPwd returns the stored array
 * itself, so a caller that changes it changes the entity.
 */
package com.dorvovan.oaf.apiv3.card.memory;

import com.dorvovan.oaf.apiv3.device.reader.CardTypeEnum;

/**
 * Changing a memory card's password.
 */
public class UpdateECEntity {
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
