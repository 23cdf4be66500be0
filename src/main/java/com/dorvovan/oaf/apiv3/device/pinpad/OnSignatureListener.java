package com.dorvovan.oaf.apiv3.device.pinpad;

/**
 * Result of an electronic signature taken on the external pinpad.
 */
public interface OnSignatureListener {
    /**
     * retCode and data describe the finished signature.
     */
    void onSignatureResult(int retCode, byte[] data);
}
