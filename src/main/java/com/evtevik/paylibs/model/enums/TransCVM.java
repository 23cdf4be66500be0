/*
 * Lists the cardholder verification methods a transaction can use, and each constant carries a
 * readable label that getDescription returns.
 */
package com.evtevik.paylibs.model.enums;

public enum TransCVM {
    OFFLINE_PIN         ("Offline PIN"),
    ONLINE_PIN          ("Online PIN"),
    SIGNATURE           ("Signature"),
    NO_CVM              ("No CVM Required"),
    CONSUMER_DEVICE     ("Consumer Device CVM"),
    FAIL_CVM            ("Fail CVM Processing");

    /**
     * Display text only; the constant itself is what identifies the method.
     */
    private final String description;

    TransCVM(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

}
