package com.dorvovan.oaf.apiv3.card.ndef;

/**
 * Anticollision values for emulating an NFC Forum type 2 tag.
 */
public class T2T {
    /**
     * This seven-byte identifier is static, so every instance shares it.
     */
    static byte[] NFCID1 = {'A', 'B', 'C', 'D', 'E', 'F', 'G'};
    byte[] SENS_RES = {0x44, 00};
    byte SEL_RES = (byte) 0x00;
    byte[] ATS_HistoricalByte = {'T', 'y', 'p', 'e', ' ', '2', ' ', 'T', 'a', 'g', '.'};
}
