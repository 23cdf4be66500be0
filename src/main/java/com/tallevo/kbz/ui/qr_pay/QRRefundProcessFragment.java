/*
 * Runs a QR-payment refund as soon as the view is created. It reads the pay detail and the refund
 * request held by the KPay view model, sends the refund on an IO thread and handles the reply on
 * the main thread. On success it rewrites the pay detail as refunded and pushes an e-receipt, then
 * looks up the stored sale by reference number, saves the merged record and routes to the
 * transaction result. On a refusal it pushes a failure receipt and routes to the result; on a
 * transport error it declines, rejects any pending ECR request and routes to main. Both
 * subscriptions are disposed with the view.
 */
package com.tallevo.kbz.ui.qr_pay;

import android.os.Bundle;
import android.view.View;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.kpay.KPayViewModel;
import com.tallevo.kbz.util.EReceiptUtil;
import com.tallevo.kbz.util.TransactionUtil;
import com.tallevo.kbz.util.ecr.CoreUtils;
import com.tallevo.kbz.util.enums.TransResultStatus;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.network.model.KPayRefund;
import com.evtevik.baselib.network.model.e_receipt.EReceiptRequest;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.system.SystemDateTime;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.POSUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class QRRefundProcessFragment extends DataBindingFragment {

    private static final String TAG = "QRRefundProcessFragment";
    private KPayViewModel kPayViewModel;
    private SharedViewModel sharedViewModel;
    /**
     * Holds the database lookup started after a successful refund, so that it can be cancelled in
     * onDestroyView.
     */
    CompositeDisposable retrieveUpdateDisposable = new CompositeDisposable();
    /**
     * Holds the refund network call; it is disposed with the view so a late reply cannot navigate
     * from a destroyed fragment.
     */
    CompositeDisposable refundDisposable = new CompositeDisposable();
    private PayDetail payDetail;
    private QRRefund qrRefund;

    public QRRefundProcessFragment() {
    }

    private static final int hostId = Constants.NAV_HOST_ID;
    private static final int currentId = R.id.QRRefundProcessFragment;
    /**
     * Set by navigateToNext or navigateToMain just before each safeNavigateToRouteId call, and
     * returned by routeId().
     */
    private int routeId;

    @Override
    protected void initViewModel() {
        // Both view models are bound into the layout by getDataBindingConfig under their BR
        // variable ids.
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
        kPayViewModel = getFragmentScopeViewModel(KPayViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_qr_refund_process, BR.sharedViewModel, sharedViewModel)
                .addBindingParam(BR.kPayViewModel, kPayViewModel);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A disposed CompositeDisposable also disposes anything added to it later, so a
        // subscription started after this point is cancelled at once.
        retrieveUpdateDisposable.dispose();
        refundDisposable.dispose();
    }

    @Override
    protected int currentId() {
        return currentId;
    }

    @Override
    protected int hostId() {
        return hostId;
    }

    @Override
    protected int routeId() {
        return routeId;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initData must run first because qrRefund is dereferenced just below; if getQrRefund
        // returned null, the getter calls would throw a NullPointerException.
        initData();

        // Start refund process
        processKPayRefund(
                qrRefund.getReferenceNo(),
                qrRefund.getRefundAmount(),
                qrRefund.getOriginalAmount(),
                qrRefund.getReason()
        );
    }

    /**
     * Takes the view model's current pay detail and refund request into fields; payDetail is then
     * changed in place and written back on both outcomes.
     */
    private void initData() {
        payDetail = kPayViewModel.getPayDetail();
        qrRefund = kPayViewModel.getQrRefund();
    }

    private void processKPayRefund(String referenceNo, String refundAmount, String originalAmount, String reason) {

        String merchantId = TransactionUtil.getInstance().getQRMerchantId();
        // The request id is the sale's reference number with "R" appended, so "123456" becomes
        // "123456R".
        String requestId = referenceNo + "R";
        // A null reason falls back to a fixed text; originalAmount is not passed to the request.
        String refundReason = reason != null ? reason : "Refund request";

        KPayRefund.RefundRequest refundRequest = kPayViewModel.createRefundRequest(
                requestId,
                referenceNo,
                merchantId,
                refundAmount,
                refundReason
        );

        // The call runs on the IO scheduler and its results come back on the main thread, where
        // the handlers set LiveData and navigate.
        Disposable disposable = kPayViewModel.kPayRefund(refundRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> handleRefundResponse(response, referenceNo),
                        error -> {
                            // Any thrown error is reported as a communication failure: no receipt
                            // is pushed, any ECR request is rejected, and the flow returns to main
                            // rather than to the result screen.
                            LogUtil.e(TAG, "Refund error: " + error.getMessage());
                            showDeclineDialog("Refund failed!\nCommunication Error!");
                            ecrActionCancel("Refund failed");
                            navigateToMain();
                        },
                        () -> {
                            LogUtil.d(TAG, "Refund request completed");
                        }
                );

        refundDisposable.add(disposable);
    }

    /**
     * Success needs a non-null response, a non-null inner response and a status equal to
     * REFUND_SUCCESS ignoring case; anything else, including a null response, takes the failure
     * branch.
     */
    private void handleRefundResponse(KPayRefund.RefundResponse response, String referenceNo) {
        if (response != null && response.getResponse() != null &&
                "REFUND_SUCCESS".equalsIgnoreCase(response.getResponse().getRefundStatus())) {

            LogUtil.d(TAG, "Refund successful!");

            // Update payment details for successful refund
            String refundedAmount = response.getResponse().getRefundAmount();
            // Today's date and time, joined by one space, become the refund timestamp stored in
            // the original trans date field.
            String refundDateTime = SystemDateTime.getTodayDateFormat() + " " + SystemDateTime.getTodayTimeFormat();

            // The refunded amount string is converted by POSUtil; a missing amount stores 0.
            payDetail.setAmount(refundedAmount != null ? POSUtil.getInstance().convertAmount(refundedAmount) : 0L);
            payDetail.setOriginalTransDate(refundDateTime);
            // 1 marks success here and -1 marks failure in the other branch.
            payDetail.setQrTransStatus(1); // Success status
            payDetail.setQrReferNo(referenceNo);
            payDetail.setReferNo(referenceNo);
            payDetail.setIsCanceled(true);

            EReceiptRequest refundReceiptData = EReceiptUtil.getInstance().generateQRRefundReceipt(
                    payDetail,
                    TransResultStatus.SUCCESS
            );
            // E-receipt
            sharedViewModel.pushReceipt(refundReceiptData);

            // Navigation waits for this lookup, which saves the record before routing to the
            // result.
            retrievedUpdatePayDetail(referenceNo);
        } else {
            LogUtil.d(TAG, "Refund failed!");
            payDetail.setQrTransStatus(-1); // Failed status
            payDetail.setQrReferNo(referenceNo);
            payDetail.setReferNo(referenceNo);

            // The server's msg replaces the default text when present and is stored as the trade
            // result description for the receipt.
            String errorMessage = "Refund failed";
            if (response != null && response.getResponse() != null && response.getResponse().getMsg() != null) {
                errorMessage = response.getResponse().getMsg();
            }
            payDetail.setTradeResultDes(errorMessage);

            EReceiptRequest refundReceiptData = EReceiptUtil.getInstance().generateQRRefundReceipt(
                    payDetail,
                    TransResultStatus.FAIL
            );
            sharedViewModel.pushReceipt(refundReceiptData);
            // This branch publishes with setValue and does not insert payDetail into the database,
            // unlike the success path.
            sharedViewModel.payDetail.setValue(payDetail);
            navigateToNext();
        }
    }

    /**
     * Looks up the stored sale by reference number; the item, error and empty-completion handlers
     * each call updateData and then navigateToNext, so the refund record is saved whether or not
     * the sale is found.
     */
    private void retrievedUpdatePayDetail(String referenceNo) {
        LogUtil.d(TAG, "Trying to update Database!");
        retrieveUpdateDisposable.add(
                kPayViewModel.searchPayByRefNum(referenceNo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                payDetail -> {
                                    LogUtil.d(TAG, "Inside the subscribe!");
                                    // The lambda parameter shadows the field: the stored sale is
                                    // flagged canceled and handed to sharedViewModel, while its
                                    // transaction id and customer mobile are copied onto
                                    // this.payDetail, the refund record that updateData saves.
                                    if (payDetail != null) {
                                        payDetail.setIsCanceled(true);
                                        this.payDetail.setQrTransId(payDetail.getQrTransId());
                                        this.payDetail.setCustomerMobile(payDetail.getCustomerMobile());
                                        sharedViewModel.updatePayDetail(payDetail);
                                    }
                                    updateData();
                                    navigateToNext();
                                },
                                throwable -> {
                                    LogUtil.d(TAG, "On error Unable to retrieve PayDetail");
                                    updateData();
                                    navigateToNext();
                                },
                                () -> {
                                    LogUtil.d(TAG, "No data found! navigating to Result Page!");
                                    updateData();
                                    navigateToNext();
                                }
                        )
        );
    }

    /**
     * Inserts the refund record through the view model and posts the same object to the shared pay
     * detail for the result screen.
     */
    private void updateData() {
        kPayViewModel.insertPayDetail(this.payDetail);
        sharedViewModel.payDetail.postValue(this.payDetail);
    }

    /**
     * Routes to the transaction result screen through the action id held in routeId.
     */
    private void navigateToNext() {
        routeId = R.id.action_QRRefundProcessFragment_to_transactionResultFragment;
        safeNavigateToRouteId();
    }

    /**
     * Routes back to the main graph, used only after a communication error.
     */
    private void navigateToMain() {
        routeId = R.id.action_QRRefundProcessFragment_to_nav_main;
        safeNavigateToRouteId();
    }

    /**
     * Acts only when isEcr is true, treating null as false; it clears the flag, sends the reject
     * message through CoreUtils and then signals that the ECR exchange is finished.
     */
    private void ecrActionCancel(String message) {
        if (sharedViewModel.isEcr.getValue() != null && sharedViewModel.isEcr.getValue()) {
            sharedViewModel.isEcr.postValue(false);
            CoreUtils.getInstance(sharedViewModel).responseRejectMsg(message);
            sharedViewModel.isEcrFinished.postValue(true);
        }
    }
}
