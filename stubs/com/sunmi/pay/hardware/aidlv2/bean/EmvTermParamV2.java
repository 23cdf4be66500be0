// Stand-in for the Sunmi pay hardware service API (vendor SDK, not available here): only the members
// the app uses.
package com.sunmi.pay.hardware.aidlv2.bean;

/** EMV terminal parameters. */
public class EmvTermParamV2 {
    public String countryCode;
    public String capability;
    public String addCapability;
    public String currencyCode;
    public String currencyExp;
    public boolean bypassPin;
    public boolean scriptMode;
}
