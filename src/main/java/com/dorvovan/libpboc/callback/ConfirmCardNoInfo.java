package com.dorvovan.libpboc.callback;

/**
 * Card number the kernel asks to confirm.
 */
public class ConfirmCardNoInfo {
    /**
     * Stays null until setCardNo is called.
     */
    private String cardNo;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
}
