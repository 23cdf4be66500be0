package com.tallevo.kbz.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.evtevik.baselib.ui.NumberKeyboard;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.tallevo.kbz.MainActivity;
import com.tallevo.kbz.R;
import com.tallevo.kbz.Terminal;
import com.xinguodu.ddiinterface.SimCard;
import com.xinguodu.ddiinterface.SimTerminal;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.bank.BankHost;

/**
 * Support for the job tests: starts the app as StartApp does, goes past the first-run screens the
 * way a user does (Retry on the disabled screen downloads the TMS config, then Sign on), and
 * clicks, types and waits on the real screens with the main looper's clock running.
 */
abstract class JobRun {

    static final String MPU_AID = "A0000004820000000000";
    protected MainActivity activity;

    /** The app from its start, config downloaded and signed on (TMK as the key loader leaves it). */
    protected void start() throws Exception {
        Terminal.startHosts();
        SimTerminal.getInstance().remove();
        SimTerminal.getInstance().clearPrinter();
        SimTerminal.getInstance().putKey(SimTerminal.KEY_MASTER, 9, hex(BankHost.TEST_TMK));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(1000);
        if ("disabledTerminalFragment".equals(dest())) {
            click("Retry");
            waitFor(() -> "nav_main".equals(dest()), 10000);
        }
        click("Sign on");
        waitFor(() -> screen().contains("Success") || screen().contains("Failure"), 10000);
        if (!screen().contains("Success"))
            throw new AssertionError("sign-on: " + screen() + dialog());
        activity.onBackPressed();
        waitFor(() -> "nav_main".equals(dest()), 5000);
    }

    /** Runs the main looper and its clock along with real time. */
    static void run(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    protected void waitFor(BooleanSupplier condition, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out on " + dest() + ":\n" + screen() + dialog());
            run(20);
        }
    }

    protected void waitForDest(String name, long ms) throws InterruptedException {
        try {
            waitFor(() -> name.equals(dest()), ms);
        } catch (AssertionError e) {
            throw new AssertionError("not at " + name + " but " + dest() + ":\n" + screen() + dialog());
        }
    }

    protected String dest() {
        int id = Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
        return activity.getResources().getResourceEntryName(id);
    }

    protected String screen() {
        return Terminal.texts(activity.getWindow().getDecorView());
    }

    /** The texts of the dialog on top, "" when none shows. */
    static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? Terminal.texts(d.getWindow().getDecorView()) : "";
    }

    protected View find(String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE)
            return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim()))
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = find(((ViewGroup) v).getChildAt(i), text);
                if (r != null)
                    return r;
            }
        return null;
    }

    /**
     * Clicks the view showing text: the view holding it that listens for clicks, else the
     * clickable view holding it.
     */
    protected void click(String text) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        waitFor(() -> clickable(root, text, true) != null || clickable(root, text, false) != null, 3000);
        View v = clickable(root, text, true);
        (v != null ? v : clickable(root, text, false)).performClick();
        run(300);
    }

    private static View clickable(View v, String text, boolean listening) {
        if (v.getVisibility() != View.VISIBLE)
            return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim()))
            for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null)
                if (listening ? p.hasOnClickListeners() : p.isClickable())
                    return p;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = clickable(((ViewGroup) v).getChildAt(i), text, listening);
                if (r != null)
                    return r;
            }
        return null;
    }

    /** Types digits on the screen's NumberKeyboard. */
    protected void type(String digits) throws InterruptedException {
        View keyboard = keyboard(activity.getWindow().getDecorView());
        for (char c : digits.toCharArray())
            find(keyboard, String.valueOf(c)).performClick();
        run(100);
    }

    private static View keyboard(View v) {
        if (v instanceof NumberKeyboard)
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = keyboard(((ViewGroup) v).getChildAt(i));
                if (r != null)
                    return r;
            }
        return null;
    }

    /** The digits of the printed line starting with label, waiting for the printer to reach it. */
    protected String printed(String label) throws InterruptedException {
        String[] found = new String[1];
        waitFor(() -> {
            for (String line : SimTerminal.getInstance().getPrintedText())
                if (line.startsWith(label))
                    found[0] = line.substring(line.indexOf(':') + 1).trim();
            return found[0] != null;
        }, 8000);
        return found[0];
    }

    /** Types the RRN into the reference number screen and confirms it. */
    protected void enterRrn(String rrn) throws InterruptedException {
        waitForDest("inputRRNFragment", 8000);
        waitFor(() -> activity.findViewById(R.id.et_rrn) != null, 3000);
        run(500);
        ((EditText) activity.findViewById(R.id.et_rrn)).setText(rrn);
        click("Confirm");
    }

    /**
     * Signs on paper when asked to, waits for the merchant copy, skips the customer copy and
     * takes the card out.
     */
    protected List<String> signAndPrint() throws InterruptedException {
        waitFor(() -> "signatureFragment".equals(dest()) || "printReceiptFragment".equals(dest()), 10000);
        if ("signatureFragment".equals(dest())) {
            click("Sign on paper");
            click("Confirm");
        }
        waitForDest("printReceiptFragment", 5000);
        printed("THANK YOU");
        List<String> receipt = SimTerminal.getInstance().getPrintedText();
        SimTerminal.getInstance().clearPrinter();
        click("Cancel");
        SimTerminal.getInstance().remove();
        waitForDest("nav_main", 8000);
        return receipt;
    }

    /** A card transaction from the Other transactions menu: amount, MPU card, PIN. */
    protected void cardTransaction(String tile, String password, String amount, String pan) throws InterruptedException {
        click("Other transactions");
        click(tile);
        if (password != null) {
            type(password);
            click("Confirm");
        }
        waitForDest("inputAmountFragment", 3000);
        type(amount);
        click("Confirm");
        waitForDest("cardWaitingFragment", 3000);
        SimTerminal.getInstance().insertChip(mpuCard(pan));
        waitForDest("pinPadFragment", 5000);
        SimTerminal.getInstance().enterPin("1234");
    }

    /** The value after the colon of the receipt line starting with label. */
    static String field(List<String> receipt, String label) {
        for (String line : receipt)
            if (line.startsWith(label))
                return line.substring(line.indexOf(':') + 1).trim();
        throw new AssertionError("no " + label + " in " + receipt);
    }

    /** What the bank host holds under this RRN for the terminal. */
    static String bank(String rrn) {
        return Terminal.hosts.bank.ledger(SystemParamsOperation.getInstance().getTerminalId(), rrn);
    }

    /** The first row of a query on the app's database, columns joined by spaces. */
    protected String db(String sql, String... args) {
        try (SQLiteDatabase d = SQLiteDatabase.openDatabase(activity.getDatabasePath("com.tallevo").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = d.rawQuery(sql, args)) {
            if (!c.moveToFirst())
                return null;
            StringBuilder row = new StringBuilder();
            for (int i = 0; i < c.getColumnCount(); i++)
                row.append(i == 0 ? "" : " ").append(c.getString(i));
            return row.toString();
        }
    }

    static SimCard mpuCard(String pan) {
        return SimCard.mpu(pan, "2812", "220", "MPU TEST", MPU_AID);
    }

    static byte[] hex(String s) {
        byte[] r = new byte[s.length() / 2];
        for (int i = 0; i < r.length; i++)
            r[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return r;
    }
}
