package com.dorvovan.oaf.apiv3.card.mifare;

/**
 * Mifare DESFire card handler (no implementation on this terminal).
 */
public interface DesfireHandler {
}
