/*
 * Adds a transaction status and its timestamp to the code and message kept by BaseWaveResponse,
 * which receives them through super in both constructors.
 */
package com.evtevik.baselib.network.model;

public class WaveStatusResponse extends BaseWaveResponse {

    private String txnStatus;
    /**
     * The date-time stays a raw string and is never parsed here.
     */
    private String txnStatusDateTime;


    /**
     * The code here is an int, unlike the String code in WaveQRResponse. This constructor leaves
     * txnStatus and txnStatusDateTime null, so callers must null-check both getters.
     */
    public WaveStatusResponse(int code, String message) {
        super(code, message);
    }

    public WaveStatusResponse(int code, String message, String txnStatus, String txnStatusDateTime) {
        super(code, message);
        this.txnStatus = txnStatus;
        this.txnStatusDateTime = txnStatusDateTime;
    }

    public String getTxnStatus() {
        return txnStatus;
    }

    public String getTxnStatusDateTime() {
        return txnStatusDateTime;
    }

    public void setTxnStatus(String txnStatus) {
        this.txnStatus = txnStatus;
    }

    public void setTxnStatusDateTime(String txnStatusDateTime) {
        this.txnStatusDateTime = txnStatusDateTime;
    }
}
