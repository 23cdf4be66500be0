package com.dorvovan.libpboc;

/**
 * ExpressPay dynamic reader limit set as the kernel takes it (fixed-size fields).
 */
public class DynamicReaderLimitForExpressPay {
    public byte enable;
    public byte supportRCTLCheck;
    public byte supportCVMLimitCheck;
    public byte supportFloorLimitCheck;
    public byte[] appProgID = new byte[16];
    /**
     * Each *len field gives the used bytes of the array after it, at most 6.
     */
    public byte transLimitlen;
    public byte[] transLimit = new byte[6];
    public byte CVMLimitlen;
    public byte[] CVMLimit = new byte[6];
    public byte FloorLimitlen;
    public byte[] FloorLimit = new byte[6];
}
