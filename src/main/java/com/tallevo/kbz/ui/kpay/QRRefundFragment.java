/*
 * Collects a KPay refund request, validates it and records the outcome. ClickEvent.onConfirm
 * checks the reference number and, for a partial refund, both amounts, then processKPayRefund
 * sends the request on an IO thread. A REFUND_SUCCESS response fills the refund pay detail, looks
 * up the original payment by reference to mark it cancelled, stores the refund and opens the
 * result screen. Any other response records the error text and opens the result screen without
 * storing, and a request error shows a decline dialog, rejects an active ECR session and returns
 * to main.
 */
package com.tallevo.kbz.ui.kpay;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.util.DecimalDigitsInputFilter;
import com.tallevo.kbz.util.TransactionUtil;
import com.tallevo.kbz.util.ecr.CoreUtils;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.network.model.KPayRefund;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.model.TradeData;
import com.evtevik.paylibs.system.SystemDateTime;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.POSUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class QRRefundFragment extends DataBindingFragment {
    private SharedViewModel sharedViewModel;
    private int routeId;
    /**
     * Both composites are cleared in onDestroyView, disposing any refund or lookup call still
     * running.
     */
    CompositeDisposable refundDisposable = new CompositeDisposable();
    CompositeDisposable retrieveUpdateDisposable = new CompositeDisposable();
    private KPayViewModel KPayViewModel;

    // UI Components
    private RadioGroup radioGroupRefundType;
    private RadioButton radioOriginal;
    private RadioButton radioPartial;
    private EditText etReferenceNo;
    private EditText etOriginalAmount;
    private EditText etRefundAmount;
    private EditText etRefundReason;
    private LinearLayout refundAmountLayout;
    private LinearLayout originalAmountLayout;
    private TradeData tradeData;
    private PayDetail payDetail;
    private static final String TAG = "QRRefundFragment";

    /**
     * Tracks the radio selection; stays false, meaning a full refund, until the partial button is
     * checked.
     */
    private boolean isPartialRefund = false;

    @Override
    protected void initViewModel() {
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
        KPayViewModel = getFragmentScopeViewModel(KPayViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_qr_refund_screen, BR.sharedViewModel, sharedViewModel)
                .addBindingParam(BR.kPayViewModel, KPayViewModel)
                .addBindingParam(BR.click, new ClickEvent());
    }

    @Override
    protected int currentId() {
        return R.id.QRRefundFragment;
    }

    @Override
    protected int hostId() {
        return Constants.NAV_HOST_ID;
    }

    @Override
    protected int routeId() {
        return routeId;
    }

    /**
     * Clears any validation message left from an earlier visit each time the screen resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        setToolBarTitleWithBackIcon("KPay Refund");
        KPayViewModel.invalidAmountMsg.setValue("");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        refundDisposable.clear();
        retrieveUpdateDisposable.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be looked up before setupRadioGroupListener uses radioGroupRefundType and the
        // two layouts.
        initViews();
        initData();
        setupRadioGroupListener();
    }

    private void initViews() {
        // Initialize UI components
        radioGroupRefundType = mBinding.getRoot().findViewById(R.id.radio_group_refund_type);
        radioOriginal = mBinding.getRoot().findViewById(R.id.radio_original);
        radioPartial = mBinding.getRoot().findViewById(R.id.radio_partial);
        etReferenceNo = mBinding.getRoot().findViewById(R.id.et_reference_no);
        etOriginalAmount = mBinding.getRoot().findViewById(R.id.et_original_amount);
        etRefundAmount = mBinding.getRoot().findViewById(R.id.et_refund_amount);
        etRefundReason = mBinding.getRoot().findViewById(R.id.et_refund_reason);
        originalAmountLayout = mBinding.getRoot().findViewById(R.id.original_amount_layout);
        refundAmountLayout = mBinding.getRoot().findViewById(R.id.refund_amount_layout);

        // Setup DecimalDigitsInputFilter
        etOriginalAmount.setFilters(new InputFilter[] {new DecimalDigitsInputFilter(11, 2)});
        etRefundAmount.setFilters(new InputFilter[] {new DecimalDigitsInputFilter(11, 2)});
    }

    /**
     * A fresh MMQR_REFUND pay detail is built on every view creation and given the invoice number
     * from getIncrementInvoiceNum.
     */
    private void initData() {
        payDetail = TransactionUtil.getInstance().initWalletTransaction(TransactionsType.MMQR_REFUND);
        payDetail.setInvoiceNo(SystemParamsOperation.getInstance().getIncrementInvoiceNum());
    }

    private void setupRadioGroupListener() {
        // Partial shows both amount rows; any other checked id hides them and switches back to a
        // full refund.
        radioGroupRefundType.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            if (checkedId == R.id.radio_partial) {
                isPartialRefund = true;
                originalAmountLayout.setVisibility(View.VISIBLE);
                refundAmountLayout.setVisibility(View.VISIBLE);
            } else {
                isPartialRefund = false;
                originalAmountLayout.setVisibility(View.GONE);
                refundAmountLayout.setVisibility(View.GONE);
            }
        });
    }

    private void processKPayRefund(String referNo, String refundAmount, String originalAmount, String reason) {
        String merchId = TransactionUtil.getInstance().getQRMerchantId();
        // The refund reference is the original reference with R appended, e.g. ABC123 becomes
        // ABC123R.
        String refundRefNo = referNo + "R";

        // The loading dialog shown here is dismissed first in both the result and the error
        // callback.
        showLoadingDialog("Processing refund...");

        // ClickEvent passes trimmed text, which is never null, so an empty reason is sent as an
        // empty string; the default text applies only to a null reason.
        KPayRefund.RefundRequest refundRequest = KPayViewModel.createRefundRequest(
                refundRefNo,
                referNo,
                merchId,
                refundAmount,
                reason != null ? reason : "Refund request"
        );

        Disposable disposable = KPayViewModel.kPayRefund(refundRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        responseData -> {
                            dismissLoadingDialog();
                            handleRefundResponse(responseData, referNo);
                        },
                        error -> {
                            // A failed call never reaches handleRefundResponse: it shows the
                            // decline dialog, sends an ECR reject if a session is active and goes
                            // to main.
                            dismissLoadingDialog();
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

    private void handleRefundResponse(KPayRefund.RefundResponse responseData, String originalReferNo) {
        // Success needs a response body whose refund status equals REFUND_SUCCESS ignoring case; a
        // null response, a null body or any other status takes the failure branch.
        boolean isSuccess = responseData != null && responseData.getResponse() != null &&
                "REFUND_SUCCESS".equalsIgnoreCase(responseData.getResponse().getRefundStatus());

        if (isSuccess) {
            LogUtil.d(TAG, "Refund successful!");
            String refundAmount = responseData.getResponse().getRefundAmount();

            // The stored amount comes from the server's refund amount, not the typed one,
            // converted by POSUtil; a missing value is stored as 0.
            payDetail.setAmount(refundAmount != null ? POSUtil.getInstance().convertAmount(refundAmount) : 0);
            // The original transaction date is set to the current date and time joined by a space.
            payDetail.setOriginalTransDate(SystemDateTime.getTodayDateFormat() + " " + SystemDateTime.getTodayTimeFormat());
            payDetail.setQrTransStatus(1);
            payDetail.setQrReferNo(originalReferNo);
            // Both reference fields keep the original reference, not the R-suffixed refund
            // reference.
            payDetail.setReferNo(originalReferNo);
            payDetail.setIsCanceled(true);

            // Storing and navigating happen inside this lookup's callbacks, so a success ends on
            // the result screen whatever the lookup returns.
            retrievedUpdatePayDetail(originalReferNo);
        } else {
            LogUtil.d(TAG, "Refund failed!");
            payDetail.setQrTransStatus(-1);
            payDetail.setQrReferNo(originalReferNo);
            payDetail.setReferNo(originalReferNo);

            // Falls back to a fixed text when the response, its body or its message is null.
            String errorMsg = responseData != null && responseData.getResponse() != null && responseData.getResponse().getMsg() != null
                    ? responseData.getResponse().getMsg() : "Refund failed";
            payDetail.setTradeResultDes(errorMsg);

            // The failure reaches the result screen through the shared view model only; no pay
            // detail is inserted on this path.
            sharedViewModel.payDetail.setValue(payDetail);
            navigateToNext();
        }
    }

    /**
     * The lookup has three outcomes, found, error and empty completion, and each ends with
     * updateData then navigateToNext, so the refund record is inserted in every case.
     */
    private void retrievedUpdatePayDetail(String refNum) {
        LogUtil.d(TAG, "Trying to update Database!");
        retrieveUpdateDisposable.add(
                KPayViewModel.searchPayByRefNum(refNum)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(payDetailObservable -> {
                                    LogUtil.d(TAG, "Inside the subscribe!");
                                    if (payDetailObservable != null) {
                                        // The found original is flagged cancelled and saved
                                        // through the shared view model, and its QR transaction id
                                        // and customer mobile are copied onto the refund record
                                        // before that record is inserted.
                                        payDetailObservable.setIsCanceled(true);
                                        payDetail.setQrTransId(payDetailObservable.getQrTransId());
                                        payDetail.setCustomerMobile(payDetailObservable.getCustomerMobile());
                                        sharedViewModel.updatePayDetail(payDetailObservable);
                                    }
                                    updateData();
                                    navigateToNext();
                                },
                                error -> {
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
     * Inserts the refund record through KPayViewModel; postValue delivers the shared value later
     * on the main thread, possibly after navigateToNext has run.
     */
    private void updateData() {
        KPayViewModel.insertPayDetail(payDetail);
        sharedViewModel.payDetail.postValue(payDetail);
    }

    private void navigateToMain() {
        routeId = R.id.action_QRRefundFragment_to_nav_main;
        safeNavigateToRouteId();
    }

    private void navigateToNext() {
        routeId = R.id.action_QRRefundFragment_to_transactionResultFragment;
        safeNavigateToRouteId();
    }

    /**
     * Acts only during an active ECR session: switches the flag off, sends msg as a reject
     * response and posts the finished flag.
     */
    private void ecrActionCancel(String msg) {
        if (sharedViewModel.isEcr.getValue() != null && sharedViewModel.isEcr.getValue()) {
            sharedViewModel.isEcr.postValue(false);
            CoreUtils.getInstance(sharedViewModel).responseRejectMsg(msg);
            sharedViewModel.isEcrFinished.postValue(true);
        }
    }

    /**
     * Bound to the layout as the click handler; onCancel pops back and onConfirm validates before
     * any request is sent.
     */
    public class ClickEvent {
        public void onCancel() {
            safePopBackStack();
        }

        public void onConfirm() {
            // The message is cleared first so a passing input leaves no stale error; each failed
            // check sets one message and returns.
            KPayViewModel.invalidAmountMsg.setValue("");

            String referenceNo = etReferenceNo.getText().toString().trim();
            String refundReason = etRefundReason.getText().toString().trim();

            // The reference number is required for both refund types and is checked first.
            if(referenceNo.isEmpty()){
                KPayViewModel.invalidAmountMsg.setValue("Enter reference number");
                return;
            }
            if (isPartialRefund) {
                // Partial refund validation
                String originalAmountStr = etOriginalAmount.getText().toString().trim();
                String refundAmountStr = etRefundAmount.getText().toString().trim();


                if (originalAmountStr.isEmpty()) {
                    KPayViewModel.invalidAmountMsg.setValue("Enter original amount");
                    return;
                }

                if (refundAmountStr.isEmpty()) {
                    KPayViewModel.invalidAmountMsg.setValue("Enter refund amount");
                    return;
                }

                // The filter limits the input to decimal form, but a lone "." can still reach this
                // parse and is reported as an invalid amount.
                double originalAmount;
                double refundAmount;
                try {
                    originalAmount = Double.parseDouble(originalAmountStr);
                    refundAmount = Double.parseDouble(refundAmountStr);
                } catch (NumberFormatException e) {
                    KPayViewModel.invalidAmountMsg.setValue("Enter valid amount");
                    return;
                }

                // Zero or negative amounts are rejected, e.g. 0.00 fails here.
                if (originalAmount <= 0) {
                    KPayViewModel.invalidAmountMsg.setValue("Enter valid original amount");
                    return;
                }

                if (refundAmount <= 0) {
                    KPayViewModel.invalidAmountMsg.setValue("Enter valid refund amount");
                    return;
                }

                // Compares the parsed values, e.g. original 100.00 with refund 150 is rejected,
                // while a refund of 100 equal to the original passes.
                if (refundAmount > originalAmount) {
                    KPayViewModel.invalidAmountMsg.setValue("Refund amount cannot exceed original amount");
                    return;
                }

                // The refund amount goes on as the typed string, e.g. 50.5 is sent as "50.5", not
                // reformatted.
                processKPayRefund(referenceNo, refundAmountStr, originalAmountStr, refundReason);
            } else {
                // A full refund skips amount validation and sends "0" as the refund amount
                // together with whatever the hidden original field holds.
                processKPayRefund(referenceNo, "0", String.valueOf(etOriginalAmount.getText().toString().trim()) ,refundReason);
            }


        }
    }
}
