/*
 * Declares a deprecated card contract, implemented by UltralightEV1CardHandlerImpl, in which write
 * takes a flag choosing between plain and compatibility writes.
 */
package com.dorvovan.oaf.apiv3.card.ultralight;

@Deprecated
public interface UltralightEV1CardHandler {

    byte[] getCardVersion();

    int authority(byte[] pwd);

    byte[] read(byte addr);

    byte[] fastRead(byte minAddr, byte maxAddr);

    int write(byte addr, byte[] data, boolean isCompatible);

    byte[] readCNT(byte cntNo);

    int increaseCNT(byte cntNo, byte[] data);

    byte[] readSIG();

    int checkTearingEvent(byte checkingTimeout);

    byte[] exchangeCmd(byte[] cmd);
}
