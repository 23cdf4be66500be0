// Stand-in for the Sunmi pay hardware service API (vendor SDK, not available here): only the members
// the app uses.
package com.sunmi.pay.hardware.aidlv2.bean;

/** Transaction data for the EMV process. */
public class EMVTransDataV2 {
    public String amount;
    public int flowType;
    public int cardType;
}
