/*
 * Bottom sheet that offers the pre-authorization actions and routes to the next screen for each
 * one. Most actions first check two things. If mainViewModel already holds a PayDetail, that
 * record's reversal is started instead of the chosen action. If checkTid() returns true, the user
 * sees a config decline dialog. Only when neither applies does the sheet write the transaction
 * type into the shared view model and navigate. Pre-auth cancel is the exception and always opens
 * the cancel sheet. The layout reaches these handlers through a ClickEvent bound as the click
 * variable.
 */
package com.tallevo.kbz.ui.dashboard;

import com.tallevo.kbz.MainViewModel;
import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.evtevik.baselib.fragment.DataBindingBottomSheetFragment;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;

public class DashboardPreAuthBottomSheet extends DataBindingBottomSheetFragment {


    private MainViewModel mainViewModel;
    private SharedViewModel sharedViewModel;
    /**
     * Each handler assigns the action id here just before calling safeRouteTo, so it holds the
     * most recent route chosen.
     */
    private int routeId;
    private static final int currentId = R.id.dashboardPreAuthBottomSheet;
    private static final int hostId = Constants.NAV_HOST_ID;


    @Override
    protected void initViewModel() {
        // getDataBindingConfig passes these two references into the binding, so they must be set
        // before it runs or the layout receives nulls.
        mainViewModel = getFragmentScopeViewModel(MainViewModel.class);
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // The shared view model is bound under the name shareViewModel, while the cancel sheet
        // binds it as sharedViewModel, so each layout must use its own name.
        return new DataBindingConfig(R.layout.fragment_dashboard_bottom_sheet_pre_auth, BR.mainViewModel, mainViewModel)
                .addBindingParam(BR.shareViewModel, sharedViewModel)
                .addBindingParam(BR.click, new ClickEvent());
    }


    public class ClickEvent {

        public void onClickBackButton() {
        }

        public void onClickPreAuth() {
            // A pending PayDetail takes priority: its reversal starts and this tap's pre-auth sale
            // is dropped, with no navigation at all.
            if (mainViewModel.payDetailSingle.getValue() != null) {
                mainViewModel.startReversal(mainViewModel.payDetailSingle.getValue());
            } else {
                if (checkTid()) {
                    showDeclineDialog("Please Download Config!");
                } else {
                    // The type is stored before navigating because the amount screen opened next
                    // has no other way to learn which transaction it is collecting for.
                    sharedViewModel.transactionsType.setValue(TransactionsType.PRE_AUTH_SALE);
                    routeId = R.id.action_dashboardPreAuthBottomSheet_to_inputAmountFragment;
                    safeRouteTo(currentId, routeId, hostId);
                }
            }
        }

        /**
         * Unlike its siblings, this handler skips the reversal and config checks, because the
         * cancel sheet runs those checks itself before going further.
         */
        public void onClickPreAuthCancel() {
            routeId = R.id.action_dashboardPreAuthBottomSheet_to_dashboardPreAuthCancelBottomSheet;
            safeRouteTo(currentId, routeId, hostId);
        }

        public void onClickPreAuthComp() {
            if (mainViewModel.payDetailSingle.getValue() != null) {
                mainViewModel.startReversal(mainViewModel.payDetailSingle.getValue());
            } else {
                if (checkTid()) {
                    showDeclineDialog("Please Download Config!");
                } else {
                    // Completion and completion-void both go to the password screen. The only
                    // difference between them is the transaction type stored here.
                    sharedViewModel.transactionsType.setValue(TransactionsType.PRE_AUTH_COMPLETE);
                    routeId = R.id.action_dashboardPreAuthBottomSheet_to_inputPasswordFragment;
                    safeRouteTo(currentId, routeId, hostId);
                }
            }
        }

        public void onClickPreAuthCompCancel() {
            if (mainViewModel.payDetailSingle.getValue() != null) {
                mainViewModel.startReversal(mainViewModel.payDetailSingle.getValue());
            } else {
                if (checkTid()) {
                    showDeclineDialog("Please Download Config!");
                } else {
                    sharedViewModel.transactionsType.setValue(TransactionsType.PRE_AUTH_COMPLETE_VOID);
                    routeId = R.id.action_dashboardPreAuthBottomSheet_to_inputPasswordFragment;
                    safeRouteTo(currentId, routeId, hostId);
                }
            }

        }
    }

}
