package com.dorvovan.oaf.apiv3.device.usbserial;

/**
 * Serial device on the USB host port.
 */
public interface UsbSerial {
    /**
     * Opens the device chosen by param's vid and pid. l receives the incoming data.
     */
    int open( UsbSerialCfgEntity param, OnUsbSerialReadListener l);

    int close();

    int write(byte[] data, int timeout);

    int read(byte[] data, int timeout);

    void clrBuffer();
}
