/*
 * Holds fixed card-emulation data: identifiers, a capability container and a 456-byte NDEF file
 * that the constructor seeds.
 */
package com.dorvovan.oaf.apiv3.card.ndef;

public class T4T {
    private final int CC_FILE = 0x01;
    private final int NDEF_FILE = 0x02;

    static byte[] NFCID1 = {'A', 'B', 'C', 'D', 'E', 'F', 'G'};
    byte[] SENS_RES = {0x44, 00};
    byte SEL_RES = (byte)0x20;
    byte[] ATS_HistoricalByte = {'T', 'y', 'p', 'e', ' ', '2', ' ', 'T', 'a', 'g', '.'};

    int current_file = 0;

    byte[] capability_container = {0x00, 0x0F, 0x20, 0x00, 0x40, 0x00, 0x40, 0x04, 0x06, (byte)0xE1, 0x04, 0x01, (byte)0xC8, 0x00, 0x00};
    byte[] ndef_file = new byte[456];

    T4T(){
        byte[] ndef_data = {0x00, 0x0C, (byte) 0xD1, 0x01, 0x08, 0x54, 0x02, 0x65, 0x6E, 0x68, 0x65, 0x6C, 0x6C, 0x6F};
        // Only the first ndef_data.length bytes are filled; the rest of ndef_file stays zero from
        // array creation.
        System.arraycopy(ndef_data, 0, ndef_file, 0, ndef_data.length);
    }

    public void set_ntag_url(byte[] status){

        return;
    }
}
