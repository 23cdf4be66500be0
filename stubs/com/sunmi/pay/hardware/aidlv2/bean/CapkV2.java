// Stand-in for the Sunmi pay hardware service API (vendor SDK, not available here): only the members
// the app uses.
package com.sunmi.pay.hardware.aidlv2.bean;

/** Certification authority public key. */
public class CapkV2 {
    public byte[] rid;
    public byte index;
    public byte hashInd;
    public byte arithInd;
    public byte[] modul;
    public byte[] exponent;
    public byte[] expDate;
    public byte[] checkSum;
}
