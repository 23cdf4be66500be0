/*
 * Public-field record of one settlement batch: batch number, local date and time, operator, and
 * debit and credit counts and int totals split into CUP and other. The constructor sets only the
 * three text fields to empty strings, so Operator starts null.
 */
package com.evtevik.paylibs.model;

import java.io.Serializable;

public class PaySettlement implements Serializable {
    public String TransBatchNo;
    public String LocalDate;
    public String LocalTime;
    public String Operator;

    public int CUPDebitCount;
    public int CUPCreditCount;
    public int OtherDebitCount;
    public int OtherCreditCount;
    public int CUPDebitTotal;
    public int CUPCreditTotal;
    public int OtherDebitTotal;
    public int OtherCreditTotal;


    public PaySettlement() {
        TransBatchNo = "";
        LocalDate = "";
        LocalTime = "";
    }
}
