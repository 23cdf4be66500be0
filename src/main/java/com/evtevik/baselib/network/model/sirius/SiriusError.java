package com.evtevik.baselib.network.model.sirius;

/**
 * Error body the terminal configuration server sends with a failed HTTP status.
 */
public class SiriusError {

    /**
     * Stays null when the error body has no message field.
     */
    private String message;

    public SiriusError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
