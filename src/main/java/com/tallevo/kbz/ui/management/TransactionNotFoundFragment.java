/*
 * Shows a transaction-not-found screen bound to the shared view model and sets its toolbar title
 * each time it resumes. It has no click handlers and reports 0 for its current, host and route
 * ids, so it sets up no navigation of its own.
 */
package com.tallevo.kbz.ui.management;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.util.DataBindingConfig;

public class TransactionNotFoundFragment extends DataBindingFragment {

    private SharedViewModel sharedViewModel;

    @Override
    protected void initViewModel() {
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_trans_not_found, BR.sharedViewModel,
                sharedViewModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolBarTitleWithBackIcon(getString(R.string.txt_title_trans_info));
    }

    /**
     * Returning 0 here and in the two methods below means this screen declares no destination,
     * host or route id.
     */
    @Override
    protected int currentId() {
        return 0;
    }

    @Override
    protected int hostId() {
        return 0;
    }

    @Override
    protected int routeId() {
        return 0;
    }
}
