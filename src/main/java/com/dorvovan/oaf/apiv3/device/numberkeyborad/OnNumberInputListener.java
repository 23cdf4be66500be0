package com.dorvovan.oaf.apiv3.device.numberkeyborad;

/**
 * Events of a number entry on the external keyboard: each key, then the result (0 confirmed,
 * negative on cancel or error).
 */
public interface OnNumberInputListener {
    /**
     * keyCode is the raw byte the keyboard sends for the pressed key.
     */
    void onSendKey(byte keyCode);

    void onInputResult(int retCode);
}
