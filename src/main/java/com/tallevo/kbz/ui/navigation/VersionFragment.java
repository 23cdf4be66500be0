/*
 * Shows the terminal's version and device details. On each resume it sets the title with a back
 * icon and fills the pay-hardware and ROM versions from TMSUtil, then asks VersionViewModel to
 * load all fields from the device engine. The layout reads these fields through the bound view
 * models.
 */
package com.tallevo.kbz.ui.navigation;

import android.os.Bundle;
import android.view.View;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.util.tms.TMSUtil;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.util.DataBindingConfig;

public class VersionFragment extends DataBindingFragment {

    private SharedViewModel sharedViewModel;
    private VersionViewModel versionViewModel;
    private static final String TAG = VersionFragment.class.getSimpleName();


    @Override
    protected int hostId() {
        return 0;
    }

    @Override
    protected int currentId() {
        return 0;
    }

    @Override
    protected int routeId() {
        return 0;
    }

    @Override
    protected void initViewModel() {
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
        versionViewModel = getFragmentScopeViewModel(VersionViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume rather than once, so the values are read again each time the screen
        // comes back.
        setToolBarTitleWithBackIcon(getString(R.string.title_version));
        fetchVersions();
        // Runs after fetchVersions, so the device-engine values for the pay-hardware and ROM
        // versions replace the ones just read from TMSUtil.
        versionViewModel.loadDeviceInfo(requireContext());
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // The layout gets both view models, which initViewModel must have created before this
        // runs.
        return new DataBindingConfig(R.layout.fragment_version_screen, BR.sharedViewModel, sharedViewModel)
                .addBindingParam(BR.versionViewModel, versionViewModel);
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void fetchVersions() {
        versionViewModel.payHardwareVersion.setValue(TMSUtil.getInstance().getPayHardwareVersion());
        versionViewModel.romVersion.setValue(TMSUtil.getInstance().getRomVersion());
    }
}
