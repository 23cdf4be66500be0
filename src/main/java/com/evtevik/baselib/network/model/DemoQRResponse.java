/*
 * Holds the reply to the generate call: the QR text, its expiry as a string, and the reference
 * number. The reference number is the same field that DemoQRStatusRequest and DemoQRReturnRequest
 * send back.
 */
package com.evtevik.baselib.network.model;

public class DemoQRResponse {

    private String referenceNumber;
    private String qrString;
    /**
     * The expiry is kept as received text; no parsing or unit conversion is applied here.
     */
    private String expiresIn;

    public DemoQRResponse(String referenceNumber, String qrString, String expiresIn) {
        this.referenceNumber = referenceNumber;
        this.qrString = qrString;
        this.expiresIn = expiresIn;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public void setQrString(String qrString) {
        this.qrString = qrString;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getQrString() {
        return qrString;
    }

    public String getExpiresIn() {
        return expiresIn;
    }
}
