/*
 * Drives the EMV transaction screen. It loads trade data from EmvTransactionProcessViewModel and
 * fills in the amount and process code from SharedViewModel. It then either starts the EMV process
 * or, for a manually entered card, goes to the PIN pad or to processing. Each EmvResultStatus the
 * view model posts becomes a dialog, an error-screen message or a navigation. Every navigation
 * stores its action in routeId and calls safeNavigateToRouteId. While the screen is resumed, a
 * destination listener cancels the EMV transaction and sends any ECR rejection once the main
 * screen is reached.
 */
package com.tallevo.kbz.ui.core_ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.databinding.FragmentEmvInputPinBinding;
import com.tallevo.kbz.ui.core_viewmodel.EmvTransactionProcessViewModel;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.pinpad.PinPadViewModel;
import com.tallevo.kbz.util.ecr.CoreUtils;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.ui.CustomPinPadKeyboard;
import com.evtevik.baselib.ui.ListDialog;
import com.evtevik.baselib.util.CardDetectCallback;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.baselib.util.enums.EmvResultStatus;
import com.evtevik.baselib.util.enums.PinUtil;
import com.evtevik.checkxread.util.CardTypeX;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.model.TradeData;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.POSUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EmvTransactionFragment extends DataBindingFragment {

    private static final String TAG = EmvTransactionFragment.class.getSimpleName();
    /**
     * Taken from the view model in initData; its PayDetail gets the amount and process code, and
     * manual entry passes it to the PIN pad view model.
     */
    private TradeData tradeData;
    private EmvTransactionProcessViewModel emvTransactionViewModel;
    private FragmentEmvInputPinBinding binding;
    private ListDialog mListDialog;
    private SharedViewModel sharedViewModel;
    private PayDetail payDetail;
    private PinPadViewModel pinPadViewModel;
    private CustomPinPadKeyboard customPinPadKeyboard;
    /**
     * Card type of the current pay detail, compared with CardTypeX.MANUAL.value to choose the
     * flow.
     */
    private int cardType;
    /**
     * Last navigation target, set by each navigateTo helper and returned by routeId().
     */
    private int routeId;
    /**
     * Text for the ECR rejection sent when main is reached. It is empty unless the error-code
     * observer has set it.
     */
    private String ecrErrorMsg = "";

    public EmvTransactionFragment() {
    }

    @Override
    protected void initViewModel() {
        emvTransactionViewModel = getFragmentScopeViewModel(EmvTransactionProcessViewModel.class);
        pinPadViewModel = getFragmentScopeViewModel(PinPadViewModel.class);
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_emv_input_pin, BR.emv, emvTransactionViewModel)
                .addBindingParam(BR.sharedViewModel, sharedViewModel);
    }

    @Override
    protected int currentId() {
        return R.id.emvTransactionFragment;
    }

    @Override
    protected int hostId() {
        return Constants.NAV_HOST_ID;
    }

    @Override
    protected int routeId() {
        return routeId;
    }

    private void initSharedData() {
        // A PIN change starts the pad at the old-PIN stage.
        if (sharedViewModel.transactionsType.getValue() == TransactionsType.PIN_CHANGE)
            emvTransactionViewModel.pinUtil.postValue(PinUtil.OLD_PIN);
    }

    /**
     * Returns false, after sending the user back to main, when there is no trade data to run.
     */
    private boolean initData() {
        tradeData = emvTransactionViewModel.getTradeData();
        try {
            payDetail = tradeData.getPayDetail();
            cardType = payDetail.getCardType();
        } catch (Exception e) {
            e.printStackTrace();
            showDeclineDialog(getResourceString(R.string.txt_please_try_again));
            navigateToMain();
            return false;
        }

        // The shared amount string goes through POSUtil.convertAmount before it is stored on the
        // pay detail.
        String amount = sharedViewModel.amount.getValue();
        String proCode = sharedViewModel.processCode.getValue();
        payDetail.setAmount(POSUtil.getInstance().convertAmount(amount));
        // An empty shared process code leaves the pay detail's own process code unchanged.
        if (!TextUtils.equals(proCode, ""))
            payDetail.setProcessCode(proCode);
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = (FragmentEmvInputPinBinding) mBinding;
        // The pin pad view goes to the view model before startProcess, so the EMV flow has it when
        // it needs PIN entry.
        emvTransactionViewModel.customPinPadKeyboard = binding.customPinPad;
        initSharedData();
        if (!initData())
            return;
        if (isNotManualTransaction()) {
            emvTransactionViewModel.startProcess();
        } else {
            // Manual entry skips the EMV process. A system setting decides whether PIN entry comes
            // first or the trade goes straight to processing.
            if (SystemParamsOperation.getInstance().isManualEntryPinEnable()) {
                pinPadViewModel.setTradeData(tradeData);
                navigateToPinPad();
            } else navigateToProcessing();
        }
        // emvResultStatus is LiveData, so a status posted by startProcess before this call is
        // still delivered once the observer registers.
        observeEmvResultStatus();
    }


    private boolean isNotManualTransaction() {
        return cardType != CardTypeX.MANUAL.value;
    }

    private void showConfirmCodeVerifyDialog() {
        new AlertDialog
                .Builder(requireContext())
                .setTitle("See Phone")
                .setMessage("execute See Phone flow")
                .setPositiveButton("OK", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    // A navigation failure after the dialog closes is logged, not rethrown.
                    try {
                        navigateToCheckCard();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }).show();
    }

    private void navigateToPinPad() {
        routeId = R.id.action_emvTransactionFragment_to_pinPadFragment;
        safeNavigateToRouteId();
    }

    private void observeEmvResultStatus() {
        emvTransactionViewModel.emvResultStatus.observe(getViewLifecycleOwner(), this::processStatus);
    }

    /**
     * Network and reversal stages replace the loading dialog text. Final outcomes dismiss it and
     * either show a dialog and return to main or move to the result, processing or error screen.
     */
    private void processStatus(EmvResultStatus status) {
        LogUtil.d(TAG, "EMV Result Status : " + status);
        switch (status) {
            case SELECT_APP:
                observeCandiList();
                break;
            case READ_CARD:
                // After the card-detect callback completes, the fallback flag is set and the flow
                // returns to the card-waiting screen.
                isCardInserted(new CardDetectCallback() {
                    @Override
                    public void onComplete() {
                        sharedViewModel.setIsFallback(true);
                        navigateToCheckCard();
                    }
                });
                break;
            case PIN_PAD_CANCEL:
                navigateToMain();
                break;
            case ON_NEXT_SCREEN:
                navigateToRRNScreen();
                break;
            case READ_CARD_RETRY:
                sharedViewModel.set_errorFragmentMsg("Interface not found!");
                navigateToError();
                break;
            case READ_CARD_NO_APP:
                isCardTaped("Terminal has no APP!");
                break;
            case TRY_AGAIN:
                sharedViewModel.set_errorFragmentMsg("Please replace the card");
                navigateToError();
                break;
            case OFFLINE_DECLINE:
                sharedViewModel.set_errorFragmentMsg("Offline Denial");
                navigateToError();
                break;
            case CONFIRM_CODE_VERIFY:
                showConfirmCodeVerifyDialog();
                break;
            case SECONDARY:
                LogUtil.d(TAG, "TRY_SECONDARY Here!");
                // Dismissing first keeps one loading dialog on screen when the stage message
                // changes.
                dismissLoadingDialog();
                showLoadingDialog("Sending secondary.....");
                break;
            case PIN_MISMATCH:
                showDeclineDialog("PIN MISMATCH!");
                navigateToMain();
                break;
            case SUCCESS:
                navigateToProcessing();
                break;
            case SUCCESS_ONLINE:
            case FAIL_ONLINE:
                // Success and failure online both go to the result screen. updateData copies
                // payDetailResult into the shared payDetail for it.
                updateData();
                dismissLoadingDialog();
                navigateToNext();
                break;
            case REVERSAL_PROCESS:
                dismissLoadingDialog();
                showLoadingDialog("Sending reversal.....");
                break;
            case REVERSAL_SECONDARY:
                dismissLoadingDialog();
                showLoadingDialog("Sending reversal secondary...");
                break;
            case REVERSAL_FAIL:
                // The ECR reply is sent first, then the dialog shows and navigation returns to
                // main.
                ECRActionCancel("Reversal failed!");
                dismissLoadingDialog();
                showDeclineDialog("Reversal failed!");
                navigateToMain();
                break;
            case REVERSAL_SUCCESS:
                ECRActionCancel("Reversal success!");
                dismissLoadingDialog();
                showSuccessDialog("Reversal success!");
                navigateToMain();
                break;
            case FAIL:
                showDeclineDialog("");
                dismissLoadingDialog();
                navigateToMain();
                break;

            case NETWORK_ERROR:
                dismissLoadingDialog();
                showDeclineDialog("Com Error!");
                navigateToMain();
                break;
            case ERROR:
                // The message is taken from errorCodeMsg, not from the status.
                observeEmvErrorCode();
                break;
            default:
                LogUtil.d(TAG, "EmvResult Status : " + status);
        }
    }

    /**
     * Uses the base class's tap check with navigateToCheckCard as the follow-up, so a tapped card
     * returns to the card-waiting screen.
     */
    private void isCardTaped(String text) {
        isCardTaped(text, this::navigateToCheckCard);
    }

    private void observeEmvErrorCode() {
        dismissLoadingDialog();
        emvTransactionViewModel.errorCodeMsg.observe(getViewLifecycleOwner(), it -> {
            LogUtil.e(TAG, "ERROR CODE MSG :" + it);
            // An empty message is treated as a timeout, for both the error screen and the ECR
            // reply.
            if (!TextUtils.equals(it, "")) {
                if (it.contains(":")) {
                    // "code:msg" splits into code and text; codes -4100 and -4125 show a generic
                    // read failure. A message that only ends in a colon has an empty text part.
                    String code = it.split(":", -1)[0];
                    String msg = it.split(":", -1)[1];
                    if (TextUtils.equals(code, "-4100") || TextUtils.equals(code, "-4125"))
                        sharedViewModel.set_errorFragmentMsg("Card read failed!");
                    else
                        sharedViewModel.set_errorFragmentMsg(code + "\n" + msg);
                    // The ECR reply gets only the text part, while the error screen shows code and
                    // text. "E9:Blocked" becomes "E9\nBlocked" on screen and "Blocked" for ECR.
                    ecrErrorMsg = msg;
                } else {
                    ecrErrorMsg = it;
                    sharedViewModel.set_errorFragmentMsg(it);
                }
            } else {
                sharedViewModel.set_errorFragmentMsg("Emv process timeout!");
                ecrErrorMsg = "Emv process timeout!";
            }
            navigateToError();
        });
    }

    /**
     * Acts only in an ECR session. It marks the session finished and sends msg as the rejection;
     * the EMV transaction is cancelled only when isEmv is true.
     */
    private void ECRActionCancel(String msg) {
        if (sharedViewModel.isEcr.getValue() != null && sharedViewModel.isEcr.getValue()) {
            LogUtil.d(TAG, "isECR true");
            sharedViewModel.isEcrFinished.postValue(true);
            CoreUtils.getInstance(sharedViewModel).responseRejectMsg(msg);
            if (isEmvTrans())
                emvTransactionViewModel.onCancelEmvTransaction();
        }
    }

    private boolean isEmvTrans() {
        return sharedViewModel.isEmv.getValue() != null && sharedViewModel.isEmv.getValue();
    }

    /**
     * Registers an observer that copies each payDetailResult into the shared payDetail for the
     * next screen.
     */
    private void updateData() {
        emvTransactionViewModel.payDetailResult.observe(getViewLifecycleOwner(), it ->
                sharedViewModel.payDetail.setValue(it)
        );
    }


    @Override
    public void onResume() {
        super.onResume();
        // The listener is attached only while resumed and removed in onPause, so it reacts only to
        // navigation that happens while this screen is in front.
        emvTransactionViewModel.resetUI();
        getNavController(Constants.NAV_HOST_ID).addOnDestinationChangedListener(listener);

    }

    @Override
    public void onPause() {
        super.onPause();
        // The transaction status is reset through the view model before the listener is detached.
        resetEmvResult();
        getNavController(Constants.NAV_HOST_ID).removeOnDestinationChangedListener(listener);
    }

    private void resetEmvResult() {
        emvTransactionViewModel.resetTransactionStatus();
    }


    /**
     * Each helper stores its action in routeId first, because safeNavigateToRouteId takes no
     * argument.
     */
    private void navigateToNext() {
        routeId = R.id.action_emvTransactionFragment_to_transactionResultFragment;
        safeNavigateToRouteId();
    }

    private void navigateToProcessing() {
        routeId = R.id.action_emvTransactionFragment_to_processingFragment;
        safeNavigateToRouteId();
    }

    private void navigateToMain() {
        routeId = R.id.action_emvTransactionFragment_to_nav_main;
        safeNavigateToRouteId();
    }

    private void navigateToError() {
        routeId = R.id.action_emvTransactionFragment_to_errorFragment;
        safeNavigateToRouteId();
    }

    private void navigateToCheckCard() {
        routeId = R.id.action_emvTransactionFragment_to_cardWaitingFragment;
        safeNavigateToRouteId();
    }

    private void navigateToRRNScreen() {
        routeId = R.id.action_emvTransactionFragment_to_inputRRNFragment;
        safeNavigateToRouteId();
    }

    private void observeCandiList() {
        emvTransactionViewModel.candiList.observe(getViewLifecycleOwner(), this::showCandiListDialog);
    }

    /**
     * Candidate labels arrive as an array; the clicked position indexes that array and is passed
     * unchanged to setEmvAppSelect.
     */
    private void showCandiListDialog(String[] it) {
        // Created once and reused; data and click listener are replaced on each call.
        if (mListDialog == null) {
            mListDialog = new ListDialog(requireContext());
            mListDialog.setTitleText(R.string.index_select_app);
            mListDialog.setCancelable(true);
            mListDialog.setCanceledOnTouchOutside(true);
        }
        List<String> list = new ArrayList<>(Arrays.asList(it));
        mListDialog.setData(list);
        mListDialog.setOnItemClickListener(position -> {
            LogUtil.d(TAG, "SELECTED APP:" + it[position]);
            emvTransactionViewModel.setEmvAppSelect(position);
        });
        try {
            mListDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Returning to the main screen cancels the EMV transaction and rejects any pending ECR request
    private final NavController.OnDestinationChangedListener listener = (navController, navDestination, bundle) -> {
        if (navDestination.getId() == R.id.nav_main) {
            // ecrErrorMsg is empty here unless an error message was recorded earlier.
            ECRActionCancel(ecrErrorMsg);
            emvTransactionViewModel.onCancelEmvTransaction();
        }
    };


}
