/*
 * Holds two-digit processing-code strings so callers can use them by name. Values repeat across
 * names: 00 appears three times, 20 twice and 30 four times. A code read back from a message
 * therefore cannot be mapped to one name here.
 */
package com.tallevo.kbz.util;

public class ProcessCode {

    /*** ProcessCode ***/
    public static final String SMART = "00";
    public static final String TO_ACCOUNT = "00";
    public static final String SALE_PURCHASE = "00";
    public static final String SAVING = "10";
    public static final String CURRENT = "20";
    public static final String CASH_ADVANCE = "01";
    public static final String CASH_DEPOSIT = "21";
    public static final String PRE_AUTH_SALE = "30";
    public static final String PRE_AUTH_COMPLETE_VOID = "30";
    public static final String REFUND = "20";
    public static final String SETTLEMENT = "92";
    public static final String PRE_AUTH_COMPLETE = "30";
    public static final String PRE_AUTH_VOID = "30";
    public static final String SALE_VOID = "02";
    public static final String SIGN_ON = "95";
    public static final String BALANCE_INQUIRY = "31";
    public static final String PIN_CHANGE = "70";
    public static final String FUND_TRANSFER = "61";
}
