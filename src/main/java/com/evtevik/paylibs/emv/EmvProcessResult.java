/*
 * Outcome of an EMV step, carrying a text value.
 */
package com.evtevik.paylibs.emv;

public enum  EmvProcessResult {

    OK("OK"),FAILURE("Failure");
    /**
     * Each constant is a single shared object, so this holds whatever the latest selectFile call
     * wrote.
     */
    public String value;
    EmvProcessResult(String value) {
        this.value = value;
    }
}
