/*
 * The body of the status call, pairing the reference number from a generate reply with the
 * merchant identifier. It is a plain holder with no checks.
 */
package com.evtevik.baselib.network.model;

public class DemoQRStatusRequest {

    private String referenceNumber;
    private String merchantId;

    public DemoQRStatusRequest(String referenceNumber, String merchantId) {
        this.referenceNumber = referenceNumber;
        this.merchantId = merchantId;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getMerchantId() {
        return merchantId;
    }
}
