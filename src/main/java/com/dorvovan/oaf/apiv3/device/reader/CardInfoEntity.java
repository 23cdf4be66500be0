/*
 * Holds the result of one card read: the slot and contactless card type, raw track 1 to 3 data
 * with an error code per track, and card details such as number, masked number, service code,
 * expiry date and flags. Fields are protected and set only through plain setters, with no checks
 * or conversion. Track validity is derived from the error fields alone.
 */
package com.dorvovan.oaf.apiv3.device.reader;

public class CardInfoEntity {
    protected RfCardTypeEnum rfCardType;
    protected boolean isInCardBin;
    protected boolean isAppInSredWhiteList;
    protected CardSlotTypeEnum cardExistslot;
    protected String tk1;
    /**
     * Each track's error field is null when no error is recorded, and the matching isTkNValid
     * method reads only that field.
     */
    protected TrackErrorEnum tk1ErrInfo;
    protected String tk2;
    protected TrackErrorEnum tk2ErrInfo;
    protected String tk3;
    protected TrackErrorEnum tk3ErrInfo;

    /**
     * Stored as given; nothing here derives maskCardNo from cardNo or checks that they match.
     */
    protected String cardNo;
    protected String serviceCode;
    protected String expiredDate;
    /**
     * isICC and cardExistslot are set separately; nothing here keeps them consistent.
     */
    protected boolean isICC;
    protected String maskCardNo;
    protected String csn;


    public CardSlotTypeEnum getCardExistslot() {
        return cardExistslot;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCsn() {
        return csn;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public String getMaskCardNo() {
        return maskCardNo;
    }

    public RfCardTypeEnum getRfCardType() {
        return rfCardType;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getTk1() {
        return tk1;
    }

    public TrackErrorEnum getTk1ErrInfo() {
        return tk1ErrInfo;
    }

    public String getTk2() {
        return tk2;
    }

    public TrackErrorEnum getTk2ErrInfo() {
        return tk2ErrInfo;
    }

    public String getTk3() {
        return tk3;
    }

    public TrackErrorEnum getTk3ErrInfo() {
        return tk3ErrInfo;
    }

    public boolean isAppInSredWhiteList() {
        return isAppInSredWhiteList;
    }

    public boolean isICC() {
        return isICC;
    }

    public boolean isInCardBin() {
        return isInCardBin;
    }

    /**
     * Does not look at tk1 itself: a missing track with no error still counts as valid, and any
     * non-null error makes it invalid even when track data is present.
     */
    public boolean isTk1Valid() {
        if(tk1ErrInfo == null) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Same rule as isTk1Valid, applied to tk2ErrInfo.
     */
    public boolean isTk2Valid() {
        if(tk2ErrInfo == null) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Same rule as isTk1Valid, applied to tk3ErrInfo.
     */
    public boolean isTk3Valid() {
        if(tk3ErrInfo == null) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * The boolean setters drop the is prefix of their fields; this one sets isAppInSredWhiteList.
     */
    public void setAppInSredWhiteList(boolean appInSredWhiteList) {
        isAppInSredWhiteList = appInSredWhiteList;
    }

    public void setCardExistslot(CardSlotTypeEnum cardExistslot) {
        this.cardExistslot = cardExistslot;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCsn(String csn) {
        this.csn = csn;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public void setICC(boolean ICC) {
        isICC = ICC;
    }

    public void setInCardBin(boolean inCardBin) {
        isInCardBin = inCardBin;
    }

    public void setMaskCardNo(String maskCardNo) {
        this.maskCardNo = maskCardNo;
    }

    public void setRfCardType(RfCardTypeEnum rfCardType) {
        this.rfCardType = rfCardType;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setTk1(String tk1) {
        this.tk1 = tk1;
    }

    /**
     * Passing null clears the error, so isTk1Valid returns true again.
     */
    public void setTk1ErrInfo(TrackErrorEnum tk1ErrInfo) {
        this.tk1ErrInfo = tk1ErrInfo;
    }

    public void setTk2(String tk2) {
        this.tk2 = tk2;
    }

    public void setTk2ErrInfo(TrackErrorEnum tk2ErrInfo) {
        this.tk2ErrInfo = tk2ErrInfo;
    }

    public void setTk3(String tk3) {
        this.tk3 = tk3;
    }

    public void setTk3ErrInfo(TrackErrorEnum tk3ErrInfo) {
        this.tk3ErrInfo = tk3ErrInfo;
    }
}
