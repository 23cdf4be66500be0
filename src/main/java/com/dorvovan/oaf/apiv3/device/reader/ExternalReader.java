package com.dorvovan.oaf.apiv3.device.reader;

import com.dorvovan.external.device.ReaderDevice;

/**
 * The card reader of the external pinpad, reached through its reader device. Results follow the
 * built-in reader: 0 success, negative on failure.
 */
public class ExternalReader {

    /**
     * Powers on (polls for) a card; data[0] gets the length of the reader's answer, which follows
     * from data[1].
     */
    public int powerOn(int timeout, byte[] data) {
        byte[] answer = ReaderDevice.getInstance().powerOn(timeout, false, false);
        // Returns -1 when there is no answer, no buffer, or the buffer cannot hold the length byte
        // plus the answer. A 20-byte answer needs a buffer of 21 bytes.
        if (answer == null || data == null || answer.length + 1 > data.length) {
            return -1;
        }
        // The length fits in one signed byte. An answer over 127 bytes reads back as a negative
        // length unless it is masked with 0xFF.
        data[0] = (byte) answer.length;
        System.arraycopy(answer, 0, data, 1, answer.length);
        return 0;
    }

    public int powerOff() {
        return ReaderDevice.getInstance().powerOff();
    }

    public int active() {
        // Only whether the result is null is used, and its contents are dropped.
        return ReaderDevice.getInstance().active() == null ? -1 : 0;
    }

    public int exchangeApdu(byte[] apdu, byte[] response, int[] responseLen, int timeout) {
        return ReaderDevice.getInstance().exchangeApdu(apdu, response, responseLen, timeout);
    }
}
