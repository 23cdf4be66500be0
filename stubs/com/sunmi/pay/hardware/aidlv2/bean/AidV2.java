// Stand-in for the Sunmi pay hardware service API (vendor SDK, not available here): only the members
// the app uses.
package com.sunmi.pay.hardware.aidlv2.bean;

/** EMV application (AID) parameters. */
public class AidV2 {
    public byte[] aid;
    public byte selFlag;
    public byte targetPer;
    public byte maxTargetPer;
    public byte[] floorLimit;
    public byte[] threshold;
    public byte[] TACDenial;
    public byte[] TACOnline;
    public byte[] TACDefault;
    public byte[] dDOL;
    public byte[] tDOL;
    public byte[] version;
    public byte[] merchCateCode;
    public byte[] referCurrCode;
    public byte referCurrExp;
    public byte[] referCurrCon;
    public byte paramType;
    public byte[] riskManData;
    public byte rMDLen;
    public byte[] cvmLmt;
    public byte[] termClssLmt;
    public byte[] termOfflineFloorLmt;
    public byte[] termClssOfflineFloorLmt;
    public byte[] AcquierId;
    public byte[] merchName;
    public byte[] merchId;
    public byte[] termId;
    public byte clsStatusCheck;
    public byte zeroCheck;
    public byte kernelType;
    public byte[] ttq;
}
