/*
 * Builds and caches one TradeData per transaction. newTrade always builds a fresh TradeData: it
 * links a PayDetail and a CardInfo holding empty magnetic-stripe and IC card parts, fills in
 * merchant, terminal, batch, voucher and clock values from SystemParamsOperation and
 * SystemDateTime, and keeps the result in a static field. getTradeData returns that cached object
 * and builds one only when none is held. resetTradeData clears the cache, so the next getTradeData
 * call starts a new trade.
 */
package com.evtevik.paylibs.utils.params;

import com.evtevik.paylibs.model.CardInfo;
import com.evtevik.paylibs.model.ICCardInfo;
import com.evtevik.paylibs.model.MAGCardInfo;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.model.TradeData;
import com.evtevik.paylibs.model.enums.TransCVM;
import com.evtevik.paylibs.system.SystemDateTime;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.enums.CurrencyType;

import java.util.HashMap;
import java.util.Map;

public class Params {
    public static Map<String, Object> CONFIG_PARAMS = new HashMap<>();
    private static TradeData mTradeData;
    public static TradeData newTrade(boolean needNewStan) {
        return initTradeData(needNewStan);
    }
    /**
     * needNewStan only matters when nothing is cached; if a trade is already held, the flag is
     * ignored and that trade keeps its voucher number.
     */
    public static TradeData getTradeData(boolean needNewStan) {
        if (mTradeData == null) {
            return newTrade(needNewStan);
        }
        return mTradeData;
    }
    /**
     * Copies merchant and terminal identity and the currency from system settings into the detail,
     * using the currency's getRemoved0CurrencyCode form.
     */
    private static void retrieveData(PayDetail payDetail) {
        final String merchantId = SystemParamsOperation.getInstance().getMerchantId();
        final String terminalId = SystemParamsOperation.getInstance().getTerminalId();
        final CurrencyType currencyType = SystemParamsOperation.getInstance().getCurrencyType();
        final String merchantName = SystemParamsOperation.getInstance().getMerchantName();
        payDetail.setMerchantNo(merchantId);
        payDetail.setMerchantName(merchantName);
        payDetail.setTerminalNo(terminalId);
        payDetail.setCurrencyCode(currencyType.getRemoved0CurrencyCode());
    }
    private static TradeData initTradeData(boolean needNewStan) {
        final TradeData tradeData = new TradeData();//head
        final PayDetail payDetail = new PayDetail();//content
        final CardInfo cardInfo = new CardInfo();
        final MAGCardInfo magCardInfo = new MAGCardInfo();
        final ICCardInfo icCardInfo = new ICCardInfo();

        tradeData.setPayDetail(payDetail);
        // The same CardInfo instance is set on both tradeData and payDetail, so card data written
        // through either one is seen through the other.
        cardInfo.setMAGCardInfo(magCardInfo);
        cardInfo.setICCardInfo(icCardInfo);
        tradeData.setCardInfo(cardInfo);
        payDetail.setCardInfo(cardInfo);

        SystemParamsOperation sysParamOperation = SystemParamsOperation.getInstance();
        payDetail.batchNo = sysParamOperation.getSystemParamsSettings().getBatchNumStart();
        // A new trade takes its voucher number from getIncrementSerialNum only when asked;
        // otherwise it gets the fixed "000000".
        if (needNewStan) {
            payDetail.setVoucherNo(sysParamOperation.getIncrementSerialNum());
        } else {
            payDetail.setVoucherNo("000000");
        }

        retrieveData(payDetail);

        payDetail.setCardSerialNo("000");
        payDetail.setIsFreeSign(true);
        payDetail.setIsCanceled(false);
        // Whole seconds since the epoch, taken by integer division of the millisecond clock; for
        // example, 1234567 ms becomes 1234.
        payDetail.transNum = System.currentTimeMillis() / 1000L;

        //default host
        payDetail.setHostName("BPC");
        // Month-day followed by the four-digit year, which gives an 8-character MMDDYYYY string.
        payDetail.setOriginalTransDate( SystemDateTime.getMMDD()+ SystemDateTime.getYYYY());

        String currentMMDD = SystemDateTime.getMMDD();
        String HHmmss = SystemDateTime.getHHmmss();
        String MMDDhhmmss = SystemDateTime.getMMDDhhmmss();
        String yyMMddhhmmss = SystemDateTime.getYYMMDDhhmmss();
        String YYMMDD = SystemDateTime.getYYMMDD();
        String MMdd = SystemDateTime.getTodayDateFormat();
        String HHmmss1 = SystemDateTime.getTodayTimeFormat();

        payDetail.setTradeDate(currentMMDD);
        payDetail.setTradeTime(HHmmss);
        payDetail.setTradeDateAndTime(MMDDhhmmss);
        payDetail.setTradeDateTime(yyMMddhhmmss);
        payDetail.setSettleDate(YYMMDD);
        payDetail.setTransDate(MMdd);
        payDetail.setTransTime(HHmmss1);
        payDetail.setTransCVM(TransCVM.NO_CVM);//Set default

        // Storing the trade here means every newTrade call replaces any trade that getTradeData
        // was returning before.
        mTradeData = tradeData;
        return mTradeData;
    }

    public static void resetTradeData() {
        mTradeData = null;
    }
}
