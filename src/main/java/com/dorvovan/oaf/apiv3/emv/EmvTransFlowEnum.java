package com.dorvovan.oaf.apiv3.emv;

/**
 * EMV v1 processing flow; FULL, SIMPLE and QPASS go to the kernel as 0, 1 and 2.
 */
public enum EmvTransFlowEnum {
    /**
     * The order fixes the kernel values, so reordering changes the flow that is sent.
     */
    FULL,
    SIMPLE,
    QPASS
}
