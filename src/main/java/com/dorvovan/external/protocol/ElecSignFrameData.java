package com.dorvovan.external.protocol;

/**
 * One frame of the electronic signature pad protocol (see ElecSignProtocol).
 */
public class ElecSignFrameData {
    public byte stx;
    /**
     * A Java short is signed, so lengths above 32767 read as negative.
     */
    public short length;
    public byte commandId;
    public byte[] data;
    public byte etx;
    public byte lrc;
}
