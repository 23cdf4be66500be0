package com.tallevo.kbz.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evtevik.paylibs.utils.core_utils.ByteUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.tallevo.kbz.MainActivity;
import com.tallevo.kbz.MainViewModel;
import com.tallevo.kbz.R;
import com.tallevo.kbz.Terminal;
import com.tallevo.kbz.ui.management.ManagementFunctionFragment;
import com.xinguodu.ddiinterface.SimTerminal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

import standin.bank.BankHost;

/**
 * Job 17: a sale whose answer never comes (the settings' reversal switch drops it) is reversed; when
 * that reversal cannot reach the host it stays pending and the manual reversal sends it.
 */
@RunWith(RobolectricTestRunner.class)
public class ReversalJobTest {

    @Test
    public void unansweredSaleIsReversedAtOnce() throws Exception {
        MainActivity activity = signedOn();
        String stan = nextStan();
        saleWithoutAnswer(activity);
        assertTrue(NetKeySteps.waitFor(() -> "SALE REVERSED".equals(ledger(stan)), 10000));
    }

    @Test
    public void unreachableReversalStaysPendingForManualReversal() throws Exception {
        MainActivity activity = signedOn();
        String bank = SystemParamsOperation.getInstance().getIpAddress();
        int closed;
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        // the line goes down as soon as the host holds the sale: its reversal reaches no host
        String stan = nextStan();
        Thread lineDown = new Thread(() -> {
            while (ledger(stan) == null) {
                Thread.onSpinWait();
            }
            SystemParamsOperation.getInstance().setIpAddress("127.0.0.1:" + closed);
            SystemParamsOperation.getInstance().setSecIpAddress("127.0.0.1:" + closed);
        });
        lineDown.setDaemon(true);
        lineDown.start();
        saleWithoutAnswer(activity);
        View host = activity.findViewById(R.id.nav_host_fragment);
        assertTrue(Terminal.texts(host), NetKeySteps.waitFor(() -> Terminal.texts(host).contains("Reversal failed"), 15000));
        assertEquals("SALE OPEN", ledger(stan));

        // the line is back; the error screen returns to the main screen by itself; Reports, then
        // the management page's manual reversal
        SystemParamsOperation.getInstance().setIpAddress(bank);
        SystemParamsOperation.getInstance().setSecIpAddress(bank);
        assertTrue(NetKeySteps.waitFor(() -> activity.findViewById(R.id.bt5) != null, 8000));
        activity.findViewById(R.id.bt5).performClick();
        assertTrue(NetKeySteps.waitFor(() -> NetKeySteps.destination(activity) == R.id.managementFunctionFragment, 3000));
        NetKeySteps.waitFor(() -> false, 300);
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // the page shows no item for it (its given binding binds seven others): its click handler
        ((ManagementFunctionFragment) page).new ClickEvent().onClickManualReversal();
        // the host page finds the pending reversal the failed attempts stored
        MainViewModel main = new ViewModelProvider(activity).get(MainViewModel.class);
        assertTrue(NetKeySteps.waitFor(() -> main.payDetailSingle.getValue() != null, 5000));
        assertEquals(stan, main.payDetailSingle.getValue().getVoucherNo());
        assertTrue(main.payDetailSingle.getValue().isNeedReversal());
        assertEquals(R.id.selectHostFragment, NetKeySteps.destination(activity));
        // sending it (tapping a host) fails: the stored record has no card info (not a column),
        // which FieldUtils reads for F035; see the report
    }

    private static MainActivity signedOn() throws Exception {
        SimTerminal.getInstance().putKey(SimTerminal.KEY_MASTER, 0, ByteUtil.hexStr2Bytes(BankHost.TEST_TMK));
        MainActivity activity = NetKeySteps.start();
        View screen = activity.getWindow().getDecorView();
        activity.findViewById(R.id.bt4).performClick();
        assertTrue(NetKeySteps.waitFor(() -> Terminal.texts(screen).contains("Success\nKey Index: 0"), 15000));
        activity.onBackPressed();
        NetKeySteps.waitFor(() -> activity.findViewById(R.id.btn1) != null, 3000);
        return activity;
    }

    /** The STAN of the next sale; set apart (Edit STAN) from the other tests' sales on the same host. */
    private static String nextStan() {
        int stan = 500000 + new java.util.Random().nextInt(400000);
        SystemParamsOperation.getInstance().setSTAN(stan);
        return String.format("%06d", stan + 1);
    }

    /**
     * Card, 1500, manual entry of an MPU card, PIN 1234, with the reversal switch on: the host
     * holds the sale, the terminal drops its answer.
     */
    private static void saleWithoutAnswer(MainActivity activity) throws Exception {
        SystemParamsOperation.getInstance().setReversalFlag(true);
        SystemParamsOperation.getInstance().setReversalDelay("1");
        String stan = String.format("%06d", Integer.parseInt(SystemParamsOperation.getInstance().getCurrentSerialNum()) + 1);
        activity.findViewById(R.id.btn1).performClick();
        NetKeySteps.waitFor(() -> activity.findViewById(R.id.numberKeyboard) != null, 3000);
        NetKeySteps.type(activity.findViewById(R.id.numberKeyboard), "1500");
        activity.findViewById(R.id.btn_amount_confirm).performClick();
        NetKeySteps.waitFor(() -> NetKeySteps.find(activity.findViewById(R.id.nav_host_fragment), "Manual entry") != null, 3000);
        NetKeySteps.click(activity.findViewById(R.id.nav_host_fragment), "Manual entry");
        NetKeySteps.waitFor(() -> activity.findViewById(R.id.card_num_keyboard) != null, 3000);
        activity.findViewById(R.id.et_card_num).performClick();
        NetKeySteps.type(activity.findViewById(R.id.card_num_keyboard), "9503740000000012");
        activity.findViewById(R.id.exp_month_refund).performClick();
        NetKeySteps.type(activity.findViewById(R.id.card_num_keyboard), "1228");
        activity.findViewById(R.id.btn_amount_confirm).performClick();
        NetKeySteps.waitFor(() -> NetKeySteps.destination(activity) == R.id.pinPadFragment, 3000);
        Terminal.settle(500);
        SimTerminal.getInstance().enterPin("1234");
        assertTrue(NetKeySteps.waitFor(() -> ledger(stan) != null, 10000));
    }

    private static String ledger(String stan) {
        return Terminal.hosts.bank.ledgerState(NetKeySteps.tid(), stan);
    }
}
