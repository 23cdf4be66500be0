/*
 * Holds hand-keyed card data as four strings filled through separate setters; nothing here checks
 * or formats a value, so each is kept exactly as passed.
 */
package com.dorvovan.oaf.apiv3.device.reader;

/**
 * Card data keyed in by hand (P2PE manual entry).
 */
public class ManualInputInfoEntity {
    private String cardNo;
    private String maskCardNo;
    private String expiredDate;
    private String cvv;

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setMaskCardNo(String maskCardNo) {
        this.maskCardNo = maskCardNo;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }
}
