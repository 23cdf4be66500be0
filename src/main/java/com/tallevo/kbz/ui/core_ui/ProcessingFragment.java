/*
 * Drives the transaction-processing screen: it starts either the EMV or the non-EMV transaction
 * process, watches that process's status, and moves on to the signature, result, success, error or
 * main screen. The sharedViewModel.isEmv flag decides which view model's status is observed, which
 * process is started and which payDetailResult is read. Navigation goes through the routeId field,
 * which each helper sets just before calling safeNavigateToRouteId. An open ECR session, flagged
 * by sharedViewModel.isEcr, is answered with a reject message when the flow fails or the main
 * screen is reached. On pause the result is copied into sharedViewModel and pushed as an MPU
 * e-receipt.
 */
package com.tallevo.kbz.ui.core_ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.ui.core_viewmodel.EmvTransactionProcessViewModel;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.core_viewmodel.TransProcessViewModel;
import com.tallevo.kbz.ui.core_viewmodel.transactions.ProcessingTransaction;
import com.tallevo.kbz.util.EReceiptUtil;
import com.tallevo.kbz.util.ecr.CoreUtils;
import com.tallevo.kbz.util.enums.TransResultStatus;
import com.tallevo.kbz.util.tms.TMSUtil;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.network.model.e_receipt.EReceiptCardRequest;
import com.evtevik.baselib.network.model.e_receipt.EReceiptRequest;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.baselib.util.TimeoutCallback;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ProcessingFragment extends DataBindingFragment {

    private static final String TAG = ProcessingFragment.class.getSimpleName();
    private SharedViewModel sharedViewModel;
    private TransProcessViewModel transProcessViewModel;
    private EmvTransactionProcessViewModel emvTransactionProcessViewModel;
    /**
     * Action id returned by routeId(); it stays 0 until one of the navigation helpers below sets
     * it.
     */
    private int routeId;
    /**
     * Reason sent to the ECR host when the main screen is reached; only observeEmvErrorCode fills
     * it, so otherwise it stays empty.
     */
    private String ecrErrorMsg = "";
    /**
     * Armed in onViewCreated and consumed by the first onResume after it.
     */
    private boolean startPending = false;

    /**
     * Registered in onResume and removed in onPause, so it only reacts while this screen is
     * resumed. Reaching nav_main cancels any EMV transaction and answers an open ECR session with
     * ecrErrorMsg. A repeat of ecrActionCancel does nothing because the first call clears isEcr.
     */
    private final NavController.OnDestinationChangedListener listener = (controller, destination, bundle) -> {
        if (destination.getId() == R.id.nav_main) {
            emvTransactionProcessViewModel.onCancelEmvTransaction();
            ecrActionCancel(ecrErrorMsg);
        }
    };

    @Override
    protected void initViewModel() {
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
        transProcessViewModel = getFragmentScopeViewModel(TransProcessViewModel.class);
        emvTransactionProcessViewModel = getFragmentScopeViewModel(EmvTransactionProcessViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_processing_screen, BR.sharedViewModel, sharedViewModel)
                .addBindingParam(BR.emvTransViewModel, emvTransactionProcessViewModel)
                .addBindingParam(BR.transViewModel, transProcessViewModel);
    }

    @Override
    protected int currentId() {
        return R.id.processingFragment;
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
        // When the timeout finishes, callMainScreen sends the user to the main menu.
        setUpTimer();
        startPending = true;
        // The EMV flag is read here to pick which status is observed, and a null flag counts as
        // non-EMV.
        if (sharedViewModel.isEmv.getValue() != null && sharedViewModel.isEmv.getValue()){
            observeData(emvTransactionProcessViewModel);
        }else{
            observeData(transProcessViewModel);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolBarTitleWithoutBackIcon(getResourceString(R.string.title_processing));
        // The chosen process starts once per created view, so coming back to this fragment
        // without navigating away does not start it again.
        if (startPending) {
            startPending = false;
            // isEmvTrans reads the flag again, so the started process matches the observed one as
            // long as isEmv has not changed since onViewCreated.
            if (isEmvTrans()) {
                startTransactionProcess(emvTransactionProcessViewModel);
            } else {
                startTransactionProcess(transProcessViewModel);
            }
        }
        // The sending message is shown on every resume, including after the process has already
        // started.
        sharedViewModel.loadingMsg(getResourceString(R.string.txt_sending));
        getNavController(Constants.NAV_HOST_ID).addOnDestinationChangedListener(listener);
    }

    private boolean isEmvTrans() {
        return sharedViewModel.isEmv.getValue() != null && sharedViewModel.isEmv.getValue();
    }

    /**
     * The demo flag from SystemParamsOperation selects the demo process instead of the online one;
     * both view models are handled through the ProcessingTransaction type.
     */
    private void startTransactionProcess(ProcessingTransaction transaction) {
        if (SystemParamsOperation.getInstance().getDemoStatus()) {
            transaction.startDemoProcess();
        } else {
            transaction.startOnlineProcess();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The order matters: updateData copies payDetailResult into sharedViewModel before
        // clearPayDetail sets it to null. Swapped, later screens and the MPU receipt would get no
        // result.
        updateData();
        resetEmvResult();
        clearPayDetail();
        getNavController(Constants.NAV_HOST_ID).removeOnDestinationChangedListener(listener);
    }

    private void resetEmvResult() {
        emvTransactionProcessViewModel.resetTransactionStatus();
    }

    private void clearPayDetail() {
        emvTransactionProcessViewModel.payDetailResult.setValue(null);
        transProcessViewModel.payDetailResult.setValue(null);
    }

    private void setUpTimer() {
        // The value 180 goes to setupTimeout unchanged, and onTrick is left empty, so no progress
        // is shown per tick.
        setupTimeout(180, new TimeoutCallback() {
            @Override
            public void onTrick(long progressValue) {
            }

            @Override
            public void onFinish() {
                callMainScreen();
            }
        });
    }

    /**
     * Copies the result of whichever process ran into sharedViewModel.payDetail, where later
     * screens read it, then builds an MPU e-receipt from it and pushes it.
     */
    private void updateData() {
        // For MPU E-Receipt
        if (isEmvTrans()) {
            LogUtil.d(TAG, "Updated sharedViewmodel payDetail for emv");
            sharedViewModel.payDetail.setValue(emvTransactionProcessViewModel.payDetailResult.getValue());
        } else {
            LogUtil.d(TAG, "Updated sharedViewmodel payDetail for non emv");
            sharedViewModel.payDetail.setValue(transProcessViewModel.payDetailResult.getValue());
        }
        // Paused before any result (the screen went off while the host is asked): no receipt yet.
        if (sharedViewModel.payDetail.getValue() == null) {
            return;
        }
        EReceiptRequest eReceiptRequest = EReceiptUtil.getInstance().generateMPUReceipt(sharedViewModel.payDetail.getValue());
        sharedViewModel.pushReceipt(eReceiptRequest);
    }

    private void callNextScreen() {
        // Goes to the signature screen when requiresSignature holds; otherwise it goes straight to
        // the transaction result screen.
        boolean isSignatureRequired = requiresSignature();
        if (isSignatureRequired) {
            routeId = R.id.action_processingFragment_to_signatureFragment;
        } else {
            routeId = R.id.action_processingFragment_to_transactionResultFragment;
        }
        safeNavigateToRouteId();
    }

    /**
     * True only for a non-EMV transaction whose answer code is "00" or "000". For example, a
     * non-EMV result with "00" leads to signature, while an EMV result with "00", or any result
     * with "05", does not. A null pay detail gives false.
     */
    private boolean requiresSignature() {

        PayDetail payDetail = sharedViewModel.payDetail.getValue();

        if (isEmvTrans()) {
            LogUtil.d(TAG, "Updated sharedViewmodel payDetail for emv");
            payDetail = emvTransactionProcessViewModel.payDetailResult.getValue();
        } else {
            LogUtil.d(TAG, "Updated sharedViewmodel payDetail for non emv");
            payDetail = transProcessViewModel.payDetailResult.getValue();
        }

        if (payDetail == null) {
            LogUtil.d(TAG, "Paydetail is null");
            return false;
        }
        LogUtil.d(TAG, "tradeAnswerCode: " + payDetail.getTradeAnswerCode());

        return ("00".equals(payDetail.getTradeAnswerCode()) ||
                "000".equals(payDetail.getTradeAnswerCode()))
                && !isEmvTrans();
    }

    private void callMainScreen() {
        routeId = R.id.action_processingFragment_to_nav_main;
        safeNavigateToRouteId();
    }

    /**
     * Observes errorMessage for the view's lifetime; every message shows a decline dialog and
     * sends it to an open ECR session as the reject reason.
     */
    private void observeErrorMsg() {
        transProcessViewModel.errorMessage.observe(getViewLifecycleOwner(), errMsg -> {
            showDeclineDialog(errMsg);
            ecrActionCancel(errMsg);
        });
    }

    /**
     * Acts only while isEcr is true. It rejects the ECR request with errMsg through CoreUtils,
     * marks the ECR exchange as finished and, for EMV, cancels the card transaction.
     */
    private void ecrActionCancel(String errMsg) {
        if (sharedViewModel.isEcr.getValue() != null && sharedViewModel.isEcr.getValue()) {
            // setValue is used, so the change is visible before the next lines run.
            sharedViewModel.isEcr.setValue(false);
            CoreUtils.getInstance(sharedViewModel).responseRejectMsg(errMsg);
            // postValue delivers isEcrFinished later on the main thread, unlike the synchronous
            // isEcr change above.
            sharedViewModel.isEcrFinished.postValue(true);
            if (isEmvTrans()) {
                emvTransactionProcessViewModel.onCancelEmvTransaction();
            }
        }
    }

    private void navigateToError() {
        routeId = R.id.action_processingFragment_to_errorFragment;
        safeNavigateToRouteId();
    }

    private void navigateToSuccess() {
        routeId = R.id.action_processingFragment_to_successFragment;
        safeNavigateToRouteId();
    }

    private void observeData(ProcessingTransaction transaction) {
        // On each status change, the pay detail is taken from the view model that matches
        // isEmvTrans at that moment. Only final states navigate; progress states just change the
        // loading message.
        transaction.getTransStatus().observe(getViewLifecycleOwner(), result -> {
            LogUtil.d(TAG, "Transaction RESULT :" + result);
            PayDetail receipt;
            if (isEmvTrans()) {
                receipt = emvTransactionProcessViewModel.payDetailResult.getValue();
            } else {
                receipt = transProcessViewModel.payDetailResult.getValue();
            }
            LogUtil.d(TAG, "PayDetail from VM: " + receipt);
            switch (result) {
                // FAIL and SUCCESS push a card e-receipt whose DE39 is "A" for success and "E"
                // otherwise. With no break, both then run the OFFLINE_SUCCESS steps, so they also
                // dismiss the loading message and go to signature or result.
                case FAIL:
                case SUCCESS:
                    boolean isSuccess = result == TransResultStatus.SUCCESS;
                    sharedViewModel.pushReceipt(buildEReceiptCardReceipt(receipt, isSuccess, isSuccess ? "SUCCESS" : "FAILED"));

                case OFFLINE_SUCCESS:
                    // In demo mode, dismissing the message and moving on wait 1500 through
                    // delayFunctionCall; otherwise both happen at once.
                    if (SystemParamsOperation.getInstance().getDemoStatus()) {
                        delayFunctionCall(() -> {
                            sharedViewModel.dismissLoadingMsg();
                            callNextScreen();
                        }, 1500);
                    } else {
                        sharedViewModel.dismissLoadingMsg();
                        callNextScreen();
                    }
                    break;
                case OFFLINE_FAILURE:
                    sharedViewModel.dismissLoadingMsg();
                    sharedViewModel.set_errorFragmentMsg(getResourceString(R.string.txt_offline_failure));
                    navigateToError();
                    break;
                // A failed reversal shows the error screen with the reversal-failed text.
                case REVERSAL_FAIL:
                    sharedViewModel.dismissLoadingMsg();
                    sharedViewModel.set_errorFragmentMsg(getResourceString(R.string.txt_reversal_failed));
                    navigateToError();
                    break;
                // SECONDARY replaces the loading text without dismissing it first; each reversal
                // step below dismisses and then shows its own text.
                case SECONDARY:
                    sharedViewModel.loadingMsg(getResourceString(R.string.txt_sending_secondary));
                    break;
                case REVERSAL_PREPARE:
                    sharedViewModel.dismissLoadingMsg();
                    sharedViewModel.loadingMsg(getResourceString(R.string.txt_prepare_reversal));
                    break;
                case REVERSAL_PROCESS:
                    sharedViewModel.dismissLoadingMsg();
                    sharedViewModel.loadingMsg(getResourceString(R.string.txt_sending_reversal));
                    break;
                case REVERSAL_SECONDARY:
                    sharedViewModel.dismissLoadingMsg();
                    sharedViewModel.loadingMsg(getResourceString(R.string.txt_sending_secondary_reversal));
                    break;
                case REVERSAL_THIRD:
                    sharedViewModel.dismissLoadingMsg();
                    sharedViewModel.loadingMsg(getResourceString(R.string.txt_sending_third_reversal));
                    break;
                // The ECR session, if open, is answered with the reversal success text before the
                // success screen opens.
                case REVERSAL_SUCCESS:
                    sharedViewModel.dismissLoadingMsg();
                    ecrActionCancel(getResourceString(R.string.txt_reversal_success));
                    sharedViewModel.set_successFragmentMsg(getResourceString(R.string.txt_reversal_success));
                    navigateToSuccess();
                    break;
                // The main screen is requested at once; the decline dialog and ECR reject come
                // afterwards, from errorMessage through observeErrorMsg.
                case ERROR:
                    sharedViewModel.dismissLoadingMsg();
                    observeErrorMsg();
                    callMainScreen();
                    break;
                // Any other status rejects an open ECR session with "Reason - " plus the status
                // name. EMV then waits for errorCodeMsg to pick the error text and navigate, while
                // non-EMV shows a decline dialog and goes to the main screen.
                default:
                    sharedViewModel.dismissLoadingMsg();
                    ecrActionCancel("Reason - " + result);
                    if (isEmvTrans()) {
                        observeEmvErrorCode();
                    } else {
                        showDeclineDialog("Reason - " + result);
                        callMainScreen();
                    }
                    break;
            }
        });
    }

    /**
     * Turns the EMV "code:message" string into the error screen text and ecrErrorMsg, then always
     * opens the error screen. The split uses limit -1, so "X:" keeps an empty message, and only
     * the first two pieces are used: "-1:a:b" gives code "-1" and message "a". Codes "-4100" and
     * "-4125" show a fixed card-read message, other codes show the code and message on two lines,
     * and an empty string is treated as a timeout.
     */
    private void observeEmvErrorCode() {
        emvTransactionProcessViewModel.errorCodeMsg.observe(getViewLifecycleOwner(), errCodeMsg -> {
            LogUtil.e(TAG, "ERROR CODE MSG :" + errCodeMsg);
            if (!TextUtils.equals(errCodeMsg, "")) {
                if (errCodeMsg.contains(":")) {
                    String errCode = errCodeMsg.split(":", -1)[0];
                    String msg = errCodeMsg.split(":", -1)[1];
                    if (TextUtils.equals(errCode, "-4100") || TextUtils.equals(errCode, "-4125")) {
                        sharedViewModel.set_errorFragmentMsg("Card read failed!");
                    } else {
                        sharedViewModel.set_errorFragmentMsg(errCode + "\n" + msg);
                    }
                    ecrErrorMsg = msg;
                } else {
                    ecrErrorMsg = errCodeMsg;
                    sharedViewModel.set_errorFragmentMsg(errCodeMsg);
                }
            } else {
                sharedViewModel.set_errorFragmentMsg("Emv process timeout!");
                ecrErrorMsg = "Emv process timeout!";
            }
            navigateToError();
        });
    }

    /**
     * Maps a six-digit processing code to the short type code placed in DE3; null and unlisted
     * codes give "UNK".
     */
    private String mapDE3ToShortCode(String de3) {
        if (de3 == null) return "UNK";

        switch (de3) {
            case "000000": // Purchase
                return "S";
            case "200000": // Refund
                return "R";
            case "020000": // Void/Reversal
                return "V";
            case "310000": // Pre-authorization
                return "PC";
            case "030000": // Pre-authorized Completion
                return "P";
            default:
                return "UNK"; // Unknown
        }
    }

    /**
     * Public and static; its result goes into DE22 of the card e-receipt. Unlisted numbers, such
     * as 3, give "UNK".
     */
    public static String mapTransactionType(int transType) {
        switch (transType) {
            case 1: return "S";           // Purchase
            case 2: return "V";           // Void
            case 4: return "R";           // Refund
            case 5: return "P";           // Pre-Auth Complete
            case 6: return "PV";          // Pre-Auth Void
            case 7: return "PC";          // Pre-Authorization
            case 8: return "PCV";         // Pre-Auth Complete Void
            case 9: return "CAV";
            case 18: return "TA";         // Transaction Advice
            case 20: return "QR";         // QR Purchase
            case 34: return "QRV";        // QR Void

            default: return "UNK";         // Unknown
        }
    }

    /**
     * A null code falls back to "MMK", and an unlisted code such as "356" is returned unchanged.
     */
    private String mapCurrency(String currencyCode) {
        if (currencyCode == null) return "MMK";

        switch (currencyCode) {
            case "104":
                return "MMK";// Myanmar Kyat
            case "702":
                return "SGD"; // Singapore Dollar
            case "764":
                return "THB"; // Thai Baht
            case "840":
                return "USD"; // US Dollar
            case "978":
                return "EUR"; // Euro
            default:
                return currencyCode;
        }
    }

    /**
     * Fills the card e-receipt from the pay detail. The amount is divided by 100 and printed with
     * two decimals, so 12345 becomes "123.45" and 5 becomes "0.05". DE7 is the device's current
     * time as MMddHHmmss, not a time from the pay detail. Terminal and merchant ids come from
     * system parameters, and the serial comes from TMSUtil.
     */
    private EReceiptCardRequest buildEReceiptCardReceipt(PayDetail receipt, boolean isSuccess, String description) {

        String dateTime = new SimpleDateFormat("MMddHHmmss", Locale.getDefault()).format(new Date());
        String serial = TMSUtil.getInstance().getSerialNumber();
        String appId = requireActivity().getPackageName();
        String terminalId = SystemParamsOperation.getInstance().getTerminalId();
        String merchantId = SystemParamsOperation.getInstance().getMerchantId();
        double formattedAmount = receipt.getAmount() / 100.0;
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String formattedAmountStr = decimalFormat.format(formattedAmount);

        EReceiptCardRequest request = new EReceiptCardRequest();
        request.setDE2(receipt.getCardNo());
        request.setDE3(mapDE3ToShortCode(receipt.getProcessCode()));
        request.setDE4(formattedAmountStr);
        request.setDE7(dateTime);
        request.setDE11(receipt.getVoucherNo());
        request.setDE22(mapTransactionType(receipt.getTransactionType()));
        request.setDE37(receipt.getReferNo());
        request.setDE38(receipt.getApprovalCode());
        request.setDE39(isSuccess ? "A" : "E");
        request.setDE41(terminalId);
        request.setDE42(merchantId);
        request.setDE49(mapCurrency(receipt.getCurrencyCode()));
        request.setSerial(serial);
        request.setInvoiceNumber(receipt.getInvoiceNo());
        request.setAppId(appId);
        request.setDescription(description);
        return request;
    }
}
