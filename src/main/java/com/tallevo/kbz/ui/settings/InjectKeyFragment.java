/*
 * Lets the user start a key download into a chosen key index. When the view is created, it shows
 * the stored terminal ID, merchant ID and serial number. The layout's click handler calls
 * loadKeyFromKeyPOS, which checks and parses the index into keyIndexTmp, shows a loading dialog,
 * builds a DownloadFEntity from the same three values and starts DownloadFlow with the listener
 * field. The listener's onFinish closes the dialog and reports the outcome using keyIndexTmp, so
 * that field must hold the index of the download in progress.
 */
package com.tallevo.kbz.ui.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvovan.downloadkey.downloadflow.DownloadFEntity;
import com.dorvovan.downloadkey.downloadflow.DownloadFlow;
import com.dorvovan.downloadkey.downloadflow.DownloadFlowProcessListener;
import com.dorvovan.downloadkey.downloadflow.DownloadFlowResultEntity;
import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.databinding.FragmentInjectKeyBinding;
import com.tallevo.kbz.util.tms.TMSUtil;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;

public class InjectKeyFragment extends DataBindingFragment {

    private static final String TAG = "InjectKeyFragment";
    private FragmentInjectKeyBinding binding;
    private DownloadFlow mDownloadFlow;
    /**
     * Default value that holds only until an index is parsed; onFinish reports whatever this field
     * contains when the download ends.
     */
    private int keyIndexTmp = 8;

 
    private DownloadFlowProcessListener onDownloadFlowProcessListener = new DownloadFlowProcessListener() {
        @Override
        public void onFinish(int result, DownloadFlowResultEntity resultEntity) {
            try {
                dismissLoadingDialog();
                // A result of 0 means success; any other code is shown in the failure dialog and
                // logged.
                if (result == 0) {
                  
                    showSuccessDialog("Key injection successful!\nKey Index: " + keyIndexTmp);
                    LogUtil.d(TAG, "Key injection successful for index: " + keyIndexTmp);
                } else {
                    // Show decline dialog for failure
                    showDeclineDialog("Key injection failed!\nError code: " + result);
                    LogUtil.e(TAG, "Key injection failed with error code: " + result);
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "Error handling injection result: " + e.getMessage());
                showDeclineDialog("Error processing injection result");
            }
        }
    };

    @Override
    protected void initViewModel() {
      
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_inject_key, 0, null)
                .addBindingParam(BR.click, new ClickEvent());
    }

    @Override
    protected int currentId() {
        return R.id.injectKeyFragment;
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

        try {
            // If this cast or the lookups below throw, the exception is only printed and binding
            // may stay null; loadKeyFromKeyPOS then ends in its own catch block and shows a
            // decline dialog.
            binding = (FragmentInjectKeyBinding) mBinding;
           
            updateConfigurationInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolBarTitleWithBackIcon("Inject Key");
       
    }

    private void updateConfigurationInfo() {
        // Load Terminal ID
        String tid = SystemParamsOperation.getInstance().getTerminalId();
        // A null or empty value shows the fallback text instead of a blank field; the two lines
        // below follow the same rule.
        binding.terminalIdValue.setText(tid != null && !tid.isEmpty() ? tid : "Not configured");

        // Load Merchant ID
        String mid = SystemParamsOperation.getInstance().getMerchantId();
        binding.merchantIdValue.setText(mid != null && !mid.isEmpty() ? mid : "Not configured");

        // Load Serial Number
        String sn = TMSUtil.getInstance().getSerialNumber();
        binding.serialNumberValue.setText(sn != null && !sn.isEmpty() ? sn : "Not configured");
    }

    public class ClickEvent {
        public void onInjectKeyClick() {
            try {
                LogUtil.d(TAG, "Inject key button clicked");
             
                loadKeyFromKeyPOS();
            } catch (Exception e) {
                LogUtil.e(TAG, "Error in inject key click: " + e.getMessage());
                showDeclineDialog("Error occurred: " + e.getMessage());
            }
        }
    }

    private void loadKeyFromKeyPOS() {
        try {
          
            // The empty check only catches empty text. Input made only of spaces passes it, trims
            // to an empty string and then fails parseInt below, which shows the format toast.
            if (TextUtils.isEmpty(binding.etKeyIndex.getText())) {
                Toast.makeText(getContext(), "Please input key index", 
                        Toast.LENGTH_SHORT).show();
                return;
            }

            String keyIndexStr = binding.etKeyIndex.getText().toString().trim();
            try {
                // Stored in the field rather than a local variable because the listener reads it
                // when the download finishes; " 12 " becomes 12.
                keyIndexTmp = Integer.parseInt(keyIndexStr);
            } catch (NumberFormatException e) {
                Toast.makeText(getContext(), "Invalid key index format", 
                        Toast.LENGTH_SHORT).show();
                return;
            }

          
            // Shown before the configuration check, so each later exit closes it: the check
            // failure, a non-zero start result, the catch block, or onFinish once the download has
            // started.
            showLoadingDialog("Loading key...");

            mDownloadFlow = DownloadFlow.getInstance();

            
            String tid = SystemParamsOperation.getInstance().getTerminalId();
            String mid = SystemParamsOperation.getInstance().getMerchantId();
            String serialNumber = TMSUtil.getInstance().getSerialNumber();


            // The download request needs all three values; if any is empty, the method stops here
            // without calling DownloadFlow.
            if (TextUtils.isEmpty(tid) || TextUtils.isEmpty(mid) || TextUtils.isEmpty(serialNumber)) {
                dismissLoadingDialog();
                showDeclineDialog("Please configure Terminal ID, Merchant ID first in TMS Configuration");             return;
            }

       
            DownloadFEntity downloadFEntity = new DownloadFEntity();
            // getBytes uses the platform default charset to turn each string into the bytes the
            // entity stores.
            downloadFEntity.setSn(serialNumber.getBytes());
            downloadFEntity.setMid(mid.getBytes());
            downloadFEntity.setTid(tid.getBytes());
            downloadFEntity.setTmkIndex(keyIndexTmp);
            downloadFEntity.setPort(0);
            downloadFEntity.setTimeOut(10);

           
            int result = mDownloadFlow.startLoadKey(
                    getActivity(),
                    downloadFEntity,
                    onDownloadFlowProcessListener);

            // A zero result means the flow started and the dialog stays up until onFinish; a
            // non-zero result means it never started, so the dialog is closed here.
            if (result != 0) {
                dismissLoadingDialog();
                showDeclineDialog("Failed to start key injection process");
                LogUtil.e(TAG, "Failed to start key injection, result: " + result);
            }

        } catch (Exception e) {
            dismissLoadingDialog();
            LogUtil.e(TAG, "Error in key injection: " + e.getMessage());
            showDeclineDialog("Error occurred during key injection: " + e.getMessage());
        }
    }
}
