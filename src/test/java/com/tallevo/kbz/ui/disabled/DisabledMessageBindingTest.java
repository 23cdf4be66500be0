/*
 * Starts the app on a fresh terminal whose stored disabled message is set, checks that it lands on
 * the disabled-terminal screen showing that message, then sets MainViewModel's disabledMsg and
 * checks that the same TextView and the window's text follow the new value once the main looper
 * has run.
 */
package com.tallevo.kbz.ui.disabled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.tallevo.kbz.MainActivity;
import com.tallevo.kbz.MainViewModel;
import com.tallevo.kbz.R;
import com.tallevo.kbz.Terminal;
import com.tallevo.kbz.jobs.JobSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The disabled-terminal screen's binding shows MainViewModel.disabledMsg (a LiveData)
 * and follows it when it changes.
 */
@RunWith(RobolectricTestRunner.class)
public class DisabledMessageBindingTest {

    @Test
    public void messageShownAndUpdated() throws Exception {
        JobSteps.freshSettings();
        Terminal.startHosts();
        // What a terminal disabled by the TMS on an earlier run has stored.
        SystemParamsOperation.getInstance().setDisabledMsg("Disabled by the bank.");
        // setup() takes the activity through create, start and resume; the 500 ms of main-looper
        // time then lets the start-up navigation reach the disabled screen before its destination
        // is read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertEquals(R.id.disabledTerminalFragment, host.getNavController().getCurrentDestination().getId());

        TextView message = activity.findViewById(R.id.textView38);
        assertEquals("Disabled by the bank.", message.getText().toString());

        // ViewModelProvider on the activity returns the activity-scoped MainViewModel, the
        // LiveData whose change the screen's binding must pick up.
        new ViewModelProvider(activity).get(MainViewModel.class).disabledMsg.setValue("Call 1234.");
        // The text does not change during setValue: the binding's requestRebind posts
        // executePendingBindings to the main looper, so it runs only when the looper is idled
        // here.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Call 1234.", message.getText().toString());
        assertTrue(Terminal.texts(activity.getWindow().getDecorView()).contains("Call 1234."));
    }
}
