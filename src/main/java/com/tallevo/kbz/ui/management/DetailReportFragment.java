/*
 * Builds the detail report for one host type. It labels the report for the host selected in
 * SharedViewModel, then observes the transaction history from ManagementViewModel. From that
 * history it keeps only the host's reportable entries and publishes their count and signed total.
 * Four visibility flags in ManagementViewModel switch the layout between loading, data and empty
 * states. The filtered entries stay in a field, so the print handler sends the same rows to the
 * receipt printer after it checks the paper roll.
 */
package com.tallevo.kbz.ui.management;

import android.os.Bundle;
import android.view.View;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.databinding.FragmentDetailReportScreenBinding;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.baselib.util.DialogCallback;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.print.PrintHelper;
import com.evtevik.paylibs.print.printx.PrintXReceipt;
import com.evtevik.paylibs.print.printx.PrintXStatus;
import com.evtevik.paylibs.utils.POSUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.enums.HostType;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;
import com.evtevik.paylibs.utils.params.Params;

import java.util.ArrayList;

public class DetailReportFragment extends DataBindingFragment {

    private DetailReportAdapter detailReportAdapter;

    private ManagementViewModel managementViewModel;
    private SharedViewModel sharedViewModel;
    /**
     * Kept across observer callbacks. Every emission from the history LiveData clears and refills
     * it.
     */
    ArrayList<PayDetail> lists = new ArrayList<PayDetail>();

    @Override
    protected void initViewModel() {
        // Both view models must exist before getDataBindingConfig runs, because that method passes
        // them into the layout.
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
        managementViewModel = getFragmentScopeViewModel(ManagementViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // The layout receives sharedViewModel, manageViewModel and click, so the ClickEvent
        // methods serve as its handlers.
        return new DataBindingConfig(R.layout.fragment_detail_report_screen, BR.sharedViewModel, sharedViewModel)
                .addBindingParam(BR.manageViewModel, managementViewModel)
                .addBindingParam(BR.click, new ClickEvent());
    }

    @Override
    protected int currentId() {
        return R.id.detailReportFragment;
    }

    @Override
    protected int hostId() {
        return Constants.NAV_HOST_ID;
    }

    @Override
    protected int routeId() {
        // The action back to the main navigation graph, used when the screen is left through
        // navigateMain.
        return R.id.action_detailReportFragment_to_nav_main;
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolBarTitleWithBackIcon(getResourceString(R.string.txt_subtitle_print_detail_report));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        checkTransactionType();
        // The view starts from the loading state until the history observer decides between
        // the data view and the empty view.
        showLoadingView();
        observeHistory();
    }

    /**
     * Copies the selected host into the report's host and card labels. Any other host type, or
     * none, leaves the labels as they were.
     */
    private void checkTransactionType() {

        if (sharedViewModel.hostType.getValue() == HostType.QR) {
            managementViewModel.hostTypeDR.setValue("PAYMENT");
            managementViewModel.cardTypeDR.setValue("QR PAY");
        } else if (sharedViewModel.hostType.getValue() == HostType.MPU) {
            managementViewModel.hostTypeDR.setValue("MPU");
            managementViewModel.cardTypeDR.setValue("MPU");
        } else if (sharedViewModel.hostType.getValue() == HostType.VISA_MASTER) {
            managementViewModel.hostTypeDR.setValue("VISA/MASTER");
            managementViewModel.cardTypeDR.setValue("VISA/MASTER");
        }
    }


    /**
     * The four flags form three exclusive states. Loading shows only the loading layout, data
     * shows the list and the bottom bar, and empty shows only detailReportLayout.
     */
    private void showLoadingView() {
        managementViewModel.detailReportLayoutLoadingVisibility.setValue(View.VISIBLE);
        managementViewModel.detailReportLayoutVisibility.setValue(View.GONE);
        managementViewModel.detailReportLayoutViewVisibility.setValue(View.GONE);
        managementViewModel.detailReportBottomLayoutVisibility.setValue(View.GONE);
    }

    private void showDataView() {
        managementViewModel.detailReportLayoutLoadingVisibility.setValue(View.GONE);
        managementViewModel.detailReportLayoutVisibility.setValue(View.GONE);
        managementViewModel.detailReportLayoutViewVisibility.setValue(View.VISIBLE);
        managementViewModel.detailReportBottomLayoutVisibility.setValue(View.VISIBLE);
    }

    private void showEmptyDataView() {
        managementViewModel.detailReportLayoutLoadingVisibility.setValue(View.GONE);
        managementViewModel.detailReportLayoutVisibility.setValue(View.VISIBLE);
        managementViewModel.detailReportLayoutViewVisibility.setValue(View.GONE);
        managementViewModel.detailReportBottomLayoutVisibility.setValue(View.GONE);
    }

    private void observeHistory() {
        managementViewModel.getTransactionHistory().observe(getViewLifecycleOwner(), list -> {
            // Cleared on each emission so entries from an earlier emission are not counted twice.
            // It also means the print handler only sees the latest filtered set.
            lists.clear();
            if (list != null) {
                // This first choice looks at the unfiltered list. The check after the loop
                // switches to the empty view when no entry passes the host filter.
                if (list.isEmpty()) {
                    showEmptyDataView();
                } else {
                    //show data
                    showDataView();
                }
                // totalAmount is a long sum of signed amounts. trxCount counts every kept entry,
                // including voids and refunds.
                long totalAmount = 0;
                int trxCount = 0;

                for (PayDetail payDetail : list) {

                    if (sharedViewModel.hostType.getValue() == HostType.MPU) {

                        // For the MPU host, an entry is kept when its account type is "MPU", it is
                        // not one of the two QR types, a reversal or a settlement, and its date is
                        // no earlier than yesterday. The date test passes because compareTo(...) <
                        // 1 holds when yesterday is before or equal to the entry's date.
                        if (payDetail.getAccountType().equals("MPU") && payDetail.getTransactionType() != TransactionsType.MMQR_REFUND.value
                                && payDetail.getTransactionType() != TransactionsType.MMQR.value && payDetail.getTransactionType() != TransactionsType.REVERSAL.value
                                && payDetail.getTransactionType() != TransactionsType.SETTLEMENT.value &&
                                POSUtil.getInstance().getYesterdayDate().compareTo(POSUtil.getInstance().getDateByString(payDetail.transDate)) < 1) {
                            // Voids and refunds are counted but subtracted. Sales of 1000 and 500
                            // plus a void of 500 give a count of 3 and a total of 1000.
                            boolean isVoid = payDetail.getTransactionType() == TransactionsType.VOID.value || payDetail.getTransactionType() == TransactionsType.REFUND.value;

                            lists.add(payDetail);
                            trxCount++;

                            if (!isVoid) {
                                totalAmount = totalAmount + payDetail.getAmount();
                            } else {
                                totalAmount = totalAmount - payDetail.getAmount();
                            }
                        }
                    } else if (sharedViewModel.hostType.getValue() == HostType.QR && (payDetail.getTransactionType() == TransactionsType.MMQR.value || payDetail.getTransactionType() == TransactionsType.MMQR_REFUND.value)) {
                        // For the QR host, only MMQR payments and MMQR refunds with QR status 1,
                        // dated from yesterday on, are kept. Refunds lower the total.
                        if (payDetail.getQrTransStatus() == 1 && POSUtil.getInstance().getYesterdayDate().compareTo(POSUtil.getInstance().getDateByString(payDetail.transDate)) < 1) {
                            boolean isVoid = payDetail.getTransactionType() == TransactionsType.MMQR_REFUND.value;

                            lists.add(payDetail);
                            trxCount++;

                            if (!isVoid) {
                                totalAmount = totalAmount + payDetail.getAmount();
                            } else {
                                totalAmount = totalAmount - payDetail.getAmount();
                            }
                        }
                    }

                    // hostType has one value, so at most one of the three host filters applies to
                    // any entry.
                    if (sharedViewModel.hostType.getValue() == HostType.VISA_MASTER) {
                        // Card entries are those whose account type is not "MPU", with the same
                        // type exclusions and date window as the MPU branch.
                        if (!payDetail.getAccountType().equals("MPU") && payDetail.getTransactionType() != TransactionsType.MMQR_REFUND.value
                                && payDetail.getTransactionType() != TransactionsType.MMQR.value && payDetail.getTransactionType() != TransactionsType.REVERSAL.value
                                && payDetail.getTransactionType() != TransactionsType.SETTLEMENT.value
                                && POSUtil.getInstance().getYesterdayDate().compareTo(POSUtil.getInstance().getDateByString(payDetail.transDate)) < 1) {

                            boolean isVoid = payDetail.getTransactionType() == TransactionsType.VOID.value || payDetail.getTransactionType() == TransactionsType.REFUND.value;
                            lists.add(payDetail);
                            trxCount++;

                            if (isVoid) {
                                totalAmount = totalAmount - payDetail.getAmount();
                            } else {
                                totalAmount = totalAmount + payDetail.getAmount();
                            }
                        }
                    }

                }

                // Totals are published even when no entry matched, so an empty report shows 0 and
                // a count of "0".
                managementViewModel.totalAmountDR.setValue(totalAmount);
                managementViewModel.trnxCountDR.setValue(String.valueOf(trxCount));

                if (lists.isEmpty())
                    showEmptyDataView();

                // A new adapter is built on every emission around the shared lists field and
                // handed to the binding. updateList then redraws it with that same list.
                detailReportAdapter = new DetailReportAdapter(lists);
                ((FragmentDetailReportScreenBinding) mBinding).setMyAdapter(detailReportAdapter);
                detailReportAdapter.updateList(lists);
            } else {
                //show empty view
                showEmptyDataView();
            }
        });
    }

    private void navigateMain() {
        safeNavigateToRouteId();
    }

    public class ClickEvent {

        /**
         * Returns to the main navigation graph without printing.
         */
        public void onCancel() {
            navigateMain();
        }

        public void onPrint() {
            // The report header is a fresh trade record tagged as DETAIL_REPORT. The rows printed
            // are the filtered lists from the latest history emission.
            PayDetail payDetail = Params.newTrade(false).getPayDetail();
            payDetail.setTransType(TransactionsType.DETAIL_REPORT.name);
            payDetail.setTransactionType(TransactionsType.DETAIL_REPORT.value);

            // -1005: paper roll not ready, 0: printer ready
            if (PrintHelper.getInstance().paperRollStatus() == -1005) {
                // When the paper roll is not ready the user gets an alert. Retry reads the status
                // again and prints only if it is now 0; otherwise the dialog just closes.
                showPrinterAlertDialog(getString(R.string.txt_paper_roll_not_ready), new DialogCallback() {
                    @Override
                    public void onClickCancel() {
                        dismissPrinterAlertDialog();
                    }

                    @Override
                    public void onClickRetry() {
                        dismissPrinterAlertDialog();

                        if (PrintHelper.getInstance().paperRollStatus() != 0)
                            return;
                        PrintXReceipt.getInstance().printDetailReport(payDetail, lists, sharedViewModel.hostType.getValue(),
                                new PrintXStatus() {
                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onFailure() {

                                    }
                                });
                    }
                });

                // The alert sound plays only when the system parameters enable it, after the
                // dialog is shown.
                if (SystemParamsOperation.getInstance().isAlertSound())
                    startSound(getString(R.string.txt_audio_printer_alert));
            } else if (PrintHelper.getInstance().paperRollStatus() == 0) {
                // A paper status other than -1005 or 0 leads to no action. The print callbacks are
                // empty, so neither success nor failure changes the screen.
                PrintXReceipt.getInstance().printDetailReport(payDetail, lists, sharedViewModel.hostType.getValue(),
                        new PrintXStatus() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onFailure() {

                            }
                        });
            }
        }
    }
}
