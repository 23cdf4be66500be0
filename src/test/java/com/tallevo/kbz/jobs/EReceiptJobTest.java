package com.tallevo.kbz.jobs;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tallevo.kbz.R;
import com.xinguodu.ddiinterface.SimCard;
import com.xinguodu.ddiinterface.SimTerminal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/**
 * Job 22: the e-receipt push (Repository.sendReceipt, signed with x-api-key) after a card sale;
 * the receipt service keeps only what it accepted.
 */
@RunWith(RobolectricTestRunner.class)
public class EReceiptJobTest {

    @Test
    public void cardSaleReceiptsReachTheReceiptService() throws Exception {
        JobSteps app = JobSteps.startConfigured();
        app.signOn();

        app.click(R.id.btn1);                                           // Dashboard: Card
        app.waitForScreen(R.id.inputAmountFragment, 3000);
        app.type("4200");
        app.click(R.id.btn_amount_confirm);
        app.waitForScreen(R.id.cardWaitingFragment, 5000);
        // The chip goes in only once the card-waiting screen is up, so the card is read by this
        // sale.
        SimTerminal.getInstance().insertChip(SimCard.mpu("9503100000000022", "3012", "201", "MPU TEST", "A0000004820000000000"));
        app.waitForScreen(R.id.pinPadFragment, 5000);
        SimTerminal.getInstance().enterPin("1234");
        app.waitForScreen(R.id.signatureFragment, 10000);
        // Paper signing avoids drawing on the signature pad before Confirm.
        app.clickText("Sign on paper");
        app.clickText("Confirm");
        SimTerminal.getInstance().remove();
        app.waitForScreen(R.id.printReceiptFragment, 5000);
        // This gives the app a second on the main looper to finish both receipt pushes before the
        // service is queried.
        JobSteps.run(1000);

        // both receipts of the sale (ProcessingFragment's and EReceiptUtil's) were signed right:
        // the service keeps only receipts whose x-api-key matched
        Map<String, String> sale = JobSteps.payDetails("transactionType = 1").get(0);
        // Receipts are matched by DE37 against the stored referNo, so other tests' receipts in the
        // same JVM are not counted.
        List<String> receipts = JobSteps.receipts(sale.get("referNo"));
        assertEquals(receipts.toString(), 2, receipts.size());
        for (String r : receipts) {
            JsonObject o = JsonParser.parseString(r).getAsJsonObject();
            assertEquals("A", o.get("DE39").getAsString());
            // The typed 4200 is sent in DE4 as a two-decimal major-unit string, "4200.00".
            assertEquals("4200.00", o.get("DE4").getAsString());
            assertEquals(sale.get("voucherNo"), o.get("DE11").getAsString());
            assertEquals(sale.get("invoiceNo"), o.get("invoiceNumber").getAsString());
            assertEquals(sale.get("approvalCode"), o.get("DE38").getAsString());   // the bank's auth code
        }
        // Checking the length shows the approval code came from the host as six characters, not as
        // an empty or filler value.
        assertEquals(6, sale.get("approvalCode").length());
    }
}
