// Stand-in for the Ddi driver's IS23SC1604 password verify/update structure (native driver not available here): plain
// bean with the fields the device SDK sets or reads.
package com.xinguodu.ddiinterface.struct;

public class StrIs23sc1604Verify {
    private int type;
    private int zone;
    private int mode;
    private byte[] key;

    public void setType(int type) {
        this.type = type;
    }

    public void setZone(int zone) {
        this.zone = zone;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setKey(byte[] key) {
        this.key = key;
    }
}
