/*
 * Shows the setup menu: the layout is bound to the shared view model and to a ClickEvent that
 * forwards every button press to the host activity. Back, admin, clear batch, clear reversal and
 * edit STAN all go through OnFragmentInteractionListener, whose reference is valid only between
 * onAttach and onDetach.
 */
package com.tallevo.kbz.ui.navigation;

import android.content.Context;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.util.DataBindingConfig;

public class NaviSetupFragment extends DataBindingFragment {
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
        // The ClickEvent is exposed to the layout as click; sharedViewModel must be set by
        // initViewModel before this runs.
        return new DataBindingConfig(R.layout.navi_setup_layout, BR.sharedViewModel, sharedViewModel).addBindingParam(BR.click, new ClickEvent());
    }

    @Override
    public void onAttach( Context context) {
        super.onAttach(context);
        // Fails at attach time if the host cannot take the callbacks, so later clicks can rely on
        // mListener.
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
        // Clears the host reference, so the ClickEvent methods must run only while the fragment is
        // attached.
        mListener = null;
    }

    public class ClickEvent {
        public void onClickBack() {
            // Uses a name distinct from the admin menu's onClickBackAdmin, so a host implementing
            // both listeners can tell which back button was pressed.
            mListener.onClickBackSetup();
        }

        public void onClickAdmin(){
            mListener.onClickAdmin();
        }

        public void onClickClearBatch(){
            mListener.onClickClearBatch();
        }
        public void onClickClearReversal(){
            mListener.onClickClearReversal();
        }

        public void onClickEditStan(){
            mListener.onClickEditStan();
        }

    }

    /**
     * Every setup action is carried out by the host; this fragment performs none of them itself.
     */
    public interface OnFragmentInteractionListener {
        void onClickBackSetup();
        void onClickAdmin();
        void onClickClearBatch();
        void onClickClearReversal();
        void onClickEditStan();
    }
}
