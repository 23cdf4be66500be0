/*
 * Holds a card's APDU response as hex text: the data bytes, plus the two status bytes SW1 and SW2
 * kept apart.
 */
package com.evtevik.paylibs.emv.apdu;

public class APDUResp{
    private String hexValue;
    private String sw1;
    private String sw2;

    /**
     * Leaves every field null until the setters fill it, as APDUUtils.parseAPDUResp does.
     */
    public APDUResp(){

    }

    public APDUResp(String hexValue, String sw1, String sw2) {
        this.hexValue = hexValue;
        this.sw1 = sw1;
        this.sw2 = sw2;
    }

    public void setHexValue(String hexValue) {
        this.hexValue = hexValue;
    }

    public void setSw1(String sw1) {
        this.sw1 = sw1;
    }

    public void setSw2(String sw2) {
        this.sw2 = sw2;
    }

    public String getHexValue() {
        return hexValue;
    }

    public String getSw1() {
        return sw1;
    }

    public String getSw2() {
        return sw2;
    }

    /**
     * Fields that are still unset print as null.
     */
    @Override
    public String toString() {
        return "APDUResp { hexValue: " + hexValue + ", SW1: " + sw1 + ", SW2: " + sw2 + "}";
    }
}
