/*
 * Declares four native methods that return byte arrays built from NDEF-style inputs; their bodies
 * live in the nfcusermessage native library, which the static block loads when the class
 * initializes.
 */
package com.synerio.nfcusermessage;

public class NfcUserMessage {
    public native byte[] getNfcUserMessage(int type, NfcUserMessageRecord userMessageRecord);

    public native byte[] getNfcUriData(int id, int uiProtocol, String uri);

    public native byte[] getNfcTextData(int type, int encode, String code, String text);

    public native byte[] getAppWithAmtData(int type, String version, String AID, String amt,
                                           String currencyCode, String desc);

    static {
        System.loadLibrary("nfcusermessage");
    }
}
