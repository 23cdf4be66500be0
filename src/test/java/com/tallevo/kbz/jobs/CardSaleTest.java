package com.tallevo.kbz.jobs;

import static com.tallevo.kbz.jobs.JobSteps.MPU_AID;
import static com.tallevo.kbz.jobs.JobSteps.MPU_PAN;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.tallevo.kbz.MyApplication;
import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_ui.ProcessingFragment;
import com.xinguodu.ddiinterface.SimCard;
import com.xinguodu.ddiinterface.SimTerminal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;

/**
 * Job 4, card sale, from the dashboard's Card button: amount, card, online PIN (ISO-0 under the
 * PIK from sign-on, checked by the bank host), signature, and both receipt copies.
 */
@RunWith(RobolectricTestRunner.class)
public class CardSaleTest {

    static final String VISA_PAN = "4761739001010010";

    @Test
    public void mpuChipSaleWithPinSignatureAndReceipts() throws Exception {
        JobSteps s = amountThenCardWaiting("1000");
        SimTerminal.getInstance().insertChip(SimCard.mpu(MPU_PAN, "3012", "201", "MPU TEST", MPU_AID));
        s.waitForDest("pinPadFragment");
        assertTrue(s.screen(), s.screen().contains("MMK 1,000"));
        SimTerminal.getInstance().enterPin("1234");
        s.waitForDest("signatureFragment");
        s.sign();
        s.click("Confirm");
        s.waitForDest("printReceiptFragment");
        s.waitFor(() -> s.screen().contains("Confirm Print Receipt for Customer"), 10000);
        s.click("Confirm");
        s.waitFor(() -> JobSteps.printed().contains("CUSTOMER COPY"), 10000);
        SimTerminal.getInstance().remove();
        s.waitForDest("nav_main");

        // the host approved it, with the PIN block checked under the PIK, and the terminal stored it
        Map<String, String> row = JobSteps.lastPayDetail();
        assertEquals(MPU_PAN, row.get("CardNo"));
        assertEquals("100000", row.get("amount"));
        assertEquals("000000", row.get("processCode"));
        assertEquals("SIGNATURE", row.get("transCVM"));
        String rrn = row.get("referNo");
        String auth = row.get("approvalCode");
        assertEquals("SALE " + row.get("voucherNo") + " 100000 " + rrn + " " + auth + " OPEN PIN", JobSteps.ledgerLine(rrn));
        // both copies carry the masked card, the total and the host's codes
        String paper = JobSteps.printed();
        for (String line : new String[]{"SALE", "CARD NUM  : 950300******0018", "CARD TYPE:MPU APPRCODE:" + auth,
                "REF NUM :" + rrn, "TOTAL MMK 1,000.00", "***** MERCHANT COPY *****", "***** CUSTOMER COPY *****"}) {
            assertTrue(line + " in\n" + paper, paper.contains(line));
        }
    }

    /** The screen goes off and on again while the sale is with the host: the host gets it once. */
    @Test
    public void screenOffWhileProcessingSendsTheSaleOnce() throws Exception {
        JobSteps s = JobSteps.startSignedOn();
        int held = JobSteps.ledger().size();
        s.click("Card");
        s.amountCardPin("1200", MPU_PAN);
        NavHostFragment host = (NavHostFragment) s.activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            Fragment f = host.getChildFragmentManager().getPrimaryNavigationFragment();
            if (f instanceof ProcessingFragment && f.isResumed())
                break;
            if (shadowOf(Looper.getMainLooper()).isIdle())
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            else
                shadowOf(Looper.getMainLooper()).runOneTask();
        }
        s.controller.pause().resume();
        s.signAndPrint();
        assertEquals(held + 1, JobSteps.ledger().size());
    }

    /** Cancel on the PIN pad ends the sale at the dashboard: nothing goes to the host or printer. */
    @Test
    public void pinCancelReturnsToDashboard() throws Exception {
        JobSteps s = amountThenCardWaiting("700");
        int held = JobSteps.ledger().size();
        SimTerminal.getInstance().insertChip(SimCard.mpu(MPU_PAN, "3012", "201", "MPU TEST", MPU_AID));
        s.waitForDest("pinPadFragment");
        SimTerminal.getInstance().pressDigit(1);
        SimTerminal.getInstance().pressCancel();
        s.waitForDest("nav_main");
        assertEquals(held, JobSteps.ledger().size());
        assertEquals("", JobSteps.printed());
    }

    /**
     * Keyed cards. A Visa number goes through the EMV screen to the PIN pad and on without a
     * signature; an MPU number keyed next goes the MPU way (PIN, signature), and the host gets
     * that card and amount, not the previous keyed card's.
     */
    @Test
    public void manualEntrySalesWithPin() throws Exception {
        JobSteps s = amountThenCardWaiting("2500");
        key(s, VISA_PAN, "123");
        assertTrue(s.screen(), s.screen().contains("4761 7390 0101 0010\n12/30\n123"));
        s.click("Confirm");
        s.waitForDest("pinPadFragment");
        SimTerminal.getInstance().enterPin("1234");
        s.waitForDest("printReceiptFragment");
        s.waitFor(() -> s.screen().contains("Confirm Print Receipt for Customer"), 10000);
        s.click("Cancel");
        s.waitForDest("nav_main");

        Map<String, String> row = JobSteps.lastPayDetail();
        assertEquals(VISA_PAN, row.get("CardNo"));
        assertEquals("-1", row.get("cardType"));
        assertEquals("250000", row.get("amount"));
        String rrn = row.get("referNo");
        assertEquals("SALE " + row.get("voucherNo") + " 250000 " + rrn + " " + row.get("approvalCode") + " OPEN PIN",
                JobSteps.ledgerLine(rrn));
        String paper = JobSteps.printed();
        assertTrue(paper, paper.contains("REF NUM :" + rrn) && paper.contains("TOTAL MMK 2,500.00")
                && paper.contains("MERCHANT COPY") && !paper.contains("CUSTOMER COPY"));

        s.click("Card");
        s.waitForDest("inputAmountFragment");
        s.type(R.id.numberKeyboard, "3500");
        s.click("Confirm");
        s.waitForDest("cardWaitingFragment");
        key(s, MPU_PAN, null);
        s.click("Confirm");
        s.waitForDest("pinPadFragment");
        SimTerminal.getInstance().enterPin("1234");
        s.waitForDest("signatureFragment");
        s.sign();
        s.click("Confirm");
        s.waitForDest("printReceiptFragment");
        row = JobSteps.lastPayDetail();
        assertEquals(MPU_PAN, row.get("CardNo"));
        assertEquals("350000", row.get("amount"));
        rrn = row.get("referNo");
        assertEquals("SALE " + row.get("voucherNo") + " 350000 " + rrn + " " + row.get("approvalCode") + " OPEN PIN",
                JobSteps.ledgerLine(rrn));
    }

    /** A keyed 19-digit UPI number is taken whole: the host gets all 19 digits. */
    @Test
    public void manualEntryNineteenDigitCard() throws Exception {
        String pan = "6212345678901234569";
        JobSteps s = amountThenCardWaiting("1500");
        key(s, pan, "123");
        s.click("Confirm");
        s.waitForDest("pinPadFragment");
        SimTerminal.getInstance().enterPin("1234");
        s.waitForDest("printReceiptFragment");
        assertEquals(pan, JobSteps.lastPayDetail().get("CardNo"));
    }

    /** Manual entry: card number, expiry 12/30 and, when given, the CVV on the entry keypad. */
    static void key(JobSteps s, String pan, String cvv) throws Exception {
        s.click("Manual entry");
        s.waitForDest("manualEntryFragment");
        s.type(R.id.card_num_keyboard, pan);
        s.activity.findViewById(R.id.exp_month_refund).performClick();
        s.type(R.id.card_num_keyboard, "1230");
        if (cvv != null) {
            s.activity.findViewById(R.id.et_cvv).performClick();
            s.type(R.id.card_num_keyboard, cvv);
        }
    }

    /**
     * An EMV chip or contactless card: the reader finds it, the MPU probe says it is not MPU, and
     * the EMV kernel selects its application and reads it (GET PROCESSING OPTIONS counts the
     * card's ATC). Then EmvHandler2Impl.onConfirmCardNo fills the card info through fields whose
     * names the code hides (getDeclaredField("")): the NoSuchFieldException is caught there, the
     * card number is never confirmed, and the sale goes no further: nothing reaches the host.
     */
    @Test
    public void emvChipAndContactlessStopAtCardNumberConfirmation() throws Exception {
        SimCard chip = SimCard.emv(VISA_PAN, "3012", "201", "VISA TEST", "A0000000031010", "VISA CREDIT");
        SimCard tap = SimCard.emv("5413330089010012", "3012", "201", "MC TEST", "A0000000041010", "MASTERCARD");
        for (boolean contactless : new boolean[]{false, true}) {
            SimCard card = contactless ? tap : chip;
            JobSteps s = amountThenCardWaiting("1000");
            int held = JobSteps.ledger().size();
            if (contactless) {
                SimTerminal.getInstance().tapContactless(card);
            } else {
                SimTerminal.getInstance().insertChip(card);
            }
            s.waitForDest("emvTransactionFragment");
            s.waitFor(() -> card.getAtc() == 1, 10000);
            JobSteps.run(3000);
            assertEquals("emvTransactionFragment", s.where());
            assertTrue(s.screen(), s.screen().contains("Processing card\n1,000 MMK"));
            assertEquals(held, JobSteps.ledger().size());
            // nothing in the app can free the kernel from here: the SDK's own cancel does, so that
            // the next EMV flow in this JVM can run
            MyApplication.getInstance().deviceEngine.getEmvHandler2("app2").emvProcessCancel();
            JobSteps.run(1000);
        }
    }

    static JobSteps amountThenCardWaiting(String amount) throws Exception {
        JobSteps s = JobSteps.startSignedOn();
        s.click("Card");
        s.waitForDest("inputAmountFragment");
        s.type(R.id.numberKeyboard, amount);
        s.click("Confirm");
        s.waitForDest("cardWaitingFragment");
        return s;
    }
}
