package com.tallevo.kbz.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.core_utils.SystemParamsSettings;
import com.tallevo.kbz.MainActivity;
import com.tallevo.kbz.R;
import com.tallevo.kbz.Terminal;
import com.xinguodu.ddiinterface.SimTerminal;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.Terminals;

/** Steps the sign-on, network-management, reversal and key-admin job tests share. */
final class NetKeySteps {

    private NetKeySteps() {
    }

    /**
     * The hosts on loopback and the terminal as the TMS download leaves it (TID and MID the stand-in
     * TMS hands out for this serial, active), then the app from its start on the main screen.
     */
    static MainActivity start() throws Exception {
        // a fresh install's settings: the settings object outlives one test in the JVM
        SystemParamsOperation sp = SystemParamsOperation.getInstance();
        sp.saveSystemParamsSettings(new SystemParamsSettings());
        Terminal.startHosts();
        String tid = tid();
        sp.setTerminalId(tid);
        sp.setMerchantId(Terminals.midForTid(tid));
        sp.setActive(true);
        sp.setDownloadedParams(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Terminal.settle(500);
        return activity;
    }

    static String tid() {
        return Terminals.tidForSerial(SimTerminal.getInstance().getSerialNumber());
    }

    static int destination(MainActivity activity) {
        NavDestination d = Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination();
        return d == null ? 0 : d.getId();
    }

    /**
     * Runs the main looper, its clock going on with the time waited (delayed posts come due), until
     * the condition holds or the time is up; returns the condition.
     */
    static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        return condition.getAsBoolean();
    }

    /** What the newest dialog shows, or "". */
    static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : Terminal.texts(d.getWindow().getDecorView());
    }

    /** Clicks the shown view with this text, or its parent when that takes the clicks. */
    static void click(View root, String text) {
        java.util.List<View> hits = new java.util.ArrayList<>();
        findAll(root, text, hits);
        for (View v : hits) {
            View target = v.isClickable() ? v : (View) v.getParent();
            if (target.isClickable()) {
                target.performClick();
                return;
            }
        }
        throw new AssertionError("no \"" + text + "\" to click on\n" + Terminal.texts(root));
    }

    /** Types digits on the NumberKeyboard (or any keypad of text keys) under root. */
    static void type(View keyboard, String digits) {
        for (char c : digits.toCharArray()) {
            click(keyboard, String.valueOf(c));
        }
    }

    static View find(View view, String text) {
        java.util.List<View> hits = new java.util.ArrayList<>();
        findAll(view, text, hits);
        return hits.isEmpty() ? null : hits.get(0);
    }

    private static void findAll(View view, String text, java.util.List<View> hits) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            hits.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findAll(((ViewGroup) view).getChildAt(i), text, hits);
            }
        }
    }
}
