/*
 * Runs the PIN entry screen of a card payment: it fills the pin pad view model's trade data with
 * the shared amount and process code, hands it the on-screen keyboard and starts PIN capture. It
 * then reacts to each PinPadStatus the view model publishes by retrying, cancelling or routing to
 * the timeout, RRN input or processing screens. When the flow started from an ECR request, cancels
 * and errors also send a rejection message back and mark the ECR exchange finished. The four view
 * models are obtained fragment-scoped before the binding config reads them.
 */
package com.tallevo.kbz.ui.pinpad;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.databinding.FragmentPinPadBaseBinding;
import com.tallevo.kbz.ui.core_viewmodel.CardReadViewModel;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.core_viewmodel.TransProcessViewModel;
import com.tallevo.kbz.util.ecr.CoreUtils;
import com.tallevo.kbz.util.enums.PinPadStatus;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.checkxread.sdk.DorvoVanSDK;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.utils.POSUtil;

public class PinPadFragment extends DataBindingFragment {
    private static final String TAG ="PinPadFragment";
    private SharedViewModel sharedViewModel;
    private PinPadViewModel pinPadViewModel;
    private TransProcessViewModel transProcessViewModel;
    private CardReadViewModel cardReadViewModel;
    private FragmentPinPadBaseBinding binding;
    /**
     * Tries left when the pin pad reports an empty entry; it is set back to 3 on every resume.
     */
    private int pinRetryCount=3;
    /**
     * Target action id returned by routeId(); navigateTo stores it here before asking the base
     * class to navigate.
     */
    private int routeId;

    @Override
    protected void initViewModel() {
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
        pinPadViewModel = getFragmentScopeViewModel(PinPadViewModel.class);
        transProcessViewModel = getFragmentScopeViewModel(TransProcessViewModel.class);
        cardReadViewModel = getFragmentScopeViewModel(CardReadViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // binding variable ids of the generated BR class
        return new DataBindingConfig(R.layout.fragment_pin_pad_base, BR.sharedViewModel, sharedViewModel)
                .addBindingParam(BR.pinPadViewModel, pinPadViewModel)
                .addBindingParam(BR.readViewModel, cardReadViewModel);
    }

    @Override
    protected int currentId() {
        return R.id.pinPadFragment;
    }

    @Override
    protected int hostId() {
        return Constants.NAV_HOST_ID;
    }

    @Override
    protected int routeId() {
        return this.routeId;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen starts with a full retry budget and a cleared PIN display.
        pinRetryCount=3;
        pinPadViewModel.resetPinView();
        setToolBarTitleWithoutBackIcon(getString(R.string.title_enter_pin));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        this.binding = (FragmentPinPadBaseBinding) super.mBinding;
        // The keyboard from the binding is assigned before the pin process is started, and the
        // status observers are attached only after that.
        pinPadViewModel.customPinPadKeyboard=binding.fixPasswordKeyboard;
        pinPadViewModel.startPinPadProcess();
        observeData();
    }

    private void initData() {
        PayDetail payDetail = pinPadViewModel.getTradeData().getPayDetail();
        // The amount string is converted by POSUtil before being stored; the process code is
        // copied only when it is not an empty string, so a null value is still passed through
        // because TextUtils.equals(null, "") is false.
        String pc=sharedViewModel.processCode.getValue(), amt=sharedViewModel.amount.getValue();
        payDetail.setAmount(POSUtil.getInstance().convertAmount(amt));
        if(!TextUtils.equals(pc, ""))
            payDetail.setProcessCode(pc);
    }

    private void navigateTo(int id){
        this.routeId=id;
        safeNavigateToRouteId();
    }

    private void observeErrorCode(){
        // Registered only when an ON_ERROR status arrives; any error code value, null or not,
        // shows a decline dialog, cancels a pending ECR request and returns to the main
        // navigation.
        pinPadViewModel.errorCode.observe(this.getViewLifecycleOwner(), code -> {
            if(code!=null){
                showDeclineDialog("Pin pad error!\nCode - " + code);
                ecrActionCancel("Pin pad error!Code - " + code);
            }
            else {
                showDeclineDialog("Pin pad error!");
                ecrActionCancel("Pin pad error!");
            }
            navigateTo(R.id.action_pinPadFragment_to_nav_main);
        });
    }

    private void ecrActionCancel(String error){
        // Acts only when isEcr holds true: the flag is cleared, the rejection text goes to the ECR
        // side and isEcrFinished is raised; a null or false flag does nothing.
        if(sharedViewModel.isEcr.getValue()!=null&&sharedViewModel.isEcr.getValue()){
            sharedViewModel.isEcr.postValue(false);
            CoreUtils.getInstance(sharedViewModel).responseRejectMsg(error);
            sharedViewModel.isEcrFinished.postValue(true);
        }
    }

    private void observeData() {
        pinPadViewModel.pinStatus.observe(getViewLifecycleOwner(), pinPadStatus -> {
            switch (pinPadStatus) {
                case ON_TIMEOUT:
                    // Any result other than 2 from the SDK's card check is treated as a failed
                    // read and pops back; only a result of 2 leads to the timeout screen.
                    if (DorvoVanSDK.getInstance().checkCardExist() != 2) {
                        showDeclineDialogAutoHide("Read Card Failed,Please re-insert card");
                        safePopBackStack();
                    }
                    else {
                        navigateTo(R.id.action_pinPadFragment_to_timeoutFragment);
                    }
                    break;
                case ON_CANCEL:
                    ecrActionCancel("Canceled PinPad!");
                    navigateTo(R.id.action_pinPadFragment_to_nav_main);
                    break;
                case ON_ERROR:
                    observeErrorCode();
                    break;
                case ON_EMPTY:
                    // Example with the initial count of 3: the first empty entry leaves 2 and
                    // restarts with "2 attempt left", the second leaves 1, and the third reaches 0
                    // and cancels back to main.
                    pinRetryCount--;
                    if (pinRetryCount > 0) {
                        pinPadViewModel.alertMsg.setValue("Please try again!\n" + pinRetryCount + " attempt left!");
                        pinPadViewModel.startPinPadProcess();
                    } else {
                        ecrActionCancel("PinPad Retry Limit is Reached!");
                        navigateTo(R.id.action_pinPadFragment_to_nav_main);
                    }
                    break;
                case ON_NEXT_SCREEN:
                    navigateTo(R.id.action_pinPadFragment_to_inputRRNFragment);
                    break;
                case ON_CONFIRM:
                    // The trade data holding the captured PIN is passed to the processing view
                    // model before navigating there.
                    transProcessViewModel.setTradeData(pinPadViewModel.getTradeData());
                    navigateTo(R.id.action_pinPadFragment_to_processingFragment);
                    break;
                case ON_ERROR_DUKPT:
                    // A DUKPT error restarts PIN capture without touching the retry count.
                    pinPadViewModel.startPinPadProcess();
                    break;
                case ON_CARD_REMOVED:
                    showDeclineDialogAutoHide("Read Card Failed,Please re-insert card");
                    safePopBackStack();
                    break;
                default:
                    break;
            }
        });
    }



}
