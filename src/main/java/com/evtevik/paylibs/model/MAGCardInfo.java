package com.evtevik.paylibs.model;

import java.io.Serializable;

/**
 * Track data of the card used in a trade: the tracks as read, the forms sent to the host
 * (track 2 with 'D' as separator), and what was learned from them.
 */
public class MAGCardInfo implements Serializable {
    private String track1;
    private String track2;
    private String track3;
    private String track2Cipher;
    private String track3Cipher;
    private String expireDate;
    private String countryCode;
    /**
     * Starts false, so track data counts as a swipe unless setIccCard(true) is called for chip
     * data.
     */
    private boolean iccCard;

    public void setTrack1(String track1) {
        this.track1 = track1;
    }

    /**
     * The track as read. getTrack2Cipher gives the form that goes to the host, and the two are set
     * separately.
     */
    public String getTrack2() {
        return track2;
    }

    public void setTrack2(String track2) {
        this.track2 = track2;
    }

    public void setTrack3(String track3) {
        this.track3 = track3;
    }

    public String getTrack2Cipher() {
        return track2Cipher;
    }

    public void setTrack2Cipher(String track2Cipher) {
        this.track2Cipher = track2Cipher;
    }

    public void setTrack3Cipher(String track3Cipher) {
        this.track3Cipher = track3Cipher;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Marks track data that came from a chip card rather than a swipe.
     */
    public void setIccCard(boolean iccCard) {
        this.iccCard = iccCard;
    }
}
