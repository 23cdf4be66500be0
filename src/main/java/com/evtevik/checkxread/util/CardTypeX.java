/*
 * Card entry types with numeric codes; the SunmiSDK APDU call passes IC's 2.
 */
package com.evtevik.checkxread.util;

public enum CardTypeX {
    IC(2),
    NFC(4),
    MAG(1),
    MANUAL(-1);
    public final int value;
    CardTypeX(int value){
        this.value = value;
    }
}
