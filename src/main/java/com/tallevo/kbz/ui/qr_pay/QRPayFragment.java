/*
 * Menu screen for QR payments with Sale, Refund and History tiles. A tap is matched by title to a
 * handler, and each handler stores a navigation action in routeId and then navigates. A Sale tap
 * first reverses any pending payment. If there is none and the device has a network, it runs a
 * batch check. The check finds the earliest stored transaction, compares the latest one with today
 * and a configured clear time, and may delete old records through clearBatchAndDownload. The
 * MainViewModel observers in this flow share lastPay and observeLastTrans, and they all use the
 * view lifecycle owner.
 */
package com.tallevo.kbz.ui.qr_pay;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.tallevo.kbz.MainViewModel;
import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.ui.adapters.QRPayAdapter;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.util.Connectivity;
import com.tallevo.kbz.util.tms.TMSUtil;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.utils.POSUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.enums.CurrencyType;
import com.evtevik.paylibs.utils.enums.HostType;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;

import java.util.Date;
import java.util.List;

public class QRPayFragment extends DataBindingFragment {
    private MainViewModel mainViewModel;
    private SharedViewModel sharedViewModel;

    /**
     * Both ids are fixed; only routeId changes, and each click handler sets it just before
     * navigating.
     */
    private final static int hostId = Constants.NAV_HOST_ID;
    private final static int currentId = R.id.qrFragment;

    /**
     * Earliest-dated record found by calculateLastTransaction; stays null until allTrans emits a
     * non-empty list.
     */
    private PayDetail lastPay;
    /**
     * Replaced by a new lambda on every processBatch call.
     */
    private Observer<PayDetail> observeLastTrans;

    /**
     * Stays 0 until a click handler stores a navigation action id.
     */
    private int routeId;

    @Override
    public void onResume() {
        super.onResume();
        setToolBarTitleWithBackIcon("MMQR PAY");
    }

    @Override
    protected void initViewModel() {
        // Activity-scoped, so transaction state here is shared with the activity's other screens,
        // while SharedViewModel comes from this fragment's scope.
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {

        // The titles also serve as switch keys in the click listener below; if a title changes
        // here without its case label, tapping that tile does nothing.
        List<QRPayItem> items = List.of(new QRPayItem("Sale",R.drawable.ic_qr_pay),
                new QRPayItem("Refund",R.drawable.ic_refund),
                new QRPayItem("History",R.drawable.ic_history));


        // pos indexes this same immutable list, so the tile order here decides which handler a tap
        // reaches.
        QRPayAdapter adapter = new QRPayAdapter(items, pos -> {
            switch (items.get(pos).title) {
                case "Sale":
                    onClickQRPay();
                    break;
                case "Refund":
                    onClickRefund();
                    break;
                case "History":
                    onClickHistory();
                    break;
            }
        });


        // Binding ids 33 and 2 must match the generated ids in fragment_qr_pay.
        DataBindingConfig dataBindingConfig = new DataBindingConfig(
                R.layout.fragment_qr_pay,
                BR.sharedViewModel, sharedViewModel);

        dataBindingConfig.addBindingParam(BR.adapter, adapter);
        return dataBindingConfig;
    }

    @Override
    protected int currentId() {
        return currentId;
    }

    @Override
    protected int hostId() {
        return hostId;
    }

    @Override
    protected int routeId() {
        return routeId;
    }


    /**
     * A value in payDetailSingle takes priority: it is reversed and nothing else happens. The sale
     * path runs only with Wi-Fi or mobile data. It sets the currency text, runs the batch check,
     * and marks the type MMQR before navigating to amount entry.
     */
    public void onClickQRPay() {
        SystemParamsOperation.getInstance().getSecHostIpAddress();
        if (mainViewModel.payDetailSingle.getValue() != null) {
            mainViewModel.startReversal(mainViewModel.payDetailSingle.getValue());
        } else if (Connectivity.isConnectedWifi(getContext()) || Connectivity.isConnectedMobile(getContext())) {
            // The secondary host's currency text becomes a CurrencyType, and its name is what the
            // shared view model displays.
            CurrencyType type = TMSUtil.getInstance().currencyTextToCurrencyType(SystemParamsOperation.getInstance().getSecHostCurrency());
            sharedViewModel.set_currencyText(type.name);
            processBatch();
            sharedViewModel.transactionsType.setValue(TransactionsType.MMQR);
            navigateToAmount();
        } else {
            showSingleInfoDialog(getResourceString(R.string.txt_please_enable_internet));
        }

    }

    private void onClickHistory() {
        sharedViewModel.hostType.setValue(HostType.QR);
        // routeId is set first, so routeId() already returns this action when
        // safeNavigateToRouteId runs; the other two handlers keep the same order.
        routeId = R.id.action_qrFragment_to_qrHistory;
        safeNavigateToRouteId();
    }

    private void onClickRefund() {
        routeId = R.id.action_qrFragment_to_qr_refund_list;
        safeNavigateToRouteId();
    }

    private void navigateToAmount() {
        routeId = R.id.action_qrFragment_to_inputAmountFragment;
        safeNavigateToRouteId();
    }

    /**
     * Decides whether old stored transactions are cleared before a new sale. It starts the lastPay
     * scan and the settlement query. Then, for each lastTrans value, it compares the record's date
     * with today and the clear time, and calls clearBatchAndDownload once the cutoff has passed
     * and no settlement is marked.
     */
    private void processBatch() {
        calculateLastTransaction();
        mainViewModel.observeSettlementPOS();
        observeLastTrans = lastTrans -> {
            if (lastTrans == null) return;

            // Of the two candidates, the earlier-dated one is used: with lastPay on the 5th and
            // lastTrans on the 7th, resDate is negative and lastPay replaces lastTrans.
            if (lastPay != null) {
                Date calLastDate = POSUtil.getInstance().getDateByString(lastPay.getTransDate());
                Date lastTranDate = POSUtil.getInstance().getDateByString(lastTrans.getTransDate());

                int resDate = calLastDate.compareTo(lastTranDate);
                if (resDate < 0) {
                    lastTrans = lastPay;
                }
            }

            // If the chosen record is a settlement, the check stops here and nothing is recorded
            // or cleared.
            if (lastTrans.getTransactionType() == TransactionsType.SETTLEMENT.value)
                return;

            SystemParamsOperation.getInstance().setLastTransTime(String.valueOf(lastTrans.getTransNum()));
            SystemParamsOperation.getInstance().setLastTransName(lastTrans.getTransType());

            String transDate = lastTrans.getTransDate();
            String transTime = lastTrans.getTransTime();

            Date currentDate = POSUtil.getInstance().getCurrentDate();
            Date currentTime = new Date(System.currentTimeMillis());
            String clearBatchByTime = SystemParamsOperation.getInstance().getClearBatchTime();
            String clearBatchByDay = SystemParamsOperation.getInstance().getClearBatchDay();

            // Retention days default to 10: "3" gives 3, while null, blank or unparsable text such
            // as "x" keeps 10.
            int day = 10;
            if (clearBatchByDay != null && !clearBatchByDay.trim().isEmpty()) {
                try {
                    day = Integer.parseInt(clearBatchByDay);
                } catch (Exception e) {
                    day = 10;
                    e.printStackTrace();
                }
            }

            // The clear time defaults to 23:00 and is replaced only by a trimmed value that passes
            // checkValidTime.
            String timeLast = "23:00";
            if (clearBatchByTime != null && !clearBatchByTime.trim().isEmpty() && checkValidTime(clearBatchByTime.trim())) {
                timeLast = clearBatchByTime.trim();
            }

            Date currentConfigTimeZone = POSUtil.getInstance().getDateTime(timeLast);
            Date calYestodayDate = POSUtil.getInstance().getYesterdayConfigDateTime(timeLast);

            Date lastTransDate = POSUtil.getInstance().getDateByString(transDate);

            POSUtil.getInstance().getYesterdayDate();
            int checkDate = currentDate.compareTo(lastTransDate);
            // Same date as today: clearing is considered only once the current time is past
            // today's configured time; before that, the clear-batch flag is reset to false.
            if (checkDate == 0) {
                int checkConFigDate = currentTime.compareTo(currentConfigTimeZone);
                if (checkConFigDate > 0) {
                    boolean status = checkSyncTrans();
                    // Clearing is skipped when the sync date is not today and the clear flag is
                    // already set, and also when a settlement is marked.
                    if (!status && SystemParamsOperation.getInstance().isClearBatch())
                        return;

                    if (SystemParamsOperation.getInstance().getSettlementStatus())
                        return;

                    clearBatchAndDownload(day, lastTrans);

                } else {
                    SystemParamsOperation.getInstance().setClearBatch(false);
                }
            } else {
                // Different date: the cutoff is the yesterday-based time, or today's time when the
                // clear time is 00:00. With a cutoff of 22:00 and a record at 21:30, check is
                // positive and the batch clears; at 22:30 it is negative and nothing happens.
                Date clearBatchWithConfigTime = null;
                if (!timeLast.equals("00:00")) {
                    clearBatchWithConfigTime = calYestodayDate;
                } else {
                    clearBatchWithConfigTime = currentConfigTimeZone;
                }

                Date lastTransDateTime = POSUtil.getInstance().getDateByTransDateTime(transDate, transTime);
                int check = clearBatchWithConfigTime.compareTo(lastTransDateTime);
                if (check >= 0) {
                    if (SystemParamsOperation.getInstance().getSettlementStatus())
                        return;

                    clearBatchAndDownload(day, lastTrans);
                }
            }
        };
        if (mainViewModel.lastTrans.hasActiveObservers()) {
            mainViewModel.lastTrans.removeObserver(observeLastTrans);
        }

        // Tied to the view lifecycle, so this lambda is dropped when the view is destroyed.
        mainViewModel.lastTrans.observe(getViewLifecycleOwner(), observeLastTrans);
    }

    /**
     * Scans allTrans for the record with the earliest transaction date. The candidate is replaced
     * whenever it is later than the item, so dates of the 7th, 5th and 6th end on the 5th, and
     * ties keep the first. A null or empty list leaves lastPay unchanged.
     */
    private void calculateLastTransaction() {
        mainViewModel.allTrans.observe(getViewLifecycleOwner(), new Observer<List<PayDetail>>() {
            @Override
            public void onChanged(List<PayDetail> payDetailList) {
                if (payDetailList == null || payDetailList.isEmpty()) return;

                PayDetail calLastTrans = payDetailList.get(0);
                for(int i = 0; i< payDetailList.size(); i++) {
                    Date firstDate = POSUtil.getInstance().getDateByString(calLastTrans.getTransDate());
                    Date secondDate = POSUtil.getInstance().getDateByString(payDetailList.get(i).getTransDate());

                    int res = firstDate.compareTo(secondDate);
                    if (res > 0) {
                        calLastTrans = payDetailList.get(i);
                    }
                }

                lastPay = calLastTrans;
            }
        });
    }

    /**
     * True when no sync date is stored or it equals getCurrentDate(); any other stored date gives
     * false.
     */
    private boolean checkSyncTrans() {
        String syncDate = SystemParamsOperation.getInstance().getSyncTransDate();
        Date curDate = POSUtil.getInstance().getCurrentDate();
        if (syncDate != null && !syncDate.isEmpty()) {
            Date date = POSUtil.getInstance().getDateByString(syncDate);
            int res = curDate.compareTo(date);
            if (res == 0) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Registers three observers that delete stored records older than a cutoff. From the
     * settlement query, sales use the cutoff from getLastInputDay(day) and all other types use
     * yesterday. deleteTrans uses yesterday, and pre-auths use the day-based cutoff. A record
     * dated exactly on a cutoff is kept, because compareTo must be positive.
     */
    private void clearBatchAndDownload(int day, PayDetail lastTrans) {
        Date yesDate = POSUtil.getInstance().getYesterdayDate();
        Date twoDayBeforeDate = POSUtil.getInstance().getLastInputDay(day);

        mainViewModel.settlementPOS.observe(getViewLifecycleOwner(), new Observer<List<PayDetail>>() {
            @Override
            public void onChanged(List<PayDetail> payDetails) {
                if (payDetails == null || payDetails.size() == 0) return;

                for (PayDetail detail : payDetails) {
                    Date lastD = POSUtil.getInstance().getDateByString(detail.getTransDate());

                    if (detail.getTransactionType() == TransactionsType.SALE.value) {
                        if (twoDayBeforeDate.compareTo(lastD) > 0) {
                            mainViewModel.deletePayDetail(detail);
                        }
                    } else {
                        if (yesDate.compareTo(lastD) > 0) {
                            mainViewModel.deletePayDetail(detail);
                        }
                    }
                }
            }
        });

        mainViewModel.deleteTrans.observe(getViewLifecycleOwner(), new Observer<List<PayDetail>>() {
            @Override
            public void onChanged(List<PayDetail> detailList) {
                if (detailList == null || detailList.size() == 0) return;

                for (PayDetail detail : detailList) {
                    Date lastD = POSUtil.getInstance().getDateByString(detail.getTransDate());
                    if (yesDate.compareTo(lastD) > 0) {
                        mainViewModel.deletePayDetail(detail);
                    }
                }
            }
        });

        mainViewModel.preAuthTrans.observe(getViewLifecycleOwner(), new Observer<List<PayDetail>>() {
            @Override
            public void onChanged(List<PayDetail> payDetails) {
                if (payDetails == null || payDetails.size() == 0) return;
                for (PayDetail detail : payDetails) {
                    Date lastD = POSUtil.getInstance().getDateByString(detail.getTransDate());
                    if (twoDayBeforeDate.compareTo(lastD) > 0) {
                        mainViewModel.deletePayDetail(detail);
                    }
                }
            }
        });

        SystemParamsOperation.getInstance().isClearBatch();
    }

}
