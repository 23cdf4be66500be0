/*
 * Shows the terminal's stored settings as summary text and lets the operator edit each one through
 * an input dialog. The settings are two PINs, primary and secondary host IP, host port, terminal
 * ID and merchant ID. Each ClickEvent handler reads the current value from the
 * SystemParamsOperation singleton, passes it to showInputDialog, and on a non-empty entry writes
 * it straight back through the matching setter, then refreshes every summary. The temp fields only
 * record that something was entered this session. The save button checks them to pick a success or
 * info dialog and then clears them, since storing already happened on each edit.
 */
package com.tallevo.kbz.ui.settings;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.databinding.FragmentConfigSettingsModernBinding;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;

/**
 * Data-binding fragment with no view model: the layout receives only a ClickEvent instance,
 * exposed as the click variable.
 */
public class ConfigSettingsFragment extends DataBindingFragment {
    private static final String TAG = "ConfigSettingsFragment";
    
    /**
     * Typed view of mBinding, assigned in onViewCreated; updateConfigSummaries writes through it,
     * so that assignment has to come first.
     */
    private FragmentConfigSettingsModernBinding binding;
    
    // Values entered in this session, used to detect whether anything changed
    private String tempSystemPin;
    private String tempSettingPin;
    private String tempHostIp;
    private String tempSecHostIp;
    private String tempHostPort;
    private String tempTid;
    private String tempMid;

    @Override
    protected void initViewModel() {
        // No ViewModel needed for configuration
    }

    /**
     * Passes 0 and null for the view-model variable because nothing is bound there; the ClickEvent
     * is the only binding parameter.
     */
    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // 6 is the generated binding variable id for the click handler
        return new DataBindingConfig(R.layout.fragment_config_settings_modern, 0, null)
                .addBindingParam(BR.click, new ClickEvent());
    }

    @Override
    protected int currentId() {
        return R.id.configSettingsFragment;
    }

    @Override
    protected int routeId() {
        return 0;
    }

    @Override
    protected int hostId() {
        return R.id.nav_host_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        // Any exception during setup is logged and swallowed, so a failure leaves the summaries
        // unfilled instead of crashing the screen.
        try {
            LogUtil.d(TAG, "onViewCreated called");
            
            // Initialize binding reference
            binding = (FragmentConfigSettingsModernBinding) mBinding;
            
            // Load current configuration and update summaries
            LogUtil.d(TAG, "Updating configuration summaries...");
            // Runs after the cast above because it dereferences binding for every summary view.
            updateConfigSummaries();
            
            LogUtil.d(TAG, "Config settings fragment initialized successfully");
            
        } catch (Exception e) {
            LogUtil.e(TAG, "Error initializing fragment: " + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Set on every resume rather than once, so the title is restored when the user
            // navigates back to this screen.
            setToolBarTitleWithBackIcon("Terminal Configuration");
            LogUtil.d(TAG, "Config settings screen resumed");
        } catch (Exception e) {
            LogUtil.e(TAG, "Error in onResume: " + e.getMessage());
        }
    }

    /**
     * Update all configuration summaries with current values
     */
    private void updateConfigSummaries() {
        // Reads every value fresh from the SystemParamsOperation singleton on each call, so it
        // reflects writes made by the edit callbacks. One try wraps all seven fields, so an
        // exception on one field leaves the later ones unchanged.
        try {
            // System PIN (show masked if set)
            String systemPin = SystemParamsOperation.getInstance().getSystemPassword();
            // PINs are never displayed: any non-empty value, whether "12" or "12345678", shows as
            // the same six bullets, while null or empty shows Not configured.
            binding.systemPinSummary.setText((systemPin != null && !systemPin.isEmpty()) ? "••••••" : "Not configured");
            
            // Setting PIN (show masked if set)
            String settingPin = SystemParamsOperation.getInstance().getSettingPassword();
            binding.settingPinSummary.setText((settingPin != null && !settingPin.isEmpty()) ? "••••••" : "Not configured");
            
            // Host IP
            String hostIp = SystemParamsOperation.getInstance().getIpAddress();
            // Text values are shown as stored; null and empty are both treated as unset.
            binding.hostIpSummary.setText((hostIp != null && !hostIp.isEmpty()) ? hostIp : "Not configured");
            
            // Secondary Host IP
            String secHostIp = SystemParamsOperation.getInstance().getSecIpAddress();
            binding.secHostIpSummary.setText((secHostIp != null && !secHostIp.isEmpty()) ? secHostIp : "Not configured");
            
            // Host Port
            int hostPort = SystemParamsOperation.getInstance().getPortAddress();
            // The port is an int with no unset case, so it is always shown as a number, even 0.
            binding.hostPortSummary.setText(String.valueOf(hostPort));
            
            // Terminal ID
            String tid = SystemParamsOperation.getInstance().getTerminalId();
            binding.tidSummary.setText((tid != null && !tid.isEmpty()) ? tid : "Not configured");
            
            // Merchant ID
            String mid = SystemParamsOperation.getInstance().getMerchantId();
            binding.midSummary.setText((mid != null && !mid.isEmpty()) ? mid : "Not configured");
            
            LogUtil.d(TAG, "Configuration summaries updated successfully");
            
        } catch (Exception e) {
            LogUtil.e(TAG, "Error updating configuration summaries: " + e.getMessage());
        }
    }

    /**
     * Show input dialog for configuration values
     */
    private void showInputDialog(String title, String message, String currentValue, boolean isPassword, InputCallback callback) {
        // Builds a titled dialog around one EditText prefilled with currentValue, or empty when
        // that is null. The callback only ever receives a trimmed, non-empty entry, so " 8080 "
        // arrives as "8080". Blank or whitespace-only input shows an info dialog and calls
        // nothing.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            builder.setTitle(title);
            builder.setMessage(message);
            
            EditText input = new EditText(requireContext());
            // PIN fields accept digits only and hide what is typed; other fields keep the
            // EditText's default input type.
            if (isPassword) {
                input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            }
            
            // Set current value
            input.setText(currentValue != null ? currentValue : "");
            builder.setView(input);
            
            // The field is read when Save is tapped, not when the dialog is built, so it carries
            // whatever the user typed.
            builder.setPositiveButton("Save", (dialog, which) -> {
                String newValue = input.getText().toString().trim();
                if (!newValue.isEmpty()) {
                    callback.onInput(newValue);
                } else {
                    // An AlertDialog button dismisses the dialog after its listener runs, so after
                    // an empty Save the user must reopen the setting to try again.
                    showSingleInfoDialog("Value cannot be empty");
                }
            });
            
            // Cancel closes the dialog without invoking the callback, so the stored value and the
            // temp fields stay unchanged.
            builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
            // Returns immediately; the callback runs later, when Save is tapped.
            builder.show();
            
        } catch (Exception e) {
            LogUtil.e(TAG, "Error showing input dialog: " + e.getMessage());
        }
    }

    /**
     * Interface for input callback
     */
    private interface InputCallback {
        /**
         * Called at most once per Save tap, with the trimmed non-empty text; each handler writes
         * it to SystemParamsOperation.
         */
        void onInput(String value);
    }

    /**
     * Check if configuration has changes
     */
    private boolean hasConfigChanges() {
        // True once any edit callback has recorded a value since the fragment was created or since
        // the last save. The entered values are not compared with what was stored before, so
        // re-entering the current value also counts as a change.
        return tempSystemPin != null || tempSettingPin != null || tempHostIp != null || 
               tempSecHostIp != null || tempHostPort != null || tempTid != null || tempMid != null;
    }

    /**
     * Clear temporary configuration values after saving
     */
    private void clearTempValues() {
        // Resetting all seven makes the next save report no changes until another edit callback
        // runs.
        tempSystemPin = null;
        tempSettingPin = null;
        tempHostIp = null;
        tempSecHostIp = null;
        tempHostPort = null;
        tempTid = null;
        tempMid = null;
    }

    /**
     * Click event handler for configuration settings
     */
    public class ClickEvent {
        
        /**
         * The PIN currently shown comes from getSystemPassword, and the new value is written
         * with setSystemPassword.
         */
        public void onSystemPinClick() {
            // This try covers only building and showing the dialog. The lambda runs later on Save,
            // outside it, so an exception from a setter in the callback is not caught here; the
            // same holds for every handler below.
            try {
                showInputDialog("System PIN", "Enter system administrator PIN:", 
                    SystemParamsOperation.getInstance().getSystemPassword(), true,
                    value -> {
                        // Recording the value marks a change for onSaveConfigClick; the setter on
                        // the next line is what actually stores it.
                        tempSystemPin = value;
                        SystemParamsOperation.getInstance().setSystemPassword(value);
                        // Refreshing after the write makes the summary show what was stored rather
                        // than the typed text.
                        updateConfigSummaries();
                        LogUtil.d(TAG, "System PIN updated");
                    });
            } catch (Exception e) {
                LogUtil.e(TAG, "Error in system PIN click: " + e.getMessage());
            }
        }
        
        public void onSettingPinClick() {
            try {
                showInputDialog("Settings PIN", "Enter settings access PIN:", 
                    SystemParamsOperation.getInstance().getSettingPassword(), true,
                    value -> {
                        tempSettingPin = value;
                        SystemParamsOperation.getInstance().setSettingPassword(value);
                        updateConfigSummaries();
                        LogUtil.d(TAG, "Settings PIN updated");
                    });
            } catch (Exception e) {
                LogUtil.e(TAG, "Error in settings PIN click: " + e.getMessage());
            }
        }
        
        public void onHostIpClick() {
            try {
                showInputDialog("Primary Host IP", "Enter primary host server IP address:", 
                    SystemParamsOperation.getInstance().getIpAddress(), false,
                    value -> {
                        tempHostIp = value;
                        SystemParamsOperation.getInstance().setIpAddress(value);
                        updateConfigSummaries();
                        LogUtil.d(TAG, "Host IP updated: " + value);
                    });
            } catch (Exception e) {
                LogUtil.e(TAG, "Error in host IP click: " + e.getMessage());
            }
        }
        
        public void onSecHostIpClick() {
            try {
                showInputDialog("Secondary Host IP", "Enter secondary host server IP address:", 
                    SystemParamsOperation.getInstance().getSecIpAddress(), false,
                    value -> {
                        tempSecHostIp = value;
                        SystemParamsOperation.getInstance().setSecIpAddress(value);
                        updateConfigSummaries();
                        LogUtil.d(TAG, "Secondary host IP updated: " + value);
                    });
            } catch (Exception e) {
                LogUtil.e(TAG, "Error in secondary host IP click: " + e.getMessage());
            }
        }
        
        public void onHostPortClick() {
            try {
                // The int port is turned into text so it can prefill the dialog the same way the
                // string fields do.
                String currentPort = String.valueOf(SystemParamsOperation.getInstance().getPortAddress());
                showInputDialog("Host Port", "Enter host server port number:", currentPort, false,
                    value -> {
                        try {
                            // Set before parsing, so input such as "80a" still marks a change for
                            // the save button while the stored port keeps its old value.
                            tempHostPort = value;
                            // Only text that is not a whole number within int range reaches the
                            // catch below.
                            int port = Integer.parseInt(value);
                            SystemParamsOperation.getInstance().setPortAddress(port);
                            updateConfigSummaries();
                            LogUtil.d(TAG, "Host port updated: " + port);
                        } catch (NumberFormatException e) {
                            // The input dialog has already closed, so this message is shown on its
                            // own and the user reopens the port setting to retry.
                            showSingleInfoDialog("Invalid port number");
                            LogUtil.e(TAG, "Invalid port number: " + value);
                        }
                    });
            } catch (Exception e) {
                LogUtil.e(TAG, "Error in host port click: " + e.getMessage());
            }
        }
        
        public void onTidClick() {
            try {
                showInputDialog("Terminal ID", "Enter terminal identification number:", 
                    SystemParamsOperation.getInstance().getTerminalId(), false,
                    value -> {
                        tempTid = value;
                        SystemParamsOperation.getInstance().setTerminalId(value);
                        updateConfigSummaries();
                        LogUtil.d(TAG, "Terminal ID updated: " + value);
                    });
            } catch (Exception e) {
                LogUtil.e(TAG, "Error in terminal ID click: " + e.getMessage());
            }
        }
        
        public void onMidClick() {
            try {
                showInputDialog("Merchant ID", "Enter merchant identification number:", 
                    SystemParamsOperation.getInstance().getMerchantId(), false,
                    value -> {
                        tempMid = value;
                        SystemParamsOperation.getInstance().setMerchantId(value);
                        updateConfigSummaries();
                        LogUtil.d(TAG, "Merchant ID updated: " + value);
                    });
            } catch (Exception e) {
                LogUtil.e(TAG, "Error in merchant ID click: " + e.getMessage());
            }
        }
        
        public void onSaveConfigClick() {
            try {
                LogUtil.d(TAG, "Save configuration clicked");
                
                // All SystemParamsOperation calls already saved values immediately
                // Just show success message
                if (hasConfigChanges()) {
                    // The message reports what the setters already did; clearTempValues follows so
                    // that a second tap without edits shows the no-changes message.
                    showSuccessDialog("Configuration saved successfully!");
                    clearTempValues(); // Clear temp values after save
                } else {
                    showSingleInfoDialog("No configuration changes to save");
                }
                
            } catch (Exception e) {
                LogUtil.e(TAG, "Error saving configuration: " + e.getMessage());
            }
        }
    }
}
