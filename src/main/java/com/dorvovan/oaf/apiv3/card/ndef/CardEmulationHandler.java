package com.dorvovan.oaf.apiv3.card.ndef;

/**
 * Builds NDEF payloads for a given emulated tag type and controls the emulation session.
 */
public interface CardEmulationHandler {

    /**
     *
     * @param tagType Card type that can be emulated
     * @param language Language code
     * @param text String of copy
     */
    byte[] getNfcDataWithText(NfcTagTypeEnum tagType, String language, String text);

    /**
     *
     * @param tagType Card type that can be emulated
     * @param title Title
     * @param content Content
     * @param url Url
     * @param btnTxt Button text
     * @param language language code
     */
    byte[] getNfcDataWithAmt(NfcTagTypeEnum tagType, String title, String content, String url, String btnTxt, String language);

    /**
     *
     * @param tagType Card type that can be emulated
     * @param record Content class for api message return
     */
    byte[] getNfcDataWithUserMessage(NfcTagTypeEnum tagType, NdefUserMessageRecord record);

    /**
     *
     * @param tagType Card type that can be emulated
     * @param uri type of link
     * @param url Link
     */
    byte[] getNfcDataWithUri(NfcTagTypeEnum tagType, int uri, String url);

    /**
     * Open card emulation
     * @param tagType Card type that can be emulated
     * @param uid uid字节数组
     * @param uidLen uid长度
     * @param onCardEmulationListener Card emulation listener
     *
     */
    int openNfc(NfcTagTypeEnum tagType, byte[] uid, int uidLen, OnCardEmulationListener onCardEmulationListener);

    /**
     *
     * @param tagType Encapsulate card types
     * @param uid uid
     */
    int setUid(NfcTagTypeEnum tagType, byte[] uid);

    /**
     * Close card emulation
     */
    void closeNfc();
}
