/*
 * Lists transaction kinds, each with a display name, a unique number from 1 to 34 and a
 * process-code string. FieldUtils matches the number against PayDetail.getTransactionType() to
 * choose the field 24 and field 48 contents. For reversals it compares the display name, not the
 * constant name, with PayDetail.getTransType().
 */
package com.evtevik.paylibs.utils.iso_utils;

public enum TransactionsType {

    SALE("SALE", 1, "000000"),
    VOID("VOID SALE", 2, "020000"),
    SETTLEMENT("SETTLEMENT", 3, "920000"),
    REFUND("REFUND", 4, "200000"),
    PRE_AUTH_SALE("PRE-AUTH", 5, "930000"),
    PRE_AUTH_VOID("PREAUTH CANCELLATION", 6, "020000"),
    PRE_AUTH_COMPLETE("PREAUTH COMPLETION", 7, "940000"),
    PRE_AUTH_COMPLETE_VOID("VOID PREAUTH COMPLETE", 8, "940000"),
    CASH_OUT("CASH_OUT", 9, "010000"),
    REVERSAL("REVERSAL", 10, "00"),
    BALANCE_INQUIRY("BALANCE_INQUIRY", 11, "310000"),
    PIN_CHANGE("PIN_CHANGE", 12, "700000"),
    CASH_DEPOSIT("CASH_DEPOSIT", 13, "210000"),
    FUND_TRANSFER("FUND_TRANSFER", 14, ""),
    SETTLEMENT_CUT_OVER("SETTLEMENT_CUT_OVER", 15, ""),
    SIGN_ON("SIGN_ON", 16, "920000"),
    SETTLEMENT_UPLOAD("SETTLEMENT_UPLOAD", 17, "960000"),
    TIP_ADJUSTMENT("TIP_ADJUSTMENT", 18, "190000"),
    REVIEW_TRANS("REVIEW_TRANS", 19, "000000"),

    MMQR("QR_PAY", 20, "000000"),
    MMQR_INQUIRY_STATUS("MMQR_INQUIRY_STATUS", 21, "000000"),

    SUMMARY("SUMMARY", 22, "000000"),
    SUMMARY_REPORT("SUMMARY REPORT", 23, "000000"),
    SETTING("SETTING", 24, "000000"),
    CLEAR_BATCH("CLEAR_BATCH", 25, "000000"),
    CLEAR_REVERSAL("CLEAR_REVERSAL", 26, "000000"),
    BATCH_TOTAL("BATCH_TOTAL", 27, "000000"),
    ECHO_TEST("ECHO_TEST", 28, "990000"),
    LOG_ON("ECHO_TEST", 29, "900000"),
    LOG_OFF("ECHO_TEST", 30, "920000"),
    NETWORK_CUT_OVER("NETWORK_CUT_OVER", 31, "990000"),
    FUNCTION("FUNCTION", 32, "000000"),
    DETAIL_REPORT("DETAIL_REPORT", 33, "000000"),
    MMQR_REFUND("QR_REFUND", 34, "000000");


    /**
     * Display text, which differs from the constant name for several entries (VOID is "VOID
     * SALE"). This public field is separate from Enum.name().
     */
    public final String name;
    /**
     * The number that FieldUtils compares with PayDetail.getTransactionType(); 1 to 15 match the
     * TransactionType constants.
     */
    public final int value;
    /**
     * A six-digit code for most entries. REVERSAL holds "00", and FUND_TRANSFER and
     * SETTLEMENT_CUT_OVER hold an empty string. Several kinds share a code, for example VOID and
     * PRE_AUTH_VOID both use "020000".
     */
    public final String processCode;

    TransactionsType(String name, int value, String processCode) {
        this.name = name;
        this.value = value;
        this.processCode = processCode;
    }

}
