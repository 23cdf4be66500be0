package com.dorvovan.oaf.apiv3.device.extpinpad;

/**
 * Result of PIN entry on the external pinpad: 0 with the PIN block, or an error code.
 */
public interface OnExtPinPadInputPinListener {
    /**
     * Check retCode first, because the PIN block belongs only to a result of 0.
     */
    void onInputPinResult(int retCode, byte[] data);
}
