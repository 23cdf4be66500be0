package com.tallevo.kbz.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavDestination;
import androidx.recyclerview.widget.RecyclerView;
import androidx.navigation.fragment.NavHostFragment;

import com.tallevo.kbz.MainActivity;
import com.tallevo.kbz.R;
import com.tallevo.kbz.Terminal;
import com.xinguodu.ddiinterface.SimTerminal;

import standin.Terminals;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What a user does at the terminal for the card jobs: starts the app as the start command does,
 * taps what a screen shows, types on its keypads, signs, and waits for the screen that follows.
 * Time on the main looper runs with the wall clock, so the app's own delays and timeouts fire.
 */
final class CardSteps {

    /** The TMK the key loader injects at TMS key index 9 (the bank host's test TMK). */
    static final String TEST_TMK = "E121249099A677E8B7D4F6A9D49FE8D1";

    final MainActivity activity;

    private CardSteps(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Starts the app with the hosts; a new terminal is disabled until the TMS says otherwise, so
     * the user taps Retry, the configuration downloads, and the dashboard comes back. Then the
     * terminal signs on (the TMK is in the pinpad, as the key loader left it) to get its PIK.
     */
    static CardSteps startSignedOn() throws Exception {
        Terminal.startHosts();
        SimTerminal.getInstance().remove();
        SimTerminal.getInstance().clearPrinter();
        SimTerminal.getInstance().putKey(SimTerminal.KEY_MASTER, 9, hex(TEST_TMK));
        CardSteps s = new CardSteps(Robolectric.buildActivity(MainActivity.class).setup().get());
        run(500);
        if (s.where().equals("disabledTerminalFragment")) {
            s.tap("Retry");
            s.waitFor("TMSProcessFragment");
            s.waitFor("nav_main");
        }
        s.tap("Sign on");
        s.waitUntil(() -> s.screen().contains("Key Index: 9"), 10000);
        s.activity.getOnBackPressedDispatcher().onBackPressed();
        s.waitFor("nav_main");
        return s;
    }

    /** Runs the main looper (and its clock) for ms of wall time. */
    static void run(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    void waitUntil(BooleanSupplier condition, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            run(20);
        }
        assertTrue("timed out on " + where() + "\n" + screen(), condition.getAsBoolean());
    }

    /** Waits until the named destination shows. */
    void waitFor(String destination) throws InterruptedException {
        waitUntil(() -> destination.equals(where()), 15000);
        run(300);
    }

    String where() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        NavDestination d = host.getNavController().getCurrentDestination();
        return d == null ? "" : activity.getResources().getResourceEntryName(d.getId());
    }

    String screen() {
        return Terminal.texts(activity.getWindow().getDecorView());
    }

    /** The texts of the dialog in front, or "" when none shows. */
    static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? Terminal.texts(d.getWindow().getDecorView()) : "";
    }

    /** Taps what shows this text: the view itself or the nearest parent that takes clicks. */
    void tap(String text) throws InterruptedException {
        tapIn(activity.getWindow().getDecorView(), text);
    }

    void tapIn(View root, String text) throws InterruptedException {
        View v = find(root, text);
        for (RecyclerView list : lists(root, new ArrayList<>())) {
            // a tile further down a list: the user scrolls to it
            for (int i = 0; v == null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                run(50);
                v = find(root, text);
            }
        }
        assertTrue("nothing to tap shows '" + text + "' on " + where() + "\n" + screen(), v != null);
        v.performClick();
        run(200);
    }

    /** Types the digits on the keypad view with this id. */
    void type(int keypadId, String digits) throws InterruptedException {
        View keypad = activity.findViewById(keypadId);
        for (char c : digits.toCharArray()) {
            tapIn(keypad, String.valueOf(c));
        }
    }

    /** Draws a stroke on the signature pad. */
    void sign() throws InterruptedException {
        View pad = activity.findViewById(R.id.signature_pad);
        float w = pad.getWidth(), h = pad.getHeight();
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w / 4, h / 2, 0));
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, w / 4 + i * w / 20, h / 2 + (i % 2) * 10, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, w * 3 / 4, h / 2, 0));
        run(200);
    }

    /** The first view showing this text that takes clicks, itself or through a parent. */
    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            View c = v;
            while (!c.hasOnClickListeners() && c.getParent() instanceof View) {
                c = (View) c.getParent();
            }
            if (c.hasOnClickListeners()) {
                return c;
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = find(((ViewGroup) v).getChildAt(i), text);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    private static List<RecyclerView> lists(View v, List<RecyclerView> out) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
            out.add((RecyclerView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                lists(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    /** The newest stored transaction: column name to value. */
    static Map<String, String> lastPayDetail() {
        Map<String, String> row = new HashMap<>();
        String path = RuntimeEnvironment.getApplication().getDatabasePath("com.tallevo").getPath();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT * FROM paydetail ORDER BY PID DESC LIMIT 1", null)) {
            if (c.moveToFirst()) {
                for (int i = 0; i < c.getColumnCount(); i++) {
                    if (c.getType(i) != Cursor.FIELD_TYPE_BLOB) {
                        row.put(c.getColumnName(i), c.getString(i));
                    }
                }
            }
        }
        return row;
    }

    /** What the bank host holds for this terminal (see BankHost.ledger). */
    static List<String> ledger() {
        return Terminal.hosts.bank.ledger(Terminals.tidForSerial(SimTerminal.getInstance().getSerialNumber()));
    }

    /** The bank host's line for this RRN, or null. */
    static String ledgerLine(String rrn) {
        for (String line : ledger()) {
            if (line.contains(" " + rrn + " ")) {
                return line;
            }
        }
        return null;
    }

    /** What the printer has printed so far, one line a string. */
    static String printed() {
        return String.join("\n", SimTerminal.getInstance().getPrintedText());
    }

    static byte[] hex(String s) {
        byte[] r = new byte[s.length() / 2];
        for (int i = 0; i < r.length; i++) {
            r[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return r;
    }
}
