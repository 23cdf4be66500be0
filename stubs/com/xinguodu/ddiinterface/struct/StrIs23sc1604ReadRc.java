// Stand-in for the Ddi driver's IS23SC1604 error counter read structure (native driver not available here): plain
// bean with the fields the device SDK sets or reads.
package com.xinguodu.ddiinterface.struct;

public class StrIs23sc1604ReadRc {
    private int type;
    private int zone;
    private int mode;

    public void setType(int type) {
        this.type = type;
    }

    public void setZone(int zone) {
        this.zone = zone;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
