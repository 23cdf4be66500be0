// Stand-in for the USB serial driver library (not served by Maven Central): a small CDC-ACM
// implementation over android.hardware.usb, written from what UsbSerialImpl and DeviceHelper call.
package com.synerio.android.usbserial.driver;

import android.hardware.usb.UsbDeviceConnection;

import java.io.IOException;

/** One serial port of a USB device. */
public interface UsbSerialPort {

    UsbSerialDriver getDriver();

    void open(UsbDeviceConnection connection) throws IOException;

    void close() throws IOException;

    /** Reads into dest, waiting up to timeoutMillis; returns the number of bytes read (0 if none). */
    int read(byte[] dest, int timeoutMillis) throws IOException;

    /** Writes src, waiting up to timeoutMillis; returns the number of bytes written. */
    int write(byte[] src, int timeoutMillis) throws IOException;

    /** Baud rate, data bits (5..8), stop bits (1, 3 = 1.5, 2), parity (0 none, 1 odd, 2 even, 3 mark, 4 space). */
    void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException;

    /** Flushes the device's buffers; false when the device has no such request. */
    boolean purgeHwBuffers(boolean flushReadBuffers, boolean flushWriteBuffers) throws IOException;
}
