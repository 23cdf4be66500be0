package com.dorvovan.external.comm;

/**
 * A byte link to an external device (serial port, USB CDC, ...). commRead/commWrite return the
 * number of bytes moved, or a negative error.
 */
public interface CommInterface {
    int commOpen();

    void commClearBuffer();

    void commClose();

    int commWrite(byte[] data, int dataLen);

    /**
     * Returns the count placed in buffer, at most len, or a negative error.
     */
    int commRead(byte[] buffer, int len);
}
