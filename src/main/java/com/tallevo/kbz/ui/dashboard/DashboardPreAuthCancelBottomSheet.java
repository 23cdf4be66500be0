/*
 * Bottom sheet that chooses between a full and a partial pre-auth void. On every resume it copies
 * the two enable flags from SystemParamsOperation into the shared view model, so the layout and
 * the handlers read current settings. A tap on a void option first checks its flag. It then
 * applies the same checks as the main pre-auth sheet: a pending PayDetail starts a reversal, and a
 * true checkTid() shows the config dialog. Otherwise it records a PRE_AUTH_VOID type, the matching
 * TransMenu and a cleared amount, then opens the password screen. Back returns to the main
 * pre-auth sheet.
 */
package com.tallevo.kbz.ui.dashboard;

import com.tallevo.kbz.MainViewModel;
import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.evtevik.baselib.fragment.DataBindingBottomSheetFragment;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.enums.TransMenu;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;

public class DashboardPreAuthCancelBottomSheet extends DataBindingBottomSheetFragment {
    private MainViewModel mainViewModel;
    private SharedViewModel sharedViewModel;
    private int routeId;
    /**
     * These ids are instance fields here, while the main pre-auth sheet keeps the same kind of ids
     * as static constants. Both are fixed for the fragment's life.
     */
    private int currentId = R.id.dashboardPreAuthCancelBottomSheet;
    private int hostId = Constants.NAV_HOST_ID;



    @Override
    protected void initViewModel() {
        mainViewModel = getFragmentScopeViewModel(MainViewModel.class);
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_dashboard_bottom_sheet_pre_auth_cancel, BR.mainViewModel, mainViewModel)
                .addBindingParam(BR.sharedViewModel, sharedViewModel)
                .addBindingParam(BR.click, new ClickEvent());
    }

    @Override
    public void onResume() {
        super.onResume();
        sharedViewModel.fullVoidPreauthStatus.setValue(SystemParamsOperation.getInstance().getFullVoidPreauthStatus());
        sharedViewModel.partialVoidPreauthStatus.setValue(SystemParamsOperation.getInstance().getPartialVoidPreauthStatus());
    }

    public class ClickEvent {


        public void onClickFullPreAuthVoid(){
            // Only an explicit false blocks the tap, and it does so silently: a null flag (not yet
            // loaded) and true both continue. For example, a flag value of null goes on to the
            // reversal check, while false returns at once.
            if(sharedViewModel.fullVoidPreauthStatus.getValue()!=null&&!sharedViewModel.fullVoidPreauthStatus.getValue()){
                return;
            }
            else{
                if(mainViewModel.payDetailSingle.getValue()!=null){
                    mainViewModel.startReversal(mainViewModel.payDetailSingle.getValue());
                }else{
                    if(checkTid()){
                        showDeclineDialog("Please Download Config!");
                    }else{
                        sharedViewModel.transactionsType.setValue(TransactionsType.PRE_AUTH_VOID);
                        // TransMenu is the only thing that tells the later screens apart from a
                        // partial void, since both paths store the same PRE_AUTH_VOID type.
                        sharedViewModel.setTransMenu(TransMenu.PRE_AUTH_FULL_VOID);
                        // Clears any amount left in the shared view model from an earlier flow, so
                        // the void does not start with a stale value.
                        sharedViewModel.amount.postValue(null);
                        routeId = R.id.action_dashboardPreAuthCancelBottomSheet_to_inputPasswordFragment;
                        safeRouteTo(currentId,routeId,hostId);
                    }
                }

            }

        }

        public void onClickPartialPreAuthVoid(){
            // Same gate as the full void, but it reads the partial flag, so each option can be
            // switched off on its own.
            if(sharedViewModel.partialVoidPreauthStatus.getValue()!=null&&!sharedViewModel.partialVoidPreauthStatus.getValue()){
                return;
            }else{
                if(mainViewModel.payDetailSingle.getValue()!=null){
                    mainViewModel.startReversal(mainViewModel.payDetailSingle.getValue());
                }else{
                    if(checkTid()){
                        showDeclineDialog("Please Download Config!");
                    }else{
                        sharedViewModel.transactionsType.setValue(TransactionsType.PRE_AUTH_VOID);
                        sharedViewModel.setTransMenu(TransMenu.PRE_AUTH_PARTIAL_VOID);
                        sharedViewModel.amount.postValue(null);
                        routeId = R.id.action_dashboardPreAuthCancelBottomSheet_to_inputPasswordFragment;
                        safeRouteTo(currentId,routeId,hostId);
                    }
                }

            }
        }

        public void onClickBack(){
            // Returns to the main pre-auth sheet without touching shared state, so any type or
            // menu already set stays as it was.
            routeId = R.id.action_dashboardPreAuthCancelBottomSheet_to_dashboardPreAuthBottomSheet;
            safeRouteTo(currentId,routeId,hostId);
        }

    }

}
