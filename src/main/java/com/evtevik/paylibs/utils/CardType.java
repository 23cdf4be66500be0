package com.evtevik.paylibs.utils;

/**
 * Card entry types as the numbers stored in PayDetail.cardType; the values match CardTypeX and
 * the vendor's card type codes (IC = 2).
 */
public enum CardType {
    IC(2);

    /**
     * This number is what gets stored, so changing it would misread PayDetail records already
     * saved with 2.
     */
    private final int value;

    CardType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
