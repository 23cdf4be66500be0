/*
 * Screen where the user enters a tip amount. Confirm checks the entry, writes the amount and
 * process code into the EMV transaction's PayDetail, and then navigates to processing. In ECR
 * mode, onResume skips input and starts the same process with the amount already held in
 * SharedViewModel. The routeId field is set just before safeNavigateToRouteId, which reads it back
 * through routeId().
 */
package com.tallevo.kbz.ui.core_ui;

import android.text.TextUtils;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.ui.core_viewmodel.EmvTransactionProcessViewModel;
import com.tallevo.kbz.ui.core_viewmodel.InputAmountViewModel;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.utils.POSUtil;

import java.util.Objects;

public class InputTipAmountFragment extends DataBindingFragment {

    private InputAmountViewModel inputAmountViewModel;
    /**
     * Holds 0 until callNextScreen sets the processing action.
     */
    private int routeId;
    private SharedViewModel sharedViewModel;
    private EmvTransactionProcessViewModel emvTransactionProcessViewModel;

    @Override
    protected void initViewModel() {
        inputAmountViewModel = getFragmentScopeViewModel(InputAmountViewModel.class);
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
        emvTransactionProcessViewModel = getFragmentScopeViewModel(EmvTransactionProcessViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_tip_amount_screen,
                BR.inputAmountVM, inputAmountViewModel)
                .addBindingParam(BR.click, new ClickEvent());
    }

    @Override
    protected int currentId() {
        return R.id.inputTipAmountFragment;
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
            // requireNonNull throws if the bound amount has no value yet. An entry rejected by
            // isInputValid gets the please-input prompt rather than the limit message.
            if (isInputValid(Objects.requireNonNull(inputAmountViewModel.inputAmountView.getValue()))) {
                if (isAmountValid()) {
                    startTransactionProcess(false);
                } else {
                    showSingleInfoDialog(getResourceString(R.string.txt_tip_amount_exceeded));
                }
            } else {
                showSingleInfoDialog(getResourceString(R.string.txt_please_input_amount));
            }
        }

        public void onCancel() {
            popBackStack();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolBarTitleWithBackIcon(getResourceString(R.string.title_tip_amount));
        if(sharedViewModel.isEcr.getValue() != null && sharedViewModel.isEcr.getValue()) {
            // ECR requests carry their own amount, so the process starts after a delay with no
            // user input.
            delayFunctionCall(() -> startTransactionProcess(true));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resets the bound amount when leaving so the next visit starts at 0.00; postValue applies
        // it asynchronously.
        inputAmountViewModel.inputAmountView.postValue("0.00");
    }

    private void callNextScreen() {
        routeId = R.id.action_inputTipAmountFragment_to_processingFragment;
        safeNavigateToRouteId();
    }

    private void startTransactionProcess(boolean isEcr) {
        String amount = !isEcr ? inputAmountViewModel.inputAmountView.getValue() :
                sharedViewModel.amount.getValue();
        if(!isEcr) {
            // Only manual entry is copied back, because in ECR mode the amount was read from
            // SharedViewModel.
            sharedViewModel.amount.setValue(amount);
        }
        PayDetail detail = emvTransactionProcessViewModel.getPayDetail();
        String processCode = sharedViewModel.processCode.getValue();
        detail.setAmount(POSUtil.getInstance().convertAmount(amount));
        // An empty process code keeps the PayDetail's existing code. A null code is not equal to
        // "", so it is passed on.
        if (!TextUtils.equals(processCode, "")){
            detail.setProcessCode(processCode);
        }
        emvTransactionProcessViewModel.setPayDetail(detail);
        callNextScreen();
    }

    private boolean isAmountValid(){
        String amount = inputAmountViewModel.inputAmountView.getValue();
        boolean isValid = false;
        if (amount != null) {
            if (amount.contains(",")) {
                amount = amount.replace(",", "");
            }
            long amountValue;
            if (amount.contains(".")) {
                // Drops the last three characters, assuming a dot and two decimals: "1,050.00"
                // becomes "1050". Any other leftover text makes parseLong throw
                // NumberFormatException.
                amount = amount.substring(0, amount.length() - 3);
                amountValue = Long.parseLong(amount);
            } else {
                amountValue = Long.parseLong(amount);
            }
            // Only whole units are compared, so 100.99 passes as 100 and 101.00 fails; a null
            // amount returns false.
            if (amountValue <= 100) {
                isValid = true;
            }
        }
        return isValid;
    }

}
