/*
 * Carries the five string values a caller supplies for a QR request: merchant, terminal, amount,
 * bill number and additional data. Each value is set at construction and can be replaced later
 * through its setter. Nothing is validated or formatted here, so callers must pass the amount
 * already in the text form the receiving side expects.
 */
package com.evtevik.baselib.network.model;

public class WaveQRRequest {

    private String merchantId;
    private String terminalId;
    private String amount;
    private String billNumber;
    private String additionalData;

    /**
     * There is no no-argument constructor, so all five values must be given, though any of them
     * may be null.
     */
    public WaveQRRequest(String merchantId, String terminalId, String amount, String billNumber, String additionalData) {
        this.merchantId = merchantId;
        this.terminalId = terminalId;
        this.amount = amount;
        this.billNumber = billNumber;
        this.additionalData = additionalData;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public void setAdditionalData(String additionalData) {
        this.additionalData = additionalData;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getAmount() {
        return amount;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public String getAdditionalData() {
        return additionalData;
    }
}
