/*
 * Polls a QR payment-status service for the payment named by the shared view model's reference,
 * records the outcome on a PayDetail, pushes an e-receipt and moves to the result screen.
 * onViewCreated saves the new record, works out the poll interval and count, then starts the
 * polling timer and a short countdown. Every response or error raises the shared count. A paid
 * response, or the attempt that brings count to totalCount, saves the record and navigates, mostly
 * through retrievedUpdatePayDetail.
 */
package com.tallevo.kbz.ui.kpay;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.util.EReceiptUtil;
import com.tallevo.kbz.util.TransactionUtil;
import com.tallevo.kbz.util.ecr.CoreUtils;
import com.tallevo.kbz.util.enums.TransResultStatus;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.network.model.KPayQRQueryRequest;
import com.evtevik.baselib.network.model.e_receipt.EReceiptRequest;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.baselib.util.TimeoutCallback;
import com.evtevik.ecr.ECRHelper;
import com.evtevik.ecr.ECRProcess;
import com.evtevik.ecr.data.model.TransactionsResp;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QRTransactionFragment extends DataBindingFragment implements DataBindingFragment.BackPressCallback {

    private SharedViewModel sharedViewModel;
    private KPayViewModel kPayViewModel;
    private PayDetail payDetail;

    private static final String TAG = QRTransactionFragment.class.getSimpleName();

    /**
     * getDataBindingConfig and initSetup both read these view models, so they must be assigned
     * before either runs.
     */
    @Override
    protected void initViewModel() {
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
        kPayViewModel = getFragmentScopeViewModel(KPayViewModel.class);
    }

    @Override
    protected int routeId() {
        return R.id.action_QRTransactionFragment_to_transactionResultFragment;
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_qr_transaction, BR.sharedViewModel, sharedViewModel).addBindingParam(BR.kPayViewModel, kPayViewModel);
    }

    @Override
    protected int currentId() {
        return R.id.QRTransactionFragment;
    }

    @Override
    protected int hostId() {
        return Constants.NAV_HOST_ID;
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolBarTitleWithBackIcon(getResourceString(R.string.title_qr_scan));
        // The poll counter is left as is, so a poll still running keeps its place toward the
        // final-attempt check.
        sharedViewModel.mmqrLoading.setValue(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        sharedViewModel.mmqrLoading.setValue(View.GONE);
    }

    /**
     * Holds the database lookups started by retrievedUpdatePayDetail; once disposed in
     * onDestroyView, anything added to it is disposed at once.
     */
    CompositeDisposable retrieveUpdateDisposable = new CompositeDisposable();
    CompositeDisposable setUpTimerDisposable = new CompositeDisposable();

    String terminalId = "";
    String merchantId = "";
    private  String refLabel;

    /**
     * Seconds between polls and number of polls; the defaults equal what the "15-60" fallback in
     * calculateIntervalAndCount produces.
     */
    private int intervalInSec = 15; // Default value
    private int totalCount = 4; // Default value
    /**
     * Responses and errors counted across all polling chains; reaching totalCount marks the final
     * attempt.
     */
    private int count = 0;

    /**
     * Reads the QR ids and the reference, and takes the KPay view model's PayDetail. It gives that
     * record an invoice number from SystemParamsOperation and inserts it, so a stored record
     * exists before a later lookup by reference.
     */
    private void initSetup() {
        terminalId = TransactionUtil.getInstance().getQRTerminalId();
        merchantId = TransactionUtil.getInstance().getQRMerchantId();
        refLabel = sharedViewModel.qrRefNum.getValue();

        payDetail = kPayViewModel.getPayDetail();
        payDetail.setInvoiceNo(SystemParamsOperation.getInstance().getIncrementInvoiceNum());

        sharedViewModel.insertPayDetail(payDetail);
    }

    /**
     * Parses a "first-second" setting into the poll interval and count: with "15-60",
     * intervalInSec becomes 15 and totalCount 60 / 15 = 4. A null setting falls back to "15-60".
     */
    private void calculateIntervalAndCount() {
        String formatToTest = SystemParamsOperation.getInstance().getWaveIntervalTime();
        String input = (formatToTest != null) ? formatToTest : "15-60";

        // Use a regular expression to extract the numbers from the input string

        String regex = "^(\\d+)-(\\d+)$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);

        if (matcher.matches()) {
            // Extract the matched numbers
            String firstNumber = matcher.group(1);
            String secondNumber = matcher.group(2);

            // Convert the numbers to integers
            int firstIntValue = Integer.parseInt(Objects.requireNonNull(firstNumber));
            int secondIntValue = Integer.parseInt(Objects.requireNonNull(secondNumber));

            // Update global variables
            intervalInSec = firstIntValue;
            // Integer division drops the remainder: "10-45" gives 4 polls, covering 40 seconds
            // rather than 45.
            totalCount = secondIntValue / firstIntValue;

        } else {
            LogUtil.d(TAG, "Invalid input format. Expected format: digits-digits");
        }
    }

    /**
     * Ends ECR mode whatever its current value and sends the cancel-transaction text as the reject
     * message; values are posted, so observers see them later.
     */
    private void finishECR() {
        sharedViewModel.isEcr.postValue(false);
        CoreUtils.getInstance(sharedViewModel).responseRejectMsg(getResourceString(R.string.txt_cancel_trans));
        sharedViewModel.isEcrFinished.postValue(true);
    }

    /**
     * Like finishECR but with the caller's message, and only when isEcr is true; a null isEcr
     * counts as false.
     */
    private void ecrActionCancel(String errorMsg) {
        if ((sharedViewModel.isEcr.getValue() != null) && sharedViewModel.isEcr.getValue()) {
            sharedViewModel.isEcr.postValue(false);
            CoreUtils.getInstance(sharedViewModel).responseRejectMsg(errorMsg);
            sharedViewModel.isEcrFinished.postValue(true);
        }
    }

    /**
     * initSetup must fill refLabel, merchantId and payDetail, and calculateIntervalAndCount must
     * set the interval and count, before setUpTimer builds the chain that reads them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initSetup();
        calculateIntervalAndCount();
        setUpTimeout();

        setUpCountDown();
    }


    /**
     * Shows a countdown, then switches to a waiting state: connecting text, loading indicator and
     * no back icon.
     */
    private void setUpCountDown() {
        int timeout = 10;
        setupTimeout(timeout, new TimeoutCallback() {
            @Override
            public void onTrick(long millisUntilFinished) {
                // Truncates to whole seconds, so 9,500 ms shows as 9.
                long remainingSeconds = millisUntilFinished / 1000;

                sharedViewModel.countDownTxt.setValue(remainingSeconds+"");
            }

            @Override
            public void onFinish() {
                sharedViewModel.countDownTxt.setValue(("Connecting to host"));
                sharedViewModel.mmqrLoading.setValue(View.VISIBLE);
                setToolBarTitleWithoutBackIcon(getResourceString(R.string.title_qr_scan));
            }
        });
    }

    private void setUpStatusCheck() {

    }

    private void setUpTimeout() {
        setUpTimer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing the timer to prevent memory leaks
        setUpTimerDisposable.dispose();
        retrieveUpdateDisposable.dispose();
    }

    private boolean checkResult(KPayQRQueryRequest.QRQueryResponse resObject){

        boolean isStatusSuccess = resObject.getResponse().getResult().equals("SUCCESS");

        return isStatusSuccess;
    }

    /**
     * interval waits intervalInSec before the first tick, then ticks every intervalInSec, and take
     * stops after totalCount ticks; with the defaults, requests go out at 15, 30, 45 and 60
     * seconds. Each tick sends one status request, and the answers are merged and handled on the
     * main thread.
     */
    private void setUpTimer() {
        Disposable mDisposable = Observable.interval(intervalInSec, TimeUnit.SECONDS)
                .take(totalCount)
                .flatMap(aLong -> {
                    KPayQRQueryRequest.QRQueryRequest qrQueryRequest = kPayViewModel.getQrStatus(refLabel, merchantId);
                    return kPayViewModel.checkStatus(qrQueryRequest)
                            .takeUntil(qrStatusResponse -> {
                                return qrStatusResponse.checkResponse();
                            });
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mmqrStatusResponse -> {
                    // Handle successful response here
                    LogUtil.d(TAG, "response status:"+mmqrStatusResponse.getResponse().getResult());
                    count++;

                    try {
                        // Paid only when tradeStatus is PAY_SUCCESS and result is SUCCESS. The
                        // record then gets the reference, the order id as transaction id and
                        // approval code, status 1 and the pay time, and a SUCCESS receipt is
                        // pushed.
                        if (mmqrStatusResponse.getResponse().getTradeStatus().equals("PAY_SUCCESS") && mmqrStatusResponse.getResponse().getResult().equals("SUCCESS")) {
                            payDetail.setCustomerMobile("KBZ PAY");
                            payDetail.setQrReferNo(refLabel);
                            payDetail.setQrTransId(mmqrStatusResponse.getResponse().getMmOrderId());
                            payDetail.setReferNo(refLabel);
                            payDetail.setApprovalCode(mmqrStatusResponse.getResponse().getMmOrderId());
                            payDetail.setQrTransStatus(1);
                            payDetail.setOriginalTransDate(mmqrStatusResponse.getResponse().getPaySuccessTime());
                            retrievedUpdatePayDetail(refLabel, payDetail, false);
                            EReceiptRequest receiptRequest = EReceiptUtil.getInstance().generateQRReceipt(payDetail, TransResultStatus.SUCCESS);
                            sharedViewModel.pushReceipt(receiptRequest);
                        } else {
                            // Only the attempt that makes count equal totalCount closes an unpaid
                            // payment: status becomes 2 unless it is already -1, a FAIL receipt is
                            // pushed and the record saved.
                            if (count == totalCount) {

                                if (payDetail.getQrTransStatus() != -1) {
                                    payDetail.setQrTransStatus(2);
                                }

                                EReceiptRequest receiptRequest = EReceiptUtil.getInstance()
                                        .generateQRReceipt(payDetail, TransResultStatus.FAIL);
                                sharedViewModel.pushReceipt(receiptRequest);
                                retrievedUpdatePayDetail(refLabel, payDetail, false);
                            }
                        }
                    } catch (Exception e) {
                        // An exception while reading the response, such as a null field, pushes a
                        // TIME_OUT receipt on every attempt. On the final one the record is marked
                        // 2, posted and navigated to without a database save.
                        LogUtil.d(TAG, "On Exception::");
                        e.printStackTrace();
                        EReceiptRequest receiptRequest = EReceiptUtil.getInstance()
                                .generateQRReceipt(payDetail, TransResultStatus.TIME_OUT);
                        sharedViewModel.pushReceipt(receiptRequest);
                        if (count == totalCount) {

                            if (payDetail.getQrTransStatus() != -1) {
                                payDetail.setQrTransStatus(2);
                            }
                            sharedViewModel.payDetail.postValue(payDetail);
                            safeNavigateToRouteId();
                        }
                    }
                }, throwable -> {
                    // Handle errors here
                    LogUtil.d(TAG, "On Throwable::");
                    throwable.printStackTrace();

                    // Errors count as attempts too; reaching totalCount marks the record 3 unless
                    // it is -1, then saves and navigates.
                    count = count+1;
                    if (count == totalCount) {
                        if (payDetail.getQrTransStatus() != -1) {
                            payDetail.setQrTransStatus(3);
                        }
                        retrievedUpdatePayDetail(refLabel, payDetail, false);
                    } else {
                        // Starts a fresh chain of totalCount ticks while count keeps its value:
                        // with totalCount 4, an error on the first poll leaves count 1, so the new
                        // chain's third answer is treated as the last.
                        setUpTimer();
                    }
                });
        setUpTimerDisposable.add(mDisposable);
    }

    /**
     * Looks up the stored record with the same reference on an I/O thread and copies its PID onto
     * paydetails when found. It then updates the database, posts paydetails and navigates; lookup
     * errors are only logged, so no navigation follows.
     */
    private void retrievedUpdatePayDetail(String refNo, PayDetail paydetails, boolean isTimeOut ) {

        Disposable disposableUpdate = kPayViewModel.searchPayDetailByRefNum(refNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // Observing on main thread for UI updates
                .subscribe(payDetail -> {
                    // Handle the received PayDetail
                    if (payDetail != null) {
                        paydetails.setPID(payDetail.getPID());
                    }

                    sharedViewModel.updatePayDetail(paydetails);
                    sharedViewModel.payDetail.postValue(paydetails);
                    if (isTimeOut) {
                        // Every call in this class passes false, so this branch is not reached
                        // from here.
                        retrieveUpdateDisposable.dispose();
                    } else {
                        safeNavigateToRouteId();
                    }

                }, throwable -> {
                    // Handle errors
                    Log.e(TAG, "Unable to retrieve PayDetail", throwable);
                });
        retrieveUpdateDisposable.add(disposableUpdate);
    }

    @Override
    public void onBackPress() {
        // A null isEcr counts as false; when true, the ECR session is cancelled before the screen
        // is popped.
        if ((sharedViewModel.isEcr.getValue() != null) && sharedViewModel.isEcr.getValue()) {
            finishECR();
        }
        popBackStack();
    }

    private String getECRResponseMessage() {
        // setValue stores payDetail at once and must run on the main thread, so the record is in
        // place before generateResponseMsg runs.
        sharedViewModel.payDetail.setValue(payDetail);
        TransactionsResp tr = CoreUtils.getInstance(sharedViewModel).generateResponseMsg();
        return ECRProcess.INSTANCE.generateECRResponse(tr);
    }

    private void ecrAction() {
        // The message is generated once for the log and again for sending; getBytes uses the
        // platform default charset.
        LogUtil.d(TAG, "ECR Response :" + getECRResponseMessage());
        ECRHelper.INSTANCE.send(getECRResponseMessage().getBytes());
        ECRHelper.INSTANCE.setOnBindSuccess(() -> {
            LogUtil.d(TAG, "Send Success!");
            return null;
        });
    }
}
