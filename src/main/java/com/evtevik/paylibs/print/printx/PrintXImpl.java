/*
 * Builds receipts and reports on the device printer by appending lines through BaseXPrint helpers
 * and then starting the print. The constructor fills the inherited printer, currentTime and logo
 * bitmap fields. The print methods follow one order: setHeight(18), then the logo, merchant
 * header, transaction header, detail rows and footer, and finally startPrintNex to send the
 * appended content. Report methods and printSmileReceipt store the caller's PrintXStatus in
 * callbackStatus before printing. Exceptions are printed and swallowed, not rethrown.
 */
package com.evtevik.paylibs.print.printx;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.RemoteException;

import com.dorvovan.oaf.apiv3.device.printer.AlignEnum;
import com.evtevik.paylibs.PayLibNex;
import com.evtevik.paylibs.PayLibsUtils;
import com.evtevik.paylibs.R;
import com.evtevik.paylibs.isobuilder.ISOMode;
import com.evtevik.paylibs.isobuilder.builderx.ISOMsgX;
import com.evtevik.paylibs.isobuilder.builderx.ISOVersion;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.print.PrintUtils;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.POSUtil;
import com.evtevik.paylibs.utils.core_utils.ByteUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.enums.HostName;
import com.evtevik.paylibs.utils.enums.HostType;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PrintXImpl extends BaseXPrint implements PrintX {

    private static final String TAG = PrintXImpl.class.getSimpleName();

    PrintXImpl() {
        Resources res = PayLibsUtils.getInstance().context.getResources();
        this.printer = PayLibNex.getInstance().deviceEngine.getPrinter();
        // The timestamp is fixed when the object is built, so every job printed by one instance
        // carries the same time.
        this.currentTime = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()).format(new Date());
        BitmapFactory.Options options = new BitmapFactory.Options();
        this.bitmap = BitmapFactory.decodeResource(res, R.drawable.print_kbz_logo, options);
    }

    /**
     * Only sets the height; it appends nothing and starts no print.
     */
    public void printSimple() {
        try {
            setHeight(18);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void printSmileReceipt(PayDetail payDetail, boolean isCustomerCopy, PrintXStatus callback) {
        try {
            // Stored before dispatch, so whichever receipt path runs shares this callback.
            callbackStatus = callback;
            // MMQR and refund types go to the QR layout, and settlement goes to the settlement
            // report. A non-empty ICC55 picks the EMV layout, while an empty or null ICC55 picks
            // the MPU layout.
            if (payDetail.getTransactionType() == TransactionsType.MMQR.value ||
                    payDetail.getTransactionType() == TransactionsType.MMQR_REFUND.value) {
                printQRPayReceipt(payDetail, isCustomerCopy);
            } else if (payDetail.getTransactionType() == TransactionsType.SETTLEMENT.value) {
                printSmileSettlementReport(payDetail, callback);
            } else if (payDetail.getICC55() != null) {
                if (payDetail.getICC55().isEmpty()) {
                    printSmileMPUReceipt(payDetail, isCustomerCopy);
                } else if (!payDetail.getICC55().equals("")) {
                    printSmileEMVReceipt(payDetail, isCustomerCopy);
                }
            } else {
                printSmileMPUReceipt(payDetail, isCustomerCopy);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void printISOReceipt(PayDetail payDetail) {
        try {
            final String messageHexString = ByteUtil.bytes2HexStr(payDetail.getSendBag());
            final String header_tpdu = ByteUtil.bytes2HexStr(payDetail.getReceiverBag());
            // The stored request bytes and then the response bytes are parsed with debug logging
            // off. A null bag throws NullPointerException, which this block does not catch.
            ISOMsgX isoMsg = new ISOMsgX.ISOMsgXBuilder(ISOVersion.VERSION_1993, ISOMode.BOTH_HEADER_TPDU, HostName.BPC)
                    .printDebugLog(false)
                    .build();
            isoMsg.parseISOPackets(payDetail.getSendBag(), payDetail.getSendBag().length);

            isoMsg.parseISOPackets(payDetail.getReceiverBag(), payDetail.getReceiverBag().length);
            setHeight(18);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prints the QR payment receipt.
     *
     * @param payDetail print mmqr data
     */
    private void printQRPayReceipt(PayDetail payDetail, boolean isCustomerCopy) {
        try {
            setHeight(18);
            printLogo();
            printMerchantHeader();
            printTransHeader(payDetail);
            printTransDetailQR(payDetail);
            LogUtil.d(TAG, "QR trans status:" + payDetail.getQrTransStatus());
            // Only status 1 gets the full footer, with true as the footer's first argument. Any
            // other status gets just the configured receipt footer.
            if (payDetail.getQrTransStatus() == 1) {
                printTransFooter(true, payDetail, isCustomerCopy);
            } else {
                String footer = SystemParamsOperation.getInstance().getReceiptFooter();
                emptyLine(1);
                printer.appendPrnStr(footer, fontNormal, AlignEnum.CENTER);
            }
            emptyLine(1);
            startPrintNex();
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void printTransDetailQR(PayDetail payDetail) {
        try {

            String status = "-";
            // Detail rows print only for an MMQR with status 1 or -1, or an MMQR_REFUND with
            // status 1. For example, an MMQR with status 2 prints no rows here.
            if (payDetail.getTransactionType() == TransactionsType.MMQR.value &&
                    payDetail.getQrTransStatus() == 1) {
                print2ColumnsStringNoSpace("PAYMENT TYPE ", ": " + (payDetail.getCustomerMobile() != null && !payDetail.getCustomerMobile().isEmpty() ? payDetail.getCustomerMobile().toUpperCase() : status));
                print2ColumnsStringNoSpace("TRXN REF     ", ": " + payDetail.getReferNo());
                print2ColumnsStringNoSpace("TRXN ID ", ": " + (payDetail.getQrTransId() != null && !payDetail.getQrTransId().isEmpty() ? payDetail.getQrTransId() : status));
                print2ColumnsStringNoSpace("STATUS       ", ": " + PrintUtils.getInstance().getQrTransStatus(payDetail.getQrTransStatus()));
            } else if (payDetail.getTransactionType() == TransactionsType.MMQR_REFUND.value &&
                    payDetail.getQrTransStatus() == 1) {
                print2ColumnsStringNoSpace("TRXN REF     ", ":" + payDetail.getReferNo());
                print2ColumnsStringNoSpace("TXN DATE/TIME", ":" + payDetail.getOriginalTransDate());
                print2ColumnsStringNoSpace("STATUS       ", ":" + PrintUtils.getInstance().getQrTransStatus(payDetail.getQrTransStatus()));
            }else if(payDetail.getTransactionType() == TransactionsType.MMQR.value &&
                    payDetail.getQrTransStatus() == -1){
                print2ColumnsStringNoSpace("PAYMENT TYPE ", ":" + (payDetail.getCustomerMobile() != null && !payDetail.getCustomerMobile().isEmpty() ? payDetail.getCustomerMobile().toUpperCase() : status));
                print2ColumnsStringNoSpace("TRXN REF     ", ":" + payDetail.getReferNo());
                // The stored original date is shown when present. Otherwise the current date and
                // time are formatted for QR.
                print2ColumnsStringNoSpace("TXN TIME   ", ":" + (payDetail.getOriginalTransDate() != null && !payDetail.getOriginalTransDate().isEmpty() ? payDetail.getOriginalTransDate() : POSUtil.getInstance().getCurrentDateTimeForQR()));
            }
            // && binds tighter than ||. Two blank lines follow when the status is 1 or when the
            // type is neither QR kind, so a failed QR receipt gets none.
            if(payDetail.getQrTransStatus() == 1 ||
                    payDetail.getTransactionType() != TransactionsType.MMQR_REFUND.value &&
                    payDetail.getTransactionType() != TransactionsType.MMQR.value)
             emptyLine(2);
            if (payDetail.getQrTransStatus() == 1) {
                boolean isRefund = payDetail.getTransactionType() == TransactionsType.MMQR_REFUND.value;
                // A refund amount is prefixed with "- ". Both go through getSeparatorNumberFormat,
                // so 150000 prints as "1,500.00".
                print2ColumnsStringBoldCenter("TOTAL MMK", isRefund ?
                        "- " + PrintUtils.getInstance().getSeparatorNumberFormat(payDetail.getAmount()) :
                        PrintUtils.getInstance().getSeparatorNumberFormat(payDetail.getAmount()));
                emptyLine(1);
            } else{
                // A failed refund shows the host's result description. A failed purchase instead
                // shows a message chosen by status.
                if(payDetail.getTransactionType() == TransactionsType.MMQR_REFUND.value){
                    printer.appendPrnStr("(TRANSACTION FAIL)", fontNormal, AlignEnum.CENTER);
                    emptyLine(1);
                    printer.appendPrnStr(reformattedExceededString(payDetail.getTradeResultDes()), fontNormal, AlignEnum.CENTER);
                }else {
                    printer.appendPrnStr("(TRANSACTION FAIL)", fontNormal, AlignEnum.CENTER);
                    emptyLine(1);
                    // Status 2 reads "EXPIRE" once the stored transaction date and time have
                    // passed, and "in progress" before that. Statuses other than -1, 2 and 3 print
                    // only the fail heading.
                    if (payDetail.getQrTransStatus() == -1)
                        printer.appendPrnStr(reformattedExceededString("PAYMENT CREDIT FAILURE"), fontNormal, AlignEnum.CENTER);
                    else if (payDetail.getQrTransStatus() == 2)
                        printer.appendPrnStr(POSUtil.getInstance().isCurrentDateTimePassed(payDetail.getTransDate(),payDetail.getTransTime()) ?
                                    reformattedExceededString("EXPIRE") : reformattedExceededString("PAYMENT CREDIT IN-PROGRESS"), fontNormal, AlignEnum.CENTER);
                    else if (payDetail.getQrTransStatus() == 3)
                        printer.appendPrnStr(reformattedExceededString("COMMUNICATION ERROR"), fontNormal, AlignEnum.CENTER);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void printSmileSettlementReport(PayDetail payDetail, PrintXStatus callback) {
        callbackStatus = callback;
        try {
            // The settlement data object must be non-null. Its toString is logged before printing
            // starts, and only RemoteException is caught.
            LogUtil.d(TAG, payDetail.getSettleDataObj().toString());

            setHeight(18);
            printLogo();
            printMerchantHeader();
            printTransHeader(payDetail);
            printTransDetailSettlement(payDetail);
            printTransFooterSummary();
            emptyLine(1);
            startPrintNex();

        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void printDetailReport(PayDetail payDetail, List<PayDetail> payDetailList, HostType hostType, PrintXStatus callback) {
        callbackStatus = callback;
        try {
            setHeight(18);
            printLogo();
            printMerchantHeader();
            printTransHeader(payDetail);
            // The full list and the host type go to the detail step, while the header uses only
            // the single payDetail.
            printTransDetailReport(payDetailList, hostType);
            emptyLine(1);
            startPrintNex();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void printKeyStatus() {
        try {
            // The key report has no merchant or transaction header. The logo is followed by three
            // blank lines and the key information.
            setHeight(18);
            printLogo();
            emptyLine(3);
            printKeyInfo();
            startPrintNex();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private void printSmileMPUReceipt(PayDetail payDetail, boolean isCustomerCopy) {
        try {

            setHeight(18);
            printLogo();
            printMerchantHeader();
            printTransHeader(payDetail);
            printTransDetail(payDetail);
            // The answer code is compared as "000" or "00"; any other code, or null, gets the
            // short footer.
            if (("000".equals(payDetail.getTradeAnswerCode()) || "00".equals(payDetail.getTradeAnswerCode()))) {
                // false is the footer's first argument here, whereas the successful QR path passes
                // true.
                printTransFooter(false, payDetail, isCustomerCopy);
            } else {
                String footer = SystemParamsOperation.getInstance().getReceiptFooter();
                printer.appendPrnStr("\n", fontNormal, AlignEnum.LEFT);
                printer.appendPrnStr(footer, fontNormal, AlignEnum.CENTER);
            }
            startPrintNex();
        } catch (RemoteException | NullPointerException e) {

            e.printStackTrace();
        }
    }

    private void printSmileEMVReceipt(PayDetail payDetail, boolean isCustomerCopy) {
        try {

            setHeight(18);
            printLogo();
            printMerchantHeader();
            // The EMV layout differs from the MPU one only in its header and detail steps; the
            // footer rule is the same.
            printTransHeaderEMV(payDetail);
            printTransDetailEMV(payDetail);
            if (("000".equals(payDetail.getTradeAnswerCode()) || "00".equals(payDetail.getTradeAnswerCode()))) {
                printTransFooter(false, payDetail, isCustomerCopy);
            } else {
                String footer = SystemParamsOperation.getInstance().getReceiptFooter();
                printer.appendPrnStr("\n", fontNormal, AlignEnum.LEFT);
                printer.appendPrnStr(footer, fontNormal, AlignEnum.CENTER);
            }
            startPrintNex();
        } catch (RemoteException | NullPointerException e) {

            e.printStackTrace();
        }
    }

    @Override
    public void printSmileSummaryReport(PayDetail payDetail, PrintXStatus callback) {
        callbackStatus = callback;
        try {
            setHeight(18);
            printLogo();
            printMerchantHeader();
            printTransHeader(payDetail);
            printTransDetailSummary(payDetail);
            // The summary ends with two blank lines instead of a footer.
            emptyLine(2);
            startPrintNex();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
