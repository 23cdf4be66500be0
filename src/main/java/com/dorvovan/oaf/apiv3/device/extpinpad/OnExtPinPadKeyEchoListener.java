package com.dorvovan.oaf.apiv3.device.extpinpad;

/**
 * Key echo from the external pinpad.
 */
public interface OnExtPinPadKeyEchoListener {
    /**
     * keyCode is the raw key byte from the pinpad. retCode says whether it is valid.
     */
    void onKeyEchoResult(int retCode, byte keyCode);
}
