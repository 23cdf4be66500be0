// Stand-in for the Ddi driver's AT88SCxx error counter read structure (native driver not available here): plain
// bean with the fields the device SDK sets or reads.
package com.xinguodu.ddiinterface.struct;

public class StrAT88CXXReadEc {
    private int type;
    private byte index;
    private int mode;

    public void setType(int type) {
        this.type = type;
    }

    public void setIndex(byte index) {
        this.index = index;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
