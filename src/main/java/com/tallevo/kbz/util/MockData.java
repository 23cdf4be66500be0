/*
 * Produces fixed test transactions for the payment flow without reading a card or contacting a
 * host. One shared instance builds a single card record in its constructor, and the generators
 * copy from it. generateMPUCard copies it into a CardDataX. The two TradeData builders copy it
 * into a PayDetail, along with fixed merchant and terminal values and the current time from
 * SystemDateTime. generateResponse stamps fixed reply fields onto a TradeData it is given.
 * generateSettlementData builds a SETTLEMENT trade through generateMockData and adds a totals
 * string.
 */
package com.tallevo.kbz.util;

import com.sunmi.pay.hardware.aidl.AidlConstants;
import com.evtevik.checkxread.model.CardDataX;
import com.evtevik.paylibs.model.CardInfo;
import com.evtevik.paylibs.model.ICCardInfo;
import com.evtevik.paylibs.model.MAGCardInfo;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.model.TradeData;
import com.evtevik.paylibs.system.SystemDateTime;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;

import java.util.Locale;
import java.util.Random;

public class MockData {
    /**
     * Card record built once in the constructor and never replaced, so every mock trade and
     * CardDataX carries the same card number, expiry and holder name.
     */
    private MockCardData mockCardData;

    private static final String MERCHANT_ID = "000000010004646";
    private static final String TERMINAL_ID = "10020385";
    private static final String MERCHANT_NAME = "DIAMOND MERCHANT";
    private static final String RESULT_CODE = "000";
    private static final String CURRENCY_CODE = "104";
    /**
     * Set on the first getInstance call and returned unchanged by every later call.
     */
    private static MockData INSTANCE;

    public static MockData getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MockData();
        }
        return INSTANCE;
    }

    /**
     * The iccData value begins with the card number, then '=', then the expiry digits;
     * generateMPUCard passes it as track 2 and the card branches store it as ICC55.
     */
    private MockData() {
        mockCardData = new MockCardData.Builder()
                .cardNo("9505050161133125")
                .expDate("2701")
                .cardScheme("MPU")
                .cardHolderName("KBZ Credit")
                .iccData("9505050161133125=27011017250000000000")
                .build();
    }

    /**
     * Builds a 12-character reference by putting six zeros before a six-digit random value, e.g.
     * 482913 gives 000000482913.
     */
    private String generateRRN() {
        int randomNumber = generateRandomNumber();
        return "000000" + randomNumber;
    }

    private int generateRandomNumber() {
        Random random = new Random();
        int minValue = 100000;
        int maxValue = 999999;
        // nextInt(999999 - 100000 + 1) is nextInt(900000), which yields 0 to 899999; adding 100000
        // shifts that to 100000 to 999999, so the result always has exactly six digits.
        return random.nextInt(maxValue - minValue + 1) + minValue;
    }

    /**
     * Same 100000 to 999999 range as generateRandomNumber, returned as text.
     */
    private String generateApproval() {
        Random random = new Random();
        return String.valueOf(random.nextInt(900000) + 100000); // Ensures the number is 6 digits
    }

    /**
     * A new CardDataX is built on each call, with the ICC data string used as its track-2 value.
     */
    public CardDataX generateMPUCard(){
        CardDataX cardDataX = new CardDataX();
        cardDataX.setPan(mockCardData.getCardNo());
        cardDataX.setExp(mockCardData.getExpDate());
        cardDataX.setCardHolderName(mockCardData.getCardHolderName());
        cardDataX.setTrack2(mockCardData.getIccData());
        return cardDataX;
    }

    /**
     * Same layout as generateMockData, with three differences. The caller supplies transDate and
     * transTime, and the amount is 10000 instead of 100000. The card branch also fills the batch
     * number from SystemParamsOperation, result code 000, a random reference and a random approval
     * code.
     */
    public TradeData generateMockDataWithTime(TransactionsType transType, int cardType, String transDate, String transTime) {
        String tradeDate = SystemDateTime.getMMDD();
        String tradeTime = SystemDateTime.getHHmmss();
        String tradeDateTime = SystemDateTime.getMMDDhhmmss();
        String tradeDateAndTime = SystemDateTime.getYYMMDDhhmmss();
        String settleDate = SystemDateTime.getYYMMDD();

        TradeData tradeData = new TradeData();
        PayDetail payDetail = new PayDetail();
        CardInfo cardInfo = new CardInfo();
        MAGCardInfo magCardInfo = new MAGCardInfo();
        ICCardInfo iccCardInfo = new ICCardInfo();
        // This fixed track-2 string is set on every trade and does not come from mockCardData.
        magCardInfo.setTrack2Cipher("6234660011092075D22102201112210220110");
        cardInfo.setMAGCardInfo(magCardInfo);
        cardInfo.setICCardInfo(iccCardInfo);
        tradeData.setCardInfo(cardInfo);
        payDetail.setCardInfo(cardInfo);
        payDetail.batchNo = "000001";
        payDetail.voucherNo = "000001";
        payDetail.setMerchantNo(MERCHANT_ID);
        payDetail.setMerchantName(MERCHANT_NAME);
        payDetail.setTerminalNo(TERMINAL_ID);
        payDetail.setCurrencyCode(CURRENCY_CODE);
        payDetail.setCardSerialNo("000");
        payDetail.setIsFreeSign(true);
        payDetail.setIsCanceled(false);
        // Current time in whole seconds since the epoch, so trades built within the same second
        // get the same transNum.
        payDetail.transNum = (System.currentTimeMillis() / 1000);
        // Month and day followed by the four-digit year, both read at call time.
        payDetail.setOriginalTransDate(SystemDateTime.getMMDD() + SystemDateTime.getYYYY());

        if (transType == TransactionsType.MMQR){
            payDetail.setCardType(cardType);
            payDetail.setTransType(transType.name);
            payDetail.setProcessCode(transType.processCode);
            payDetail.setCardHolderName(mockCardData.getCardHolderName());
            payDetail.setAccountType(mockCardData.getCardScheme());
            payDetail.setCustomerMobile(mockCardData.getPhoneNo());
        } else {
            payDetail.setCardType(cardType);
            payDetail.setTransType(transType.name);
            payDetail.setProcessCode(transType.processCode);
            payDetail.setCardNo(mockCardData.getCardNo());
            payDetail.setCardHolderName(mockCardData.getCardHolderName());
            payDetail.setEXPDate(mockCardData.getExpDate());
            payDetail.setAccountType(mockCardData.getCardScheme());
            payDetail.setICC55(mockCardData.getIccData());
            payDetail.setBatchNo(SystemParamsOperation.getInstance().getCurrentBatchNum());
            payDetail.setTradeAnswerCode(RESULT_CODE);
            // A fresh random reference number and approval code are drawn on every call.
            payDetail.setReferNo(generateRRN());
            payDetail.setApprovalCode(generateApproval());
        }

        payDetail.setTradeDate(tradeDate);
        payDetail.setTradeTime(tradeTime);
        // The names cross over: setTradeDateAndTime receives the 10-digit MMDDhhmmss value and
        // setTradeDateTime the 12-digit YYMMDDhhmmss value.
        payDetail.setTradeDateAndTime(tradeDateTime);
        payDetail.setTradeDateTime(tradeDateAndTime);
        payDetail.setSettleDate(settleDate);
        payDetail.setTransDate(transDate);
        payDetail.setTransTime(transTime);
        payDetail.setAmount(10000L);
        payDetail.setTransactionType(transType.value);
        tradeData.setPayDetail(payDetail);
        return tradeData;
    }

    /**
     * Every time field, including transDate and transTime, is taken from SystemDateTime at call
     * time, and the amount is 100000. Unlike generateMockDataWithTime, the card branch sets no
     * result code, reference or approval code; generateResponse can fill those afterwards.
     */
    public TradeData generateMockData(TransactionsType transType, int cardType) {
        String tradeDate = SystemDateTime.getMMDD();
        String tradeTime = SystemDateTime.getHHmmss();
        String tradeDateTime = SystemDateTime.getMMDDhhmmss();
        String tradeDateAndTime = SystemDateTime.getYYMMDDhhmmss();
        String settleDate = SystemDateTime.getYYMMDD();
        // Read with the other clock values before any object is built, so all the date and time
        // fields come from the same call.
        String transDate = SystemDateTime.getTodayDateFormat();
        String transTime = SystemDateTime.getTodayTimeFormat();

        TradeData tradeData = new TradeData();
        PayDetail payDetail = new PayDetail();
        CardInfo cardInfo = new CardInfo();
        MAGCardInfo magCardInfo = new MAGCardInfo();
        ICCardInfo iccCardInfo = new ICCardInfo();
        magCardInfo.setTrack2Cipher("6234660011092075D22102201112210220110");
        cardInfo.setMAGCardInfo(magCardInfo);
        cardInfo.setICCardInfo(iccCardInfo);
        tradeData.setCardInfo(cardInfo);
        payDetail.setCardInfo(cardInfo);
        payDetail.batchNo = "000001";
        payDetail.voucherNo = "000001";
        payDetail.setMerchantNo(MERCHANT_ID);
        payDetail.setMerchantName(MERCHANT_NAME);
        payDetail.setTerminalNo(TERMINAL_ID);
        payDetail.setCurrencyCode(CURRENCY_CODE);
        payDetail.setCardSerialNo("000");
        payDetail.setIsFreeSign(true);
        payDetail.setIsCanceled(false);
        payDetail.transNum = (System.currentTimeMillis() / 1000);
        payDetail.setOriginalTransDate(SystemDateTime.getMMDD() + SystemDateTime.getYYYY());

        // The MMQR branch marks the trade as WALLET and sets fixed QR identifiers, reference and
        // approval code. It takes an invoice number from getIncrementInvoiceNum and sets no card
        // number or expiry.
        if (transType == TransactionsType.MMQR){
            payDetail.setCardType(cardType);
            payDetail.setTransType(transType.name);
            payDetail.setProcessCode(transType.processCode);
            payDetail.setCardHolderName(mockCardData.getCardHolderName());
            payDetail.setAccountType("WALLET");
            payDetail.setTransType(transType.name);
            payDetail.setTransactionType(transType.value);
            payDetail.setInvoiceNo(SystemParamsOperation.getInstance().getIncrementInvoiceNum());

            payDetail.setCustomerMobile("waveapp");
            // This fixed text replaces the month-day-year value set before the branch, so MMQR
            // trades carry a differently formatted original date.
            payDetail.setOriginalTransDate("2024-09-16 15:57:10");
            payDetail.setQrTransId("12345678");
            payDetail.setQrTransStatus(1);
            payDetail.setQrReferNo("123456789012");
            payDetail.setReferNo("123456789012");
            payDetail.setApprovalCode("12345678");
        } else {
            payDetail.setCardType(cardType);
            payDetail.setTransType(transType.name);
            payDetail.setProcessCode(transType.processCode);
            payDetail.setCardNo(mockCardData.getCardNo());
            payDetail.setCardHolderName(mockCardData.getCardHolderName());
            payDetail.setEXPDate(mockCardData.getExpDate());
            payDetail.setAccountType(mockCardData.getCardScheme());
            payDetail.setICC55(mockCardData.getIccData());
        }

        payDetail.setTradeDate(tradeDate);
        payDetail.setTradeTime(tradeTime);
        payDetail.setTradeDateAndTime(tradeDateTime);
        payDetail.setTradeDateTime(tradeDateAndTime);
        payDetail.setSettleDate(settleDate);
        payDetail.setTransDate(transDate);
        payDetail.setTransTime(transTime);
        payDetail.setAmount(100000L);
        payDetail.setTransactionType(transType.value);
        tradeData.setPayDetail(payDetail);
        return tradeData;
    }

    /**
     * Changes the given TradeData's PayDetail in place and returns the same object, so the
     * caller's instance changes too. Every value is fixed, for card and QR fields alike, whatever
     * the transaction type.
     */
    public TradeData generateResponse(TradeData tradeData) {
        PayDetail payDetail = tradeData.getPayDetail();
        String approvalCode = "U2IU26";
        String transactionId = "412047121582";
        String invoiceNo = "927754";
        String responseCode = "000";
        payDetail.setReferNo(transactionId);
        payDetail.setApprovalCode(approvalCode);
        payDetail.setTransId(transactionId);
        payDetail.setInvoiceNo(invoiceNo);
        payDetail.setTradeAnswerCode(responseCode);
        // Turns off the free-sign flag that both generators set to true.
        payDetail.setIsFreeSign(false);

        // for QR
        payDetail.setQrTransStatus(1);
        payDetail.setQrTransId("1550303399");
        payDetail.setQrReferNo("T230621225716320393");

        // TVR, TC, AID and application name are also constant, so every response carries the same
        // chip values.
        payDetail.setTVR("0000000000");
        payDetail.setTC("8399BB3FE48ECC27");
        payDetail.setAID("A0000000031010");
        payDetail.setAppName("VISA TEST");

        return tradeData;
    }

    /**
     * Uses the IC card type, so generateMockData takes its card branch, then adds the settlement
     * string.
     */
    public TradeData generateSettlementData() {
        int cardType = AidlConstants.CardType.IC.getValue();
        TradeData tradeData = generateMockData(TransactionsType.SETTLEMENT, cardType);
        PayDetail payDetail = tradeData.getPayDetail();
        int credit = Integer.parseInt("1000");
        int debit = Integer.parseInt("2000");
        int totalAmt = Integer.parseInt("1000");
        int total = credit + debit + totalAmt;
        // Totals 1000 + 2000 + 1000 = 4000; %010d pads it to 0000004000 and two zeros follow,
        // giving C000000400000.
        String settleData = "C" + String.format(Locale.getDefault(), "%010d00", total);
        payDetail.setSettleData(settleData);
        return tradeData;
    }
}
