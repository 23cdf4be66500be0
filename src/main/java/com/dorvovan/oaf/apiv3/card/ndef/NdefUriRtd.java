/*
 * Pairs a prefix code from NdefUriProtocol with the rest of the URI text;
 * getNfcDataWithUserMessage copies both unchanged into the encoder's URI record.
 */
package com.dorvovan.oaf.apiv3.card.ndef;

public class NdefUriRtd {
    /**
     * uri 协议表示方式
     */
    private int uiProtocol;

    /**
     * 协议字符串
     */
    private String uri;

    public int getUiProtocol() {
        return uiProtocol;
    }

    public String getUri() {
        return uri;
    }

    public void setUiProtocol(int uiProtocol) {
        this.uiProtocol = uiProtocol;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
