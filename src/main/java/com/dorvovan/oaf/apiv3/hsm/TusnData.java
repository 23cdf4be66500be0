package com.dorvovan.oaf.apiv3.hsm;

/**
 * Terminal unique serial number with its MAC.
 */
public class TusnData {
    /**
     * Public fields; mac holds the raw MAC bytes returned with the serial.
     */
    public String terminalType;
    public String tusn;
    public byte[] mac;
}
