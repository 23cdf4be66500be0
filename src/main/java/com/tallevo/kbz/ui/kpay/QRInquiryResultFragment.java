/*
 * Shows the QR payment result, starts receipt printing when the view is created and leaves for the
 * main screen when the result timeout finishes. startPrintProcess checks the paper roll: when it
 * is ready the shared view model prints; when it is not, the timeout is cancelled and a printer
 * alert offers retry, which checks again, or cancel, which goes to main after the card check.
 */
package com.tallevo.kbz.ui.kpay;

import android.os.Bundle;
import android.view.View;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.baselib.util.DialogCallback;
import com.evtevik.baselib.util.TimeoutCallback;
import com.evtevik.paylibs.print.PrintHelper;
import com.evtevik.paylibs.utils.PrintStatus;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;

public class QRInquiryResultFragment extends DataBindingFragment {
    private SharedViewModel sharedViewModel;
    /**
     * Passed to setupTimeout in onViewCreated; when that timeout finishes the screen navigates to
     * main.
     */
    private static final int resultTimeOut = 1;

    @Override
    protected void initViewModel() {
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_qr_inquiry_result, BR.sharedViewModel, sharedViewModel);
    }

    @Override
    protected int currentId() {
        return R.id.QRInquiryResultFragment;
    }

    @Override
    protected int hostId() {
        return Constants.NAV_HOST_ID;
    }

    /**
     * Fixed to the route to main, so safeNavigateToRouteId from any path here lands on the main
     * screen.
     */
    @Override
    protected int routeId() {
        return R.id.action_QRInquiryResultFragment_to_nav_main;
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolBarTitleWithoutBackIcon(getResourceString(R.string.txt_title_qr_pay));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before startPrintProcess so the shared view model's print run sees FIRST_PRINT.
        sharedViewModel.setPrintStatus(PrintStatus.FIRST_PRINT);
        startPrintProcess();
        setupTimeout(resultTimeOut, new TimeoutCallback() {
            @Override
            public void onTrick(long second) {

            }

            @Override
            public void onFinish() {
                navigateToMainScreen();
            }
        });
    }
    /**
     * Hands isCardInserted a callback that defers navigation to main; this is the cancel path of
     * the printer alert.
     */
    private void isCardInside() {
        isCardInserted(() -> {
            delayFunctionCall(this::navigateToMainScreen);
        });
    }

    private void navigateToMainScreen() {
        safeNavigateToRouteId();
    }

    /**
     * A status other than -1005 or 0 takes neither branch: no print starts and the timeout keeps
     * running.
     */
    private void startPrintProcess() {
        // -1005: paper roll not ready, 0: printer ready
        if (PrintHelper.getInstance().paperRollStatus() == -1005) {
            // The timeout is cancelled so the screen cannot leave while the alert waits for the
            // user.
            cancelTimeout();
            showPrinterAlertDialog(getResourceString(R.string.txt_paper_roll_not_ready), new DialogCallback() {
                @Override
                public void onClickCancel() {
                    dismissPrinterAlertDialog();
                    isCardInside();
                }

                @Override
                public void onClickRetry() {
                    dismissPrinterAlertDialog();
                    // Retry re-reads the paper status, so it can show the alert again or start
                    // printing.
                    startPrintProcess();
                }
            });
            // The alert sound plays only when the system setting enables it.
            if (SystemParamsOperation.getInstance().isAlertSound()) {
                startSound(getResourceString(R.string.txt_audio_printer_alert));
            }
        } else if (PrintHelper.getInstance().paperRollStatus() == 0) {
            sharedViewModel.startPrintProcess();
        }
    }
}
