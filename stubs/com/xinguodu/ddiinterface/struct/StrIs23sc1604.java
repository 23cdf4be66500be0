// Stand-in for the Ddi driver's IS23SC1604 memory card access structure (native driver not available here): plain
// bean with the fields the device SDK sets or reads.
package com.xinguodu.ddiinterface.struct;

public class StrIs23sc1604 {
    private int type;
    private int zoneId;
    private int addr;
    private int le;

    public void setType(int type) {
        this.type = type;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    public void setAddr(int addr) {
        this.addr = addr;
    }

    public void setLe(int le) {
        this.le = le;
    }
}
