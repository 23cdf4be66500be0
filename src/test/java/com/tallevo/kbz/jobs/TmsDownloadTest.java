package com.tallevo.kbz.jobs;

import static com.tallevo.kbz.jobs.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evtevik.baselib.util.TerminalUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.tallevo.kbz.MainActivity;
import com.tallevo.kbz.R;
import com.tallevo.kbz.Terminal;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Terminals;

/**
 * Job 1: the first run of a fresh terminal, the TMS download the user starts again from the
 * settings, and the disabled-terminal screen's retry.
 */
@RunWith(RobolectricTestRunner.class)
public class TmsDownloadTest {

    private SystemParamsOperation params;
    private String serial;

    /**
     * The TMS enable flag outlives a test. A test that disables the terminal and then fails would
     * leave later tests disabled.
     */
    @After
    public void enableAgain() throws Exception {
        // Null when the test failed before reading the serial; then nothing was disabled.
        if (serial != null)
            tmsEnable(serial, true);
    }

    @Test
    public void firstRunUpdateAndDisabledRetry() throws Exception {
        freshSettings();
        Terminal.startHosts();
        params = SystemParamsOperation.getInstance();
        serial = TerminalUtil.getInstance().getSerialNo();
        MainActivity activity = startMainActivity();

        // A fresh terminal is not active: the disabled screen, whose retry downloads the TMS
        // configuration; the main screen then runs the first download once more on its own.
        assertTrue(reach(activity, "disabledTerminalFragment"));
        activity.findViewById(R.id.btnConfirm).performClick();
        assertTrue(reach(activity, "TMSProcessFragment"));
        assertTrue(until(() -> texts(activity).contains("Configuration updated")));
        assertTrue(reach(activity, "nav_main"));
        assertTrue(params.isActive());
        assertTrue(params.isDownloadedParams());
        // The TID is looked up from the serial, and the MID from that TID, as the TMS assigns
        // them.
        String tid = Terminals.tidForSerial(serial);
        assertEquals(tid, params.getTerminalId());
        assertEquals(Terminals.midForTid(tid), params.getMerchantId());
        assertTrue(texts(activity).contains("S/N : " + serial));

        // The bank disables the terminal; the user updates the configuration from the settings.
        tmsEnable(serial, false);
        click(activity.findViewById(R.id.navi_fragment), "Function");
        assertTrue(reach(activity, "inputPasswordFragment"));
        // The Function password, unlike the setup password "222222".
        type(activity.findViewById(R.id.passwordKeyboard), "123456");
        activity.findViewById(R.id.btnConfirm).performClick();
        assertTrue(reach(activity, "nav_settings"));
        activity.findViewById(R.id.updateConfigCard).performClick();
        assertTrue(until(() -> dialog().contains("Configuration updated")));
        // A disabled answer from the TMS clears the active flag during the update.
        assertFalse(params.isActive());

        // Back on the main screen the terminal shows as disabled; a retry keeps it so.
        assertTrue(backTo(activity, "disabledTerminalFragment"));
        activity.findViewById(R.id.btnConfirm).performClick();
        assertTrue(until(() -> dialog().contains("Terminal is still disabled!")));
        assertEquals("disabledTerminalFragment", destinationName(activity));

        // Enabled again, the retry brings the terminal back to the main screen.
        tmsEnable(serial, true);
        activity.findViewById(R.id.btnConfirm).performClick();
        assertTrue(reach(activity, "nav_main"));
        assertTrue(params.isActive());
    }

    @Test
    public void firstDownloadWithTmsUnreachable() throws Exception {
        freshSettings();
        Terminal.startHosts();
        params = SystemParamsOperation.getInstance();
        // An active terminal whose first download never completed; the TMS does not answer.
        params.setActive(true);
        // Bound on loopback and closed when the block ends, so nothing listens on the TMS address.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            params.setTmsAddress("http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        MainActivity activity = startMainActivity();

        assertTrue(reach(activity, "TMSProcessFragment"));
        assertTrue(until(() -> texts(activity).contains("Failure")));
        assertTrue(reach(activity, "nav_main"));
        // Waits, then checks the failure has not sent the app back to the TMS screen.
        run(500);
        assertEquals("nav_main", destinationName(activity));
        // The failed download leaves the terminal undownloaded.
        assertFalse(params.isDownloadedParams());
        assertEquals("", params.getTerminalId());
    }
}
