/*
 * Holds the authentication code, encryption code and SSID of one Wi-Fi record.
 * getNfcDataWithUserMessage copies the three values unchanged into the encoder's Wi-Fi record; the
 * integer codes are not checked.
 */
package com.dorvovan.oaf.apiv3.card.ndef;

public class NdefWifiMedia {
    private int authentication;

    private int encryption;

    private String ssid;


    public int getAuthentication() {
        return authentication;
    }

    public int getEncryption() {
        return encryption;
    }

    public String getSsid() {
        return ssid;
    }

    public void setAuthentication(int authentication) {
        this.authentication = authentication;
    }

    public void setEncryption(int encryption) {
        this.encryption = encryption;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }
}
