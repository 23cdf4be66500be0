/*
 * Holds the system information of one tag: flags, UID, DSFID, AFI, block geometry and IC
 * reference. Only setters are shown, and setCardUid stores the given array reference.
 */
package com.dorvovan.oaf.apiv3.card.rf15693;

/**
 * System information of an ISO 15693 tag.
 */
public class Rf15693CardEntity {
    private byte infoFlag;
    private byte[] cardUid;
    private byte dsfid;
    private byte afi;
    /**
     * totalBlockNum and singleBlockSize together give the user memory size; for example, 28 blocks
     * of 4 bytes make 112 bytes.
     */
    private int totalBlockNum;
    private int singleBlockSize;
    private byte icReference;

    public void setInfoFlag(byte infoFlag) {
        this.infoFlag = infoFlag;
    }

    public void setCardUid(byte[] cardUid) {
        this.cardUid = cardUid;
    }

    public void setDsfid(byte dsfid) {
        this.dsfid = dsfid;
    }

    public void setAfi(byte afi) {
        this.afi = afi;
    }

    public void setTotalBlockNum(int totalBlockNum) {
        this.totalBlockNum = totalBlockNum;
    }

    public void setSingleBlockSize(int singleBlockSize) {
        this.singleBlockSize = singleBlockSize;
    }

    public void setIcReference(byte icReference) {
        this.icReference = icReference;
    }
}
