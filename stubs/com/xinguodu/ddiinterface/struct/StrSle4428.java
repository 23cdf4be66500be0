// Stand-in for the Ddi driver's SLE4428 memory card access structure (native driver not available here): plain
// bean with the fields the device SDK sets or reads.
package com.xinguodu.ddiinterface.struct;

public class StrSle4428 {
    private int addr;
    private int le;
    private int protect;

    public void setAddr(int addr) {
        this.addr = addr;
    }

    public void setLe(int le) {
        this.le = le;
    }

    public void setProtect(int protect) {
        this.protect = protect;
    }
}
