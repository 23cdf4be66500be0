/*
 * Watches the most recent stored transaction and, once the configured daily clear time has passed,
 * deletes stored transactions dated before yesterday. processBatch asks the view model to start
 * loading settlement data, then observes lastTrans; each emission compares the transaction's date
 * with the current time and with yesterday's clear time, and may call clearBatchAndDownload. That
 * method registers observers on settlementPOS and deleteTrans, and both delete older records
 * through the view model. The clear-batch flag and the settlement status in SystemParamsOperation
 * are shared across calls: setting the flag stops same-day repeats, and it is reset before the
 * clear time on a day that already has a transaction.
 */
package com.tallevo.kbz.util;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.tallevo.kbz.MainViewModel;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.POSUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ClearBatchUtil {
    private static final String TAG = "ClearBatchUtil";
    /**
     * Shared instance, created on the first getInstance call and kept for the life of the process.
     */
    private static ClearBatchUtil instance;
    private MainViewModel mainViewModel;
    /**
     * The observers are kept so a later clearBatchAndDownload call can detach them before
     * attaching new ones.
     */
    private Observer<List<PayDetail>> settleObserver;
    private Observer<List<PayDetail>> deleteObserver;

    /**
     * Only the first call's view model is stored; later calls return the existing instance and
     * ignore their argument.
     */
    public static ClearBatchUtil getInstance(MainViewModel mainViewModel){
        if (instance == null){
            instance = new ClearBatchUtil(mainViewModel);
        }
        return instance;
    };

    private ClearBatchUtil(MainViewModel mainViewModel) {
        this.mainViewModel = mainViewModel;
    }

    /**
     * The lastTrans observer stays attached while lifecycleOwner is active, so the clear decision
     * is made again on every emission, not just once.
     */
    public void processBatch(LifecycleOwner lifecycleOwner){
        // observe last transaction detail from db
        mainViewModel.observeSettlementPOS();

        mainViewModel.lastTrans.observe(lifecycleOwner, payDetail -> {
            if (payDetail==null) return;
            LogUtil.d(TAG, "PayDetail :" + payDetail.getTransType() + "- Trans Time :" + payDetail.getTransDate());

            // Pre-auth sales and settlement records never trigger a clear, even when they are the
            // last transaction.
            if (payDetail.getTransactionType() == TransactionsType.PRE_AUTH_SALE.value) return;
            if (payDetail.getTransactionType() == TransactionsType.SETTLEMENT.value) return;

            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());
            String transDatePayDe = payDetail.getTransDate();
            String transTimePayDe = payDetail.getTransTime();

            Date currentDateSys = POSUtil.getInstance().getCurrentDate();
            Date currentDateTimeSys = new Date(System.currentTimeMillis());
            Date configTimeSys;
            Date lastDateTimeTrans;
            Date yesterdayTime;
            String configTime = SystemParamsOperation.getInstance().getClearBatchTime();
            LogUtil.d(TAG, "Config Time :" + configTime);
            // The fallback applies to null, blank or badly formed values; for example " 7:30"
            // trims to "7:30", which fails the two-digit hour pattern and becomes "23:00".
            if (configTime==null||configTime.trim().isEmpty()||!checkValidTime(configTime.trim()))
                configTime = "23:00";
            else configTime = configTime.trim();
            configTimeSys = POSUtil.getInstance().getDateTime(configTime);
            // A transaction date that is not in dd/MM/yy form throws out of the observer callback
            // as a RuntimeException.
            try {
                lastDateTimeTrans = formatter.parse(transDatePayDe);
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
            yesterdayTime = POSUtil.getInstance().getYesterdayConfigDateTime(configTime);
            // condition for last trans is today or not
            if (currentDateSys.compareTo(lastDateTimeTrans) == 0) {
                LogUtil.d(TAG, "Last Trans is Today!");
                LogUtil.d(TAG, "date current :!" + currentDateTimeSys);
                LogUtil.d(TAG, "date config :!" + configTimeSys);

                if (currentDateTimeSys.compareTo(configTimeSys) > 0) {
                    LogUtil.d(TAG, "Last Trans is Today! Config time is passed clearing.....");
                    // Clears only if this cycle has not cleared yet and no settlement is in
                    // progress.
                    if (!SystemParamsOperation.getInstance().isClearBatch() && !SystemParamsOperation.getInstance().getSettlementStatus()){
                        clearBatchAndDownload(lifecycleOwner, payDetail);
                    }
                } else {
                    LogUtil.d(TAG, "Last Trans is Today! Config time is not passed yet.....");
                    // Resetting the flag before the clear time lets the next pass after the clear
                    // time clear again on the same day.
                    SystemParamsOperation.getInstance().setClearBatch(false);
                }
            } else {
                LogUtil.d(TAG, "Last Trans is Before Today!");
                // compare last trans date time after yesterday config time
                // if last trans is the day before yesterday
                if (POSUtil.getInstance()
                        .getDateByTransDateTime(transDatePayDe,transTimePayDe)
                        .compareTo(yesterdayTime) < 0){
                    LogUtil.d(TAG, "Last Trans is the day before Yesterday! clearing batch...");
                    if (!SystemParamsOperation.getInstance().getSettlementStatus()) {
                        clearBatchAndDownload(lifecycleOwner, payDetail);
                    }

                }else {
                    // The last transaction falls between yesterdayTime and today, so the flag
                    // keeps this path from clearing more than once.
                    if (!SystemParamsOperation.getInstance().isClearBatch()){
                        LogUtil.d(TAG, "Last Trans is Before Today! clearing batch...");
                        if (!SystemParamsOperation.getInstance().getSettlementStatus()) {
                            clearBatchAndDownload(lifecycleOwner, payDetail);
                        }

                    }
                }
            }

        });

    }

    /**
     * Accepts 24-hour "HH:mm" with two-digit hours 00–23 and minutes 00–59; "23:59" passes, while
     * "24:00" and "9:15" fail.
     */
    private boolean checkValidTime(String time) {
        // validate time case like "15:16" , "00:47" , "19:48"
        String TIME_PATTERN = "^(0[0-9]|1[0-9]|2[0-3]):[0-5][0-9]$";
        Pattern pattern = Pattern.compile(TIME_PATTERN);
        Matcher matcher = pattern.matcher(time);
        if (matcher.matches())
            return true;
        else return false;
    }

    /**
     * Sets the clear-batch flag first, so lastTrans emissions that arrive while the deletes are
     * running do not start another clear.
     */
    private void clearBatchAndDownload(LifecycleOwner lifecycleOwner, PayDetail lastPayDe) {
        LogUtil.d(TAG, "Clearing batch inside method!");
        SystemParamsOperation.getInstance().setClearBatch(true);
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());

        // yesTime is read once per call, so every later emission of either observer uses the same
        // cutoff.
        Date yesTime = POSUtil.getInstance().getYesterdayDate();

        // delete records dated before yesterday
        if (settleObserver != null) mainViewModel.settlementPOS.removeObserver(settleObserver);
        // A record is deleted only when its parsed date (midnight of its dd/MM/yy day) is strictly
        // before yesTime; a record from yesterday itself gives compareTo 0 and is kept.
        settleObserver = list -> {
            if (list == null || list.size() == 0){
                LogUtil.d(TAG,"Settle is null");
                return;
            }
            LogUtil.d(TAG,"Size Settle : "+list.size());

            Date tranDate;
            for (PayDetail payDetail: list){
                try {
                    tranDate = sdf.parse(payDetail.getTransDate());
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
                LogUtil.d(TAG,"Trans Type : "+payDetail.getTransType() +"<=====> Trans Date :"+payDetail.getTransDate());
                LogUtil.d(TAG,"Yesterday Date: "+" "+yesTime.toString());
                LogUtil.d(TAG,"Compare result :"+yesTime.compareTo(tranDate));
                if (yesTime.compareTo(tranDate) > 0){
                    mainViewModel.deletePayDetail(payDetail);
                }
            }
        };
        mainViewModel.settlementPOS.observe(lifecycleOwner, settleObserver);

        if (deleteObserver != null) mainViewModel.deleteTrans.removeObserver(deleteObserver);
        // Applies the same strictly-before-yesTime rule to the deleteTrans list, and it throws on
        // a bad date string in the same way.
        deleteObserver = listTrans -> {
            if (listTrans == null || listTrans.size() == 0) return;
            LogUtil.d(TAG,"Size Delete Trans : "+listTrans.size());
            Date tranDate;
            for (PayDetail payDetail : listTrans){
                try {
                    tranDate = sdf.parse(payDetail.getTransDate());
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
                LogUtil.d(TAG,"Trans Type : "+payDetail.getTransType() +"<=====> Trans Date :"+payDetail.getTransDate());
                LogUtil.d(TAG,"Yesterday Date: "+" "+yesTime.toString());
                LogUtil.d(TAG,"Compare result :"+yesTime.compareTo(tranDate));
                if (yesTime.compareTo(tranDate) > 0){
                    mainViewModel.deletePayDetail(payDetail);
                }
            }
        };
        mainViewModel.deleteTrans.observe(lifecycleOwner, deleteObserver);

    }
}
