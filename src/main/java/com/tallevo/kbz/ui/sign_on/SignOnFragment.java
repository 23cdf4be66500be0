/*
 * Starts a sign-on as soon as the view exists and turns the view model's response status into
 * loading and error dialogs. initViewModel fills signOnViewModel, and both getDataBindingConfig
 * and onViewCreated read that field, so it must be set before either runs. The layout gets the
 * view model and a ClickEvent handler. The confirm handler resets the result text and pops this
 * screen off the back stack.
 */
package com.tallevo.kbz.ui.sign_on;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.util.enums.ResponseStatus;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.util.DataBindingConfig;

public class SignOnFragment extends DataBindingFragment {
    private final static String TAG = "SignOnFragment";
    private SignOnViewModel signOnViewModel;

    @Override
    protected void initViewModel() {
        signOnViewModel = getFragmentScopeViewModel(SignOnViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_sign_on, BR.signOnVM, signOnViewModel)
                .addBindingParam(BR.click, new ClickEvent());
    }

    @Override
    protected int currentId() {
        return R.id.nav_sign_on;
    }

    @Override
    protected int hostId() {
        return Constants.NAV_HOST_ID;
    }

    @Override
    protected int routeId() {
        return 0;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on each view creation, so a recreated view starts another sign-on before the new
        // observer is attached.
        signOnViewModel.startSignOnProcess();
        observeData();
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolBarTitleWithBackIcon(getString(R.string.menu_sign_on));
    }


    private void observeData() {
        // Tied to the view lifecycle owner, so each new view registers its own observer and drops
        // it when that view is destroyed.
        signOnViewModel.responseStatus.observe(getViewLifecycleOwner(), new Observer<ResponseStatus>() {
            @Override
            public void onChanged(ResponseStatus responseStatus) {
                // CONNECTING opens the loading dialog. The other three cases close it, and the two
                // failure cases add a decline dialog with a fixed message. Any status not listed
                // does nothing.
                switch (responseStatus) {
                    case CONNECTING:
                        SignOnFragment.this.showLoadingDialog("Sending....");
                        break;
                    case ON_SUCCESS:
                        SignOnFragment.this.dismissLoadingDialog();
                        break;
                    case ON_ERROR:
                        SignOnFragment.this.dismissLoadingDialog();
                        SignOnFragment.this.showDeclineDialog("Failure!");
                        break;
                    case ON_NETWORK_FAILURE:
                        SignOnFragment.this.dismissLoadingDialog();
                        SignOnFragment.this.showDeclineDialog("Network Error!");
                        break;
                }
            }
        });
    }

    /**
     * Bound to the layout as the click variable.
     */
    public class ClickEvent {
        public void onClickConfirm() {
            // Puts back the same text the view model's constructor sets, then leaves the screen.
            signOnViewModel.resultString.postValue("Connecting....");
            SignOnFragment.this.popBackStack();
        }
    }
}
