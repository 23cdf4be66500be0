package com.dorvovan.oaf.apiv3.emv;

/**
 * Who decides the second GENERATE AC; the ordinal goes to the kernel.
 */
public enum EmvTerminalDecisionForSecondGAC {
    /**
     * This is the only constant, so the kernel always receives ordinal 0.
     */
    DECISION_KERNEL
}
