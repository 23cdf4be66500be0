package com.dorvovan.oaf.apiv3.device.pinpad;

/**
 * Direction of a cipher operation.
 */
public enum CalcModeEnum {
    /**
     * Passed to calcByWorkKey to choose the direction.
     */
    ENCRYPT,
    DECRYPT
}
