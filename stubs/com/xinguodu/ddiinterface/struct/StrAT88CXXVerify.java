// Stand-in for the Ddi driver's AT88SCxx password verify/update structure (native driver not available here): plain
// bean with the fields the device SDK sets or reads.
package com.xinguodu.ddiinterface.struct;

public class StrAT88CXXVerify {
    private int type;
    private byte index;
    private int mode;
    private byte[] key;

    public void setType(int type) {
        this.type = type;
    }

    public void setIndex(byte index) {
        this.index = index;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setKey(byte[] key) {
        this.key = key;
    }
}
