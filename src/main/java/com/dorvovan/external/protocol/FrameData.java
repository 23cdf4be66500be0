package com.dorvovan.external.protocol;

/**
 * One frame of the 01-header device protocol (see ZeroOneProtocol): header 0x01, frame id,
 * command bytes, data and end byte 0x03.
 */
public class FrameData {
    public byte header;
    public byte frameId;
    public byte cmd1;
    public byte cmd2;
    /**
     * Holds the payload only, without header, frame id, command bytes or end byte.
     */
    public byte[] data;
    public byte end;
}
