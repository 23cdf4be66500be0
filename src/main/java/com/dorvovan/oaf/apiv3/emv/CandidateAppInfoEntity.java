package com.dorvovan.oaf.apiv3.emv;

/**
 * A candidate application offered in onSelApp (raw tag values).
 */
public class CandidateAppInfoEntity {
    public byte[] aid;
    public byte[] appLabel;
    public byte[] preferName;
    /**
     * A raw byte, so values above 127 read as negative in Java.
     */
    public byte priority;
    public byte[] langPrefer;
    public byte icti;
    public byte[] rfu;
}
