package com.dorvovan.oaf.apiv3.device.serialport;

/**
 * One of the terminal's serial ports.
 */
public interface SerialPortDriver {
    /**
     * Opens the port with the given line settings; 0 on success.
     */
    int connect(SerialCfgEntity cfg);

    /**
     * Closes the port. In SerialPortDriverImpl, send and recv then return -1 until connect
     * succeeds again.
     */
    void disconnect();

    /**
     * Sends len bytes; 0 on success, negative on failure.
     */
    int send(byte[] data, int len);

    /**
     * Waits up to timeout ms for data and reads at most len bytes; the number read (0 when none
     * came), negative on failure.
     */
    int recv(byte[] buffer, int len, int timeout);

    /**
     * Drops whatever bytes are waiting in the port's buffer.
     */
    void clrBuffer();
}
