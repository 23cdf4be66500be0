/*
 * Runs the network management items of the drawer's main page against the bank host. Echo, log on
 * and log off must each show Approved!, and an echo to a port with nothing listening must end in a
 * connection-refused Comm Error.
 */
package com.tallevo.kbz.jobs;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.tallevo.kbz.MainActivity;
import com.tallevo.kbz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;

/** Job 3: echo test, log on and log off from the drawer's main page, answered 00 by the bank host. */
@RunWith(RobolectricTestRunner.class)
public class NetworkManagementJobTest {

    @Test
    public void echoLogOnLogOffApproved() throws Exception {
        MainActivity activity = JobSteps.startAsDownloaded();
        View drawer = activity.findViewById(R.id.navi_fragment);
        for (String item : new String[]{"Echo test", "Log on", "Log off"}) {
            JobSteps.click(drawer, item);
            assertTrue(item + ": " + JobSteps.dialog(),
                    JobSteps.until(() -> JobSteps.dialog().contains("Approved!"), 15000));
            // Dismissed so that the next item's wait reads its own dialog and not this Approved!.
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    @Test
    public void echoTriesSecondaryThenReportsCommError() throws Exception {
        MainActivity activity = JobSteps.startAsDownloaded();
        int closed;
        // Binding port 0 takes a free port, and closing it leaves nothing listening there; primary
        // and secondary both point to it, so both attempts are refused.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        SystemParamsOperation.getInstance().setIpAddress("127.0.0.1:" + closed);
        SystemParamsOperation.getInstance().setSecIpAddress("127.0.0.1:" + closed);

        JobSteps.click(activity.findViewById(R.id.navi_fragment), "Echo test");
        assertTrue(JobSteps.dialog(), JobSteps.until(
                () -> JobSteps.dialog().contains("Comm Error:Connection refused"), 15000));
    }
}
