package com.tallevo.kbz.jobs;

import static com.tallevo.kbz.jobs.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;

import com.evtevik.baselib.util.TerminalUtil;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.tallevo.kbz.MainActivity;
import com.tallevo.kbz.R;
import com.tallevo.kbz.Terminal;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.settlement.SettlementViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 18: the drawer's setup page behind the setting password (edit STAN, clear reversal, clear
 * batch) and the version page.
 */
@RunWith(RobolectricTestRunner.class)
public class SetupDrawerTest {

    /**
     * Set by the test method, then used by the helpers below.
     */
    private SystemParamsOperation params;
    private MainActivity activity;

    /** Drawer "Setup", the setting password (none downloaded: the built-in one), then the item. */
    private void setupItem(String item) throws Exception {
        // Every setup item starts from the main screen, where the drawer holds "Setup".
        assertTrue(backTo(activity, "nav_main"));
        click(activity.findViewById(R.id.navi_fragment), "Setup");
        assertTrue(reach(activity, "inputPasswordFragment"));
        // "222222" is the built-in setting password, used while none has been downloaded.
        type(activity.findViewById(R.id.passwordKeyboard), "222222");
        activity.findViewById(R.id.btnConfirm).performClick();
        assertTrue(reach(activity, "nav_main"));
        // The accepted password opens the drawer on its setup page; the user taps when it is open.
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        assertTrue(until(() -> drawer.isDrawerOpen(GravityCompat.START)));
        click(activity.findViewById(R.id.navi_fragment), item);
        // Waits for the drawer to close, so the item's screen is the current destination before
        // the next check.
        assertTrue(until(() -> !drawer.isDrawerVisible(GravityCompat.START)));
    }

    /** The system password (built-in), then the MPU host on the host list. */
    private void systemPasswordThenHost() throws Exception {
        assertTrue(reach(activity, "inputPasswordFragment"));
        // "111111" is the built-in system password, asked after the setup item.
        type(activity.findViewById(R.id.passwordKeyboard), "111111");
        activity.findViewById(R.id.btnConfirm).performClick();
        assertTrue(reach(activity, "selectHostFragment"));
        click(activity.getWindow().getDecorView(), "MPU");
    }

    /**
     * Only the needReversal flag varies, so one of the two sales is a pending reversal and both
     * count as unsettled.
     */
    private static PayDetail sale(String voucher, boolean needReversal) {
        PayDetail sale = new PayDetail();
        sale.setTransactionType(1);
        sale.setTransType("SALE");
        sale.setVoucherNo(voucher);
        sale.setAmount(1500);
        sale.setIsNeedReversal(needReversal);
        return sale;
    }

    @Test
    public void editStanClearReversalClearBatchVersion() throws Exception {
        freshSettings();
        Terminal.startHosts();
        params = SystemParamsOperation.getInstance();
        // Active and downloaded, so start-up goes to the main screen rather than the disabled or
        // TMS screens.
        params.setActive(true);
        params.setDownloadedParams(true);
        activity = startMainActivity();
        SharedViewModel shared = new ViewModelProvider(activity).get(SharedViewModel.class);
        SettlementViewModel settlement = new ViewModelProvider(activity).get(SettlementViewModel.class);
        // Inserted on a worker thread. Join makes both rows exist before the first UI step.
        Thread insert = new Thread(() -> {
            shared.insertPayDetail(sale("000040", false));
            shared.insertPayDetail(sale("000041", true));
        });
        insert.start();
        insert.join();

        // A wrong setting password is refused and keeps the password screen.
        click(activity.findViewById(R.id.navi_fragment), "Setup");
        assertTrue(reach(activity, "inputPasswordFragment"));
        // "123456" opens the Function settings (see TmsDownloadTest) but is not the setting
        // password.
        type(activity.findViewById(R.id.passwordKeyboard), "123456");
        activity.findViewById(R.id.btnConfirm).performClick();
        // Gives the toast time to be posted.
        run(300);
        assertEquals("Wrong Password", ShadowToast.getTextOfLatestToast());
        assertEquals("inputPasswordFragment", destinationName(activity));

        // Edit STAN: nothing typed is refused; the typed digits show as they are typed; the STAN
        // is stored.
        setupItem("Edit STAN");
        assertTrue(reach(activity, "editStanFragment"));
        View keyboard = activity.findViewById(R.id.passwordKeyboard);
        TextView stan = activity.findViewById(R.id.amount_txt);
        // Confirming with no digits typed.
        activity.findViewById(R.id.btn_amount_confirm).performClick();
        assertTrue(until(() -> dialog().contains("Invalid STAN!")));
        type(keyboard, "4");
        run(100);
        assertEquals("4", stan.getText().toString());
        type(keyboard, "2");
        run(100);
        assertEquals("42", stan.getText().toString());
        activity.findViewById(R.id.btn_amount_confirm).performClick();
        assertTrue(until(() -> dialog().contains("Success!")));
        // The typed 42 is stored padded to six digits.
        assertEquals("000042", params.getCurrentSerialNum());

        // Clear reversal: the pending reversal up to the STAN is no longer pending.
        assertTrue(read(shared.getReversalTransaction("000042")).getIsNeedReversal());
        setupItem("Clear reversal");
        systemPasswordThenHost();
        assertTrue(until(() -> dialog().contains("Clear reversal success!")));
        assertNull(read(shared.getReversalTransaction("000042")));
        // A second clear finds nothing, which shows the first one really cleared the flag.
        setupItem("Clear reversal");
        systemPasswordThenHost();
        assertTrue(until(() -> dialog().contains("No reversal found!")));

        // Clear batch: both unsettled sales are marked settled.
        assertEquals(2, read(settlement.getSettlementPOS()).size());
        setupItem("Clear batch");
        systemPasswordThenHost();
        assertTrue(until(() -> dialog().contains("Clear batch success")));
        assertTrue(read(settlement.getSettlementPOS()).isEmpty());
        // Clear batch on the now empty batch: nothing to clear.
        setupItem("Clear batch");
        systemPasswordThenHost();
        boolean nothingToClear = until(() -> dialog().contains("There is no transaction to clear"));
        // The shown dialog text is the failure message, so a wrong text is visible.
        assertTrue(dialog(), nothingToClear);

        // Version: the terminal's device information.
        assertTrue(backTo(activity, "nav_main"));
        click(activity.findViewById(R.id.navi_fragment), "Version");
        assertTrue(reach(activity, "versionFragment"));
        assertTrue(texts(activity).contains(TerminalUtil.getInstance().getSerialNo()));
    }
}
