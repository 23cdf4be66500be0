/*
 * Drives the Reports menu end to end through JobSteps: each test signs on, stores sales or a
 * refund, opens a report from the dashboard and checks what the printer put out. openReport always
 * starts from home, so report checks can run one after another in one test. printed clicks a
 * button and then polls the printer output until every expected line is there, failing after 10
 * seconds. pick answers the date and time dialogs that the summary report raises.
 */
package com.tallevo.kbz.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;

import com.evtevik.paylibs.model.PayDetail;
import com.tallevo.kbz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** Job 16: the Reports menu on two MPU sales (5,000 and 1,200), read back from the printer. */
@RunWith(RobolectricTestRunner.class)
public class ReportsJobTest {

    @Test
    public void reprintsAndReportsTheOpenBatch() throws Exception {
        JobSteps s = JobSteps.startSignedOn();
        s.mpuSale("5000", JobSteps.MPU_PAN);
        s.mpuSale("1200", JobSteps.MPU_PAN);
        // Amounts are stored in hundredths (5,000 is 500000), so this is the trace number of the
        // 5,000 sale, which the reprint and review steps look up.
        String trace = JobSteps.traceOf(500000);

        // reprint last: the 1,200 sale, tagged as a reprint
        openReport(s, "Reprint last transaction", R.id.confirmTransactionFragment);
        // The sale made last is the 1,200 one, so reprinting the last transaction must print its
        // total and the reprint tag.
        printed(s, "Print", "SALE(REPRINT)", "TOTAL MMK 1,200.00");

        // reprint any: picked from the MPU list by its trace
        openReport(s, "Reprint any transaction", R.id.selectHostFragment);
        s.click("MPU");
        s.waitFor(() -> s.shows("TRC:" + trace), 3000);
        s.click("TRC:" + trace);
        printed(s, "Print", "SALE(REPRINT)", "TRACE No :" + trace, "TOTAL MMK 5,000.00");

        openReport(s, "Detail report", R.id.selectHostFragment);
        s.click("MPU");
        // The screen shows the unformatted total 6200.00 (5,000 plus 1,200), while the printout
        // uses grouped figures and the count 002.
        s.waitFor(() -> s.at(R.id.detailReportFragment) && s.shows("MMK 6200.00"), 3000);
        printed(s, "Print", "DETAIL REPORT", "SALE     5,000.00", "SALE     1,200.00", "MPU 002    MMK 6,200.00");

        // summary: today from 00:00 to 23:59, picked on the date and time dialogs
        openReport(s, "Summary report", R.id.selectHostFragment);
        s.click("MPU");
        s.waitFor(() -> s.at(R.id.transactionSummaryFragment), 3000);
        // For date fields the hour and minute arguments are ignored and today is set, so the range
        // is today from 00:00 to 23:59.
        pick(s, "Start date", 0, 0);
        pick(s, "Start hour", 0, 0);
        pick(s, "End date", 0, 0);
        pick(s, "End hour", 23, 59);
        printed(s, "Print", "SUMMARY", "6,200.00");

        // review by trace: the trace typed on the keypad
        openReport(s, "Review transactions", R.id.inputTraceFragment);
        s.type(trace);
        s.click("Confirm");
        s.waitFor(() -> s.at(R.id.confirmTransactionFragment) && s.shows("MMK 5000.00"), 3000);
        printed(s, "Print", "TRACE No :" + trace, "TOTAL MMK 5,000.00");

        // Both sales are still in the open batch, so the batch total prints two sales totalling
        // 6,200.00.
        openReport(s, "Batch total", R.id.settlementTransactionFragment);
        s.waitFor(() -> s.shows("6,200.00"), 3000);
        printed(s, "Print Receipt", "BATCH TOTAL", "SALE          002    6,200.00");
    }

    /** The batch total nets a refund out of its TOTAL: sale 5,000 less refund 500. */
    @Test
    public void batchTotalSubtractsRefunds() throws Exception {
        JobSteps s = JobSteps.startSignedOn();
        s.mpuSale("5000", JobSteps.MPU_PAN);
        PayDetail refund = new PayDetail();
        refund.setTransactionType(4);
        refund.setTransType("REFUND");
        // 50000 hundredths is 500.00, so the expected TOTAL is 5,000.00 less 500.00, which is
        // 4,500.00, over two records.
        refund.setAmount(50000);
        refund.setTradeAnswerCode("00");
        s.storeSale(refund);

        openReport(s, "Batch total", R.id.settlementTransactionFragment);
        s.waitFor(() -> s.shows("5,000.00"), 3000);
        printed(s, "Print Receipt", "BATCH TOTAL", "REFUND        001    - 500.00", "TOTAL(MMK)    002    4,500.00");
    }

    @Test
    public void reprintsTheLastSettlement() throws Exception {
        JobSteps s = JobSteps.startSignedOn();
        s.mpuSale("5000", JobSteps.MPU_PAN);
        // Settling first leaves a settlement record for the reprint report to find; the wait ends
        // only once the printer shows SETTLEMENT and the app is back home.
        s.click("Settlement");
        s.password();
        s.waitFor(() -> s.shows("5,000.00"), 3000);
        s.click("Confirm");
        s.waitFor(() -> s.at(R.id.nav_main) && JobSteps.printed().contains("SETTLEMENT"), 20000);
        s.home();

        openReport(s, "Reprint last settlement", R.id.selectHostFragment);
        s.click("MPU");
        s.waitFor(() -> s.at(R.id.settlementTransactionFragment) && s.shows("5,000.00"), 3000);
        printed(s, "Print Receipt", "SETTLEMENT", "SALE          001    5,000.00");
    }

    /** A record opened for reprint, then found again by the search and opened again, is tagged once. */
    @Test
    public void tagsAReprintOnce() throws Exception {
        JobSteps s = JobSteps.startSignedOn();
        s.mpuSale("5000", JobSteps.MPU_PAN);
        String trace = JobSteps.traceOf(500000);
        openReport(s, "Reprint any transaction", R.id.selectHostFragment);
        s.click("MPU");
        s.waitFor(() -> s.shows("TRC:" + trace), 3000);
        s.click("TRC:" + trace);
        s.waitFor(() -> s.at(R.id.confirmTransactionFragment), 3000);
        // Going back to the list and searching again opens the same record a second time, which
        // must not add a second reprint tag.
        s.activity.onBackPressed();
        s.waitFor(() -> s.at(R.id.reprintAnyTransactionFragment) && s.shows("TRC:" + trace), 3000);
        s.click("Search");
        s.click("TRC:" + trace);
        printed(s, "Print", "SALE(REPRINT)", "TRACE No :" + trace);
        assertFalse(JobSteps.printed(), JobSteps.printed().contains("(REPRINT)(REPRINT)"));
    }

    /**
     * Starting from home each time lets one test open several reports in a row, whatever screen
     * the previous step left behind.
     */
    private static void openReport(JobSteps s, String item, int screen) throws Exception {
        s.home();
        s.click("Reports");
        s.waitFor(() -> s.shows(item), 3000);
        s.click(item);
        s.waitFor(() -> s.at(screen), 3000);
    }

    /** Presses the button and waits until the printer has put out every one of the lines. */
    private static void printed(JobSteps s, String button, String... lines) throws Exception {
        s.click(button);
        // Every line must appear in the printer output; a single missing line keeps the wait going
        // until it times out.
        s.waitFor(() -> {
            for (String line : lines) {
                if (!JobSteps.printed().contains(line)) {
                    return false;
                }
            }
            return true;
        }, 10000);
    }

    /** Opens a date or time field's dialog and sets today, or the hour and minute. */
    private static void pick(JobSteps s, String field, int hour, int minute) throws Exception {
        s.click(field);
        // The click is expected to open a dialog, so the latest dialog shown must be that field's
        // picker.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(field, d != null && d.isShowing());
        Calendar today = Calendar.getInstance();
        // Date pickers get today's date and time pickers get the given hour and minute; either
        // choice is confirmed with the positive button.
        if (d instanceof DatePickerDialog) {
            ((DatePickerDialog) d).updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
            ((DatePickerDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((TimePickerDialog) d).updateTime(hour, minute);
            ((TimePickerDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Lets the app handle the confirmed choice before the next field is clicked.
        JobSteps.run(200);
    }
}
