package com.dorvovan.oaf.apiv3.device.led;

/**
 * The terminal's status LEDs (no implementation on this terminal).
 */
public interface LEDDriver {
}
