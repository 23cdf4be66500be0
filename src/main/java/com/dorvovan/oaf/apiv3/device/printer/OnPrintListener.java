package com.dorvovan.oaf.apiv3.device.printer;

/**
 * Result of a print job: 0 printed, otherwise an error code (-1005 out of paper, -1008 too hot,
 * -1004 busy, ...).
 */
public interface OnPrintListener {
    /**
     * Test for 0. Every listed error code is negative.
     */
    void onPrintResult(int retCode);
}
