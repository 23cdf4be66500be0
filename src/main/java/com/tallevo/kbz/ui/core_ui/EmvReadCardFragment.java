/*
 * Runs the card-read step of a transaction. onViewCreated starts reading through
 * EmvReadCardViewModel and acts on its status: an app list when it asks for one, a confirm button
 * on success, and an error dialog with a return to main on failure. On resume, the shared
 * transaction type picks the onward route; for pre-auth completion it also loads the stored
 * pre-auth records for matching. Confirm builds a fresh TradeData from the read card, hands it to
 * TransProcessViewModel, and moves on only if the card number passes the pre-auth check. In an ECR
 * session, failure and cancel both send a rejection reply.
 */
package com.tallevo.kbz.ui.core_ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sunmi.pay.hardware.aidlv2.bean.EMVCandidateV2;
import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.ui.core_viewmodel.EmvReadCardViewModel;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.core_viewmodel.TransProcessViewModel;
import com.tallevo.kbz.ui.pre_auth.PreAuthCompViewModel;
import com.tallevo.kbz.util.ecr.CoreUtils;
import com.tallevo.kbz.util.enums.EmvReadStatus;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.ui.ListDialog;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.model.TradeData;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;
import com.evtevik.paylibs.utils.params.Params;

import java.util.ArrayList;
import java.util.List;

public class EmvReadCardFragment extends DataBindingFragment {
    private static final String TAG = EmvReadCardFragment.class.getSimpleName();
    /**
     * Fragment-scoped view models; initViewModel fills them before getDataBindingConfig passes
     * emvReadCardViewModel to the layout.
     */
    private EmvReadCardViewModel emvReadCardViewModel;
    private SharedViewModel sharedViewModel;
    private PreAuthCompViewModel preAuthCompViewModel;
    private TransProcessViewModel transProcessViewModel;
    /**
     * Pre-auth records gathered by observePreAuthComp; checkPreAuthCardNo scans them for a
     * completion.
     */
    private List<PayDetail> lists = new ArrayList<>();
    /**
     * Card number captured on a successful read. It starts empty, so before a read it matches no
     * record with a real card number.
     */
    private String currentCardNo = "";
    /**
     * observeData sets routeID: RRN input for a pre-auth type, main for every other type, which has
     * no onward route from this screen. popBackID goes back to main from the start, so a failure
     * or cancel before onResume does not navigate with id 0.
     */
    private int routeID, popBackID = R.id.action_emvReadCardFragment_to_nav_main;
    /**
     * Created once by showListDialog and reused for later app-selection requests.
     */
    private ListDialog mListDialog;

    public EmvReadCardFragment() {
    }


    @Override
    protected void initViewModel() {
        emvReadCardViewModel = getFragmentScopeViewModel(EmvReadCardViewModel.class);
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
        preAuthCompViewModel = getFragmentScopeViewModel(PreAuthCompViewModel.class);
        transProcessViewModel = getFragmentScopeViewModel(TransProcessViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_emv_card_read, BR.emv, emvReadCardViewModel)
                .addBindingParam(BR.click, new ClickEvent());
    }

    /**
     * All three ids are 0 here. This fragment navigates only through explicit navigate calls with
     * routeID, popBackID or nav_main.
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


    @Override
    public void onResume() {
        super.onResume();
        observeData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The reader transaction ends when the fragment itself is destroyed, not when only its view is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        emvReadCardViewModel.terminateTrans();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reading starts before the observer is added. resultStatus is LiveData, so a status
        // posted in between still reaches the observer when it registers.
        emvReadCardViewModel.startProcess();
        emvReadCardViewModel.resultStatus.observe(getViewLifecycleOwner(), status -> {
            switch (status) {
                case SUCCESS:
                    emvReadCardViewModel.isButtonVisible.postValue(true);
                    // Kept for the comparison in checkPreAuthCardNo once the user confirms.
                    currentCardNo = emvReadCardViewModel.cardNum.getValue();
                    break;
                case FAIL:
                    cardReadFailAction(emvReadCardViewModel.errorCode.getValue());
                    break;
                case SELECT_APP:
                    // The app choice goes back through setEmvAppSelect from the list dialog.
                    observeList();
                    break;
            }
        });
    }

    /**
     * Reduces the error to display text. Null becomes the generic card-read-fail string;
     * "code:text" keeps only the part between the first and second colons, so "E7:Removed" becomes
     * "Removed" and "a:b:c" becomes "b". Text without a colon is used as is.
     */
    private void cardReadFailAction(String errorCode) {

        try {

            if (errorCode == null) errorCode = getResourceString(R.string.txt_card_read_fail);
            else {
                if (errorCode.contains(":")) {
                    errorCode = errorCode.split(":")[1];

                }
            }
            // Navigation happens before the dialog so the message shows over the main screen; an
            // invalid action id throws IllegalArgumentException, caught below, where the back stack
            // is popped to main instead, which does not throw.
            getNavController(Constants.NAV_HOST_ID).navigate(popBackID);
            showSingleInfoDialog(errorCode);


            // In an ECR session, isEcr is cleared and isEcrFinished set, and the same display text
            // is sent as the rejection reply.
            if (sharedViewModel.isEcr.getValue() != null && sharedViewModel.isEcr.getValue()) {
                sharedViewModel.isEcr.postValue(false);
                sharedViewModel.isEcrFinished.postValue(true);
                String error_msg = errorCode;
                CoreUtils.getInstance(sharedViewModel).responseRejectMsg(error_msg);

            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            getNavController(Constants.NAV_HOST_ID).popBackStack(R.id.nav_main, false);

        }
    }

    /**
     * Called on every resume. It reads the shared transaction type and decides where confirm
     * leads. Only pre-auth completion registers the pre-auth data observer.
     */
    private void observeData() {
        TransactionsType type = sharedViewModel.transactionsType.getValue();

        switch (type) {
            case PRE_AUTH_COMPLETE:
                observePreAuthComp();
                routeID = R.id.action_emvReadCardFragment_to_inputRRNFragment;
                popBackID = R.id.action_emvReadCardFragment_to_nav_main;
                break;
            case PRE_AUTH_VOID:
                routeID = R.id.action_emvReadCardFragment_to_inputRRNFragment;
                popBackID = R.id.action_emvReadCardFragment_to_nav_main;
                break;
            default:
                routeID = R.id.action_emvReadCardFragment_to_nav_main;
                break;
        }

    }

    private void observePreAuthComp() {
        preAuthCompViewModel.getPreAuthComData().observe(getViewLifecycleOwner(), it -> {
            // Each non-empty delivery is appended to lists and also published to
            // sharedViewModel.payDetailList. An empty result is only logged.
            if (it.size() > 0) {
                LogUtil.d(TAG, "Pre Auth Comp size :" + it.size());
                lists.addAll(it);
                sharedViewModel.payDetailList.postValue(it);
            } else {
                LogUtil.d(TAG, "Pre Auth Comp data not found!");
            }
        });
    }

    /**
     * Bound to the layout as BR.click; the layout's confirm and cancel actions call these methods.
     */
    public class ClickEvent {
        public void onConfirm() {
            checkRoute();
        }

        public void onCancel() {
            if (sharedViewModel.isEcr.getValue() != null && sharedViewModel.isEcr.getValue()) {
                sharedViewModel.isEcr.postValue(false);
                sharedViewModel.isEcrFinished.postValue(true);
                // In an ECR session the reply is a fixed cancel message, and the session is marked
                // finished before leaving.
                CoreUtils.getInstance(sharedViewModel).responseRejectMsg("Canceled Transactions!");

            }
            getNavController(Constants.NAV_HOST_ID).navigate(popBackID);
        }
    }


    /**
     * Pre-auth void compares against the single payDetail held in sharedViewModel. Completion
     * returns true at the first matching record and publishes that card number. Every other type
     * passes without a check.
     */
    private boolean checkPreAuthCardNo() {
        TransactionsType type = sharedViewModel.transactionsType.getValue();
        if (type == TransactionsType.PRE_AUTH_VOID) {
            PayDetail payDetail = sharedViewModel.payDetail.getValue();
            if (payDetail.getCardNo().equals(currentCardNo))
                return true;
            else return false;
        }else if (type==TransactionsType.PRE_AUTH_COMPLETE){

            // Example: lists holds cards A then B and B was read. A logs "not found 1!", then B
            // matches, is posted to cardNo, and the method returns true.
            for (PayDetail info : lists) {
                if(info.getCardNo().equals(currentCardNo)) {
                    sharedViewModel.cardNo.postValue(currentCardNo);
                    return true;
                }else LogUtil.d(TAG,"not found 1!");
            }
            return false;
        }
        return true;
    }

    private void observeList() {
        emvReadCardViewModel.emvList.observe(getViewLifecycleOwner(), it -> showListDialog(it));
    }


    /**
     * Labels are added in the same order as the candidates, so the clicked position is also the
     * candidate index passed to setEmvAppSelect.
     */
    private void showListDialog(List<EMVCandidateV2> it) {
        if (mListDialog == null) {
            mListDialog = new ListDialog(getContext());
            mListDialog.setTitleText(R.string.index_select_app);
            mListDialog.setCancelable(true);
            mListDialog.setCanceledOnTouchOutside(true);
        }
        List<String> names = new ArrayList<>() ;
        for(EMVCandidateV2 info: it)
                names.add(info.appLabel);
        mListDialog.setData(names);
        // The listener is replaced on each call, so a reused dialog reports to the current
        // selection request.
        mListDialog.setOnItemClickListener(position -> {
            emvReadCardViewModel.setEmvAppSelect(position);
        });
        try {
            mListDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Params.newTrade(false) gives a new TradeData. Card number and expiry come from the read, and
     * card type 1, account type and holder name are fixed values. The shared transaction type is
     * copied to TransProcessViewModel along with it.
     */
    private void buildCardData() {
        TradeData tradeData = Params.newTrade(false);
        PayDetail payDetail = tradeData.getPayDetail();
        payDetail.setCardNo(emvReadCardViewModel.cardNum.getValue());
        payDetail.setEXPDate(emvReadCardViewModel.expDate.getValue());
        payDetail.setCardType(1);
        payDetail.setAccountType("VISA");
        payDetail.setCardHolderName("card holder");
        transProcessViewModel.setTradeData(tradeData);
        transProcessViewModel.transType.postValue(sharedViewModel.transactionsType.getValue());

    }


    /**
     * The trade data is built before the check, so TransProcessViewModel is updated even when the
     * card number does not match and the decline dialog shows.
     */
    private void checkRoute() {
        buildCardData();
        if (checkPreAuthCardNo())
            getNavController(Constants.NAV_HOST_ID).navigate(routeID);
         else
            showDeclineDialog("Mismatch Card No!");

    }

}
