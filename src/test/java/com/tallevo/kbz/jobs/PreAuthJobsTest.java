/*
 * Walks the pre-auth jobs through the UI with helpers inherited from JobSteps, then checks the
 * receipt, the bank host's record from bank() and the paydetail row from db(). Amounts reach both
 * stores in minor units, so 1000 typed becomes 100000 and 800 becomes 80000. The keyed-card test
 * ends its pre-auth by restarting the activity. It then cancels that pre-auth after the MPU route
 * has refused the card.
 */
package com.tallevo.kbz.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tallevo.kbz.MainActivity;
import com.tallevo.kbz.R;
import com.xinguodu.ddiinterface.SimTerminal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Jobs 8 to 11: pre-auth sale, its cancel, its completion and the completion's void, from the start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class PreAuthJobsTest extends JobSteps {

    static final String PAN = "9503404914491919";

    @Test
    public void preAuthSaleIsHeldByTheBankStoredAndPrinted() throws Exception {
        start();
        cardTransaction("Pre-auth sale", null, "1000", PAN);
        List<String> receipt = signAndPrint();
        String rrn = field(receipt, "REF NUM");
        assertTrue(receipt.toString(), receipt.contains("PRE-AUTH") && receipt.contains("TOTAL MMK 1,000.00"));
        assertEquals("PRE_AUTH OPEN 100000", bank(rrn));
        // db joins the selected columns with spaces: type 5 marks the pre-auth, isCanceled is 0,
        // and the voucher number equals the receipt's trace number.
        assertEquals("5 100000 " + field(receipt, "TRACE No") + " 0",
                db("SELECT transactionType, amount, voucherNo, isCanceled FROM paydetail WHERE referNo = ?", rrn));
    }

    @Test
    public void completionTakesThePreAuthAndItsVoidGivesItBack() throws Exception {
        start();
        cardTransaction("Pre-auth sale", null, "1000", PAN);
        String preAuth = field(signAndPrint(), "REF NUM");

        cardTransaction("Pre-auth completion", "123456", "800", PAN);
        // The completion is tied to the pre-auth by its reference number.
        enterRrn(preAuth);
        List<String> receipt = signAndPrint();
        String completion = field(receipt, "REF NUM");
        assertTrue(receipt.toString(), receipt.contains("PREAUTH COMPLETION") && receipt.contains("TOTAL MMK 800.00"));
        assertEquals("COMPLETION OPEN 80000", bank(completion));
        // Completing moves the pre-auth to COMPLETED; its record keeps the full 100000 while the
        // completion holds 80000.
        assertEquals("PRE_AUTH COMPLETED 100000", bank(preAuth));
        assertEquals("7 80000", db("SELECT transactionType, amount FROM paydetail WHERE referNo = ?", completion));
        // the PIN block went to the host only: none is stored with the completion
        assertEquals("", db("SELECT PINCipher FROM paydetail WHERE referNo = ?", completion));

        click("Other transactions");
        click("Pre-auth completion void");
        type("123456");
        click("Confirm");
        // The void finds the completion by the trace number printed on its receipt.
        waitForDest("inputTraceFragment", 3000);
        type(field(receipt, "TRACE No"));
        click("Confirm");
        waitForDest("confirmTransactionFragment", 5000);
        click("Confirm");
        List<String> voidReceipt = signAndPrint();
        assertTrue(voidReceipt.toString(), voidReceipt.contains("VOID PREAUTH COMPLETE"));
        assertEquals("COMPLETION VOIDED 80000", bank(completion));
        // Voiding the completion puts the pre-auth back to OPEN with its original amount.
        assertEquals("PRE_AUTH OPEN 100000", bank(preAuth));
        // The filter on type 7 makes the check read the completion row.
        assertEquals("1", db("SELECT isCanceled FROM paydetail WHERE referNo = ? AND transactionType = 7", completion));
    }

    static final String VISA = "4761739001010010";

    /** Keys a Visa card on the manual entry screen (the chip path stops at the kernel, see report). */
    void manualEntry() throws Exception {
        click("Manual entry");
        waitForDest("manualEntryFragment", 3000);
        // Gives the entry screen 500 ms before typing; each click below moves input to the expiry
        // or CVV field before its digits are typed.
        run(500);
        type(VISA);
        activity.findViewById(R.id.exp_month_refund).performClick();
        type("1228");
        activity.findViewById(R.id.et_cvv).performClick();
        type("123");
        click("Confirm");
    }

    /**
     * host is the label of the scheme button to pick; the helper returns once the card-waiting
     * screen is up.
     */
    void preAuthCancel(String host) throws Exception {
        click("Other transactions");
        click("Pre-auth void");
        type("123456");
        click("Confirm");
        click(host);
        waitForDest("cardWaitingFragment", 3000);
    }

    @Test
    public void preAuthCancelOfAKeyedVisaPreAuthButNotByMpuCard() throws Exception {
        start();
        click("Other transactions");
        click("Pre-auth sale");
        type("1000");
        click("Confirm");
        waitForDest("cardWaitingFragment", 3000);
        manualEntry();
        waitForDest("pinPadFragment", 5000);
        SimTerminal.getInstance().enterPin("1234");
        // approved and stored, but a keyed card through the EMV view model gets no kernel
        // completion, so the screen stays on Processing (see report): the terminal is restarted
        waitFor(() -> db("SELECT referNo FROM paydetail WHERE transactionType = 5 AND CardNo = ?", VISA) != null, 10000);
        String rrn = db("SELECT referNo FROM paydetail WHERE transactionType = 5 AND CardNo = ?", VISA);
        assertEquals("PRE_AUTH OPEN 100000", bank(rrn));
        activity.finish();
        // The new activity replaces the inherited field, so later helpers act on it.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForDest("nav_main", 5000);

        preAuthCancel("MPU");
        SimTerminal.getInstance().insertChip(mpuCard(PAN));
        // An MPU card against this keyed pre-auth lands on the error screen with the cancel
        // question, and the bank record stays OPEN.
        waitForDest("errorFragment", 5000);
        assertTrue(screen(), screen().contains("Do you want to cancel the pre-auth?"));
        SimTerminal.getInstance().remove();
        waitForDest("nav_main", 5000);
        assertEquals("PRE_AUTH OPEN 100000", bank(rrn));

        preAuthCancel("Visa / Mastercard");
        manualEntry();
        // Through the other scheme the keyed card is accepted, and the pre-auth to cancel is named
        // by its reference number.
        enterRrn(rrn);
        List<String> receipt = signAndPrint();
        assertTrue(receipt.toString(), receipt.contains("PREAUTH CANCELLATION"));
        assertEquals("PRE_AUTH CANCELLED 100000", bank(rrn));
        assertEquals("1", db("SELECT isCanceled FROM paydetail WHERE referNo = ? AND transactionType = 5", rrn));
    }
}
