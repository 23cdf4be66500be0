/*
 * Shows the disabled-terminal screen and lets the user retry activation or leave the app. On retry
 * it takes the last transaction's type and number, or else the stored name and time, or else the
 * current time. It builds a parameter request and downloads terminal parameters on an IO thread,
 * then handles the result on the main thread. When the download completes it re-reads the
 * terminal's active flag and either navigates to the main graph or shows the decline dialog again.
 */
package com.tallevo.kbz.ui.disabled;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.google.gson.stream.MalformedJsonException;
import com.tallevo.kbz.MainViewModel;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.config.data.model.TMSUpdate;
import com.tallevo.kbz.util.tms.TMSUtil;
import com.evtevik.baselib.emv.EmvParamOperation;
import com.evtevik.baselib.network.model.sirius.SiriusRequest;
import com.evtevik.baselib.network.model.sirius.SiriusResponse;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;

import dagger.hilt.android.AndroidEntryPoint;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

@AndroidEntryPoint
public class DisabledTerminalFragment extends Hilt_DisabledTerminalFragment {

    private final static String TAG = DisabledTerminalFragment.class.getSimpleName();

    /**
     * The same instance is handed to the layout in getDataBindingConfig and used for both the
     * transaction lookup and the parameter download.
     */
    private MainViewModel mainViewModel;

    /**
     * Destination returned by routeId(), used by safeNavigateToRouteId once the terminal reports
     * itself active.
     */
    private int routeId = R.id.action_disabledTerminalFragment_to_nav_main;
    /**
     * Filled through the fragment's member injector and passed to initParams together with each
     * downloaded response.
     */
    @Inject
    public EmvParamOperation emvParamOperation;

    @Override
    protected void initViewModel() {
        mainViewModel = getFragmentScopeViewModel(MainViewModel.class);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the title comes back when returning from another screen, and no
        // back icon is shown.
        setToolBarTitleWithoutBackIcon(getString(R.string.menu_disabled));
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Binds the layout to mainViewModel and to a fresh ClickEvent whose onRetry and onExit act
        // as the layout's handlers.
        return new DataBindingConfig(R.layout.fragment_disable_terminal, 18, mainViewModel)
                .addBindingParam(6, new ClickEvent());
    }

    @Override
    protected int currentId() {
        return R.id.disabledTerminalFragment;
    }

    @Override
    protected int hostId() {
        return Constants.NAV_HOST_ID;
    }

    @Override
    protected int routeId() {
        return routeId;
    }

    private void getLastTrans() {
        LogUtil.d(TAG, "This function was called!!!");
        // Every emission while the view's lifecycle is active, not just the first, triggers
        // downloadParams.
        mainViewModel.getLastTransaction().observe(getViewLifecycleOwner(), new Observer<PayDetail>() {
            @Override
            public void onChanged(PayDetail payDetail) {
                if (payDetail != null) {
                    downloadParams(payDetail.getTransType(), String.valueOf(payDetail.getTransNum()));
                } else {
                    String transName = SystemParamsOperation.getInstance().getLastTransName();
                    String transData = SystemParamsOperation.getInstance().getLastTransTime();
                    // Uses the clock fallback unless both stored values are non-empty; one null or
                    // empty value is enough.
                    if (transData == null || transData.isEmpty() || transName == null || transName.isEmpty()) {
                        String time = String.valueOf(System.currentTimeMillis());
                        // Keeps the first ten digits of the millisecond clock, which is whole
                        // seconds while the value has 13 digits: 1234567890123 becomes 1234567890.
                        time = time.substring(0, 10);
                        downloadParams("...", time);
                    } else {
                        downloadParams((SystemParamsOperation.getInstance().getLastTransName()), SystemParamsOperation.getInstance().getLastTransTime());
                    }
                }
            }
        });
    }

    private void downloadParams(String transName, String transNum) {
        // The dialog stays up until onError or onComplete dismisses it; onNext does not close it.
        showLoadingDialog("Downloading...");
        SiriusRequest request = TMSUtil.getInstance().generateRequestParams(getContext(), transName, transNum);
        // Network work runs on the IO scheduler and callbacks on the main thread, which the
        // dialogs and the LiveData setValue in onComplete need.
        mainViewModel.getParams(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.rxjava3.core.Observer<SiriusResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                LogUtil.d(TAG, "On Subscribe!");
            }

            @Override
            public void onNext(@NonNull SiriusResponse siriusResponse) {
                // Each response goes to initParams in CHECK mode before onComplete reads the
                // active flag.
                TMSUtil.getInstance().initParams(siriusResponse, TMSUpdate.CHECK, emvParamOperation);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                dismissLoadingDialog();
                // Compares exact classes, so only a MalformedJsonException itself, not a subclass,
                // gets the not-configured message; any other error shows its own message.
                if (e.getClass() == MalformedJsonException.class) {
                    showDeclineDialog("Terminal is not configured!");
                } else {
                    showDeclineDialog("Failure!\n" + e.getMessage());
                }
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                dismissLoadingDialog();
                // Publishes the stored settlement status before the active check, so observers get
                // it whichever way that check goes.
                mainViewModel.settlementStatus.setValue(SystemParamsOperation.getInstance().getSettlementStatus());
                checkDisableStatus();
                LogUtil.d(TAG, "On Complete!");
            }
        });
    }

    /**
     * Leaves the screen only when the stored params report the terminal active; otherwise the user
     * stays here and can retry.
     */
    private void checkDisableStatus() {
        if (SystemParamsOperation.getInstance().isActive()) {
            safeNavigateToRouteId();
        } else {
            showDeclineDialog("Terminal is still disabled!");
        }

    }

    private void downloadTask() {
        getLastTrans();
    }

    public class ClickEvent {
        /**
         * Each retry calls getLastTrans again, starting a new lookup and download.
         */
        public void onRetry() {
            downloadTask();
        }

        public void onExit() {
            // Finishes this activity and the activities below it in the task that share its
            // affinity, which closes the app's screens.
            requireActivity().finishAffinity();
        }
    }
}
