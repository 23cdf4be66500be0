/*
 * Shows the error screen for a timed-out transaction, then returns to the main graph. A
 * three-second CountDownTimer starts when the view is created. When it ends, the code waits for
 * the card check, rejects any pending ECR request with "Timeout!" and navigates to nav_main.
 * onPause cancels a running timer and records this in timerPaused, so that onResume can start it
 * again.
 */
package com.tallevo.kbz.ui.core_ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.util.ecr.CoreUtils;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.util.CardDetectCallback;
import com.evtevik.baselib.util.DataBindingConfig;

public class TimeoutFragment extends DataBindingFragment {
    private SharedViewModel sharedViewModel;
    private int routeId;
    /**
     * Timeout length in seconds. startResultTimeout multiplies it by 1000, so 3 gives 3000 ms.
     */
    private int resultTimeOut = 3;
    private CountDownTimer countDownTimer;
    /**
     * True only between an onPause that cancelled a running timer and the next onResume.
     */
    private boolean timerPaused;

    @Override
    protected void initViewModel() {
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolBarTitleWithoutBackIcon(getResourceString(R.string.txt_title_error));
        // On the first resume timerPaused is false, so the timer already started in onViewCreated
        // is not started a second time.
        if (timerPaused) {
            timerPaused = false;
            // A restarted timer runs the full resultTimeOut again, not the time that was left when
            // it was cancelled.
            startResultTimeout();
        }
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_timeout_screen, BR.sharedViewModel, sharedViewModel);
    }

    @Override
    protected int currentId() {
        return R.id.timeoutFragment;
    }

    @Override
    protected int hostId() {
        return Constants.NAV_HOST_ID;
    }

    @Override
    protected int routeId() {
        return routeId;
    }

    private void startResultTimeout() {
        countDownTimer = new CountDownTimer(resultTimeOut * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Cleared before the card check, so a later onPause finds no timer and does not
                // set timerPaused. Otherwise resuming would restart the countdown.
                countDownTimer = null;
                isCardInside();
            }
        }.start();
    }

    private void ecrActionCancel(String responseMsg) {
        // The null check covers isEcr having no value yet. Nothing is sent when the flow is not in
        // ECR mode.
        if (sharedViewModel.isEcr.getValue() != null && sharedViewModel.isEcr.getValue()) {
            sharedViewModel.isEcr.postValue(false);
            CoreUtils.getInstance(sharedViewModel).responseRejectMsg(responseMsg);
            sharedViewModel.isEcrFinished.postValue(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer is cancelled on pause so onFinish cannot run while the fragment is not shown;
        // it is started in onViewCreated and started again on resume if it was cancelled here.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            timerPaused = true;
        }
    }

    private void isCardInside() {
        isCardInserted(new CardDetectCallback() {
            @Override
            public void onComplete() {
                delayFunctionCall(() -> {
                    ecrActionCancel("Timeout!");
                    routeId = R.id.action_timeoutFragment_to_nav_main;
                    safeNavigateToRouteId();
                });
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startResultTimeout();
    }
}
