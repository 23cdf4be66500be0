/*
 * Turns ECR requests into transaction setup on a shared view model, and builds and sends the
 * replies. Each setUp method checks one request, given either as a parsed Transactions object or
 * as a dash-separated raw string. If the request is valid, it posts the amount, trace, reference
 * and type values to the SharedViewModel and returns true. If not, it sends a reject and returns
 * false. generateResponseMsg and coreResponseMsg read the view model's payDetail, ecrCMD, ecrTrans
 * and transactionsType back into a TransactionsResp. Every outgoing message goes through
 * ECRResponseAction to ECRHelper.
 */
package com.tallevo.kbz.util.ecr;

import android.text.TextUtils;
import android.util.Log;

import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.evtevik.ecr.ECRHelper;
import com.evtevik.ecr.ECRProcess;
import com.evtevik.ecr.data.RespType;
import com.evtevik.ecr.data.model.Transactions;
import com.evtevik.ecr.data.model.TransactionsResp;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.POSUtil;
import com.evtevik.paylibs.utils.enums.TransMenu;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;
import com.evtevik.paylibs.utils.params.Params;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Objects;

public class CoreUtils implements OldECRSetups, ECRSetups {
    private static final String TAG = "CoreUtils";
    /**
     * The view model passed to the first getInstance call or to the constructor. Every setUp
     * method writes to it, and the response builders read from it.
     */
    private SharedViewModel sharedViewModel;
    private static CoreUtils instance = null;

    /**
     * Lazy singleton: only the first call's sharedViewModel is stored, and later calls return that
     * instance and ignore their argument. The constructor is public, so instances built directly
     * keep their own view model.
     */
    public static CoreUtils getInstance(SharedViewModel sharedViewModel) {
        if (instance == null) {
            instance = new CoreUtils(sharedViewModel);
        }
        return instance;
    }

    public CoreUtils(SharedViewModel sharedViewModel) {
        this.sharedViewModel = sharedViewModel;
    }

    /**
     * Single exit point for replies. It logs the text, then hands its bytes to
     * ECRHelper.INSTANCE.send. getBytes() encodes them with the platform default charset.
     */
    private void ECRResponseAction(String msg) {
        LogUtil.d(TAG, "ECR Respond Message: " + msg);
        ECRHelper.INSTANCE.send(msg.getBytes());
    }

    /**
     * Drops the last two decimal digits of number and falls back to 1 when nothing remains. 12300
     * gives "123", so 123. 12345 also gives 123, since the dropped digits need not be zero. 50
     * leaves an empty string, so 1. For 5, substring(0, -1) throws; the exception is caught and
     * printed, and the default "1" gives 1.
     */
    public static int reduceTrailingZeros(int number) {
        String numString = Integer.toString(number);
        String newNum = "1";
        try {
            newNum = numString.substring(0, numString.length() - 2);
            if (newNum.isEmpty()) {
                newNum = "1";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Integer.parseInt(newNum);
    }

    /**
     * Reads cents as hundredths: 1250 becomes 12.5 and is formatted as "12.50", and 5 becomes
     * "0.05". String.format uses the default locale, so the decimal separator follows it.
     */
    public static String convertToDecimalString(int cents) {
        double dollars = (double) cents / 100.0;
        return String.format("%.2f", dollars);
    }

    /**
     * Debug dump of an incoming request. The card number is masked only when it is non-empty; an
     * empty or null one is logged as it is. The approval code is logged only as present or absent.
     */
    public void logTrans(Transactions transactions) {
        Log.d(TAG, "logTrans: amount : " + transactions.getAMT());
        Log.d(TAG, "logTrans: trace : " + transactions.getTRACE());
        Log.d(TAG, "logTrans: cardNo : " + (TextUtils.isEmpty(transactions.getCARDNO()) ? transactions.getCARDNO() : POSUtil.getInstance().getCardNumMasking(transactions.getCARDNO())));
        Log.d(TAG, "logTrans: refNo : " + transactions.getREFNUM());
        Log.d(TAG, "logTrans: approvalCode present : " + !TextUtils.isEmpty(transactions.getAPPCODE()));
        Log.d(TAG, "logTrans: cmd : " + transactions.getCMD());
        Log.d(TAG, "logTrans: type : " + transactions.getTYPE());
    }

    /**
     * Builds the fields every response shares: the date as dd-MM-yyyy, the time as HH:mm, the
     * command, terminal and merchant ids, the answer code and the given status. Callers add the
     * transaction-specific fields afterwards.
     */
    public TransactionsResp coreResponseMsg(RespType respType) {
        PayDetail payDetail = sharedViewModel.payDetail.getValue();
        TransactionsResp transactionsResp = new TransactionsResp();
        //set date and time
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        String date = dateFormat.format(Calendar.getInstance().getTime());
        transactionsResp.setDATE(date);
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        String time = timeFormat.format(Calendar.getInstance().getTime());
        transactionsResp.setTIME(time);
        // requireNonNull makes a missing ecrCMD fail here with a NullPointerException, instead of
        // producing a response without a command.
        transactionsResp.setCMD(Objects.requireNonNull(sharedViewModel.ecrCMD.getValue()).toString());
        // for only settlement
        if (sharedViewModel.transactionsType.getValue() == TransactionsType.SETTLEMENT) {
            // Settlement responses take AMT from totalAmount. For other types, callers set AMT
            // themselves if they need it.
            transactionsResp.setAMT(sharedViewModel.totalAmount.getValue());
        }
        if (payDetail != null) {
            transactionsResp.setRESP(payDetail.getTradeAnswerCode());
            transactionsResp.setTID(payDetail.getTerminalNo());
            transactionsResp.setMID(payDetail.getMerchantNo());
        } else {
            // With no payDetail, TID and MID come from Params.newTrade(false) and the answer code
            // is "-1".
            PayDetail payDetail1 = Params.newTrade(false).getPayDetail();
            transactionsResp.setTID(payDetail1.getTerminalNo());
            transactionsResp.setMID(payDetail1.getMerchantNo());
            transactionsResp.setRESP("-1");
        }
        transactionsResp.setSTATUS(respType);
        // Cancelled and Rejected always report "-1", overriding any answer code copied from
        // payDetail above.
        if (respType == RespType.Cancelled || respType == RespType.Rejected) {
            transactionsResp.setRESP("-1");
        }
        return transactionsResp;
    }

    /**
     * Maps payDetail to a response, choosing the status in this order. Answer code "00" or "000"
     * gives Approved. Otherwise an MMQR trade with qrTransStatus 1 gives Approved and with 2 gives
     * QrCode, both carrying the QR reference. Anything else is Declined. Example: an MMQR trade
     * with answer code "00" takes the first branch, so its REFNUM is later filled from getReferNo,
     * not getQrReferNo.
     */
    public TransactionsResp generateResponseMsg() {
        Transactions ecrTrans = sharedViewModel.ecrTrans.getValue();
        PayDetail payDetail = sharedViewModel.payDetail.getValue();
        TransactionsResp transactionsResp;
        boolean qrRefSet = false;
        // Without payDetail there is nothing to map, so an empty response with no status or ids is
        // returned.
        if (payDetail == null) {
            return new TransactionsResp();
        }
        if (TextUtils.equals(payDetail.getTradeAnswerCode(), "00") || TextUtils.equals(payDetail.getTradeAnswerCode(), "000")) {
            transactionsResp = coreResponseMsg(RespType.Approved);
        } else if (payDetail.getTransactionType() == TransactionsType.MMQR.value && payDetail.getQrTransStatus() == 1) {
            transactionsResp = coreResponseMsg(RespType.Approved);
            transactionsResp.setREFNUM(payDetail.getQrReferNo());
            qrRefSet = true;
        } else if (payDetail.getTransactionType() == TransactionsType.MMQR.value && payDetail.getQrTransStatus() == 2) {
            // The QrCode status also carries qrData from the view model, along with the QR
            // reference.
            transactionsResp = coreResponseMsg(RespType.QrCode);
            transactionsResp.setREFNUM(payDetail.getQrReferNo());
            qrRefSet = true;
            transactionsResp.setQRDATA(sharedViewModel.qrData.getValue());
        } else {
            transactionsResp = coreResponseMsg(RespType.Declined);
        }
        // These fields are copied for every status, including Declined. TYPE uses the enum name of
        // the request's command, so ecrTrans must be set or this line throws.
        transactionsResp.setAMT(payDetail.getAmount());
        transactionsResp.setTRACE(payDetail.getVoucherNo());
        transactionsResp.setTYPE(ecrTrans.getCMD().name());
        transactionsResp.setEXPDATE(payDetail.getEXPDate());

        // if settlement don't need
        if (sharedViewModel.transactionsType.getValue() != TransactionsType.SETTLEMENT) {
            transactionsResp.setENTRYMODE(POSUtil.getInstance().getEntryType(payDetail.getCardType()));
            // For non-settlement flows REFNUM is the card reference unless a QR reference was set above.
            if (!qrRefSet) {
                transactionsResp.setREFNUM(payDetail.getReferNo());
            }
            transactionsResp.setPAN(POSUtil.getInstance().getCardNumMasking(payDetail.getCardNo()));
        }
        transactionsResp.setBATCHNO(payDetail.getBatchNo());
        //if qr transaction don't need below field
        if (!TextUtils.equals(payDetail.getICC55(), "")) {
            transactionsResp.setAPP(payDetail.getAppLabel());
            transactionsResp.setTC(payDetail.getArqC());
            transactionsResp.setAID(payDetail.getAID());
        }
        return transactionsResp;
    }

    /**
     * Sends a Rejected response with actionName as the error text, describing the request held in
     * ecrTrans. The Transactions-based setUp methods call this one-argument form, so the reject
     * reports ecrTrans rather than the object they were given. The logging line throws if ecrTrans
     * is unset.
     */
    public void responseRejectMsg(String actionName) {
        Transactions ecrTrans = sharedViewModel.ecrTrans.getValue();
        LogUtil.d(TAG, "Rejected action name :" + actionName);
        LogUtil.d(TAG, "Rejected trans type :" + ecrTrans.getTYPE());
        LogUtil.d(TAG, "Rejected trans cmd :" + ecrTrans.getCMD());

        TransactionsResp transactionsResp = coreResponseMsg(RespType.Rejected);
        transactionsResp.setERROR_MSG(actionName);
        transactionsResp.setTYPE(ecrTrans.getCMD().name());
        String ecrResp = ECRProcess.INSTANCE.generateECRResponse(transactionsResp);
        ECRResponseAction(ecrResp);
    }

    /**
     * Same reject as above, but built from the given transactions, so it does not depend on
     * ecrTrans being set.
     */
    public void responseRejectMsg(Transactions transactions, String actionName) {

        LogUtil.d(TAG, "Rejected action name :" + actionName);
        LogUtil.d(TAG, "Rejected trans type :" + transactions.getTYPE());
        LogUtil.d(TAG, "Rejected trans cmd :" + transactions.getCMD());

        TransactionsResp transactionsResp = coreResponseMsg(RespType.Rejected);
        transactionsResp.setERROR_MSG(actionName);
        transactionsResp.setTYPE(transactions.getCMD().name());
        String ecrResp = ECRProcess.INSTANCE.generateECRResponse(transactionsResp);
        ECRResponseAction(ecrResp);
    }

    @Override
    public void setUpECRTest() {
        // The connection test is answered with plain text, not a formatted ECR response.
        ECRResponseAction("Connection Success!");
    }

    @Override
    public void setUpECREchoTest() {
        // Echo replies are always Approved with answer code "000", using ids from
        // Params.newTrade(false). They read neither payDetail nor ecrCMD, so they work before any
        // transaction state exists.
        TransactionsResp transactionsResp = new TransactionsResp();
        transactionsResp.setTYPE("ECHO");
        transactionsResp.setSTATUS(RespType.Approved);
        PayDetail payDetail1 = Params.newTrade(false).getPayDetail();
        transactionsResp.setTID(payDetail1.getTerminalNo());
        transactionsResp.setMID(payDetail1.getMerchantNo());
        transactionsResp.setRESP("000");
        ECRResponseAction(ECRProcess.INSTANCE.generateECRResponse(transactionsResp));
    }

    @Override
    public boolean setUpECRSale(Transactions transactions) {
        try {
            LogUtil.d(TAG, "amount is " + transactions.getAMT());
            if (transactions.getAMT() != null && transactions.getAMT() > 0) {
                // Values go out through postValue, so getValue may still return the old ones right
                // after this method returns.
                sharedViewModel.isEcrFinished.postValue(false);
                sharedViewModel.isEcr.postValue(true);
                sharedViewModel.amount.postValue(convertToDecimalString(transactions.getAMT()));
                sharedViewModel.transactionsType.postValue(TransactionsType.SALE);
                sharedViewModel.processCode.postValue("000000");
                return true;
            } else {
                responseRejectMsg("Amount field is invalid!");
                return false;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public boolean setUpECRQR(Transactions transactions) {
        try {
            LogUtil.d(TAG, "amount is " + transactions.getAMT());
            if (transactions.getAMT() != null && transactions.getAMT() > 0) {
                reduceTrailingZeros(transactions.getAMT());
                sharedViewModel.isEcrFinished.postValue(false);
                sharedViewModel.isEcr.postValue(true);
                sharedViewModel.amount.postValue(convertToDecimalString(transactions.getAMT()));
                sharedViewModel.transactionsType.postValue(TransactionsType.MMQR);
                return true;
            } else {
                responseRejectMsg("Amount field is invalid!");
                return false;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public boolean setUpECRVoid(Transactions transactions) {
        try {
            if (transactions.getTRACE() == null || transactions.getTRACE().isEmpty()) {
                responseRejectMsg("Trace field is invalid!");
                return false;
            }
            sharedViewModel.isEcrFinished.postValue(false);
            sharedViewModel.isEcr.postValue(true);
            sharedViewModel.traceNo.postValue(transactions.getTRACE());
            sharedViewModel.transactionName.postValue("SALE");
            sharedViewModel.transactionsType.postValue(TransactionsType.VOID);
            sharedViewModel.processCode.postValue("020000");
            return true;
        } catch (Exception ex) {
            return false;
        }

    }

    @Override
    public boolean setUpECRCashAdvance(Transactions transactions) {
        try {
            // A null or non-positive amount is rejected. Here AMT is treated
            // as whole units, so 100 becomes "100.00", unlike the sale flow.
            if (transactions.getAMT() == null || transactions.getAMT() <= 0) {
                responseRejectMsg("Amount field is invalid!");
                return false;
            }
            sharedViewModel.isEcrFinished.postValue(false);
            sharedViewModel.isEcr.postValue(true);
            sharedViewModel.amount.postValue(transactions.getAMT() + ".00");
            sharedViewModel.transactionsType.postValue(TransactionsType.CASH_OUT);
            sharedViewModel.processCode.postValue("010000");
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public boolean setUpECRPreAuth(Transactions transactions) {
        try {
            if (transactions.getAMT() == null || transactions.getAMT() <= 0) {
                responseRejectMsg("Amount field is invalid!");
                return false;
            }
            sharedViewModel.isEcrFinished.postValue(false);
            sharedViewModel.isEcr.postValue(true);
            sharedViewModel.amount.postValue(transactions.getAMT() + ".00");
            sharedViewModel.transactionsType.postValue(TransactionsType.PRE_AUTH_SALE);
            sharedViewModel.processCode.postValue("300000");
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public boolean setUpECRPreAuthVoid(Transactions transactions) {
        try {
            if (transactions.getTRACE() != null && transactions.getTRACE().isEmpty()) {
                responseRejectMsg("Trace field is invalid!");
                return false;
            }
            if (transactions.getREFNUM() != null && transactions.getREFNUM().isEmpty()) {
                responseRejectMsg("Ref no field is invalid!");
                return false;
            }
            sharedViewModel.isEcrFinished.postValue(false);
            sharedViewModel.isEcr.postValue(true);
            sharedViewModel.rrNNo.postValue(transactions.getREFNUM());
            sharedViewModel.traceNo.postValue(transactions.getTRACE());
            sharedViewModel.transactionsType.postValue(TransactionsType.PRE_AUTH_VOID);
            sharedViewModel.processCode.postValue("300000");
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public boolean setUpECRPreAuthComplete(Transactions transactions) {
        try {
            if (transactions.getREFNUM() != null && transactions.getREFNUM().isEmpty()) {
                responseRejectMsg("Ref no field is invalid!");
                return false;
            }
            if (transactions.getAPPCODE() != null && transactions.getAPPCODE().isEmpty()) {
                responseRejectMsg("Approval code field is invalid!");
                return false;
            }

            sharedViewModel.isEcrFinished.postValue(false);
            sharedViewModel.rrNNo.postValue(transactions.getREFNUM());
            sharedViewModel.approvalCode.postValue(transactions.getAPPCODE());
            sharedViewModel.isEcr.postValue(true);
            sharedViewModel.transactionsType.postValue(TransactionsType.PRE_AUTH_COMPLETE);
            sharedViewModel.processCode.postValue("300000");
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public boolean setUpECRPreAuthCompleteVoid(Transactions transactions) {
        try {
            if (transactions.getTRACE() != null && transactions.getTRACE().isEmpty()) {
                responseRejectMsg("Trace field is invalid!");
                return false;
            }
            sharedViewModel.isEcrFinished.postValue(false);
            sharedViewModel.traceNo.postValue(transactions.getTRACE());
            sharedViewModel.isEcr.postValue(true);
            sharedViewModel.transactionName.postValue("PRE_AUTH_COMPLETE");
            sharedViewModel.transactionsType.postValue(TransactionsType.PRE_AUTH_COMPLETE_VOID);
            sharedViewModel.processCode.postValue("300000");
            return true;
        } catch (Exception ex) {
            return false;
        }

    }

    @Override
    public boolean setUpECRSale(String message) {
        String[] str = message.split("-");
        // split drops trailing empty strings, so both "A" and "A-" have length 1 and are reported
        // as an empty amount. Any parts after the second are ignored.
        if (str.length == 1) {
            String errorMsg = "Amount field is empty!";
            ECRResponseAction(errorMsg);
            return false;
        }
        String amount = message.split("-")[1];
        // A true result from checkNumberField rejects the field.
        if (POSUtil.getInstance().checkNumberField(amount)) {
            ECRResponseAction("Invalid Amount Field!");
            return false;
        }
        sharedViewModel.isEcrFinished.postValue(false);
        sharedViewModel.isEcr.postValue(true);
        sharedViewModel.amount.postValue(amount + ".00");
        sharedViewModel.transactionsType.postValue(TransactionsType.SALE);
        sharedViewModel.processCode.postValue("000000");
        return true;
    }

    @Override
    public boolean setUpECRVoid(String message) {
        String[] str = message.split("-");
        if (str.length == 1) {
            String errorMsg = "Trace No field is empty!";
            ECRResponseAction(errorMsg);
            return false;
        }
        String traceNo = message.split("-")[1];
        if (POSUtil.getInstance().checkNumberField(traceNo)) {
            ECRResponseAction("Invalid Trace Field!");
            return false;
        }
        sharedViewModel.isEcrFinished.postValue(false);
        sharedViewModel.isEcr.postValue(true);
        sharedViewModel.traceNo.postValue(traceNo);
        sharedViewModel.transactionName.postValue("SALE");
        sharedViewModel.transactionsType.postValue(TransactionsType.VOID);
        sharedViewModel.processCode.postValue("020000");
        return true;
    }

    @Override
    public boolean setUpECRCashAdvance(String message) {
        String[] str = message.split("-");
        if (str.length == 1) {
            String errorMsg = "Amount field is empty!";
            ECRResponseAction(errorMsg);
            return false;
        }
        String amount = message.split("-")[1];
        if (POSUtil.getInstance().checkNumberField(amount)) {
            ECRResponseAction("Invalid Amount Field!");
            return false;
        }

        sharedViewModel.isEcrFinished.postValue(false);
        sharedViewModel.isEcr.postValue(true);
        sharedViewModel.amount.postValue(amount + ".00");
        sharedViewModel.transactionsType.postValue(TransactionsType.CASH_OUT);
        sharedViewModel.processCode.postValue("010000");
        return true;
    }

    @Override
    public boolean setUpECRPreAuth(String message) {
        String[] str = message.split("-");
        if (str.length == 1) {
            String errorMsg = "Amount field is empty!";
            ECRResponseAction(errorMsg);
            return false;
        }
        String amount = message.split("-")[1];
        if (POSUtil.getInstance().checkNumberField(amount)) {
            ECRResponseAction("Invalid Amount Field!");
            return false;
        }

        sharedViewModel.isEcrFinished.postValue(false);
        sharedViewModel.isEcr.postValue(true);
        sharedViewModel.amount.postValue(amount + ".00");
        sharedViewModel.transactionsType.postValue(TransactionsType.PRE_AUTH_SALE);
        sharedViewModel.processCode.postValue("300000");
        return true;
    }

    @Override
    public boolean setUpECRPreAuthVoid(String message) {
        String[] str = message.split("-");
        if (str.length != 3) {
            String errorMsg = "Please input required field!";
            ECRResponseAction(errorMsg);
            return false;
        }
        String traceNo = message.split("-")[1];
        if (POSUtil.getInstance().checkNumberField(traceNo)) {
            ECRResponseAction("Invalid Trace Field!");
            return false;
        }
        String rrNo = message.split("-")[2];
        if (POSUtil.getInstance().checkNumberField(rrNo)) {
            ECRResponseAction("Invalid RRN Field!");
            return false;
        }
        sharedViewModel.isEcrFinished.postValue(false);
        sharedViewModel.isEcr.postValue(true);
        sharedViewModel.rrNNo.postValue(rrNo);
        sharedViewModel.traceNo.postValue(traceNo);
        sharedViewModel.transactionsType.postValue(TransactionsType.PRE_AUTH_VOID);
        sharedViewModel.processCode.postValue("300000");
        return true;
    }

    @Override
    public boolean setUpECRPreAuthComplete(String message) {
        String[] str = message.split("-");
        if (str.length != 3) {
            String errorMsg = "Please input required field!";
            ECRResponseAction(errorMsg);
            return false;
        }
        String rrNo = message.split("-")[1];
        if (POSUtil.getInstance().checkNumberField(rrNo)) {
            ECRResponseAction("Invalid RRN Field!");
            return false;
        }
        String approved = message.split("-")[2];
        if (POSUtil.getInstance().checkApprovalField(approved)) {
            ECRResponseAction("Invalid Approval Field!");
            return false;
        }
        sharedViewModel.isEcrFinished.postValue(false);
        sharedViewModel.rrNNo.postValue(rrNo);
        sharedViewModel.approvalCode.postValue(approved);
        sharedViewModel.isEcr.postValue(true);
        sharedViewModel.transactionsType.postValue(TransactionsType.PRE_AUTH_COMPLETE);
        sharedViewModel.processCode.postValue("300000");
        return true;
    }

    @Override
    public boolean setUpECRPreAuthCompleteVoid(String message) {
        String[] str = message.split("-");
        if (str.length == 1) {
            String errorMsg = "Trace No field is empty!";
            ECRResponseAction(errorMsg);
            return false;
        }
        String traceNo = message.split("-")[1];
        if (POSUtil.getInstance().checkNumberField(traceNo)) {
            ECRResponseAction("Invalid Trace Field!");
            return false;
        }
        sharedViewModel.isEcrFinished.postValue(false);
        sharedViewModel.traceNo.postValue(traceNo);
        sharedViewModel.isEcr.postValue(true);
        sharedViewModel.transactionName.postValue("PRE_AUTH_COMPLETE");
        sharedViewModel.transactionsType.postValue(TransactionsType.PRE_AUTH_COMPLETE_VOID);
        sharedViewModel.processCode.postValue("300000");
        return true;
    }

    @Override
    public void setUpECRSettlement() {
        sharedViewModel.isEcr.postValue(true);
        sharedViewModel.isEcrFinished.postValue(false);
        sharedViewModel.setTransMenu(TransMenu.SETTLEMENT);
        sharedViewModel.transactionsType.postValue(TransactionsType.SETTLEMENT);

    }

    @Override
    public boolean setUpECRRefund(Transactions transactions) {
        try {
            if (transactions.getREFNUM() != null && transactions.getREFNUM().isEmpty()) {
                responseRejectMsg("Ref no field is invalid!");
                return false;
            }
            if (transactions.getCARDNO() != null && transactions.getCARDNO().isEmpty()) {
                responseRejectMsg("Card no field is invalid!");
                return false;
            }
            if (transactions.getAMT() == null || transactions.getAMT() <= 0) {
                responseRejectMsg("Amount field is invalid!");
                return false;
            }

            sharedViewModel.isEcrFinished.postValue(false);
            sharedViewModel.isEcr.postValue(true);
            sharedViewModel.rrNNo.postValue(transactions.getREFNUM());
            sharedViewModel.cardNo.postValue(transactions.getCARDNO());
            sharedViewModel.amount.postValue(transactions.getAMT() + ".00");
            sharedViewModel.transactionsType.postValue(TransactionsType.REFUND);
            sharedViewModel.processCode.postValue("200000");
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public boolean setUpECRRefund(String message) {
        String[] str = message.split("-");
        if (str.length != 4) {
            String errorMsg = "Please input required field!";
            ECRResponseAction(errorMsg);
            return false;
        }
        String cardNo = message.split("-")[1];
        if (POSUtil.getInstance().checkNumberField(cardNo)) {
            ECRResponseAction("Invalid CardNo Field!");
            return false;
        }
        String rrNo = message.split("-")[2];
        if (POSUtil.getInstance().checkNumberField(rrNo)) {
            ECRResponseAction("Invalid RRN Field!");
            return false;
        }
        String amount = message.split("-")[3];
        if (POSUtil.getInstance().checkNumberField(amount)) {
            ECRResponseAction("Invalid Amount Field!");
            return false;
        }
        sharedViewModel.isEcrFinished.postValue(false);
        sharedViewModel.isEcr.postValue(true);
        sharedViewModel.rrNNo.postValue(rrNo);
        sharedViewModel.cardNo.postValue(cardNo);
        sharedViewModel.amount.postValue(amount + ".00");
        sharedViewModel.transactionsType.postValue(TransactionsType.REFUND);
        sharedViewModel.processCode.postValue("200000");
        return true;
    }
}
