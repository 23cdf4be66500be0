package com.dorvovan.external.protocol;

/**
 * One frame of the MPos protocol (see MPosProtocol). packageMode is 0 for a data packet that wants
 * an ACK and 1 for an ACK.
 */
public class MPosFrameData {
    public byte stx;
    public byte packageMode;
    public byte cmdClass;
    public byte cmd;
    public byte orderNo;
    /**
     * Payload only; orderNo is counted in the wire length but kept separately here.
     */
    public byte[] data;
    public byte etx;
}
