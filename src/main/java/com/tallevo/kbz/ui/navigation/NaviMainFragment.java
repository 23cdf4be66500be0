/*
 * Shows the main menu and runs the terminal's echo, log-on and log-off requests itself, while
 * setup, function, version and exit presses are forwarded to the host listener. Each request opens
 * a loading dialog first, and every outcome closes it before a result dialog is shown. In demo
 * mode no request is sent: after 2000 ms the terminal simply reports approval. An echo that fails
 * with the network error TRY_SECONDARY is sent again on the secondary path.
 */
package com.tallevo.kbz.ui.navigation;

import android.content.Context;
import android.text.TextUtils;

import com.dorvovan.oaf.apiv3.device.printer.GrayLevelEnum;
import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.paylibs.sign_on.EchoTestProcess;
import com.evtevik.paylibs.sign_on.SignOnListener;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;

public class NaviMainFragment extends DataBindingFragment {
    private SharedViewModel sharedViewModel;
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
        // Binds the ClickEvent as the layout's click variable, so the buttons call its methods
        // directly.
        return new DataBindingConfig(R.layout.navi_main_layout, BR.sharedViewModel, sharedViewModel).addBindingParam(BR.click, new ClickEvent());
    }

    @Override
    public void onAttach( Context context) {
        super.onAttach(context);
        // The host must implement the listener or attaching throws, which keeps mListener non-null
        // for forwarded clicks.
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
        // Cleared so the fragment holds no detached activity; forwarding clicks must happen only
        // while attached.
        mListener = null;
    }

    public class ClickEvent {
        public void onClickEcho() {
            // Starts on the primary path (false). processEchoTest may switch to the secondary path
            // itself.
            showLoadingDialog("Sending Echo!");
            processEchoTest(false);
        }
        public void onClickLogOn(){
            showLoadingDialog("Sending LogOn!");
            // Demo mode sends nothing: after 2000 ms the loading dialog is closed and approval is
            // shown, as a real success would be.
            if(SystemParamsOperation.getInstance().getDemoStatus()){
                delayFunctionCall(() -> {
                     dismissLoadingDialog();
                    showSuccessDialog("Approved!");
                },2000L);
            } else {
                // enqueueLogOn prepares the log-on request, and startSignOn runs it with this
                // listener; each callback closes the loading dialog before showing its result.
                EchoTestProcess.getInstance().enqueueLogOn().startSignOn(new SignOnListener() {
                    @Override
                    public void onSuccessSignOn() {
                         dismissLoadingDialog();
                        showSuccessDialog("Approved!");
                    }

                    @Override
                    public void onFailureSignOn(Integer errorCode) {
                         dismissLoadingDialog();
                        // The code is appended as is: error code 5 gives "Failure:5", and a null
                        // code gives "Failure:null".
                        showDeclineDialog("Failure:" + errorCode);
                    }

                    @Override
                    public void onNetworkFailSignOn(String error) {
                        dismissLoadingDialog();
                        // Unlike the echo, a log-on network error is always shown to the user,
                        // with no retry on the secondary path.
                        showDeclineDialog("Comm Error:" + error);
                    }
                });
            }

        }
        public void onClickLogOff(){
            // Same flow as onClickLogOn, including the 2000 ms demo path; only the request comes
            // from enqueueLogOff.
            showLoadingDialog("Sending LogOff!");
            if(SystemParamsOperation.getInstance().getDemoStatus()){
                delayFunctionCall(() -> {
                    dismissLoadingDialog();
                    showSuccessDialog("Approved!");
                },2000L);
            } else {
                EchoTestProcess.getInstance().enqueueLogOff().startSignOn(new SignOnListener() {
                    @Override
                    public void onSuccessSignOn() {
                        dismissLoadingDialog();
                        showSuccessDialog("Approved!");
                    }

                    @Override
                    public void onFailureSignOn(Integer errorCode) {
                        dismissLoadingDialog();
                        showDeclineDialog("Failure:" + errorCode);
                         
                    }

                    @Override
                    public void onNetworkFailSignOn(String error) {
                        dismissLoadingDialog();
                        showDeclineDialog("Comm Error:" + error);
                    }
                });
            }
        }
        public void onClickSetup(){
            mListener.onClickSetup();
        }
        public void onClickFunction(){
            mListener.onClickFunction();
        }

        /**
         * Because level is set to LEVEL_1 just before the switch, only the first case runs, so
         * this always returns LEVEL_2; the other cases would move each level up by one.
         */
        private GrayLevelEnum getGrayLevel(){
            GrayLevelEnum level = GrayLevelEnum.LEVEL_1;
            switch (level){
                case LEVEL_1: level = GrayLevelEnum.LEVEL_2; break;
                case LEVEL_2: level = GrayLevelEnum.LEVEL_3; break;
                case LEVEL_3: level = GrayLevelEnum.LEVEL_4; break;
                case LEVEL_4: level = GrayLevelEnum.LEVEL_5; break;
                case LEVEL_5: level = GrayLevelEnum.LEVEL_6; break;
            }
            return level;
        }
        public void onClickVersion(){
            mListener.onClickVersion();
        }
        public void onClickExit(){
            mListener.onClickExit();
        }
    }

    /**
     * isSecondary is passed to enqueue to choose the path; the first call from onClickEcho uses
     * false.
     */
    private void processEchoTest(boolean isSecondary){
        // Demo mode shows approval after a 2000 ms delay without sending anything.
        if(SystemParamsOperation.getInstance().getDemoStatus()){ //DEMO
            delayFunctionCall(() -> {
                dismissLoadingDialog();
                showSuccessDialog("Approved!");
            },2000L);
        } else { //Real
            EchoTestProcess.getInstance().enqueue(isSecondary).
                    startSignOn(new SignOnListener() {
                        @Override
                        public void onSuccessSignOn() {
                         dismissLoadingDialog();
                            showSuccessDialog("Approved!");
                        }

                        @Override
                        public void onFailureSignOn(Integer errorCode) {
                             dismissLoadingDialog();
                            showDeclineDialog("Failure:" + errorCode);
                             
                        }

                        @Override
                        public void onNetworkFailSignOn(String error) {
                            // For the exact error TRY_SECONDARY, the method calls itself with
                            // isSecondary true and leaves the loading dialog open. Any other
                            // error, including null (TextUtils.equals accepts null), closes the
                            // dialog and shows the error text.
                            if(TextUtils.equals(error, "TRY_SECONDARY")){
                                processEchoTest(true);
                            } else {
                                dismissLoadingDialog();
                                showDeclineDialog("Comm Error:" + error);
                            }
                        }
                    });
        }
    }

    /**
     * Covers only the menu items this fragment does not handle itself; echo, log-on and log-off
     * stay inside the fragment.
     */
    public interface OnFragmentInteractionListener {
        void onClickSetup();
        void onClickFunction();
        void onClickVersion();
        void onClickExit();
    }
}
