/*
 * Shows the outcome of the payment held in the shared view model and then decides what happens
 * next. On resume it picks the toolbar title from the answer code or QR status, plays a thank-you
 * sound for approved trades other than settlement and, in ECR mode, sends a response message over
 * the ECR link. On view creation it resets the print state, observes print status and arms a
 * timeout. When the timeout fires, the transaction type and result choose between printing then
 * returning to the main screen, settlement printing with a parameter update, a QR failure dialog,
 * or a parameter check followed by the receipt screen. Navigation stores the target action in
 * routeId, which routeId() returns, before calling safeNavigateToRouteId.
 */
package com.tallevo.kbz.ui.core_ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;
import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.config.data.model.TMSUpdate;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.core_viewmodel.TransProcessViewModel;
import com.tallevo.kbz.util.ecr.CoreUtils;
import com.tallevo.kbz.util.tms.TMSUtil;
import com.evtevik.baselib.emv.EmvParamOperation;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.network.model.sirius.SiriusError;
import com.evtevik.baselib.network.model.sirius.SiriusRequest;
import com.evtevik.baselib.network.model.sirius.SiriusResponse;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.baselib.util.DialogCallback;
import com.evtevik.baselib.util.TimeoutCallback;
import com.evtevik.baselib.util.rx_helper.RxCallbackX;
import com.evtevik.baselib.util.rx_helper.RxUtil;
import com.evtevik.ecr.ECRHelper;
import com.evtevik.ecr.ECRProcess;
import com.evtevik.ecr.data.model.TransactionsResp;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.print.PaperRollStatusCallback;
import com.evtevik.paylibs.print.PrintHelper;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.PrintStatus;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;

import java.io.IOException;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import retrofit2.HttpException;

@AndroidEntryPoint
public class TransactionResultFragment extends Hilt_TransactionResultFragment implements DataBindingFragment.BackPressCallback {

    private static final String TAG = TransactionResultFragment.class.getSimpleName();

    /**
     * Must not be private, because the members injector in this package assigns it directly; it is
     * handed to TMSUtil.initParams when a parameter download succeeds.
     */
    @Inject
    EmvParamOperation emvParamOperation;

    private TransProcessViewModel transProcessViewModel;
    private SharedViewModel sharedViewModel;
    /**
     * Shared by every downloadParameters call, so settlement updates and post-payment checks go
     * through the same helper.
     */
    private final RxUtil<SiriusResponse> siriusRxUtil = new RxUtil<>();

    /**
     * Set just before each navigation call and returned by routeId(), so it always holds the last
     * chosen action.
     */
    private int routeId;

    /**
     * Passed unchanged to setupTimeout; the units are those that setupTimeout uses.
     */
    private static final int resultTimeOut = 1;

    @Override
    protected void initViewModel() {
        // Both view models must exist before getDataBindingConfig, which passes these same
        // instances to the layout binding.
        transProcessViewModel = getFragmentScopeViewModel(TransProcessViewModel.class);
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_trans_result_screen, BR.transViewModel, transProcessViewModel)
                .addBindingParam(BR.sharedViewModel, sharedViewModel);
    }

    @Override
    protected int currentId() {
        return R.id.transactionResultFragment;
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
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // With no payDetail the code is "" and the status is -100, which match none of the checks
        // below, so the error title is shown; because "" never equals "00" or "000", the unguarded
        // getValue() on the next branch is reached only when payDetail is set.
        String transResCode = sharedViewModel.payDetail.getValue() != null ?
                sharedViewModel.payDetail.getValue().getTradeAnswerCode() : "";

        int transResStatus = sharedViewModel.payDetail.getValue() != null ?
                sharedViewModel.payDetail.getValue().getQrTransStatus() : -100;

        // Either a two-digit or a three-digit approval code counts as success.
        if (transResCode.equals("00") || transResCode.equals("000")) {
            // Settlement still gets the result title but never the thank-you sound.
            if (sharedViewModel.payDetail.getValue().getTransactionType() != TransactionsType.SETTLEMENT.value) {
                if (SystemParamsOperation.getInstance().isAlertSound()) {
                    startSound(getResourceString(R.string.txt_audio_thank_you));
                }
            }
            setToolBarTitleWithoutBackIcon(getResourceString(R.string.txt_title_trans_result));
        } else if (transResStatus == 1 || transResStatus == -1 || transResStatus == 2 || transResStatus == 3) {
            setToolBarTitleWithoutBackIcon(getResourceString(R.string.txt_title_qr_pay));
        } else {
            setToolBarTitleWithoutBackIcon(getResourceString(R.string.txt_title_error));
        }
        // isEcr holds a Boolean, so a null value is treated as false.
        if (sharedViewModel.isEcr.getValue() != null && sharedViewModel.isEcr.getValue()) {
            ecrAction();
        }
    }

    /**
     * Runs once the timeout finishes; onTrick ignores the remaining time.
     */
    private void startResultTimeout() {
        setupTimeout(resultTimeOut, new TimeoutCallback() {
            @Override
            public void onTrick(long leftTime) {
            }

            @Override
            public void onFinish() {
                PayDetail payDetail = sharedViewModel.payDetail.getValue();
                // Without payment data there is nothing to print or report, so it goes straight to
                // the main screen.
                if(payDetail == null) {
                    navigateToMainScreen();
                    return;
                }
                // Built before branching, although only the settlement, QR success and default
                // branches use it.
                SiriusRequest siriusRequest = TMSUtil.getInstance().generateRequestParams(getContext(),
                        payDetail.getTransType(), String.valueOf(payDetail.getTransNum()));
                TransactionsType transactionsType = sharedViewModel.transactionsType.getValue();

                // Checked first, so a settlement with answer code "05" prints a normal receipt and
                // never reaches the settlement branch; QR types with a failed code skip this
                // branch and are judged by QR status below.
                if (isNonApprovedTrade(payDetail) && isNonWavepayTransaction(transactionsType)) {
                        startPrintProcess(false);
                        isCardInside();
                        return;
                } else if (transactionsType == TransactionsType.SETTLEMENT) {
                    handleSettlementTransaction(siriusRequest);
                } else if (isWavePayNonSuccessTransaction(transactionsType, payDetail)) {
                        showDeclineDialog("QR Payment Failed!");
                        navigateToMainScreen();
                } else if (isWavePaySuccessTransaction(transactionsType, payDetail)) {
                        handleWavePaySuccessTransaction(payDetail, siriusRequest);
                } else  {
                    handleDefaultTransaction(payDetail, siriusRequest);
                }
            }
        });
    }

    private boolean isNonApprovedTrade(PayDetail pd) {
        // False only for "000" or "00"; every other code counts as not approved.
        return !pd.getTradeAnswerCode().equals("000") && !pd.getTradeAnswerCode().equals("00");
    }

    private boolean isNonWavepayTransaction(TransactionsType transactionsType) {
        // True for every type except the three MMQR types.
        return transactionsType != TransactionsType.MMQR && transactionsType != TransactionsType.MMQR_INQUIRY_STATUS
                && transactionsType != TransactionsType.MMQR_REFUND;
    }

    private boolean isWavePayNonSuccessTransaction(TransactionsType transactionsType, PayDetail pd) {
        return ((transactionsType == TransactionsType.MMQR || transactionsType == TransactionsType.MMQR_INQUIRY_STATUS
                || transactionsType == TransactionsType.MMQR_REFUND)
                && pd.getQrTransStatus() != 1);
    }

    private boolean isWavePaySuccessTransaction(TransactionsType transactionsType, PayDetail pd) {
        return (transactionsType == TransactionsType.MMQR || transactionsType == TransactionsType.MMQR_REFUND)
                && pd.getQrTransStatus() == 1;
    }

    /**
     * Prints the settlement report, requests a full UPDATE of terminal parameters, confirms with a
     * dialog and returns to the main screen.
     */
    private void handleSettlementTransaction(SiriusRequest siriusRequest) {
        startPrintProcess(true);
        downloadParameters(siriusRequest, TMSUpdate.UPDATE);
        showSuccessDialog(getResourceString(R.string.txt_configs_are_updated));
        navigateToMainScreen();
    }

    private void handleWavePaySuccessTransaction(PayDetail payDetail, SiriusRequest siriusRequest) {
        // Records the voucher number as the last successful transaction before the CHECK download
        // and the move to the receipt screen.
        SystemParamsOperation.getInstance().setLastSuccessTrnx(payDetail.getVoucherNo());
        downloadParameters(siriusRequest, TMSUpdate.CHECK);
        navigateToPrintScreen();
    }

    private void handleDefaultTransaction(PayDetail payDetail, SiriusRequest siriusRequest) {
        // Does the same as the QR success handler: stores the voucher, requests a CHECK download
        // and opens the receipt screen.
        SystemParamsOperation.getInstance().setLastSuccessTrnx(payDetail.getVoucherNo());
        downloadParameters(siriusRequest, TMSUpdate.CHECK);
        navigateToPrintScreen();
    }

    /**
     * Subscribes to the view model's parameter request. Success applies the response through
     * TMSUtil in the given update mode, while every error is only logged, and navigation has
     * already been chosen by the caller either way.
     */
    private void downloadParameters(SiriusRequest sirius, TMSUpdate tmsUpdate) {
        siriusRxUtil.observableData(sharedViewModel.getParams(sirius),
                new RxCallbackX<SiriusResponse>() {
            @Override
            public void onComplete() {
                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                // Compares the exact class, so subclasses of MalformedJsonException fall through
                // to the generic branch.
                if(e.getClass() == MalformedJsonException.class) {
                    LogUtil.d(TAG, getResourceString(R.string.txt_terminal_is_not_configure));
                } else if(e instanceof HttpException) {
                    HttpException exception = (HttpException) e;
                    try {
                        // Reads the HTTP error body as a SiriusError so its message can be logged;
                        // read or parse failures are printed and then ignored.
                        SiriusError siriusError = new Gson().fromJson(
                                exception.response().errorBody().string(), SiriusError.class);
                        if (siriusError != null)
                            LogUtil.d(TAG, siriusError.getMessage());
                    } catch (IOException | JsonSyntaxException ex) {
                        ex.printStackTrace();
                    }
                } else {
                    LogUtil.d(TAG, getResourceString(R.string.txt_failure) + e.getMessage());
                }
                e.printStackTrace();
            }

            @Override
            public void onSuccess(SiriusResponse siriusResponse) {
                TMSUtil.getInstance().initParams(siriusResponse, tmsUpdate, emvParamOperation);
            }
                });
    }

    private void isCardInside() {
        // Hands isCardInserted a callback that navigates to the main screen through
        // delayFunctionCall.
        isCardInserted(() -> delayFunctionCall(this::navigateToMainScreen));
    }

    private void navigateToMainScreen() {
        routeId = R.id.action_transactionResultFragment_to_nav_main;
        safeNavigateToRouteId();
    }

    private void navigateToPrintScreen() {
        routeId = R.id.action_transactionResultFragment_to_printReceiptFragment;
        safeNavigateToRouteId();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clearing printXStatus before observing stops a value left over from an earlier
        // transaction from firing the new observer at once, since LiveData passes its current
        // value to a new observer.
        sharedViewModel.setPrintStatus(PrintStatus.FIRST_PRINT);
        sharedViewModel.printXStatus.setValue(null);

        ActionBar actionBar = null;

        if (getActivity() instanceof AppCompatActivity) {
            actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            // The up arrow is hidden only when the host is an AppCompatActivity.
            actionBar.setDisplayHomeAsUpEnabled(false);
        }

        setupBackButtonPressDetection(this);
        observePrintStatus();

        // Started after the print observer is registered, so print results raised by the timeout's
        // branches are seen.
        startResultTimeout();

        if(sharedViewModel.payDetail.getValue() != null)
            LogUtil.d(TAG, "Result Code: " + sharedViewModel.payDetail.getValue().getTradeAnswerCode());
    }

    private void observePrintStatus() {
        // Tied to the view lifecycle. An empty paper roll cancels the timeout and retries a normal
        // receipt print, and a finished print leads to the card check and the main screen.
        sharedViewModel.printXStatus.observe(getViewLifecycleOwner(), printStatus -> {

            if(printStatus == PrintStatus.EMPTY_PAPER_ROLL) {
                cancelTimeout();
                this.startPrintProcess(false);
            }
            else if (printStatus == PrintStatus.DONE_PRINT) {
                isCardInside();
            }
        });
    }

    /**
     * Checks the paper roll first. When the printer is ready, the view model starts a settlement
     * or normal print; an empty roll cancels the timeout and shows a dialog whose cancel goes to
     * the card check and whose retry repeats this check with the same flag. The other printer
     * states do nothing here.
     */
    private void startPrintProcess(boolean isSettlement) {
        PrintHelper.getInstance().checkPaperRollStatus(new PaperRollStatusCallback() {
            @Override
            public void printerReady() {
                if(isSettlement)
                    sharedViewModel.startPrintProcessSettlement();
                else
                    sharedViewModel.startPrintProcess();
            }

            @Override
            public void paperRollIsEmpty() {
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
                        // Qualified with the outer class because this code runs inside the
                        // anonymous dialog callback.
                        TransactionResultFragment.this.startPrintProcess(isSettlement);
                    }
                });
                // The printer alert sound follows the same system alert setting as the thank-you
                // sound.
                if(SystemParamsOperation.getInstance().isAlertSound())
                    startSound(getResourceString(R.string.txt_audio_printer_alert));

            }

            @Override
            public void printerFailed() { }

            @Override
            public void printNotComplete() { }

            @Override
            public void printerTooHot() {}

            @Override
            public void unknownStatusOccur(int status) { }
        });
    }

    private void alertPaperRoll(String title, String msg) {
        // The dialog cannot be cancelled from outside. "Print later" only closes it, while "retry
        // now" restarts a normal, non-settlement print.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.requireContext());
        builder.setTitle(title)
                .setMessage(msg)
                .setNegativeButton(getResourceString(R.string.txt_print_later), (dialog, i) -> dialog.dismiss())
                .setPositiveButton(getResourceString(R.string.txt_retry_now), (dialogInterface, i) ->
                        sharedViewModel.startPrintProcess())
                .setCancelable(false)
                .create();
        builder.show();
    }

    private String getECRResponseMsg() {
        // CoreUtils builds the ECR response from the shared view model's state, and ECRProcess
        // turns it into the string sent over ECR.
        CoreUtils coreUtils = CoreUtils.getInstance(sharedViewModel);
        TransactionsResp resp = coreUtils.generateResponseMsg();
        return ECRProcess.INSTANCE.generateECRResponse(resp);
    }

    private void ecrAction() {
        LogUtil.d(TAG, "ECR Response :" + getECRResponseMsg());
        // The response string is rebuilt here rather than reusing the logged value, then sent as
        // bytes in the platform default charset.
        ECRHelper.INSTANCE.send(getECRResponseMsg().getBytes());
        ECRHelper.INSTANCE.setOnBindSuccess(() -> {
            LogUtil.d(TAG, "Send Success!");
            // Returning null satisfies the return type the listener requires; the callback only
            // logs.
            return null;
        });
    }

    @Override
    public void onBackPress() {
        // Back press takes the same card check path as cancelling the paper dialog instead of
        // going back in the stack.
        isCardInside();
    }
}
