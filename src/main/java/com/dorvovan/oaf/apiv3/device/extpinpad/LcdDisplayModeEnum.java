package com.dorvovan.oaf.apiv3.device.extpinpad;

/**
 * Normal or inverse text on the external pinpad's display.
 */
public enum LcdDisplayModeEnum {
    /**
     * Only normal display is defined. Inverse text is chosen with the isInverse flag of
     * lcdShowText.
     */
    POSITIVE
}
