package com.dorvovan.libpboc;

/**
 * RuPay non-legacy acquirer PRM key as the kernel takes it.
 */
public class InnerRupayPRMACQKEY_NL {
    public byte keyIndex;
    /**
     * keyIndex goes with the 16-byte key and its 3-byte check value.
     */
    public byte[] PRMacqKey = new byte[16];
    public byte[] PRMacqKCV = new byte[3];
}
