package com.dorvovan.oaf.apiv3.device.reader;

/**
 * ISO 14443 type B activation data.
 */
public class TypeBInfoEntity {
    /**
     * Both arrays are public and never copied. A reader that changes one changes it for every
     * holder.
     */
    public byte[] atqb;
    public byte[] attrResp;
}
