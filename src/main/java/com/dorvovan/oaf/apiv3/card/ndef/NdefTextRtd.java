/*
 * Holds one NDEF text record: an encoding flag, a language code and the text.
 * getNfcDataWithUserMessage copies all three unchanged into the encoder's text record; nothing is
 * validated here.
 */
package com.dorvovan.oaf.apiv3.card.ndef;

public class NdefTextRtd {


    private int encode;
    /**
     * 数据编码方式0--UTF-8; !0--UTF-16
     */

    private String languageCode;
    //语言码

    private String text;

    public int getEncode() {
        return encode;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getText() {
        return text;
    }

    public void setEncode(int encode) {
        this.encode = encode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setText(String text) {
        this.text = text;
    }

}
