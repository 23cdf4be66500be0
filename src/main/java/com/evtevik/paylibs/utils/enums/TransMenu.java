/*
 * Transaction menu actions; the trailing comments record each constant's ordinal.
 */
package com.evtevik.paylibs.utils.enums;

public enum TransMenu {

    /**
     * Ordinals follow declaration order, so inserting or reordering constants shifts every later
     * value and makes the noted numbers wrong.
     */
    SETTLEMENT,                 //0
    REVIEW_BATCH,               //1
    REVIEW,                     //2
    TRANSACTIONS,               //3
    DETAIL_REPORT,              //4
    LAST_SETTLEMENT,            //5
    REPRINT,                    //6
    REVERSAL,                   //7
    CASH_OUT,                   //8
    SALE,                       //9
    CLEAR_BATCH,                //10
    CLEAR_REVERSAL,             //11
    SUMMARY_REPORT,             //12
    VOID,                       //13
    PRE_AUTH_COMPLETE_VOID,     //14
    PRE_AUTH,                   //15
    PRE_AUTH_FULL_VOID,         //16
    PRE_AUTH_PARTIAL_VOID,      //17
    /**
     * Last constant, ordinal 18; appending new actions after it keeps existing ordinals unchanged.
     */
    TIP_ADJUSTMENT              //18

}
