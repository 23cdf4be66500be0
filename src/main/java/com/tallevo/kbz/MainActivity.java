package com.tallevo.kbz;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavDestination;

import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.databinding.ActivityMainNewBinding;
import com.tallevo.kbz.ui.core_ui.InputPasswordFragment;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.navigation.NaviAdminFragment;
import com.tallevo.kbz.ui.navigation.NaviMainFragment;
import com.tallevo.kbz.ui.navigation.NaviSetupFragment;
import com.tallevo.kbz.util.enums.SettlementType;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.print.printx.PrintXReceipt;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.enums.TransMenu;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;
import com.evtevik.paylibs.utils.secure.TerminalKeyDataOperations;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The only activity. It hosts the navigation graph (start nav_main) under the toolbar, and the
 * drawer whose pages (main, setup, admin) are swapped into navi_fragment. It starts the flows the
 * drawer offers: setting and function passwords, clear batch, clear reversal, edit STAN, version,
 * sign-on, key destroy and key status print; and it shows the result of an auto-settlement that
 * AutoSettleService hands over when it brings the activity back.
 */
@AndroidEntryPoint
public class MainActivity extends Hilt_MainActivity implements NaviMainFragment.OnFragmentInteractionListener,
        NaviSetupFragment.OnFragmentInteractionListener, NaviAdminFragment.OnFragmentInteractionListener,
        InputPasswordFragment.OnFragmentInteractionListener {

    private static final String TAG = MainActivity.class.getSimpleName();

    private static final String AUTO_SETTLEMENT = "AUTO_SETTLEMENT";
    private static final String EXTRA_TRANSACTION_TYPE = "EXTRA_TRANSACTION_TYPE";
    private static final String EXTRA_PAY_DETAIL = "EXTRA_PAY_DETAIL";

    private SharedViewModel sharedViewModel;
    private ActivityMainNewBinding mainBinding;

    @Override
    protected void initViewModel() {
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // 33 is the BR id of the layout's sharedViewModel variable.
        return new DataBindingConfig(R.layout.activity_main_new, BR.sharedViewModel, sharedViewModel);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainBinding = (ActivityMainNewBinding) mBinding;
        // Every fragment sets its title and home icon on the support action bar.
        setSupportActionBar(mainBinding.toolbar);

        mainBinding.navView.setNavigationItemSelectedListener(this::onDrawerMenuItem);
        // The drawer always reopens on its main page, so the setup page is only reached through
        // the setting password.
        mainBinding.drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                showNaviPage(new NaviMainFragment());
            }
        });
        // On recreation the fragment manager restores the drawer page, and an auto-settlement
        // already shown is not shown again.
        if (savedInstanceState == null) {
            showNaviPage(new NaviMainFragment());
            if (getIntent().getBooleanExtra(AUTO_SETTLEMENT, false)) {
                // the nav host has its NavController only once its view is up
                mainBinding.getRoot().post(() -> showAutoSettlement(getIntent()));
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls see this newest intent.
        setIntent(intent);
        if (intent.getBooleanExtra(AUTO_SETTLEMENT, false)) {
            // The activity is already running here, so its NavController is ready and no post is
            // needed.
            showAutoSettlement(intent);
        }
    }

    /**
     * AutoSettleService has settled and stored the settlement record; the result screen prints
     * the settlement report and updates the parameters, as after a settlement from the menu.
     */
    private void showAutoSettlement(Intent intent) {
        // A missing or unknown type value falls back to SETTLEMENT.
        int type = intent.getIntExtra(EXTRA_TRANSACTION_TYPE, TransactionsType.SETTLEMENT.value);
        PayDetail payDetail = (PayDetail) intent.getSerializableExtra(EXTRA_PAY_DETAIL);
        LogUtil.d(TAG, "Auto settlement finished, type " + type);
        // Without a pay detail the result is only logged; no screen is shown.
        if (payDetail == null) {
            return;
        }
        TransactionsType transactionsType = TransactionsType.SETTLEMENT;
        for (TransactionsType t : TransactionsType.values()) {
            if (t.value == type) {
                transactionsType = t;
                break;
            }
        }
        // Shared state is set before navigating, so the result screen finds it when it is created.
        sharedViewModel.settlementType.setValue(SettlementType.NORMAL);
        sharedViewModel.setTransMenu(TransMenu.SETTLEMENT);
        sharedViewModel.transactionsType.setValue(transactionsType);
        sharedViewModel.payDetail.setValue(payDetail);
        // This navigates from whatever screen is current, unlike routeFromMain.
        getNavController(Constants.NAV_HOST_ID).navigate(R.id.transactionResultFragment);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home icon is the drawer icon on the main screen and a back arrow elsewhere.
        if (item.getItemId() == android.R.id.home) {
            NavDestination destination = getNavController(Constants.NAV_HOST_ID).getCurrentDestination();
            // With no current destination, the home icon acts as back.
            if (destination != null && destination.getId() == R.id.nav_main) {
                mainBinding.drawerLayout.openDrawer(GravityCompat.START);
            } else {
                onBackPressed();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer before it leaves the current screen.
        if (mainBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            mainBinding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    private boolean onDrawerMenuItem(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_function) {
            onClickFunction();
        } else if (id == R.id.menu_version) {
            onClickVersion();
        } else if (id == R.id.menu_exit) {
            onClickExit();
        } else {
            // Any other drawer item only closes the drawer.
            closeDrawer();
        }
        return true;
    }

    private void showNaviPage(Fragment page) {
        // State loss is allowed because drawer callbacks can arrive after the state is saved, when
        // a plain commit would throw.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.navi_fragment, page)
                .commitAllowingStateLoss();
    }

    private void closeDrawer() {
        mainBinding.drawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * Goes from the main screen to the given action or destination; ignored on any other screen.
     */
    private void routeFromMain(int routeId) {
        closeDrawer();
        safeRouteTo(R.id.nav_main, routeId, Constants.NAV_HOST_ID);
    }

    private void routeToPassword(TransactionsType type, TransMenu transMenu) {
        // The type and menu are stored before navigating, so the password screen reads them.
        sharedViewModel.setTransactionsType(type);
        sharedViewModel.setTransMenu(transMenu);
        routeFromMain(R.id.action_nav_main_to_inputPasswordFragment);
    }

    // NaviMainFragment

    @Override
    public void onClickSetup() {
        // The setup page opens in onSuccess once the setting password is accepted.
        routeToPassword(TransactionsType.SETTING, null);
    }

    @Override
    public void onClickFunction() {
        // The drawer's function item comes here too.
        routeToPassword(TransactionsType.FUNCTION, null);
    }

    @Override
    public void onClickVersion() {
        routeFromMain(R.id.action_nav_main_to_versionFragment);
    }

    @Override
    public void onClickExit() {
        closeDrawer();
        // finish ends this activity only; it does not stop the app's process.
        finish();
    }

    // InputPasswordFragment

    @Override
    public void onSuccess() {
        // The drawer reopens on the setup page. Closing it brings back the main page.
        showNaviPage(new NaviSetupFragment());
        mainBinding.drawerLayout.openDrawer(GravityCompat.START);
    }

    // NaviSetupFragment

    @Override
    public void onClickBackSetup() {
        showNaviPage(new NaviMainFragment());
    }

    @Override
    public void onClickAdmin() {
        showNaviPage(new NaviAdminFragment());
    }

    @Override
    public void onClickClearBatch() {
        routeToPassword(TransactionsType.CLEAR_BATCH, TransMenu.CLEAR_BATCH);
    }

    @Override
    public void onClickClearReversal() {
        routeToPassword(TransactionsType.CLEAR_REVERSAL, TransMenu.CLEAR_REVERSAL);
    }

    @Override
    public void onClickEditStan() {
        // The graph has no action to the STAN screen, so it is reached by its destination id.
        routeFromMain(R.id.editStanFragment);
    }

    // NaviAdminFragment

    @Override
    public void onClickBackAdmin() {
        showNaviPage(new NaviSetupFragment());
    }

    /**
     * The terminal working key (PIK) comes with sign-on.
     */
    @Override
    public void onClickTWKLogin() {
        routeFromMain(R.id.action_nav_main_to_nav_sign_on);
    }

    /**
     * Erases the TMK and the PIN key from the terminal's key store and drops the stored key data and
     * the PIK, so transactions need a new key injection and sign-on.
     */
    @Override
    public void onClickDestroyAllKeys() {
        try {
            // the TMK and the PIN key that sign-on writes beside it share the settings' key index
            int ret = MyApplication.getInstance().mSecurityOptV2.deleteKey(0,
                    Integer.parseInt(SystemParamsOperation.getInstance().getTMKIndex()));
            LogUtil.d(TAG, "Delete keys result :" + ret);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // This runs whatever deleteKey returned, and also after a RemoteException.
        TerminalKeyDataOperations.getInstance().clearTerminalKeyManagementBean();
        // Saving nulls clears the stored PIK.
        SystemParamsOperation.getInstance().saveKeyPIK(null, null);
        closeDrawer();
        showSuccessDialog("Success!");
    }

    @Override
    public void onClickPrintKeyStatus() {
        closeDrawer();
        PrintXReceipt.getInstance().printKeyStatus();
    }
}
