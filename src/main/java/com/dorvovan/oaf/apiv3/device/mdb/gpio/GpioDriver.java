package com.dorvovan.oaf.apiv3.device.mdb.gpio;

/**
 * GPIO lines of the MDB (vending) board (no implementation on this terminal).
 */
public interface GpioDriver {
}
