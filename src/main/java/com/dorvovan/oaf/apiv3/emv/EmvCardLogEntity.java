package com.dorvovan.oaf.apiv3.emv;

/**
 * One transaction record of the card's log (hex strings; merName raw).
 */
public class EmvCardLogEntity {
    public String transDate;
    public String transTime;
    public String amt;
    public String otherAmt;
    public String cntCode;
    public String curCode;
    /**
     * merName stays raw bytes, and no character set is applied here.
     */
    public byte[] merName;
    public String serveType;
    public String atc;
}
