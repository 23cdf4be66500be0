/*
 * Reprints the most recent settlement report for the current serial number. On each resume it
 * resets the status message, hides the retry buttons and, after a delay, observes the last
 * settlement rows. The newest row is tagged as a reprint and passed to checkPaperExists, which
 * reads the printer's paper status and then prints, shows an empty-paper dialog, or switches the
 * screen to its failure state. printReceipt hands the row to the print library: success returns to
 * the main screen, and failure stores the row in payDetail so the Retry button can start the check
 * again. Cancel and an empty result also navigate away through the fixed routeId().
 */
package com.tallevo.kbz.ui.management;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.core_viewmodel.TransProcessViewModel;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.baselib.util.DialogCallback;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.print.PrintHelper;
import com.evtevik.paylibs.print.PrintReceipt;
import com.evtevik.paylibs.print.printx.PrintXReceipt;
import com.evtevik.paylibs.print.printx.PrintXStatus;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;

import java.util.List;

public class ReprintReceiptFragment extends DataBindingFragment {
    private SharedViewModel sharedViewModel;
    private TransProcessViewModel transProcessViewModel;
    private ManagementViewModel managementViewModel;
    private static final String TAG = PrintReceipt.class.getSimpleName();
    /**
     * Holds the row whose print last failed; only updateUIPrintReceiptFailure writes it, so it
     * stays null until a failure and Retry does nothing before then.
     */
    private PayDetail payDetail;

    @Override
    protected void initViewModel() {
        transProcessViewModel = getFragmentScopeViewModel(TransProcessViewModel.class);
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
        managementViewModel = getFragmentScopeViewModel(ManagementViewModel.class);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // initialize the printing message and hide the retry buttons
        sharedViewModel.printReceiptMsg
                .setValue(getString(R.string.txt_printing_settlement_report));
        sharedViewModel.reprintBtnLayout.setValue(View.GONE);
        // The lookup is deferred through delayFunctionCall instead of running inside onResume;
        // since it runs on every resume, coming back to this screen starts a fresh reprint.
        delayFunctionCall(this::observeLastSettlement);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Binds the shared model as the layout's main variable and adds the management and
        // transaction models plus a ClickEvent whose onCancel and onRetry the layout can call.
        return new DataBindingConfig(R.layout.fragment_reprint_receipt_screen, BR.sharedViewModel, sharedViewModel)
                .addBindingParam(BR.manageViewModel, managementViewModel)
                .addBindingParam(BR.transViewModel, transProcessViewModel)
                .addBindingParam(BR.click, new ClickEvent());
    }

    public class ClickEvent {
        public void onCancel() {
            navigateMainScreen();
        }

        public void onRetry() {
            if (payDetail == null) {
                return;
            }
            // Retry reruns the whole paper check instead of printing directly, so a roll that is
            // still empty brings the dialog back.
            checkPaperExists(payDetail);
        }
    }

    @Override
    protected int currentId() {
        return R.id.reprintReceiptFragment;
    }

    @Override
    protected int hostId() {
        return Constants.NAV_HOST_ID;
    }


    @Override
    protected int routeId() {
        return R.id.action_reprintReceiptFragment_to_nav_main;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /*
    update reprint message and show the retry buttons
    if reprint is failure
     */
    private void updateUIPrintReceiptFailure(PayDetail payDetail) {
        // postValue can be called from any thread, so this works both from the UI and from the
        // print library's onFailure callback.
        sharedViewModel.printReceiptMsg.postValue(getString(R.string.txt_printing_settlement_report_failure));
        sharedViewModel.reprintBtnLayout.postValue(View.VISIBLE);
        this.payDetail = payDetail;
    }

    /*
    start checking paper is exist
    show alert dialog if paper roll is empty
     */
    private void checkPaperExists(PayDetail payDetail) {
        LogUtil.d("reprint", "check printer status :" + PrintHelper.getInstance().paperRollStatus());
        // The -1005 status takes the dialog path: the screen first switches to its failure state,
        // so Retry stays available, and then a two-button dialog is shown.
        if (PrintHelper.getInstance().paperRollStatus() == -1005) {
            updateUIPrintReceiptFailure(payDetail);
            showPrinterAlertDialog(
                    requireActivity().getString(R.string.txt_paper_roll_empty),
                    new DialogCallback() {
                        @Override
                        public void onClickCancel() {
                            dismissPrinterAlertDialog();
                        }

                        @Override
                        public void onClickRetry() {
                            dismissPrinterAlertDialog();

                            // The dialog's Retry re-reads the status and returns silently if it is
                            // still -1005, which leaves the failure message and on-screen Retry in
                            // place.
                            if (PrintHelper.getInstance().paperRollStatus() == -1005)
                                return;

                            printReceipt(payDetail);
                        }
                    });
            // The audio alert plays only when the alert-sound system parameter is on.
            if (SystemParamsOperation.getInstance().isAlertSound())
                startSound(requireActivity().getString(R.string.txt_audio_empty_paper_alert));

        } else if (PrintHelper.getInstance().paperRollStatus() == 0) {
            printReceipt(payDetail);
        } else {
            updateUIPrintReceiptFailure(payDetail);
        }
    }

    /*
    observe the last settlement transaction in db
     */
    private void observeLastSettlement() {
        // A null list is ignored; an empty list shows a no-transactions dialog and leaves the
        // screen.
        managementViewModel.getLastSettlement(SystemParamsOperation.getInstance().getCurrentSerialNum())
                .observe(getViewLifecycleOwner(), new Observer<List<PayDetail>>() {
                    @Override
                    public void onChanged(List<PayDetail> payDetails) {
                        if (payDetails != null) {
                            if (payDetails.size() == 0) {
                                showSingleInfoDialog(getString(R.string.txt_no_trans_to_print));
                                navigateMainScreen();
                            } else {
                                //get the last pay detail
                                PayDetail payDetail = payDetails.get(payDetails.size() - 1);
                                // The suffix is appended to the row's own type, so a row of type X
                                // prints as X(REPRINT).
                                payDetail.setTransType(payDetail.getTransType() + "(REPRINT)");
                                //check status to call the [print-method]
                                checkPaperExists(payDetail);
                            }
                        }
                    }
                });
    }

    /*
    print a [settlement report]
     */
    private void printReceipt(PayDetail payDetail) {
        // On success the screen leaves through the same delayed call used on resume.
        PrintXReceipt.getInstance().printSmileSettlementReport(payDetail, new PrintXStatus() {
            @Override
            public void onSuccess() {
                delayFunctionCall(ReprintReceiptFragment.this::navigateMainScreen);
            }

            @Override
            public void onFailure() {
                updateUIPrintReceiptFailure(payDetail);
                // After a failure the empty-paper alert is shown only when the paper is out;
                // any other failure waits for the on-screen retry button.
                if (PrintHelper.getInstance().paperRollStatus() == -1005)
                    checkPaperExists(payDetail);
            }
        });
    }

    /*
    navigate to main screen
     */
    private void navigateMainScreen() {
        // routeId() is fixed, so every exit from this screen uses the same action to the main
        // graph.
        safeNavigateToRouteId();
    }

}
