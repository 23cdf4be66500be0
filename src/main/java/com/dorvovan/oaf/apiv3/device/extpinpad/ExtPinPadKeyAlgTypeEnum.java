package com.dorvovan.oaf.apiv3.device.extpinpad;

/**
 * Key algorithm on the external pinpad.
 */
public enum ExtPinPadKeyAlgTypeEnum {
    /**
     * The block size follows the algorithm: 8 bytes for DES, 16 bytes for SM4 and AES.
     */
    DES,
    SM4,
    AES
}
