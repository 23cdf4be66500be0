/*
 * Makes one paid and one unpaid QR sale, then checks that QR history lists both, newest first,
 * with their amounts and statuses.
 */
package com.tallevo.kbz.jobs;

import static org.junit.Assert.assertTrue;

import com.tallevo.kbz.R;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/** Job 15: QR history from the QR menu. */
@RunWith(RobolectricTestRunner.class)
public class QrHistoryJobTest {

    @After
    public void tearDown() {
        // Clears any Rx scheduler hooks set during the test, such as those tied to pollClock, so
        // later tests run on the normal schedulers.
        RxJavaPlugins.reset();
    }

    @Test
    public void historyListsPaidAndUnpaidQrSalesNewestFirst() throws Exception {
        JobSteps app = JobSteps.startConfigured();
        String paid = app.paidQrSale("1500");
        TestScheduler pollClock = new TestScheduler();
        String unpaid = app.showQr(pollClock, "200");
        // Sixty seconds on pollClock run the unpaid sale out; it passes the result screen and
        // returns to main.
        pollClock.advanceTimeBy(60, TimeUnit.SECONDS);                  // all four polls: not paid
        app.waitForScreen(R.id.transactionResultFragment, 5000);
        app.waitForScreen(R.id.nav_main, 10000);

        app.click(R.id.btn2);
        app.waitForScreen(R.id.qrFragment, 3000);
        app.clickText("History");
        // the destination the code names only in its action (no R field)
        app.waitForScreen(app.activity.getResources().getIdentifier("qrHistory", "id", app.activity.getPackageName()), 3000);
        String shown = app.screen();
        assertTrue(shown, shown.contains("MMK 200.00\n") && shown.contains(unpaid + "\nTRYING\n"));
        assertTrue(shown, shown.contains("MMK 1500.00\n") && shown.contains(paid + "\nSUCCESS\n"));
        // The unpaid sale, made second, must appear before the paid one.
        assertTrue(shown, shown.indexOf(unpaid) < shown.indexOf(paid));
    }
}
