package com.dorvovan.oaf.apiv3.device.reader;

/**
 * Card slots of the terminal's readers.
 */
public enum CardSlotTypeEnum {
    /**
     * Before a driver call, a slot is turned into the driver's slot number by
     * CardUtils.getFactSlotNo.
     */
    SWIPE,
    ICC1,
    ICC2,
    ICC3,
    PSAM1,
    PSAM2,
    PSAM3,
    PSAM4,
    RF
}
