/*
 * A thin entry point that wraps a new PrintXImpl and forwards each call unchanged. Building one
 * fetches the printer, the current time and the logo bitmap afresh.
 */
package com.evtevik.paylibs.print.printx;

import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.utils.enums.HostType;

import java.util.List;

public class PrintXReceipt {

    private final PrintX printX;

    private PrintXReceipt() {
        printX = new PrintXImpl();
    }

    /**
     * Returns a new wrapper on every call, so each print job gets its own implementation and
     * timestamp.
     */
    public static PrintXReceipt getInstance() {
        return new PrintXReceipt();
    }

    public void printSimple() {
        printX.printSimple();
    }
    
    /**
     * The boolean reaches PrintXImpl.printSmileReceipt unchanged, which passes it to the receipt
     * footer.
     */
    public void printSmileReceipt(PayDetail payDetail, boolean isMerchantCopy, PrintXStatus status) {
        printX.printSmileReceipt(payDetail, isMerchantCopy, status);
    }

    public void printSmileSettlementReport(PayDetail payDetail, PrintXStatus status) {
        printX.printSmileSettlementReport(payDetail, status);
    }

    public void printSmileSummaryReport(PayDetail payDetail, PrintXStatus status) {
        printX.printSmileSummaryReport(payDetail, status);
    }

    public void printSmileISoReceipt(PayDetail payDetail) {
        printX.printISOReceipt(payDetail);
    }

    public void printKeyStatus() {
        printX.printKeyStatus();
    }

    public void printDetailReport(PayDetail payDetail, List<PayDetail> payDetailList, HostType hostType, PrintXStatus status) {
        printX.printDetailReport(payDetail, payDetailList, hostType, status);
    }
}
