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
public class SaleVoidRefundJobsTest extends JobSteps {

    static final String PAN = "9503404914491919";

    @Test
    public void voidBySaleTrace() throws Exception {
        start();
        List<String> sale = mpuSale("1500", PAN);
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
        assertEquals("inputTraceFragment", where());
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
        amountCardPin(amount, PAN);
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
        String rrn = field(mpuSale("2000", PAN), "REF NUM");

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
