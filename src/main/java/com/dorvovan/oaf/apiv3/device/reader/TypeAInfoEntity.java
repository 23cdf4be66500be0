package com.dorvovan.oaf.apiv3.device.reader;

/**
 * ISO 14443 type A activation data.
 */
public class TypeAInfoEntity {
    /**
     * The arrays are public and never copied. Whoever changes one changes it for every holder of
     * this entity.
     */
    public byte[] uid;
    public byte sak;
    public byte[] atqa;
    public byte[] ats;
}
