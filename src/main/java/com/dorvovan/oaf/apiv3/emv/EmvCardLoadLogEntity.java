/*
 * Fields are public and also have getters, except atc, which is read through the field only.
 */
package com.dorvovan.oaf.apiv3.emv;

/**
 * One load record of the card's electronic cash log (hex strings; merName raw).
 */
public class EmvCardLoadLogEntity {
    public String p1;
    public String p2;
    /**
     * Balances before and after the load as hex strings; the amount loaded is their difference
     * once both are converted.
     */
    public String before;
    public String after;
    public String transDate;
    public String transTime;
    public String cntCode;
    public byte[] merName;
    public String atc;

    public String getP1() {
        return p1;
    }

    public String getP2() {
        return p2;
    }

    public String getBefore() {
        return before;
    }

    public String getAfter() {
        return after;
    }

    public String getTransDate() {
        return transDate;
    }

    public String getTransTime() {
        return transTime;
    }

    public String getCntCode() {
        return cntCode;
    }

    public byte[] getMerName() {
        return merName;
    }
}
