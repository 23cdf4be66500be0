/*
 * Shows the admin menu: the layout is bound to the shared view model and to a ClickEvent whose
 * methods forward each button press to the host activity. The host must implement
 * OnFragmentInteractionListener, and the reference to it is held only between onAttach and
 * onDetach.
 */
package com.tallevo.kbz.ui.navigation;

import android.content.Context;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.util.DataBindingConfig;

public class NaviAdminFragment extends DataBindingFragment {
    SharedViewModel sharedViewModel;
    private OnFragmentInteractionListener mListener;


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
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // The layout gets the shared view model and the ClickEvent under the click variable;
        // sharedViewModel must already be set by initViewModel, or the layout is bound to null.
        return new DataBindingConfig(R.layout.navi_admin_layout, BR.sharedViewModel, sharedViewModel).addBindingParam(BR.click, new ClickEvent());
    }

    @Override
    public void onAttach( Context context) {
        super.onAttach(context);
        // Fails at attach time rather than at the first click if the host cannot receive the
        // callbacks.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference, so ClickEvent methods may only run while the fragment is
        // attached.
        mListener = null;
    }

    public class ClickEvent {
        public void onClickBack() {
            mListener.onClickBackAdmin();
        }
        public void onClickTWKLogin(){
            mListener.onClickTWKLogin();
        }
        public void onClickDestroyAllKeys(){
            mListener.onClickDestroyAllKeys();
        }

        public void onClickPrintKeyStatus(){
            mListener.onClickPrintKeyStatus();
        }
    }

    public interface OnFragmentInteractionListener {
        void onClickBackAdmin();
        void onClickTWKLogin();
        void onClickDestroyAllKeys();
        void onClickPrintKeyStatus();
    }
}
