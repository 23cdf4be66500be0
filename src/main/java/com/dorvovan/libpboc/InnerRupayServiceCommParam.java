package com.dorvovan.libpboc;

/**
 * RuPay service parameters as the kernel takes them (fixed-size fields).
 */
public class InnerRupayServiceCommParam {
    public byte[] serviceId = new byte[2];
    public byte[] serviceQualifier = new byte[5];
    /**
     * Count of used bytes in serviceData, at most 96, the array size.
     */
    public byte serviceDataLen;
    public byte[] serviceData = new byte[96];
    public byte[] PRMissKey = new byte[16];
}
