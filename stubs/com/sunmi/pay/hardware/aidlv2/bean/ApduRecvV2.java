// Stand-in for the Sunmi pay hardware service API (vendor SDK, not available here): only the members
// the app uses.
package com.sunmi.pay.hardware.aidlv2.bean;

/** Response APDU: data, its length and the status bytes. */
public class ApduRecvV2 {
    public byte[] outData;
    public short outlen;
    public byte swa;
    public byte swb;
}
