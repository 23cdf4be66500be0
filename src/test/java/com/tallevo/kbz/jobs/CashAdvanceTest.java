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
        CardSteps s = CardSteps.startSignedOn();
        s.tap("Other transactions");
        s.waitFor("dashboardTransFragment");
        s.tap("Cash advance");
        s.waitFor("inputAmountFragment");
        s.type(R.id.numberKeyboard, "5000");
        s.tap("Confirm");
        s.waitFor("cardWaitingFragment");

        CardSaleTest.key(s, CardSaleTest.MPU_PAN, null);
        s.tap("Confirm");
        assertTrue(CardSteps.dialog(), CardSteps.dialog().contains("Transaction Not Supported."));
        s.activity.getOnBackPressedDispatcher().onBackPressed();
        s.waitFor("cardWaitingFragment");

        SimTerminal.getInstance().insertChip(SimCard.mpu(CardSaleTest.MPU_PAN, "3012", "201", "MPU TEST", CardSaleTest.MPU_AID));
        s.waitFor("pinPadFragment");
        SimTerminal.getInstance().enterPin("4321");
        s.waitFor("signatureFragment");
        s.activity.findViewById(R.id.rbManualSignature).performClick();
        s.tap("Confirm");
        s.waitFor("printReceiptFragment");
        s.waitUntil(() -> s.screen().contains("Confirm Print Receipt for Customer"), 10000);
        s.tap("Cancel");
        SimTerminal.getInstance().remove();
        s.waitFor("nav_main");

        Map<String, String> row = CardSteps.lastPayDetail();
        assertEquals("CASH_OUT", row.get("transType"));
        assertEquals("010000", row.get("processCode"));
        assertEquals("500000", row.get("amount"));
        String rrn = row.get("referNo");
        assertEquals("CASH_ADVANCE " + row.get("voucherNo") + " 500000 " + rrn + " " + row.get("approvalCode") + " OPEN PIN",
                CardSteps.ledgerLine(rrn));
        String paper = CardSteps.printed();
        for (String line : new String[]{"CASH OUT", "CARD NUM  : 950300******0018", "REF NUM :" + rrn,
                "TXN AMOUNT :5,000.00", "TOTAL MMK 5,000.00", "SIGN : --------------", "***** MERCHANT COPY *****"}) {
            assertTrue(line + " in\n" + paper, paper.contains(line));
        }
        assertTrue(paper, !paper.contains("CUSTOMER COPY"));
    }
}
