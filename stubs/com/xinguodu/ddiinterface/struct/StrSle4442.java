// Stand-in for the Ddi driver's SLE4442 memory card access structure (native driver not available here): plain
// bean with the fields the device SDK sets or reads.
package com.xinguodu.ddiinterface.struct;

public class StrSle4442 {
    private int area;
    private int addr;
    private int le;

    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public void setAddr(int addr) {
        this.addr = addr;
    }

    public void setLe(int le) {
        this.le = le;
    }
}
