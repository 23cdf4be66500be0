/*
 * Holds the main screen's shared state for a payment terminal and runs transaction reversals. The
 * constructor seeds the settlement, QR-pay and disabled-message fields from SystemParamsOperation
 * and registers a local broadcast receiver. Most query methods return repository LiveData
 * unchanged, and observeSettlementPOS subscribes to five of them and copies each change into a
 * public event field. startReversal sends one PayDetail through ReversalAction, retries once on
 * the second host after a network failure, and reports the outcome in reversalStatus and in the
 * record it saves. reversalCount and isSecondCall are the state shared between those calls and
 * their callbacks.
 */
package com.tallevo.kbz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tallevo.kbz.util.ecr.ECRConnectionStatus;
import com.tallevo.kbz.util.enums.ReversalStatus;
import com.evtevik.baselib.db.model.EmvDetail;
import com.evtevik.baselib.network.model.sirius.SiriusRequest;
import com.evtevik.baselib.network.model.sirius.SiriusResponse;
import com.evtevik.baselib.repo.Repository;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.model.TradeData;
import com.evtevik.paylibs.network.ISOSocket;
import com.evtevik.paylibs.reversal.ReversalAction;
import com.evtevik.paylibs.reversal.ReversalListener;
import com.evtevik.paylibs.system.SingleLiveEvent;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

@HiltViewModel
public class MainViewModel extends ViewModel {
    private static final String TAG = "MainViewModel";
    private static final String REVERSAL = "REVERSAL";
    private final Repository repository;

    /**
     * Progress of startReversal: SENDING or SECONDARY when an attempt begins, then ON_SUCCESS or
     * ON_FAILURE from the listener, or PAUSE when the attempt limit stops the call early.
     */
    public SingleLiveEvent<ReversalStatus> reversalStatus = new SingleLiveEvent<>();

    /**
     * Posted only by startReversal, always with null, when it refuses a call past the attempt
     * limit.
     */
    public SingleLiveEvent<PayDetail> payDetailSingle = new SingleLiveEvent<>();

    /**
     * True while the retry on the second host is running. It selects SECONDARY over SENDING and
     * keeps a second network failure from retrying again. Only that second failure or
     * onFailReversal clears it; a successful reversal leaves it unchanged.
     */
    private boolean isSecondCall = false;

    public SingleLiveEvent<ECRConnectionStatus> ecrConnectionStatus = new SingleLiveEvent<>();

    public SingleLiveEvent<Boolean> playAtOnce = new SingleLiveEvent<>();

    /**
     * Seeded once from the system parameters in the constructor, as are kPayStatus and
     * disabledMsg; nothing in this class updates them later.
     */
    public MutableLiveData<Boolean> settlementStatus = new MutableLiveData<>();

    public MutableLiveData<Boolean> kPayStatus = new MutableLiveData<>();

    public SingleLiveEvent<String> disabledMsg = new SingleLiveEvent<>();

    /**
     * Filled, along with deleteTrans, lastTrans, allTrans and preAuthTrans, only after
     * observeSettlementPOS has been called.
     */
    public SingleLiveEvent<List<PayDetail>> settlementPOS = new SingleLiveEvent<>();

    public SingleLiveEvent<List<PayDetail>> deleteTrans = new SingleLiveEvent<>();

    public SingleLiveEvent<PayDetail> lastTrans = new SingleLiveEvent<>();

    public SingleLiveEvent<List<PayDetail>> allTrans = new SingleLiveEvent<>();

    public SingleLiveEvent<List<PayDetail>> preAuthTrans = new SingleLiveEvent<>();

    public SingleLiveEvent<String> qrData = new SingleLiveEvent<>();

    /**
     * Attempts since the last success. It is incremented before the check, so calls one to three
     * proceed, and the fourth, with the count at 4, posts PAUSE without sending.
     */
    private int reversalCount = 0;
    /**
     * setValue is used on the LiveData fields, so the view model must be built on the main thread.
     * The receiver is registered with the local broadcast manager of the Context passed in.
     */
    @Inject
    public MainViewModel(Repository repository, Context context) {
        this.repository = repository;
        playAtOnce.setValue(false);

        // Register the BroadcastReceiver
        LocalBroadcastManager.getInstance(context).registerReceiver(dataReceiver,
                new IntentFilter("com.tallevo.kbz.sit.ACTION_DATA_RECEIVED"));


        settlementStatus.setValue(SystemParamsOperation.getInstance().getSettlementStatus());
        kPayStatus.setValue(SystemParamsOperation.getInstance().getQRPayStatus());
        disabledMsg.setValue(SystemParamsOperation.getInstance().getDisabledMsg());
    }

    // Receives locally broadcast data; the extra is read but not used
    private BroadcastReceiver dataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.tallevo.kbz.sit.ACTION_DATA_RECEIVED")) {
                intent.getStringExtra("com.tallevo.kbz.sit.EXTRA_DATA");
            }
        }
    };

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public LiveData<List<EmvDetail>> getAllEmvDetails(){
        return repository.getAllEmvDetails();
    }

    public LiveData<PayDetail> getReversalTransaction(String invoice) {
        return repository.getReversalTransaction(invoice);
    }

    public LiveData<List<PayDetail>> getSettlementPOSClearBatch() {
        return repository.getSettlementPOSClearBatch();
    }

    public LiveData<List<PayDetail>> getDeleteTrans(String batchNum) {
        return repository.getDeleteTrans(batchNum);
    }

    private LiveData<List<PayDetail>> getPreAuthTrans() {
        return repository.getPreAuthTrans();
    }

    private LiveData<List<PayDetail>> getAllTrans() {
        return repository.getAllTrans();
    }

    public void deletePayDetail(PayDetail payDetail) {
        repository.deletePayDetail(payDetail);
    }

    public LiveData<PayDetail> getLastTransaction() {
        return repository.getLastTransaction();
    }

    /**
     * Returns the repository's Observable as it is; subscribing and choosing threads are left to
     * the caller.
     */
    public Observable<SiriusResponse> getParams(SiriusRequest siriusRequest) {
        return repository.getParams(siriusRequest);
    }

    /**
     * observeForever attaches observers that have no lifecycle owner, so they stay attached after
     * this returns, and it must run on the main thread. Each further call adds another observer to
     * all five sources, so every change is then forwarded once per observer.
     */
    public void observeSettlementPOS() {

        getAllTrans().observeForever(new Observer<List<PayDetail>>() {
            @Override
            public void onChanged(List<PayDetail> payDetails) {
                allTrans.postValue(payDetails);
            }
        });

        getLastTransaction().observeForever(new Observer<PayDetail>() {
            @Override
            public void onChanged(PayDetail payDetail) {
                lastTrans.postValue(payDetail);
            }
        });
        getSettlementPOSClearBatch().observeForever(new Observer<List<PayDetail>>() {
            @Override
            public void onChanged(List<PayDetail> payDetails) {
                settlementPOS.postValue(payDetails);
            }
        });
        // The batch number is read once, here; a later change of the current batch does not change
        // which rows this observer follows.
        getDeleteTrans(SystemParamsOperation.getInstance().getCurrentBatchNum()).observeForever(new Observer<List<PayDetail>>() {
            @Override
            public void onChanged(List<PayDetail> payDetails) {
                deleteTrans.postValue(payDetails);
            }
        });
        getPreAuthTrans().observeForever(new Observer<List<PayDetail>>() {
            @Override
            public void onChanged(List<PayDetail> payDetails) {
                preAuthTrans.postValue(payDetails);
            }
        });
    }



    /**
     * Each call, including the retry on the second host, counts toward the limit; the counter is
     * reset only by a successful reversal, so after three attempts without a success every later
     * call only pauses.
     */
    public void startReversal(PayDetail payDetail) {
        reversalCount++;
        if (reversalCount > 3) {
            // Refused call: nothing is sent, the record is not updated and isSecondCall keeps its
            // value.
            payDetailSingle.postValue(null);
            reversalStatus.postValue(ReversalStatus.PAUSE);
            return;
        }
        // The first attempt posts SENDING; the retry started from onNetworkFail finds isSecondCall
        // set and posts SECONDARY.
        if (!isSecondCall) {
            reversalStatus.postValue(ReversalStatus.SENDING);
        } else {
            reversalStatus.postValue(ReversalStatus.SECONDARY);
        }

        TradeData tradeData = new TradeData();
        tradeData.setPayDetail(payDetail);

        // The calls run in the order setData, enqueue, startReversal. The listener's callbacks
        // change reversalCount and isSecondCall, which the next call to startReversal reads.
        ReversalAction.getInstance()
                .setData(tradeData)
                .enqueue()
                .startReversal(new ReversalListener() {
                    @Override
                    public void onSuccessReversal() {
                        payDetail.setIsNeedReversal(false);
                        repository.updatePayDetail(payDetail);
                        // Only a success resets the attempt counter.
                        reversalCount = 0;
                        reversalStatus.postValue(ReversalStatus.ON_SUCCESS);
                    }

                    @Override
                    public void onNetworkFail(String message) {
                        // Trace with the second host enabled: the first call (count 1) fails, the
                        // IP is switched, isSecondCall becomes true and the nested call (count 2)
                        // posts SECONDARY. If that one also fails on the network, ON_FAILURE is
                        // posted and isSecondCall goes back to false. Without a second host, the
                        // first network failure posts ON_FAILURE at once.
                        if (SystemParamsOperation.getInstance().isSecondHostEnabled()) {

                            if (!isSecondCall) {
                                ISOSocket.getInstance().switchIp();
                                isSecondCall = true;
                                // This nested call is made before this callback reaches the lines
                                // below that mark and save the record.
                                MainViewModel.this.startReversal(payDetail);
                            } else {
                                reversalStatus.postValue(ReversalStatus.ON_FAILURE);
                                isSecondCall = false;
                            }
                        } else {
                            reversalStatus.postValue(ReversalStatus.ON_FAILURE);
                        }

                        // Every network failure, including one that led to a retry, marks the
                        // record as still needing a reversal and saves it.
                        payDetail.setNeedReversal(true);
                        repository.updatePayDetail(payDetail);
                    }

                    @Override
                    public void onFailReversal(String msg) {
                        // A failure reported here is never retried on the second host. Clearing
                        // isSecondCall makes the next call start again with SENDING.
                        isSecondCall = false;
                        reversalStatus.postValue(ReversalStatus.ON_FAILURE);
                        payDetail.setNeedReversal(true);
                        repository.updatePayDetail(payDetail);
                    }
                });

    }
}
