/*
 * Groups one message's records into one array per kind: text, URI, Android application, custom and
 * Wi-Fi. Each field starts as null, and each getter returns the stored array itself.
 */
package com.dorvovan.oaf.apiv3.card.ndef;

/**
 * The records of one NDEF message, by kind.
 */
public class NdefUserMessageRecord {
    private NdefTextRtd[] textArray;
    private NdefUriRtd[] uriArray;
    private NdefAarRtd[] aarArray;
    private NdefCustomRecord[] customArray;
    private NdefWifiMedia[] wifiArray;

    public NdefTextRtd[] getTextArray() {
        return textArray;
    }

    public NdefUriRtd[] getUriArray() {
        return uriArray;
    }

    public NdefAarRtd[] getAarArray() {
        return aarArray;
    }

    public NdefCustomRecord[] getCustomArray() {
        return customArray;
    }

    public NdefWifiMedia[] getWifiArray() {
        return wifiArray;
    }
}
