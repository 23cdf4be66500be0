/*
 * Shows transaction details for confirmation, cancellation or receipt reprint, and picks the
 * visible button layout from SharedViewModel's TransMenu on each resume. Confirm routes to tip
 * entry for tip adjustments and to processing otherwise. Cancel sends an ECR reject when an ECR
 * session is active and returns to main. Reprints print the merchant copy and then the customer
 * copy, switching through the isMerchantCopy field and checking paper status first; after the
 * customer copy prints, the screen returns to main. A timeout started when the view is created
 * routes to the timeout screen.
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
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.core_viewmodel.TransProcessViewModel;
import com.tallevo.kbz.ui.sale_void.VoidViewModel;
import com.tallevo.kbz.util.ecr.CoreUtils;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.baselib.util.DialogCallback;
import com.evtevik.baselib.util.TimeoutCallback;
import com.evtevik.paylibs.print.PrintHelper;
import com.evtevik.paylibs.print.printx.PrintXReceipt;
import com.evtevik.paylibs.print.printx.PrintXStatus;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.enums.TransMenu;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;

public class ConfirmTransactionFragment extends DataBindingFragment implements DataBindingFragment.BackPressCallback {
    private SharedViewModel sharedViewModel;
    private VoidViewModel voidViewModel;
    private TransProcessViewModel transProcessViewModel;
    private int routeId;
    /**
     * Which copy the next print produces; reset to true on each resume and flipped after every
     * successful print.
     */
    private boolean isMerchantCopy = true;

    public class ClickEvent {
        public void onConfirm() {
            // The route depends on transactionsType, not on the TransMenu value that chooses the
            // button layout.
            if (sharedViewModel.transactionsType.getValue() ==  TransactionsType.TIP_ADJUSTMENT) {
                routeId = R.id.action_confirmTransactionFragment_to_inputTipAmountFragment;
                safeNavigateToRouteId();
            } else {
                routeId = R.id.action_confirmTransactionFragment_to_processingFragment;
                safeNavigateToRouteId();
            }
        }

        public void onCancel(){
            ECRActionCancel();
            callMainScreen();
        }

        public void onClose(){
            popBackStack();
        }

        public void onPrint(){
            printReceipt(isMerchantCopy);
        }
    }

    @Override
    protected void initViewModel() {
        voidViewModel = getFragmentScopeViewModel(VoidViewModel.class);
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
        transProcessViewModel = getFragmentScopeViewModel(TransProcessViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_trans_info_screen, BR.voidViewModel, voidViewModel)
                .addBindingParam(BR.sharedViewModel, sharedViewModel)
                .addBindingParam(BR.transProcessViewModel, transProcessViewModel)
                .addBindingParam(BR.click, new ClickEvent());
    }

    @Override
    protected int currentId() {
        return R.id.confirmTransactionFragment;
    }

    @Override
    protected int hostId() {
        return Constants.NAV_HOST_ID;
    }

    @Override
    protected int routeId() {
        return routeId;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpTimer();
        setupBackButtonPressDetection(this);

        String merchantName = SystemParamsOperation.getInstance().getMerchantName();
        // An empty merchant name posts "Default Value"; TextUtils.equals(null, "") is false, so a
        // null name is posted as null.
        if (!TextUtils.equals(merchantName, "")) {
            sharedViewModel.merchantName.postValue(merchantName);
        } else {
            sharedViewModel.merchantName.postValue("Default Value");
        }
    }

    private void setUpTimer(){
        // The paper-retry handler cancels this timer and starts a new one.
        setupTimeout(30, new TimeoutCallback() {
            @Override
            public void onTrick(long l) {

            }

            @Override
            public void onFinish() {
                routeId = R.id.action_confirmTransactionFragment_to_timeoutFragment;
                safeNavigateToRouteId();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolBarTitleWithBackIcon(getResourceString(R.string.txt_title_trans_info));
        isMerchantCopy = true;

        // REVIEW shows one button; the transaction, tip and void menus show two; REPRINT shows the
        // reprint button with the merchant-copy prompt. Any other menu value leaves all three
        // layouts as they were.
        if (sharedViewModel.getTransMenu().getValue() == TransMenu.REVIEW) {
            sharedViewModel.oneBtnLayout.setValue(View.VISIBLE);
            sharedViewModel.twoBtnLayout.setValue(View.GONE);
            sharedViewModel.reprintBtnLayout.setValue(View.GONE);
        } else if (sharedViewModel.getTransMenu().getValue() == TransMenu.TRANSACTIONS
                || sharedViewModel.getTransMenu().getValue() == TransMenu.TIP_ADJUSTMENT
                || sharedViewModel.getTransMenu().getValue() == TransMenu.VOID
                || sharedViewModel.getTransMenu().getValue() == TransMenu.PRE_AUTH_COMPLETE_VOID
                || sharedViewModel.getTransMenu().getValue() == TransMenu.PRE_AUTH_FULL_VOID) {
            sharedViewModel.oneBtnLayout.setValue(View.GONE);
            sharedViewModel.twoBtnLayout.setValue(View.VISIBLE);
            sharedViewModel.reprintBtnLayout.setValue(View.GONE);
        } else if (sharedViewModel.getTransMenu().getValue() == TransMenu.REPRINT) {
            sharedViewModel.reprintTransTypeMsg.setValue(getResourceString(R.string.txt_print_merchant_copy));
            sharedViewModel.oneBtnLayout.setValue(View.GONE);
            sharedViewModel.twoBtnLayout.setValue(View.GONE);
            sharedViewModel.reprintBtnLayout.setValue(View.VISIBLE);
        }
    }

    private void finishECR() {
        CoreUtils.getInstance(sharedViewModel).responseRejectMsg(getResourceString(R.string.txt_cancel_trans));
        sharedViewModel.isEcrFinished.postValue(true);
        sharedViewModel.isEcr.postValue(false);
    }

    private void callMainScreen() {
        routeId = R.id.action_confirmTransactionFragment_to_nav_main;
        safeNavigateToRouteId();
    }

    /**
     * Same reply as finishECR, sent only when isEcr is true; null counts as no ECR session.
     */
    private void ECRActionCancel() {
        if (sharedViewModel.isEcr.getValue() == null) {
            //do nothing
        } else {
            if (sharedViewModel.isEcr.getValue()) {
                sharedViewModel.isEcr.postValue(false);
                sharedViewModel.isEcrFinished.postValue(true);
                CoreUtils.getInstance(sharedViewModel).responseRejectMsg(getResourceString(R.string.txt_cancel_trans));
            }
        }
    }

    @Override
    public void onBackPress() {
        if(sharedViewModel.isEcr.getValue() == null) {
            //do nothing
        } else {
            if(sharedViewModel.isEcr.getValue()) {
                finishECR();
            }
        }
        popBackStack();
    }

    private void printReceipt(boolean isMerchantCopy) {
        // Status -1005 opens the paper-empty dialog, status 0 prints, and any other status does
        // nothing.
        if (PrintHelper.getInstance().paperRollStatus() == -1005) {
            showPrinterAlertDialog(getResourceString(R.string.txt_paper_roll_empty), new DialogCallback() {
                @Override
                public void onClickCancel() {
                    dismissPrinterAlertDialog();
                }

                @Override
                public void onClickRetry() {
                    // Retry restarts the timeout and then checks the paper again; if it is still
                    // -1005, the dialog stays closed and nothing prints until the print button is
                    // pressed again.
                    cancelTimeout();
                    setUpTimer();
                    dismissPrinterAlertDialog();
                    if (PrintHelper.getInstance().paperRollStatus() == -1005) {
                        return;
                    }
                    printReceipt();
                }
            });

            if (SystemParamsOperation.getInstance().isAlertSound()) {
                startSound(getResourceString(R.string.txt_audio_empty_paper_alert));
            }
        } else if (PrintHelper.getInstance().paperRollStatus() == 0) {
            printReceipt();
        }
    }

    /**
     * Prints sharedViewModel.payDetail as the copy chosen by the isMerchantCopy field.
     */
    private void printReceipt() {
        PrintXReceipt.getInstance().printSmileReceipt(
                sharedViewModel.payDetail.getValue(),
                isMerchantCopy,
                new PrintXStatus() {
                    @Override
                    public void onSuccess() {
                        // Example: the first print with isMerchantCopy true succeeds with no
                        // navigation, and the field becomes false with the customer-copy prompt.
                        // The second print, the customer copy, schedules the main screen, and the
                        // field flips back to true.
                        if (!isMerchantCopy) {
                            delayFunctionCall(() -> callMainScreen());
                        }
                        toggleCustomerMerchant();
                    }

                    @Override
                    public void onFailure() {
                        // A failed print is retried with the same copy only when the paper is
                        // out; any other failure waits for the print button.
                        if (PrintHelper.getInstance().paperRollStatus() == -1005) {
                            // The retry handler in the paper dialog restarts the timer that is
                            // cancelled here.
                            cancelTimeout();
                            printReceipt(isMerchantCopy);
                        }
                    }
                }
        );
    }

    private void toggleCustomerMerchant() {
        isMerchantCopy = !isMerchantCopy;
        // The prompt is always set to the customer copy, even when the flip returns to the
        // merchant copy.
        sharedViewModel.reprintTransTypeMsg.postValue(getResourceString(R.string.txt_print_customer_copy));
    }
}
