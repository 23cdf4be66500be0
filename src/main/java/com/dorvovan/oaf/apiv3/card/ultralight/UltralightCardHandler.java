/*
 * Declares the card operations that UltralightCardHandlerImpl carries out with one native call
 * each: version query, two password-authentication forms, page reads and writes, counters,
 * signature read, tearing check, a two-array command and raw pass-through.
 */
package com.dorvovan.oaf.apiv3.card.ultralight;

public interface UltralightCardHandler {

    byte[] getCardVersion();

    int authorityForUltralightC(byte[] pwd);

    byte[] authorityForUltralightEV1(byte[] pwd);

    byte[] read(byte addr);

    byte[] fastRead(byte startAddr, byte endAddr);

    int write(byte addr, byte[] data);

    int writeWithCompatibility(byte addr, byte[] data);

    byte[] readCNT(byte cntNo);

    int increaseCNT(byte cntNo, int value);

    byte[] readSIG();

    byte[] checkTearingEvent(byte checkingTimeout);

    byte[] commandVCSL(byte[] para, byte[] data);

    byte[] exchangeCmd(byte[] cmd);
}
