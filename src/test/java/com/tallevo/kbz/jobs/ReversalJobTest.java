package com.tallevo.kbz.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evtevik.paylibs.utils.core_utils.ByteUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.tallevo.kbz.MainActivity;
import com.tallevo.kbz.R;
import com.tallevo.kbz.Terminal;
import com.xinguodu.ddiinterface.SimTerminal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

import standin.bank.BankHost;

/**
 * Job 17: a sale whose answer never comes (the settings' reversal switch drops it) is reversed; when
 * that reversal cannot reach the host the sale stays stored pending, and back from the error screen
 * goes to the dashboard without sending the sale again. Nothing a user can reach sends the pending
 * reversal later (README, Known limits).
 */
@RunWith(RobolectricTestRunner.class)
public class ReversalJobTest {

    @Test
    public void unansweredSaleIsReversedAtOnce() throws Exception {
        MainActivity activity = signedOn();
        String stan = nextStan();
        saleWithoutAnswer(activity);
        assertTrue(JobSteps.until(() -> "SALE REVERSED".equals(ledger(stan)), 10000));
    }

    @Test
    public void failedReversalStaysPendingAndBackGoesToTheDashboard() throws Exception {
        MainActivity activity = signedOn();
        String bank = SystemParamsOperation.getInstance().getIpAddress();
        int closed;
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        String stan = nextStan();
        // the line goes down as soon as the host holds the sale: the reversal reaches no host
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
        assertTrue(Terminal.texts(host), JobSteps.until(() -> JobSteps.destination(activity) == R.id.errorFragment
                && Terminal.texts(host).contains("Reversal failed"), 15000));
        assertEquals("SALE OPEN", ledger(stan));
        // stored pending, with its card info (the reversal's F035 is read from it; a manual entry has no track 2)
        assertEquals("1", row(stan, "isNeedReversal"));
        assertEquals("{\"MAGCardInfo\":{\"iccCard\":false}}", row(stan, "cardInfo"));

        // the line back, the back key on the error screen: the dashboard, and the host gets no second sale
        SystemParamsOperation.getInstance().setIpAddress(bank);
        SystemParamsOperation.getInstance().setSecIpAddress(bank);
        activity.onBackPressed();
        assertEquals(JobSteps.destinationName(activity), R.id.nav_main, JobSteps.destination(activity));
        JobSteps.run(5000);
        assertEquals(JobSteps.ledger().toString(), 1, JobSteps.ledger().size());
    }

    private static MainActivity signedOn() throws Exception {
        SimTerminal.getInstance().putKey(SimTerminal.KEY_MASTER, 0, ByteUtil.hexStr2Bytes(BankHost.TEST_TMK));
        MainActivity activity = JobSteps.startAsDownloaded();
        // the host holds nothing for this terminal yet: its ledger then lists each sale it received
        Terminal.hosts.bank.resetTerminal(JobSteps.tid());
        View screen = activity.getWindow().getDecorView();
        activity.findViewById(R.id.bt4).performClick();
        assertTrue(JobSteps.until(() -> Terminal.texts(screen).contains("Success\nKey Index: 0"), 15000));
        activity.onBackPressed();
        JobSteps.until(() -> activity.findViewById(R.id.btn1) != null, 3000);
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
        JobSteps.until(() -> activity.findViewById(R.id.numberKeyboard) != null, 3000);
        JobSteps.type(activity.findViewById(R.id.numberKeyboard), "1500");
        activity.findViewById(R.id.btn_amount_confirm).performClick();
        JobSteps.until(() -> JobSteps.find(activity.findViewById(R.id.nav_host_fragment), "Manual entry") != null, 3000);
        JobSteps.click(activity.findViewById(R.id.nav_host_fragment), "Manual entry");
        JobSteps.until(() -> activity.findViewById(R.id.card_num_keyboard) != null, 3000);
        activity.findViewById(R.id.et_card_num).performClick();
        JobSteps.type(activity.findViewById(R.id.card_num_keyboard), "9503740000000012");
        activity.findViewById(R.id.exp_month_refund).performClick();
        JobSteps.type(activity.findViewById(R.id.card_num_keyboard), "1228");
        activity.findViewById(R.id.btn_amount_confirm).performClick();
        JobSteps.until(() -> JobSteps.destination(activity) == R.id.pinPadFragment, 3000);
        Terminal.settle(500);
        SimTerminal.getInstance().enterPin("1234");
        assertTrue(JobSteps.until(() -> ledger(stan) != null, 10000));
    }

    private static String ledger(String stan) {
        return Terminal.hosts.bank.ledgerState(JobSteps.tid(), stan);
    }

    /** A column of the sale's row in the app's database, as text. */
    private static String row(String stan, String column) {
        return JobSteps.db("SELECT " + column + " FROM paydetail WHERE voucherNo = ? ORDER BY PID DESC", stan);
    }
}
