/*
 * Lists terminal types with their two-digit codes. The first digit is the operator (1 financial
 * institution, 2 merchant, 3 cardholder); the second is 1–3 when attended and 4–6 when unattended,
 * stepping through online only, online and offline, and offline only. For example,
 * UNATTENDED_MERCHANT_ONLINE_ONLY is 2 then 4, giving 24. Declaration order is not numeric order,
 * so ordinal() does not follow the codes; use getValue().
 */
package com.evtevik.baselib.emv;

public enum TerminalType {

    ATTENDED_FINANCIAL_INSTITUTION_ONLINE_ONLY(11),
    ATTENDED_FINANCIAL_INSTITUTION_ONLINE_AND_OFFLINE(12),
    ATTENDED_FINANCIAL_INSTITUTION_OFFLINE_ONLY(13),

    ATTENDED_MERCHANT_ONLINE_ONLY(21), // POS-Electronic cash register
    ATTENDED_MERCHANT_ONLINE_AND_OFFLINE(22), // POS-Attended
    ATTENDED_MERCHANT_OFFLINE_ONLY(23),

    UNATTENDED_FINANCIAL_INSTITUTION_ONLINE_ONLY(14), // ATM Unattended
    UNATTENDED_FINANCIAL_INSTITUTION_ONLINE_AND_OFFLINE(15),
    UNATTENDED_FINANCIAL_INSTITUTION_OFFLINE_ONLY(16),

    UNATTENDED_MERCHANT_ONLINE_ONLY(24), // POS-Unattended
    UNATTENDED_MERCHANT_ONLINE_AND_OFFLINE(25),
    UNATTENDED_MERCHANT_OFFLINE_ONLY(26),

    UNATTENDED_CARDHOLDER_ONLINE_ONLY(34), // Home
    UNATTENDED_CARDHOLDER_ONLINE_AND_OFFLINE(35),
    UNATTENDED_CARDHOLDER_OFFLINE_ONLY(36);

    private final int value;

    TerminalType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

}
