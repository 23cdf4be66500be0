package com.dorvovan.oaf.apiv3.device.extpinpad;

/**
 * Text alignment on the external pinpad's display.
 */
public enum LcdAlignEnum {
    /**
     * Alignment within the line given to lcdShowText.
     */
    LEFT,
    CENTER,
    RIGHT
}
