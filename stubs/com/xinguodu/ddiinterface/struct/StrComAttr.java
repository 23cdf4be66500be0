// Stand-in for the Ddi driver's serial port attributes structure (native driver not available here): plain
// bean with the fields the device SDK sets or reads.
package com.xinguodu.ddiinterface.struct;

public class StrComAttr {
    private int baud;
    private int databits;
    private int parity;
    private int stopbits;

    public void setBaud(int baud) {
        this.baud = baud;
    }

    public void setDatabits(int databits) {
        this.databits = databits;
    }

    public void setParity(int parity) {
        this.parity = parity;
    }

    public void setStopbits(int stopbits) {
        this.stopbits = stopbits;
    }
}
