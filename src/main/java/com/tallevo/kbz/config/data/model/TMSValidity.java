/*
 * Mutable holder pairing a ValidityStatus with a message; the no-arg constructor leaves both null
 * until the setters run.
 */
package com.tallevo.kbz.config.data.model;

public class TMSValidity {
    private ValidityStatus status;
    private String message;

    public TMSValidity() {

    }

    public TMSValidity(ValidityStatus status, String message) {
        this.status = status;
        this.message = message;
    }

    /**
     * Returns the ValidityStatus enum itself, not a boolean.
     */
    public ValidityStatus isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public void setStatus(ValidityStatus status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
