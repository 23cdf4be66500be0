/*
 * Builds EReceiptRequest objects for QR payments, QR refunds and card (MPU) transactions or
 * settlements. Fields are filled from a PayDetail, from terminal and merchant settings, and from
 * the current time. Terminal, merchant, batch and serial values are read into fields when an
 * instance is constructed. getInstance constructs a new instance on every call, so each caller
 * gets the settings current at that moment. QR receipts use the secondary-host terminal and
 * merchant IDs, while MPU receipts use the primary ones.
 */
package com.tallevo.kbz.util;

import com.tallevo.kbz.util.enums.TransResultStatus;
import com.tallevo.kbz.util.tms.TMSUtil;
import com.evtevik.baselib.network.model.e_receipt.EReceiptRequest;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.model.SettleData;
import com.evtevik.paylibs.system.BaseErrorCode;
import com.evtevik.paylibs.utils.POSUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EReceiptUtil {
    private static EReceiptUtil instance;

    /**
     * These values are read once, at construction; a change in SystemParamsOperation is picked up
     * only by an instance created after it.
     */
    private String terminalId = SystemParamsOperation.getInstance().getTerminalId();
    private String merchantId = SystemParamsOperation.getInstance().getMerchantId();
    private String traceNo = SystemParamsOperation.getInstance().getCurrentSerialNum();
    private String invoiceNo = SystemParamsOperation.getInstance().getCurrentInvoiceNum();
    private String batchNumber = SystemParamsOperation.getInstance().getCurrentBatchNum();
    private String serialNum = TMSUtil.getInstance().getSerialNumber();
    private String packageName = "com.tallevo.kbz.sit";
    private String qrTerminalId = SystemParamsOperation.getInstance().getSecHostTerminalId();
    private String qrMerchantId = SystemParamsOperation.getInstance().getSecHostMerchantId();

    public static EReceiptUtil getInstance() {
        // Every call replaces the stored instance with a new one, which re-reads all settings
        // fields.
        return instance = new EReceiptUtil();
    }

    private EReceiptUtil() {
    }

    /**
     * When status is none of SUCCESS, TIME_OUT or FAIL, DE4, the description and DE39 are left
     * unset on the request.
     */
    public EReceiptRequest generateQRReceipt(PayDetail payDetail, TransResultStatus status) {
        // Amounts are stored in minor units: 12345 becomes 123.45 and is formatted as "123.45",
        // and 5 becomes "0.05".
        double amount = payDetail.getAmount() / 100.0;
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String amountStr = decimalFormat.format(amount);

        // DE7 is the time the receipt is built, formatted MMddHHmmss, not the transaction's own
        // date.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        Date date = new Date();
        String DE7 = simpleDateFormat.format(date);

        EReceiptRequest eReceiptRequest = new EReceiptRequest();
        eReceiptRequest.setDE3("QR");       // label
        eReceiptRequest.setDE7(DE7);        // transaction date and time

        eReceiptRequest.setDE37(payDetail.getReferNo());      // refer no
        eReceiptRequest.setDE49("MMK");     //transaction currency
        eReceiptRequest.setSerial(serialNum);       //serial no
        eReceiptRequest.setAppId(packageName);     // package name

        eReceiptRequest.setDE41(qrTerminalId);  //terminal id
        eReceiptRequest.setDE42(qrMerchantId);  //merchant id

        eReceiptRequest.setInvoiceNumber(payDetail.getInvoiceNo());
        eReceiptRequest.setDE11(payDetail.getVoucherNo()); // traceNo

        if (status == TransResultStatus.SUCCESS) {
            eReceiptRequest.setDE4(amountStr);           // amount
            eReceiptRequest.setDescription("qr pay success");    // response description
            eReceiptRequest.setDE39("A");        // response status

        } else if (status == TransResultStatus.TIME_OUT) {
            // Timeout and failure receipts report amount "0" rather than the attempted amount.
            eReceiptRequest.setDE4("0");           // amount
            eReceiptRequest.setDescription("qr timeout");    // response description
            eReceiptRequest.setDE39("D");        // response status

        } else if (status == TransResultStatus.FAIL) {
            eReceiptRequest.setDE4("0");           // amount
            eReceiptRequest.setDescription("qr failed");    // response description
            eReceiptRequest.setDE39("E");        // response status

        }


        return eReceiptRequest;
    }

    /**
     * Follows the same steps as generateQRReceipt but labels DE3 "QRV" and uses refund
     * descriptions; statuses other than the three handled ones also leave DE4, the description and
     * DE39 unset here.
     */
    public EReceiptRequest generateQRRefundReceipt(PayDetail payDetail, TransResultStatus status) {
        double amount = payDetail.getAmount() / 100.0;
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String amountStr = decimalFormat.format(amount);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        Date date = new Date();
        String DE7 = simpleDateFormat.format(date);

        EReceiptRequest eReceiptRequest = new EReceiptRequest();
        eReceiptRequest.setDE3("QRV");       // label
        eReceiptRequest.setDE7(DE7);        // transaction date and time

        eReceiptRequest.setDE37(payDetail.getReferNo());      // refer no
        eReceiptRequest.setDE49("MMK");     //transaction currency
        eReceiptRequest.setSerial(serialNum);       //serial no
        eReceiptRequest.setAppId(packageName);     // package name

        eReceiptRequest.setDE41(qrTerminalId);  //terminal id
        eReceiptRequest.setDE42(qrMerchantId);  //merchant id

        eReceiptRequest.setInvoiceNumber(payDetail.getInvoiceNo());
        eReceiptRequest.setDE11(payDetail.getVoucherNo()); // traceNo

        if (status == TransResultStatus.SUCCESS) {
            eReceiptRequest.setDE4(amountStr);           // amount
            eReceiptRequest.setDescription("qr refund success");    // response description
            eReceiptRequest.setDE39("A");        // response status

        } else if (status == TransResultStatus.TIME_OUT) {
            eReceiptRequest.setDE4("0");           // amount
            eReceiptRequest.setDescription("qr refund timeout");    // response description
            eReceiptRequest.setDE39("D");        // response status

        } else if (status == TransResultStatus.FAIL) {
            eReceiptRequest.setDE4("0");           // amount
            eReceiptRequest.setDescription("qr refund failed");    // response description
            eReceiptRequest.setDE39("E");        // response status

        }


        return eReceiptRequest;
    }

    /**
     * Settlement records get totals and per-type counts in DE63; every other type gets masked card
     * data and a result taken from the trade answer code. Both kinds get primary terminal and
     * merchant IDs, serial and app ID.
     */
    public EReceiptRequest generateMPUReceipt(PayDetail payDetail) {
        //amount
        double amount = payDetail.getAmount() / 100.0;
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String amountStr = decimalFormat.format(amount);

        //transDate
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        Date date = new Date();
        String DE7 = simpleDateFormat.format(date);

        EReceiptRequest eReceiptRequest = new EReceiptRequest();
        eReceiptRequest.setDE3(convertTransactionType(payDetail.getTransactionType()));       // label
        eReceiptRequest.setDE7(DE7);        // transaction date and time

        eReceiptRequest.setDE11(payDetail.getVoucherNo()); // traceNo

        if (payDetail.getTransactionType() == TransactionsType.SETTLEMENT.value) {

            SettleData settleData = payDetail.getSettleDataObj();

            // The four settlement amounts are summed in minor units and then scaled; sale 10000,
            // refund 2000, pre-auth complete 500 and cash advance 0 give "125.00".
            double totalAmount = (settleData.getSaleAmount() + settleData.getRefundAmount() + settleData.getPreAuthCompAmount() +
                    settleData.getCashAdvanceAmount()) / 100.0;

            eReceiptRequest.setDE4(decimalFormat.format(totalAmount));           // amount
            // request data field63
            eReceiptRequest.setDE63_01("" + settleData.getSaleCount());                   //sale count
            eReceiptRequest.setDE63_02("" + settleData.getSaleAmount());    //sale amount

            eReceiptRequest.setDE63_03("" + settleData.getRefundCount());                   //refund count
            eReceiptRequest.setDE63_04("" + settleData.getRefundAmount());                 //refund amount

            eReceiptRequest.setDE63_05("" + settleData.getPreAuthCompCount());                         //pre-auth complete count
            eReceiptRequest.setDE63_06("" + settleData.getPreAuthCompAmount());                         //pre-auth complete amount

            eReceiptRequest.setDE63_07("" + settleData.getCashAdvanceCount());                         //cash advance count
            eReceiptRequest.setDE63_08("" + settleData.getCashAdvanceAmount());                         //cash advance amount

            // invoice number
            invoiceNo = SystemParamsOperation.getInstance().getIncrementInvoiceNum();
            eReceiptRequest.setBatchNumber(batchNumber);
            eReceiptRequest.setInvoiceNumber(invoiceNo);

            eReceiptRequest.setDescription("success");    // response description
            eReceiptRequest.setDE39("A");        // response status
            eReceiptRequest.setDE37("0000");     // refer number
            eReceiptRequest.setDE49("MMK");     //transaction currency

        } else {

            // Only the masked form of the card number is put into DE2.
            String CVVMask = POSUtil.getInstance().getCardNumMasking(payDetail.getCardNo());

            eReceiptRequest.setDE2(CVVMask);                //pan
            eReceiptRequest.setDE4(amountStr);           // amount
            eReceiptRequest.setDE37(payDetail.getReferNo());     // refer number
            eReceiptRequest.setDE38(payDetail.getApprovalCode());   // auth code
            eReceiptRequest.setDE49("MMK");     //transaction currency

            eReceiptRequest.setInvoiceNumber(payDetail.getInvoiceNo());

            eReceiptRequest.setCardLabel("MPU");

            // Both "000" and "00" count as approval; any other code gets DE39 "E" and the text
            // from BaseErrorCode. The answer code must be non-null, because equals is called on
            // it.
            if (payDetail.getTradeAnswerCode().equals("000") || payDetail.getTradeAnswerCode().equals("00")) {

                eReceiptRequest.setDescription("success");    // response description
                eReceiptRequest.setDE39("A");        // response status
            } else {
                eReceiptRequest.setDescription(BaseErrorCode.getErrorMessage(payDetail.getTradeAnswerCode()));    // response description
                eReceiptRequest.setDE39("E");        // response status
            }
        }

        eReceiptRequest.setDE41(terminalId);  //terminal id
        eReceiptRequest.setDE42(merchantId);  //merchant id

        //serial num
        eReceiptRequest.setSerial(serialNum);       //serial no
        eReceiptRequest.setAppId(packageName);     // package name


        return eReceiptRequest;
    }

    /**
     * Maps a transaction type to its receipt label, for example CASH_OUT to "CAV" and SETTLEMENT
     * to "ST"; any type not listed falls through to "E".
     */
    public String convertTransactionType(int transType) {
        String label = "E";
        if (transType == TransactionsType.SALE.value) {
            label = "S";
        } else if (transType == TransactionsType.VOID.value) {
            label = "V";
        } else if (transType == TransactionsType.PRE_AUTH_SALE.value) {
            label = "P";
        } else if (transType == TransactionsType.PRE_AUTH_VOID.value) {
            label = "PV";
        } else if (transType == TransactionsType.PRE_AUTH_COMPLETE.value) {
            label = "PC";
        } else if (transType == TransactionsType.PRE_AUTH_COMPLETE_VOID.value) {
            label = "PCV";
        } else if (transType == TransactionsType.CASH_OUT.value) {
            label = "CAV";
        } else if (transType == TransactionsType.REFUND.value) {
            label = "R";
        } else if (transType == TransactionsType.SETTLEMENT.value) {
            label = "ST";
        }

        return label;
    }


}
