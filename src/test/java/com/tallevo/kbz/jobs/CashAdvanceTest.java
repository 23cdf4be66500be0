package com.tallevo.kbz.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tallevo.kbz.R;
import com.xinguodu.ddiinterface.SimCard;
import com.xinguodu.ddiinterface.SimTerminal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * Job 5, cash advance, from Other transactions: the sale flow under process code 010000, here
 * with the cardholder signing on paper. Manual entry refuses it (only sale, refund and the
 * pre-auth types may be keyed).
 */
@RunWith(RobolectricTestRunner.class)
public class CashAdvanceTest {

    @Test
    public void mpuCashAdvanceWithPinSignatureAndReceipt() throws Exception {
        JobSteps s = JobSteps.startSignedOn();
        s.click("Other transactions");
        s.waitForDest("dashboardTransFragment");
        s.click("Cash advance");
        s.waitForDest("inputAmountFragment");
        s.type(R.id.numberKeyboard, "5000");
        s.click("Confirm");
        s.waitForDest("cardWaitingFragment");

        // Keying the PAN by hand leads to the "Transaction Not Supported." dialog checked below,
        // so the job can only go on with a card.
        CardSaleTest.key(s, JobSteps.MPU_PAN, null);
        s.click("Confirm");
        assertTrue(JobSteps.dialog(), JobSteps.dialog().contains("Transaction Not Supported."));
        // Back dismisses the refusal and returns to the card-waiting screen, where the chip can
        // then be inserted.
        s.activity.getOnBackPressedDispatcher().onBackPressed();
        s.waitForDest("cardWaitingFragment");

        SimTerminal.getInstance().insertChip(SimCard.mpu(JobSteps.MPU_PAN, "3012", "201", "MPU TEST", JobSteps.MPU_AID));
        s.waitForDest("pinPadFragment");
        SimTerminal.getInstance().enterPin("4321");
        s.waitForDest("signatureFragment");
        // Choosing the paper-signature option means no stroke has to be drawn on the pad before
        // Confirm.
        s.activity.findViewById(R.id.rbManualSignature).performClick();
        s.click("Confirm");
        s.waitForDest("printReceiptFragment");
        s.waitFor(() -> s.screen().contains("Confirm Print Receipt for Customer"), 10000);
        // Cancelling the customer copy leaves only the merchant copy on paper, which the final
        // assertion relies on.
        s.click("Cancel");
        // The card must come out before the flow returns to the main screen.
        SimTerminal.getInstance().remove();
        s.waitForDest("nav_main");

        Map<String, String> row = JobSteps.lastPayDetail();
        assertEquals("CASH_OUT", row.get("transType"));
        assertEquals("010000", row.get("processCode"));
        assertEquals("500000", row.get("amount"));
        String rrn = row.get("referNo");
        // The bank host's line for this RRN ties the voucher, the amount in minor units, the RRN
        // and the approval code together in that order.
        assertEquals("CASH_ADVANCE " + row.get("voucherNo") + " 500000 " + rrn + " " + row.get("approvalCode") + " OPEN PIN",
                JobSteps.ledgerLine(rrn));
        String paper = JobSteps.printed();
        // The masked PAN keeps the first six and last four digits: 9503000000000018 prints as
        // 950300******0018.
        for (String line : new String[]{"CASH OUT", "CARD NUM  : 950300******0018", "REF NUM :" + rrn,
                "TXN AMOUNT :5,000.00", "TOTAL MMK 5,000.00", "SIGN : --------------", "***** MERCHANT COPY *****"}) {
            assertTrue(line + " in\n" + paper, paper.contains(line));
        }
        assertTrue(paper, !paper.contains("CUSTOMER COPY"));
    }
}
