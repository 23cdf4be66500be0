package com.dorvovan.oaf.apiv3.device.extpinpad;

/**
 * Result of amount entry on the external pinpad.
 */
public interface OnExtPinPadInputAmountListener {
    /**
     * The amount is returned as text rather than as a number, so the keyed form is kept.
     */
    void onInputAmountResult(int retCode, String amount);
}
