/*
 * Screen that takes a trace number, typed by the user or supplied by an ECR request, and looks up
 * the matching stored transaction before moving to the confirm screen for review, void, tip
 * adjustment or pre-auth void. observeRouteId picks the lookup from the transaction type in
 * SharedViewModel and sets routeId first. Each lookup observes LiveData from a view model. On a
 * usable match it fills the shared and processing view models with the PayDetail and calls
 * safeNavigateToRouteId. On a failure it shows a decline dialog, and in ECR mode navigationECR
 * also sends a reject and returns to the main graph. A timeout set up in onViewCreated leads to
 * the timeout screen.
 */
package com.tallevo.kbz.ui.core_ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.ui.core_viewmodel.EmvTransactionProcessViewModel;
import com.tallevo.kbz.ui.core_viewmodel.InputTraceViewModel;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.core_viewmodel.TransProcessViewModel;
import com.tallevo.kbz.ui.pre_auth.PreAuthVoidViewModel;
import com.tallevo.kbz.ui.sale_void.VoidViewModel;
import com.tallevo.kbz.util.ecr.CoreUtils;
import com.tallevo.kbz.util.enums.VoidStatus;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.baselib.util.TimeoutCallback;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.POSUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.enums.HostType;
import com.evtevik.paylibs.utils.enums.TransMenu;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;

import java.util.ArrayList;
import java.util.Objects;

public class InputTraceNoFragment extends DataBindingFragment {

    private static final String TAG = "InputTraceNoFragment";
    private InputTraceViewModel traceViewModel;
    private PreAuthVoidViewModel preAuthVoidViewModel;
    private SharedViewModel sharedViewModel;
    private TransProcessViewModel transProcessViewModel;
    private VoidViewModel voidViewModel;
    private EmvTransactionProcessViewModel emvTransactionProcessViewModel;
    /**
     * Read through routeId() by safeNavigateToRouteId. Each path sets it before it navigates.
     */
    private int routeId;
    /**
     * Set to true when voidAction finds a voidable match.
     */
    private boolean isContain = false;
    /**
     * Outcome of the last voidAction scan. It is reset to NOT_FOUND before each pass and picks the
     * decline message.
     */
    private VoidStatus voidStatus = VoidStatus.NOT_FOUND;
    /**
     * trace no to look up, from user input or from ecr
     */
    private String traceNo = "";
    /**
     * Transactions gathered by voidAction. Each emission appends to the list and nothing here
     * clears it, so a later scan also covers earlier results.
     */
    ArrayList<PayDetail> payLists = new ArrayList<>();

    @Override
    protected void initViewModel() {
        traceViewModel = getFragmentScopeViewModel(InputTraceViewModel.class);
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
        preAuthVoidViewModel = getFragmentScopeViewModel(PreAuthVoidViewModel.class);
        transProcessViewModel = getFragmentScopeViewModel(TransProcessViewModel.class);
        voidViewModel = getFragmentScopeViewModel(VoidViewModel.class);
        emvTransactionProcessViewModel = getFragmentScopeViewModel(EmvTransactionProcessViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_input_invoice_screen,
                BR.inputTraceViewModel, traceViewModel)
                .addBindingParam(BR.sharedViewModel, sharedViewModel)
                .addBindingParam(BR.voidViewModel,voidViewModel)
                .addBindingParam(BR.transProcessViewModel, transProcessViewModel)
                .addBindingParam(BR.click, new ClickEvent());
    }

    @Override
    protected int currentId() {
        return R.id.inputTraceFragment;
    }

    @Override
    protected int hostId() {
        return Constants.NAV_HOST_ID;
    }

    @Override
    protected int routeId() {
        return routeId;
    }

    public class ClickEvent {

        public void onConfirm() {
            // The typed number goes through formatTrace, the same form the lookups compare against
            // voucher numbers. The field is cleared before the lookup starts.
            traceNo = POSUtil.getInstance().formatTrace(Objects.requireNonNull(traceViewModel.invoiceNo.getValue()));
            clearInputView();
            observeRouteId(false);
        }

        public void onCancel() {
            // Cancel goes to the main graph, not to the previous screen.
            routeId = R.id.action_inputTraceFragment_to_nav_main;
            safeNavigateToRouteId();
        }


    }

    /**
     * Scans every voidable transaction of the chosen type for one whose voucher number equals the
     * formatted trace and that checkVoid accepts against the clear-batch time. A canceled match
     * stops the scan with ALREADY_VOIDED. An uncanceled match is published and loaded into the MPU
     * or EMV processing model, and then the screen navigates.
     */
    private void voidAction(boolean isECR) {
        // For any other menu entry, trans stays 0 and is passed to the lookup as is.
        int trans = 0;
        if (sharedViewModel.getTransMenu().getValue() == TransMenu.VOID) {
            trans = TransactionsType.SALE.value;
        } else if (sharedViewModel.getTransMenu().getValue() == TransMenu.PRE_AUTH_COMPLETE_VOID) {
            trans = TransactionsType.PRE_AUTH_COMPLETE.value;
        }
        String configTime = SystemParamsOperation.getInstance().getClearBatchTime();
        // A missing or blank clear-batch time, or one that checkVoid's helper checkValidTime
        // rejects, falls back to 23:00.
        if (configTime == null || configTime.trim().isEmpty() || !checkValidTime(configTime.trim())) {
            configTime = "23:00"; //set 11PM
        } else {
            configTime = configTime.trim();
        }
        LogUtil.d(TAG, "Input trace :" + traceNo);
        // The lambda needs an effectively final copy of the reassigned configTime.
        String finalConfigTime = configTime;
        voidViewModel.getVoidTransactions(trans)
                .observe(getViewLifecycleOwner(), payDetails -> {
                    if (payDetails != null) {
                        LogUtil.d(TAG, "first list size :" + payDetails.size());
                        if (!payDetails.isEmpty()) {
                            payLists.addAll(payDetails);
                        }
                        LogUtil.d(TAG, "second list size :" + payLists.size());
                        voidStatus = VoidStatus.NOT_FOUND;
                        for (PayDetail payDetail : payLists) {
                            String date = payDetail.getTransDate();
                            String time = payDetail.getTransTime();
                            LogUtil.d(TAG, "transactions trace :" + payDetail.getVoucherNo());
                            // Skips records with another voucher number, or that fall outside the
                            // window checkVoid works out from the clear time and the record's date
                            // and time.
                            if (!payDetail.getVoucherNo().equals(POSUtil.getInstance().formatTrace(traceNo))
                                    || !POSUtil.getInstance().checkVoid(finalConfigTime, date, time)) {
                                continue;
                            }
                            if (payDetail.getIsCanceled()) {
                                voidStatus = VoidStatus.ALREADY_VOIDED;
                                break;
                            }
                            isContain = true;
                            voidStatus = VoidStatus.OK;
                            sharedViewModel.payDetail.postValue(payDetail);
                            // MPU host records use the non-EMV TransProcessViewModel, with the
                            // record as both the old and the current detail. All other hosts go to
                            // the EMV model.
                            if (sharedViewModel.hostType.getValue() == HostType.MPU) {
                                sharedViewModel.isEmv.setValue(false);
                                transProcessViewModel.transType.setValue(sharedViewModel.transactionsType.getValue());
                                transProcessViewModel.setOldTransPayDetail(payDetail);
                                transProcessViewModel.setPayDetail(payDetail);
                            } else {
                                sharedViewModel.isEmv.setValue(true);
                                emvTransactionProcessViewModel.transType.postValue(sharedViewModel.transactionsType.getValue());
                                emvTransactionProcessViewModel.setPayDetail(payDetail);
                            }
                            // Returns after navigating so no decline dialog follows.
                            safeNavigateToRouteId();
                            return;
                        }
                        // In ECR mode every miss, including an already-voided record, gets the
                        // not-found reject from navigationECR.
                        if (isECR) {
                            navigationECR();
                            return;
                        }
                        clearInputView();
                        if (voidStatus == VoidStatus.ALREADY_VOIDED) {
                            showDeclineDialog(getResourceString(R.string.txt_trans_voided));
                        } else {
                            showDeclineDialog(getResourceString(R.string.txt_void_not_found));
                        }
                    } else {
                        if (isECR) {
                            navigationECR();
                        } else {
                            clearInputView();
                            showDeclineDialog(getResourceString(R.string.txt_void_not_found));
                        }
                    }
                });

    }

    private void setUpTimer() {
        // The 30 is passed to setupTimeout as given. When the timer finishes, the screen moves to
        // the timeout fragment, and onTrick ignores the ticks.
        setupTimeout(30, new TimeoutCallback() {
            @Override
            public void onFinish() {
                routeId = R.id.action_inputTraceFragment_to_timeoutFragment;
                safeNavigateToRouteId();
            }

            @Override
            public void onTrick(long l) {
            }
        });
    }

    private void reviewTransAction() {
        // Finds any stored transaction by trace number for review. A hit clears the shown trace
        // and navigates to the action set by observeRouteId.
        voidViewModel.searchTransaction(traceNo).observe(getViewLifecycleOwner(), payDetail -> {
            if (payDetail != null) {
                traceViewModel.inputTraceView.postValue("");
                sharedViewModel.payDetail.postValue(payDetail);
                safeNavigateToRouteId();
            } else {
                showDeclineDialog(getResourceString(R.string.txt_trace_no_not_found));
            }
        });
    }

    private void preAuthVoidAction(boolean isECR) {
        preAuthVoidViewModel.getVoidablePreAuth(traceNo)
                .observe(getViewLifecycleOwner(), payDetail -> {
                    if (payDetail != null) {
                        traceViewModel.inputTraceView.postValue("");
                        sharedViewModel.payDetail.postValue(payDetail);
                        safeNavigateToRouteId();
                    } else {
                        // An ECR miss sends the reject and navigates, and then still shows the
                        // trace-not-found dialog, because the code does not return here.
                        if(isECR) {
                            navigationECR();
                        }
                        showDeclineDialog(getResourceString(R.string.txt_trace_no_not_found));
                    }
                });
    }

    /**
     * Handles PRE_AUTH_VOID. A canceled pre-auth is reported as voided. Any other pre-auth goes
     * down the EMV path with no host-type split and then to the confirm screen.
     */
    private void preAuthVoidProcess(boolean isECR) {
        preAuthVoidViewModel.getVoidablePreAuth(traceNo)
                .observe(getViewLifecycleOwner(), payDetail -> {
                    if (payDetail != null) {
                        if(payDetail.getIsCanceled()) {
                            clearInputView();
                            showDeclineDialog(getResourceString(R.string.txt_trans_voided));
                        } else {
                            // setValue updates the shared PayDetail right away, before navigation,
                            // unlike postValue in voidAction.
                            sharedViewModel.payDetail.setValue(payDetail);
                            sharedViewModel.isEmv.setValue(true);
                            emvTransactionProcessViewModel.transType.setValue(sharedViewModel.transactionsType.getValue());
                            emvTransactionProcessViewModel.setPayDetail(payDetail);
                            safeNavigateToRouteId();
                        }
                    } else {
                        if(isECR) {
                            navigationECR();
                        }
                        showDeclineDialog(getResourceString(R.string.txt_void_not_found));
                    }
                });
    }

    /**
     * Asks the view model for the one transaction of the chosen type that has the formatted trace,
     * and then applies the batch time check and the canceled check to it. TIP_ADJUSTMENT looks up
     * sales, the same as VOID.
     */
    private void voidProcess(boolean isECR) {
        int trans = 0;
        if (sharedViewModel.getTransMenu().getValue() == TransMenu.VOID || sharedViewModel
                .getTransMenu().getValue() == TransMenu.TIP_ADJUSTMENT) {
            trans = TransactionsType.SALE.value;
        } else if (sharedViewModel.getTransMenu().getValue() == TransMenu.PRE_AUTH_COMPLETE_VOID) {
            trans = TransactionsType.PRE_AUTH_COMPLETE.value;
        }
        String configTime = SystemParamsOperation.getInstance().getClearBatchTime();
        if (configTime == null || configTime.trim().isEmpty() || !checkValidTime(configTime.trim())) {
            configTime = "23:00"; //set 11PM
        } else {
            configTime = configTime.trim();
        }
        LogUtil.d(TAG, "Input trace :" + traceNo);
        String finalConfigTime = configTime;
        voidViewModel.getVoidTrans(trans, POSUtil.getInstance().formatTrace(traceNo))
                .observe(getViewLifecycleOwner(), new Observer<PayDetail>() {
                    @Override
                    public void onChanged(PayDetail payDetail) {
                        if (payDetail != null) {
                            String date = payDetail.getTransDate();
                            String time = payDetail.getTransTime();
                            LogUtil.d(TAG, "transactions trace :" + payDetail.getVoucherNo());
                            boolean isValid = POSUtil.getInstance().checkVoid(finalConfigTime, date, time);
                            // A match outside the batch time window is reported as not found.
                            if (isValid) {
                                if(payDetail.getIsCanceled()) {
                                    // For ECR, an already-voided record also gets the not-found
                                    // reject instead of the voided message.
                                    if (isECR) {
                                        navigationECR();
                                        return;
                                    }
                                    clearInputView();
                                    showDeclineDialog(getResourceString(R.string.txt_trans_voided));
                                } else {
                                    sharedViewModel.payDetail.setValue(payDetail);
                                    // Uses the same MPU and EMV split as voidAction.
                                    if (sharedViewModel.hostType.getValue() == HostType.MPU) {
                                        sharedViewModel.isEmv.setValue(false);
                                        transProcessViewModel.transType.setValue(sharedViewModel.transactionsType.getValue());
                                        transProcessViewModel.setOldTransPayDetail(payDetail);
                                        transProcessViewModel.setPayDetail(payDetail);
                                    } else {
                                        sharedViewModel.isEmv.setValue(true);
                                        emvTransactionProcessViewModel.transType.setValue(sharedViewModel.transactionsType.getValue());
                                        emvTransactionProcessViewModel.setPayDetail(payDetail);
                                    }
                                    safeNavigateToRouteId();
                                }
                            } else if (isECR) {
                                navigationECR();
                            } else {
                                clearInputView();
                                showDeclineDialog(getResourceString(R.string.txt_void_not_found));
                            }
                        } else {
                            // A missing record in ECR mode triggers navigationECR and then the
                            // not-found dialog once more.
                            if (isECR) {
                                navigationECR();
                            }
                            showDeclineDialog(getResourceString(R.string.txt_void_not_found));
                        }
                    }
                });
    }

    /**
     * Sets routeId to the confirm action before it starts a lookup, so the lookup's
     * safeNavigateToRouteId goes there. An empty trace shows the empty-trace dialog instead. Types
     * that are not listed do nothing, and a null type throws.
     */
    private void observeRouteId(boolean isEcr) {
        switch (Objects.requireNonNull(sharedViewModel.transactionsType.getValue())) {
            case REVIEW_TRANS:
                routeId = R.id.action_inputTraceFragment_to_confirmTransactionFragment;
                if (!TextUtils.equals(traceNo, "")) {
                    reviewTransAction();
                } else {
                    showDeclineDialog(getResourceString(R.string.txt_empty_trace_no));
                }
                break;
            case PRE_AUTH_VOID:
                routeId = R.id.action_inputTraceFragment_to_confirmTransactionFragment;
                if (!TextUtils.equals(traceNo, "")) {
                    preAuthVoidProcess(isEcr);
                } else {
                    showDeclineDialog(getResourceString(R.string.txt_empty_trace_no));
                }
                break;
            case VOID:
            case TIP_ADJUSTMENT:
            case PRE_AUTH_COMPLETE_VOID:
                routeId = R.id.action_inputTraceFragment_to_confirmTransactionFragment;
                if (!TextUtils.equals(traceNo, "")) {
                    voidProcess(isEcr);
                } else {
                    showDeclineDialog(getResourceString(R.string.txt_empty_trace_no));
                }
                break;
        }
    }

    private void clearInputView() {
        // Clears the bound invoice field. The lookups clear inputTraceView on their own.
        traceViewModel.invoiceNo.setValue("");
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The timeout starts once when the view is created, not on each resume.
        setUpTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        clearInputView();
        setToolBarTitleWithBackIcon(getResourceString(R.string.title_trace_number));
        if (sharedViewModel.isEcr.getValue() != null && sharedViewModel.isEcr.getValue()) {
            // ECR skips typing: the trace comes from SharedViewModel, which throws if it is null,
            // and the lookup runs after a delay with isEcr true.
            traceNo = POSUtil.getInstance().formatTrace(Objects.requireNonNull(sharedViewModel.traceNo.getValue()));
            delayFunctionCall(() -> {
                observeRouteId(true);
            });
        }
    }

    private void navigationECR() {
        // Miss handler shared by the ECR paths. It sends a reject through CoreUtils, shows the
        // not-found dialog, marks the ECR exchange finished and off, and then leaves for the main
        // graph. It overwrites routeId, so it replaces any confirm navigation.
        CoreUtils.getInstance(sharedViewModel).responseRejectMsg(getResourceString(R.string.txt_void_not_found));
        showDeclineDialog(getResourceString(R.string.txt_void_not_found));
        sharedViewModel.isEcrFinished.postValue(true);
        sharedViewModel.isEcr.postValue(false);
        routeId = R.id.action_inputTraceFragment_to_nav_main;
        safeNavigateToRouteId();
    }
}
