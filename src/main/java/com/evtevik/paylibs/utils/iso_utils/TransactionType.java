/*
 * Plain int constants for transaction kinds, numbered 1 to 15. Each number equals the value of the
 * TransactionsType entry in the same position, so FieldUtils can compare either one against
 * PayDetail.getTransactionType(), as it does for field 62.
 */
package com.evtevik.paylibs.utils.iso_utils;

public class TransactionType {
    public static final int SALE = 1;
    public static final int VOID = 2;
    public static final int SETTLEMENT = 3;
    public static final int REFUND = 4;
    public static final int PRE_SALE = 5;
    public static final int PRE_SALE_CANCEL = 6;
    public static final int PRE_SALE_COMPLETE = 7;
    public static final int PRE_SALE_COMPLETE_VOID = 8;
    public static final int CASH_ADVANCE = 9;
    public static final int REVERSAL = 10;
    public static final int BALANCE_INQUIRY = 11;
    public static final int PIN_CHANGE = 12;
    public static final int CASH_DEPOSIT = 13;
    public static final int FUND_TRANSFER = 14;
    public static final int SETTLEMENT_CUT_OVER = 15;
}
