/*
 * Getter-only holder for one DRL entry: a program ID, three limits as raw bytes, and a boolean
 * paired by name with each limit, plus status and zero-amount options. It has no setters, so every
 * field of a new instance reads null, false or 0.
 */
package com.dorvovan.oaf.apiv3.emv;

/**
 * A dynamic reader limit set (by application program ID) for paywave / expresspay.
 */
public class DynamicReaderLimitEntity {
    private byte[] appProgID;
    /**
     * The limits stay raw byte arrays, not amounts, so any amount encoding is up to the caller.
     */
    private byte[] readerContactlessTransLimit;
    private byte[] readerCVMReqLimit;
    private byte[] readerContactlessFloorLimit;
    private boolean readerContactlessTransLimitCheck;
    private boolean readerCVMReqLimitCheck;
    private boolean readerContactlessFloorLimitCheck;
    private boolean statusCheck;
    private boolean authOfZeroCheck;
    private int authOfZeroCheckOption;
    private boolean drlSupport;

    public byte[] getAppProgID() {
        return appProgID;
    }

    public byte[] getReaderContactlessTransLimit() {
        return readerContactlessTransLimit;
    }

    public byte[] getReaderCVMReqLimit() {
        return readerCVMReqLimit;
    }

    public byte[] getReaderContactlessFloorLimit() {
        return readerContactlessFloorLimit;
    }

    public boolean isReaderContactlessTransLimitCheck() {
        return readerContactlessTransLimitCheck;
    }

    public boolean isReaderCVMReqLimitCheck() {
        return readerCVMReqLimitCheck;
    }

    public boolean isReaderContactlessFloorLimitCheck() {
        return readerContactlessFloorLimitCheck;
    }

    public boolean isStatusCheck() {
        return statusCheck;
    }

    public boolean isAuthOfZeroCheck() {
        return authOfZeroCheck;
    }

    public int getAuthOfZeroCheckOption() {
        return authOfZeroCheckOption;
    }

    public boolean isDrlSupport() {
        return drlSupport;
    }
}
