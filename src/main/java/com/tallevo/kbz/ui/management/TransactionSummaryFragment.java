/*
 * Lets the user choose a start and an end date and time, then tallies the current batch's
 * transactions that fall inside that range for the active host type and prints them as a summary
 * report. The date and time pickers write into two Calendar fields and into SummaryViewModel's
 * LiveData, which feed the layout labels. The Print click validates those values, parses them back
 * into Dates, and observes the batch's transaction list. Each emitted list is filtered and counted
 * into a SettleData, attached to a fresh PayDetail, and passed through a paper-status check before
 * PrintXReceipt prints it.
 */
package com.tallevo.kbz.ui.management;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;

import androidx.lifecycle.Observer;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.baselib.util.DialogCallback;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.model.SettleData;
import com.evtevik.paylibs.print.PrintHelper;
import com.evtevik.paylibs.print.printx.PrintXReceipt;
import com.evtevik.paylibs.print.printx.PrintXStatus;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.POSUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.enums.HostType;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;
import com.evtevik.paylibs.utils.params.Params;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TransactionSummaryFragment extends DataBindingFragment {

    /**
     * Log tag used by every LogUtil call in this class.
     */
    private static final String TAG = "TransactionSummaryFragment";
    private ManagementViewModel managementViewModel;
    private SummaryViewModel summaryViewModel;
    private SharedViewModel sharedViewModel;
    /**
     * Holds the chosen start date and time; it starts at the moment the fragment is created, so
     * the pickers first open on the current date and time.
     */
    final Calendar myCalendar = Calendar.getInstance();
    /**
     * Holds the chosen end date and time, kept separately from the start so each pair of pickers
     * reopens on its own last choice.
     */
    final Calendar myCalendar2 = Calendar.getInstance();

    /**
     * Copies the picked year, month and day into the start calendar, keeping its time of day, then
     * refreshes the start-date label from it.
     */
    DatePickerDialog.OnDateSetListener startDate = (view, year, month, dayOfMonth) -> {
        try {
            myCalendar.set(Calendar.YEAR, year);
            // DatePickerDialog reports month zero-based, which is the same convention
            // Calendar.MONTH uses, so no offset is needed.
            myCalendar.set(Calendar.MONTH, month);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabelDate(true);
        } catch (Exception e) {
            LogUtil.e(TAG, "Error setting start date: " + e.getMessage());
            showDeclineDialog(getString(R.string.error_occurred));
        }
    };

    /**
     * Mirror of startDate for the end calendar and the end-date label.
     */
    DatePickerDialog.OnDateSetListener endDate = (view, year, month, dayOfMonth) -> {
        try {
            myCalendar2.set(Calendar.YEAR, year);
            myCalendar2.set(Calendar.MONTH, month);
            myCalendar2.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabelDate(false);
        } catch (Exception e) {
            LogUtil.e(TAG, "Error setting end date: " + e.getMessage());
            showDeclineDialog(getString(R.string.error_occurred));
        }
    };

    /**
     * Receives hourOfDay in 0–23 whatever the dialog shows. For example, 2:05 PM arrives as 14 and
     * 5, giving startHr "14", startMin "05" and the pm string. Hour and minute stay in 24-hour
     * form because startSearchProcess parses them with "HH:mm".
     */
    TimePickerDialog.OnTimeSetListener startTime = (view, hourOfDay, minute) -> {
        try {
            myCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            myCalendar.set(Calendar.MINUTE, minute);
            // The AM/PM label is only for display: noon (12) and later count as PM, and hours 0–11
            // count as AM.
            final String dayOrNight = hourOfDay >= 12 ? requireActivity().getString(R.string.txt_pm) : requireActivity().getString(R.string.txt_am);
            summaryViewModel.startHr.setValue(String.format(Locale.getDefault(), "%02d", hourOfDay));
            summaryViewModel.startMin.setValue(String.format(Locale.getDefault(), "%02d", minute));
            summaryViewModel.startDayOrNight.setValue(dayOrNight);
        } catch (Exception e) {
            LogUtil.e(TAG, "Error setting start time: " + e.getMessage());
            showDeclineDialog(getString(R.string.error_occurred));
        }
    };

    /**
     * Mirror of startTime for the end calendar and the end-time LiveData fields.
     */
    TimePickerDialog.OnTimeSetListener endTime = (view, hourOfDay, minute) -> {
        try {
            myCalendar2.set(Calendar.HOUR_OF_DAY, hourOfDay);
            myCalendar2.set(Calendar.MINUTE, minute);
            final String dayOrNight = hourOfDay >= 12 ? requireActivity().getString(R.string.txt_pm) : requireActivity().getString(R.string.txt_am);
            summaryViewModel.endHr.setValue(String.format(Locale.getDefault(), "%02d", hourOfDay));
            summaryViewModel.endMin.setValue(String.format(Locale.getDefault(), "%02d", minute));
            summaryViewModel.endDayOrNight.setValue(dayOrNight);
        } catch (Exception e) {
            LogUtil.e(TAG, "Error setting end time: " + e.getMessage());
            showDeclineDialog(getString(R.string.error_occurred));
        }
    };

    @Override
    protected int routeId() {
        return 0;
    }

    @Override
    protected void initViewModel() {
        managementViewModel = getFragmentScopeViewModel(ManagementViewModel.class);
        summaryViewModel = getFragmentScopeViewModel(SummaryViewModel.class);
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Passes in the view models created in initViewModel, so they must exist before this runs;
        // the layout reaches the handlers below through the click variable.
        return new DataBindingConfig(R.layout.fragment_transaction_summary_screen, BR.manageViewModel, managementViewModel)
                .addBindingParam(BR.summaryViewModel, summaryViewModel)
                .addBindingParam(BR.click, new ClickEvent()
                );
    }

    @Override
    protected int currentId() {
        return R.id.transactionSummaryFragment;
    }

    @Override
    protected int hostId() {
        return Constants.NAV_HOST_ID;
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolBarTitleWithBackIcon(getString(R.string.title_trans_summary));
        // Clears the labels on every resume, but the two calendars keep their values, so the
        // pickers reopen on the previously chosen date and time.
        summaryViewModel.resetField();
    }

    /**
     * Click handlers bound from the layout; each one only opens a picker or starts the print flow,
     * and results come back through the listener fields above.
     */
    public class ClickEvent {
        public void onClickStartDate() {
            try {
                // Opens on the start calendar's current year, month and day; the choice is
                // delivered to the startDate listener.
                new DatePickerDialog(requireContext(), startDate, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            } catch (Exception e) {
                LogUtil.e(TAG, "Error showing start date picker: " + e.getMessage());
            }
        }

        public void onClickEndDate() {
            try {
                new DatePickerDialog(requireContext(), endDate, myCalendar2
                        .get(Calendar.YEAR), myCalendar2.get(Calendar.MONTH),
                        myCalendar2.get(Calendar.DAY_OF_MONTH)).show();
            } catch (Exception e) {
                LogUtil.e(TAG, "Error showing end date picker: " + e.getMessage());
            }
        }

        /**
         * The hour, minute and AM/PM fields all open the same time picker, since a single
         * selection sets all three values.
         */
        public void onClickStartHr() {
            showTimePicker(startTime, myCalendar);
        }

        public void onClickEndHr() {
            showTimePicker(endTime, myCalendar2);
        }

        public void onClickStartMin() {
            showTimePicker(startTime, myCalendar);
        }

        public void onClickEndMin() {
            showTimePicker(endTime, myCalendar2);
        }

        public void onClickStartDayOrNight() {
            showTimePicker(startTime, myCalendar);
        }

        public void onClickEndDayOrNight() {
            showTimePicker(endTime, myCalendar2);
        }

        private void showTimePicker(TimePickerDialog.OnTimeSetListener listener, Calendar calendar) {
            try {
                // The false argument requests a 12-hour dialog; the listener still receives a
                // 24-hour hourOfDay.
                new TimePickerDialog(requireContext(), listener, calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE), false).show();
            } catch (Exception e) {
                LogUtil.e(TAG, "Error showing time picker: " + e.getMessage());
            }
        }

        public void onPrint() {
            try {
                // Validation here comes from SummaryViewModel; startSearchProcess repeats its own
                // null check before parsing.
                if (summaryViewModel.validateField()) {
                    LogUtil.d(TAG, "Print button clicked - validation passed");
                    startSearchProcess();
                } else {
                    LogUtil.w(TAG, "Print button clicked - validation failed");
                    showSingleInfoDialog("Please select date!");
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "Error in print action: " + e.getMessage());
                showDeclineDialog(getString(R.string.txt_error_occurred));
            }
        }

        public void onCancel() {
            try {
                LogUtil.d(TAG, "Cancel button clicked");
                popBackStack();
            } catch (Exception e) {
                LogUtil.e(TAG, "Error in cancel action: " + e.getMessage());
            }
        }
    }

    private void updateLabelDate(boolean isStart) {
        try {
            // Two-digit day, one-based month and two-digit year; this pattern must stay in step
            // with the "dd/MM/yy" prefix parsed in startSearchProcess and with sdfDate in
            // observeSummaryReport.
            String myFormat = "dd/MM/yy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.getDefault());
            if (isStart) {
                String startDateStr = sdf.format(myCalendar.getTime());
                // Uses postValue, so the label updates on the next main-thread pass, unlike the
                // time listeners, which use setValue.
                summaryViewModel.startDate.postValue(startDateStr);
                LogUtil.d(TAG, "Start date updated: " + startDateStr);
            } else {
                String endDateStr = sdf.format(myCalendar2.getTime());
                summaryViewModel.endDate.postValue(endDateStr);
                LogUtil.d(TAG, "End date updated: " + endDateStr);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "Error updating date label: " + e.getMessage());
            showDeclineDialog(getString(R.string.error_occurred));
        }
    }

    private void startSearchProcess() {
        try {
            LogUtil.d(TAG, "Starting search process");
            // Stops silently, with no dialog, if any of the six date or time values is null.
            if (!validateInputFields()) {
                LogUtil.w(TAG, "Input validation failed");
                return;
            }

            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy HH:mm", Locale.getDefault());
            // Rebuilds strings such as "<dd/MM/yy> 09:30" from the label values, so the result has
            // minute precision; seconds from the calendars are not used.
            String startDateTimeStr = summaryViewModel.startDate.getValue() + " " +
                    summaryViewModel.startHr.getValue() + ":" +
                    summaryViewModel.startMin.getValue();
            String endDateTimeStr = summaryViewModel.endDate.getValue() + " " +
                    summaryViewModel.endHr.getValue() + ":" +
                    summaryViewModel.endMin.getValue();

            Date startDate = sdf.parse(startDateTimeStr);
            Date endDate = sdf.parse(endDateTimeStr);

            // An equal start and end are allowed and give a one-minute-wide window; only a start
            // strictly after the end is rejected.
            if (startDate.compareTo(endDate) > 0) {
                LogUtil.w(TAG, "Invalid date range - start date is after end date");
                showDeclineDialog("Invalid end date!");
            } else {
                LogUtil.d(TAG, "Date range valid, proceeding with summary report");
                observeSummaryReport(startDate, endDate);
            }
        } catch (ParseException e) {
            LogUtil.e(TAG, "Error parsing dates: " + e.getMessage());
            showDeclineDialog(getString(R.string.error_occurred));
        } catch (Exception e) {
            LogUtil.e(TAG, "Error in search process: " + e.getMessage());
            showDeclineDialog(getString(R.string.error_occurred));
        }
    }

    /**
     * Checks only for null. An empty string passes here and then fails in sdf.parse, which leads
     * to the ParseException branch.
     */
    private boolean validateInputFields() {
        return summaryViewModel.startDate.getValue() != null &&
                summaryViewModel.endDate.getValue() != null &&
                summaryViewModel.startHr.getValue() != null &&
                summaryViewModel.endHr.getValue() != null &&
                summaryViewModel.startMin.getValue() != null &&
                summaryViewModel.endMin.getValue() != null;
    }

    /**
     * Filters against the batch list rather than querying by date, so only transactions in the
     * current batch number can appear in the report.
     */
    private void observeSummaryReport(Date startDate, Date endDate) {
        try {
            LogUtil.d(TAG, "Starting summary report observation");
            SimpleDateFormat sdfDate = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());
            // Fetched once per Print click and captured by the observer below, so later emissions
            // reuse the same cut-off.
            Date yesDate = POSUtil.getInstance().getYesterdayDate();

            // The observer is tied to the view lifecycle, so it stops receiving lists once the
            // view is destroyed; it runs again each time the LiveData emits.
            managementViewModel.getSmileSummaryTrans(SystemParamsOperation.getInstance().getCurrentBatchNum())
                    .observe(getViewLifecycleOwner(), new Observer<List<PayDetail>>() {
                        @Override
                        public void onChanged(List<PayDetail> payDetails) {
                            try {
                                // A null or empty batch shows the "no transactions" message and
                                // prints nothing.
                                if (payDetails == null || payDetails.isEmpty()) {
                                    LogUtil.w(TAG, "No transactions found for summary report");
                                    showSingleInfoDialog(getString(R.string.txt_no_trans_to_print));
                                    return;
                                }

                                LogUtil.d(TAG, "Processing " + payDetails.size() + " transactions");
                                SettleData settleData = processTransactionData(payDetails, sdfDate, yesDate, startDate, endDate);
                                // processTransactionData returns null only when it hits an
                                // unexpected exception; a range with no matches still yields a
                                // SettleData with all counts at zero, and that is printed.
                                if (settleData != null) {
                                    // Starts from a new PayDetail from Params and fills in only
                                    // the summary fields, so nothing from the listed transactions
                                    // is carried over besides the totals.
                                    PayDetail payDetail = Params.newTrade(false).getPayDetail();
                                    payDetail.setSettleDataObj(settleData);
                                    payDetail.setTransType(TransactionsType.SUMMARY_REPORT.name);
                                    payDetail.setTransactionType(TransactionsType.SUMMARY_REPORT.value);
                                    payDetail.setAccountType(getAccountTypeLabel());
                                    checkPaperExists(payDetail);
                                } else {
                                    showSingleInfoDialog(getString(R.string.txt_no_trans_to_print));
                                }
                            } catch (Exception e) {
                                LogUtil.e(TAG, "Error processing summary report data: " + e.getMessage());
                                showDeclineDialog(getString(R.string.error_occurred));
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.e(TAG, "Error observing summary report: " + e.getMessage());
            showDeclineDialog(getString(R.string.error_occurred));
        }
    }

    /**
     * Makes two passes. The first keeps rows whose date is not before yesDate. The second parses
     * date plus time and counts rows inside the inclusive [startDate, endDate] range, so a chosen
     * range reaching before yesDate counts only from yesDate onward. Rows whose date fails to
     * parse are logged and skipped without affecting the others.
     */
    private SettleData processTransactionData(List<PayDetail> payDetails, SimpleDateFormat sdfDate, Date yesDate, Date startDate, Date endDate) {
        try {
            // Local tally type: count is incremented once per matching row and amount accumulates
            // that row's amount as a long.
            class Counter {
                int count = 0;
                long amount = 0;
                void inc(long val) { count++; amount += val; }
            }
            Counter sale = new Counter();
            Counter saleqr = new Counter();
            Counter saleQrRefund = new Counter();
            Counter voidTxn = new Counter();
            Counter cashOut = new Counter();
            Counter preAuthSale = new Counter();
            Counter preAuthVoid = new Counter();
            Counter preAuthComplete = new Counter();
            Counter preAuthCompleteVoid = new Counter();
            Counter refund = new Counter();
            // Same pattern as the bounds built in startSearchProcess, so transaction times and
            // range limits compare at the same precision.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy HH:mm", Locale.getDefault());
            // Keep only transactions dated yesterday or later
            ArrayList<PayDetail> filteredList = new ArrayList<>();
            for (PayDetail payDetail : payDetails) {
                try {
                    // Parses the date alone, which yields midnight of that day, before comparing
                    // it with yesDate.
                    Date txnDate = sdfDate.parse(payDetail.getTransDate());
                    if (yesDate.compareTo(txnDate) <= 0) {
                        filteredList.add(payDetail);
                    }
                } catch (ParseException e) {
                    LogUtil.e(TAG, "Error parsing transaction date: " + e.getMessage());
                }
            }
            LogUtil.d(TAG, "Filtered transactions count: " + filteredList.size());
            for (PayDetail payDetail : filteredList) {
                try {
                    String dateTime = payDetail.transDate + " " + payDetail.transTime;
                    Date txnDateTime = sdf.parse(dateTime);
                    // Both ends are inclusive: a transaction stamped exactly at the start or end
                    // minute is counted.
                    if ((txnDateTime.after(startDate) || txnDateTime.equals(startDate)) && (txnDateTime.before(endDate) || txnDateTime.equals(endDate))) {
                        // The host type is read for every row. If it is none of QR, MPU or
                        // VISA_MASTER (or null), no counter moves and a report of zeros results.
                        if (sharedViewModel.hostType.getValue() == HostType.QR) {
                            // QR rows count only when their QR status equals 1, and only MMQR
                            // sales and MMQR refunds are tallied.
                            if (payDetail.getTransactionType() == TransactionsType.MMQR.value && payDetail.getQrTransStatus() == 1) {
                                saleqr.inc(payDetail.amount);
                            } else if (payDetail.getTransactionType() == TransactionsType.MMQR_REFUND.value && payDetail.getQrTransStatus() == 1) {
                                saleQrRefund.inc(payDetail.amount);
                            }
                        } else if (sharedViewModel.hostType.getValue() == HostType.MPU) {
                            // The MPU host counts only rows whose account type is exactly "MPU";
                            // VISA_MASTER below takes every other account type, so the two never
                            // count the same row.
                            if (!"MPU".equals(payDetail.getAccountType())) continue;
                            // Each row goes to at most one counter; transaction types that are not
                            // listed are ignored.
                            if (payDetail.getTransactionType() == TransactionsType.VOID.value) voidTxn.inc(payDetail.amount);
                            else if (payDetail.getTransactionType() == TransactionsType.SALE.value) sale.inc(payDetail.amount);
                            else if (payDetail.getTransactionType() == TransactionsType.CASH_OUT.value) cashOut.inc(payDetail.amount);
                            else if (payDetail.getTransactionType() == TransactionsType.PRE_AUTH_SALE.value) preAuthSale.inc(payDetail.amount);
                            else if (payDetail.getTransactionType() == TransactionsType.PRE_AUTH_VOID.value) preAuthVoid.inc(payDetail.amount);
                            else if (payDetail.getTransactionType() == TransactionsType.PRE_AUTH_COMPLETE.value) preAuthComplete.inc(payDetail.amount);
                            else if (payDetail.getTransactionType() == TransactionsType.PRE_AUTH_COMPLETE_VOID.value) preAuthCompleteVoid.inc(payDetail.amount);
                            else if (payDetail.getTransactionType() == TransactionsType.REFUND.value) refund.inc(payDetail.amount);
                        } else if (sharedViewModel.hostType.getValue() == HostType.VISA_MASTER) {
                            if ("MPU".equals(payDetail.getAccountType())) continue;
                            if (payDetail.getTransactionType() == TransactionsType.VOID.value) voidTxn.inc(payDetail.amount);
                            else if (payDetail.getTransactionType() == TransactionsType.SALE.value) sale.inc(payDetail.amount);
                            else if (payDetail.getTransactionType() == TransactionsType.CASH_OUT.value) cashOut.inc(payDetail.amount);
                            else if (payDetail.getTransactionType() == TransactionsType.PRE_AUTH_SALE.value) preAuthSale.inc(payDetail.amount);
                            else if (payDetail.getTransactionType() == TransactionsType.PRE_AUTH_VOID.value) preAuthVoid.inc(payDetail.amount);
                            else if (payDetail.getTransactionType() == TransactionsType.PRE_AUTH_COMPLETE.value) preAuthComplete.inc(payDetail.amount);
                            else if (payDetail.getTransactionType() == TransactionsType.PRE_AUTH_COMPLETE_VOID.value) preAuthCompleteVoid.inc(payDetail.amount);
                            else if (payDetail.getTransactionType() == TransactionsType.REFUND.value) refund.inc(payDetail.amount);
                        }
                    }
                } catch (ParseException e) {
                    LogUtil.e(TAG, "Error parsing transaction datetime: " + e.getMessage());
                }
            }
            // The argument order pairs each count with its amount and must match SettleData's
            // constructor exactly; saleQr comes second and the QR refund comes last.
            return new SettleData(sale.count, sale.amount, saleqr.count, saleqr.amount,
                    voidTxn.count, voidTxn.amount, cashOut.count, cashOut.amount,
                    preAuthSale.count, preAuthSale.amount, preAuthVoid.count, preAuthVoid.amount,
                    preAuthComplete.count, preAuthComplete.amount, preAuthCompleteVoid.count, preAuthCompleteVoid.amount,
                    refund.count, refund.amount, saleQrRefund.count, saleQrRefund.amount);
        } catch (Exception e) {
            LogUtil.e(TAG, "Error processing transaction data: " + e.getMessage());
            return null;
        }
    }

    /**
     * Printed account label matching the host filter used in processTransactionData; an unknown or
     * null host gives an empty label.
     */
    private String getAccountTypeLabel() {
        if (sharedViewModel.hostType.getValue() == HostType.QR) {
            return "WALLET";
        } else if (sharedViewModel.hostType.getValue() == HostType.MPU) {
            return "MPU";
        } else if (sharedViewModel.hostType.getValue() == HostType.VISA_MASTER) {
            return "Visa/Master";
        }
        return "";
    }

    private void checkPaperExists(PayDetail payDetail) {
        try {
            // The status is read again for the second branch, so the two checks can see different
            // values. A status that is neither -1005 nor 0 does nothing: no dialog, no print.
            if (PrintHelper.getInstance().paperRollStatus() == -1005) {
                LogUtil.w(TAG, "Paper roll not ready");
                // Retry closes the dialog and repeats the check with the same PayDetail, so the
                // user can retry as often as needed until the status reads 0.
                showPrinterAlertDialog(getString(R.string.txt_paper_roll_not_ready), new DialogCallback() {
                    @Override
                    public void onClickCancel() {
                        dismissPrinterAlertDialog();
                    }

                    @Override
                    public void onClickRetry() {
                        dismissPrinterAlertDialog();
                        checkPaperExists(payDetail);
                    }
                });
                // The alert sound plays only when enabled in system parameters, and it plays
                // alongside the dialog.
                if (SystemParamsOperation.getInstance().isAlertSound()) {
                    startSound(getString(R.string.txt_audio_printer_alert));
                }
            } else if (PrintHelper.getInstance().paperRollStatus() == 0) {
                LogUtil.d(TAG, "Paper roll ready, proceeding to print");
                printReceipt(payDetail);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "Error checking paper status: " + e.getMessage());
            showDeclineDialog(getString(R.string.error_occurred));
        }
    }

    private void printReceipt(PayDetail payDetail) {
        try {
            LogUtil.d(TAG, "Starting receipt print");
            // Printing is asynchronous; the result arrives in the PrintXStatus callbacks, and
            // success only logs.
            PrintXReceipt.getInstance().printSmileSummaryReport(payDetail, new PrintXStatus() {
                @Override
                public void onSuccess() {
                    LogUtil.d(TAG, "Receipt printed successfully");
                }

                @Override
                public void onFailure() {
                    LogUtil.e(TAG, "Receipt printing failed");
                    // A failed print goes back to the paper check only when the paper is out;
                    // any other failure waits for the print button.
                    if (PrintHelper.getInstance().paperRollStatus() == -1005)
                        checkPaperExists(payDetail);
                }
            });
        } catch (Exception e) {
            LogUtil.e(TAG, "Error printing receipt: " + e.getMessage());
            showDeclineDialog(getString(R.string.error_occurred));
        }
    }
}
