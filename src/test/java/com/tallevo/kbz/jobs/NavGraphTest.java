package com.tallevo.kbz.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.tallevo.kbz.MainActivity;
import com.tallevo.kbz.R;
import com.tallevo.kbz.Terminal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.List;

/**
 * Every destination of the navigation graph opens from MainActivity without an
 * inflation error or a missing resource.
 */
@RunWith(RobolectricTestRunner.class)
public class NavGraphTest {

    /** Destinations that read the state of a flow on arrival, which a bare navigation can't give. */
    private static final Set<String> NEEDS_FLOW_STATE = new HashSet<>(Arrays.asList(
            "confirmTransactionFragment",  // the transaction to confirm (its currency code)
            "pinPadFragment", "processingFragment", "emvTransactionFragment",  // a card read
            "processingCardFragment",  // the card transaction type CardWaiting found
            "printReceiptFragment", "transactionDetailFragment",  // the pay detail of a result
            "QRTransactionFragment", "QRRefundProcessFragment",  // the QR order / refund to show
            "emvReadCardFragment"));  // the Sunmi EMV service (mEMVOptV2), absent on this terminal

    @Test
    public void everyDestinationOpens() throws Exception {
        // Fresh settings, running hosts, and active with parameters downloaded, all set before the
        // activity is built.
        JobSteps.freshSettings();
        Terminal.startHosts();
        SystemParamsOperation.getInstance().setActive(true);
        SystemParamsOperation.getInstance().setDownloadedParams(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavController nav = ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getNavController();
        // Lets the startup tasks finish before the first navigation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        List<String> failures = new ArrayList<>();
        // Iterates the graph's direct destinations; a nested graph counts as one entry.
        for (NavDestination destination : nav.getGraph()) {
            // The id's resource name, matched against NEEDS_FLOW_STATE.
            String name = activity.getResources().getResourceEntryName(destination.getId());
            if (NEEDS_FLOW_STATE.contains(name))
                continue;
            try {
                nav.navigate(destination.getId());
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
                // Back to nav_main each time, so every destination opens from the same start and
                // the back stack does not grow.
                nav.popBackStack(R.id.nav_main, false);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            } catch (Throwable e) {
                e.printStackTrace();
                failures.add(name + ": " + e);
                // Restores nav_main after a failure too, before the next destination.
                nav.popBackStack(R.id.nav_main, false);
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
