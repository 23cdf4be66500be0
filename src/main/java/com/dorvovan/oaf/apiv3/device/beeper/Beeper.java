package com.dorvovan.oaf.apiv3.device.beeper;

/**
 * The terminal's buzzer.
 */
public interface Beeper {
    /**
     * Sounds the buzzer for the given time in milliseconds.
     */
    void beep(int msec);
}
