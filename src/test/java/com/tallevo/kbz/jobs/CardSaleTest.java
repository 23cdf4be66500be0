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
 * Job 4, card sale, from the dashboard's Card button: amount, card, online PIN (ISO-0 under the
 * PIK from sign-on, checked by the bank host), signature, and both receipt copies.
 */
@RunWith(RobolectricTestRunner.class)
public class CardSaleTest {

    static final String MPU_PAN = "9503000000000018";
    static final String MPU_AID = "A0000004820000000000";

    @Test
    public void mpuChipSaleWithPinSignatureAndReceipts() throws Exception {
        CardSteps s = CardSteps.startSignedOn();
        s.tap("Card");
        s.waitFor("inputAmountFragment");
        s.type(R.id.numberKeyboard, "1000");
        s.tap("Confirm");
        s.waitFor("cardWaitingFragment");

        SimTerminal.getInstance().insertChip(SimCard.mpu(MPU_PAN, "3012", "201", "MPU TEST", MPU_AID));
        s.waitFor("pinPadFragment");
        assertTrue(s.screen(), s.screen().contains("MMK 1,000"));
        SimTerminal.getInstance().enterPin("1234");
        s.waitFor("signatureFragment");
        s.sign();
        s.tap("Confirm");
        s.waitFor("printReceiptFragment");
        s.waitUntil(() -> s.screen().contains("Confirm Print Receipt for Customer"), 10000);
        s.tap("Confirm");
        s.waitUntil(() -> CardSteps.printed().contains("CUSTOMER COPY"), 10000);
        SimTerminal.getInstance().remove();
        s.waitFor("nav_main");

        // the host approved it, with the PIN block checked under the PIK, and the terminal stored it
        Map<String, String> row = CardSteps.lastPayDetail();
        assertEquals(MPU_PAN, row.get("CardNo"));
        assertEquals("100000", row.get("amount"));
        assertEquals("000000", row.get("processCode"));
        assertEquals("SIGNATURE", row.get("transCVM"));
        String rrn = row.get("referNo");
        String auth = row.get("approvalCode");
        assertEquals("SALE " + row.get("voucherNo") + " 100000 " + rrn + " " + auth + " OPEN PIN", CardSteps.ledgerLine(rrn));
        // both copies carry the masked card, the total and the host's codes
        String paper = CardSteps.printed();
        for (String line : new String[]{"SALE", "CARD NUM  : 950300******0018", "CARD TYPE:MPU APPRCODE:" + auth,
                "REF NUM :" + rrn, "TOTAL MMK 1,000.00", "***** MERCHANT COPY *****", "***** CUSTOMER COPY *****"}) {
            assertTrue(line + " in\n" + paper, paper.contains(line));
        }
    }
}
