package com.dorvovan.oaf.apiv3.device.usbserial;

/**
 * Data read from the USB serial device.
 */
public interface OnUsbSerialReadListener {
    /**
     * Receives the bytes read from the device opened by UsbSerial.open.
     */
    void onReadResult(byte[] data);
}
