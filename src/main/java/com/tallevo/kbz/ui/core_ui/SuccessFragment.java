/*
 * Shows the success screen, then leaves it without user input. Each onResume sets the title and
 * schedules navigateToMain after a delay. navigateToMain navigates with the fixed nav_main action
 * that routeId() returns, and a second resume schedules the call again.
 */
package com.tallevo.kbz.ui.core_ui;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.util.DataBindingConfig;

public class SuccessFragment extends DataBindingFragment {
    private SharedViewModel sharedViewModel;

    @Override
    protected void initViewModel() {
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_success_screen, BR.sharedViewModel, sharedViewModel);
    }

    @Override
    protected int currentId() {
        return R.id.successFragment;
    }

    @Override
    protected int hostId() {
        return Constants.NAV_HOST_ID;
    }

    @Override
    protected int routeId() {
        return R.id.action_successFragment_to_nav_main;
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolBarTitleWithoutBackIcon(getResourceString(R.string.txt_title_success));
        // 2000L is the delay in milliseconds before the screen navigates to nav_main.
        delayFunctionCall(this::navigateToMain, 2000L);
    }

    private void navigateToMain() {
        safeNavigateToRouteId();
    }
}
