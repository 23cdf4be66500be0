/*
 * Runs the terminal settings screen. It offers demo mode, alert sound, reversal and multi-host
 * flags stored through SystemParamsOperation, an editable TMS server URL, navigation to the host,
 * key and config screens, and a download of parameters from the TMS. Layout clicks reach the
 * nested ClickEvent, which flips a stored flag, opens a dialog or moves to another screen. A
 * config update first checks SettlementViewModel for unsettled transactions and may ask for
 * confirmation. It then takes the last transaction from MainViewModel to build the request used by
 * downloadParams. The download runs on an IO thread, its result is applied through TMSUtil with
 * the injected EmvParamOperation, and the outcome is reported on the main thread through loading,
 * success or decline dialogs.
 */
package com.tallevo.kbz.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;
import com.tallevo.kbz.MainViewModel;
import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.config.data.model.TMSUpdate;
import com.tallevo.kbz.databinding.FragmentSettingsModernBinding;
import com.tallevo.kbz.ui.settlement.SettlementViewModel;
import com.tallevo.kbz.util.tms.TMSUtil;
import com.evtevik.baselib.emv.EmvParamOperation;
import com.evtevik.baselib.network.model.sirius.SiriusError;
import com.evtevik.baselib.network.model.sirius.SiriusRequest;
import com.evtevik.baselib.network.model.sirius.SiriusResponse;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.baselib.util.URLValidator;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;

import dagger.hilt.android.AndroidEntryPoint;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import retrofit2.HttpException;

/**
 * Settings page: demo mode, key injection, configurations and TMS address.
 */
@AndroidEntryPoint
public class SettingsFragment extends Hilt_SettingsFragment {

    private static final String TAG = "SettingsFragment";

    /**
     * Typed view of the base class's mBinding, assigned in onViewCreated; until then it is null,
     * so the update methods that write views must only run after the view exists.
     */
    private FragmentSettingsModernBinding binding;

    // View Model
    private SettlementViewModel settlementViewModel;
    private MainViewModel mainViewModel;
    /**
     * Counts taps on the version row; onVersionClick wraps it back to 0 on the fifth tap.
     */
    private int count = 0;

    /**
     * Set through SettingsFragment_MembersInjector and passed to TMSUtil.initParams when a
     * downloaded parameter response is applied.
     */
    @Inject
    public EmvParamOperation emvParamOperation;

    /**
     * Obtains both view models through the base class's fragment-scope lookup; settlement records
     * and the last transaction are read from them later, in click handlers.
     */
    @Override
    protected void initViewModel() {
        settlementViewModel = getFragmentScopeViewModel(SettlementViewModel.class);
        mainViewModel = getFragmentScopeViewModel(MainViewModel.class);
    }

    /**
     * Inflates fragment_settings_modern and exposes a ClickEvent to it as the click variable, so
     * the layout's click bindings call the ClickEvent methods.
     */
    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // 6 is the generated binding variable id for the click handler
        return new DataBindingConfig(R.layout.fragment_settings_modern, 0, null)
                .addBindingParam(BR.click, new ClickEvent());
    }

    /**
     * Returns 0 as the route id, while currentId and hostId name the settings destination and its
     * navigation host.
     */
    @Override
    protected int routeId() {
        return 0;
    }

    @Override
    protected int currentId() {
        return R.id.nav_settings;
    }

    @Override
    protected int hostId() {
        return R.id.nav_host_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Any exception during setup is logged rather than thrown, so a failure leaves a partly
        // filled screen instead of a crash.
        try {
            LogUtil.d(TAG, "onViewCreated called");

            // Reset demo status
            SystemParamsOperation.getInstance().setDemoStatus(false);

            // Get binding
            binding = (FragmentSettingsModernBinding) mBinding;
            // The layout binds no click to the TMS URL card.
            binding.tmsAddressCard.setOnClickListener(v -> new ClickEvent().onTmsAddressClick());

            updateDemoSettings();

            LogUtil.d(TAG, "Updating settings...");
            updateSettings();
            
            LogUtil.d(TAG, "Settings fragment initialized successfully");

        } catch (Exception e) {
            LogUtil.e(TAG, "Error initializing fragment: " + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            setToolBarTitleWithBackIcon("Settings");
            LogUtil.d(TAG, "Settings screen resumed");
        } catch (Exception e) {
            LogUtil.e(TAG, "Error in onResume: " + e.getMessage());
        }
    }

    /**
     * Updates all settings displays
     */
    private void updateSettings() {
        try {
            // Version info
            try {
                // Reads the versionName of this app's own package; if the lookup fails, the
                // summary shows Unknown instead of staying blank.
                String versionName = requireContext().getPackageManager()
                        .getPackageInfo(requireContext().getPackageName(), 0).versionName;
                binding.versionSummary.setText(versionName);
            } catch (Exception e) {
                LogUtil.e(TAG, "Error getting version name: " + e.getMessage());
                binding.versionSummary.setText("Unknown");
            }

            // Update all settings
            updateDemoSettings();
            updateAlertSoundSettings();
            updateReversalSettings();
            updateMultiHostSettings();
            updateTmsAddressSettings();
            
            LogUtil.d(TAG, "Settings updated successfully");
        } catch (Exception e) {
            LogUtil.e(TAG, "Error updating settings: " + e.getMessage());
        }
    }

    private void updateDemoSettings() {
        SystemParamsOperation.getInstance().getDemoStatus();
    }

    private void updateAlertSoundSettings() {
        SystemParamsOperation.getInstance().isAlertSound();
    }

    private void updateReversalSettings() {
        SystemParamsOperation.getInstance().isReversalOn();
    }

    private void updateMultiHostSettings() {
        SystemParamsOperation.getInstance().isMultiHost();
    }

    /**
     * Shows the stored TMS URL, or a prompt text when none is stored; null and empty are treated
     * the same.
     */
    private void updateTmsAddressSettings() {
        String tmsAddress = SystemParamsOperation.getInstance().getTmsAddress();
        if (tmsAddress == null || tmsAddress.isEmpty()) {
            binding.tmsAddressSummary.setText("Configure terminal management server URL");
        } else {
            binding.tmsAddressSummary.setText(tmsAddress);
        }
    }

    /**
     * Shows settlement confirmation dialog
     */
    private void showRequireSettlementDialog(String msg) {
        // Only Continue goes on to checkLastTrans; Cancel just closes the dialog, so no download
        // starts.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            builder.setTitle(getResourceString(R.string.txt_please_settle_first));
            builder.setMessage(msg);

            builder.setNegativeButton("Cancel", (dialog, id) -> {
                dialog.dismiss();
            });

            builder.setPositiveButton("Continue", (dialog, id) -> {
                try {
                    // checkLastTrans only registers an observer, so the download starts whenever
                    // the last transaction is delivered, not necessarily before the dialog closes.
                    checkLastTrans();
                    dialog.dismiss();
                } catch (Exception e) {
                    LogUtil.e(TAG, "Error in settlement dialog positive action: " + e.getMessage());
                }
            });
            builder.show();
        } catch (Exception e) {
            LogUtil.e(TAG, "Error showing settlement dialog: " + e.getMessage());
        }
    }

    /**
     * Checks last transaction for parameter download
     */
    private void checkLastTrans() {
        try {
            LogUtil.d(TAG, "Checking last transaction");

            // The observer is bound to the view lifecycle, so it stops receiving once the view is
            // destroyed; each value it does receive starts a download.
            mainViewModel.getLastTransaction()
                    .observe(getViewLifecycleOwner(), new Observer<PayDetail>() {
                        @Override
                        public void onChanged(PayDetail payDetail) {
                            try {
                                // A stored transaction supplies its type as the name and its
                                // number, turned into text, as the second request argument.
                                if (payDetail != null) {
                                    downloadParams(payDetail.getTransType(), 
                                                 String.valueOf(payDetail.getTransNum()));
                                } else {
                                    // With no transaction record, the last transaction name and
                                    // time saved in SystemParamsOperation are used instead.
                                    String lastTransName = SystemParamsOperation.getInstance().getLastTransName();
                                    String lastTransTime = SystemParamsOperation.getInstance().getLastTransTime();
                                    if (lastTransTime == null || lastTransTime.isEmpty() ||
                                        lastTransName == null || lastTransName.isEmpty()) {
                                        // If either saved value is missing, the first ten digits
                                        // of the millisecond clock are sent. For example,
                                        // 1700000000123 becomes 1700000000, which is the time in
                                        // whole seconds while the clock has 13 digits.
                                        lastTransTime = String.valueOf(System.currentTimeMillis()).substring(0, 10);
                                        downloadParams("...", lastTransTime);
                                    } else {
                                        downloadParams(lastTransName, lastTransTime);
                                    }
                                }
                            } catch (Exception e) {
                                LogUtil.e(TAG, "Error processing last transaction: " + e.getMessage());
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.e(TAG, "Error checking last transaction: " + e.getMessage());
        }
    }

    /**
     * Downloads base configuration parameters
     */
    private void downloadParams(String transName, String lastTransTime) {
        try {
            LogUtil.d(TAG, "Downloading params for transaction: " + transName);
            // TMSUtil builds the request from the context, the transaction name and the time
            // value.
            SiriusRequest request = TMSUtil.getInstance()
                    .generateRequestParams(getContext(), transName, lastTransTime);
            // The call runs on the IO scheduler and its callbacks arrive on the main thread, so
            // dialogs and views can be touched inside them.
            mainViewModel.getParams(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.rxjava3.core.Observer<SiriusResponse>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            LogUtil.d(TAG, "Starting params download");
                        }

                        @Override
                        public void onNext(@NonNull SiriusResponse siriusResponse) {
                            try {
                                // Each response goes to TMSUtil with TMSUpdate.UPDATE and the
                                // injected EMV parameter operation. The loading dialog opens only
                                // after that and stays until onError or onComplete closes it.
                                TMSUtil.getInstance().initParams(siriusResponse, 
                                                               TMSUpdate.UPDATE, 
                                                               emvParamOperation);
                                showLoadingDialog(getResourceString(R.string.txt_downloading));
                                LogUtil.d(TAG, "Params download initiated");
                            } catch (Exception e) {
                                LogUtil.e(TAG, "Error processing params response: " + e.getMessage());
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            try {
                                dismissLoadingDialog();
                                LogUtil.e(TAG, "Params download error: " + e.getMessage());
                                
                                // Only the exact MalformedJsonException class matches here; a
                                // subclass would fall through to the generic failure branch.
                                if (e.getClass() == MalformedJsonException.class) {
                                    showDeclineDialog(getResourceString(R.string.txt_terminal_is_not_configure));
                                } else if (e instanceof HttpException) {
                                    HttpException error = (HttpException) e;
                                    try {
                                        // The server's error body is parsed as a SiriusError and
                                        // its message is shown. A read failure, or any other
                                        // failure such as a missing body, shows the invalid URL
                                        // message instead.
                                        String errorBody = error.response().errorBody().string();
                                        SiriusError siriusError = new Gson().fromJson(errorBody, SiriusError.class);
                                        showDeclineDialog(siriusError.getMessage());
                                    } catch (IOException ioException) {
                                        LogUtil.e(TAG, "Error parsing error response: " + ioException.getMessage());
                                        showDeclineDialog(getResourceString(R.string.txt_tms_url_not_valid));
                                    } catch (Exception ex) {
                                        LogUtil.e(TAG, "Unexpected error parsing response: " + ex.getMessage());
                                        showDeclineDialog(getResourceString(R.string.txt_tms_url_not_valid));
                                    }
                                } else {
                                    // Any other error shows the failure prefix text followed by
                                    // the exception's own message.
                                    showDeclineDialog(getResourceString(R.string.txt_failure_next_line) + 
                                                    e.getMessage());
                                }
                            } catch (Exception ex) {
                                LogUtil.e(TAG, "Error handling download error: " + ex.getMessage());
                            }
                        }

                        @Override
                        public void onComplete() {
                            try {
                                // On success the dialog closes, the success notice is shown and
                                // the screen is refreshed, and only then is the downloaded-params
                                // flag set.
                                dismissLoadingDialog();
                                showSuccessDialogAutoHide(getResourceString(R.string.txt_configs_are_updated));
                                updateSettings();
                                SystemParamsOperation.getInstance().setDownloadedParams(true);
                                LogUtil.d(TAG, "Params download completed successfully");
                            } catch (Exception e) {
                                LogUtil.e(TAG, "Error completing params download: " + e.getMessage());
                            }
                        }
                    });
        } catch (Exception e) {
            // Reached only when building or subscribing the request throws; errors raised by the
            // stream itself go to onError instead.
            LogUtil.e(TAG, "Error initiating params download: " + e.getMessage());
            dismissLoadingDialog();
            showDeclineDialog(getResourceString(R.string.txt_error_occurred));
        }
    }

    /**
     * Holds the layout's click handlers; as an inner class it reaches the fragment's count, view
     * models and helpers. Except for onHostConfigClick, each handler logs its own exceptions
     * instead of throwing.
     */
    public class ClickEvent {
        public void onHostConfigClick() {
            // Routes through the base class's safeRouteTo with the settings destination, the
            // action id and Constants.NAV_HOST_ID, while the other handlers use the NavController
            // directly.
            safeRouteTo(R.id.nav_settings, R.id.action_nav_settings_to_hostConfigFragment, Constants.NAV_HOST_ID);
        }

        public void onVersionClick() {
            try {
                // Taps 1 to 4 only count; the fifth tap logs 5 and resets count to 0, so the cycle
                // starts again.
                count += 1;
                LogUtil.d(TAG, "Version clicked " + count + " times");
                
                if (count == 5) {
                    count = 0;
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "Error in version click: " + e.getMessage());
            }
        }

        public void onInjectKeyClick() {
            try {
                LogUtil.d(TAG, "Inject Key clicked");
                
                // Navigate to inject key page
                NavController navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment);
                navController.navigate(R.id.action_nav_settings_to_injectKeyFragment);
            } catch (Exception e) {
                LogUtil.e(TAG, "Error navigating to inject key: " + e.getMessage());
            }
        }

        public void onDemoClick() {
            try {
                // Reads the stored flag, stores its inverse, then refreshes. Alert sound, reversal
                // and multi-host follow the same read, invert, write order.
                boolean currentDemoStatus = SystemParamsOperation.getInstance().getDemoStatus();
                boolean newDemoStatus = !currentDemoStatus;
                SystemParamsOperation.getInstance().setDemoStatus(newDemoStatus);
                updateDemoSettings();
                LogUtil.d(TAG, "Demo mode toggled to: " + newDemoStatus);
            } catch (Exception e) {
                LogUtil.e(TAG, "Error toggling demo mode: " + e.getMessage());
            }
        }

        public void onAlertSoundClick() {
            try {
                boolean currentAlertSoundStatus = SystemParamsOperation.getInstance().isAlertSound();
                boolean newAlertSoundStatus = !currentAlertSoundStatus;
                SystemParamsOperation.getInstance().setAlertSound(newAlertSoundStatus);
                updateAlertSoundSettings();
                LogUtil.d(TAG, "Alert sound toggled to: " + newAlertSoundStatus);
            } catch (Exception e) {
                LogUtil.e(TAG, "Error toggling alert sound: " + e.getMessage());
            }
        }

        public void onReversalClick() {
            try {
                boolean currentReversalStatus = SystemParamsOperation.getInstance().isReversalOn();
                boolean newReversalStatus = !currentReversalStatus;
                SystemParamsOperation.getInstance().setReversalFlag(newReversalStatus);
                updateReversalSettings();
                LogUtil.d(TAG, "Reversal toggled to: " + newReversalStatus);
            } catch (Exception e) {
                LogUtil.e(TAG, "Error toggling reversal: " + e.getMessage());
            }
        }

        public void onMultiHostClick() {
            try {
                boolean currentMultiHostStatus = SystemParamsOperation.getInstance().isMultiHost();
                boolean newMultiHostStatus = !currentMultiHostStatus;
                SystemParamsOperation.getInstance().setMultiHost(newMultiHostStatus);
                updateMultiHostSettings();
                LogUtil.d(TAG, "Multi-host toggled to: " + newMultiHostStatus);
            } catch (Exception e) {
                LogUtil.e(TAG, "Error toggling multi-host: " + e.getMessage());
            }
        }

        public void onTmsAddressClick() {
            try {
                // The input box is filled with the stored address, and its text is trimmed when
                // saved.
                AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                builder.setTitle("TMS Server URL");
                builder.setMessage("Enter the Terminal Management Server URL:");
                
                final EditText input = new EditText(requireContext());
                input.setText(SystemParamsOperation.getInstance().getTmsAddress());
                builder.setView(input);
                
                builder.setPositiveButton("Save", (dialog, which) -> {
                    String newUrl = input.getText().toString().trim();
                    // An empty entry closes the dialog without saving anything and without a
                    // message.
                    if(!newUrl.isEmpty()) {
                        if(URLValidator.isValidURL(newUrl)) {
                            // Only a URL that URLValidator accepts is stored; the summary is then
                            // refreshed and the txt_kill_app notice is shown.
                            SystemParamsOperation.getInstance().setTmsAddress(newUrl);
                            updateTmsAddressSettings();
                            showSingleInfoDialog(getResourceString(R.string.txt_kill_app));
                            LogUtil.d(TAG, "TMS address updated: " + newUrl);
                        } else {
                            showSingleInfoDialog(getResourceString(R.string.txt_tms_url_not_valid));
                            LogUtil.w(TAG, "Invalid TMS URL: " + newUrl);
                        }
                    }
                });
                
                builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
                builder.show();
            } catch (Exception e) {
                LogUtil.e(TAG, "Error in TMS address click: " + e.getMessage());
            }
        }

        public void onUpdateConfigClick() {
            try {
                LogUtil.d(TAG, "Update config clicked");
                
                // Observes pending settlement records for the view's lifetime; every list
                // delivered re-runs the check below.
                settlementViewModel.getSettlementPOS()
                        .observe(getViewLifecycleOwner(), new Observer<List<PayDetail>>() {
                            @Override
                            public void onChanged(List<PayDetail> payDetails) {
                                try {
                                    // Pending records, or a set need-settlement flag, lead to a
                                    // confirmation dialog whose message depends on the cause;
                                    // otherwise the flow goes straight to checkLastTrans.
                                    if ((payDetails != null) && (payDetails.size() > 0)) {
                                        showRequireSettlementDialog("If you can take your own risk!\nClick continue to download!");
                                    } else if (SystemParamsOperation.getInstance().isNeedSettlement()) {
                                        showRequireSettlementDialog("Params changes detected!\nIf you can take your own risk!\nClick continue to download!");
                                    } else {
                                        checkLastTrans();
                                    }
                                } catch (Exception e) {
                                    LogUtil.e(TAG, "Error processing settlement check: " + e.getMessage());
                                }
                            }
                        });
            } catch (Exception e) {
                LogUtil.e(TAG, "Error in update config: " + e.getMessage());
            }
        }

        public void onTmsConfigClick() {
            try {
                LogUtil.d(TAG, "TMS Config clicked");
                
                NavController navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment);
                navController.navigate(R.id.action_nav_settings_to_configSettingsFragment);
            } catch (Exception e) {
                LogUtil.e(TAG, "Error navigating to TMS config: " + e.getMessage());
            }
        }
    }
}
