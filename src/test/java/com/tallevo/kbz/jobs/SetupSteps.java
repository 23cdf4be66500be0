package com.tallevo.kbz.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.tallevo.kbz.MainActivity;
import com.tallevo.kbz.R;
import com.tallevo.kbz.Terminal;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the setup, settings and TMS job tests do on the screens, as a user does it. */
public final class SetupSteps {

    private SetupSteps() {
    }

    /**
     * Drops the settings object a test before this one left in its singleton (the JVM outlives
     * each test's app and its store), so the settings are read again from this app's store.
     */
    public static void freshSettings() throws ReflectiveOperationException {
        Field instance = SystemParamsOperation.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The activity whose window is drawn as frames go by (animations such as the drawer's run in draw). */
    static Activity shown;

    static MainActivity start() {
        shown = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (MainActivity) shown;
    }

    /**
     * Runs the main looper with its clock for the given time, so that delayed posts run too, and
     * draws the window's frames.
     */
    static void run(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            View window = shown == null ? null : shown.getWindow().getDecorView();
            if (window != null && window.getWidth() > 0)
                window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the looper until the condition holds, at most 15 s; returns whether it holds. */
    static boolean until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                return false;
            run(20);
        }
        return true;
    }

    static NavController nav(FragmentActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getNavController();
    }

    /** The resource name of the screen the navigation graph shows. */
    static String screen(FragmentActivity activity) {
        return activity.getResources().getResourceEntryName(nav(activity).getCurrentDestination().getId());
    }

    /** Waits for the screen to show, then lets its views come up. */
    static boolean reach(FragmentActivity activity, String screen) throws InterruptedException {
        boolean reached = until(() -> screen.equals(screen(activity)));
        run(300);
        return reached;
    }

    /** Presses back (at most three times, as the user does on each screen) until the screen shows. */
    static boolean backTo(FragmentActivity activity, String screen) throws InterruptedException {
        for (int i = 0; i < 3 && !screen.equals(screen(activity)); i++) {
            activity.onBackPressed();
            run(500);
        }
        return reach(activity, screen);
    }

    static String texts(Activity activity) {
        return Terminal.texts(activity.getWindow().getDecorView());
    }

    /** Clicks the clickable view that shows the text (or holds the view that does). */
    static void click(View root, String text) {
        View view = find(root, text);
        if (view == null)
            throw new AssertionError("no '" + text + "' on\n" + Terminal.texts(root));
        while (!view.hasOnClickListeners())
            view = (View) view.getParent();
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE)
            return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** Types the digits on a NumberKeyboard: keys 1-9 in rows of three, 0 in the middle of row 4. */
    static void type(View keyboard, String digits) {
        for (char c : digits.toCharArray()) {
            int key = c == '0' ? 10 : c - '1';
            ((ViewGroup) ((ViewGroup) keyboard).getChildAt(key / 3)).getChildAt(key % 3).performClick();
        }
    }

    /** The texts of the dialogs that show. */
    static String dialog() {
        StringBuilder texts = new StringBuilder();
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing())
                texts.append(Terminal.texts(dialog.getWindow().getDecorView()));
        return texts.toString();
    }

    /** The value the LiveData gives its observer first (a Room query answers from its thread). */
    static <T> T read(LiveData<T> data) throws InterruptedException {
        List<T> values = new ArrayList<>();
        Observer<T> observer = values::add;
        data.observeForever(observer);
        boolean answered = until(() -> !values.isEmpty());
        data.removeObserver(observer);
        if (!answered)
            throw new AssertionError("no value came");
        return values.get(0);
    }

    /** Enables or disables the terminal in the TMS stand-in. */
    static void tmsEnable(String serial, boolean enable) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Terminal.hosts.http.baseUrl()
                + "standin/terminal?serial=" + serial + "&enable=" + (enable ? 1 : 0)).openConnection();
        c.setRequestMethod("POST");
        if (c.getResponseCode() != 200)
            throw new AssertionError("stand-in control answered " + c.getResponseCode());
    }
}
