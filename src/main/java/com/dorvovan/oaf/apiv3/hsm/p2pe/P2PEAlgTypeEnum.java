package com.dorvovan.oaf.apiv3.hsm.p2pe;

/**
 * P2PE cipher; the ordinal goes to the kernel.
 */
public enum P2PEAlgTypeEnum {
    /**
     * TYPE_DES is sent as 0 and TYPE_AES256 as 3, so reordering changes the cipher.
     */
    TYPE_DES,
    TYPE_AES128,
    TYPE_AES192,
    TYPE_AES256
}
