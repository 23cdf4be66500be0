/*
 * Shows settlement totals for the current batch or for the last settlement, and drives the settle,
 * batch-print and reprint actions chosen by the shared view model's TransMenu value. onResume
 * picks which loader runs. Each loader observes view-model LiveData, fills the eight count and
 * amount fields and pushes them to the settlement view model. The confirm button starts
 * settlement, and its progress comes back through resultString in observeData. On success the
 * receipt is pushed and, outside demo mode, a network cut-over runs before navigation. Every
 * navigation sets routeId first, and routeId() returns it to the base class's safe navigation
 * call.
 */
package com.tallevo.kbz.ui.settlement;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.util.EReceiptUtil;
import com.tallevo.kbz.util.ecr.CoreUtils;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.network.model.e_receipt.EReceiptRequest;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.model.SettleData;
import com.evtevik.paylibs.sign_on.EchoTestProcess;
import com.evtevik.paylibs.sign_on.SignOnListener;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.enums.TransMenu;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;
import com.evtevik.paylibs.utils.params.Params;

import java.util.List;

public class SettlementTransactionFragment extends DataBindingFragment implements DataBindingFragment.BackPressCallback {
    private SettlementViewModel settlementViewModel;
    private SharedViewModel sharedViewModel;
    /**
     * Target action for the next navigation, assigned just before each safeNavigateToRouteId call,
     * which reads it through routeId().
     */
    private int routeId;
    /**
     * Totals shared by both loaders; each observer overwrites them before passing them to
     * setSettlementViewModelData.
     */
    int saleCount = 0;
    int preCount = 0;
    int refundCount = 0;
    int caCount = 0;
    long saleAmount = 0L;
    long preAmount = 0L;
    long refundAmount = 0L;
    long caAmount = 0L;

    @Override
    protected void initViewModel() {

        settlementViewModel = getFragmentScopeViewModel(SettlementViewModel.class);
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // binding variable ids: settlement view model, shared view model, click handler
        return new DataBindingConfig(R.layout.fragment_view_batch_screen,
                BR.settleViewModel,
                settlementViewModel
        ).addBindingParam(BR.sharedViewModel, sharedViewModel)
                .addBindingParam(BR.click, new ClickEvent());
    }

    @Override
    protected int currentId() {
        return R.id.settlementTransactionFragment;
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

        // The menu picks the title and the loader: LAST_SETTLEMENT reads the stored last
        // settlement, and any other value reads the live batch.
        if (sharedViewModel.getTransMenu().getValue() == TransMenu.LAST_SETTLEMENT) {
            setToolBarTitleWithBackIcon(getString(R.string.txt_subtitle_reprint_last_settle_report));
            delayFunctionCall(this::setUpLastSettlementData);
        } else {
            setToolBarTitleWithBackIcon(getString(R.string.title_view_batch));
            delayFunctionCall(this::setUpSettlementData);
        }

        // The bottom button bar is hidden only in REVIEW_BATCH; onPause sets it back to VISIBLE,
        // so it does not stay GONE once this screen is left.
        if (sharedViewModel.getTransMenu().getValue() == TransMenu.REVIEW_BATCH) {
            settlementViewModel.btmLayout.setValue(View.GONE);
        } else {
            settlementViewModel.btmLayout.setValue(View.VISIBLE);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        settlementViewModel.btmLayout.setValue(View.VISIBLE);
    }

    private void finishECRProcess() {
        // Replies to the ECR caller with a cancel message, then marks the ECR session finished and
        // inactive; postValue applies both flags on the main thread later, not at once.
        CoreUtils.getInstance(sharedViewModel).responseRejectMsg(getString(R.string.txt_cancel_trans));
        sharedViewModel.isEcrFinished.postValue(true);
        sharedViewModel.isEcr.postValue(false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String merchantName = SystemParamsOperation.getInstance().getMerchantName();
        // TextUtils.equals treats null and "" as different, so an empty name gets the placeholder
        // while a null name is posted as null.
        if (!TextUtils.equals(merchantName, "")) {
            sharedViewModel.merchantName.postValue(merchantName);
        } else {
            sharedViewModel.merchantName.postValue("Default Value");
        }

        // This must run here and not earlier, because observeData observes with
        // getViewLifecycleOwner(), which needs a created view.
        observeData();
        setupBackButtonPressDetection(this);
    }


    private void setUpLastSettlementData() {
        String currentSerialNum = SystemParamsOperation.getInstance().getCurrentSerialNum();
        LiveData<List<PayDetail>> lastSettlement = settlementViewModel.getLastSettlement(currentSerialNum);
        // Totals come from the settle data of the list's last entry. A non-empty list fills the
        // fields, a null list shows the no-data state with zeros, and an empty list leaves the
        // screen as it was.
        lastSettlement.observe(getViewLifecycleOwner(), payList -> {
            if (payList != null) {
                if (!payList.isEmpty()) {
                    PayDetail lastRecord = payList.get(payList.size() - 1);
                    saleCount = lastRecord.getSettleDataObj().getSaleCount();
                    saleAmount = lastRecord.getSettleDataObj().getSaleAmount();
                    preCount = lastRecord.getSettleDataObj().getPreAuthCompCount();
                    preAmount = lastRecord.getSettleDataObj().getPreAuthCompAmount();
                    refundCount = lastRecord.getSettleDataObj().getRefundCount();
                    refundAmount = lastRecord.getSettleDataObj().getRefundAmount();
                    caCount = lastRecord.getSettleDataObj().getCashAdvanceCount();
                    caAmount = lastRecord.getSettleDataObj().getCashAdvanceAmount();
                    settlementViewModel.isNoData.setValue(false);
                    setSettlementViewModelData(saleCount, saleAmount, preCount, preAmount, refundCount, refundAmount, caCount, caAmount);
                    settlementViewModel.setPayDetails(payList);
                }
            } else {
                settlementViewModel.isNoData.setValue(true);
                setSettlementViewModelData(0, 0, 0, 0, 0, 0, 0, 0);
            }
        });
    }


    private void setUpSettlementData() {
        String clearBatchTime = SystemParamsOperation.getInstance().getClearBatchTime();
        if (clearBatchTime != null && !clearBatchTime.trim().isEmpty() && checkValidTime(clearBatchTime.trim())) {
            clearBatchTime.trim();
        }

        // Rebuilds the live batch totals. Sale and pre-auth entries marked canceled are skipped,
        // while refund and cash-advance entries are counted whatever their canceled flag is.
        settlementViewModel.getSettlementPOS().observe(getViewLifecycleOwner(), payList -> {
            if (!payList.isEmpty()) {
                // totals are recomputed from the full list on every emission
                saleCount = 0;
                preCount = 0;
                refundCount = 0;
                caCount = 0;
                saleAmount = 0L;
                preAmount = 0L;
                refundAmount = 0L;
                caAmount = 0L;
                for (PayDetail pay : payList) {
                    if (pay.getTransactionType() == 1 && !pay.isCanceled) { // sale
                        saleCount++;
                        saleAmount += pay.getAmount();
                    } else if (pay.getTransactionType() == 7 && !pay.isCanceled) { // pre-auth
                        preCount++;
                        preAmount += pay.getAmount();
                    } else if (pay.getTransactionType() == 4) { // refund
                        refundCount++;
                        refundAmount += pay.getAmount();
                    } else if (pay.getTransactionType() == 9) { // cash advance
                        caCount++;
                        caAmount += pay.getAmount();
                    }
                }
                // Example: sales of 1000 and 500, a refund of 200 and a cash advance of 300 give
                // totalAmount 1000 + 500 + 300 = 1800.
                long totalAmount = saleAmount + preAmount + caAmount; // refunds are not included in the total
                sharedViewModel.totalAmount.postValue(totalAmount);

                settlementViewModel.isNoData.setValue(false);

                setSettlementViewModelData(saleCount, saleAmount, preCount, preAmount, refundCount, refundAmount, caCount, caAmount);
                settlementViewModel.setPayDetails(payList);

            } else {
                settlementViewModel.isNoData.setValue(true);
                setSettlementViewModelData(0, 0, 0, 0, 0, 0, 0, 0);
            }
        });

        // Each emission for the current batch number appends to deleteTrans, so entries from
        // earlier emissions stay in the list.
        settlementViewModel.getDeleteTrans(SystemParamsOperation.getInstance().getCurrentBatchNum()).observe(getViewLifecycleOwner(), new Observer<List<PayDetail>>() {
            @Override
            public void onChanged(List<PayDetail> payDetails) {
                if (payDetails != null) {
                    settlementViewModel.deleteTrans.addAll(payDetails);
                }
            }
        });

    }


    /**
     * Publishes the eight values to the settlement view model. In REVIEW_BATCH it also builds a
     * fresh PayDetail marked BATCH_TOTAL that carries them as SettleData, and sets it as the
     * shared pay detail.
     */
    private void setSettlementViewModelData(int saleCount, long saleAmount, int preAuthCount, long preAuthAmount, int refundCount, long refundAmount, int caCount, long caAmount) {
        settlementViewModel.sale_count.setValue(saleCount);
        settlementViewModel.sale_amount.setValue(saleAmount);
        settlementViewModel.pre_count.setValue(preAuthCount);
        settlementViewModel.pre_amount.setValue(preAuthAmount);
        settlementViewModel.refund_count.setValue(refundCount);
        settlementViewModel.refund_amount.setValue(refundAmount);
        settlementViewModel.ca_count.setValue(caCount);
        settlementViewModel.ca_amount.setValue(caAmount);

        if (sharedViewModel.getTransMenu().getValue() == TransMenu.REVIEW_BATCH) {
            SettleData settleData = new SettleData(saleCount, saleAmount, preAuthCount, preAuthAmount, refundCount, refundAmount, caCount, caAmount);
            PayDetail detail = Params.newTrade(false).getPayDetail();
            //add total object to print settlement amount
            detail.setSettleDataObj(settleData);
            detail.setTransactionType(TransactionsType.BATCH_TOTAL.value);
            detail.setTransType(TransactionsType.BATCH_TOTAL.name);
            sharedViewModel.payDetail.setValue(detail);
        }
    }


    private void navigateMainScreen() {
        routeId = R.id.action_settlementTransactionFragment_to_nav_main;
        safeNavigateToRouteId();
    }

    private void navigateToNext() {
        routeId = R.id.action_settlementTransactionFragment_to_transactionResultFragment;
        safeNavigateToRouteId();
    }


    private void networkCutOver() {
        // The sign-on result picks the destination: success goes to the result screen, and both
        // failure callbacks show the code or message in a decline dialog, then return home.
        EchoTestProcess.getInstance().enqueueCutOver().startSignOn(new SignOnListener() {
            @Override
            public void onSuccessSignOn() {
                navigateToNext();
            }

            @Override
            public void onFailureSignOn(@Nullable Integer integer) {
                showDeclineDialog("Failure:" + integer);
                navigateMainScreen();
            }

            @Override
            public void onNetworkFailSignOn(@Nullable String s) {
                showDeclineDialog("Comm Error:" + s);
                navigateMainScreen();
            }
        });
    }

    private void observeData() {
        // The settlement type is copied once, when the view is created, and is not kept in sync
        // afterwards.
        settlementViewModel.settlementType.setValue(sharedViewModel.settlementType.getValue());
        settlementViewModel.resultString.observe(getViewLifecycleOwner(), isDone -> {
            // Each state swaps the loading dialog: the intermediate steps replace its text, while
            // success and error close it before moving on.
            switch (isDone) {
                case ON_SUCCESS:
                    dismissLoadingDialog();
                    // The receipt is updated before any navigation, so the shared pay detail and
                    // the pushed receipt already hold the settlement result.
                    updateData();
                    // In non-demo mode the cut-over is queued and its listener navigates when it
                    // completes: on to the result, or home with the failure shown.
                    if (!SystemParamsOperation.getInstance().getDemoStatus()) {
                        this.networkCutOver();
                    } else {
                        this.navigateToNext();
                    }
                    break;
                case ON_BATCH_UPLOAD:
                    dismissLoadingDialog();
                    showLoadingDialog("Sending Batch Upload...");
                    break;
                case ON_SECONDARY:
                    dismissLoadingDialog();
                    showLoadingDialog("Sending Secondary....");
                    break;
                case ON_ERROR:
                    dismissLoadingDialog();
                    this.navigateMainScreen();
                    showDeclineDialog("Network Error!");
                    break;
            }
        });

    }

    private void updateData() {
        // setValue updates the LiveData at once, so getValue on the next line returns this same
        // PayDetail for the e-receipt.
        sharedViewModel.payDetail.setValue(settlementViewModel.getPayDetail());
        EReceiptRequest eReceiptRequest = EReceiptUtil.getInstance().generateMPUReceipt(sharedViewModel.payDetail.getValue());
        sharedViewModel.pushReceipt(eReceiptRequest);
    }

    @Override
    public void onBackPress() {
        // Back during an ECR request first reports a cancel to the caller; a null isEcr counts as
        // no ECR session.
        if (sharedViewModel.isEcr.getValue() != null && sharedViewModel.isEcr.getValue())
            finishECRProcess();
        popBackStack();
    }

    public class ClickEvent {

        /**
         * In SETTLEMENT, cancel behaves like the back key. REVIEW_BATCH only pops, LAST_SETTLEMENT
         * returns to the main screen instead of popping, and other menu values do nothing.
         */
        public void onCancel() {
            if (sharedViewModel.getTransMenu().getValue() == TransMenu.SETTLEMENT) {
                if (sharedViewModel.isEcr.getValue() != null && sharedViewModel.isEcr.getValue())
                    finishECRProcess();
                popBackStack();
            } else if (sharedViewModel.getTransMenu().getValue() == TransMenu.REVIEW_BATCH) {
                popBackStack();
            } else if (sharedViewModel.getTransMenu().getValue() == TransMenu.LAST_SETTLEMENT) {
                navigateMainScreen();
            }
        }

        public void onConfirm() {
            // SETTLEMENT starts the host exchange, whose progress arrives through resultString;
            // REVIEW_BATCH starts printing, and LAST_SETTLEMENT opens the reprint screen.
            if (sharedViewModel.getTransMenu().getValue() == TransMenu.SETTLEMENT) {
                settlementViewModel.startSettlementProcess();
                showLoadingDialog("Sending ...");
            } else if (sharedViewModel.getTransMenu().getValue() == TransMenu.REVIEW_BATCH) {
                sharedViewModel.startPrintProcessSettlement();
            } else if (sharedViewModel.getTransMenu().getValue() == TransMenu.LAST_SETTLEMENT) {
                routeId = R.id.action_settlementTransactionFragment_to_reprintReceiptFragment;
                safeNavigateToRouteId();
            }
        }


    }


}
