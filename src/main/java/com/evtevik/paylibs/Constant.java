/*
 * Shared constants for the payment library: a log tag, exception message texts to match against,
 * flow markers, a host label, answer codes and a key index.
 */
package com.evtevik.paylibs;

public class Constant {

    //Log TAG
    public static final String TAG = "PayLib";

    public static final String CONNECT_TIMEOUT_EXCEPTION = "java.net.SocketTimeoutException: Read timed out";
    public static final String LENGTH_EXCEPTION = "java.lang.Throwable: length -1";
    public static final String READ_TIMEOUT_EXCEPTION = "java.net.SocketTimeoutException: Read timed out";
    public static final String CONNECTION_REFUSED_EXCEPTION = "Connection refused";
    public static final String TRY_SECONDARY = "TRY_SECONDARY";
    public static final String REVERSAL = "REVERSAL";
    public static final String PACKET_BUILD_FAILED = "PACKET_BUILD_FAILED";
    public static final String HOST_BPC = "BPC";

    /**
     * The two-letter codes mark network, timeout, script and failed outcomes. "00", "000" and "01"
     * are separate strings, so matching must use the exact text.
     */
    public static final String ANSWER_CODE_NETWORK = "NE";
    public static final String ANSWER_CODE_TIMEOUT = "TE";
    public static final String ANSWER_CODE_SCRIPT = "ST";
    public static final String ANSWER_CODE_FAILED = "FD";
    public static final String ANSWER_CODE_ACCEPT = "00";
    public static final String ANSWER_CODE_APPROVED= "000";
    public static final String ANSWER_CODE_DENIAL= "01";

    public static final int MAK_KEY_INDEX = 4;

}
