/*
 * Lists recent transactions, lets the user narrow them by trace or RRN, and on a tap either
 * reprints the transaction or, in QR inquiry mode, checks its payment status first. The history
 * observer is registered in onViewCreated. On each emission it filters by date, transaction type
 * and the SharedViewModel host, rebuilds the adapter, and fills lists only while lists is still
 * empty. Searches read txtRRNTrace and push a subset into the adapter. Taps store a routeId, which
 * routeId() returns, and then call safeNavigateToRouteId.
 */
package com.tallevo.kbz.ui.management;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.databinding.FragmentTransactionReprintAnyScreenBinding;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.kpay.KPayViewModel;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.network.model.KPayQRQueryRequest;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.POSUtil;
import com.evtevik.paylibs.utils.enums.HostType;
import com.evtevik.paylibs.utils.enums.TransMenu;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ReprintAnyTransactionFragment extends DataBindingFragment {

    private static final String TAG = ReprintAnyTransactionFragment.class.getSimpleName();
    /**
     * Cleared in onDestroyView so callbacks do not reach a view that is gone.
     */
    private final CompositeDisposable authDisposable = new CompositeDisposable();
    /**
     * Holds the QR status-check subscription, so clearing it in onDestroyView drops a response
     * that arrives after the view is gone.
     */
    private final CompositeDisposable statusDisposable = new CompositeDisposable();
    private final CompositeDisposable retrieveUpdateDisposable = new CompositeDisposable();
    private ManagementViewModel managementViewModel;
    private SharedViewModel sharedViewModel;
    /**
     * Set just before each navigation, and it stays 0 until the first tap.
     */
    private int routeId;
    private CardViewAdapter cardViewAdapter;
    /**
     * Holds the first non-empty filtered result and serves as the base for every search. It is not
     * refreshed by later history emissions.
     */
    private final ArrayList<PayDetail> lists = new ArrayList<>();
    /**
     * A single buffer that is cleared at the start of each search, and the adapter is handed this
     * same instance.
     */
    private final ArrayList<PayDetail> searchedLists = new ArrayList<>();
    private KPayViewModel KPayViewModel;
    /**
     * Looked up in onViewCreated, and closeKeyboard needs it to get a window token.
     */
    private EditText etRRNTrace;

    @Override
    protected void initViewModel() {
        // All three are fragment-scoped. managementViewModel must already be set when
        // getDataBindingConfig runs, because that method binds it to the layout.
        managementViewModel = getFragmentScopeViewModel(ManagementViewModel.class);
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
        KPayViewModel = getFragmentScopeViewModel(com.tallevo.kbz.ui.kpay.KPayViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Exposes the view model as manageViewModel and the click handler as click to the layout.
        return new DataBindingConfig(R.layout.fragment_transaction_reprint_any_screen, BR.manageViewModel, managementViewModel)
                .addBindingParam(BR.click, new ClickEvent());
    }

    @Override
    protected int currentId() {
        return R.id.reprintAnyTransactionFragment;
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
        // The lookup runs after super.onViewCreated so that mBinding is already in place.
        etRRNTrace = mBinding.getRoot().findViewById(R.id.et_rrn_trace);
        // The observer is tied to the view lifecycle, so it stops delivering once the view is
        // destroyed.
        observeHistory();
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolBarTitleWithBackIcon(getString(R.string.title_transactions));
        // Clears the search text on every resume. The list already shown is left as it was,
        // because no search is rerun here.
        managementViewModel.txtRRNTrace.setValue("");

    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard that the search field may have opened before the screen goes
        // away.
        closeKeyboard();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes the current subscriptions but keeps the containers usable if the view is
        // created again.
        statusDisposable.clear();
        authDisposable.clear();
        retrieveUpdateDisposable.clear();
    }

    public void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etRRNTrace.getWindowToken(), 0);
        etRRNTrace.clearFocus();
    }


    public class ClickEvent {

        public void onClickSearch() {
            // The adapter comes with the first history emission; before it there is nothing to
            // search.
            if (cardViewAdapter == null) return;
            searchedLists.clear();
            // Only the length decides the search. "123456" goes to searchByTrace, "123456789012"
            // goes to searchByRRN, and any other length such as 8 characters leaves searchedLists
            // empty, so the adapter shows no rows.
            String traceAndRRN = managementViewModel.txtRRNTrace.getValue();
            if (traceAndRRN == null || traceAndRRN.isEmpty()) {
                // An empty or null entry shows everything in lists.
                searchedLists.addAll(lists);
            } else {
                // 6 digits is a trace number, 12 digits is an RRN
                if (traceAndRRN.length() == 6) {
                    searchByTrace(traceAndRRN);
                } else if (traceAndRRN.length() == 12) {
                    searchByRRN(traceAndRRN);
                }
            }
            // For the 6- and 12-character cases the helper has already pushed this same list, so
            // the adapter gets it twice.
            cardViewAdapter.updateList(searchedLists);


        }
    }

    private void searchByTrace(String txtTrace) {
        for (PayDetail payDetail : lists) {
            // A row matches only when its voucher number equals the entered text exactly.
            if (payDetail.getVoucherNo().equals(txtTrace)) {
                searchedLists.add(payDetail);
            }
        }
        cardViewAdapter.updateList(searchedLists);

    }

    private void searchByRRN(String referNo) {
        for (PayDetail payDetail : lists) {
            // A row matches only when its reference number equals the entered text exactly.
            if (payDetail.getReferNo().equals(referNo)) {
                searchedLists.add(payDetail);
            }
        }
        cardViewAdapter.updateList(searchedLists);

    }

    /**
     * When isDisplay is true the bottom, empty-state layout shows and the top list layout hides.
     * When it is false the two swap.
     */
    private void displayEmptyData(boolean isDisplay) {
        if (isDisplay) {
            managementViewModel.reprintLayoutTopVisibility.setValue(View.GONE);
            managementViewModel.reprintLayoutBtmVisibility.setValue(View.VISIBLE);
        } else {
            managementViewModel.reprintLayoutTopVisibility.setValue(View.VISIBLE);
            managementViewModel.reprintLayoutBtmVisibility.setValue(View.GONE);
        }
    }

    /**
     * Queries the remote QR status using the transaction's reference and merchant numbers, and
     * shows a loading dialog until either a response or an error arrives.
     */
    private void callStatusCheck(PayDetail payDetail) {
        String merchantNo = payDetail.getMerchantNo();
        String referNo = payDetail.getReferNo();
        KPayQRQueryRequest.QRQueryRequest qrQueryRequest = KPayViewModel.getQrStatus(referNo, merchantNo);
        showLoadingDialog("Checking...");
        statusDisposable.add(KPayViewModel.checkStatus(qrQueryRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                            LogUtil.d(TAG, "response status:" + res.getResponse().getResult());
                            LogUtil.d(TAG, "response trans id:" + res.getResponse().getMmOrderId());
                            LogUtil.d(TAG, "response trans date time:" + res.getResponse().getPaySuccessTime());
                            dismissLoadingDialog();
                            // On PAY_SUCCESS the row is marked with status 1. The returned order
                            // id becomes both the QR transaction id and the approval code, the pay
                            // time becomes the original transaction date, and then the
                            // unfinished-transaction update is started.
                            if (res.getResponse().getTradeStatus().equals("PAY_SUCCESS")) {
                                payDetail.setQrTransStatus(1);
                                payDetail.setCustomerMobile("KBZPay");
                                payDetail.setQrTransId(res.getResponse().getMmOrderId());
                                payDetail.setReferNo(referNo);
                                payDetail.setApprovalCode(res.getResponse().getMmOrderId());
                                payDetail.setQrTransStatus(1);
                                payDetail.setOriginalTransDate(res.getResponse().getPaySuccessTime());
                                retrievedUpdateUnFinishedQRTrans(payDetail);
                            } else if (res.getResponse().getResult().equals("FAIL") && res.getResponse().getMerchOrderId() != null) {
                                payDetail.setQrTransStatus(-1);
                            } else if (res.getResponse().getTradeStatus().equals("WAIT_PAY"))
                                payDetail.setQrTransStatus(2);
                            // Each response saves the row and publishes it before navigating. On
                            // error, below, nothing is saved and only the unchanged row is
                            // published.
                            sharedViewModel.updatePayDetail(payDetail);
                            sharedViewModel.payDetail.postValue(payDetail);
                            navigateToQRResult();
                        }
                        , throwable -> {
                            throwable.printStackTrace();
                            dismissLoadingDialog();
                            sharedViewModel.payDetail.postValue(payDetail);
                            navigateToQRResult();
                        }, () -> {
                        }));
    }

    private void retrievedUpdateUnFinishedQRTrans(PayDetail payDetail) {
        // This subscription is not added to any container, and its outcome is only logged.
        KPayViewModel.updateUnfinishedQrTrans(payDetail.getCustomerMobile(), payDetail.getQrTransId(), payDetail.getReferNo()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(@androidx.annotation.NonNull Disposable d) {
                        LogUtil.d(TAG, "Trying to update refund transactions!..");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "Updated refund transaction!");
                    }

                    @Override
                    public void onError(@androidx.annotation.NonNull Throwable e) {
                        LogUtil.d(TAG, "Refund Transaction not found!    " + e);
                    }
                });
    }

    private void navigateToQRResult() {
        // routeId has to be set before the call, because routeId() returns this field.
        routeId = R.id.action_reprintAnyTransactionFragment_to_transactionResultFragment;
        safeNavigateToRouteId();
    }

    private void observeHistory() {
        // Dates are parsed as day/month/two-digit year, for example "05/03/24". A date that fails
        // to parse is rethrown as a RuntimeException inside the observer.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());
        // A row passes the date check when this date from POSUtil is not after its parsed
        // transaction date.
        Date date = POSUtil.getInstance().getYesterdayDate();
        managementViewModel.getTransactionHistory().observe(getViewLifecycleOwner(), payDetails -> {
            // A null emission is ignored, so the current adapter stays in place.
            if (payDetails != null) {
                // Built fresh for each emission, so rows kept by an earlier emission do not carry
                // over.
                ArrayList<PayDetail> newList = new ArrayList<>();
                if (payDetails.isEmpty()) {
                    displayEmptyData(true);
                } else {
                    displayEmptyData(false);
                    // Only transactions from yesterday onwards are listed
                    for (PayDetail detail : payDetails) {
                        Date parsedDate;
                        try {
                            parsedDate = sdf.parse(detail.getTransDate());
                        } catch (ParseException e) {
                            throw new RuntimeException(e);
                        }
                        // In QR inquiry mode only MMQR rows whose status is not 1 are kept.
                        if (sharedViewModel.transactionsType.getValue() != null && sharedViewModel.transactionsType.getValue() == TransactionsType.MMQR_INQUIRY_STATUS) {
                            if (date.compareTo(parsedDate) <= 0 && detail.getTransactionType() == TransactionsType.MMQR.value && detail.getQrTransStatus() != 1) {
                                newList.add(detail);
                            }
                        } else {
                            // In the other modes settlement and reversal rows are dropped first.
                            // After that, MPU keeps non-QR rows with an MPU account, QR keeps MMQR
                            // and MMQR_REFUND rows with status 1, and VISA_MASTER keeps non-QR
                            // rows without an MPU account. Any other host value, including null,
                            // keeps no rows.
                            if (date.compareTo(parsedDate) <= 0 && detail.getTransactionType() != TransactionsType.SETTLEMENT.value && detail.getTransactionType() != TransactionsType.REVERSAL.value) {
                                if (sharedViewModel.hostType.getValue() == HostType.MPU) {
                                    if (detail.getAccountType().equals("MPU") && detail.getTransactionType() != TransactionsType.MMQR.value && detail.getTransactionType() != TransactionsType.MMQR_REFUND.value)
                                        newList.add(detail);

                                } else if (sharedViewModel.hostType.getValue() == HostType.QR) {

                                    if ((detail.getTransactionType() == TransactionsType.MMQR.value || detail.getTransactionType() == TransactionsType.MMQR_REFUND.value) && detail.getQrTransStatus() == 1)
                                        newList.add(detail);

                                } else if (sharedViewModel.hostType.getValue() == HostType.VISA_MASTER) {
                                    if (!detail.getAccountType().equals("MPU") && detail.getTransactionType() != TransactionsType.MMQR.value && detail.getTransactionType() != TransactionsType.MMQR_REFUND.value)
                                        newList.add(detail);
                                }
                            }
                        }


                    }
                }
                // Only the first non-empty result reaches lists, so searches keep working against
                // that snapshot.
                if (lists.isEmpty()) {
                    lists.addAll(newList);
                }

                // This repeats the earlier visibility choice, based this time on the filtered
                // list, so a history with no matching rows still shows the empty state.
                if (newList.isEmpty()) {
                    displayEmptyData(true);
                } else {
                    displayEmptyData(false);
                }
                // A new adapter is built on each emission, and the search helpers use whichever
                // adapter this field holds at that moment.
                cardViewAdapter = new CardViewAdapter(newList, payDetail -> {
                    // In inquiry mode an unpaid row triggers a status check, while a paid row goes
                    // straight to the result screen.
                    if (sharedViewModel.transactionsType.getValue() != null && sharedViewModel.transactionsType.getValue() == TransactionsType.MMQR_INQUIRY_STATUS) {
                        if (payDetail.getQrTransStatus() != 1) {
                            callStatusCheck(payDetail);
                        } else {
                            sharedViewModel.payDetail.postValue(payDetail);
                            navigateToQRResult();
                        }
                    } else {
                        // Reprint mode is recorded in the shared view model before the row is
                        // published and the screen moves to confirmation.
                        sharedViewModel.setTransMenu(TransMenu.REPRINT);
                        // Changes the shared PayDetail object; the label is added on its first
                        // reprint tap only.
                        if (!payDetail.getTransType().endsWith("(REPRINT)"))
                            payDetail.setTransType(payDetail.getTransType() + "(REPRINT)");
                        sharedViewModel.payDetail.postValue(payDetail);
                        routeId = R.id.action_reprintAnyTransactionFragment_to_confirmTransactionFragment;
                        safeNavigateToRouteId();
                    }
                });
                ((FragmentTransactionReprintAnyScreenBinding) mBinding).setMyAdapter(cardViewAdapter);
            }
        });
    }
}
