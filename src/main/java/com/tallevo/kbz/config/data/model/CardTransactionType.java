/*
 * Five plain constants naming the kinds of card read, with no data attached.
 */
package com.tallevo.kbz.config.data.model;

public enum CardTransactionType {
    MPU, EMV, MAG, FALLBACK, MOCK
}
