package com.dorvovan.oaf.apiv3.device.scanner;

/**
 * Scanner events: the service's init result, then each scan result with its text.
 */
public interface OnScannerListener {
    /**
     * Arrives first, after initScanner, before any scan result.
     */
    void onInitResult(int retCode);

    void onScannerResult(int retCode, String data);
}
