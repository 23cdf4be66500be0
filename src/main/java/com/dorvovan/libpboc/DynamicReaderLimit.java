package com.dorvovan.libpboc;

/**
 * payWave dynamic reader limit set as the kernel takes it (fixed-size fields).
 */
public class DynamicReaderLimit {
    /**
     * Count of used bytes in appProgID, at most 16, the array size.
     */
    public byte appProgIDlen;
    public byte[] appProgID = new byte[16];
    public byte[] paywaveRCP = new byte[2];
    public byte[] paywaveTransLimit = new byte[6];
    public byte[] paywaveCVMLimit = new byte[6];
    public byte[] paywaveFloorLimit = new byte[6];
}
