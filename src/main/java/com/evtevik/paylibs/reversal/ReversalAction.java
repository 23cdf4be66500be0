/*
 * Sends a reversal message to the host and reports how it ended. setData must run first: it stores
 * the trade, takes its pay detail, sets the transaction type to 10 and picks a bitmap string by
 * account type. enqueue then returns a StartReversal. Its startReversal builds a reversal packet
 * from the stored trade, queues it on the shared ISOSocket, and turns the socket callbacks into
 * ReversalListener calls. The state the callbacks share is the pay detail's need-reversal flag:
 * onReceive and onError set it, and onComplete reads it to choose between success and failure.
 */
package com.evtevik.paylibs.reversal;

import android.text.TextUtils;

import com.evtevik.paylibs.isobuilder.ISOMode;
import com.evtevik.paylibs.isobuilder.builderx.ISOMsgX;
import com.evtevik.paylibs.isobuilder.builderx.ISOVersion;
import com.evtevik.paylibs.model.MsgField;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.model.TradeData;
import com.evtevik.paylibs.network.ISOCallback;
import com.evtevik.paylibs.network.ISOSocket;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.MessageType;
import com.evtevik.paylibs.utils.enums.HostName;

import java.util.Map;

public class ReversalAction {

    /**
     * One shared instance, created lazily by getInstance, so every caller reuses the same builder,
     * trade data and bitmap.
     */
    private static ReversalAction INSTANCE;
    private TradeData tradeData;
    private ISOMsgX isoMsgX;
    private PayDetail payDetail;
    private static final String TAG = ReversalAction.class.getSimpleName();

    /**
     * Bitmap chosen by setData; starts empty and keeps its previous value when a transaction type
     * matches no case.
     */
    private String BITMAP = "";
    private static final String MPU = "MPU";
    private static final String REVERSAL = "REVERSAL";

    /**
     * Builds the ISO message builder once, for 1993-version messages with both header and TPDU and
     * HostName.BPC; startReversal uses it both to build and to parse packets.
     */
    private ReversalAction() {
        //Constructor for singleton, always use getInstance() to get class instance
        isoMsgX = new ISOMsgX.ISOMsgXBuilder(ISOVersion.VERSION_1993, ISOMode.BOTH_HEADER_TPDU, HostName.BPC).build();
    }

    public static ReversalAction getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ReversalAction();
        }
        return INSTANCE;
    }

    /**
     * Returns the singleton so the call can chain into enqueue(); startReversal later reads the
     * tradeData and payDetail stored here.
     */
    public ReversalAction setData(TradeData tradeData){
        this.tradeData = tradeData;
        payDetail = tradeData.getPayDetail();
        payDetail.setTransactionType(10);
        // set bitmap field
        if(TextUtils.equals(payDetail.getAccountType(), MPU))
           BITMAP = getBitmapMPU(payDetail);
        else
            BITMAP = getBitmapUPI(payDetail);
        return INSTANCE;
    }

    /**
     * Maps a transaction type to a bitmap string, with several types sharing one value; an
     * unmatched type returns whatever BITMAP already held.
     */
    private String getBitmapMPU(PayDetail payDetail){
        switch (payDetail.getTransactionType()){
            case 1:
            case 5:
                BITMAP = "7020058020C08000";
                break;
            case 2:
                BITMAP = "7038058020C00000";
                break;
            case 6:
                BITMAP = "7038058028C08004";
                break;
            case 7:
            case 8:
            case 9:
                BITMAP = "7020058000C08000";
                break;
        }
        return BITMAP;
    }

    /**
     * Same lookup for non-MPU cards with its own set of types; 7 and 8 have no entry here, so for
     * them BITMAP keeps its earlier value.
     */
    private String getBitmapUPI(PayDetail payDetail){
        switch (payDetail.getTransactionType()){
            case 1:
                BITMAP = "7020058020C09000";
                break;
            case 2:
            case 6:
                BITMAP = "7038058008C08000";
                break;
            case 5:
                BITMAP = "7020058020C09A00";
                break;
            case 9:
                BITMAP = "7020058000C08000";
                break;
        }
        return BITMAP;
    }


    /**
     * Each call returns a new StartReversal; nothing is sent until startReversal is called with a
     * listener.
     */
    public StartReversal enqueue() {
        return new StartReversal() {
            @Override
            public void startReversal(ReversalListener reversalListener) {
                HostName hostName = HostName.BPC;
                LogUtil.d(TAG, "Starting Reversal....");
                byte[] bytesToSendForSale;
                // Built from the stored trade with a fixed bitmap string and MessageType.REVERSAL.
                bytesToSendForSale = isoMsgX.buildISOPackets(tradeData, "7230058020C18200", MessageType.REVERSAL);
                ISOSocket.getInstance().enqueue(bytesToSendForSale, bytesToSendForSale.length, true, new ISOCallback() {
                    @Override
                    public void onReceive(byte[] receivedBytes, int len) {
                        LogUtil.d(TAG, "onReceive Reversal....");
                        // A missing F039 entry makes get return null, and a null map fails the
                        // same way; the NullPointerException is caught below, the reversal counts
                        // as still needed, and the listener call is left to onComplete.
                        Map<String, MsgField> recvMsgs = isoMsgX.parseISOPackets(receivedBytes, len);
                        String responseCode;
                        try {
                            responseCode = recvMsgs.get("F039").getDataStr();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                            payDetail.setIsNeedReversal(true);
                            return;
                        }
                        // Both "000" and "00" count as success and clear the flag; any other code
                        // keeps the reversal pending.
                        if(TextUtils.equals(responseCode, "000") || TextUtils.equals(responseCode, "00")){
                            payDetail.setIsNeedReversal(false);
                        }else {
                            payDetail.setIsNeedReversal(true);
                        }

                    }

                    @Override
                    public void onError(String err) {
                        // Always marks the reversal as still needed; error text equal to
                        // "REVERSAL" goes to onFailReversal, and any other text goes to
                        // onNetworkFail.
                        LogUtil.e(TAG, "onError Reversal...." + err);
                        payDetail.setIsNeedReversal(true);
                        if(err.equals(REVERSAL))
                            reversalListener.onFailReversal(err);
                        else
                            reversalListener.onNetworkFail(err);

                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "onComplete Reversal....");
                        // Decides from the flag left by onReceive or onError; if neither changed
                        // it, the pay detail's earlier value decides.
                        if(payDetail.getIsNeedReversal()) {
                            reversalListener.onFailReversal(REVERSAL);
                            LogUtil.d(TAG,"Fail Reversal....");
                        }
                        else {
                            reversalListener.onSuccessReversal();
                            LogUtil.d(TAG,"Success Reversal....");
                        }
                    }
                });


            }
        };
    }
}
