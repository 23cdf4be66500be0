/*
 * Declares a deprecated contract for password authentication, block read and write, and raw
 * command exchange.
 */
package com.dorvovan.oaf.apiv3.card.ultralight;

@Deprecated
public interface UltralightCCardHandler {
    int authority(byte[] pwd);

    byte[] readBlock(byte addr);

    int writeBlock(byte addr, byte[] data);

    byte[] exchangeCmd(byte[] cmd);
}
