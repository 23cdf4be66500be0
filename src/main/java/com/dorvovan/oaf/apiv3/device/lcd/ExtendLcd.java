package com.dorvovan.oaf.apiv3.device.lcd;

/**
 * A second, customer-facing display (no implementation on this terminal).
 */
public interface ExtendLcd {
}
