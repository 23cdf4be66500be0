/*
 * Starts new trade objects for three entry paths: initMPUTransaction and initMagStripeTransaction
 * for cards, and initWalletTransaction for wallet payments. The card paths copy number, expiry,
 * holder name and track 2 from a CardDataX into a trade from Params.newTrade(false). The wallet
 * path calls Params.newTrade(true) and fills in the secondary-host terminal and merchant IDs,
 * which are read when the instance is built.
 */
package com.tallevo.kbz.util;

import com.evtevik.checkxread.model.CardDataX;
import com.evtevik.checkxread.util.CardTypeX;
import com.evtevik.paylibs.model.CardInfo;
import com.evtevik.paylibs.model.MAGCardInfo;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.model.TradeData;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;
import com.evtevik.paylibs.utils.params.Params;

public class TransactionUtil {
    private static final String TAG = TransactionUtil.class.getSimpleName();

    private static final String MPU_CARD_SCHEME = "MPU";
    private static final String VISA_CARD_SCHEME = "VISA";
    private static final String MASTER_CARD_SCHEME = "MASTER";
    private static final String UPI_CARD_SCHEME = "UPI";
    private static TransactionUtil instance;

    /**
     * Builds a new instance on every call and stores it in the field, so the secondary-host IDs
     * are read again from SystemParamsOperation each time.
     */
    public static TransactionUtil getInstance() {
        return instance = new TransactionUtil();
    }

    /**
     * Captured once in the constructor; used by initWalletTransaction and returned by the two
     * getters.
     */
    private final String qrTerminalId;
    private final String qrMerchantId;

    private TransactionUtil() {
        qrTerminalId = SystemParamsOperation.getInstance().getSecHostTerminalId();
        qrMerchantId = SystemParamsOperation.getInstance().getSecHostMerchantId();
    }

    public String getQRMerchantId() {
        return qrMerchantId;
    }

    public String getQRTerminalId() {
        return qrTerminalId;
    }

    /**
     * Account type is always MPU and the card type comes from the caller's CardTypeX. The CardInfo
     * built here holds only magnetic data, with the track-2 string stored as the cipher value.
     */
    public TradeData initMPUTransaction(CardDataX cardDataX, CardTypeX cardTypeX) {
        LogUtil.d(TAG, "CardDataX : " + cardDataX.toString());

        TradeData tradeData = Params.newTrade(false);
        PayDetail payDetail = tradeData.getPayDetail();
        payDetail.setCardNo(cardDataX.getPan());
        payDetail.setEXPDate(cardDataX.getExp());
        payDetail.setCardType(cardTypeX.value);
        payDetail.setAccountType(MPU_CARD_SCHEME);
        payDetail.setCardHolderName(cardDataX.getCardHolderName());

        /* Set Track2 data */
        CardInfo cardInfo = new CardInfo();
        MAGCardInfo magCardInfo = new MAGCardInfo();
        magCardInfo.setTrack2Cipher(cardDataX.getTrack2());
        cardInfo.setMAGCardInfo(magCardInfo);
        payDetail.setCardInfo(cardInfo);

        return tradeData;
    }

    public TradeData initMagStripeTransaction(CardDataX cardDataX, boolean isFallback) {
        LogUtil.d(TAG, "CardDataX : " + cardDataX.toString());

        TradeData tradeData = Params.newTrade(false);
        PayDetail payDetail = tradeData.getPayDetail();
        payDetail.setCardNo(cardDataX.getPan());
        payDetail.setEXPDate(cardDataX.getExp());
        // card scheme
        if (cardDataX.getPan().startsWith("4")) {
            payDetail.setAccountType(VISA_CARD_SCHEME);
        } else if (cardDataX.getPan().startsWith("5")) {
            payDetail.setAccountType(MASTER_CARD_SCHEME);
        } else if (cardDataX.getPan().startsWith("6")) {
            payDetail.setAccountType(UPI_CARD_SCHEME);
        }

        if (isFallback) {
            // card type value for fallback swipe
            payDetail.setCardType(-9);
        } else {
            // The non-fallback path uses CardTypeX.MAG, while a fallback swipe gets -9.
            payDetail.setCardType(CardTypeX.MAG.value);
        }

        payDetail.setCardHolderName(cardDataX.getCardHolderName());

        /* Set Track2 data */
        CardInfo cardInfo = new CardInfo();
        MAGCardInfo magCardInfo = new MAGCardInfo();
        magCardInfo.setTrack2Cipher(cardDataX.getTrack2());
        cardInfo.setMAGCardInfo(magCardInfo);
        payDetail.setCardInfo(cardInfo);

        return tradeData;
    }

    /**
     * Returns only the PayDetail, not the TradeData it came from. Terminal and merchant numbers
     * are this instance's secondary-host IDs, and the currency code is the same 104 used in
     * MockData.
     */
    public PayDetail initWalletTransaction(TransactionsType transactionsType) {
        TradeData purchaseTradeData = Params.newTrade(true);

        PayDetail payDetail = purchaseTradeData.getPayDetail();
        payDetail.setAccountType("WALLET");
        payDetail.setTransType(transactionsType.name);
        payDetail.setTransactionType(transactionsType.value);
        payDetail.setTerminalNo(qrTerminalId);
        payDetail.setMerchantNo(qrMerchantId);
        payDetail.setCurrencyCode("104");
        payDetail.setIsCanceled(false);

        return payDetail;
    }
}
