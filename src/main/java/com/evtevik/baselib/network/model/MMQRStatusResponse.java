/*
 * Holds a transaction status reply and decides from it whether the payment succeeded.
 * checkResponse is the only logic; it compares transactionStatus against one exact text, and every
 * other member is a plain accessor.
 */
package com.evtevik.baselib.network.model;

public class MMQRStatusResponse {

    /**
     * The field keeps the capital "ID" spelling, so any name-based JSON mapping would use exactly
     * transactionID as the key.
     */
    private String transactionID;
    private String referenceId;
    private String transactionStatus;
    private String transactionDateTime;

    private String scannerChannel;

    public MMQRStatusResponse(String transactionID, String referenceId, String transactionStatus, String transactionDateTime,String scannerChannel) {
        this.transactionID = transactionID;
        this.referenceId = referenceId;
        this.transactionStatus = transactionStatus;
        this.transactionDateTime = transactionDateTime;
        this.scannerChannel = scannerChannel;
    }


    public String getTransactionID() {
        return transactionID;
    }

    public String getReferenceId() {
        return referenceId;
    }

    /**
     * Returns true only when transactionStatus is exactly "payment credit success". The comparison
     * is case-sensitive and does not trim, so "Payment Credit Success" or a value with a trailing
     * space gives false. A null status makes equals throw NullPointerException, which is caught so
     * the method returns false instead of propagating it.
     */
    public boolean checkResponse(){
        try {
            return getTransactionStatus().equals("payment credit success");
        } catch (NullPointerException e){
            return false;
        }
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public String getTransactionDateTime() {
        return transactionDateTime;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public void setTransactionDateTime(String transactionDateTime) {
        this.transactionDateTime = transactionDateTime;
    }

    public String getScannerChannel() {
        return scannerChannel;
    }

    public void setScannerChannel(String scannerChannel) {
        this.scannerChannel = scannerChannel;
    }
}
