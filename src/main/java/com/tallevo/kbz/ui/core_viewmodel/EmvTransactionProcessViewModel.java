/*
 * Takes the EMV kernel's callbacks, which reach it as Handler messages from the base view model,
 * and turns them into status events. It also runs the online request, stores the results, and
 * reverses the transaction with one retry when needed. Two event streams leave it:
 * emvResultStatus, which tracks the card-reading steps, and transResult, which carries the outcome
 * of the whole transaction. setPayDetail must run before startOnlineProcess, because it builds the
 * mTradeData that gets sent. An approved response is written to the repository by transaction
 * type. A reversal request waits for a configured delay and then calls callReversal.
 */
package com.tallevo.kbz.ui.core_viewmodel;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.dorvovan.common.ByteUtils;
import com.dorvovan.oaf.apiv3.emv.EmvDataSourceEnum;
import com.dorvovan.oaf.apiv3.emv.EmvOnlineResultEntity;
import com.tallevo.kbz.ui.core_viewmodel.transactions.ProcessingTransaction;
import com.tallevo.kbz.util.enums.TransResultStatus;
import com.evtevik.baselib.emv.EmvParamOperation;
import com.evtevik.baselib.repo.Repository;
import com.evtevik.baselib.util.enums.EmvResultStatus;
import com.evtevik.baselib.viewModel.EmvBaseViewModel;
import com.evtevik.checkxread.util.CardTypeX;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.model.TradeData;
import com.evtevik.paylibs.model.enums.TransCVM;
import com.evtevik.paylibs.network.ISOSocket;
import com.evtevik.paylibs.reversal.ReversalAction;
import com.evtevik.paylibs.reversal.ReversalListener;
import com.evtevik.paylibs.system.SingleLiveEvent;
import com.evtevik.paylibs.transactions.TransactionsOperation;
import com.evtevik.paylibs.transactions.TransactionsOperationListener;
import com.evtevik.paylibs.utils.DemoUtil;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

@HiltViewModel
public class EmvTransactionProcessViewModel extends EmvBaseViewModel implements ProcessingTransaction {

    private static final String TAG = EmvTransactionProcessViewModel.class.getSimpleName();
    /**
     * Outcome of the whole transaction, kept apart from the inherited per-step emvResultStatus.
     * Exposed through getTransStatus and emptied by resetTransactionStatus.
     */
    private SingleLiveEvent<TransResultStatus> transResult = new SingleLiveEvent<>();
    /**
     * A response code counts as approved only if it exactly equals one of these two strings. Any
     * other value, including null, is handled as a decline in startOnlineProcess.
     */
    private static final String RC_APPROVED_V1 = "00";
    private static final String RC_APPROVED_V2 = "000";
    private static final String PIN_PAD_FAILED = "Pin pad failed";
    private static final String PIN_PAD_TIMEOUT = "Pin pad timeout!";
    /**
     * Used two ways: compared against the error text in onFailReversal, and stored as the trans
     * type of a pending reversal record.
     */
    private static final String REVERSAL = "REVERSAL";
    /**
     * Error text from the operation listener that makes onError restart the whole online process
     * instead of reporting a network error.
     */
    private static final String TRY_SECONDARY = "TRY_SECONDARY";
    /**
     * Default result object handed to importOnlineProcess when the online step ends in a network
     * error or a reversal.
     */
    private EmvOnlineResultEntity emvOnlineResult = new EmvOnlineResultEntity();
    /**
     * Kept here so the demo and persistence methods can insert records directly.
     */
    private final Repository repository;

    @Inject
    public EmvTransactionProcessViewModel(Repository repository, EmvParamOperation operation) {
        super(repository, operation);
        this.repository = repository;
    }

    /**
     * Switches on msg.what, using the codes the base EMV flow sends. Codes not listed are ignored.
     * Status changes go out through postValue, so observers receive them on the main thread
     * whatever thread this runs on.
     */
    @Override
    protected void handleMsg(Message msg) {
        switch (msg.what) {
            case 5:
                // msg.obj must be a String[] for this case, or the cast throws ClassCastException.
                String[] strings=(String[]) msg.obj;
                candiList.postValue(strings);
                emvResultStatus.postValue(EmvResultStatus.SELECT_APP);
                break;
            case 2:
                showPasswordView(msg.arg1);
                break;
            case 10:
                LogUtil.d(TAG, "msg1 " + msg.arg1 + "- msg2 :" + msg.arg2);
                startPinProcess(msg.arg1);
                break;
            case 1:
                LogUtil.d(TAG, "ON CLICK CANCEL");
                // With no handler there is nothing to answer, so the cancel becomes an ERROR with
                // code -1012 instead of a NullPointerException.
                if (emvHandler == null) {
                    LogUtil.e(TAG, "Cannot handle PIN cancel - emvHandler is null");
                    emvResultStatus.postValue(EmvResultStatus.ERROR);
                    errorCodeMsg.postValue("-1012:EMV Handler not available for PIN cancel");
                    break;
                }

                try {
                    emvHandler.onSetPinInputResponse(false, false);
                    emvResultStatus.postValue(EmvResultStatus.PIN_PAD_CANCEL);
                } catch (Exception e) {
                    LogUtil.e(TAG, "Exception during PIN cancel handling: " + e.getMessage());
                    e.printStackTrace();
                    emvResultStatus.postValue(EmvResultStatus.ERROR);
                    errorCodeMsg.postValue("-1013:PIN cancel exception: " + e.getMessage());
                }
                break;
            case 3:
                if (emvHandler == null) {
                    LogUtil.e(TAG, "Cannot handle PIN confirm - emvHandler is null");
                    emvResultStatus.postValue(EmvResultStatus.ERROR);
                    errorCodeMsg.postValue("-1010:EMV Handler not available for PIN confirm");
                    break;
                }

                try {
                    // The kernel gets (true, false) when an online PIN cipher is present or an
                    // offline PIN was entered. With neither, it gets (false, true).
                    if (mPayDetail.PINCipher != null && !mPayDetail.PINCipher.isEmpty()) {
                        emvHandler.onSetPinInputResponse(true, false);
                    } else {
                        if (isOfflinePinEntered) {
                            emvHandler.onSetPinInputResponse(true, false);
                        } else {
                            emvHandler.onSetPinInputResponse(false, true);
                        }
                    }
                    // For these three types, a confirmed PIN also moves the screen forward.
                    if (transType.getValue() == TransactionsType.PRE_AUTH_COMPLETE || transType.getValue() == TransactionsType.PRE_AUTH_VOID || transType.getValue() == TransactionsType.REFUND) {
                        emvResultStatus.postValue(EmvResultStatus.ON_NEXT_SCREEN);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "Exception during PIN confirm handling: " + e.getMessage());
                    e.printStackTrace();
                    emvResultStatus.postValue(EmvResultStatus.ERROR);
                    errorCodeMsg.postValue("-1011:PIN confirm exception: " + e.getMessage());
                }
                break;
            case 4:
                // Cases 4, 12 and 21 all go through handleTransactionFail. Only the message text
                // differs.
                handleTransactionFail(msg.arg1, PIN_PAD_FAILED);
                break;
            case 11:
                handleTransactionProcess();
                break;
            case 12:
                // msg.obj must be non-null here, because toString() is called on it.
                handleTransactionFail(msg.arg1, msg.obj.toString());
                break;
            case 13:
                emvResultStatus.postValue(EmvResultStatus.TRY_AGAIN);
                break;
            case 14:
                emvResultStatus.postValue(EmvResultStatus.CONFIRM_CODE_VERIFY);
                break;
            case 15:
                transResult.postValue(TransResultStatus.SUCCESS);
                break;
            case 16:
                transResult.postValue(TransResultStatus.FAIL);
                break;
            case 17:
                transResult.postValue(TransResultStatus.OFFLINE_SUCCESS);
                break;
            case 18:
                transResult.postValue(TransResultStatus.OFFLINE_FAILURE);
                break;
            case 20:
                // Resets the PIN attempt counter and blanks the shown PIN text together.
                pinEnterCount = 0;
                pinText.postValue("");
                break;
            case 21:
                handleTransactionFail(msg.arg1, PIN_PAD_TIMEOUT);
                break;
            case 9:
                // The CVM is kept only when the UPI TC flag is on and the amount is one of the
                // listed values or below the limit. The limit is multiplied by 100 before the
                // comparison. For example, a limit of 50 gives 5000, so an amount of 4999 keeps
                // its CVM and 5000 does not. With the flag off, every amount goes to the else
                // branch.
                if (SystemParamsOperation.getInstance().getUpiTCEnabled() && (mPayDetail.getAmount() == 31300L || mPayDetail.getAmount() == 31400L || mPayDetail.getAmount() == 31600L || mPayDetail.getAmount() == 31700L || mPayDetail.getAmount() == 8100000L || (mPayDetail.getAmount() < SystemParamsOperation.getInstance().getJcbCvmLimit() * 100L))) {
                    // keep the current CVM for these amounts
                } else {
                    // Forces signature as the CVM and turns free-sign off.
                    mPayDetail.setIsFreeSign(false);
                    mPayDetail.setTransCVM(TransCVM.SIGNATURE);
                }
                break;
        }
    }

    /**
     * Waits 500 ms on the main looper, so setValue can be used inside. If a reversal is under way,
     * only REVERSAL_PREPARE is reported and no failure is posted over it. Otherwise the error text
     * is "code:msg"; for example, 7 with PIN_PAD_FAILED gives "7:Pin pad failed".
     */
    private void handleTransactionFail(int error, String msg) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            LogUtil.d(TAG, "On handleTransactionFail ::");
            if (isReversal) {
                transResult.setValue(TransResultStatus.REVERSAL_PREPARE);
            } else {
                emvResultStatus.postValue(EmvResultStatus.ERROR);
                transResult.setValue(TransResultStatus.FAIL);
                errorCodeMsg.postValue(error + ":" + msg);
            }
        }, 500);
    }


    /**
     * Reads the card info, contactless data and field 55 data into the base state first, so they
     * are gathered before the status that follows goes out.
     */
    private void handleTransactionProcess() {
        mPayDetail.getCardNo();
        getCardInfo();
        getPayWaveData();
        getF055Data();
        if (transType.getValue() == TransactionsType.PRE_AUTH_COMPLETE || transType.getValue() == TransactionsType.PRE_AUTH_VOID || transType.getValue() == TransactionsType.REFUND) {
            emvResultStatus.postValue(EmvResultStatus.ON_NEXT_SCREEN);
        } else {
            emvResultStatus.postValue(EmvResultStatus.SUCCESS);
        }
    }


    /**
     * Must be called before startOnlineProcess. Each call replaces mTradeData with a new TradeData
     * that holds this same PayDetail object, so changes made through either one are visible in
     * both.
     */
    public void setPayDetail(PayDetail mPayDetail) {
        this.mPayDetail = mPayDetail;
        this.mTradeData = new TradeData();
        this.mTradeData.setPayDetail(mPayDetail);
    }

    public PayDetail getPayDetail() {
        return this.mPayDetail;
    }

    /**
     * mProcessStep decides which kernel request onCancelEmvTransaction answers, so resetting it to
     * 0 makes a later cancel send nothing.
     */
    public void resetProcessStepCount() {
        mProcessStep = 0;
    }

    /**
     * Empties both streams so an observer that attaches later does not receive an event left over
     * from an earlier transaction.
     */
    @Override
    public void resetTransactionStatus() {
        emvResultStatus.clear();
        transResult.clear();
    }

    @Override
    public SingleLiveEvent<TransResultStatus> getTransStatus() {
        return transResult;
    }

    /**
     * These types, and a keyed card, run without a card read, so their final result is posted
     * from the online callback rather than the EMV flow.
     */
    private boolean isCardLessTrans() {
        return transType.getValue() == TransactionsType.VOID || transType.getValue() == TransactionsType.PRE_AUTH_COMPLETE_VOID || transType.getValue() == TransactionsType.PRE_AUTH_VOID || transType.getValue() == TransactionsType.REFUND || mPayDetail.getCardType() == CardTypeX.MANUAL.value;
    }

    /**
     * Answers whichever kernel request is pending, chosen by mProcessStep, with a negative
     * response. Steps 8 and 9, and any step not listed, send nothing. A missing handler is
     * reported as code -1008, and an exception during the answer as -1009.
     */
    public void onCancelEmvTransaction() {
        LogUtil.e(TAG, "Terminate Transaction : " + mProcessStep);
        if (emvHandler == null) {
            LogUtil.e(TAG, "Cannot cancel EMV transaction - emvHandler is null");
            emvResultStatus.postValue(EmvResultStatus.ERROR);
            errorCodeMsg.postValue("-1008:EMV Handler not available for cancellation");
            return;
        }

        try {
            if (mProcessStep == 5) {
                // Steps 5 and 6 both reject application selection with -1.
                emvHandler.onSetSelAppResponse(-1);
            } else if (mProcessStep == 6) {
                emvHandler.onSetSelAppResponse(-1);
            } else if (mProcessStep == 7) {
                emvHandler.onSetConfirmCardNoResponse(false);
            } else if (mProcessStep == 8) {
                // no response needed at this step
            } else if (mProcessStep == 4) {
                emvHandler.onSetPinInputResponse(false, false);
            } else if (mProcessStep == 11) {
                // At the online step, cancelling completes the online result with 0 and an empty
                // entity.
                importOnlineProcess(0, new EmvOnlineResultEntity());
            } else if (mProcessStep == 9) {
                // no response needed at this step
            } else if (mProcessStep == 10) {
                emvHandler.onSetPinInputResponse(false, false);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "Exception during EMV transaction cancellation: " + e.getMessage());
            e.printStackTrace();
            emvResultStatus.postValue(EmvResultStatus.ERROR);
            errorCodeMsg.postValue("-1009:EMV cancellation exception: " + e.getMessage());
        }
    }

    @Override
    public void startOnlineProcess() {
        // Cleared first, so a failure from this attempt is reported as FAIL and not routed into
        // the reversal path.
        isReversal = false;
        // The operation is picked by the current transaction type, and the trade data built in
        // setPayDetail is checked through it. The result arrives through the three listener
        // callbacks.
        TransactionsOperation.getInstance().getStartOperation(mTradeData, transType.getValue()).checkOperation(new TransactionsOperationListener() {
            @Override
            public void onSuccess(TradeData tradeData) {
                PayDetail payDetail = tradeData.getPayDetail();
                // A new invoice number is taken for every response, whether approved or declined.
                String invoiceNo = SystemParamsOperation.getInstance().getIncrementInvoiceNum();
                payDetail.setInvoiceNo(invoiceNo);
                LogUtil.d(TAG, "Transaction Operation Success: " + payDetail.getTradeAnswerCode());
                LogUtil.d(TAG, "Transaction Type: " + payDetail.getTransactionType());

                // Decline path. The detail is published, but transResult gets FAIL only for
                // card-less types. For card-read types this method posts no final status.
                if (!TextUtils.equals(payDetail.getTradeAnswerCode(), RC_APPROVED_V1) && !TextUtils.equals(payDetail.getTradeAnswerCode(), RC_APPROVED_V2)) {
                    payDetailResult.setValue(payDetail);
                    if (isCardLessTrans()) {
                        transResult.setValue(TransResultStatus.FAIL);
                    }
                } else {
                    // Persist the approved transaction according to its type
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
                    // Published only after the type-specific database write above has run.
                    payDetailResult.setValue(payDetail);
                    if (isCardLessTrans()) {
                        transResult.setValue(TransResultStatus.SUCCESS);
                    }
                }
            }

            @Override
            public void onReversal(TradeData tradeData) {
                LogUtil.d(TAG, "<<<< On Reversal >>>>");
                // Set so that a delayed handleTransactionFail reports REVERSAL_PREPARE instead of
                // a plain failure.
                isReversal = true;
                transResult.postValue(TransResultStatus.REVERSAL_PREPARE);
                // The configured delay is read as seconds and turned into milliseconds by
                // appending "000". For example, "20" becomes 20000 ms. A null or empty value gives
                // 15000. A value that is not a number throws NumberFormatException.
                int reversalTimes = Integer.parseInt(SystemParamsOperation.getInstance().getReversalDelay() != null && !TextUtils.equals(SystemParamsOperation.getInstance().getReversalDelay(),"") ? SystemParamsOperation.getInstance().getReversalDelay() + "000" : "15000");
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    PayDetail payDetail = tradeData.getPayDetail();
                    // Only these transactionType codes are sent to callReversal. Any other code is
                    // reported as REVERSAL_FAIL at once, without a network call.
                    if (payDetail.getTransactionType() == 1 || payDetail.getTransactionType() == 2 || payDetail.getTransactionType() == 4 || payDetail.getTransactionType() == 5 || payDetail.getTransactionType() == 9 || payDetail.getTransactionType() == 6 || payDetail.getTransactionType() == 7 || payDetail.getTransactionType() == 8) {
                        // call reversal
                        emvResultStatus.postValue(EmvResultStatus.REVERSAL_PROCESS);
                        transResult.postValue(TransResultStatus.REVERSAL_PROCESS);
                        callReversal(tradeData);
                    } else {
                        emvResultStatus.postValue(EmvResultStatus.REVERSAL_FAIL);
                        transResult.postValue(TransResultStatus.REVERSAL_FAIL);
                    }
                }, reversalTimes);
            }

            @Override
            public void onError(String error) {
                LogUtil.e(TAG, "<<<< On Error >>>>");
                LogUtil.e(TAG, "error message:" + error);

                // Posts the SECONDARY statuses, then calls startOnlineProcess again, which also
                // clears isReversal.
                if (TextUtils.equals(error, TRY_SECONDARY)) {
                    emvResultStatus.postValue(EmvResultStatus.SECONDARY);
                    transResult.postValue(TransResultStatus.SECONDARY);
                    startOnlineProcess();
                } else {
                    // Any other error completes the kernel's online step with -1. errorCodeMsg is
                    // set with setValue, which expects this callback to run on the main thread.
                    importOnlineProcess(-1, emvOnlineResult);
                    setNetWorkErrorDesc(error);
                    errorCodeMsg.setValue(error);
                    emvResultStatus.postValue(EmvResultStatus.NETWORK_ERROR);
                    transResult.postValue(TransResultStatus.NETWORK_ERROR);
                }
            }
        });
    }

    @Override
    public void startDemoProcess() {
        // Advances the invoice counter the same way the online path does. Then it builds a demo
        // response for the type and stores it: void, refund and pre-auth types reuse the same
        // persistence methods, and sale, cash, pre-auth sale and tip are inserted directly. Any
        // other type builds a demo sale but stores nothing. Every type ends with SUCCESS and an
        // online result of 0.
        SystemParamsOperation.getInstance().getIncrementInvoiceNum();
        PayDetail payDetail;
        if (transType.getValue() == TransactionsType.VOID) {
           payDetail = DemoUtil.getInstance().builtDemoVoid(mPayDetail);
            processVoidDB(payDetail);
            } else if (transType.getValue() == TransactionsType.REFUND) {
                payDetail = DemoUtil.getInstance().builtDemoRefund(mPayDetail);
                processRefundDB(payDetail);
            } else if (transType.getValue() == TransactionsType.PRE_AUTH_VOID) {
                payDetail = DemoUtil.getInstance().builtDemoPreAuthVoid(mPayDetail);
                processPreVoidDb(payDetail);
            } else if (transType.getValue() == TransactionsType.PRE_AUTH_COMPLETE) {
                payDetail = DemoUtil.getInstance().builtDemoPreAuthComp(mPayDetail);
                processPreCompDb(payDetail);
            } else if (transType.getValue() == TransactionsType.PRE_AUTH_COMPLETE_VOID) {
                payDetail = DemoUtil.getInstance().builtDemoPreAuthCompVoid(mPayDetail);
                processPreCompVoidDb(payDetail);
            } else if (transType.getValue() == TransactionsType.CASH_OUT) {
                payDetail = DemoUtil.getInstance().builtDemoCashAdvance(mPayDetail, emvCardType.getValue());
                repository.insertPayDetail(payDetail);
            } else if (transType.getValue() == TransactionsType.SALE) {
                payDetail = DemoUtil.getInstance().builtDemoSale(mPayDetail, emvCardType.getValue());
                repository.insertPayDetail(payDetail);
            } else if (transType.getValue() == TransactionsType.PRE_AUTH_SALE) {
                payDetail = DemoUtil.getInstance().builtDemoPreAuthSale(mPayDetail, emvCardType.getValue());
                repository.insertPayDetail(payDetail);
            } else if (transType.getValue() == TransactionsType.TIP_ADJUSTMENT) {
                payDetail = DemoUtil.getInstance().builtDemoTipAdjustment(mPayDetail);
                repository.insertPayDetail(payDetail);
            }else {
                payDetail = DemoUtil.getInstance().builtDemoSale(mPayDetail, emvCardType.getValue());
            }
            payDetailResult.setValue(payDetail);
            transResult.setValue(TransResultStatus.SUCCESS);
        importOnlineProcess(0, new EmvOnlineResultEntity());
    }

    @Override
    public void insertDB(PayDetail payDetail) {
        // The PIN cipher is blanked before any record is stored. Each of the process methods below
        // does the same.
        payDetail.setPINCipher("");
        repository.insertPayDetail(payDetail);
    }

    @Override
    public void processVoidDB(PayDetail payDetail) {
        // Flags the detail set through setPayDetail as canceled and updates it. The new record is
        // stored with the current date and time.
        mPayDetail.setIsCanceled(true);
        payDetail.setPINCipher("");
        updatePayDetail(mPayDetail);
        payDetail = updateCurrentDateAndTime(payDetail);
        repository.insertPayDetail(payDetail);
    }

    @Override
    public void processPreVoidDb(PayDetail payDetails) {
        payDetails.setPINCipher("");
        // oldTransPayDetail comes from the base class and must be non-null here.
        oldTransPayDetail.setIsCanceled(true);
        updatePayDetail(oldTransPayDetail);
        payDetails = updateCurrentDateAndTime(payDetails);
        repository.insertPayDetail(payDetails);
    }

    @Override
    public void processPreCompDb(PayDetail payDetails) {
        payDetails.setPINCipher("");
        // A completion for the full amount closes the pre-auth; a partial one leaves it open. For
        // example, a pre-auth of 10000 with a completion of 10000 is marked canceled, while a
        // completion of 8000 is not.
        if (oldTransPayDetail.getAmount() == payDetails.getAmount()) {
            oldTransPayDetail.setIsCanceled(true);
            updatePayDetail(oldTransPayDetail);
        } else {
            oldTransPayDetail.setIsCanceled(false);
            updatePayDetail(oldTransPayDetail);
        }
        payDetails = updateCurrentDateAndTime(payDetails);
        repository.insertPayDetail(payDetails);

    }

    @Override
    public void processPreCompVoidDb(PayDetail payDetails) {
        payDetails.setPINCipher("");
        // Same pattern as the void: flags mPayDetail as canceled, updates it, then inserts the new
        // record with the current date and time.
        mPayDetail.setIsCanceled(true);
        updatePayDetail(mPayDetail);
        payDetails = updateCurrentDateAndTime(payDetails);
        repository.insertPayDetail(payDetails);
    }

    @Override
    public void processRefundDB(PayDetail payDetail) {
        // Marks mPayDetail as returned goods instead of canceled. Then it updates it and inserts
        // the refund record with the current date and time.
        mPayDetail.setReturnGood(true);
        payDetail.setPINCipher("");
        updatePayDetail(mPayDetail);
        payDetail = updateCurrentDateAndTime(payDetail);
        repository.insertPayDetail(payDetail);
    }

    protected void callReversal(TradeData tradeData) {
        // Every outcome first completes the online step with -1. isSecondCall allows exactly one
        // retry, on the other IP, after a first failure that is not a "REVERSAL" error.
        ReversalAction.getInstance().setData(tradeData).enqueue().startReversal(new ReversalListener() {

            @Override
            public void onSuccessReversal() {
                importOnlineProcess(-1, emvOnlineResult);
                emvResultStatus.postValue(EmvResultStatus.REVERSAL_SUCCESS);
                transResult.postValue(TransResultStatus.REVERSAL_SUCCESS);
            }

            @Override
            public void onNetworkFail(String error) {
                importOnlineProcess(-1, emvOnlineResult);
                // A network failure stores mPayDetail as a pending reversal: the need-reversal
                // flag is set, transactionType becomes 10, the trans type becomes REVERSAL, and
                // PID is cleared before the insert.
                mPayDetail.setNeedReversal(true);
                mPayDetail.setTransactionType(10);
                mPayDetail.setTransType(REVERSAL);
                mPayDetail.setPID(null);
                repository.insertPayDetail(mPayDetail);
                emvResultStatus.postValue(EmvResultStatus.REVERSAL_FAIL);
                transResult.postValue(TransResultStatus.REVERSAL_FAIL);
                isSecondCall = false;
            }

            @Override
            public void onFailReversal(String error) {
                importOnlineProcess(-1, emvOnlineResult);
                // On the first failure, an error of exactly "REVERSAL" stores the pending
                // reversal. Any other error switches IP and retries.
                if (!isSecondCall) {
                    if (TextUtils.equals(error, REVERSAL)) {
                        mPayDetail.setNeedReversal(true);
                        mPayDetail.setTransactionType(10);
                        mPayDetail.setTransType(REVERSAL);
                        mPayDetail.setPID(null);
                        repository.insertPayDetail(mPayDetail);
                        emvResultStatus.postValue(EmvResultStatus.REVERSAL_FAIL);
                        transResult.postValue(TransResultStatus.REVERSAL_FAIL);
                        isSecondCall = false;
                    } else {
                        emvResultStatus.postValue(EmvResultStatus.REVERSAL_SECONDARY);
                        transResult.postValue(TransResultStatus.REVERSAL_SECONDARY);
                        //re-call reversal
                        ISOSocket.getInstance().switchIp();
                        isSecondCall = true;
                        callReversal(tradeData);
                    }
                } else {
                    // Second failure: the same pending-reversal record is stored, and isSecondCall
                    // is reset for the next transaction.
                    mPayDetail.setNeedReversal(true);
                    mPayDetail.setTransactionType(10);
                    mPayDetail.setTransType(REVERSAL);
                    mPayDetail.setPID(null);
                    repository.insertPayDetail(mPayDetail);
                    emvResultStatus.postValue(EmvResultStatus.REVERSAL_FAIL);
                    transResult.postValue(TransResultStatus.REVERSAL_FAIL);
                    isSecondCall = false;
                }
            }
        });
    }


    /**
     * Logs the kernel's card data, CVM result, signature flag and several TLV values read from the
     * kernel. Then it posts the same status choice as handleTransactionProcess.
     */
    private void handleTransactionProcessNex() {

        // Log the online processing details
        Log.d("dorvovan", "onOnlineProc");
        Log.d("dorvovan", "getEmvContactlessMode:");
        Log.d("dorvovan", "getcardinfo:" + new Gson().toJson(emvHandler.getEmvCardDataInfo()));
        Log.d("dorvovan", "getEmvCvmResult:" + emvHandler.getEmvCvmResult());
        Log.d("dorvovan", "getSignNeed--" + emvHandler.getSignNeed());
        Log.d("dorvovan", "tlv_5A--" + ByteUtils.byteArray2HexString(emvHandler.getTlv(new byte[]{0x5A}, EmvDataSourceEnum.FROM_KERNEL)));
        Log.d("dorvovan", "tlv_95--" + ByteUtils.byteArray2HexString(emvHandler.getTlv(new byte[]{(byte) 0x95}, EmvDataSourceEnum.FROM_KERNEL)));
        Log.d("dorvovan", "tlv_84--" + ByteUtils.byteArray2HexString(emvHandler.getTlv(new byte[]{(byte) 0x84}, EmvDataSourceEnum.FROM_KERNEL)));
        Log.d("dorvovan", "tlv_50--" + ByteUtils.byteArray2HexString(emvHandler.getTlv(new byte[]{(byte) 0x50}, EmvDataSourceEnum.FROM_KERNEL)));

        // PRE_AUTH_COMPLETE, PRE_AUTH_VOID and REFUND move to the next screen. All other types
        // report SUCCESS.
        if (transType.getValue() == TransactionsType.PRE_AUTH_COMPLETE || transType.getValue() == TransactionsType.PRE_AUTH_VOID || transType.getValue() == TransactionsType.REFUND) {
            emvResultStatus.postValue(EmvResultStatus.ON_NEXT_SCREEN);
        } else {
            emvResultStatus.postValue(EmvResultStatus.SUCCESS);
        }
    }
}
