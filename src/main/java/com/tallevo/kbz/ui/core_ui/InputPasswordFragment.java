/*
 * Password gate shown before protected terminal operations. On each resume, checkRoute reads the
 * transaction type from the shared view model. It sets which kind of password the input view model
 * must check and picks the navigation action to take on success. Confirm validates through the
 * input view model, clears the typed text on either outcome and, on success, navigates to that
 * action. Cancel and back press wait for a card check and then pop the back stack, while a timeout
 * set up with 30 sends the user to the timeout screen. The host activity must implement
 * OnFragmentInteractionListener.
 */
package com.tallevo.kbz.ui.core_ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.ui.core_viewmodel.InputPasswordViewModel;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.util.enums.InputPasswordType;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.util.CardDetectCallback;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.baselib.util.TimeoutCallback;
import com.evtevik.paylibs.utils.enums.TransMenu;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;

import java.util.Objects;

public class InputPasswordFragment extends DataBindingFragment implements DataBindingFragment.BackPressCallback {

    @SuppressWarnings("unused")
    @Override
    protected void initViewModel() {
        // getDataBindingConfig hands both of these fields to the layout binding, so they need to
        // be set before it runs.
        inputPasswordViewModel = getFragmentScopeViewModel(InputPasswordViewModel.class);
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Besides the input view model, the layout also receives the shared view model and a
        // ClickEvent whose methods act as the confirm and cancel handlers.
        return new DataBindingConfig(R.layout.fragment_password_screen, BR.passwordViewModel, inputPasswordViewModel)
                .addBindingParam(BR.sharedViewModel, sharedViewModel)
                .addBindingParam(BR.click, new ClickEvent());
    }

    @Override
    protected int currentId() {
        return R.id.inputPasswordFragment;
    }

    @Override
    protected int hostId() {
        return Constants.NAV_HOST_ID;
    }

    @Override
    protected int routeId() {
        // Returns the action id last stored in routeId, which stays 0 until checkRoute, the
        // timeout or the missing-route fallback sets it.
        return routeId;
    }

    public class ClickEvent {

        public void onConfirm() {
            // onClickEnter decides whether the typed password is accepted for the kind set in
            // passwordType. The input is cleared on both outcomes so that a retry starts empty.
            if (inputPasswordViewModel.onClickEnter()) {
                clearLiveData();
                // Only the SETTING flow tells the host activity of success before navigating.
                if (sharedViewModel.transactionsType.getValue() == TransactionsType.SETTING) {
                    mListener.onSuccess();
                }
                safeNavigateToRouteId();
            } else {
                clearLiveData();
                Toast.makeText(getContext(), "Wrong Password", Toast.LENGTH_LONG).show();
            }
        }

        public void onCancel() {
            // Cancel behaves exactly like the back press.
            checkCard();
        }
    }

    private static final String TAG = InputPasswordFragment.class.getSimpleName();

    /**
     * Host activity callback, set in onAttach and cleared in onDetach. Attaching to a context that
     * does not implement the interface throws.
     */
    private OnFragmentInteractionListener mListener;
    private InputPasswordViewModel inputPasswordViewModel;
    private SharedViewModel sharedViewModel;

    /**
     * Action id for the next navigation. It is overwritten by checkRoute on every resume, by the
     * timeout and by the missing-route fallback.
     */
    private int routeId;

    private static final String PRE_AUTH_COMPLETE = "PRE_AUTH_COMPLETE";
    private static final String SALE = "SALE";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpTimer();
        setupBackButtonPressDetection(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolBarTitleWithBackIcon(getResourceString(R.string.title_password));
        try {
            // A null transactionsType makes requireNonNull throw inside checkRoute, and the catch
            // then routes to the main graph instead. Any other NullPointerException raised inside
            // checkRoute takes the same path.
            checkRoute();
        } catch (NullPointerException e) {
            e.printStackTrace();
            showShortToast(getResourceString(R.string.txt_cannot_find_route));
            routeId = R.id.action_inputPasswordFragment_to_nav_main;
            safeNavigateToRouteId();
        }
        // While isEcr is unset or false, the user must type the password. When it is true, the
        // screen skips input and goes straight to the route just chosen.
        if (sharedViewModel.isEcr.getValue()==null) return;
        if (sharedViewModel.isEcr.getValue()) safeNavigateToRouteId();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the password kind while the screen is paused; checkRoute sets it again on the
        // next resume.
        inputPasswordViewModel.passwordType.postValue(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearLiveData();
    }

    /**
     * Resets the view model's input together with both the raw text and the masked text shown on
     * screen.
     */
    private void clearLiveData() {
        inputPasswordViewModel.clearInput();
        inputPasswordViewModel.passwordInput.postValue("");
        inputPasswordViewModel.maskedPassword.postValue("");
    }

    private void checkRoute() {

        // For example, VOID selects the system password, names the transaction SALE, sets the VOID
        // menu and routes to trace input. A type with no matching case leaves passwordType and
        // routeId as they were.
        switch (Objects.requireNonNull(sharedViewModel.transactionsType.getValue())) {
            case MMQR_REFUND: {
                inputPasswordViewModel.passwordType.setValue(InputPasswordType.SYSTEM);
                routeId = R.id.action_inputPasswordFragment_to_QRRefundProcessFragment;
            } break;
            case TIP_ADJUSTMENT: {
                inputPasswordViewModel.passwordType.setValue(InputPasswordType.SYSTEM);
                sharedViewModel.transactionName.postValue(SALE);
                sharedViewModel.setTransMenu(TransMenu.TIP_ADJUSTMENT);
                routeId = R.id.action_inputPasswordFragment_to_selectHostFragment;
            } break;
            case PRE_AUTH_COMPLETE_VOID: {
                inputPasswordViewModel.passwordType.setValue(InputPasswordType.SYSTEM);
                sharedViewModel.transactionName.postValue(getResourceString(R.string.title_pre_auth_complete));
                sharedViewModel.setTransMenu(TransMenu.PRE_AUTH_COMPLETE_VOID);
                routeId = R.id.action_inputPasswordFragment_to_inputTraceFragment;
            } break;
            case VOID: {
                inputPasswordViewModel.passwordType.setValue(InputPasswordType.SYSTEM);
                sharedViewModel.transactionName.postValue(SALE);
                sharedViewModel.setTransMenu(TransMenu.VOID);
                routeId = R.id.action_inputPasswordFragment_to_inputTraceFragment;
            } break;
            case PRE_AUTH_VOID: {
                inputPasswordViewModel.passwordType.setValue(InputPasswordType.SYSTEM);
                // The full void goes to host selection; any other menu, including a null one, goes
                // to amount input.
                if (sharedViewModel.getTransMenu().getValue() == TransMenu.PRE_AUTH_FULL_VOID) routeId = R.id.action_inputPasswordFragment_to_selectHostFragment;
                else routeId = R.id.action_inputPasswordFragment_to_inputAmountFragment;
            } break;
            case REFUND: {
                inputPasswordViewModel.passwordType.setValue(InputPasswordType.SYSTEM);
                routeId = R.id.action_inputPasswordFragment_to_selectRefundFragment;
            } break;
            // Both clear operations share the system password and host selection.
            case CLEAR_REVERSAL:
            case CLEAR_BATCH: {
                inputPasswordViewModel.passwordType.setValue(InputPasswordType.SYSTEM);
                routeId = R.id.action_inputPasswordFragment_to_selectHostFragment;
            }break;
            case PRE_AUTH_COMPLETE: {
                inputPasswordViewModel.passwordType.setValue(InputPasswordType.SYSTEM);
                routeId = R.id.action_inputPasswordFragment_to_inputAmountFragment;
            } break;
            case SETTLEMENT: {
                inputPasswordViewModel.passwordType.setValue(InputPasswordType.SETTLEMENT);
                routeId = R.id.action_inputPasswordFragment_to_settlementTransactionFragment;
            } break;
            case SETTING: {
                inputPasswordViewModel.passwordType.setValue(InputPasswordType.SETTING);
                routeId = R.id.action_inputPasswordFragment_to_nav_main;
            } break;
            // FUNCTION uses the setting password like SETTING but opens the settings graph rather
            // than the main one.
            case FUNCTION:
                inputPasswordViewModel.passwordType.setValue(InputPasswordType.SETTING);
                routeId = R.id.action_inputPasswordFragment_to_nav_settings;
                break;
        }
    }

    @Override
    public void onBackPress() {
        checkCard();
    }



    private void setUpTimer() {
        // Tick updates are ignored. When the timeout finishes, the route is replaced with the
        // timeout screen and the fragment navigates away at once.
        setupTimeout(30, new TimeoutCallback() {
            @Override
            public void onTrick(long l) {

            }

            @Override
            public void onFinish() {
                routeId = R.id.action_inputPasswordFragment_to_timeoutFragment;
                safeNavigateToRouteId();
            }
        });
    }

    private void checkCard() {
        // The back stack is popped only after the card check reports completion, and even then
        // through delayFunctionCall rather than directly.
        isCardInserted(new CardDetectCallback() {
            @Override
            public void onComplete() {
                delayFunctionCall(()-> safePopBackStack());
            }
        });
    }

    /**
     * Host activity callback, invoked only after a correct password in the SETTING flow.
     */
    public interface OnFragmentInteractionListener {
        void onSuccess();
    }
}
