/*
 * Plain holder of the four line settings that SerialPortDriverImpl.connect copies into the
 * driver's port attributes.
 */
package com.dorvovan.oaf.apiv3.device.serialport;

/**
 * Serial line settings.
 */
public class SerialCfgEntity {
    private int baudRate;
    private int dataBits;
    /**
     * A char code, not a number: connect reads 'n' as none, 'e' as even and every other char, the
     * unset default included, as odd.
     */
    private char parity;
    private int stopBits;

    public int getBaudRate() {
        return baudRate;
    }

    public void setBaudRate(int baudRate) {
        this.baudRate = baudRate;
    }

    public int getDataBits() {
        return dataBits;
    }

    public void setDataBits(int dataBits) {
        this.dataBits = dataBits;
    }

    public char getParity() {
        return parity;
    }

    public void setParity(char parity) {
        this.parity = parity;
    }

    public int getStopBits() {
        return stopBits;
    }

    public void setStopBits(int stopBits) {
        this.stopBits = stopBits;
    }
}
