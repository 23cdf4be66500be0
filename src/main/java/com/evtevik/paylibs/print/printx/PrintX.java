/*
 * Printing operations for receipts, reports and key status built from PayDetail records. The
 * receipt and report methods that take a PrintXStatus hand it to the implementation for that print
 * job.
 */
package com.evtevik.paylibs.print.printx;

import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.utils.enums.HostType;

import java.util.List;

public interface PrintX {

    void printSimple();

    void printSmileReceipt(PayDetail transactionDetail, boolean isMerchantCopy, PrintXStatus callback);

    void printISOReceipt(PayDetail transactionDetail);

    void printKeyStatus();

    void printSmileSettlementReport(PayDetail payDetail, PrintXStatus callback);

    void printDetailReport(PayDetail payDetail, List<PayDetail> payDetailList, HostType hostType, PrintXStatus callback);

    void printSmileSummaryReport(PayDetail payDetail, PrintXStatus callback);
}
