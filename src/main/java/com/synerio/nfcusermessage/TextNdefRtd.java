package com.synerio.nfcusermessage;

/**
 * Text record: encoding flag from TextNdefEnCode, language code and text.
 */
public class TextNdefRtd {
    public int encode;                   ///< RTD encoding
    public String languageCode;              ///< RTD language code
    public String text;                   ///< RTD text
}
