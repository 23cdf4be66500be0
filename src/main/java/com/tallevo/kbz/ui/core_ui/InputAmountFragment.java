/*
 * Collects a transaction amount, normalizes it against the decimal setting and routes to the next
 * payment step. On confirm the keypad text is copied into SharedViewModel.amount, which
 * observeRouteId reads. MMQR transactions must pass a min/max check before the QR connecting
 * screen; other transactions go to the PIN pad if card data already exists, or to card waiting
 * otherwise. The chosen action goes into routeId, which safeNavigateToRouteId reads through
 * routeId(), so it must be set before each navigation. When isEcr is set, onResume routes with the
 * amount already held.
 */
package com.tallevo.kbz.ui.core_ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.ui.core_viewmodel.InputAmountViewModel;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.core_viewmodel.TransProcessViewModel;
import com.tallevo.kbz.util.ecr.CoreUtils;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.ui.NumberKeyboard;
import com.evtevik.baselib.util.CardDetectCallback;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.baselib.util.TimeoutCallback;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.POSUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.enums.InvalidAmount;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;

import java.util.Objects;

public class InputAmountFragment extends DataBindingFragment implements DataBindingFragment.BackPressCallback {
    private static final String TAG = "InputAmountFragment";

    private InputAmountViewModel inputAmountViewModel;
    private SharedViewModel sharedViewModel;
    private TransProcessViewModel transProcessViewModel;





    /**
     * Holds the action chosen just before each navigation. It stays 0 until one of the routes sets
     * it, and routeId() hands it to the base class.
     */
    private int routeId;

    @Override
    protected void initViewModel() {
        inputAmountViewModel = getFragmentScopeViewModel(InputAmountViewModel.class);
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
        transProcessViewModel = getFragmentScopeViewModel(TransProcessViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_amount_screen, BR.inputAmountVM, inputAmountViewModel)
                .addBindingParam(BR.sharedViewModel, sharedViewModel)
                .addBindingParam(BR.click, new ClickEvent());
    }

    @Override
    protected int currentId() {
        return R.id.inputAmountFragment;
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
            // Only a value accepted by isInputValid moves on. requireNonNull throws if the amount
            // LiveData was never set, though onResume sets it to "0".
            if (isInputValid(Objects.requireNonNull(inputAmountViewModel.inputAmountView.getValue()))) {
                inputAmountViewModel.invalidAmountMsg.setValue("");
                boolean decimalEnable = SystemParamsOperation.getInstance().getDecimalEnable();
                String value = inputAmountViewModel.inputAmountView.getValue();
                // With decimals enabled, a whole amount gets a .00 suffix, so "150" is stored as
                // "150.00" while "150.5" stays as typed. With decimals disabled, any dot is
                // rejected.
                if (decimalEnable) {
                    if (!value.contains(".")) {
                        sharedViewModel.amount.setValue(value+".00");
                    } else {
                        sharedViewModel.amount.setValue(value);
                    }
                } else {
                    // Decimal amounts are not allowed
                    if (value.contains(".")) {
                        showSingleInfoDialog("Decimal values are not allowed.");
                        return;
                    } else {
                        sharedViewModel.amount.setValue(value);
                    }
                }

                // Passing false marks a keypad entry, so an MMQR amount outside the limits shows a
                // message instead of rejecting an ECR request.
                observeRouteId(false);
            } else {
                showSingleInfoDialog(getResourceString(R.string.txt_please_input_amount));
            }
        }

        public void onCancel() {
            checkCard();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpTimer();
        setupBackButtonPressDetection(this);
    }

    /**
     * When the base-class timeout of 30 finishes, the timeout action is stored first, because
     * safeNavigateToRouteId reads routeId.
     */
    private void setUpTimer() {
        setupTimeout(30, new TimeoutCallback() {
            @Override
            public void onTrick(long millis) {

            }

            @Override
            public void onFinish() {
               routeId = R.id.action_inputAmountFragment_to_timeoutFragment;
               safeNavigateToRouteId();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolBarTitleWithBackIcon(getResourceString(R.string.txt_subtitle_amount));
        boolean decimalEnable = SystemParamsOperation.getInstance().getDecimalEnable();
        // The keypad is given the decimal setting on each resume, so a changed system parameter
        // takes effect without recreating the view.
        View v = getView().findViewById(R.id.numberKeyboard);
        if(v instanceof NumberKeyboard)
            ((NumberKeyboard)v).setDecimalEnable(decimalEnable);

        // when triggered by ECR, route on with the given amount
        if (sharedViewModel.isEcr.getValue() != null && sharedViewModel.isEcr.getValue()) {
            // The route reads sharedViewModel.amount rather than the keypad text, so clearing the
            // keypad below does not change the ECR amount.
            delayFunctionCall(() -> {
                observeRouteId(true);
            });
        }
        // Just Reset UI
        inputAmountViewModel.inputAmountView.setValue("0");
        inputAmountViewModel.invalidAmountMsg.setValue("");
    }

    @Override
    public void onPause() {
        super.onPause();
        inputAmountViewModel.inputAmountView.postValue("0");
    }

    /**
     * Rejects the ECR request with an invalid-amount message, clears isEcr so later entries are
     * treated as manual, and pops this screen.
     */
    private void finishECR() {
        CoreUtils.getInstance(sharedViewModel)
                .responseRejectMsg("Invalid Amount!");
        sharedViewModel.isEcr.postValue(false);
        this.getNavController(hostId()).popBackStack();
    }

    private void observeRouteId(boolean isEcr) {
        if (sharedViewModel.transactionsType.getValue() == TransactionsType.MMQR) {
            String minAmount = "0";
            String maxAmount = "99999999";
            // The defaults 0 and 99999999 apply unless both configured limits are non-empty. If
            // only one limit is set, both defaults are kept.
            if (SystemParamsOperation.getInstance().getMinAmount() != null && !SystemParamsOperation.getInstance().getMinAmount().isEmpty() && SystemParamsOperation.getInstance().getMaxAmount() != null && !SystemParamsOperation.getInstance().getMaxAmount().isEmpty()) {
                minAmount = SystemParamsOperation.getInstance().getMinAmount();
                maxAmount = SystemParamsOperation.getInstance().getMaxAmount();
            }
            // A non-OKAY result either rejects the ECR request or, for manual entry, shows that
            // result's msg text under the keypad.
            if (POSUtil.getInstance().checkMinMaxAmount(sharedViewModel.amount.getValue(), minAmount, maxAmount) == InvalidAmount.OKAY) {
              routeId = R.id.action_inputAmountFragment_to_QRConnectingFragment;
              safeNavigateToRouteId();
            } else if (isEcr) {
              finishECR();
            } else {
              inputAmountViewModel.invalidAmountMsg.setValue(POSUtil.getInstance().checkMinMaxAmount(sharedViewModel.amount.getValue(), minAmount, maxAmount).msg);
            }
        } else {
            // Non-QR flows record that an amount exists before routing. A card read earlier in the
            // flow sends the user straight to PIN entry.
            sharedViewModel.setAmountExist(true);
             if (sharedViewModel.getCardDataExist().getValue() != null && sharedViewModel.getCardDataExist().getValue()) {
              routeId = R.id.action_inputAmountFragment_to_pinPadFragment;
            } else {
              routeId = R.id.action_inputAmountFragment_to_cardWaitingFragment;
            }
           safeNavigateToRouteId();
        }
    }

    @Override
    public void onBackPress() {
        checkCard();
    }

    /**
     * safePopBackStack runs only from the onComplete callback of isCardInserted.
     */
    private void checkCard() {
        isCardInserted(new CardDetectCallback() {
            @Override
            public void onComplete() {
                LogUtil.d(TAG, "Going to main");
                safePopBackStack();
            }
        });
    }
}
