package com.synerio.nfcusermessage;

/**
 * URI record: protocol selector plus the URI string.
 */
public class UriNdefRtd {
    public int uiProtocol;         ///< RTD URI protocol
    public String uri;                 ///< RTD URI
}
