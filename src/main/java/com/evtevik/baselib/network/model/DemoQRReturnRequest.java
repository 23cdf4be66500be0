/*
 * The body of the refund call, naming the original transaction by reference number. It also
 * carries the amount, an allowed day count, and the merchant and terminal identifiers, and it
 * neither checks nor converts any of them.
 */
package com.evtevik.baselib.network.model;

public class DemoQRReturnRequest {

    private String referenceNumber;
    /**
     * The amount is a string, so its format, such as decimal places or separator, is whatever the
     * caller writes.
     */
    private String amount;
    /**
     * This is a primitive int, so it can never be null; 0 is sent as a real value.
     */
    private int daysAllowed;
    private String merchantId;
    private String terminalId;

    public DemoQRReturnRequest(String referenceNumber, String amount, int daysAllowed, String merchantId, String terminalId) {
        this.referenceNumber = referenceNumber;
        this.amount = amount;
        this.daysAllowed = daysAllowed;
        this.merchantId = merchantId;
        this.terminalId = terminalId;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDaysAllowed(int daysAllowed) {
        this.daysAllowed = daysAllowed;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getAmount() {
        return amount;
    }

    public int getDaysAllowed() {
        return daysAllowed;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getTerminalId() {
        return terminalId;
    }
}
