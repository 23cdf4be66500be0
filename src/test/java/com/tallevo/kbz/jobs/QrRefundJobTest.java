/*
 * Drives the QR refund flow through the app's screens under Robolectric, starting from a paid QR
 * sale. The flow opens the refund list, picks the order, fills in the amounts and confirms with
 * the system password. The helpers are meant to run in that order: openRefund reaches the detail
 * screen, partial only fills in fields, and confirm submits. Each test then checks the stored
 * pay-detail rows, the printed paper and the stored receipts for that order.
 */
package com.tallevo.kbz.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.tallevo.kbz.R;
import com.xinguodu.ddiinterface.SimTerminal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** Job 14: QR refund from the QR menu (refund list, detail, system password, KBZPay refund). */
@RunWith(RobolectricTestRunner.class)
public class QrRefundJobTest {

    /** QR Pay, Refund, the paid order picked from the list; on its detail screen. */
    private static void openRefund(JobSteps app, String order) throws Exception {
        app.click(R.id.btn2);
        app.waitForScreen(R.id.qrFragment, 3000);
        app.clickText("Refund");
        app.waitForScreen(R.id.qrRefundList, 3000);
        app.click(order);
        app.waitForScreen(R.id.qrRefundDetail, 3000);
        // The reference field must hold the picked order, which shows that the list row opened its
        // own detail screen.
        assertEquals(order, ((EditText) app.activity.findViewById(R.id.et_reference_no)).getText().toString());
    }

    private static void partial(JobSteps app, String original, String refund) {
        // The partial radio is selected before the amounts are set; the amounts are typed as whole
        // units with no decimals.
        app.click(R.id.radio_partial);
        ((EditText) app.activity.findViewById(R.id.et_original_amount)).setText(original);
        ((EditText) app.activity.findViewById(R.id.et_refund_amount)).setText(refund);
    }

    /** Confirm on the detail screen, then the system password. */
    private static void confirm(JobSteps app) throws Exception {
        app.click(R.id.btnConfirm);
        app.waitForScreen(R.id.inputPasswordFragment, 3000);
        app.type(R.id.passwordKeyboard, "123456");
        // The same id, btnConfirm, now belongs to the password screen, so this second click
        // submits the password.
        app.click(R.id.btnConfirm);
    }

    /** Refunded on another day: the app was closed in between, so nothing of the sale is in memory. */
    @Test
    public void partialRefundAfterTheAppWasReopened() throws Exception {
        JobSteps app = JobSteps.startConfigured();
        String order = app.paidQrSale("1500");
        // After the restart nothing is held in memory, so the refund is built only from stored
        // data.
        app = app.restart();
        // Clearing the printer here leaves only the refund slip on the paper for the print checks.
        SimTerminal.getInstance().clearPrinter();

        openRefund(app, order);
        partial(app, "1500", "500");
        confirm(app);
        app.waitForScreen(R.id.printReceiptFragment, 5000);

        // ORDER BY PID puts the sale first and the refund second.
        List<Map<String, String>> rows = JobSteps.payDetails("qrReferNo = ? ORDER BY PID", order);
        assertEquals(2, rows.size());
        assertEquals("1", rows.get(0).get("isCanceled"));               // the sale: refunded
        assertEquals("34", rows.get(1).get("transactionType"));         // the refund
        // Amounts are stored in hundredths: the typed 500 is stored as 50000.
        assertEquals("50000", rows.get(1).get("amount"));
        assertEquals("1", rows.get(1).get("qrTransStatus"));
        QrPayJobTest.waitPrinted("TOTAL MMK     - 500.00");
        assertTrue(SimTerminal.getInstance().getPrintedText().contains("QR REFUND"));
        List<String> receipts = JobSteps.receipts(order);
        assertEquals(2, receipts.size());
        // The second receipt belongs to the refund, and its invoice number must match the refund
        // row.
        assertTrue(receipts.get(1), receipts.get(1).contains("\"DE3\":\"QRV\"") && receipts.get(1).contains("\"DE4\":\"500.00\"")
                && receipts.get(1).contains("\"invoiceNumber\":\"" + rows.get(1).get("invoiceNo") + "\""));
    }

    @Test
    public void refundAboveWhatWasPaidIsRefusedThenTheFullRefundGoesThrough() throws Exception {
        JobSteps app = JobSteps.startConfigured();
        String order = app.paidQrSale("1500");

        openRefund(app, order);
        partial(app, "1500", "2000");                                   // the app's own check
        app.click(R.id.btnConfirm);
        // After 300 ms the app is still on the detail screen, so 2000 over 1500 was refused
        // locally, before any password was asked.
        JobSteps.run(300);
        assertTrue(app.at(R.id.qrRefundDetail));
        assertEquals("Refund amount cannot exceed original amount",
                ((TextView) app.activity.findViewById(R.id.error_message)).getText().toString());

        // 2000 is within the stated 5000, so the app's check passes, but the order was only 1500;
        // the host fails it. One row is left, the sale is not canceled, and the receipt carries
        // DE39 E.
        partial(app, "5000", "2000");                                   // more than the order: the host's
        confirm(app);
        app.waitForScreen(R.id.transactionResultFragment, 5000);
        assertTrue(app.screen(), app.screen().contains("FAILED"));
        List<Map<String, String>> rows = JobSteps.payDetails("qrReferNo = ?", order);
        assertEquals(1, rows.size());
        assertEquals("0", rows.get(0).get("isCanceled"));
        assertTrue(JobSteps.receipts(order).get(1).contains("\"DE39\":\"E\""));
        // The app must be back on the dashboard before the refund can be opened again.
        app.waitForScreen(R.id.nav_main, 10000);

        openRefund(app, order);                                         // still refundable: all of it
        // The original-amount choice refunds the whole sale: 1500 is stored as 150000.
        app.click(R.id.radio_original);
        confirm(app);
        app.waitForScreen(R.id.printReceiptFragment, 5000);
        rows = JobSteps.payDetails("qrReferNo = ? ORDER BY PID", order);
        assertEquals("1", rows.get(0).get("isCanceled"));
        assertEquals("150000", rows.get(1).get("amount"));
    }
}
