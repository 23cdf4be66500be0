package com.dorvovan.oaf.apiv3.emv;

/**
 * qPBOC error code of the last contactless transaction; the kernel's code is the ordinal.
 */
public enum QpbocErrCodeEnum {
    /**
     * Codes map by ordinal, so constant order must match the kernel's code numbering.
     */
    ;
}
