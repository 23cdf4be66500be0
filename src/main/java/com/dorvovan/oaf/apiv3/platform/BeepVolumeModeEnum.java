package com.dorvovan.oaf.apiv3.platform;

/**
 * Beeper volume: the system default or a custom level.
 */
public enum BeepVolumeModeEnum {
    BEEP_MODE_SYSTEM_DEFAULT,
    /**
     * CUSTOM uses a level chosen by the app instead of the system's level.
     */
    BEEP_MODE_CUSTOM
}
