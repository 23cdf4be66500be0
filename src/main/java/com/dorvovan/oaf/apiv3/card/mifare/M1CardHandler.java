package com.dorvovan.oaf.apiv3.card.mifare;

/**
 * Mifare Classic card handler (no implementation on this terminal).
 */
public interface M1CardHandler {
}
