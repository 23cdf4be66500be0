/*
 * Turns error code strings into short messages. processErrorCode is static, so it works without
 * getInstance, and every unlisted code maps to "Various error!".
 */
package com.evtevik.paylibs.utils;

public class ErrorCodeUtil {
    /**
     * Shared by all calls and overwritten by each processErrorCode call before being returned.
     */
    private static String description;
    private static ErrorCodeUtil instance;

    public static ErrorCodeUtil getInstance(){
        if (instance ==  null){
            instance = new ErrorCodeUtil();
        }
        return instance;
    }
    private ErrorCodeUtil() {
    }
    /**
     * Matches the exact string, so "-4104" matches but "4104" falls to the default. A null errCode
     * throws NullPointerException from the String switch.
     */
    public static String processErrorCode(String errCode){
        switch (errCode){
            case "-4001":
                description = "Please use other interfaces!";
                break;
            case "-4104":
                description = "Card is Locked!";
                break;
            case "-4107":
                description = "Card not support!";
                break;
            case "-4125":
                description = "L2 candidate list is empty!";
                break;
            case "-10107":
                description = "SP is busy";
                break;
            case "-50020":
                description = "Pin Pad Cancel!";
                break;
            case "-50024":
                description = "Online Process Error!";
                break;
            default:
                description = "Various error!";
                break;
        }
        return description;
    }
}
