package com.tallevo.kbz.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evtevik.baselib.util.TerminalUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tallevo.kbz.R;
import com.tallevo.kbz.Terminal;
import com.tallevo.kbz.util.ecr.CoreUtils;
import com.xinguodu.ddiinterface.SimCard;
import com.xinguodu.ddiinterface.SimTerminal;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import standin.Terminals;
import standin.ecr.EcrServiceStandIn;

/** Job 21: the cash register drives the terminal through the ECR service app. */
@RunWith(RobolectricTestRunner.class)
public class EcrJobTest {

    @Before
    public void freshInstall() throws Exception {
        // the tests share one JVM and its singletons: start as a fresh install does, the ECR link
        // not yet set up and no ECR helper bound to an earlier test's screen
        SystemParamsOperation.getInstance().setSetupEcr(false);
        // Clearing the static field through reflection makes the next access build a new CoreUtils
        // bound to this test's activity.
        Field f = CoreUtils.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    @After
    public void tearDown() {
        // This undoes the computation-scheduler swap made for the QR poll, so later tests get real
        // schedulers.
        RxJavaPlugins.reset();
    }

    /** The cash register's request, signed with the terminal's ECR key as the register does. */
    private static void send(String cmd, Integer amount, String trace) {
        String serial = TerminalUtil.getInstance().getSerialNo();
        String frame = EcrServiceStandIn.requestFrame(Terminals.ecrKeyForSerial(serial), serial, cmd, amount, trace, null);
        // The link must report 1 for the send; anything else fails the test before a reply is
        // awaited.
        assertEquals(1, Terminal.ecr.sendFrame(frame.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * This polls without blocking, for up to 10 seconds. The main looper runs 20 ms between polls
     * because the reply is produced on the main thread and would never come while the test thread
     * only waited.
     */
    private static JsonObject reply() throws Exception {
        long end = System.currentTimeMillis() + 10000;
        byte[] r;
        while ((r = Terminal.ecr.awaitReply(0)) == null) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("no ECR reply");
            JobSteps.run(20);                                       // the app answers from the main thread
        }
        return JsonParser.parseString(new String(r, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * This returns null for an absent key, so missing fields fail as assertion mismatches rather
     * than as exceptions.
     */
    private static String s(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsString() : null;
    }

    @Test
    public void echoAndQrSaleFromTheCashRegister() throws Exception {
        JobSteps app = JobSteps.startConfigured();
        // Nothing can be sent until the app has opened its ECR connection.
        app.waitFor(Terminal.ecr::isConnected, 3000);

        send("ECHO", null, null);
        JsonObject echo = reply();
        assertEquals("Approved", s(echo, "status"));
        assertEquals(SystemParamsOperation.getInstance().getTerminalId(), s(echo, "tid"));

        TestScheduler pollClock = new TestScheduler();
        // With the TestScheduler in place, the QR screen's status poll fires only when the test
        // advances pollClock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> pollClock);
        send("QR_SALE", 150000, null);                                  // minor units
        app.waitForScreen(R.id.QRTransactionFragment, 5000);
        JsonObject qr = reply();
        assertEquals("QrCode", s(qr, "status"));
        String order = s(qr, "refNum");
        assertTrue(s(qr, "qrData").contains("merch_order_id=" + order));
        JobSteps.control("standin/pay?merch_order_id=" + order);
        // Advancing 15 seconds fires the pending poll, which finds the order paid and sends the
        // Approved reply.
        pollClock.advanceTimeBy(15, TimeUnit.SECONDS);
        JsonObject paid = reply();
        assertEquals("Approved", s(paid, "status"));
        assertEquals(order, s(paid, "refNum"));
        assertEquals("150000", s(paid, "amount"));
        // The stored row for this order has moved to status "1" once payment is confirmed.
        assertEquals("1", JobSteps.payDetails("qrReferNo = ?", order).get(0).get("qrTransStatus"));

        // a frame signed with another key is not acted on and gets no reply
        app.waitForScreen(R.id.printReceiptFragment, 5000);
        app.clickText("Cancel");
        app.waitForScreen(R.id.nav_main, 5000);
        String serial = TerminalUtil.getInstance().getSerialNo();
        Terminal.ecr.sendFrame(EcrServiceStandIn.requestFrame("0000000000000000", serial, "SALE", 100, null, null)
                .getBytes(StandardCharsets.UTF_8));
        // A second of looper time gives the app the chance to react; it must still be on the main
        // screen with no reply queued.
        JobSteps.run(1000);
        assertTrue(app.at(R.id.nav_main));
        assertNull(Terminal.ecr.awaitReply(0));
    }

    @Test
    public void cardSaleVoidAndSettlementFromTheCashRegister() throws Exception {
        // the bank host keeps one ledger per terminal for the whole JVM: a new host, so that the
        // batch it settles is this test's
        if (Terminal.hosts != null) {
            Terminal.hosts.close();
            Terminal.hosts = null;
        }
        JobSteps app = JobSteps.startConfigured();
        app.waitFor(Terminal.ecr::isConnected, 3000);
        // Sign-on loads the PIN key, which a card sale needs.
        app.signOn();

        send("SALE", 250000, null);
        app.waitForScreen(R.id.cardWaitingFragment, 5000);
        SimTerminal.getInstance().insertChip(SimCard.mpu("9503100000000014", "3012", "201", "MPU TEST", "A0000004820000000000"));
        app.waitForScreen(R.id.pinPadFragment, 5000);
        SimTerminal.getInstance().enterPin("1234");
        app.waitForScreen(R.id.signatureFragment, 10000);
        app.clickText("Sign on paper");
        app.clickText("Confirm");
        // The sale reply arrives once the signature is confirmed, before the card is removed.
        JsonObject sale = reply();
        assertEquals("Approved", s(sale, "status"));
        assertEquals("250000", s(sale, "amount"));
        // The trace from the sale reply is what the register uses to void that sale.
        String trace = s(sale, "trace");
        SimTerminal.getInstance().remove();
        app.waitForScreen(R.id.printReceiptFragment, 5000);
        app.clickText("Cancel");
        app.waitForScreen(R.id.nav_main, 5000);

        send("VOID", null, "999999");                                   // no such sale
        JsonObject notFound = reply();
        assertEquals("Rejected", s(notFound, "status"));
        assertEquals("Void not found", s(notFound, "msg"));
        app.waitForScreen(R.id.nav_main, 5000);

        send("VOID", null, trace);                                      // the password is skipped for the register
        app.waitForScreen(R.id.confirmTransactionFragment, 5000);
        String shown = app.screen();
        // The confirmation screen shows the 250000 minor units as "MMK 2500.00", with the sale's
        // RRN beside it.
        assertTrue(shown, shown.contains(s(sale, "refNum")) && shown.contains("MMK 2500.00"));
        app.clickText("Cancel");                                       // the cashier declines it
        JsonObject cancelled = reply();
        assertEquals("Rejected", s(cancelled, "status"));
        assertEquals("Cancel transaction", s(cancelled, "msg"));
        app.waitForScreen(R.id.nav_main, 5000);

        send("SETTLEMENT", null, null);
        app.waitForScreen(R.id.settlementTransactionFragment, 5000);
        // The settlement screen totals "2,500.00" because the cancelled void left the sale in the
        // batch.
        assertTrue(app.screen().contains("2,500.00"));
        app.clickText("Confirm");
        JsonObject settled = reply();
        assertEquals("Approved", s(settled, "status"));
        // The register's settled amount is that same single sale, still in minor units.
        assertEquals("250000", s(settled, "amount"));
    }
}
