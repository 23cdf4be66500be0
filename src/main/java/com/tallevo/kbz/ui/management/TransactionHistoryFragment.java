/*
 * Shows the terminal's stored transactions filtered by the current host type and prints them as a
 * detail report. observeHistory subscribes to the management view model's history, rebuilds the
 * list field and a fresh HistoryAdapter on each emission, and toggles the empty-state and bottom
 * layouts. That same list field is what onResume uses to restore the layouts and what onPrint
 * passes to the receipt printer. Navigation back to the main screen works by storing an action id
 * in routeId, which the base class reads through routeId().
 */
package com.tallevo.kbz.ui.management;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.databinding.FragmentTransactionHistoryScreenBinding;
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
import java.util.Date;

public class TransactionHistoryFragment extends DataBindingFragment {
    private ManagementViewModel managementViewModel;
    private SharedViewModel sharedViewModel;
    private HistoryAdapter detailReportAdapter;
    /**
     * Returned by routeId(); zero until navigateMain stores the main-screen action id in it.
     */
    private int routeId;
    /**
     * Cleared and refilled inside the observer on each new emission.
     */
    ArrayList<PayDetail> lists = new ArrayList<>();


    @Override
    protected void initViewModel() {
        managementViewModel = getFragmentScopeViewModel(ManagementViewModel.class);
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_transaction_history_screen,
                BR.manageViewModel, managementViewModel)
                .addBindingParam(BR.click, new ClickEvent());
    }

    @Override
    protected int currentId() {
        return R.id.historyFragment;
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
        // The observer is bound to the view lifecycle, so it is registered again each time the
        // view is recreated.
        observeHistory();
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolBarTitleWithBackIcon(getString(R.string.title_history));
        // On each resume the layouts are set from the filtered list kept from the last emission,
        // so an empty result shows the empty layout and hides the bottom bar.
        managementViewModel.detailReportLayoutVisibility.setValue(lists.isEmpty() ? View.VISIBLE : View.GONE);
        managementViewModel.detailReportBottomLayoutVisibility.setValue(lists.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void observeHistory() {
        managementViewModel.getTransactionHistory().observe(getViewLifecycleOwner(), list -> {
            if (list != null) {
                // This first visibility choice looks at the unfiltered list; the check after the
                // loop corrects it when filtering removes every record.
                if (list.isEmpty()) {
                    managementViewModel.detailReportLayoutVisibility.setValue(View.VISIBLE);
                    managementViewModel.detailReportBottomLayoutVisibility.setValue(View.GONE);
                } else {
                    managementViewModel.detailReportLayoutVisibility.setValue(View.GONE);
                    managementViewModel.detailReportBottomLayoutVisibility.setValue(View.VISIBLE);
                }
                // The list is emptied before refilling so records from an earlier emission are not
                // kept twice.
                lists.clear();
                for (PayDetail payDetail : list) {
                    // For MPU, QR payments, reversals and settlements are skipped, and every other
                    // record is kept only if it passes the date check below.
                    if (sharedViewModel.hostType.getValue() == HostType.MPU) {
                        if (payDetail.getTransactionType() == TransactionsType.MMQR.value || payDetail.getTransactionType() == TransactionsType.REVERSAL.value
                        || payDetail.getTransactionType() == TransactionsType.SETTLEMENT.value) {
                            // do nothing
                        } else {
                            Date systemDateStr = POSUtil.getInstance().getYesterdayDate();
                            Date oldDateStr = POSUtil.getInstance().getDateByString(payDetail.transDate);
                            // compareTo returns 0 or a negative number when the date from
                            // getYesterdayDate is not after the record's parsed transDate, so only
                            // records on or after that date are kept.
                            if (systemDateStr.compareTo(oldDateStr) < 1) {
                                lists.add(payDetail);
                            }
                        }
                    } else if (sharedViewModel.hostType.getValue() == HostType.QR) {
                        if (payDetail.getTransactionType() == TransactionsType.MMQR.value) {
                            if (payDetail.getQrTransStatus() == 1)
                                lists.add(payDetail);
                        }
                    }
                }

                // Covers the case where the raw list had records but none passed the filter, for
                // example an MPU list holding only settlements, so the empty layout is shown.
                if (lists.isEmpty()) {
                    managementViewModel.detailReportBottomLayoutVisibility.setValue(View.GONE);
                    managementViewModel.detailReportLayoutVisibility.setValue(View.VISIBLE);
                }

                // A new adapter is built around the same list field on each emission and bound to
                // the layout.
                detailReportAdapter = new HistoryAdapter(lists);
                ((FragmentTransactionHistoryScreenBinding) mBinding).setAdapter(detailReportAdapter);
            }
        });
    }

    public class ClickEvent {
        public void onCancel() {
            navigateMain();
        }

        /**
         * Starts a new trade record marked as a detail report, then checks the paper roll: -1005
         * opens an alert dialog, 0 prints straight away, and any other status does nothing.
         */
        public void onPrint() {
            PayDetail payDetail = Params.newTrade(false).getPayDetail();
            payDetail.setTransType(TransactionsType.DETAIL_REPORT.name);
            payDetail.setTransactionType(TransactionsType.DETAIL_REPORT.value);
            // -1005: paper roll not ready, 0: printer ready
            if (PrintHelper.getInstance().paperRollStatus() == -1005) {
                showPrinterAlertDialog(getString(R.string.txt_paper_roll_not_ready), new DialogCallback() {
                    @Override
                    public void onClickCancel() {
                        dismissPrinterAlertDialog();
                    }

                    @Override
                    public void onClickRetry() {
                        dismissPrinterAlertDialog();

                        // The status is read again on retry; if the paper is still not ready the
                        // dialog is simply closed and nothing prints.
                        if (PrintHelper.getInstance().paperRollStatus() != 0)
                            return;

                        // Prints the currently filtered list with the current host type; the
                        // success and failure callbacks are empty, so the screen does not change
                        // after printing.
                        PrintXReceipt.getInstance().printDetailReport(payDetail, lists, sharedViewModel.hostType.getValue(), new PrintXStatus() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onFailure() {
                            }
                        });
                    }
                });

                // The alert sound plays only when the system parameters enable it, right after the
                // paper-roll dialog is shown.
                if (SystemParamsOperation.getInstance().isAlertSound())
                    startSound(getString(R.string.txt_audio_printer_alert));
            } else if (PrintHelper.getInstance().paperRollStatus() == 0) {
                PrintXReceipt.getInstance().printDetailReport(payDetail, lists, sharedViewModel.hostType.getValue(), new PrintXStatus() {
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

    private void navigateMain() {
        // The field is set before navigating so that routeId() returns the main-screen action when
        // safeNavigateToRouteId runs.
        routeId = R.id.action_historyFragment_to_nav_main;
        safeNavigateToRouteId();
    }
}
