/*
 * Transactions dashboard screen that lists feature entries in a MainAdapter and turns a tap on an
 * entry into a transaction flow. featuresList is one list shared by the adapter and
 * TMSUtil.checkFeaturesList. On every resume that call receives the list, then the adapter is
 * notified so it redraws whatever the list now holds. The adapter's click callback maps each
 * feature type to a ClickEvent handler. Each handler writes the transaction type, and for some the
 * TransMenu, into the shared view model, then routes to the password, amount or
 * function-management screen. Only the void and pre-auth sale handlers also check for a pending
 * reversal and run checkTid() before moving on. The layout binds the same handlers through the
 * click variable.
 */
package com.tallevo.kbz.ui.dashboard;

import android.os.Bundle;
import android.view.View;

import com.tallevo.kbz.MainViewModel;
import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.config.data.model.Features;
import com.tallevo.kbz.ui.adapters.MainAdapter;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.util.enums.SettlementType;
import com.tallevo.kbz.util.tms.TMSUtil;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.paylibs.utils.enums.TransMenu;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;

import java.util.ArrayList;

public class DashboardTransFragment extends DataBindingFragment {

    private static final int hostId = Constants.NAV_HOST_ID;
    private static final int currentId = R.id.dashboardTransFragment;
    private int routeId;
    private MainViewModel mainViewModel;
    private SharedViewModel sharedViewModel;
    /**
     * This is assigned only in getDataBindingConfig, so initData depends on that having run first.
     * If it had not, notifyDataSetChanged would throw a NullPointerException.
     */
    MainAdapter mainAdapter;

    /**
     * The adapter keeps this exact instance. Because of that, checkFeaturesList has to change its
     * contents in place rather than replace it, or the adapter would not see the change.
     */
    private ArrayList<Features> featuresList= new ArrayList<>();

    @Override
    protected int currentId() {
        return currentId;
    }

    @Override
    protected int hostId() {
        return hostId;
    }

    @Override
    protected int routeId() {
        // This reports the last action chosen by a handler. Before any tap it is the default int
        // value, zero.
        return routeId;
    }

    @Override
    protected void initViewModel() {
        mainViewModel = getFragmentScopeViewModel(MainViewModel.class);
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set again on every resume, so it is restored when the user comes back to
        // this screen from a deeper one.
        setToolBarTitleWithBackIcon("Transactions");
        initData();
    }

    private void initData(){
        // This runs on each resume, so the feature list is rebuilt against the current terminal
        // settings each time the screen is shown.
        TMSUtil.getInstance().checkFeaturesList(requireActivity(), featuresList);
        mainAdapter.notifyDataSetChanged();
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {

        mainAdapter=new MainAdapter(featuresList, features -> {
            // Each case creates its own ClickEvent. The class holds no state of its own and only
            // reaches the fragment's fields, so a new instance behaves exactly like the bound one.
            // A feature type with no case here does nothing when tapped.
            switch (features.getFeaturesType()){
                case VOID:
                    ClickEvent clickEvent =new ClickEvent();
                    clickEvent.onClickVoid();
                    break;
                case SETTLEMENT:
                    ClickEvent clickEvent2 =new ClickEvent();
                    clickEvent2.onClickSettlement();
                    break;
                case REFUND:
                    ClickEvent clickEvent3 =new ClickEvent();
                    clickEvent3.onClickRefund();
                    break;
                case PRE_AUTH_SALE:
                    ClickEvent clickEvent4 =new ClickEvent();
                    clickEvent4.onClickPreAuth();
                    break;
                case PRE_AUTH_VOID:
                    ClickEvent clickEvent5 =new ClickEvent();
                    clickEvent5.onClickPreAuthCancel();
                    break;
                case PRE_AUTH_COMPLETE:
                    ClickEvent clickEvent6 =new ClickEvent();
                    clickEvent6.onClickPreAuthComp();
                    break;
                case PRE_AUTH_COMPLETE_VOID:
                    ClickEvent clickEvent7 =new ClickEvent();
                    clickEvent7.onClickPreAuthCompCancel();
                    break;
                case CASH_ADVANCE:
                    ClickEvent clickEvent8 =new ClickEvent();
                    clickEvent8.onClickCashAdvance();
                    break;
                case HISTORY:
                    ClickEvent clickEvent9 =new ClickEvent();
                    clickEvent9.onClickHistory();
                    break;
            }
        });

        return new DataBindingConfig(R.layout.fragment_dashboard_trans_screen, BR.vm, mainViewModel)
                .addBindingParam(BR.shareViewModel, sharedViewModel)
                .addBindingParam(BR.adapter,mainAdapter)
                .addBindingParam(BR.click, new ClickEvent());
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public class ClickEvent {

        public void onClickVoid(){
            // Same check as in the pre-auth sheets: a pending PayDetail is reversed instead of
            // starting a void, and a true checkTid() stops at the config dialog.
            if(mainViewModel.payDetailSingle.getValue()!=null){
                mainViewModel.startReversal(mainViewModel.payDetailSingle.getValue());
            }else {
                if(checkTid()){
                    showDeclineDialog("Please Download Config!");
                }else{
                    sharedViewModel.setTransactionsType(TransactionsType.VOID);
                    sharedViewModel.setTransMenu(TransMenu.TRANSACTIONS);
                    routeId = R.id.action_dashboardTransFragment_to_inputPasswordFragment;
                    safeRouteTo(currentId,routeId,hostId);
                }
            }
        }

        public void onClickSettlement(){
            // Settlement is marked NORMAL here, before the password screen opens, so later screens
            // know what kind of settlement to run.
            sharedViewModel.settlementType.setValue(SettlementType.NORMAL);
            sharedViewModel.setTransMenu(TransMenu.SETTLEMENT);
            sharedViewModel.setTransactionsType(TransactionsType.SETTLEMENT);

            routeId = R.id.action_dashboardTransFragment_to_inputPasswordFragment;
            safeRouteTo(currentId,routeId,hostId);
        }

        public void onClickRefund(){
            // Only the type is set, so TransMenu keeps whatever value an earlier flow left in it.
            sharedViewModel.setTransactionsType(TransactionsType.REFUND);
            routeId = R.id.action_dashboardTransFragment_to_inputPasswordFragment;
            safeRouteTo(currentId,routeId,hostId);
        }

        public void onClickPreAuth(){
            if(mainViewModel.payDetailSingle.getValue()!=null){
                mainViewModel.startReversal(mainViewModel.payDetailSingle.getValue());
            }else{
                if(checkTid()){
                    showDeclineDialog("Please Download Config!");
                }else{
                    sharedViewModel.setTransactionsType(TransactionsType.PRE_AUTH_SALE);
                    routeId = R.id.action_dashboardTransFragment_to_inputAmountFragment;
                    safeRouteTo(currentId,routeId,hostId);
                }
            }
        }

        public void onClickPreAuthCancel(){
            // This goes straight to the password screen as a full void. It skips the cancel sheet,
            // along with its enable flags and reversal check.
            sharedViewModel.setTransactionsType(TransactionsType.PRE_AUTH_VOID);
            sharedViewModel.setTransMenu(TransMenu.PRE_AUTH_FULL_VOID);
            sharedViewModel.amount.postValue(null);
            routeId = R.id.action_dashboardTransFragment_to_inputPasswordFragment;
            safeRouteTo(currentId,routeId,hostId);
        }

        public void onClickPreAuthComp(){
            // Unlike the pre-auth sheet's version, completion from this screen has no reversal or
            // config check before navigating.
            sharedViewModel.setTransactionsType(TransactionsType.PRE_AUTH_COMPLETE);

            routeId = R.id.action_dashboardTransFragment_to_inputPasswordFragment;
            safeRouteTo(currentId,routeId,hostId);
        }

        public void onClickPreAuthCompCancel(){
            sharedViewModel.setTransactionsType(TransactionsType.PRE_AUTH_COMPLETE_VOID);

            routeId = R.id.action_dashboardTransFragment_to_inputPasswordFragment;
            safeRouteTo(currentId,routeId,hostId);
        }

        public void onClickCashAdvance(){
            // Cash advance goes to the amount screen instead of the password screen, with both
            // type and TransMenu set to CASH_OUT.
            sharedViewModel.setTransactionsType(TransactionsType.CASH_OUT);
            sharedViewModel.setTransMenu(TransMenu.CASH_OUT);

            routeId = R.id.action_dashboardTransFragment_to_inputAmountFragment;
            safeRouteTo(currentId,routeId,hostId);
        }

        public void onClickHistory(){
            // Opens function management without changing the transaction type or TransMenu.
            routeId = R.id.action_dashboardTransFragment_to_manageFunctionFragment;
            safeRouteTo(currentId,routeId,hostId);
        }

    }

}
