package com.tallevo.kbz.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.xinguodu.ddiinterface.SimTerminal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.TimeZone;

/** Jobs 6 and 7: void of a card sale by its trace, and card refund against the sale's RRN. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class SaleVoidRefundJobsTest extends JobRun {

    static final String PAN = "9503404914491919";

    /** A card sale through the app's own path (Card tile, amount, MPU card, PIN). */
    List<String> sale(String amount) throws Exception {
        click("Card");
        waitForDest("inputAmountFragment", 3000);
        type(amount);
        click("Confirm");
        waitForDest("cardWaitingFragment", 3000);
        SimTerminal.getInstance().insertChip(mpuCard(PAN));
        waitForDest("pinPadFragment", 5000);
        SimTerminal.getInstance().enterPin("1234");
        return signAndPrint();
    }

    @Test
    public void voidBySaleTrace() throws Exception {
        start();
        List<String> sale = sale("1500");
        String rrn = field(sale, "REF NUM");
        assertEquals("SALE OPEN 150000", bank(rrn));

        voidTrace(field(sale, "TRACE No"));
        waitForDest("confirmTransactionFragment", 5000);
        click("Confirm");
        List<String> receipt = signAndPrint();
        assertTrue(receipt.toString(), receipt.contains("VOID SALE") && receipt.contains("TOTAL MMK - 1,500.00"));
        assertEquals("SALE VOIDED 150000", bank(rrn));
        assertEquals("1", db("SELECT isCanceled FROM paydetail WHERE referNo = ? AND transactionType = 1", rrn));

        // a voided sale is not voided again
        voidTrace(field(sale, "TRACE No"));
        waitFor(() -> dialog().contains("The transaction is already voided"), 5000);
        assertEquals("inputTraceFragment", dest());
    }

    void voidTrace(String trace) throws Exception {
        waitForDest("nav_main", 3000);
        click("Void");
        type("123456");
        click("Confirm");
        waitForDest("inputTraceFragment", 3000);
        type(trace);
        click("Confirm");
    }

    /** Other transactions, Refund, password, Card refund, amount, MPU card, PIN, the RRN. */
    void refund(String amount, String rrn) throws Exception {
        click("Other transactions");
        click("Refund");
        type("123456");
        click("Confirm");
        click("Card refund");
        waitForDest("inputAmountFragment", 3000);
        type(amount);
        click("Confirm");
        waitForDest("cardWaitingFragment", 3000);
        SimTerminal.getInstance().insertChip(mpuCard(PAN));
        waitForDest("pinPadFragment", 5000);
        SimTerminal.getInstance().enterPin("1234");
        enterRrn(rrn);
    }

    /**
     * The terminal's local day is moved on by its time zone (GMT-12 for the sale, GMT+14 for the
     * refund: a day or two later), as the refund rule reads the stored local date and time.
     */
    @Test
    public void refundOfAnEarlierDaysSaleOnly() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("GMT-12:00"));
            refundOfAnEarlierDaysSale();
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    void refundOfAnEarlierDaysSale() throws Exception {
        start();
        String rrn = field(sale("2000"), "REF NUM");

        // the same day, before the clear-batch time: the sale is for a void, not a refund
        refund("500", rrn);
        waitFor(() -> dialog().contains("Refund not allow"), 5000);
        SimTerminal.getInstance().remove();
        assertEquals("SALE OPEN 200000", bank(rrn));

        TimeZone.setDefault(TimeZone.getTimeZone("GMT+14:00"));
        refund("500", rrn);
        List<String> receipt = signAndPrint();
        assertTrue(receipt.toString(), receipt.contains("REFUND") && receipt.contains("TOTAL MMK - 500.00"));
        String refundRrn = field(receipt, "REF NUM");
        assertEquals("REFUND OPEN 50000", bank(refundRrn));
        assertEquals("4 50000", db("SELECT transactionType, amount FROM paydetail WHERE referNo = ? AND transactionType = 4", refundRrn));
    }
}
