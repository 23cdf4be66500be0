package com.dorvovan.libpboc;

/**
 * RuPay legacy acquirer PRM key as the kernel takes it.
 */
public class InnerRupayPRMACQKEY_L {
    public byte[] PRMacqKey = new byte[16];
    /**
     * Two 3-byte check values, one for the permanent key and one for the temporary key.
     */
    public byte[] PRMacqKCVPermanent = new byte[3];
    public byte[] PRMacqKCVTemporary = new byte[3];
}
