// Stand-in for the Ddi driver's AT24Cxx memory card access structure (native driver not available here): plain
// bean with the fields the device SDK sets or reads.
package com.xinguodu.ddiinterface.struct;

public class StrAT24CXX {
    private int type;
    private int addr;
    private int le;

    public void setType(int type) {
        this.type = type;
    }

    public void setAddr(int addr) {
        this.addr = addr;
    }

    public void setLe(int le) {
        this.le = le;
    }
}
