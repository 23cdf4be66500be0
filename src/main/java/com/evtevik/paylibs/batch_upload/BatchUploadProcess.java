package com.evtevik.paylibs.batch_upload;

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
import com.evtevik.paylibs.utils.params.Params;

import java.util.Map;

/**
 * Lazily created singleton that sends one batch-upload ISO message per enqueue. Each starter keeps
 * the trade it was enqueued with, so a later enqueue does not replace it.
 */
public class BatchUploadProcess {

    private static final String TAG = "BatchUploadProcess";
    private static final String FINANCIAL_MTI = "0200";

    /**
     * Whether the host approved the last upload ("00" or "000" in F039); onComplete reports it.
     */
    private Boolean flag = true;
    private TradeData tradeData;
    private PayDetail payDetail;
    private ISOMsgX isoMsgX;

    private static BatchUploadProcess INSTANCE;

    private BatchUploadProcess(){
        // The packer is built once, for the 1993 version with header and TPDU for the BPC host,
        // and is reused for every upload.
        isoMsgX = new ISOMsgX.ISOMsgXBuilder(ISOVersion.VERSION_1993,ISOMode.BOTH_HEADER_TPDU,HostName.BPC).build();
    }

    public static BatchUploadProcess getInstance() {
        // Not synchronized, so concurrent first calls could each create an instance.
        if (INSTANCE == null) return INSTANCE = new BatchUploadProcess();
        else return INSTANCE;
    }

    /**
     * Copies only the card and amount fields onto a fresh trade from Params.newTrade(true), and
     * blanks the PIN cipher. Field 60 gets the financial MTI followed by the old voucher number,
     * e.g. "0200" + "000123" gives "0200000123".
     */
    private TradeData rebuiltTradeData(TradeData tradeData){
        TradeData td = Params.newTrade(true);
        PayDetail payDetail = td.getPayDetail();
        PayDetail oldPD = tradeData.getPayDetail();
        payDetail.setCardNo(oldPD.getCardNo());
        payDetail.setProcessCode(oldPD.getProcessCode());
        payDetail.setAmount(oldPD.getAmount());
        payDetail.setEXPDate(oldPD.getEXPDate());
        payDetail.setCardType(oldPD.getCardType());
        payDetail.setPINCipher("");
        payDetail.setReferNo(oldPD.getReferNo());
        payDetail.setCardInfo(oldPD.getCardInfo());
        td.setField60(FINANCIAL_MTI + oldPD.getVoucherNo());
        return td;
    }

    /**
     * Returns a deferred starter, and nothing is sent until startBatchUpload is called. The lambda
     * sends the trade rebuilt when it is created.
     */
    public StartBatchUpload enqueue(TradeData tradeData){
        this.tradeData = rebuiltTradeData(tradeData);
        final TradeData uploadData = this.tradeData;

        return (batchListener) -> {
            HostName hostName = HostName.BPC;
            LogUtil.d(TAG, "Starting Batch Upload");
            byte[] txReqBuffer;
            // The hex string is passed to the packer as the field bitmap for the batch-upload
            // message.
            txReqBuffer = isoMsgX.buildISOPackets(uploadData, "3230058028C08000", MessageType.BATCH_UPLOAD);
            ISOSocket.getInstance().enqueue(txReqBuffer, txReqBuffer.length, false, new ISOCallback() {
                @Override
                public void onReceive(byte[] bytes, int lengths) {
                    Map<String, MsgField> mapISODatas = isoMsgX.parseISOPackets(bytes, lengths);
                    String responseCode = "";
                    // A missing F039 or an unparseable reply throws here and counts as a failure,
                    // which onComplete then reports once.
                    try {
                        responseCode = mapISODatas.get("F039").getDataStr();
                        flag = TextUtils.equals(responseCode, "00") || TextUtils.equals(responseCode, "000");
                    } catch (Exception e) {
                        e.printStackTrace();
                        flag = false;
                    }
                    LogUtil.d(TAG, "Batch Upload with response :" + responseCode);
                }

                @Override
                public void onError(String r) {
                    LogUtil.e(TAG, "Batch Upload on error r :" + r);
                    flag = false;
                    // No answer from the host: the upload failed.
                    batchListener.onFailBatch();
                }

                @Override
                public void onComplete() {
                    LogUtil.d(TAG, "Batch Upload on Complete :");
                    if (flag){
                        batchListener.onSuccessBatch();
                    }else {
                        batchListener.onFailBatch();
                    }
                }
            });
        };
    }

}
