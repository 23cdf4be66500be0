package com.synerio.nfcusermessage;

/**
 * An Android application record for the NDEF message builder.
 */
public class AarNdefRtd {
    public String packageName;                ///< package name
}
