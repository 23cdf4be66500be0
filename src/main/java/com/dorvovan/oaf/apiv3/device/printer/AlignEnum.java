package com.dorvovan.oaf.apiv3.device.printer;

/**
 * Horizontal alignment of a printed line.
 */
public enum AlignEnum {
    /**
     * PrinterData numbers alignment 0 left, 1 right, 2 center, so map by name, not by ordinal.
     */
    LEFT,
    CENTER,
    RIGHT
}
