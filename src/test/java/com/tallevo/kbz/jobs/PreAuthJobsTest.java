package com.tallevo.kbz.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Jobs 8, 10 and 11: pre-auth sale, its completion and the completion's void, from the start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class PreAuthJobsTest extends JobRun {

    static final String PAN = "9503404914491919";

    @Test
    public void preAuthSaleIsHeldByTheBankStoredAndPrinted() throws Exception {
        start();
        cardTransaction("Pre-auth sale", null, "1000", PAN);
        List<String> receipt = signAndPrint();
        String rrn = field(receipt, "REF NUM");
        assertTrue(receipt.toString(), receipt.contains("PRE-AUTH") && receipt.contains("TOTAL MMK 1,000.00"));
        assertEquals("PRE_AUTH OPEN 100000", bank(rrn));
        assertEquals("5 100000 " + field(receipt, "TRACE No") + " 0",
                db("SELECT transactionType, amount, voucherNo, isCanceled FROM paydetail WHERE referNo = ?", rrn));
    }

    @Test
    public void completionTakesThePreAuthAndItsVoidGivesItBack() throws Exception {
        start();
        cardTransaction("Pre-auth sale", null, "1000", PAN);
        String preAuth = field(signAndPrint(), "REF NUM");

        cardTransaction("Pre-auth completion", "123456", "800", PAN);
        enterRrn(preAuth);
        List<String> receipt = signAndPrint();
        String completion = field(receipt, "REF NUM");
        assertTrue(receipt.toString(), receipt.contains("PREAUTH COMPLETION") && receipt.contains("TOTAL MMK 800.00"));
        assertEquals("COMPLETION OPEN 80000", bank(completion));
        assertEquals("PRE_AUTH COMPLETED 100000", bank(preAuth));
        assertEquals("7 80000", db("SELECT transactionType, amount FROM paydetail WHERE referNo = ?", completion));

        click("Other transactions");
        click("Pre-auth completion void");
        type("123456");
        click("Confirm");
        waitForDest("inputTraceFragment", 3000);
        type(field(receipt, "TRACE No"));
        click("Confirm");
        waitForDest("confirmTransactionFragment", 5000);
        click("Confirm");
        List<String> voidReceipt = signAndPrint();
        assertTrue(voidReceipt.toString(), voidReceipt.contains("VOID PREAUTH COMPLETE"));
        assertEquals("COMPLETION VOIDED 80000", bank(completion));
        assertEquals("PRE_AUTH OPEN 100000", bank(preAuth));
        assertEquals("1", db("SELECT isCanceled FROM paydetail WHERE referNo = ? AND transactionType = 7", completion));
    }
}
