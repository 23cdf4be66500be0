package com.tallevo.kbz.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evtevik.paylibs.utils.core_utils.ByteUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.tallevo.kbz.MainActivity;
import com.tallevo.kbz.R;
import com.tallevo.kbz.Terminal;
import com.xinguodu.ddiinterface.SimCrypto;
import com.xinguodu.ddiinterface.SimTerminal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.bank.BankHost;

/** Job 2: sign-on from the main screen's "Sign on" tile; the PIK of F053 reaches the pinpad. */
@RunWith(RobolectricTestRunner.class)
public class SignOnJobTest {

    @Test
    public void signOnPutsHostPikUnderTmkInPinpad() throws Exception {
        // the TMK the key loader injects (KeyAdminJobTest) sits at the TMS key index 0
        SimTerminal.getInstance().putKey(SimTerminal.KEY_MASTER, 0, ByteUtil.hexStr2Bytes(BankHost.TEST_TMK));
        MainActivity activity = JobSteps.startAsDownloaded();
        View screen = activity.getWindow().getDecorView();

        activity.findViewById(R.id.bt4).performClick();
        // On failure the message carries the screen texts and the dialog. 15000 ms allows the host
        // exchange.
        assertTrue(Terminal.texts(screen) + JobSteps.dialog(), JobSteps.until(
                () -> Terminal.texts(screen).contains("Success\nKey Index: 0"), 15000));
        assertEquals(R.id.nav_sign_on, JobSteps.destination(activity));
        byte[] pik = Terminal.hosts.bank.issuedPik(JobSteps.tid());
        assertNotNull(pik);
        // The pinpad holds the host's PIK in clear at the same index as the TMK.
        assertArrayEquals(pik, SimTerminal.getInstance().getKey(SimTerminal.KEY_PIN, 0));
        // the app keeps F053 as it came, the PIK under the TMK
        byte[] stored = SystemParamsOperation.getInstance().getKeyPIK().get(0);
        // The stored copy only matches once decrypted with the TMK, so it was kept encrypted.
        assertArrayEquals(pik, SimCrypto.decrypt(ByteUtil.hexStr2Bytes(BankHost.TEST_TMK), stored));
    }

    @Test
    public void signOnWithoutTmkAtKeyIndexFails() throws Exception {
        MainActivity activity = JobSteps.startAsDownloaded();
        // the TMS names key index 7, where no TMK was injected: the pinpad refuses the PIK
        SystemParamsOperation.getInstance().setTMKIndex("7");
        View screen = activity.getWindow().getDecorView();

        activity.findViewById(R.id.bt4).performClick();
        assertTrue(Terminal.texts(screen) + JobSteps.dialog(), JobSteps.until(
                () -> Terminal.texts(screen).contains("Failure\nKey Index: 7\nError Code:"), 15000));
        assertTrue(JobSteps.until(() -> JobSteps.dialog().contains("Failure!"), 2000));
        // The failed sign-on leaves no PIN key at index 7.
        assertTrue(!SimTerminal.getInstance().hasKey(SimTerminal.KEY_PIN, 7));
    }
}
