/*
 * Names each feature the app offers, from sign-on through card and QR transactions, settlement,
 * history and settings to log-out.
 */
package com.tallevo.kbz.util.enums;

public enum FeaturesType {
    SIGN_ON,
    SALE,
    VOID,
    SETTLEMENT,
    CASH_ADVANCE,
    PRE_AUTH_SALE,
    PRE_AUTH_VOID,
    PRE_AUTH_COMPLETE,
    PRE_AUTH_COMPLETE_VOID,
    REFUND,
    MANAGEMENT_FEATURES,
    TIP_ADJUSTMENT,
    QR_PAY,
    HISTORY,
    WAVE_PAY_INQUIRY,
    SETTINGS,
    TEST,
    QR_INQUIRY,
    QR_REFUND,
    LOG_OUT
}
