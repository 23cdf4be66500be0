/*
 * Lets the user pick one of three payment hosts for the management action already chosen in the
 * shared view model's trans menu, then routes to the next screen or runs the action in place. Each
 * host button stores the host in sharedViewModel.hostType and calls observeRoute, which switches
 * on the trans menu. Most cases set the routeId field and navigate, while reversal, clear batch,
 * clear reversal and last settlement work through the view models and report with dialogs. The
 * routeId field is what routeId() returns, so it must be written before each safeNavigateToRouteId
 * call. A timeout of 30, not armed for REVERSAL, leads to the timeout route, and back or cancel
 * checks the card before popping the back stack.
 */
package com.tallevo.kbz.ui.management;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.tallevo.kbz.MainViewModel;
import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.settlement.SettlementViewModel;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.util.CardDetectCallback;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.baselib.util.TimeoutCallback;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.enums.HostType;
import com.evtevik.paylibs.utils.enums.TransMenu;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;

import java.util.List;
import java.util.Objects;

public class SelectHostFragment extends DataBindingFragment implements DataBindingFragment.BackPressCallback {

    /**
     * It is never set at construction, so it holds 0 until some path writes it.
     */
    private int routeId;

    private SharedViewModel sharedViewModel;
    private MainViewModel mainViewModel;
    private SettlementViewModel settlementViewModel;
    /**
     * Each flag is reset to false when its clear action starts and set true once the first
     * emission is handled, so later emissions of that same observer do nothing.
     */
    private boolean checkPointReversal = false;
    private boolean checkPointBatch = false;

    private ManagementViewModel managementViewModel;

    @Override
    protected int currentId() {
        return R.id.selectHostFragment;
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

        // checkReversal loads data only for the REVERSAL menu and fills
        // mainViewModel.payDetailSingle, which the REVERSAL case of observeRoute reads once a host
        // is picked.
        delayFunctionCall(this::checkReversal);

        setToolBarTitleWithBackIcon(getString(R.string.title_select_host));
        // For an ECR transaction the host choice is skipped: a VOID goes to trace input, and any
        // other type navigates with whatever routeId already holds.
        if (sharedViewModel.isEcr.getValue() != null && sharedViewModel.isEcr.getValue()) {
            if (sharedViewModel.transactionsType.getValue() == TransactionsType.VOID) {
                routeId = R.id.action_selectHostFragment_to_inputTraceFragment;
            }
            safeNavigateToRouteId();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * When multi-host is off, the host is fixed to MPU, and the VOID and PRE_AUTH_COMPLETE_VOID
     * menus go straight to trace input; other menus stay on this screen.
     */
    private void checkMultiHost() {
        // check multi host is disable or not
        if (!SystemParamsOperation.getInstance().isMultiHost()) {
            sharedViewModel.hostType.postValue(HostType.MPU);

            if (sharedViewModel.getTransMenu().getValue() == TransMenu.VOID) {
                routeId = R.id.action_selectHostFragment_to_inputTraceFragment;
                safeNavigateToRouteId();
            } else if (sharedViewModel.getTransMenu().getValue() == TransMenu.PRE_AUTH_COMPLETE_VOID) {
                routeId = R.id.action_selectHostFragment_to_inputTraceFragment;
                safeNavigateToRouteId();
            }
        }
    }

    @Override
    protected void initViewModel() {
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
        mainViewModel = getFragmentScopeViewModel(MainViewModel.class);
        settlementViewModel = getFragmentScopeViewModel(SettlementViewModel.class);
        managementViewModel = getFragmentScopeViewModel(ManagementViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Only the shared view model and the click handlers are bound to the layout; the other
        // view models are used from code.
        return new DataBindingConfig(R.layout.fragment_select_host_screen, BR.sharedViewModel, sharedViewModel)
                .addBindingParam(BR.click, new ClickEvent());
    }

    public class ClickEvent {
        public void onClickVisaMaster() {
            // The host is stored before the EMV check, so hostType changes even when the menu is
            // refused.
            sharedViewModel.hostType.setValue(HostType.VISA_MASTER);
            if (SystemParamsOperation.getInstance().isEmvEnabled()) {
                observeRoute();
            } else {
                showSingleInfoDialog("Currently this menu is unavailable!");
            }
        }

        public void onClickMPU() {
            sharedViewModel.hostType.setValue(HostType.MPU);
            observeRoute();
        }

        public void onClickQR() {
            sharedViewModel.hostType.setValue(HostType.QR);
            observeRoute();
        }

        public void onCancel() {
            // Cancel takes the same card-check path as the back key.
            checkCard();
        }

    }

    /*
    check reversal
     */
    private void checkReversal() {
        // Any exception while starting the observation is printed and swallowed, which leaves
        // payDetailSingle unchanged.
        try {
            if (sharedViewModel.getTransMenu().getValue() != TransMenu.REVERSAL) {
                return;
            }
            String serialNum = SystemParamsOperation.getInstance().getCurrentSerialNum();
            mainViewModel.getReversalTransaction(serialNum)
                    .observe(getViewLifecycleOwner(), payDetail -> {
                        // A null row clears payDetailSingle, so observeRoute later shows the
                        // reversal-not-found dialog instead of starting a reversal.
                        if (payDetail != null) {
                            mainViewModel.payDetailSingle.setValue(payDetail);
                        } else {
                            mainViewModel.payDetailSingle.setValue(null);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The timeout is skipped for REVERSAL, so the reversal flow never moves to the timeout
        // route from here.
        if (sharedViewModel.getTransMenu().getValue() != TransMenu.REVERSAL) {
            setUpTimer();
        }
        setupBackButtonPressDetection(this);
        observerData();
        isReturnTransactions();
    }

    private void isReturnTransactions() {
        // Void, full pre-auth void and reversal menus hide the QR option; every other menu shows
        // it.
        if (sharedViewModel.getTransMenu().getValue() == TransMenu.VOID ||
                sharedViewModel.getTransMenu().getValue() == TransMenu.PRE_AUTH_COMPLETE_VOID ||
                sharedViewModel.getTransMenu().getValue() == TransMenu.REVERSAL ||
                sharedViewModel.getTransMenu().getValue() == TransMenu.PRE_AUTH_FULL_VOID) {
            sharedViewModel.qrPayVisibility.setValue(View.GONE);
        } else {
            sharedViewModel.qrPayVisibility.setValue(View.VISIBLE);
        }
    }

    /*
    observe reversal status
    and show the matching dialog
     */
    private void observerData() {
        mainViewModel.reversalStatus.observe(getViewLifecycleOwner(), reversalStatus -> {
            // Each status after SENDING first dismisses the current loading dialog, so the dialogs
            // replace one another as the reversal moves on; unlisted statuses change nothing.
            switch (reversalStatus) {
                case SENDING:
                    showLoadingDialog("Sending Reversal");
                    break;
                case SECONDARY:
                    dismissLoadingDialog();
                    showLoadingDialog("Sending to Secondary");
                    break;
                case ON_SUCCESS:
                    dismissLoadingDialog();
                    showSuccessDialog("Reversal Success!");
                    break;
                case ON_FAILURE:
                    dismissLoadingDialog();
                    showDeclineDialog("Reversal Fail!");
                    break;
                case PAUSE:
                    dismissLoadingDialog();
                    showSingleInfoDialog("Reversal Count Reached!");
                    break;
                default:
                    break;
            }
        });
    }

    /*
    clear reversal
     */
    private void clearReversal() {
        checkPointReversal = false; // checking point to prevent for double-calling
        // The clear sets the reversal flag to false on the stored row and writes the row back; if
        // no row exists, an info dialog is shown instead.
        sharedViewModel.getReversalTransaction(SystemParamsOperation.getInstance().getCurrentSerialNum())
                .observe(getViewLifecycleOwner(), payDetail -> {
                    if (payDetail != null) {

                        if (!checkPointReversal) {
                            payDetail.setIsNeedReversal(false);
                            sharedViewModel.updatePayDetail(payDetail);
                            checkPointReversal = true;
                            showSuccessDialog("Clear reversal success!");
                        }

                    } else {
                        if (!checkPointReversal) {
                            showInfoDialog("Clear reversal", "No reversal found!");
                            checkPointReversal = true;
                        }
                    }
                });
    }

    /*
    clear batch
     */
    private void clearBatch() {
        checkPointBatch = false; // checking point to prevent for double-calling
        // Every returned row is marked settled and written back one at a time; null and empty
        // lists both show the no-transactions dialog.
        settlementViewModel.getSettlementPOS().observe(getViewLifecycleOwner(), payDetails -> {
            if (payDetails != null) {
                if (!payDetails.isEmpty()) {
                    if (!checkPointBatch) {
                        for (PayDetail payDetail : payDetails) {
                            payDetail.setIsSettle(true);
                            sharedViewModel.updatePayDetail(payDetail);
                        }
                        checkPointBatch = true;
                        showSuccessDialog(getString(R.string.txt_clear_batch_success));
                    }
                } else {
                    if (!checkPointBatch) {
                        showInfoDialog(getString(R.string.txt_clear_batch), getString(R.string.txt_there_is_no_trans_to_clear));
                        checkPointBatch = true;
                    }
                }
            } else {
                if (!checkPointBatch) {
                    showInfoDialog(getString(R.string.txt_clear_batch), getString(R.string.txt_there_is_no_trans_to_clear));
                    checkPointBatch = true;
                }
            }
        });
    }

    /*
    observe the last settlement transactions in db
     */
    private void observeLastSettlement() {
        // A non-empty list opens the settlement transaction screen; an empty or null list shows
        // the no-transactions dialog and returns to the main graph.
        managementViewModel.getLastSettlement(SystemParamsOperation.getInstance().getCurrentSerialNum())
                .observe(getViewLifecycleOwner(), new Observer<List<PayDetail>>() {
                    @Override
                    public void onChanged(List<PayDetail> payDetails) {
                        if (payDetails != null) {

                            if (!payDetails.isEmpty()) {
                                routeId = R.id.action_selectHostFragment_to_settlementTransactionFragment;
                            } else {
                                showSingleInfoDialog(getString(R.string.txt_no_trans_to_print));
                                routeId = R.id.action_selectHostFragment_to_nav_main;
                            }

                            safeNavigateToRouteId();
                        } else {
                            showSingleInfoDialog(getString(R.string.txt_no_trans_to_print));
                            routeId = R.id.action_selectHostFragment_to_nav_main;
                            safeNavigateToRouteId();
                        }
                    }
                });

    }


    private void observeRoute() {
        // requireNonNull throws NullPointerException when no trans menu is set, so a menu must be
        // chosen before any host button is pressed.
        switch (Objects.requireNonNull(sharedViewModel.getTransMenu().getValue())) {
            case REVERSAL:
                // The reversal starts only if checkReversal has loaded a row; its progress then
                // arrives through reversalStatus, which observerData watches.
                if (mainViewModel.payDetailSingle.getValue() != null) {
                    mainViewModel.startReversal(mainViewModel.payDetailSingle.getValue());
                } else {
                    showDeclineDialog(getString(R.string.txt_reversal_not_found));
                }
                break;
            case VOID: {
                // Both branches pick the same route, so VOID reaches trace input whichever host
                // was chosen.
                if (sharedViewModel.hostType.getValue() == HostType.MPU) {
                    this.routeId = R.id.action_selectHostFragment_to_inputTraceFragment;
                    safeNavigateToRouteId();
                } else {
                    this.routeId = R.id.action_selectHostFragment_to_inputTraceFragment;
                    safeNavigateToRouteId();
                }
                break;
            }

            case TIP_ADJUSTMENT:
                // Tip adjustment goes on only for VISA_MASTER; any other host writes an error
                // message into the shared model and opens the error screen.
                if (sharedViewModel.hostType.getValue() == HostType.VISA_MASTER) {
                    this.routeId = R.id.action_selectHostFragment_to_inputTraceFragment;
                } else {
                    this.routeId = R.id.action_selectHostFragment_to_errorFragment;
                    sharedViewModel.set_errorFragmentMsg(getResourceString(R.string.txt_tip_adjust_not_allowed));
                }
                safeNavigateToRouteId();
                break;
            case PRE_AUTH_FULL_VOID:
                // Both branches open card waiting for a full pre-auth void.
                if (sharedViewModel.hostType.getValue() == HostType.MPU) {
                    this.routeId = R.id.action_selectHostFragment_to_cardWaitingFragment;
                    safeNavigateToRouteId();
                } else {
                    this.routeId = R.id.action_selectHostFragment_to_cardWaitingFragment;
                    safeNavigateToRouteId();
                }
                break;
            case PRE_AUTH_COMPLETE_VOID: {
                if (sharedViewModel.hostType.getValue() == HostType.MPU) {
                    this.routeId = R.id.action_selectHostFragment_to_inputTraceFragment;
                    safeNavigateToRouteId();
                } else {
                    this.routeId = R.id.action_selectHostFragment_to_inputTraceFragment;
                    safeNavigateToRouteId();
                }

                break;
            }
            case SUMMARY_REPORT: {
                this.routeId = R.id.action_selectHostFragment_to_transactionSummaryFragment;
                safeNavigateToRouteId();
                break;
            }

            case CLEAR_BATCH:
                clearBatch();
                break;

            case CLEAR_REVERSAL:
                clearReversal();
                break;

            case LAST_SETTLEMENT:
                // Last settlement is looked up only for MPU; other hosts show the no-transactions
                // dialog and return to the main graph.
                if (sharedViewModel.hostType.getValue() == HostType.MPU)
                    observeLastSettlement();
                else {
                    showSingleInfoDialog(getString(R.string.txt_no_trans_to_print));
                    routeId = R.id.action_selectHostFragment_to_nav_main;
                    safeNavigateToRouteId();
                }
                break;

            case DETAIL_REPORT: {
                this.routeId = R.id.action_selectHostFragment_to_detailReportFragment;
                safeNavigateToRouteId();
                break;
            }
            // Any other menu value opens the reprint-any-transaction screen.
            default:
                this.routeId = R.id.action_selectHostFragment_to_reprintAnyTransactionFragment;
                safeNavigateToRouteId();
                break;
        }
    }

    @Override
    public void onBackPress() {
        // Back goes through checkCard instead of popping the back stack at once.
        checkCard();
    }

    private void setUpTimer() {
        // When the timer finishes, onFinish sets the timeout route and navigates; onTrick ignores
        // the ticks.
        setupTimeout(30, new TimeoutCallback() {
            @Override
            public void onFinish() {
                routeId = R.id.action_selectHostFragment_to_timeoutFragment;
                safeNavigateToRouteId();
            }

            @Override
            public void onTrick(long millisUntilFinished) {
            }
        });
    }

    private void checkCard() {
        // The pop is scheduled only from onComplete, and even then it is deferred through
        // delayFunctionCall.
        isCardInserted(new CardDetectCallback() {
            @Override
            public void onComplete() {
                delayFunctionCall(SelectHostFragment.this::safePopBackStack);
            }
        });
    }
}
