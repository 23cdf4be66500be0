/*
 * Holds a return request: a reference label, an amount, a number of allowed days, and the merchant
 * and terminal ids, set through the constructor and changeable through setters. No field carries
 * @SerializedName, so a reflection-based JSON mapper such as Gson would use the Java field names
 * as keys.
 */
package com.evtevik.baselib.network.model;

public class MMQRReturnRequest {

    private String refLabel;
    /**
     * amount is a String passed through as given, while daysAllowed is a primitive int that can
     * never be null; nothing checks its range, so 0 or negative values are kept.
     */
    private String amount;
    private int daysAllowed;
    private String merchantId;
    private String terminalId;

    /**
     * The int in third place cannot be confused with a String, but the four String parameters can
     * be swapped silently; the order is refLabel, amount, daysAllowed, merchantId, terminalId.
     */
    public MMQRReturnRequest(String refLabel, String amount, int daysAllowed, String merchantId, String terminalId) {
        this.refLabel = refLabel;
        this.amount = amount;
        this.daysAllowed = daysAllowed;
        this.merchantId = merchantId;
        this.terminalId = terminalId;
    }

    public void setRefLabel(String refLabel) {
        this.refLabel = refLabel;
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

    public String getRefLabel() {
        return refLabel;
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
