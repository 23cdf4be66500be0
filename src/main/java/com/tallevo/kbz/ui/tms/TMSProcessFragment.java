/*
 * Downloads terminal parameters when the screen opens, then goes back to the main screen.
 * onViewCreated looks up the last transaction. Its type and number, or a stored or newly made name
 * and time, go into the request that downloadParams sends. On completion the parameters are marked
 * downloaded, a daily settlement alarm is set, the shared currency text is updated and the screen
 * navigates away; errors set a failure message and navigate too. The last-transaction lookup sits
 * in compositeDisposable, which is disposed on pause. The download is held in paramsDisposable,
 * which is disposed when the view is destroyed.
 */
package com.tallevo.kbz.ui.tms;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;
import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.config.data.model.TMSUpdate;
import com.tallevo.kbz.service.AutoAlarmReceiver;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.core_viewmodel.TMSProcessViewModel;
import com.tallevo.kbz.util.enums.TMSDownloadStatus;
import com.tallevo.kbz.util.tms.TMSUtil;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.network.model.sirius.SiriusError;
import com.evtevik.baselib.network.model.sirius.SiriusRequest;
import com.evtevik.baselib.network.model.sirius.SiriusResponse;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.POSUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.enums.CurrencyType;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.Calendar;

import retrofit2.HttpException;

public class TMSProcessFragment extends DataBindingFragment {

    private static final String TAG = "TMSProcessFragment";

    private TMSProcessViewModel tmsProcessViewModel;
    private SharedViewModel sharedViewModel;
    /**
     * Disposed in onPause and never recreated; RxJava disposes right away anything added to a
     * CompositeDisposable that is already disposed.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Set in onSubscribe and not added to compositeDisposable, so the download survives a pause
     * but not the destruction of the view.
     */
    private Disposable paramsDisposable;


    @Override
    protected void initViewModel() {
        tmsProcessViewModel = getFragmentScopeViewModel(TMSProcessViewModel.class);
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_tms_process, BR.tmsProcessViewModel, tmsProcessViewModel);
    }

    @Override
    protected int currentId() {
        return R.id.TMSProcessFragment;
    }

    @Override
    protected int hostId() {
        return Constants.NAV_HOST_ID;
    }

    @Override
    protected int routeId() {
        // Route used when navigateToMain calls safeNavigateToRouteId after the download ends.
        return R.id.action_TMSProcessFragment_to_nav_main;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        checkLastTransaction();
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolBarTitleWithoutBackIcon(getResourceString(R.string.title_tms_download));
    }

    @Override
    public void onPause() {
        super.onPause();
        compositeDisposable.dispose();
    }

    @Override
    public void onDestroyView() {
        if (paramsDisposable != null) {
            paramsDisposable.dispose();
        }
        super.onDestroyView();
    }

    private void checkLastTransaction() {
        // The lookup runs on an IO thread and its callbacks run on the main thread. Both the value
        // callback and the completion callback start a download with TMSUpdate.CHECK.
        compositeDisposable.add(tmsProcessViewModel
                .getLastTransactionRx()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        payDetail -> {
                            LogUtil.d(TAG, "Inside the subscribe!");
                            // A null record starts no download from this callback.
                            if (payDetail != null) {
                                downloadParams(payDetail.getTransType(), String.valueOf(payDetail.getTransNum()), TMSUpdate.CHECK);
                            }
                        },
                        e -> LogUtil.d(TAG, "On error Unable to retrieve PayDetail"),
                        () -> {
                            LogUtil.d(TAG, "No Data found on Complete");
                            String SysTransName = SystemParamsOperation.getInstance().getLastTransName();
                            String sysTransTime = SystemParamsOperation.getInstance().getLastTransTime();

                            // If either value is missing or empty, both are replaced, so a stored
                            // name with no time is overwritten too.
                            if (sysTransTime == null || sysTransTime.isEmpty() || (SysTransName == null || SysTransName.isEmpty())) {
                                // Keeps the first ten digits of the millisecond clock:
                                // 1234567890123 becomes "1234567890", the whole seconds.
                                final String sysTransTime1 = String.valueOf(System.currentTimeMillis()).substring(0, 10);
                                String sysTrnsTime = sysTransTime1;
                                SystemParamsOperation.getInstance().setLastTransName("...");
                                SystemParamsOperation.getInstance().setLastTransTime(sysTrnsTime);
                                downloadParams("...", sysTrnsTime, TMSUpdate.CHECK);
                            } else {
                                downloadParams(SystemParamsOperation.getInstance().getLastTransName(), SystemParamsOperation.getInstance().getLastTransTime(), TMSUpdate.CHECK);

                            }
                        }

                )
        );
    }

    /**
     * Marks the download as in progress before the request is built. tmsUpdate only decides which
     * messages are shown and whether the batch flags are set on completion; every call in this
     * screen passes CHECK.
     */
    private void downloadParams(String type, String num, TMSUpdate tmsUpdate) {
        tmsProcessViewModel.setTmsDownloadStatus(TMSDownloadStatus.DOWNLOADING);
        tmsProcessViewModel.setTmsDownloadMsg("Downloading...");
        SiriusRequest siriusRequest = TMSUtil.getInstance().generateRequestParams(getContext(), type, num);
        tmsProcessViewModel.getParams(siriusRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SiriusResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroyView can cancel the request.
                        paramsDisposable = d;
                    }

                    @Override
                    public void onNext(SiriusResponse siriusResponse) {
                        // Each emitted response is applied through TMSUtil and loaded into the
                        // shared view model before the ECR key is saved.
                        TMSUtil.getInstance().initParams(siriusResponse, TMSUpdate.CHECK, tmsProcessViewModel.getEmvParamOperation());
                        TMSUtil.getInstance().loadDownloadParameters(sharedViewModel);
                        // If saving the ECR key throws, the error is only printed, so the status
                        // updates below still run.
                        try {
                            SystemParamsOperation.getInstance().setEcrKey(siriusResponse.getEcrKey());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Status stays DOWNLOADING after each emission; SUCCESS is set only in
                        // onComplete.
                        tmsProcessViewModel.setTmsDownloadStatus(TMSDownloadStatus.DOWNLOADING);
                        tmsProcessViewModel.setTmsDownloadMsg("Downloading...");
                    }

                    @Override
                    public void onError(Throwable e) {
                        tmsProcessViewModel.setTmsDownloadStatus(TMSDownloadStatus.FAILURE);

                        // Compares the exact class, so a subclass of MalformedJsonException goes
                        // to the last branch instead.
                        if (e.getClass() == MalformedJsonException.class) {
                            if (tmsUpdate == TMSUpdate.CHECK) {
                                tmsProcessViewModel.setTmsDownloadMsg(getResourceString(R.string.txt_terminal_is_not_configure));
                            }
                        } else if (e instanceof HttpException) {
                            HttpException error = (HttpException) e;
                            String errorBody = null;
                            try {
                                errorBody = error.response().errorBody().string();
                                Gson gson = new Gson();
                                SiriusError siriusError = gson.fromJson(errorBody, SiriusError.class);
                                if (tmsUpdate == TMSUpdate.CHECK) {
                                    tmsProcessViewModel.setTmsDownloadMsg(siriusError.getMessage());
                                }
                            } catch (IOException ex) {
                                throw new RuntimeException(ex);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                                if (tmsUpdate == TMSUpdate.CHECK) {
                                    TMSProcessFragment.this.dismissLoadingDialog();
                                    tmsProcessViewModel.setTmsDownloadMsg(exception.getMessage());
                                }
                            }
                        } else {
                            if (tmsUpdate == TMSUpdate.CHECK) {
                                // Any other error shows the failure prefix followed by the
                                // exception's message.
                                tmsProcessViewModel.setTmsDownloadMsg(getResourceString(R.string.txt_failure_next_line) + e.getMessage());
                            }
                        }

                        // After a handled error the shared view model is still loaded and the
                        // screen still leaves.
                        TMSUtil.getInstance().loadDownloadParameters(sharedViewModel);
                        navigateToMain();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        // Order on success: status, message, downloaded flag, alarm, batch flags
                        // for UPDATE, currency text, then navigation.
                        tmsProcessViewModel.setTmsDownloadStatus(TMSDownloadStatus.SUCCESS);
                        if (tmsUpdate == TMSUpdate.CHECK) {
                            tmsProcessViewModel.setTmsDownloadMsg(getResourceString(R.string.txt_configs_are_updated));

                        }
                        SystemParamsOperation.getInstance().setDownloadedParams(true);
                        scheduleAutoSettlement();

                        if (tmsUpdate == TMSUpdate.UPDATE) {
                            SystemParamsOperation.getInstance().setClearBatch(true);
                            SystemParamsOperation.getInstance().setSyncTransDate(POSUtil.getInstance().getCurrentDateString());
                        }
                        CurrencyType currency = SystemParamsOperation.getInstance().getCurrencyType();
                        sharedViewModel.set_currencyText(currency.name);
                        navigateToMain();

                    }
                });
    }

    private void navigateToMain() {
        // Leaves after a 2000 ms delay, so the final message stays on screen for that time.
        delayFunctionCall(TMSProcessFragment.this::safeNavigateToRouteId, 2000L);
    }

    /**
     * Expects "HH:mm". A missing value, a value that is not two parts, or a part that is not a
     * number returns without setting an alarm.
     */
    private void scheduleAutoSettlement() {
        String clearBatchTime = SystemParamsOperation.getInstance().getClearBatchTime();
        if (clearBatchTime == null || clearBatchTime.trim().isEmpty()) {
            return;
        }

        // " 7:05 " trims and splits to "7" and "05", which give 7 and 5; "7:05:00" has three parts
        // and is rejected.
        String[] split = clearBatchTime.trim().split(":");
        if (split.length != 2) {
            return;
        }

        int hh;
        int mm;
        try {
            hh = Integer.parseInt(split[0]);
            mm = Integer.parseInt(split[1]);
        } catch (Exception e) {
            return;
        }

        AlarmManager am = (AlarmManager) requireContext().getSystemService(android.content.Context.ALARM_SERVICE);
        if (am == null) {
            return;
        }

        // Range is not checked, and a default Calendar is lenient, so "25:00" rolls over to 01:00
        // the next day. Milliseconds keep the current clock's fraction.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        cal.set(Calendar.HOUR_OF_DAY, hh);
        cal.set(Calendar.MINUTE, mm);
        cal.set(Calendar.SECOND, 0);

        long firstTime = cal.getTimeInMillis();
        // A time already past today moves to tomorrow: at 18:00 a value of "09:00" first fires at
        // 09:00 the next day.
        if (System.currentTimeMillis() > firstTime) {
            cal.add(Calendar.DAY_OF_YEAR, 1);
            firstTime = cal.getTimeInMillis();
        }

        Intent intent = new Intent(requireContext(), AutoAlarmReceiver.class);
        // A fixed request code with FLAG_UPDATE_CURRENT returns the same PendingIntent on each
        // call, so setRepeating replaces the earlier alarm rather than adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                requireContext(),
                1001,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        // RTC_WAKEUP fires on wall-clock time even while the device sleeps, and then repeats once
        // per day.
        am.setRepeating(AlarmManager.RTC_WAKEUP, firstTime, AlarmManager.INTERVAL_DAY, pendingIntent);
    }
}
