/*
 * Drives the management menu. Each ClickEvent handler records the chosen menu in SharedViewModel,
 * stores a navigation action in routeId and navigates, and most reports go through host selection
 * first. Reprinting the last transaction works differently. It looks up the last successful
 * transaction recorded in the system parameters and marks it as a reprint. It then opens the
 * confirmation screen with that record, or the not-found screen when the record is a settlement or
 * a QR entry without status 1.
 */
package com.tallevo.kbz.ui.management;

import androidx.lifecycle.Observer;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.enums.TransMenu;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;

import java.util.List;

public class ManagementFunctionFragment extends DataBindingFragment {

    private static final String TAG = "ManagementFunctionFragment";
    private ManagementViewModel managementViewModel;
    private SharedViewModel sharedViewModel;
    /**
     * Returned by routeId(). Every handler assigns it immediately before calling
     * safeNavigateToRouteId.
     */
    private int routeId;

    @Override
    protected void initViewModel() {
        managementViewModel = getFragmentScopeViewModel(ManagementViewModel.class);
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_management_screen, BR.manageViewModel, managementViewModel)
                .addBindingParam(BR.sharedViewModel, sharedViewModel)
                .addBindingParam(BR.click, new ClickEvent());
    }

    @Override
    protected int currentId() {
        return R.id.managementFunctionFragment;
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
    public void onResume() {
        super.onResume();
        setToolBarTitleWithBackIcon(getString(R.string.title_select_function));
    }

    /**
     * Expects a non-empty list, since the last entry is read first. If that entry is an MMQR
     * transaction with QR status 1, it is returned at once; otherwise the loop steps backward from
     * the end while i stays below the list size.
     */
    private PayDetail searchSuccessTrans(List<PayDetail> payDetails){
        PayDetail payDetail;
        payDetail = payDetails.get(payDetails.size()-1);

        if (payDetail.getTransactionType() == TransactionsType.MMQR.value && payDetail.getQrTransStatus() == 1){
            return payDetail;
        }else {

            for (int i = 0; (i != payDetails.size()
                    || (payDetail.getTransactionType() == TransactionsType.MMQR.value && payDetail.getQrTransStatus() != 1)
                    || !payDetail.getTradeAnswerCode().equals("000")) && payDetails.size() > i; ) {
                i++;
                payDetail = payDetails.get(payDetails.size()-i);
            }
        }
        return payDetail;
    }

    private void observeLastTransaction() {
        // The lookup key is the last successful transaction number stored in the system
        // parameters.
        managementViewModel.getLastTransaction(SystemParamsOperation.getInstance().getLastSuccessTrnx()).observe(getViewLifecycleOwner(), new Observer<List<PayDetail>>() {
            @Override
            public void onChanged(List<PayDetail> list) {

                if (list != null) {
                    if (!list.isEmpty()) {
                        // The last entry of the query result is the one reprinted. A null list
                        // leaves the screen as it is.
                        PayDetail payDetail = list.get(list.size() - 1);

                        // Names of 20 or more characters get the marker on a new line, so a
                        // 22-character name prints as two lines. A 12-character name prints as
                        // "<name>(REPRINT)".
                        if (payDetail.getTransType().length() >= 20) {
                            payDetail.setTransType(payDetail.getTransType() + "\n(REPRINT)");
                        } else {
                            payDetail.setTransType(payDetail.getTransType() + "(REPRINT)");
                        }

                        // The marker is added before these checks, so the record posted below
                        // already carries it. Settlements and QR entries without status 1 are not
                        // reprinted.
                        if (payDetail.getTransactionType() == TransactionsType.SETTLEMENT.value) {
                            navigateToNotFoundScreen();
                        } else if (payDetail.getTransactionType() == TransactionsType.MMQR.value && payDetail.getQrTransStatus() != 1) {
                            navigateToNotFoundScreen();
                        } else if (payDetail.getTransactionType() == TransactionsType.MMQR_REFUND.value && payDetail.getQrTransStatus() != 1) {
                            navigateToNotFoundScreen();
                        } else {
                            // Because it is posted, the value reaches observers on a later
                            // main-thread pass rather than during this call.
                            sharedViewModel.payDetail.postValue(payDetail);
                            routeId = R.id.action_managementFunctionFragment_to_confirmTransactionFragment;
                            safeNavigateToRouteId();
                        }

                    } else {
                        navigateToNotFoundScreen();
                    }
                }
            }
        });
    }

    private void navigateToNotFoundScreen() {
        routeId = R.id.action_managementFunctionFragment_to_transactionNotFoundFragment;
        safeNavigateToRouteId();
    }

    public class ClickEvent {

        public void onClickReprintLastTrans() {
            sharedViewModel.setTransMenu(TransMenu.REPRINT);
            observeLastTransaction();
        }

        public void onClickReprintAnyTrans() {
            sharedViewModel.setTransMenu(TransMenu.TRANSACTIONS);
            // Clears any transaction type left from an earlier flow. Since it is posted, the
            // clearing takes effect after this call returns.
            sharedViewModel.transactionsType.postValue(null);
            routeId = R.id.action_managementFunctionFragment_to_selectHostFragment;
            safeNavigateToRouteId();
        }

        public void onClickReprintLastSettleReport() {
            sharedViewModel.setTransMenu(TransMenu.LAST_SETTLEMENT);
            routeId = R.id.action_managementFunctionFragment_to_selectHostFragment;
            safeNavigateToRouteId();
        }

        public void onClickDetailReport() {
            // Several handlers share the select-host action, so the stored TransMenu value is what
            // tells these routes apart.
            sharedViewModel.setTransMenu(TransMenu.DETAIL_REPORT);
            routeId = R.id.action_managementFunctionFragment_to_selectHostFragment;
            safeNavigateToRouteId();
        }

        public void onClickPrintSummaryReport() {
            sharedViewModel.setTransMenu(TransMenu.SUMMARY_REPORT);
            routeId = R.id.action_managementFunctionFragment_to_selectHostFragment;
            safeNavigateToRouteId();
        }

        public void onClickReview() {
            sharedViewModel.setTransMenu(TransMenu.REVIEW);
            // Unlike the reprint-any path, the transaction type is set synchronously, so it is
            // already in place when navigation starts.
            sharedViewModel.transactionsType.setValue(TransactionsType.REVIEW_TRANS);
            routeId = R.id.action_managementFunctionFragment_to_inputTraceFragment;
            safeNavigateToRouteId();
        }

        public void onClickBatchTotal() {
            sharedViewModel.setTransMenu(TransMenu.REVIEW_BATCH);
            routeId = R.id.action_managementFunctionFragment_to_settlementTransactionFragment;
            safeNavigateToRouteId();
        }

        public void onClickManualReversal() {
            sharedViewModel.setTransMenu(TransMenu.REVERSAL);
            routeId = R.id.action_managementFunctionFragment_to_selectHostFragment;
            safeNavigateToRouteId();
        }


    }
}
