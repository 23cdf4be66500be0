/*
 * Declares NTAG access: page reads and writes by byte address, password authentication, counter
 * and signature reads, and raw commands through exchangeCmd.
 */
package com.dorvovan.oaf.apiv3.card.ntag;

/**
 * NTAG card handler.
 */
public interface NTAGCardHandler {
    byte[] getCardVersion();

    byte[] read(byte addr);

    byte[] fastRead(byte startAddr, byte endAddr);

    int write(byte addr, byte[] writeData, boolean isCompatibility);

    byte[] readCNT(byte addr);

    int authority(byte[] password);

    byte[] readSIG();

    byte[] exchangeCmd(byte[] cmdData);
}
