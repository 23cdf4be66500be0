/*
 * Drives the receipt-printing screen after a transaction: the merchant copy prints when the view
 * is created, then the customer copy prints on Confirm, or at once when the ECR flag and
 * auto-print are both set. A PrintStatus LiveData in the shared view model acts as the state
 * machine: the view and click handlers set a status, and the observer reacts by checking paper,
 * printing, showing Confirm/Cancel buttons or handling an empty roll. The finished customer copy,
 * Cancel and back press all wait for card removal before leaving. Leaving pops the back stack for
 * a reprint and otherwise follows the route to the main graph.
 */
package com.tallevo.kbz.ui.core_ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.util.CardDetectCallback;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.baselib.util.DialogCallback;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.print.PaperRollStatusCallback;
import com.evtevik.paylibs.print.PrintHelper;
import com.evtevik.paylibs.print.PrintReceipt;
import com.evtevik.paylibs.utils.PrintStatus;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;

public class PrintReceiptFragment extends DataBindingFragment implements DataBindingFragment.BackPressCallback{

    /**
     * Holds the pay detail, print status, button visibility, ECR and reprint flags that this
     * screen reads and writes; assigned in initViewModel.
     */
    private SharedViewModel sharedViewModel;
    private static final String TAG = PrintReceipt.class.getSimpleName();

    @Override
    protected int currentId() {
        return R.id.printReceiptFragment;
    }
    @Override
    protected int hostId() {
        return Constants.NAV_HOST_ID;
    }
    @Override
    protected int routeId() {
        return R.id.action_printReceiptFragment_to_nav_main;
    }

    @Override
    protected void initViewModel() {
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();

        setToolBarTitleWithoutBackIcon(getResourceString(R.string.title_print_receipt));
        // Buttons are made visible on every resume; Confirm, Cancel, back press and ECR auto-print
        // hide them again.
        sharedViewModel.printReceiptButtons.setValue(View.VISIBLE);

        // Example: answer code "05" on a card sale leaves at once without printing, while "00" or
        // "000", or any MMQR sale, refund or status inquiry, stays to print. A null pay detail
        // also stays.
        PayDetail payDetail = sharedViewModel.payDetail.getValue();
       // Failed card transactions skip the print screen
       if (payDetail != null && !payDetail.getTradeAnswerCode().equals("000") && !payDetail.getTradeAnswerCode().equals("00")
               && sharedViewModel.transactionsType.getValue() != TransactionsType.MMQR
               && sharedViewModel.transactionsType.getValue() != TransactionsType.MMQR_REFUND
               && sharedViewModel.transactionsType.getValue() != TransactionsType.MMQR_INQUIRY_STATUS) {
            navigateNextScreen();
       }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the reprint flag on leaving, so a later visit routes forward unless the flag is
        // set again; postValue applies it on a later main-thread pass, not immediately.
        sharedViewModel.isReprint.postValue(false);
    }

    /**
     * Waits through the base-class card check until the card is out, then navigates after the
     * base-class delay; shared by Cancel, back press and the finished customer copy.
     */
    private void isCardInside() {
        // Check card was removed out or not ?
            isCardInserted(new CardDetectCallback() {
                @Override
                public void onComplete() {
                    delayFunctionCall(() -> navigateNextScreen());
                }
            });
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_print_receipt_screen, BR.sharedViewModel, sharedViewModel)
                .addBindingParam(BR.click, new ClickEvent());
    }

    /**
     * Bound to the layout as the click variable; each handler hides the buttons before acting.
     */
    public class ClickEvent {
        /**
         * Moves the state machine to SECOND_PRINT, which the observer turns into a customer-copy
         * print.
         */
        public void onConfirm() {
            sharedViewModel.setVisibilityPrintReceiptButtons(View.GONE);
            sharedViewModel.setPrintStatus(PrintStatus.SECOND_PRINT);
        }

        /**
         * Skips the customer copy and leaves once the card is removed.
         */
        public void onCancel() {
            sharedViewModel.setVisibilityPrintReceiptButtons(View.GONE);
            isCardInside();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The status set here reaches the observer registered on the next line once the fragment
        // is active, which starts the merchant copy.
        sharedViewModel.setPrintStatus(PrintStatus.FIRST_PRINT);
        observePrintProcess();
        // Routes the hardware back button to onBackPress below.
        setBackPressCallback(this);
    }

    private void observePrintProcess() {
        sharedViewModel.getPrintStatus().observe(this, new Observer<PrintStatus>() {
            @Override
            public void onChanged(PrintStatus printStatus) {
                switch (printStatus) {
                    case FIRST_PRINT:
                        sharedViewModel.postPrintReceiptMsg("Printing Receipt for Merchant");
                        startPrintProcess(true);
                        break;
                    case FIRST_PRINT_DONE:
                        sharedViewModel.postPrintReceiptMsg("Confirm Print Receipt for Customer");

                        // A null ECR flag counts as not ECR. Example: ECR true with auto-print on
                        // hides the buttons and jumps to SECOND_PRINT; ECR true with auto-print
                        // off, or any non-ECR sale, shows Confirm/Cancel and waits for the user.
                        if (sharedViewModel.isEcr.getValue() != null && sharedViewModel.isEcr.getValue()) {
                            if (SystemParamsOperation.getInstance().isAutoPrintCustomerCopy()) {
                                sharedViewModel.setVisibilityPrintReceiptButtons(View.GONE);
                                sharedViewModel.setPrintStatus(PrintStatus.SECOND_PRINT);
                            } else {
                                sharedViewModel.setVisibilityPrintReceiptButtons(View.VISIBLE);
                            }
                        } else {
                            sharedViewModel.setVisibilityPrintReceiptButtons(View.VISIBLE);
                        }
                        break;
                    case SECOND_PRINT:
                        sharedViewModel.postPrintReceiptMsg("Printing Receipt for Customer");
                        startPrintProcess(false);
                        break;
                    case SECOND_PRINT_DONE:
                        isCardInside();
                        break;
                    // Empty-roll statuses reuse the handler the paper check calls, carrying which
                    // copy to retry.
                    case EMPTY_PAPER_ROLL_FIRST:
                        handleEmptyPaperRoll(true);
                        break;
                    case EMPTY_PAPER_ROLL_SECOND:
                        handleEmptyPaperRoll(false);
                        break;
                }
            }
        });
    }

    /**
     * Checks paper before each copy: only a ready printer starts printing and an empty roll goes
     * to the retry dialog, while the other printer states do nothing here, so the status stays
     * where it was.
     */
    private void startPrintProcess(boolean isFirstPrint) {
        // Check the paper roll before print receipt
        PrintHelper.getInstance().checkPaperRollStatus(new PaperRollStatusCallback() {
            @Override
            public void printerReady() {
                // true prints the merchant copy and false the customer copy, matching the messages
                // posted by the observer.
                sharedViewModel.startPrintReceipt(isFirstPrint);
            }

            @Override
            public void paperRollIsEmpty() {
                handleEmptyPaperRoll(isFirstPrint);
            }

            @Override
            public void printerTooHot() {
            }

            @Override
            public void printerFailed() {
            }

            @Override
            public void printNotComplete() {
            }

            @Override
            public void unknownStatusOccur(int status) {
            }
        });

    }

    /**
     * Shows a failure message and a dialog. Retry calls startPrintReceipt directly with the same
     * copy flag, without a new paper check. Cancel only closes the dialog and leaves the buttons
     * visible.
     */
    private void handleEmptyPaperRoll(boolean isFirstPrint) {
        // Show Retry button
        sharedViewModel.printReceiptButtons.setValue(View.VISIBLE);
        sharedViewModel.printReceiptMsg.setValue(getResourceString(R.string.txt_print_receipt_failed));

        showPrinterAlertDialog(getResourceString(R.string.txt_printing_paper_not_ready), new DialogCallback() {
            @Override
            public void onClickCancel() {
                dismissPrinterAlertDialog();
            }

            @Override
            public void onClickRetry() {
                sharedViewModel.startPrintReceipt(isFirstPrint);
                // Close the alert dialog
                dismissPrinterAlertDialog();
            }
        });

        // Check to play notify sound
        if (SystemParamsOperation.getInstance().isAlertSound()) {
            startSound(getResourceString(R.string.txt_audio_printer_alert));
        }
    }

    /**
     * A reprint returns to the screen that opened this one; a normal transaction follows routeId()
     * to the main graph. isReprint is unboxed, so it must hold a value here.
     */
    private void navigateNextScreen() {

        if (sharedViewModel.isReprint.getValue()) {
            safePopBackStack();
        } else {
            safeNavigateToRouteId();
        }

    }

    @Override
    public void onBackPress() {
        // Back hides the buttons and leaves only after card removal, the same as Cancel.
        sharedViewModel.printReceiptButtons.setValue(View.GONE);
        isCardInside();
    }

    /**
     * Builds a non-cancellable dialog: Print later only dismisses it, while Retry now asks the
     * view model to restart printing.
     */
    private void alertPaperRoll(String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(title)
                .setMessage(msg)
                .setNegativeButton(getResourceString(R.string.txt_print_later), (dialog, which) -> {
                    dialog.dismiss();
                })
                .setPositiveButton(getResourceString(R.string.txt_retry_now), (dialog, which) -> {
                    sharedViewModel.startPrintProcess();
                })
                .setCancelable(false)
                .create();
        builder.show();
    }
}
