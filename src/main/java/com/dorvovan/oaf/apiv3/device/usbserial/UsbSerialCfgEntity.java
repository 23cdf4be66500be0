/*
 * Getter-only holder of the USB device's vendor and product ids and its line settings; parity is
 * an int here, unlike the char code SerialCfgEntity uses, so the two do not map one to one.
 */
package com.dorvovan.oaf.apiv3.device.usbserial;

/**
 * USB serial device (vendor/product id) and line settings.
 */
public class UsbSerialCfgEntity {
    private int vid;
    private int pid;
    private int baudRate;
    private int dataBits;
    private int stopBits;
    private int parity;

    public int getVid() {
        return vid;
    }

    public int getPid() {
        return pid;
    }

    public int getBaudRate() {
        return baudRate;
    }

    public int getDataBits() {
        return dataBits;
    }

    public int getStopBits() {
        return stopBits;
    }

    public int getParity() {
        return parity;
    }
}
