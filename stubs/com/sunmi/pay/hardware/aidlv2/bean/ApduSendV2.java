// Stand-in for the Sunmi pay hardware service API (vendor SDK, not available here): only the members
// the app uses.
package com.sunmi.pay.hardware.aidlv2.bean;

/** Command APDU: header (CLA INS P1 P2), Lc, data and Le. */
public class ApduSendV2 {
    public byte[] command;
    public short lc;
    public byte[] dataIn;
    public short le;
}
