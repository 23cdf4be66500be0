package com.dorvovan.oaf.apiv3.device.pinpad;

/**
 * Limits of the pinpad's key storage.
 */
class PinPadUtils {

    /**
     * Number of logical master key indexes an application may use (0 to this value - 1).
     */
    static final int MKEY_EXTERNAL_MAX_INDEX = 100;

    /**
     * The class holds only constants, so it is never instantiated.
     */
    private PinPadUtils() {
    }
}
