/*
 * Checks an approval code against the pay detail held in SharedViewModel. On a match it hands that
 * detail to TransProcessViewModel and moves to transaction confirmation. The code comes from the
 * keypad on confirm or, when the shared isEcr flag is set, from sharedViewModel.approvalCode on
 * resume. validateApprovalCode checks the length first, then checkApproval observes payDetail and
 * compares codes. A mismatch or a missing detail shows a decline dialog and, for ECR, also sends a
 * rejection; leaving the view clears the ECR flag, approval code and RRN.
 */
package com.tallevo.kbz.ui.core_ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.ui.core_viewmodel.InputApprovalViewModel;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.core_viewmodel.TransProcessViewModel;
import com.tallevo.kbz.util.ecr.CoreUtils;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.baselib.util.TimeoutCallback;
import com.evtevik.paylibs.utils.LogUtil;

public class InputApprovalFragment extends DataBindingFragment {

    private InputApprovalViewModel inputApprovalViewModel;
    private SharedViewModel sharedViewModel;
    private TransProcessViewModel transProcessViewModel;
    private static final String TAG = "InputApprovalFragment";

    /**
     * Holds the code under test, overwritten from the keypad or from the shared ECR value just
     * before each validation.
     */
    private String approvalCode = "";
    /**
     * Action id read by the base class through routeId(). It is set right before each
     * safeNavigateToRouteId call.
     */
    private int routeId;

    @Override
    protected void initViewModel() {
        inputApprovalViewModel = getFragmentScopeViewModel(InputApprovalViewModel.class);
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
        transProcessViewModel = getFragmentScopeViewModel(TransProcessViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_input_approval_screen, BR.approvalViewModel, inputApprovalViewModel)
                .addBindingParam(BR.click, new ClickEvent());
    }

    @Override
    protected int currentId() {
        return R.id.inputApprovalFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(sharedViewModel.isEcr.getValue() != null && sharedViewModel.isEcr.getValue()) {
            approvalCode = sharedViewModel.approvalCode.getValue();
            // ECR requests validate without user input. The true flag makes a failed match reject
            // the ECR request as well.
            delayFunctionCall(() -> validateApprovalCode(true));
        }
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
        public void onCancel() {
            popBackStack();
        }

        public void onConfirm() {
            approvalCode = inputApprovalViewModel.txtApproval.getValue();
            validateApprovalCode(false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpTimer();
    }

    private void setUpTimer() {
        // When the base-class timeout of 30 finishes, the timeout action is stored first, because
        // safeNavigateToRouteId reads routeId.
        setupTimeout(30, new TimeoutCallback() {
            @Override
            public void onTrick(long millis) {

            }

            @Override
            public void onFinish() {
                routeId = R.id.action_inputApprovalFragment_to_timeoutFragment;
                safeNavigateToRouteId();
            }
        });
    }

    /**
     * Sends the ECR rejection and pops this screen from the host's back stack.
     */
    private void navigationECR() {
        CoreUtils.getInstance(sharedViewModel)
                .responseRejectMsg("Approval Not Match!");
        this.getNavController(hostId()).popBackStack();
    }

    private void checkApproval(boolean isECR) {
        // Observing with the view lifecycle owner delivers the current payDetail at once and again
        // on each later change while the view is active. Each delivery is checked against the
        // approvalCode held at that moment.
        sharedViewModel.payDetail.observe(getViewLifecycleOwner(), payDetail -> {
            if (payDetail != null) {
                LogUtil.d(TAG, "approval code: " + payDetail.getApprovalCode());
                // The comparison is exact and case-sensitive, so "A1B2C3" does not match "a1b2c3".
                if (payDetail.getApprovalCode().equals(approvalCode)) {
                    transProcessViewModel.setPayDetail(payDetail);
                    routeId = R.id.action_inputApprovalFragment_to_confirmTransactionFragment;
                    safeNavigateToRouteId();
                } else {
                    if (isECR) {
                        // ecr nav out
                        navigationECR();
                    }
                    showDeclineDialog(getResourceString(R.string.txt_please_enter_correct_approval));
                }
            } else {
                if (isECR) {
                    // ecr nav out
                    navigationECR();
                }
                showDeclineDialog(getResourceString(R.string.txt_please_enter_correct_approval));
            }
        });
    }

    @Override
    public void onDestroyView() {
        // These resets mean the next approval entry starts without stale ECR data. postValue
        // applies them on the main thread after this call returns.
        super.onDestroyView();
        // close for ecr true
        sharedViewModel.isEcr.postValue(false);
        // reset approval code and rrn
        sharedViewModel.approvalCode.postValue(null);
        sharedViewModel.rrNNo.postValue(null);
    }

    private void validateApprovalCode(boolean isECR) {
        // an approval code has exactly 6 characters
        if (!TextUtils.isEmpty(approvalCode) && approvalCode.length() == 6) {
            checkApproval(isECR);
        } else {
            showDeclineDialog(getResourceString(R.string.txt_please_enter_approval));
        }
    }
}
