/*
 * Builds a zero-total settlement message for the BPC host when the StartSignOn returned by enqueue
 * is run. The run sets process code 920000 and packs four empty count-and-amount pairs into the
 * settle data. It then puts the current batch number in field 60 and passes the trade to
 * ISOMsgBuilder as a SETTLEMENT message.
 */
package com.evtevik.paylibs.sign_on;

import com.evtevik.paylibs.isobuilder.ISOMsgBuilder;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.model.TradeData;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.MessageType;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.enums.HostName;
import com.evtevik.paylibs.utils.params.Params;

import java.util.Locale;

public class TestProcess {

    private static final String TAG = TestProcess.class.getSimpleName();

    private PayDetail payDetail;
    private TradeData tradeData;
    private Boolean flag;
    private static TestProcess INSTANCE;
    private byte[] recBuff = new byte[2048];
    private int[] recLength = new int[1];

    private TestProcess() {
        tradeData = Params.newTrade(true);
        payDetail = tradeData.getPayDetail();
    }

    /**
     * Creates a new instance on each call and overwrites INSTANCE with it, so no earlier instance
     * is reused.
     */
    public static TestProcess getInstance() {
        INSTANCE = new TestProcess();

        return INSTANCE;
    }

    public StartSignOn enqueue() {
        flag = false;

        return new StartSignOn() {
            @Override
            public void startSignOn(SignOnListener listener) {
                LogUtil.d(TAG, "Starting TX Settlement");

                payDetail.setProcessCode("920000");
                String currentBatch = SystemParamsOperation.getInstance().getCurrentBatchNum();

                // Each count is three digits, and each amount is ten digits plus two literal zero
                // digits, so 0 gives "000" and "000000000000".
                String totalRefundNoAmt = String.format(Locale.US, "%03d", 0);
                String totalRefundAmt = String.format(Locale.US, "%010d00", 0);

                String totalSaleNoAmt = String.format(Locale.US, "%03d", 0);
                String totalSaleAmt = String.format(Locale.US, "%010d00", 0);

                String totalCashBackNoAmt = String.format(Locale.US, "%03d", 0);
                String totalCashBackAmt = String.format(Locale.US, "%010d00", 0);

                String totalWCashNoAmt = String.format(Locale.US, "%03d", 0);
                String totalWCashAmt = String.format(Locale.US, "%010d00", 0);

                // Pairs are joined in the order sale, refund, cash-back, then WCash; each pair is
                // 15 characters, so the payload is 60 characters.
                String settlePayloadEmptyHost = totalSaleNoAmt + totalSaleAmt + totalRefundNoAmt + totalRefundAmt +
                        totalCashBackNoAmt + totalCashBackAmt + totalWCashNoAmt + totalWCashAmt;

                payDetail.setSettleData(settlePayloadEmptyHost);
                // The PayDetail taken in the constructor is set back on the trade before the batch
                // number goes into field 60.
                tradeData.setPayDetail(payDetail);
                tradeData.setField60(currentBatch);
                ISOMsgBuilder isoMsgBuilder = ISOMsgBuilder.getInstance();
                isoMsgBuilder.convertSendBytes(tradeData, "2020000000800012", MessageType.SETTLEMENT, HostName.BPC);
            }
        };
    }
}
