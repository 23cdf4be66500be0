/*
 * Runs end-of-batch settlement for locally stored payment records and reports progress to the UI
 * through single-shot LiveData events. The caller fills the count and amount events and calls
 * setPayDetails. startSettlementProcess then snapshots the totals and takes one of two paths. The
 * demo path stores a settlement record locally with an approved answer code. The online path
 * builds an ISO settlement request with isoMsgX and sends it through ISOSocket. When the host asks
 * for a batch upload, flag switches the next request to its second-round form, and
 * batchUploadProcess sends payDetails one record at a time before settling again. On final success
 * the settled and deleted records are removed, the settlement record is stored and the batch
 * number is advanced.
 */
package com.tallevo.kbz.ui.settlement;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tallevo.kbz.util.enums.SettlementType;
import com.tallevo.kbz.util.enums.TransactionStatus;
import com.evtevik.baselib.repo.Repository;
import com.evtevik.paylibs.batch_upload.BatchListener;
import com.evtevik.paylibs.batch_upload.BatchUploadProcess;
import com.evtevik.paylibs.isobuilder.ISOMode;
import com.evtevik.paylibs.isobuilder.builderx.ISOMsgX;
import com.evtevik.paylibs.isobuilder.builderx.ISOVersion;
import com.evtevik.paylibs.model.MsgField;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.model.SettleData;
import com.evtevik.paylibs.model.TradeData;
import com.evtevik.paylibs.network.ISOCallback;
import com.evtevik.paylibs.network.ISOSocket;
import com.evtevik.paylibs.system.SingleLiveEvent;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.MessageType;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.enums.HostName;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;
import com.evtevik.paylibs.utils.params.Params;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

/**
 * Hilt supplies the Repository. The private fields below carry state across the rounds of one
 * settlement (first request, secondary-IP retry, batch upload, resend), so one settlement should
 * run at a time per instance.
 */
@HiltViewModel
public class SettlementViewModel extends ViewModel {

    private static final String TAG = "SettlementViewModel";

    private final Repository repository;
    /**
     * Built once in the constructor and reused both to build every request and to parse every
     * reply.
     */
    private ISOMsgX isoMsgX;
    /**
     * Chosen anew each time a request is built, from flag and the host, and passed to
     * buildISOPackets.
     */
    private String bitmap;

    /**
     * flag is true after a reply asked for batch upload; it makes the next request use the
     * second-round bitmap and process code. errorFlag is set when a reply cannot be parsed.
     * isSecondCall records whether the retry on the switched IP has already been made.
     */
    private boolean flag = false, errorFlag = false, isSecondCall = false;
    /**
     * Set by any answer code other than the success or batch-upload codes; onComplete reads it,
     * clears it and reports ON_ERROR.
     */
    private boolean declined = false;
    /**
     * Cursor into payDetails during batch upload; it is reset to 0 on final success, decline or
     * upload failure.
     */
    private int uploadIndex = 0;
    /**
     * Records that are uploaded during batch upload and deleted once settlement succeeds; the list
     * is held, not copied.
     */
    private List<PayDetail> payDetails;

    // Totals captured when settlement starts
    private int saleCount, preAuthCount, refundCount, caCount;
    /**
     * Snapshots taken in startSettlementProcess; SettleData and the settle amount use these, while
     * setSettleList reads the LiveData values again.
     */
    private long saleAmount, preAuthAmount, refundAmount, caAmount;


    /**
     * The settlement record of the request built most recently; the socket callbacks read this
     * field, so after a retry they see the new record.
     */
    private PayDetail payDetail;

    // Transaction Status
    public SingleLiveEvent<List<PayDetail>> payDetailList = new SingleLiveEvent<>();
    /**
     * Carries ON_SUCCESS, ON_ERROR, ON_SECONDARY or ON_BATCH_UPLOAD as the settlement moves along.
     */
    public SingleLiveEvent<TransactionStatus> resultString = new SingleLiveEvent<>();

    /**
     * startSettlementProcess unboxes these count and amount values, so they must never hold null;
     * the constructor starts them at zero.
     */
    public SingleLiveEvent<Integer> sale_count = new SingleLiveEvent<>();
    public SingleLiveEvent<Long> sale_amount = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> pre_count = new SingleLiveEvent<>();
    public SingleLiveEvent<Long> pre_amount = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> refund_count = new SingleLiveEvent<>();
    public SingleLiveEvent<Long> refund_amount = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> ca_count = new SingleLiveEvent<>();
    public SingleLiveEvent<Long>ca_amount = new SingleLiveEvent<>();

    public SingleLiveEvent<SettlementType> settlementType = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> isNoData = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> isSentData = new SingleLiveEvent<>();

    public MutableLiveData<Integer> btmLayout = new MutableLiveData<>(0);

    /**
     * Extra records removed by updateDB alongside payDetails; updateDB does not clear this list.
     */
    public ArrayList<PayDetail> deleteTrans = new ArrayList<>();

    @Inject
    public SettlementViewModel(Repository repo){

        repository = repo;

        // Set up every field of transaction status to zero
        sale_count.setValue(0);
        sale_amount.setValue(0L);
        pre_count.setValue(0);
        pre_amount.setValue(0L);
        refund_count.setValue(0);
        refund_amount.setValue(0L);
        ca_count.setValue(0);
        ca_amount.setValue(0L);

        // One builder serves both request building and reply parsing, fixed to the 1993 version,
        // both-header-and-TPDU mode and HostName.BPC.
        isoMsgX = new ISOMsgX.ISOMsgXBuilder(ISOVersion.VERSION_1993,ISOMode.BOTH_HEADER_TPDU, HostName.BPC).build();
    }
    public LiveData<List<PayDetail>> getLastSettlement(String batchNo){ return repository.getLastSettlement(batchNo); }
    public LiveData<List<PayDetail>> getSettlement(){ return repository.getSettlement(); }
    public LiveData<List<PayDetail>> getSettlementPOS() { return repository.getSettlementPOS(); }
    public LiveData<List<PayDetail>> getDeleteTrans(String batchNo) { return repository.getDeleteTrans(batchNo); }
    public LiveData<List<PayDetail>> getAdditionalSettlementPOS(){
        // The batch number is read at call time, so the query follows the current batch.
        return repository.getAdditionalSettlementPOS(SystemParamsOperation.getInstance().getCurrentBatchNum());
    }
    /**
     * Only logs how many records the settlement query returns; it changes no state in this class.
     */
    public void setUpSettlementData(){
        LogUtil.d(TAG, "This method was called!");
        getSettlementPOS().observeForever(payDetailList -> {
           if(payDetailList.size() > 0){
               LogUtil.d(TAG, "Settle size: " + payDetailList.size());

           } else {
               LogUtil.d(TAG, "EMPTY TO SETTLE!!");
           }
        });
    }
    /**
     * Call before startSettlementProcess so batch upload and updateDB see the records; updateDB
     * later clears this same list, which empties the caller's list too.
     */
    public void setPayDetails(List<PayDetail>payDetails) {
        this.payDetails = payDetails;
    }

    // Update local data
    public void updatePayDetail(PayDetail payDetail){
        repository.updatePayDetail(payDetail);
    }

    // Delete the settled and the removed transactions
    private void updateDB() {
        // A null or empty list skips deletion, but deleteTrans is still processed.
        if (payDetails != null && payDetails.size() > 0) {
            for (PayDetail d : payDetails) {
                repository.deletePayDetail(d);
            }
        }

        for(PayDetail tempModel : deleteTrans){
            repository.deletePayDetail(tempModel);
        }

        // Clearing prevents a later round from deleting or uploading the same records again.
        if (payDetails != null)
            payDetails.clear();
    }

    public PayDetail getPayDetail() {
        return payDetail;
    }
    private void insertPayDetail(PayDetail payDetail){
        repository.insertPayDetail(payDetail);
    }

    // Start settlement process
    public void startSettlementProcess(){
        // Snapshot the current totals once, so every retry or resend in this settlement sends the
        // same figures.
        saleCount = sale_count.getValue();
        saleAmount = sale_amount.getValue();
        preAuthCount = pre_count.getValue();
        preAuthAmount = pre_amount.getValue();
        refundCount = refund_count.getValue();
        refundAmount = refund_amount.getValue();
        caCount = ca_count.getValue();
        caAmount = ca_amount.getValue();

        // The system demo setting picks a local-only settlement instead of the host exchange.
        if (SystemParamsOperation.getInstance().getDemoStatus())
            requestDemoProcessSettlement();
        else
            requestOnlineProcessSettlement();
    }

    public void testServiceClass(){
        LogUtil.d(TAG,"here settlement view model called works!");
    }

    public void startPrintSettlementProcess() {
    }

    // Set up demo process for settlement
    private void requestDemoProcessSettlement(){

        // Params.newTrade(true) supplies a new trade whose PayDetail becomes the settlement
        // record.
        payDetail = Params.newTrade(true).getPayDetail();

        bitmap = "0822010000C00000";
        payDetail.setTransType(TransactionsType.SETTLEMENT.name);
        payDetail.setTransactionType(3);

        // The second-round bitmap and process code are used only when flag was left true by an
        // earlier online round.
        if (!flag)
            payDetail.setProcessCode(TransactionsType.SETTLEMENT.processCode);
        else {
            bitmap = "2822010000C00000";
            payDetail.setProcessCode("910000");
        }

        payDetail.setBatchNo(SystemParamsOperation.getInstance().getCurrentBatchNum());
        // Format is sale, cash, refund and pre-auth pairs of count:amount joined by "-"; for
        // example, 2 sales of 5000 with no others gives "2:5000-0:0-0:0-0:0".
        payDetail.setSettleList(sale_count.getValue() +":"+sale_amount.getValue()+"-"
                +ca_count.getValue() +":"+ca_amount.getValue()+"-"
                +refund_count.getValue() +":"+refund_amount.getValue()+"-"
                +pre_count.getValue() +":"+pre_amount.getValue());

        SettleData settleDataObj = new SettleData(
                saleCount,
                saleAmount,
                preAuthCount,
                preAuthAmount,
                refundCount,
                refundAmount,
                caCount,
                caAmount
        );

        payDetail.setSettleDataObj(settleDataObj);
        // The stored amount adds every total, refunds included; only settleData nets refunds out.
        long amount = saleAmount+preAuthAmount+refundAmount+caAmount;
        String settleData = null;
        // With refunds, the net sale+preAuth+ca-refund gets a sign letter and 12 zero-padded
        // digits: sale 5000 and refund 8000 give -3000, hence "D000000003000". Without refunds it
        // is "C" plus the total, so 5000 gives "C000000005000".
        if (refundAmount != 0) {
            long settlementAmount = saleAmount + preAuthAmount + caAmount - refundAmount;
            if (settlementAmount < 0){
                settleData = "D" + String.format(Locale.US,
                        "%012d", Math.abs(settlementAmount));
            } else{
                settleData = "C" + String.format(Locale.US,
                        "%012d", settlementAmount);
            }
        } else {
            settleData = "C" + String.format(Locale.US, "%012d", amount);
        }

        payDetail.setSettleData(settleData);
        payDetail.setAmount(amount);

        // The online path also accepts "000" as a success code.
        payDetail.setTradeAnswerCode("000");

        // Settled records are removed before the settlement record is inserted and before the
        // batch number moves on.
        updateDB();

        insertPayDetail(payDetail);
        // Increment batch number
        SystemParamsOperation.getInstance().getIncrementBatchNo();
        // postValue delivers the status from any thread.
        resultString.postValue(TransactionStatus.ON_SUCCESS);
    }


    // Set up online process for settlement
    private void requestOnlineProcessSettlement(){

        // The host is fixed here; the hostName branches below still choose the bitmap, process
        // code and settle-data layout per host.
        HostName hostName = HostName.BPC;
        String batchNumber = SystemParamsOperation.getInstance().getCurrentBatchNum();

        // Each block is a 3-digit count, then a 10-digit amount and a literal "00". For example, 2
        // purchases totalling 5000 give "002" + "0000005000" + "00" = "002000000500000" (15
        // characters).
        String settlement_purchase_field61 = String.format(
                Locale.US, "%03d", saleCount+preAuthCount)
                + String.format(Locale.US, "%010d00", saleAmount+preAuthAmount);

        String settlement_refund_field61 = String.format(Locale.US, "%03d", refundCount)
                + String.format(Locale.US, "%010d00", refundAmount == 0 ? 0 : refundAmount);
        String settlement_ca_field61 = String.format(Locale.US, "%03d", caCount)
                + String.format(Locale.US, "%010d00", caAmount == 0 ? 0 : caAmount);

        String edc_list_field61 = String.format(Locale.US, "%03d", 0)
                + String.format(Locale.US, "%010d00", 0);

        // Each call, including retries and the resend after batch upload, builds a new trade and
        // record.
        TradeData tradeData = Params.newTrade(true);

        payDetail = tradeData.getPayDetail();

        if (hostName == HostName.BPC) bitmap = "0822010000C00000";
        else bitmap = "2020010000C00012";

        payDetail.setTransType(TransactionsType.SETTLEMENT.name);
        payDetail.setTransactionType(3);
        // The first round uses the normal settlement process code; after a batch-upload request
        // the alternate bitmap and process code are used.
        if (!flag) {
            payDetail.setProcessCode(TransactionsType.SETTLEMENT.processCode);
        }
        else {
            if (hostName == HostName.BPC) {
                bitmap = "2822010000C00000";
                payDetail.setProcessCode("910000");
            } else {
                bitmap = "2020010000C00012";
                payDetail.setProcessCode("960000");
            }
        }

        payDetail.setBatchNo(SystemParamsOperation.getInstance().getCurrentBatchNum());

        payDetail.setSettleList(sale_count.getValue() +":"+sale_amount.getValue()+"-"
                +ca_count.getValue() +":"+ca_amount.getValue()+"-"
                +refund_count.getValue() +":"+refund_amount.getValue()+"-"
                +pre_count.getValue() +":"+pre_amount.getValue());

        SettleData settleDataObj = new SettleData(
                saleCount,
                saleAmount,
                preAuthCount,
                preAuthAmount,
                refundCount,
                refundAmount,
                caCount,
                caAmount
        );

        payDetail.setSettleDataObj(settleDataObj);

        if (hostName == HostName.BPC) {
            long amount = saleAmount + preAuthAmount + refundAmount + caAmount;
            String settleData = null;

            if (refundAmount != 0) {
                long settlementAmount = saleAmount + preAuthAmount + caAmount - refundAmount;
                if (settlementAmount < 0) {
                    settleData = "D" + String.format(Locale.US, "%012d", Math.abs(settlementAmount));
                } else {
                    settleData = "C" + String.format(Locale.US, "%012d", settlementAmount);
                }
            } else {
                settleData = "C" + String.format(Locale.US, "%012d", amount);
            }

            payDetail.setSettleData(settleData);
            payDetail.setAmount(amount);
        }else {
            // For the other host, settle data is the three 15-character blocks joined: purchase,
            // refund, then cash.
            payDetail.setSettleData(
                    settlement_purchase_field61 +
                            settlement_refund_field61 +
                            settlement_ca_field61
            );
        }

        tradeData.setPayDetail(payDetail);
        // The current batch number also goes into field 60 of the request.
        tradeData.setField60(batchNumber);

        byte[] requestPacket =
                isoMsgX.buildISOPackets(tradeData,bitmap,MessageType.SETTLEMENT);
        LogUtil.d(TAG,"Starting SETTLEMENT process...");
        ISOSocket.getInstance().enqueue(requestPacket, requestPacket.length, false,
                new ISOCallback(){
                    @Override
                    public void onReceive(byte[] response, int length){
                        // A null parse result means the reply could not be decoded; errorFlag
                        // records this for onComplete.
                        Map<String, MsgField> res = isoMsgX.parseISOPackets(response, length);
                        if(res!= null){
                            String errorCode;
                            try {
                                // If field F039 is missing, the NullPointerException is caught and
                                // the record is marked as needing reversal without an answer code.
                                // When onComplete follows, this sends it into batch upload.
                                errorCode = res.get("F039").getDataStr();
                            } catch (NullPointerException n){
                                n.printStackTrace();
                                payDetail.setIsNeedReversal(true);
                                return;
                            }

                            payDetail.setTradeAnswerCode(errorCode);

                            // Both 2- and 3-digit forms of each code are accepted. For "95", the
                            // first round marks the record so onComplete starts a batch upload; in
                            // the second round it counts as success.
                            if (TextUtils.equals(errorCode, "00") || TextUtils.equals(errorCode, "000")){
                                //success
                                payDetail.setIsNeedReversal(false);
                            } else if (TextUtils.equals(errorCode, "95") || TextUtils.equals(errorCode, "095")){
                                // batch upload is needed before settling again
                                if (!flag){
                                    payDetail.setIsNeedReversal(true);
                                } else {
                                    payDetail.setIsNeedReversal(false);
                                }
                            } else {
                                declined = true;
                            }
                        } else {
                            errorFlag = true;
                        }
                    }
                    @Override
                    public void onError(String errorMessage){
                        // For an error other than "REVERSAL", the first one switches the IP, posts
                        // ON_SECONDARY and resends the request. The second one posts ON_ERROR,
                        // marks the record and resets isSecondCall for the next settlement.
                        if (!TextUtils.equals(errorMessage, "REVERSAL")) {

                            if (!isSecondCall) {
                                ISOSocket.getInstance().switchIp();
                                resultString.postValue(TransactionStatus.ON_SECONDARY);
                                requestOnlineProcessSettlement();
                                isSecondCall = true;
                            } else {
                                resultString.postValue(TransactionStatus.ON_ERROR);
                                payDetail.setIsNeedReversal(true);
                                isSecondCall = false;
                            }
                        } else {
                            resultString.postValue(TransactionStatus.ON_ERROR);
                        }
                    }
                    @Override
                    public void onComplete(){
                        // The need-reversal mark here means a batch upload is required; setting
                        // flag makes the resend after upload use the second-round form.
                        if(payDetail.getIsNeedReversal()){
                            flag = true;
                            batchUploadProcess();
                        } else if (declined) {
                            // Resetting the state lets the next attempt start from the first
                            // round.
                            declined = false;
                            flag = false;
                            uploadIndex = 0;
                            resultString.postValue(TransactionStatus.ON_ERROR);
                        } else {
                            flag = false;
                            // Resetting uploadIndex and flag lets the next settlement start its batch upload
                            // from the first record with the normal process code.
                            uploadIndex = 0;
                            // The records are deleted, the settlement record is stored and the
                            // batch number is advanced before the status is posted. An unparsable
                            // reply also reaches this branch, and errorFlag then reports it as
                            // ON_ERROR.
                            updateDB();
                            insertPayDetail(payDetail);
                            // Increment batch number
                            SystemParamsOperation.getInstance().getIncrementBatchNo();
                            if(errorFlag){
                                resultString.postValue(TransactionStatus.ON_ERROR);
                            }
                            else{
                                resultString.postValue(TransactionStatus.ON_SUCCESS);
                            }
                        }
                    }
                }
        );
    }

    /**
     * Uploads payDetails one record per call, using uploadIndex as the cursor and re-entering itself from
     * the success callback; after the last record it sends the settlement again. An empty or unset
     * list goes straight to settlement.
     */
    private  void batchUploadProcess() {
        // Posted once for each record uploaded, and again before an empty list goes straight to
        // settlement.
        resultString.postValue(TransactionStatus.ON_BATCH_UPLOAD);

        // flag is already true when this runs from onComplete, so this settlement request uses the
        // second-round form.
        if(payDetails == null || payDetails.size() == 0)
            requestOnlineProcessSettlement();
        else {
            // This local record shadows the field; the field stays the settlement record that
            // onComplete checks.
            PayDetail payDetail = payDetails.get(uploadIndex);

            // Each upload wraps the stored record in a new TradeData.
            TradeData tradeData = new TradeData();
            tradeData.setPayDetail(payDetail);

            BatchUploadProcess
                    .getInstance()
                    .enqueue(tradeData)
                    .startBatchUpload(
                            new BatchListener() {
                                @Override
                                public void onSuccessBatch() {
                                    // uploadIndex stops at the last index, then the settlement request is
                                    // sent again; a failed upload does not advance or retry.
                                    if (uploadIndex < payDetails.size() - 1) {
                                        LogUtil.d(TAG, "Pay detail Size:" + payDetails.size());
                                        LogUtil.d(TAG, "Count value:" + uploadIndex);
                                        // With 3 records, indices 0, 1 and 2 are each uploaded in
                                        // turn, and the settlement is then sent again.
                                        uploadIndex++;
                                        batchUploadProcess();
                                    } else {
                                        requestOnlineProcessSettlement();
                                    }
                                    LogUtil.e(TAG, "Batch Upload Success");
                                }

                                @Override
                                public void onFailBatch() {
                                    LogUtil.e(TAG, "Batch Upload Fail");
                                    // Clearing flag and the cursor makes the next settlement start
                                    // with the first-round form at the first record.
                                    flag = false;
                                    uploadIndex = 0;
                                    resultString.postValue(TransactionStatus.ON_ERROR);
                                }
                            }
                    );
        }
    }
}
