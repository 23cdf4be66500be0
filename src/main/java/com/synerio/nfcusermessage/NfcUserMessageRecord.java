/*
 * Groups per-kind record arrays into one argument for getNfcUserMessage.
 */
package com.synerio.nfcusermessage;

public class NfcUserMessageRecord {
    public UriNdefRtd[] uriArray;
    public TextNdefRtd[] textArray;
    public AarNdefRtd[] AarArray;
    public CustomNdefRecord[] customArray;
    public WifiNdefMedia[] wifiArray;
}
