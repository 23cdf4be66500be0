/*
 * Exposes a code and a message read-only. With no setters or constructor, both stay null unless
 * they are set reflectively.
 */
package com.evtevik.baselib.network.model.e_receipt;

@SuppressWarnings("unused")
public class EReceiptResponse {

    private String code;
    private String message;

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }
}
