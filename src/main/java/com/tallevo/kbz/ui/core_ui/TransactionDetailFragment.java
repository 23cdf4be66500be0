/*
 * Shows the transaction detail screen and publishes the outgoing message for it. When the view is
 * created, the sendBag bytes of the current PayDetail are converted to a hex string and set on the
 * shared view model's sendMsg.
 */
package com.tallevo.kbz.ui.core_ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.paylibs.utils.core_utils.ByteUtil;

public class TransactionDetailFragment extends DataBindingFragment {
    private SharedViewModel sharedViewModel;
    /**
     * Never assigned in this class, so routeId() returns its default 0.
     */
    private int routeId;

    @Override
    protected void initViewModel() {
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_transaction_detail, BR.sharedViewModel, sharedViewModel);
    }

    @Override
    protected int currentId() {
        return R.id.transactionDetailFragment;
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
        // Requires payDetail to hold a value with sendBag set by the time the view is created.
        sendMessageProcess(sharedViewModel.payDetail.getValue().sendBag);
    }

    private void sendMessageProcess(byte[] messages) {
        // LiveData setValue delivers the hex string at once and must run on the main thread, as
        // onViewCreated does.
        sharedViewModel.sendMsg.setValue(ByteUtil.bytes2HexStr(messages));
    }
}
