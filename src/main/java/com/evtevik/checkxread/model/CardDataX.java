/*
 * Holds the fields parsed from one card: holder name, PAN, expiry, three tracks and service code.
 * DataHelper.fillCardData fills it from a swipe Bundle or from MPU track replies, and the fields
 * can be reached directly as well as through the getters and setters.
 */
package com.evtevik.checkxread.model;

public class CardDataX {
    /**
     * Each field stays null until parsing sets it; MAGXReadCard treats a null pan as a failed
     * read.
     */
    public String cardHolderName = null;
    public String pan = null;
    public String exp = null;
    public String track1 = null;
    public String track2 = null;
    public String track3 = null;
    public String serviceCode = null;

    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getPan() {
        return pan;
    }

    public String getExp() {
        return exp;
    }

    public String getTrack1() {
        return track1;
    }

    public String getTrack2() {
        return track2;
    }

    public String getTrack3() {
        return track3;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public void setTrack1(String track1) {
        this.track1 = track1;
    }

    public void setTrack2(String track2) {
        this.track2 = track2;
    }

    public void setTrack3(String track3) {
        this.track3 = track3;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    @Override
    public String toString() {
        // Joins every field into one line, printing "null" for any field left unset.
        return "Card number :" + pan + " expire date : "+ exp + " track1 : "+ track1 + " track2 : " + track2 + " track3 : "+ track3 + " card holder name : "+ cardHolderName +" service code: " + serviceCode;
    }
}
