package com.evtevik.baselib.network.model;

/**
 * Common part of the wave QR replies: the result code and its message.
 */
public class BaseWaveResponse {

    /**
     * The meaning of each code is set by the wave QR server; nothing here checks it.
     */
    private int code;
    private String message;

    public BaseWaveResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
