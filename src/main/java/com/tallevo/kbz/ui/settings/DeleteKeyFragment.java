/*
 * Lets the operator delete a key from the device's security hardware by its index. The index text
 * lives in InputKeyViewModel.keyIndex and is bound to the layout together with a ClickEvent.
 * onConfirm parses it, calls deleteKey on the SecurityOptV2 taken from the application, and
 * reports the result in a success or decline dialog. The field is cleared after either result.
 */
package com.tallevo.kbz.ui.settings;

import android.os.RemoteException;

import com.sunmi.pay.hardware.aidlv2.security.SecurityOptV2;
import com.tallevo.kbz.MyApplication;
import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.paylibs.utils.LogUtil;

public class DeleteKeyFragment extends DataBindingFragment {
    private static final String TAG = "DeleteKeyFragment";

    private InputKeyViewModel inputKeyViewModel;
    /**
     * Taken from the application singleton once, when the fragment is constructed; calls through
     * it can throw RemoteException.
     */
    private final SecurityOptV2 securityOptV2 = MyApplication.getInstance().mSecurityOptV2;


    @Override
    protected void initViewModel() {
        // getDataBindingConfig passes this field to the layout, so it has to be assigned before
        // that method is called.
        inputKeyViewModel = getFragmentScopeViewModel(InputKeyViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // 12 and 6 are the generated binding variable ids for the view model and the click handler
        return new DataBindingConfig(R.layout.fragment_delete_key, BR.inputKeyViewModel, inputKeyViewModel)
                .addBindingParam(BR.click, new ClickEvent());
    }

    @Override
    protected int currentId() {
        return R.id.deleteKeyFragment;
    }

    @Override
    protected int routeId() {
        return 0;
    }

    @Override
    protected int hostId() {
        return Constants.NAV_HOST_ID;
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolBarTitleWithBackIcon(getString(R.string.title_delete_key));
    }

    public class ClickEvent{
        public void onConfirm(){
            // A null or empty index returns with no dialog and no call to the hardware.
            if(inputKeyViewModel.keyIndex.getValue() == null || inputKeyViewModel.keyIndex.getValue().isEmpty()){
                return;
            }
            // Text that is not a whole number does nothing, the same as an empty index.
            int keyId;
            try {
                keyId = Integer.parseInt(inputKeyViewModel.keyIndex.getValue());
            } catch (NumberFormatException e) {
                return;
            }
            try {
                // The first argument is always 0, and 0 as the result means success. Any other
                // result is shown as the error code: index 5 failing with -3 shows "5 delete
                // process failure" and "Error Code : -3".
                int ret = securityOptV2.deleteKey(0,keyId);
                LogUtil.d(TAG, "Delete Key result :" + ret);
                if(ret == 0){
                    // Delete key successfully
                    showSuccessDialog(keyId + " was deleted successfully!");
                    // The field is cleared after both outcomes, so the next entry starts blank.
                    inputKeyViewModel.keyIndex.setValue("");
                } else {
                    showDeclineDialog(keyId + " delete process failure \nError Code : " + ret);
                    inputKeyViewModel.keyIndex.setValue("");
                }
            } catch (RemoteException e) {
                // A remote failure is rethrown unchecked, so it leaves the click handler without
                // any dialog being shown.
                throw new RuntimeException(e);
            }
        }

        public void onCancel(){
            // Leaves the screen without deleting anything.
            popBackStack();
        }
    }
}
