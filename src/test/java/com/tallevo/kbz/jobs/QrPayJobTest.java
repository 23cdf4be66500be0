/*
 * Runs QR sales from the dashboard with the poll timer on a TestScheduler, so each advanceTimeBy
 * decides how many status queries the QR screen makes. showQr checks the shown code and the
 * waiting row. The tests then pay the order through the host's control call, let every poll go
 * unpaid, or pause the activity between polls. Each then checks the stored row, the screen, the
 * printout or the e-receipts.
 */
package com.tallevo.kbz.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.tallevo.kbz.R;
import com.xinguodu.ddiinterface.SimTerminal;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Job 13: QR pay from the dashboard (KBZPay precreate, the QR shown, queryorder until paid). */
@RunWith(RobolectricTestRunner.class)
public class QrPayJobTest {

    /** The QR screen polls on the computation scheduler; its clock is the test's. */
    private final TestScheduler pollClock = new TestScheduler();

    /**
     * Resets the Rx hooks so that pollClock does not outlive the test.
     */
    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /** The QR of a new order is shown and stored as waiting (status 2); returns the order. */
    private String showQr(JobSteps app, String amount) throws Exception {
        String order = app.showQr(pollClock, amount);
        assertNotNull(((ImageView) app.activity.findViewById(R.id.img_mmpay_qr)).getDrawable());
        List<Map<String, String>> rows = JobSteps.payDetails("qrTransStatus = 2");
        // Exactly one row may be waiting, its amount in minor units: 1500 typed is stored as
        // 150000.
        assertEquals(1, rows.size());
        assertEquals(amount + "00", rows.get(0).get("amount"));
        return order;
    }

    @Test
    public void qrSalePaidByCustomer() throws Exception {
        JobSteps app = JobSteps.startConfigured();
        SimTerminal.getInstance().clearPrinter();
        String order = showQr(app, "1500");

        pollClock.advanceTimeBy(15, TimeUnit.SECONDS);   // one queryorder: WAIT_PAY
        JobSteps.run(300);
        assertTrue(app.at(R.id.QRTransactionFragment));
        // Marks the order paid on the host between two polls, so the next query reports success
        // and the screen moves on to printing.
        assertEquals("{\"result\":\"PAID\"}", JobSteps.control("standin/pay?merch_order_id=" + order));
        pollClock.advanceTimeBy(15, TimeUnit.SECONDS);   // the next one: PAY_SUCCESS
        app.waitForScreen(R.id.printReceiptFragment, 5000);

        Map<String, String> row = JobSteps.payDetails("qrReferNo = ?", order).get(0);
        assertEquals("1", row.get("qrTransStatus"));
        assertEquals("KBZ PAY", row.get("customerMobile"));
        // The paid row holds status 1 and a 19-character transaction id, which also has to appear
        // on the paper.
        assertEquals(19, row.get("qrTransId").length());
        assertTrue(app.screen().contains("MMK 1,500"));
        // The total line is waited for before the other printed lines are read.
        waitPrinted("TOTAL MMK     1,500.00");
        List<String> paper = SimTerminal.getInstance().getPrintedText();
        assertTrue(paper.contains("TRXN REF      : " + order));
        assertTrue(paper.contains("TRXN ID  : " + row.get("qrTransId")));
        assertTrue(paper.contains("STATUS        : SUCCESS"));
        // the e-receipt of the payment reached the receipt service
        List<String> receipts = JobSteps.receipts(order);
        assertEquals(1, receipts.size());
        assertTrue(receipts.get(0), receipts.get(0).contains("\"description\":\"qr pay success\"")
                && receipts.get(0).contains("\"DE4\":\"1500.00\""));
    }

    @Test
    public void qrSaleNeverPaidEndsAfterTheLastPoll() throws Exception {
        JobSteps app = JobSteps.startConfigured();
        String order = showQr(app, "200");
        pollClock.advanceTimeBy(45, TimeUnit.SECONDS);   // three of the four polls
        JobSteps.run(300);
        assertTrue(app.at(R.id.QRTransactionFragment));
        // The fourth query ends the sale as FAILED; the row keeps status 2 and exactly one failure
        // e-receipt is recorded.
        pollClock.advanceTimeBy(15, TimeUnit.SECONDS);
        app.waitForScreen(R.id.transactionResultFragment, 5000);
        assertTrue(app.screen(), app.screen().contains("FAILED"));
        assertEquals("2", JobSteps.payDetails("qrReferNo = ?", order).get(0).get("qrTransStatus"));
        List<String> receipts = JobSteps.receipts(order);
        assertEquals(1, receipts.size());
        assertTrue(receipts.get(0), receipts.get(0).contains("\"description\":\"qr failed\""));
        app.waitForScreen(R.id.nav_main, 10000);
    }

    /** The app goes to the background and back between polls: the last poll still ends the sale. */
    @Test
    public void qrSaleNeverPaidEndsAfterAPause() throws Exception {
        JobSteps app = JobSteps.startConfigured();
        showQr(app, "300");
        pollClock.advanceTimeBy(15, TimeUnit.SECONDS);
        JobSteps.run(300);
        // Pause and resume come after the first poll; 45 s more still reach the last one, 60 s in
        // total.
        app.controller.pause().resume();
        pollClock.advanceTimeBy(45, TimeUnit.SECONDS);
        app.waitForScreen(R.id.transactionResultFragment, 5000);
    }

    /**
     * Polls the printed lines every 50 ms for up to 5 s, and fails with the whole printout if the
     * line never appears.
     */
    static void waitPrinted(String line) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!SimTerminal.getInstance().getPrintedText().contains(line)) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("not printed: " + line + " in " + SimTerminal.getInstance().getPrintedText());
            JobSteps.run(50);
        }
    }
}
