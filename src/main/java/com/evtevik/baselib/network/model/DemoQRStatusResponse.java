/*
 * Holds the status call reply: the status word plus the terminal, transaction id and time, all as
 * strings. checkResponse reduces the reply to a yes or no.
 */
package com.evtevik.baselib.network.model;

public class DemoQRStatusResponse {

    /**
     * status : completed
     * terminalId :
     * transactionId :
     * transactionDateTime :
     */

    private String status;
    private String terminalId;
    private String transactionId;
    /**
     * The time is kept as received text; no date parsing happens here.
     */
    private String transactionDateTime;

    public DemoQRStatusResponse(String status, String terminalId, String transactionId, String transactionDateTime) {
        this.status = status;
        this.terminalId = terminalId;
        this.transactionId = transactionId;
        this.transactionDateTime = transactionDateTime;
    }

    /**
     * Returns true only for exactly "completed", compared case-sensitively, so "Completed" gives
     * false. A null status throws on the equals call, which is caught, so a reply with no status
     * also counts as not complete.
     */
    public boolean checkResponse(){
        try {
            return getStatus().equals("completed");
        }catch (NullPointerException e){
            return false;
        }
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionDateTime(String transactionDateTime) {
        this.transactionDateTime = transactionDateTime;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionDateTime() {
        return transactionDateTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public String getStatus() {
        return status;
    }

    public String getTerminalId() {
        return terminalId;
    }
}
