package com.tallevo.kbz.jobs;

import android.app.Dialog;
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

    /** Runs the main looper until the condition holds or the time is up; returns the condition. */
    static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Terminal.settle(20);
        }
        return condition.getAsBoolean();
    }

    /** What the newest dialog shows, or "". */
    static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : Terminal.texts(d.getWindow().getDecorView());
    }

    /** Clicks the shown view with this text, or the nearest clickable view around it. */
    static void click(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" on\n" + Terminal.texts(root));
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Types digits on the NumberKeyboard (or any keypad of text keys) under root. */
    static void type(View keyboard, String digits) {
        for (char c : digits.toCharArray()) {
            click(keyboard, String.valueOf(c));
        }
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }
}
