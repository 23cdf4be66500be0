/*
 * Holds the state of one payment flow as observable LiveData fields that several screens share,
 * and drives receipt printing and e-receipt upload. Screens write card, amount, transaction and
 * ECR values through the setters or straight into the public fields, and observe them back.
 * Printing goes through PrintXReceipt: startPrintProcess picks the merchant or customer copy from
 * printStatus, and the print callbacks post the next status and the button visibility, so a
 * merchant print moves printStatus from FIRST_PRINT to FIRST_PRINT_DONE. Stored transactions and
 * parameters are read and written through the injected Repository, and pushReceipt sends a receipt
 * on an IO thread and only logs the outcome.
 */
package com.tallevo.kbz.ui.core_viewmodel;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.tallevo.kbz.util.enums.AccountType;
import com.tallevo.kbz.util.enums.SettlementType;
import com.evtevik.baselib.network.model.e_receipt.EReceiptResponse;
import com.evtevik.baselib.network.model.sirius.SiriusRequest;
import com.evtevik.baselib.network.model.sirius.SiriusResponse;
import com.evtevik.baselib.repo.Repository;
import com.evtevik.baselib.util.TerminalUtil;
import com.evtevik.ecr.data.TransType;
import com.evtevik.ecr.data.model.Transactions;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.print.printx.PrintXReceipt;
import com.evtevik.paylibs.print.printx.PrintXStatus;
import com.evtevik.paylibs.system.SingleLiveEvent;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.PrintStatus;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.enums.HostType;
import com.evtevik.paylibs.utils.enums.TransMenu;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

import retrofit2.HttpException;

@HiltViewModel
public class SharedViewModel extends ViewModel {

    /**
     * Log tag built from the class's simple name, used by the LogUtil calls in the print paths.
     */
    private static final String TAG = SharedViewModel.class.getSimpleName();
    /**
     * Set once by the constructor; every database and network call in this class goes through it.
     */
    private final Repository repository;
    /**
     * card No. of card swiped card
     */
    public SingleLiveEvent<String> cardNo = new SingleLiveEvent<>();
    /* Transaction type and its amount */
    public SingleLiveEvent<TransactionsType> transactionsType = new SingleLiveEvent<>();
    public SingleLiveEvent<SettlementType> settlementType = new SingleLiveEvent<>();
    public SingleLiveEvent<AccountType> accountType = new SingleLiveEvent<>();
    public SingleLiveEvent<String> amount = new SingleLiveEvent<>();

    /* Total amount */
    public SingleLiveEvent<Long> totalAmount = new SingleLiveEvent<>();

    public SingleLiveEvent<String> processCode = new SingleLiveEvent<>();
    /**
     * Payment details with transaction transfer to print receipt
     */
    public SingleLiveEvent<PayDetail> payDetail = new SingleLiveEvent<>();
    /**
     * Print status
     */
    public SingleLiveEvent<PrintStatus> printStatus = new SingleLiveEvent<>();
    /**
     * Merchant name to display
     */
    public SingleLiveEvent<String> merchantName = new SingleLiveEvent<>();
    /**
     * Display transaction name/description in main page like sale transaction, offline sale
     * transaction
     */
    public SingleLiveEvent<String> transactionName = new SingleLiveEvent<>();
    /**
     * Pay Detail List
     */
    public SingleLiveEvent<List<PayDetail>> payDetailList = new SingleLiveEvent<>();
    /**
     * Read by startPrintReceipt after a merchant copy; a null value is treated like false, which
     * leaves the print buttons visible.
     */
    public SingleLiveEvent<Boolean> isEcr = new SingleLiveEvent<>();
    public SingleLiveEvent<String> traceNo = new SingleLiveEvent<>();
    public SingleLiveEvent<String> rrNNo = new SingleLiveEvent<>();
    public SingleLiveEvent<String> approvalCode = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> isEcrFinished = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> isEmv = new SingleLiveEvent<>();
    public SingleLiveEvent<String> sendMsg = new SingleLiveEvent<>();
    public SingleLiveEvent<String> qrData = new SingleLiveEvent<>();
    public SingleLiveEvent<String> qrRefNum = new SingleLiveEvent<>();
    public SingleLiveEvent<TransType> ecrCMD = new SingleLiveEvent<>();
    /**
     * Plain field, not observable, so readers get whatever was last assigned and are not told of
     * changes.
     */
    public Bitmap signBitmap;
    public final SingleLiveEvent<TransMenu> _transMenu = new SingleLiveEvent<>();
    public MutableLiveData<Integer> twoBtnLayout = new MutableLiveData<>(0);
    public MutableLiveData<Integer> oneBtnLayout = new MutableLiveData<>(8);
    public MutableLiveData<Integer> reprintBtnLayout = new MutableLiveData<>(8);
    public SingleLiveEvent<Boolean> isReprint = new SingleLiveEvent<>();
    public SingleLiveEvent<HostType> hostType = new SingleLiveEvent<>();
    /**
     * Holds a View visibility constant, 0 (VISIBLE) or 8 (GONE), and starts visible; the print
     * callbacks post to it so it can change off the main thread.
     */
    public MutableLiveData<Integer> printReceiptButtons = new MutableLiveData<>(0);
    public SingleLiveEvent<String> printReceiptMsg = new SingleLiveEvent<>();
    public SingleLiveEvent<String> reprintTransTypeMsg = new SingleLiveEvent<>();
    public SingleLiveEvent<Transactions> ecrTrans = new SingleLiveEvent<>();
    public MutableLiveData<Boolean> _manualEntryStatus = new MutableLiveData<>();
    public MutableLiveData<Boolean> fullVoidPreauthStatus = new MutableLiveData<>();
    public MutableLiveData<Boolean> partialVoidPreauthStatus = new MutableLiveData<>();
    /**
     * Only the failure path of printReceipt writes here, with EMPTY_PAPER_ROLL; success on that
     * path goes to printStatus instead.
     */
    public SingleLiveEvent<PrintStatus> printXStatus = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> _errorFragmentMsg = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> _successFragmentMsg = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> _currencyText = new SingleLiveEvent<>();
    /**
     * The four entry-mode fields hold 1 or 0 as written by enableCardStatusIcon; swipe starts at 0
     * while tap card, tap device and insert card start at 1.
     */
    public MutableLiveData<Integer> tapCardStatus = new MutableLiveData<>(1);
    public MutableLiveData<Integer> tapDeviceStatus = new MutableLiveData<>(1);
    public MutableLiveData<Integer> insertCardStatus = new MutableLiveData<>(1);
    public MutableLiveData<Integer> swipeCardStatus = new MutableLiveData<>(0);
    public MutableLiveData<String> countDownTxt = new MutableLiveData<>();
    public MutableLiveData<Integer> mmqrLoading = new MutableLiveData<>();
    public MutableLiveData<Integer> isMMPay = new MutableLiveData<>();
    public MutableLiveData<Integer> isWavePay = new MutableLiveData<>();
    public SingleLiveEvent<String> mockData = new SingleLiveEvent<>();
    public MutableLiveData<Integer> qrPayVisibility = new MutableLiveData<>();
    /**
     * Visibility of the loading overlay, starting hidden at 8 (GONE); loadingMsg and
     * dismissLoadingMsg switch it between 0 and 8.
     */
    public MutableLiveData<Integer> loadingView = new MutableLiveData<>(8);
    public SingleLiveEvent<String> loadingMsg = new SingleLiveEvent<>();
    private SingleLiveEvent<Boolean> isFallback = new SingleLiveEvent<>();
    private SingleLiveEvent<Boolean> _isCardDataExist = new SingleLiveEvent<>();
    private SingleLiveEvent<Boolean> _isAmountExist = new SingleLiveEvent<>();
    /**
     * Last non-null payDetail seen by startPrintReceipt; it starts as an empty PayDetail, so
     * getPayDetail returns a PayDetail even before any print.
     */
    private PayDetail mPayDetail = new PayDetail();
    public MutableLiveData<String> serialNumber = new MutableLiveData<>();

    /**
     * Seeds printStatus with FIRST_PRINT so startPrintProcess has a value to switch on, clears the
     * reprint flag and the card number, and reads the terminal serial number once from
     * TerminalUtil.
     */
    @Inject
    public SharedViewModel(Repository repository) {
        this.repository = repository;
        setPrintStatus(PrintStatus.FIRST_PRINT);
        isReprint.setValue(false);
        cardNo.setValue("");
        String mSerialNo = TerminalUtil.getInstance().getSerialNo();
        serialNumber.setValue(mSerialNo);
    }

    public void setEmvTrans(boolean isEmv) {
        this.isEmv.setValue(isEmv);
    }

    public SingleLiveEvent<Boolean> isEmvTrans() {
        return isEmv;
    }

    private PayDetail getPayDetail() {
        return mPayDetail;
    }

    /**
     * Only startPrintReceipt calls this, and only with a non-null value, so mPayDetail is never
     * set to null here.
     */
    private void setPayDetail(PayDetail mPayDetail) {
        this.mPayDetail = mPayDetail;
    }

    /**
     * Uses postValue, so callers on any thread can change the buttons; the new value reaches
     * observers on a later main-thread pass.
     */
    public void setVisibilityPrintReceiptButtons(int visible) {
        printReceiptButtons.postValue(visible);
    }

    public void setTransactionsType(TransactionsType type) {
        transactionsType.setValue(type);
    }

    public SingleLiveEvent<TransactionsType> getTransactionsType() {
        return transactionsType;
    }

    public void setAmount(String mAmount) {
        amount.setValue(mAmount);
    }

    public SingleLiveEvent<String> getAmount() {
        return amount;
    }

    public void setPrintReceiptMsg(String mMsg) {
        printReceiptMsg.setValue(mMsg);
    }

    /**
     * Same as setPrintReceiptMsg but through postValue, so it works off the main thread; the value
     * lands later, so a pending post overwrites a set made after it.
     */
    public void postPrintReceiptMsg(String mMsg) {
        printReceiptMsg.postValue(mMsg);
    }

    public void setPrintStatus(PrintStatus status) {
        printStatus.setValue(status);
    }

    /**
     * Used by the printer callbacks, which may not run on the main thread.
     */
    public void postPrintStatus(PrintStatus status) {
        printStatus.postValue(status);
    }

    public SingleLiveEvent<PrintStatus> getPrintStatus() {
        return printStatus;
    }

    public void setIsFallback(boolean isFallback) {
        this.isFallback.setValue(isFallback);
    }

    public SingleLiveEvent<Boolean> getIsFallback() {
        return isFallback;
    }

    public void setCardDataExist(boolean isCardDataExist) {
        this._isCardDataExist.setValue(isCardDataExist);
    }

    public SingleLiveEvent<Boolean> getCardDataExist() {
        return _isCardDataExist;
    }

    public void setAmountExist(boolean isAmountExist) {
        this._isAmountExist.setValue(isAmountExist);
    }

    public SingleLiveEvent<Boolean> getAmountExist() {
        return _isAmountExist;
    }

    public MutableLiveData<Boolean> getManualEntryStatus() {
        return _manualEntryStatus;
    }

    public void setManualEntryStatus(boolean status) {
        _manualEntryStatus.setValue(status);
    }

    public SingleLiveEvent<String> getErrorFragmentMsg() {
        return _errorFragmentMsg;
    }

    public void set_errorFragmentMsg(String error) {
        _errorFragmentMsg.setValue(error);
    }

    public SingleLiveEvent<String> getSuccessFragmentMsg() {
        return _successFragmentMsg;
    }

    public void set_currencyText(String currencyText) {
        _currencyText.setValue(currencyText);
    }

    public SingleLiveEvent<String> get_currencyText() {
        return _currencyText;
    }

    public void set_successFragmentMsg(String success) {
        _successFragmentMsg.setValue(success);
    }

    public SingleLiveEvent<TransMenu> getTransMenu() {
        return _transMenu;
    }

    public void setTransMenu(TransMenu transMenu) {
        _transMenu.setValue(transMenu);
    }

    /**
     * Shows the overlay (0, VISIBLE) and then sets the text; both use setValue, so call this on
     * the main thread.
     */
    public void loadingMsg(String msg) {
        loadingView.setValue(0);
        loadingMsg.setValue(msg);
    }

    /**
     * Hides the overlay (8, GONE) and blanks the text, so a stale message does not show the next
     * time the overlay opens.
     */
    public void dismissLoadingMsg() {
        loadingView.setValue(8);
        loadingMsg.setValue("");
    }

    /**
     * Passes the request to the repository unchanged; the caller subscribes and chooses the
     * threads.
     */
    public Observable<SiriusResponse> getParams(SiriusRequest request) {
        return repository.getParams(request);
    }

    /**
     * Prints from the live payDetail value without caching it, unlike startPrintReceipt; only
     * startPrintProcess calls this. A merchant copy posts FIRST_PRINT_DONE on success and a
     * customer copy posts SECOND_PRINT_DONE.
     */
    private void printReceipt(final boolean isMerchantCopy) {
        PrintXReceipt.getInstance().printSmileReceipt(
                payDetail.getValue(),
                isMerchantCopy,
                new PrintXStatus() {
                    @Override
                    public void onSuccess() {
                        if (isMerchantCopy) {
                            // The ISO receipt prints only when demo mode is off and the ISO print
                            // setting is on; with demo mode on it is skipped whatever the ISO
                            // setting says.
                            if (!SystemParamsOperation.getInstance().getDemoStatus() &&
                                    SystemParamsOperation.getInstance().getPrintISOStatus()) {
                                PrintXReceipt.getInstance().printSmileISoReceipt(payDetail.getValue());
                            }
                            postPrintStatus(PrintStatus.FIRST_PRINT_DONE);
                        } else {
                            // Posts like the merchant branch, since the callback may run off the
                            // main thread.
                            postPrintStatus(PrintStatus.SECOND_PRINT_DONE);
                        }
                    }

                    @Override
                    public void onFailure() {
                        // Failure reports through printXStatus and shows the buttons again (0,
                        // VISIBLE), leaving printStatus as it was here, so the user can retry.
                        LogUtil.d(TAG, "Print Status Result Failure!");
                        printXStatus.postValue(PrintStatus.EMPTY_PAPER_ROLL);
                        printReceiptButtons.postValue(0);
                    }
                }
        );
    }

    /**
     * Copies payDetail into mPayDetail when it is non-null and then prints from that copy; with a
     * null live value it prints the last cached detail, or an empty one if nothing was cached.
     * Results go to printStatus and printReceiptButtons, and merchant and customer copies get
     * separate failure statuses.
     */
    public void startPrintReceipt(boolean isMerchantCopy) {
        if (payDetail.getValue() != null) {
            setPayDetail(payDetail.getValue());
        }

        LogUtil.d(TAG, "PayDetail trade Answer Code :" + getPayDetail().getTradeAnswerCode());
        // Reads the cached copy again, so a cleared payDetail does not stop the print.
        LogUtil.d(TAG, "PayDetail trade Answer Code :" + getPayDetail().getTradeAnswerCode());

        PrintXReceipt.getInstance().printSmileReceipt(
                getPayDetail(),
                isMerchantCopy,
                new PrintXStatus() {
                    @Override
                    public void onSuccess() {
                        if (isMerchantCopy) {
                            if (!SystemParamsOperation.getInstance().getDemoStatus() &&
                                    SystemParamsOperation.getInstance().getPrintISOStatus()) {
                                // Same gate as in printReceipt: the ISO receipt needs demo mode
                                // off and ISO printing on.
                                PrintXReceipt.getInstance().printSmileISoReceipt(getPayDetail());
                            }
                            postPrintStatus(PrintStatus.FIRST_PRINT_DONE);

                            // For example, isEcr true with auto-print of the customer copy on
                            // hides the buttons (GONE); isEcr false, isEcr true with auto-print
                            // off, or isEcr null all show them (VISIBLE) so the customer copy can
                            // be requested.
                            if (isEcr.getValue() != null) {
                                if (isEcr.getValue() && SystemParamsOperation.getInstance().isAutoPrintCustomerCopy()) {
                                    printReceiptButtons.postValue(View.GONE);
                                } else {
                                    printReceiptButtons.postValue(View.VISIBLE);
                                }
                            } else {
                                printReceiptButtons.postValue(View.VISIBLE);
                            }

                        } else {
                            postPrintStatus(PrintStatus.SECOND_PRINT_DONE);
                        }
                    }

                    @Override
                    public void onFailure() {
                        LogUtil.d(TAG, "Print Status Result Failure!");
                        // Separate statuses tell the observer which copy ran out of paper; the
                        // buttons are shown again in both cases.
                        if (isMerchantCopy)
                            postPrintStatus(PrintStatus.EMPTY_PAPER_ROLL_FIRST);
                        else
                            postPrintStatus(PrintStatus.EMPTY_PAPER_ROLL_SECOND);
                        printReceiptButtons.postValue(0);
                    }
                }
        );
    }

    /**
     * Dispatches on the current printStatus: FIRST_PRINT prints the merchant copy and hides the
     * buttons, SECOND_PRINT prints the customer copy, and any other status does nothing.
     * printStatus must hold a value, since a switch on a null enum throws NullPointerException;
     * the constructor seeds FIRST_PRINT.
     */
    public void startPrintProcess() {

        LogUtil.d(TAG, "Print status :" + getPrintStatus().getValue());

        switch (getPrintStatus().getValue()) {
            case FIRST_PRINT:
                printReceipt(true);
                printReceiptMsg.postValue("Printing Receipt for Merchant");
                printReceiptButtons.postValue(View.GONE);
                break;
            case SECOND_PRINT:
                printReceipt(false);
                printReceiptMsg.postValue("Printing Receipt for Customer");
                break;
        }
    }

    /**
     * Returns quietly when payDetail is empty; otherwise it prints the settlement report from it
     * with a callback that ignores both outcomes, so no status or button change is posted either
     * way.
     */
    public void startPrintProcessSettlement() {
        if (payDetail.getValue() == null) return;
        PayDetail summaryData = payDetail.getValue();

        PrintXReceipt.getInstance().printSmileSettlementReport(summaryData, new PrintXStatus() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure() {

            }
        });

    }

    /**
     * Returns the repository's LiveData directly; observers get updates from the repository, not
     * from this view model.
     */
    public LiveData<List<PayDetail>> getLastThreeTransactions() {
        return repository.getLastThreeTransactions();
    }

    /**
     * The transaction type string goes to the repository as given.
     */
    public LiveData<PayDetail> getReversalTransaction(String TransactionType) {
        return repository.getReversalTransaction(TransactionType);
    }

    public void updatePayDetail(PayDetail payDetail) {
        repository.updatePayDetail(payDetail);
    }

    public void insertPayDetail(PayDetail payDetail) {
        repository.insertPayDetail(payDetail);
    }

    /**
     * Maps each flag to 1 when true and 0 when false; for example (true, false, true, false) gives
     * 1, 0, 1, 0. Uses setValue, so call this on the main thread.
     */
    public void enableCardStatusIcon(boolean tapCard, boolean tapDevice, boolean insertCard, boolean swipe) {
        tapCardStatus.setValue(tapCard ? 1 : 0);
        tapDeviceStatus.setValue(tapDevice ? 1 : 0);
        insertCardStatus.setValue(insertCard ? 1 : 0);
        swipeCardStatus.setValue(swipe ? 1 : 0);
    }

    /**
     * Logs the request as JSON, sends it on the IO scheduler and handles the result on the main
     * thread. Success logs the server message, and failures are only logged, so observers see
     * nothing either way.
     */
    public void pushReceipt(Object request) {
        Log.d("push receipt", new Gson().toJson(request));
        repository.sendReceipt(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> Log.d("E-Receipt", "Success =>" + response.getMessage()),
                        error -> {
                            // For HTTP errors the error body is read as raw JSON and parsed into
                            // EReceiptResponse to log its message; any exception while reading or
                            // parsing, including one from a missing body, is caught and its stack
                            // trace printed.
                            if (error instanceof HttpException) {
                                HttpException httpError = (HttpException) error;
                                try {
                                    // Print raw error JSON for debugging
                                    String rawJson = httpError.response().errorBody().string();
                                    Log.e("E-Receipt", "Raw error JSON => " + rawJson);

                                    // Parse manually with Gson
                                    EReceiptResponse eReceiptResponse = new Gson()
                                            .fromJson(rawJson, EReceiptResponse.class);

                                    Log.e("E-Receipt", "Parsed Error => " + eReceiptResponse.getMessage());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Other errors, such as network failures, log only their message.
                                Log.e("E-Receipt", "Unexpected error => " + error.getMessage());
                            }
                        }
                );
    }
}
