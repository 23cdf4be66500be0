/*
 * Runs one card transaction from request to stored record and reports the outcome to the UI
 * through SingleLiveEvent streams. The caller first sets transType and calls setTradeData or
 * setPayDetail. Refunds and pre-auth voids and completions also need setOldTransPayDetail. The
 * caller then runs startOnlineProcess or startDemoProcess. On an approved answer code, the
 * process*Db method for that type updates the original record and stores the new one through the
 * Repository, and then payDetailResult and transResultStatus are posted. A reversal callback waits
 * a configured delay and runs callReversal, which retries over another host IP before it stores
 * the record flagged for reversal.
 */
package com.tallevo.kbz.ui.core_viewmodel;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;

import com.tallevo.kbz.ui.core_viewmodel.transactions.ProcessingTransaction;
import com.tallevo.kbz.util.enums.TransResultStatus;
import com.evtevik.baselib.repo.Repository;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.model.TradeData;
import com.evtevik.paylibs.network.ISOSocket;
import com.evtevik.paylibs.reversal.ReversalAction;
import com.evtevik.paylibs.reversal.ReversalListener;
import com.evtevik.paylibs.system.SingleLiveEvent;
import com.evtevik.paylibs.system.SystemDateTime;
import com.evtevik.paylibs.transactions.TransactionsOperation;
import com.evtevik.paylibs.transactions.TransactionsOperationListener;
import com.evtevik.paylibs.utils.DemoUtil;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.PrintStatus;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

@HiltViewModel
public class TransProcessViewModel extends ViewModel implements ProcessingTransaction {

    private static final String TAG = TransProcessViewModel.class.getSimpleName();
    private static final String RC_APPROVED_V1 = "00";
    private static final String RC_APPROVED_V2 = "000";
    private static final String TRY_SECONDARY = "TRY_SECONDARY";
    private static final String REVERSAL = "REVERSAL";


    private final Repository repository;
    /**
     * resetTransactionStatus swaps this for a new object, so observers must call getTransStatus
     * again after a reset; later posts reach only the current instance.
     */
    private SingleLiveEvent<TransResultStatus> transResultStatus;
    public SingleLiveEvent<TransactionsType> transType;
    public SingleLiveEvent<PrintStatus> printStatus;
    public SingleLiveEvent<PayDetail> payDetailResult;
    public SingleLiveEvent<String> errorMessage;
    private TradeData tradeData;
    public PayDetail payDetail;

    private PayDetail oldTransPayDetail;
    /**
     * Stage flags for reversal retries after network failures: isSecondCall records that the
     * socket IP was switched, and isThirdCall records that one more attempt followed.
     */
    private boolean isSecondCall = false;
    private boolean isThirdCall = false;

    /**
     * Set only by setTradeData; setPayDetail leaves the previous card number in place.
     */
    private String pan;

    @Inject
    public TransProcessViewModel(Repository repository) {
        transResultStatus = new SingleLiveEvent<>();
        transType = new SingleLiveEvent<>();
        printStatus = new SingleLiveEvent<>();
        payDetailResult = new SingleLiveEvent<>();
        errorMessage = new SingleLiveEvent<>();
        // Every new view model starts on the first print stage.
        printStatus.setValue(PrintStatus.FIRST_PRINT);

        this.repository = repository;
    }


    public void updatePayDetail(PayDetail payDetail) {
        repository.updatePayDetail(payDetail);
    }

    private void deletePayDetail(PayDetail payDetail) {
        repository.deletePayDetail(payDetail);
    }

    /**
     * Throws ClassCastException unless the view's parent uses margin layout params; the float is
     * truncated toward zero, so 12.9 becomes 12 pixels.
     */
    public static void setLayoutMarginTop(View view, float marginTop) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.topMargin = (int) marginTop;
        view.setLayoutParams(layoutParams);
    }

    public void setTradeData(TradeData tradeData) {
        this.tradeData = tradeData;
        // The trade data must already carry a PayDetail, or reading the card number throws a
        // NullPointerException.
        payDetail = tradeData.getPayDetail();
        pan = payDetail.getCardNo();
    }

    public TradeData getTradeData() {
        return tradeData;
    }

    public void setPayDetail(PayDetail payDetail) {
        this.payDetail = payDetail;
        // Wraps the detail in a fresh TradeData so that startOnlineProcess sends this detail
        // rather than an earlier trade.
        tradeData = new TradeData();
        tradeData.setPayDetail(payDetail);
    }

    public void setOldTransPayDetail(PayDetail payDetail) {
        this.oldTransPayDetail = payDetail;
    }

    public PayDetail getPayDetail() {
        return payDetail;
    }

    @Override
    public void resetTransactionStatus() {
        // Observers attached to the old event object stop receiving updates from here on.
        transResultStatus = new SingleLiveEvent<>();
    }

    @Override
    public SingleLiveEvent<TransResultStatus> getTransStatus() {
        return transResultStatus;
    }

    @Override
    public void startOnlineProcess() {
        // Needs tradeData and transType set beforehand; the operation is chosen from the current
        // transType value.
        TransactionsOperation.getInstance().getStartOperation(tradeData, transType.getValue()).checkOperation(new TransactionsOperationListener() {
            @Override
            public void onSuccess(TradeData data) {
                PayDetail payDetail = data.getPayDetail();
                LogUtil.d(TAG, "Transaction Operation Success: " + payDetail.getTradeAnswerCode());
                // Both the two-digit and three-digit codes count as approval; any other code still
                // posts the detail, but with FAIL status.
                if (TextUtils.equals(payDetail.getTradeAnswerCode(), RC_APPROVED_V1) || TextUtils.equals(payDetail.getTradeAnswerCode(), RC_APPROVED_V2)) {
                    //Update invoice number
                    payDetail.setInvoiceNo(SystemParamsOperation.getInstance().getIncrementInvoiceNum());
                    LogUtil.d(TAG, "MPU Transaction type :" + transType.getValue());

                    if (transType.getValue() == TransactionsType.VOID) {
                        processVoidDB(payDetail);
                    } else if (transType.getValue() == TransactionsType.REFUND) {
                        processRefundDB(payDetail);
                    } else if (transType.getValue() == TransactionsType.PRE_AUTH_VOID) {
                        processPreVoidDb(payDetail);
                    } else if (transType.getValue() == TransactionsType.PRE_AUTH_COMPLETE) {
                        processPreCompDb(payDetail);
                    } else if (transType.getValue() == TransactionsType.PRE_AUTH_COMPLETE_VOID) {
                        processPreCompVoidDb(payDetail);
                    } else {
                        insertDB(payDetail);
                    }
                    payDetailResult.postValue(payDetail);
                    transResultStatus.postValue(TransResultStatus.SUCCESS);

                } else {
                    payDetailResult.postValue(payDetail);
                    transResultStatus.postValue(TransResultStatus.FAIL);
                }
            }

            @Override
            public void onReversal(TradeData data) {
                transResultStatus.postValue(TransResultStatus.REVERSAL_PREPARE);
                // The configured delay is in seconds and becomes milliseconds by appending three
                // zeros, so "20" gives 20000; an empty or missing value falls back to 15000, and a
                // non-numeric value makes parseInt throw.
                int reversalDelay = (SystemParamsOperation.getInstance().getReversalDelay() != null && !TextUtils.equals(SystemParamsOperation.getInstance().getReversalDelay(), ""))
                        ? Integer.parseInt(SystemParamsOperation.getInstance().getReversalDelay() + "000")
                        : 15000;
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the main thread after the delay; only the listed type codes go
                        // on to callReversal, and every other type reports REVERSAL_FAIL at once.
                        PayDetail reversalPayDetail = data.getPayDetail();
                        // only these transaction types can be reversed
                        if (reversalPayDetail.getTransactionType() == 1
                                || reversalPayDetail.getTransactionType() == 2
                                || reversalPayDetail.getTransactionType() == 4
                                || reversalPayDetail.getTransactionType() == 5
                                || reversalPayDetail.getTransactionType() == 9
                                || reversalPayDetail.getTransactionType() == 6
                                || reversalPayDetail.getTransactionType() == 7
                                || reversalPayDetail.getTransactionType() == 8) {
                            transResultStatus.postValue(TransResultStatus.REVERSAL_PROCESS);
                            callReversal(data);
                        } else {
                            transResultStatus.postValue(TransResultStatus.REVERSAL_FAIL);
                        }
                    }
                }, reversalDelay);

            }

            @Override
            public void onError(String error) {
                // Each TRY_SECONDARY error reruns the whole operation with the same tradeData and
                // transType; this method keeps no attempt count.
                if (TextUtils.equals(error, TRY_SECONDARY)) {
                    transResultStatus.postValue(TransResultStatus.SECONDARY);
                    startOnlineProcess();
                } else {
                    errorMessage.postValue(error);
                    transResultStatus.postValue(TransResultStatus.ERROR);
                }
            }
        });
    }

    @Override
    public void startDemoProcess() {
        // Advances the invoice counter as an online approval would, though the returned number is
        // not used here.
        SystemParamsOperation.getInstance().getIncrementInvoiceNum();
        PayDetail returnPayDetail = null;
        if (transType.getValue() == TransactionsType.VOID) {
            returnPayDetail = DemoUtil.getInstance().builtDemoVoid(payDetail);
            processVoidDB(returnPayDetail);
        } else if (transType.getValue() == TransactionsType.REFUND) {
            returnPayDetail = DemoUtil.getInstance().builtDemoRefund(payDetail);
            processRefundDB(returnPayDetail);
        } else if (transType.getValue() == TransactionsType.PRE_AUTH_VOID) {
            returnPayDetail = DemoUtil.getInstance().builtDemoPreAuthVoid(payDetail);
            processPreVoidDb(returnPayDetail);
        } else if (transType.getValue() == TransactionsType.PRE_AUTH_COMPLETE) {
            returnPayDetail = DemoUtil.getInstance().builtDemoPreAuthComp(payDetail);
            processPreCompDb(returnPayDetail);
        } else if (transType.getValue() == TransactionsType.PRE_AUTH_COMPLETE_VOID) {
            returnPayDetail = DemoUtil.getInstance().builtDemoPreAuthCompVoid(payDetail);
            processPreCompVoidDb(returnPayDetail);
        } else if (transType.getValue() == TransactionsType.CASH_OUT) {
            returnPayDetail = DemoUtil.getInstance().builtDemoCashAdvance(payDetail, "MPU");
            insertPayDetail(returnPayDetail);
        } else if (transType.getValue() == TransactionsType.SALE) {
            returnPayDetail = DemoUtil.getInstance().builtDemoSale(payDetail, "MPU");
            insertPayDetail(returnPayDetail);
        } else if (transType.getValue() == TransactionsType.PRE_AUTH_SALE) {
            returnPayDetail = DemoUtil.getInstance().builtDemoPreAuthSale(payDetail, "MPU");
            insertPayDetail(returnPayDetail);
        } else if (transType.getValue() == TransactionsType.TIP_ADJUSTMENT) {
            returnPayDetail = DemoUtil.getInstance().builtDemoTipAdjustment(payDetail);
            insertPayDetail(returnPayDetail);
        } else {
            // Any other type gets a sale result that is posted but not stored.
            returnPayDetail = DemoUtil.getInstance().builtDemoSale(payDetail, "MPU");
        }

        payDetailResult.postValue(returnPayDetail);
        // Demo runs always report SUCCESS, whatever the type.
        transResultStatus.postValue(TransResultStatus.SUCCESS);

    }

    @Override
    public void insertDB(PayDetail payDetail) {
        //to hide build-in pin offline mode cipher
        this.payDetail.setPINCipher("");
        repository.insertPayDetail(this.payDetail);
    }

    @Override
    public void processVoidDB(PayDetail voidPayDetail) {
        // The current payDetail is the transaction being voided; it is marked canceled first, and
        // then the void record is stored with the terminal's present date and time.
        PayDetail payDetail = this.payDetail;
        payDetail.setIsCanceled(true);
        updatePayDetail(payDetail);

        voidPayDetail = updateCurrentDateAndTime(voidPayDetail);
        repository.insertPayDetail(voidPayDetail);
    }

    @Override
    public void processPreVoidDb(PayDetail payDetail) {
        // Needs setOldTransPayDetail called first, or this throws a NullPointerException.
        oldTransPayDetail.setIsCanceled(true);
        updatePayDetail(oldTransPayDetail);

        payDetail = updateCurrentDateAndTime(payDetail);
        insertPayDetail(payDetail);
    }

    @Override
    public void processPreCompDb(PayDetail payDetail) {
        // A completion for the full pre-auth amount closes it, for example 100 against 100; a
        // partial one, such as 80 against 100, leaves the pre-auth not canceled.
        if (oldTransPayDetail.getAmount() == payDetail.getAmount()) {
            oldTransPayDetail.setIsCanceled(true);
            updatePayDetail(oldTransPayDetail);
        } else {
            oldTransPayDetail.setIsCanceled(false);
            updatePayDetail(oldTransPayDetail);
        }
        payDetail = updateCurrentDateAndTime(payDetail);
        insertPayDetail(payDetail);
    }

    @Override
    public void processPreCompVoidDb(PayDetail payDetail) {
        // Cancels the current payDetail, which here is the completion being voided, before storing
        // the void record.
        this.payDetail.setIsCanceled(true);
        updatePayDetail(this.payDetail);

        payDetail = updateCurrentDateAndTime(payDetail);
        repository.insertPayDetail(payDetail);
    }

    @Override
    public void processRefundDB(PayDetail payDetail) {
        // A refund without a linked original only inserts the refund record.
        if (oldTransPayDetail != null) {
            oldTransPayDetail.setReturnGood(true);
            oldTransPayDetail.setIsCanceled(true);
            updatePayDetail(oldTransPayDetail);
        }
        payDetail = updateCurrentDateAndTime(payDetail);
        repository.insertPayDetail(payDetail);
    }

    private void insertPayDetail(PayDetail payDetail) {
        // Only this helper and insertDB blank the PIN cipher; the direct repository inserts in the
        // void, refund and pre-auth completion void paths store the cipher unchanged.
        payDetail.setPINCipher("");
        repository.insertPayDetail(payDetail);
    }

    /**
     * Overwrites the host's date and time on the same object with local MMDD and HHmmss values,
     * and returns it for chaining.
     */
    private PayDetail updateCurrentDateAndTime(PayDetail payDetail) {
        String date = SystemDateTime.getMMDD();
        String time = SystemDateTime.getHHmmss();
        payDetail.setTradeDate(date);
        payDetail.setTradeTime(time);
        return payDetail;
    }

    private void callReversal(TradeData data) {
        // The reversal detail replaces this.payDetail, so every listener callback below stores and
        // posts that detail.
        this.payDetail = data.getPayDetail();
        ReversalAction.getInstance().setData(data).enqueue().startReversal(new ReversalListener() {
            @Override
            public void onSuccessReversal() {
                // On success the reversed record is stored as it stands, without the needReversal
                // flag.
                transResultStatus.postValue(TransResultStatus.REVERSAL_SUCCESS);
                repository.insertPayDetail(payDetail);
                payDetailResult.setValue(payDetail);
            }

            @Override
            public void onNetworkFail(String message) {
                LogUtil.d(TAG, "Reversal Action :" + message);
                // Connect to second host
                SystemParamsOperation.getInstance().setSecondHostEnable(true);
                if (SystemParamsOperation.getInstance().isSecondHostEnabled()) {
                    // The first network failure switches the socket to the other IP and retries;
                    // the second retries once more; the third reports REVERSAL_FAIL and clears
                    // isSecondCall.
                    if (!isSecondCall) {
                        transResultStatus.postValue(TransResultStatus.REVERSAL_SECONDARY);
                        ISOSocket.getInstance().switchIp();
                        isSecondCall = true;
                        callReversal(data);
                    } else if (!isThirdCall) {
                        isThirdCall = true;
                        transResultStatus.postValue(TransResultStatus.REVERSAL_THIRD);
                        callReversal(data);
                    } else {
                        transResultStatus.postValue(TransResultStatus.REVERSAL_FAIL);
                        isSecondCall = false;
                    }
                } else {
                    transResultStatus.postValue(TransResultStatus.REVERSAL_FAIL);
                }
                // Runs after every network failure, including those that start a retry, so one
                // reversal can insert the same detail several times with needReversal set.
                payDetail.setNeedReversal(true);
                repository.insertPayDetail(payDetail);
                payDetailResult.setValue(payDetail);
            }

            @Override
            public void onFailReversal(String errorMessage) {
                LogUtil.d(TAG, "On Fail Reversal :" + errorMessage);
                // Clears both stage flags so that the next reversal starts again from the first
                // host.
                isSecondCall = false;
                isThirdCall = false;
                transResultStatus.postValue(TransResultStatus.REVERSAL_FAIL);
                payDetail.setNeedReversal(true);
                repository.insertPayDetail(payDetail);
                // The answer code is blanked after the insert call and before the detail is posted
                // to observers.
                payDetail.setTradeAnswerCode("");
                payDetailResult.setValue(payDetail);
            }
        });

    }

}
