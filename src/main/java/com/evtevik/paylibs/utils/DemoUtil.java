/*
 * Builds simulated, already-answered transaction records for a demo mode, filling each PayDetail
 * as if a host had replied. Sale, cash advance and pre-auth sale fill the caller's record in
 * place, taking voucher and batch numbers from SystemParamsOperation. Void, pre-auth void,
 * completion, completion void, refund and tip adjustment instead start from a fresh
 * Params.newTrade(true) record and copy card, amount, date, time and batch from the original
 * transaction passed in. Every builder sets the answer code to "00", and reference and approval
 * values are either carried over or drawn at random. EMV fields are copied only when the account
 * type is not "MPU".
 */
package com.evtevik.paylibs.utils;

import android.text.TextUtils;

import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;
import com.evtevik.paylibs.utils.params.Params;

import java.util.Locale;
import java.util.Random;

public class DemoUtil {
    private static final String TAG = "DemoUtil";

    //test case string
    private static final String approvalCode = "SALE51";
    private static final String referNo = "515151515151";
    /**
     * resultCode is written as the answer code of every demo record, and the type strings become
     * transType values. ACCOUNT_TYPE "MPU" marks new sales as free-sign and stops EMV fields from
     * being copied into follow-up records.
     */
    private static final String resultCode = "00", SALE = "SALE", VOID = "VOID", CASH_ADVANCE = "CASH_ADVANCE", PRE_AUTH_SALE = "PRE_AUTH_SALE",
            PRE_AUTH_VOID = "PRE_AUTH_VOID", TIP_ADJUSTMENT = "TIP_ADJUSTMENT", ACCOUNT_TYPE = "MPU";

    /**
     * Returns a new instance on every call rather than a shared one; the class keeps no instance
     * state, so separate instances behave the same.
     */
    public static DemoUtil getInstance() {
        return new DemoUtil();
    }

    private DemoUtil() {
    }

    /**
     * Mutates and returns the same payDetail, so the caller's object holds the demo result; each
     * call asks SystemParamsOperation for a voucher number and the current batch number.
     */
    public PayDetail builtDemoSale(PayDetail payDetail, String accountID) {
        // TextUtils.equals treats a null accountID as unequal, so null takes the non-MPU path, and
        // a non-MPU account leaves the free-sign flag as it was.
        if (TextUtils.equals(ACCOUNT_TYPE,accountID))
            payDetail.setIsFreeSign(true);

        payDetail.setAccountType(accountID);
        payDetail.setTransType(SALE);
        payDetail.setProcessCode("000000");
        payDetail.setVoucherNo(SystemParamsOperation.getInstance().getIncrementSerialNum());
        payDetail.setTransactionType(1);
        payDetail.setBatchNo(SystemParamsOperation.getInstance().getCurrentBatchNum());
        payDetail.setTradeAnswerCode(resultCode);
        // Reference and approval are fresh random values here, never taken from the input record.
        payDetail.setReferNo(generateRRN());
        payDetail.setApprovalCode(generateApproval());
        return payDetail;
    }

    /**
     * Builds a new record rather than editing mPayDetail, so the original sale is left as it was.
     * Card type is forced to 100 and the PIN cipher is cleared instead of being copied. mPayDetail
     * must have non-null reference and approval values, because isEmpty is called on them
     * directly.
     */
    public PayDetail builtDemoVoid(PayDetail mPayDetail) {
        PayDetail payDetail = Params.newTrade(true).getPayDetail();
        payDetail.setCardHolderName(mPayDetail.getCardHolderName());
        payDetail.setCardType(100);
        payDetail.setPINCipher("");
        payDetail.setTransType(VOID);
        payDetail.setAccountType(mPayDetail.getAccountType());
        payDetail.setProcessCode("020000");
        payDetail.setCardNo(mPayDetail.getCardNo());
        payDetail.setEXPDate(mPayDetail.getEXPDate());
        payDetail.setTradeDate(mPayDetail.getTradeDate());
        payDetail.setTradeTime(mPayDetail.getTradeTime());
        payDetail.setAmount(mPayDetail.getAmount());
        payDetail.setTransactionType(2);
        payDetail.setBatchNo(mPayDetail.getBatchNo());
        // MPU transactions carry no EMV data
        if (!TextUtils.equals(mPayDetail.getAccountType(), ACCOUNT_TYPE)) {
           setEmvData(payDetail, mPayDetail);
        }
        payDetail.setTradeAnswerCode(resultCode);
        // An empty original reference is replaced by a generated one such as "000000347120", so
        // the void never carries an empty reference.
        if (!mPayDetail.getReferNo().isEmpty())
            payDetail.setReferNo(mPayDetail.getReferNo());
        else
            payDetail.setReferNo(generateRRN());

        if (!mPayDetail.getApprovalCode().isEmpty())
            payDetail.setApprovalCode(mPayDetail.getApprovalCode());
        else
            payDetail.setApprovalCode(generateApproval());

        String txnAmount = "0012" + String.format(Locale.US, "%010d", mPayDetail.getAmount()) + "00";
        return payDetail;
    }

    /**
     * Copies TVR, AID, ARQC, TSI, application label and ICC field 55 from the original; every
     * caller skips this for MPU accounts.
     */
    private void setEmvData(PayDetail payDetail, PayDetail mPayDetail) {
        payDetail.setTVR(mPayDetail.getTVR());
        payDetail.setAID(mPayDetail.getAID());
        payDetail.setArqC(mPayDetail.getArqC());
        payDetail.setTSI(mPayDetail.getTSI());
        payDetail.setAppLabel(mPayDetail.getAppLabel());
        payDetail.setICC55(mPayDetail.getICC55());
    }

    /**
     * Same flow as builtDemoSale with transaction type 9, but no process code is set, so the
     * record keeps whatever process code it arrived with.
     */
    public PayDetail builtDemoCashAdvance(PayDetail payDetail, String accountID) {
        if (TextUtils.equals(ACCOUNT_TYPE,accountID))
            payDetail.setIsFreeSign(true);

        payDetail.setAccountType(accountID);
        payDetail.setTransType(CASH_ADVANCE);
        payDetail.setVoucherNo(SystemParamsOperation.getInstance().getIncrementSerialNum());
        payDetail.setTransactionType(9);
        payDetail.setBatchNo(SystemParamsOperation.getInstance().getCurrentBatchNum());
        payDetail.setTradeAnswerCode(resultCode);
        payDetail.setReferNo(generateRRN());
        payDetail.setApprovalCode(generateApproval());
        return payDetail;
    }

    /**
     * Same flow as builtDemoSale, with process code "300000" and transaction type 5.
     */
    public PayDetail builtDemoPreAuthSale(PayDetail payDetail, String accountID) {
        if (TextUtils.equals(ACCOUNT_TYPE,accountID))
            payDetail.setIsFreeSign(true);

        payDetail.setProcessCode("300000");
        payDetail.setVoucherNo(SystemParamsOperation.getInstance().getIncrementSerialNum());
        payDetail.setTransactionType(5);
        payDetail.setBatchNo(SystemParamsOperation.getInstance().getCurrentBatchNum());
        payDetail.setTransType(PRE_AUTH_SALE);
        payDetail.setAccountType(accountID);

        payDetail.setTradeAnswerCode(resultCode);
        payDetail.setReferNo(generateRRN());
        payDetail.setApprovalCode(generateApproval());

        return payDetail;
    }

    /**
     * Prefixes six zeros to a six-digit random number, giving a 12-character reference; for
     * example, 482913 becomes "000000482913".
     */
    private String generateRRN() {
        return "000000" + generateRandomNumber();
    }

    /**
     * (999999 - 100000) + 1 = 900000, so nextInt yields 0..899999, and adding 100000 gives
     * 100000..999999, always exactly six digits.
     */
    private int generateRandomNumber() {
        Random rand = new Random();
        return rand.nextInt((999999 - 100000) + 1) + 100000;
    }

    /**
     * Same 100000..999999 range as generateRandomNumber, returned as a six-character string such
     * as "705218"; a new Random is made on each call.
     */
    private String generateApproval() {
        Random rand = new Random();
        return String.valueOf(rand.nextInt((999999 - 100000) + 1) + 100000);
    }

    /**
     * Unlike builtDemoVoid, the reference is copied even if it is empty, and the approval code is
     * always regenerated. The original voucher number is kept on the void record as customOrderNo.
     */
    public PayDetail builtDemoPreAuthVoid(PayDetail mPayDetail) {
        PayDetail payDetail = Params.newTrade(true).getPayDetail();
        payDetail.setTransType(PRE_AUTH_VOID);
        payDetail.setProcessCode("020000");
        payDetail.setAccountType(mPayDetail.getAccountType());
        payDetail.setCardType(mPayDetail.getCardType());
        payDetail.setCardHolderName(mPayDetail.getCardHolderName());
        payDetail.setBatchNo(mPayDetail.getBatchNo());
        payDetail.setCardNo(mPayDetail.getCardNo());
        payDetail.setEXPDate(mPayDetail.getEXPDate());
        payDetail.setTradeDate(mPayDetail.getTradeDate());
        payDetail.setTradeTime(mPayDetail.getTradeTime());
        payDetail.setAmount(mPayDetail.getAmount());
        payDetail.setTransactionType(6);
        payDetail.setReferNo(mPayDetail.getReferNo());
        payDetail.setCustomOrderNo(mPayDetail.getVoucherNo());
        if (!TextUtils.equals(mPayDetail.getAccountType(), ACCOUNT_TYPE))
            setEmvData(payDetail, mPayDetail);

        payDetail.setTradeAnswerCode(resultCode);
        payDetail.setApprovalCode(generateApproval());

        return payDetail;
    }

    /**
     * Carries the pre-authorization's reference forward but always issues a new approval code.
     * Card type is copied from the original, and the transaction type is 7.
     */
    public PayDetail builtDemoPreAuthComp(PayDetail mPayDetail) {
        PayDetail payDetail = Params.newTrade(true).getPayDetail();
        payDetail.setTransType("PRE_AUTH_COMPLETE");
        payDetail.setProcessCode("000000");
        payDetail.setBatchNo(mPayDetail.getBatchNo());
        payDetail.setAccountType(mPayDetail.getAccountType());
        payDetail.setCardType(mPayDetail.getCardType());
        payDetail.setCardHolderName(mPayDetail.getCardHolderName());
        payDetail.setCardNo(mPayDetail.getCardNo());
        payDetail.setEXPDate(mPayDetail.getEXPDate());
        payDetail.setTradeDate(mPayDetail.getTradeDate());
        payDetail.setTradeTime(mPayDetail.getTradeTime());
        payDetail.setAmount(mPayDetail.getAmount());
        payDetail.setTransactionType(7);
        payDetail.setReferNo(mPayDetail.getReferNo());
        payDetail.setApprovalCode(generateApproval());

        if (!TextUtils.equals(mPayDetail.getAccountType(), ACCOUNT_TYPE))
            setEmvData(payDetail, mPayDetail);

        payDetail.setTradeAnswerCode(resultCode);
        return payDetail;
    }

    /**
     * Unlike the other follow-ups, the process code and approval code are copied from the original
     * rather than fixed or generated. The magnetic track-2 cipher is carried over too, which
     * requires getCardInfo().getMAGCardInfo() to be non-null on both records.
     */
    public PayDetail builtDemoPreAuthCompVoid(PayDetail mPayDetail) {
        PayDetail payDetail = Params.newTrade(true).getPayDetail();
        payDetail.setTransType("PRE_AUTH_COMPLETE_VOID");
        payDetail.setCardNo(mPayDetail.getCardNo());
        payDetail.setCardType(mPayDetail.getCardType());
        payDetail.setBatchNo(mPayDetail.getBatchNo());
        payDetail.setAccountType(mPayDetail.getAccountType());
        payDetail.setCardHolderName(mPayDetail.getCardHolderName());
        payDetail.setProcessCode(mPayDetail.getProcessCode());
        payDetail.setAmount(mPayDetail.getAmount());
        payDetail.setTradeDate(mPayDetail.getTradeDate());
        payDetail.setTradeTime(mPayDetail.getTradeTime());
        payDetail.setEXPDate(mPayDetail.getEXPDate());
        payDetail.setReferNo(mPayDetail.getReferNo());
        payDetail.setApprovalCode(mPayDetail.getApprovalCode());
        payDetail.setCustomOrderNo(mPayDetail.getVoucherNo());
        payDetail.getCardInfo().getMAGCardInfo().setTrack2Cipher(mPayDetail.getCardInfo().getMAGCardInfo().getTrack2Cipher());
        payDetail.setTransactionType(8);

        if (!TextUtils.equals(mPayDetail.getAccountType(), ACCOUNT_TYPE))
            setEmvData(payDetail, mPayDetail);

        payDetail.setTradeAnswerCode(resultCode);
        return payDetail;
    }

    /**
     * Marks the refund as not settled and copies the reference as is. The approval code is checked
     * for null as well as empty, so a null original falls back to a generated code instead of
     * throwing.
     */
    public PayDetail builtDemoRefund(PayDetail mPayDetail) {
        PayDetail payDetail = Params.newTrade(true).getPayDetail();
        payDetail.setTransType("REFUND");
        payDetail.setProcessCode("200000");
        payDetail.setIsSettle(false);
        payDetail.setCardType(mPayDetail.getCardType());
        payDetail.setCardHolderName(mPayDetail.getCardHolderName());
        payDetail.setCardNo(mPayDetail.getCardNo());
        payDetail.setBatchNo(mPayDetail.getBatchNo());
        payDetail.setEXPDate(mPayDetail.getEXPDate());
        payDetail.setTradeDate(mPayDetail.getTradeDate());
        payDetail.setTradeTime(mPayDetail.getTradeTime());
        payDetail.setAmount(mPayDetail.getAmount());
        payDetail.setReferNo(mPayDetail.getReferNo());
        if (mPayDetail.getApprovalCode() != null && !mPayDetail.getApprovalCode().isEmpty()) {
            payDetail.setApprovalCode(mPayDetail.getApprovalCode());
        } else {
            payDetail.setApprovalCode(generateApproval());
        }
        payDetail.setTransactionType(4);
        payDetail.setAccountType(mPayDetail.getAccountType());

        if (!TextUtils.equals(mPayDetail.getAccountType(), ACCOUNT_TYPE))
            setEmvData(payDetail, mPayDetail);

        String txnAmount = "0012" + String.format(Locale.US, "%010d", mPayDetail.getAmount()) + "00";

        payDetail.setTradeAnswerCode(resultCode);
        return payDetail;
    }

    /**
     * Follows builtDemoVoid's pattern, including clearing the PIN and falling back to generated
     * reference and approval values. It copies card type from the original and takes the
     * transaction type from TransactionsType.TIP_ADJUSTMENT. The amount is copied unchanged.
     */
    public PayDetail builtDemoTipAdjustment(PayDetail mPayDetail) {
        PayDetail payDetail = Params.newTrade(true).getPayDetail();
        payDetail.setCardHolderName(mPayDetail.getCardHolderName());
        payDetail.setCardType(mPayDetail.getCardType());
        payDetail.setPINCipher("");
        payDetail.setTransType(TIP_ADJUSTMENT);
        payDetail.setAccountType(mPayDetail.getAccountType());
        payDetail.setProcessCode("220000");
        payDetail.setCardNo(mPayDetail.getCardNo());
        payDetail.setEXPDate(mPayDetail.getEXPDate());
        payDetail.setTradeDate(mPayDetail.getTradeDate());
        payDetail.setTradeTime(mPayDetail.getTradeTime());
        payDetail.setAmount(mPayDetail.getAmount());
        payDetail.setTransactionType(TransactionsType.TIP_ADJUSTMENT.value);
        payDetail.setBatchNo(mPayDetail.getBatchNo());
        if (!TextUtils.equals(mPayDetail.getAccountType(), ACCOUNT_TYPE)) {
            setEmvData(payDetail, mPayDetail);
        }
        payDetail.setTradeAnswerCode(resultCode);
        if (!mPayDetail.getReferNo().isEmpty())
            payDetail.setReferNo(mPayDetail.getReferNo());
        else
            payDetail.setReferNo(generateRRN());
        if (!mPayDetail.getApprovalCode().isEmpty())
            payDetail.setApprovalCode(mPayDetail.getApprovalCode());
        else
            payDetail.setApprovalCode(generateApproval());

        String txnAmount = "0012" + String.format(Locale.US, "%010d", mPayDetail.getAmount()) + "00";
        return payDetail;
    }
}
