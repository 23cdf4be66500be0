package com.evtevik.baselib.network.model;

/**
 * Body for the demo QR generate call. The reply (DemoQRResponse) carries the reference number
 * that the status and refund requests send back.
 */
public class DemoQRRequest {

    /**
     * The amount is sent as a string, so its formatting is left to the caller.
     */
    private String amount;
    private String merchantId;
    private String terminalId;

    /**
     * The argument order is amount, merchant id, terminal id. All three are Strings, so a swapped
     * pair still compiles.
     */
    public DemoQRRequest(String amount, String merchantId, String terminalId) {
        this.amount = amount;
        this.merchantId = merchantId;
        this.terminalId = terminalId;
    }

    public String getAmount() {
        return amount;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getTerminalId() {
        return terminalId;
    }
}
