package com.synerio.nfcusermessage;

/**
 * NDEF record described directly by its TNF, type, id and payload fields.
 */
public class CustomNdefRecord {
    public int tnf;           ///<TNF field
    public String type;           ///<NDEF Type
    public String id;             ///<NDEF Id
    public byte[] payLoad;       ///< NDEF payload
}
