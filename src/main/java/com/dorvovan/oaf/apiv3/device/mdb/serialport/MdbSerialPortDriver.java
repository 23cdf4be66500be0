package com.dorvovan.oaf.apiv3.device.mdb.serialport;

/**
 * Serial port of the MDB (vending) board (no implementation on this terminal).
 */
public interface MdbSerialPortDriver {
}
