package com.dorvovan.oaf.apiv3.card.ndef;

/**
 * Outcome of a card emulation session: the result code and a message.
 */
public interface OnCardEmulationListener {
    /**
     * retCode and message describe the same outcome.
     */
    void onProcessResult(int retCode, String message);
}
