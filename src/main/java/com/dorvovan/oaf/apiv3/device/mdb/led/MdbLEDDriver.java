package com.dorvovan.oaf.apiv3.device.mdb.led;

/**
 * LEDs of the MDB (vending) board (no implementation on this terminal).
 */
public interface MdbLEDDriver {
}
