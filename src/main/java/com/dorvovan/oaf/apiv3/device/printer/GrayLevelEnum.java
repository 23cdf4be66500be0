/*
 * Seven density steps, LEVEL_0 to LEVEL_6, chosen through Printer.setGray.
 */
package com.dorvovan.oaf.apiv3.device.printer;

/**
 * Print density.
 */
public enum GrayLevelEnum {
    LEVEL_0,
    LEVEL_1,
    LEVEL_2,
    LEVEL_3,
    LEVEL_4,
    LEVEL_5,
    LEVEL_6
}
