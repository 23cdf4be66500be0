/*
 * Holds the demo QR refund reply as three strings. They are set once in the constructor and read
 * through getters; nothing here checks or parses the status value.
 */
package com.evtevik.baselib.network.model;

/**
 * Reply from the demo QR refund call.
 */
public class DemoQRReturnResponse {

    /**
     * Echoes the reference number the refund request sent.
     */
    private String referenceNumber;
    private String status;
    private String message;

    public DemoQRReturnResponse(String referenceNumber, String status, String message) {
        this.referenceNumber = referenceNumber;
        this.status = status;
        this.message = message;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
