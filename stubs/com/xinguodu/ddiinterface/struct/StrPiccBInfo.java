// Stand-in for the Ddi driver's ISO 14443 type B card information structure (native driver not available here): plain
// bean with the fields the device SDK sets or reads.
package com.xinguodu.ddiinterface.struct;

public class StrPiccBInfo {
    private byte[] atqb;
    private int atqb_len;
    private byte[] attr_rsp;
    private int attr_rsp_len;

    public byte[] getAtqb() {
        return atqb;
    }

    public int getAtqb_len() {
        return atqb_len;
    }

    public byte[] getAttr_rsp() {
        return attr_rsp;
    }

    public int getAttr_rsp_len() {
        return attr_rsp_len;
    }
}
