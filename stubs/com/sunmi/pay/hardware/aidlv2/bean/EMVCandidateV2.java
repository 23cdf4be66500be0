// Stand-in for the Sunmi pay hardware service API (vendor SDK, not available here): only the members
// the app uses.
package com.sunmi.pay.hardware.aidlv2.bean;

/** A candidate application offered for selection. */
public class EMVCandidateV2 {
    public String appName;
    public String appLabel;
    public String appPreName;
}
