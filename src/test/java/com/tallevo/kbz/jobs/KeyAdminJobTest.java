/*
 * Drives the key administration screens under Robolectric against the simulated terminal. One test
 * plays a key loader on serial port 0: a background thread collects the terminal's key request,
 * then answers with a KEY DATA block built by keyData and wrapped by frame. The other tests reach
 * the Admin page through adminPage. They run a TWK login on a preloaded TMK, destroy all keys, and
 * show that a PIN sale fails until sign-on; they also print the status of a DUKPT key injected
 * before start-up.
 */
package com.tallevo.kbz.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.evtevik.paylibs.utils.core_utils.ByteUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.tallevo.kbz.MainActivity;
import com.tallevo.kbz.R;
import com.tallevo.kbz.Terminal;
import com.xinguodu.ddiinterface.GeneralDdi;
import com.xinguodu.ddiinterface.SimTerminal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import standin.Terminals;
import standin.bank.BankHost;

/** Job 20: TMK injection from the key loader on serial port 0, destroy keys, print key status. */
@RunWith(RobolectricTestRunner.class)
public class KeyAdminJobTest {

    @Test
    public void injectTmkFromKeyLoader() throws Exception {
        // Opens Function behind the password keyboard, then the inject-key card, and sets key
        // index 0, which is why the TMK is later expected in master slot 0.
        MainActivity activity = JobSteps.startAsDownloaded();
        JobSteps.click(activity.findViewById(R.id.navi_fragment), "Function");
        JobSteps.until(() -> activity.findViewById(R.id.passwordKeyboard) != null, 3000);
        JobSteps.type(activity.findViewById(R.id.passwordKeyboard), "222222");
        activity.findViewById(R.id.btnConfirm).performClick();
        JobSteps.until(() -> activity.findViewById(R.id.injectKeyText) != null, 3000);
        activity.findViewById(R.id.injectKeyCard).performClick();
        JobSteps.until(() -> activity.findViewById(R.id.etKeyIndex) != null, 3000);
        ((EditText) activity.findViewById(R.id.etKeyIndex)).setText("0");

        // the key loader reads the terminal's KEY REQUEST and answers at once with the TMK
        SimTerminal sim = SimTerminal.getInstance();
        byte[] tmk = ByteUtil.hexStr2Bytes(BankHost.TEST_TMK);
        ByteArrayOutputStream request = new ByteArrayOutputStream();
        Thread loader = new Thread(() -> {
            // Reads port 0 until more than five bytes have arrived or 5000 ms pass, then answers
            // with the framed TMK in either case; a request that never came shows up as the failed
            // assertion below.
            for (long end = System.currentTimeMillis() + 5000; request.size() <= 5 && System.currentTimeMillis() < end; )
                request.writeBytes(sim.comTake(0));
            sim.comFeed(0, frame(keyData(tmk)));
        });
        // Started before the click so it is already reading port 0 when the terminal sends its
        // request; join waits until the answer has been fed.
        loader.start();
        activity.findViewById(R.id.injectKeyCard).performClick();
        loader.join();
        // ISO-8859-1 turns each byte into one char, so the binary framing bytes cannot upset the
        // search for the serial number, MID and TID.
        String asText = new String(request.toByteArray(), StandardCharsets.ISO_8859_1);
        String tid = JobSteps.tid();
        assertTrue(asText.contains(sim.getSerialNumber()) && asText.contains(Terminals.midForTid(tid)) && asText.contains(tid));

        assertTrue(JobSteps.dialog(), JobSteps.until(
                () -> JobSteps.dialog().contains("Key injection successful!\nKey Index: 0"), 10000));
        assertArrayEquals(tmk, sim.getKey(SimTerminal.KEY_MASTER, 0));
        // After the injection the terminal writes a reply on the same port; if it is framed as
        // frame builds, index 3 is its first data byte.
        byte[] result = sim.comTake(0);
        assertEquals("KEY RESULT written", 0x02, result[3]);
    }

    @Test
    public void twkLoginThenDestroyAllKeysFromAdminPage() throws Exception {
        SimTerminal sim = SimTerminal.getInstance();
        // TWK login needs a TMK in master slot 0, so it is put straight into the pinpad before the
        // app starts.
        sim.putKey(SimTerminal.KEY_MASTER, 0, ByteUtil.hexStr2Bytes(BankHost.TEST_TMK));
        MainActivity activity = JobSteps.startAsDownloaded();
        View drawer = adminPage(activity);

        JobSteps.click(drawer, "TWK login");
        View screen = activity.getWindow().getDecorView();
        assertTrue(Terminal.texts(screen), JobSteps.until(
                () -> Terminal.texts(screen).contains("Success\nKey Index: 0"), 15000));
        // Login leaves the PIN key both in the app's settings and in pin slot 0 of the pinpad, and
        // destroy is then checked against both.
        assertNotNull(SystemParamsOperation.getInstance().getKeyPIK().get(0));
        assertTrue(sim.hasKey(SimTerminal.KEY_PIN, 0));

        JobSteps.click(drawer, "Destroy all keys");
        assertTrue(JobSteps.until(() -> JobSteps.dialog().contains("Success!"), 3000));
        assertNull(SystemParamsOperation.getInstance().getKeyPIK().get(0));
        // the pinpad holds neither the TMK nor the PIN key
        assertFalse(sim.hasKey(SimTerminal.KEY_MASTER, 0) || sim.hasKey(SimTerminal.KEY_PIN, 0));

        // a PIN sale is refused now: no PIN key for its PIN block, nothing reaches the host
        JobSteps s = new JobSteps();
        s.activity = activity;
        // The host ledger count before the sale, which the equality after the refusal compares
        // against.
        int held = JobSteps.ledger().size();
        s.home();
        s.click("Card");
        s.amountCardPin("1000", JobSteps.MPU_PAN);
        s.waitFor(() -> JobSteps.dialog().contains("Pin pad error!"), 5000);
        sim.remove();
        s.waitForDest("nav_main");
        assertEquals(held, JobSteps.ledger().size());

        // the TMK injected and signed on again: the PIN sale goes to the host
        s.signOn();
        s.click("Card");
        s.amountCardPin("1000", JobSteps.MPU_PAN);
        // Success here is exactly one ledger entry more than before the refused sale, within 10 s.
        s.waitFor(() -> JobSteps.ledger().size() == held + 1, 10000);
    }

    /** Print key status: the DUKPT key block with the key index of the settings and its KSN in the pinpad. */
    @Test
    public void printKeyStatusFromAdminPage() throws Exception {
        // Puts a DUKPT key and its KSN into the pinpad before the app starts; the printout must
        // show the same KSN under key index 0.
        GeneralDdi.ddi_dukpt_inject_key(0, 0, (byte) 0, (byte) 0, (byte) 1, (byte) 0, (byte) 16, (byte) 10,
                ByteUtil.hexStr2Bytes(BankHost.TEST_TMK), ByteUtil.hexStr2Bytes("FFFF9876543210E00007"));
        MainActivity activity = JobSteps.startAsDownloaded();
        // Drops what start-up printed, so printed() holds only the key status.
        SimTerminal.getInstance().clearPrinter();
        View drawer = adminPage(activity);

        JobSteps.click(drawer, "Print key status");
        assertTrue(JobSteps.printed(), JobSteps.until(
                () -> JobSteps.printed().contains("Key Index (0)\nKSN :FFFF9876543210E00007"), 5000));
        assertTrue(JobSteps.printed(), JobSteps.printed().contains("<<< DUKPT Key Information >>>"));
        assertFalse(activity.isFinishing());
    }

    /** Setup, the password, then the Admin page of the drawer. */
    private static View adminPage(MainActivity activity) throws InterruptedException {
        // Same password flow as the Function page but reached from Setup; it waits for Admin,
        // opens it, and waits until TWK login is listed before returning the drawer for later
        // clicks.
        View drawer = activity.findViewById(R.id.navi_fragment);
        JobSteps.click(drawer, "Setup");
        JobSteps.until(() -> activity.findViewById(R.id.passwordKeyboard) != null, 3000);
        JobSteps.type(activity.findViewById(R.id.passwordKeyboard), "222222");
        activity.findViewById(R.id.btnConfirm).performClick();
        assertTrue(JobSteps.until(() -> JobSteps.find(drawer, "Admin") != null, 3000));
        JobSteps.click(drawer, "Admin");
        assertTrue(JobSteps.until(() -> JobSteps.find(drawer, "TWK login") != null, 3000));
        return drawer;
    }

    /** KEY DATA: 81, TMK length and TMK, a byte, key type 1 (3DES), no TPK, TAK or info. */
    private static byte[] keyData(byte[] tmk) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.write(0x81);
        // This zero and the next byte form a two-byte length, high byte first: a 16-byte TMK gives
        // 00 10, and the block is then 1 + 2 + 16 + 1 + 1 + 6 = 27 bytes.
        b.write(0);
        b.write(tmk.length);
        b.writeBytes(tmk);
        b.write(0);
        b.write(1);
        b.writeBytes(new byte[6]);
        return b.toByteArray();
    }

    /** 02, length, data, 03, XOR of all before it. */
    private static byte[] frame(byte[] data) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.write(2);
        // Two length bytes, high first; write keeps only the low eight bits, so 27 data bytes give
        // 00 1B and the frame is 27 + 5 = 32 bytes.
        b.write(data.length >> 8);
        b.write(data.length);
        b.writeBytes(data);
        b.write(3);
        // The XOR covers STX, both length bytes, the data and ETX; bytes are sign-extended into
        // the int, but write keeps only its low eight bits.
        int x = 0;
        for (byte v : b.toByteArray()) {
            x ^= v;
        }
        b.write(x);
        return b.toByteArray();
    }
}
