// Stand-in for the Sunmi pay hardware service API (vendor SDK, not available here): only the members
// the app uses.
package com.sunmi.pay.hardware.aidl.bean;

/** Card data read by the pay service. */
public class CardInfo {
    public String cardNo;
    public String expireDate;
    public String serviceCode;
    public String track1;
    public String track2;
    public String track3;
    public String countryCode;
    public int cardType;
    public boolean isCardSerialNo;
    public String cardSerialNo;
}
