package com.synerio.nfcusermessage;

/**
 * Wi-Fi record: authentication and encryption codes and the SSID.
 */
public class WifiNdefMedia {
    public int authentication;       ///<Authentication info
    public int encryption;         ///<Encryption info
    public String ssid;          ///<WIFI SSID
}
