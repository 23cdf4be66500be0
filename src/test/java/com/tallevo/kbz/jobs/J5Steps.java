package com.tallevo.kbz.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.tallevo.kbz.MainActivity;
import com.tallevo.kbz.R;
import com.tallevo.kbz.Terminal;
import com.tallevo.kbz.ui.core_viewmodel.TransProcessViewModel;
import com.xinguodu.ddiinterface.SimCard;
import com.xinguodu.ddiinterface.SimTerminal;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.bank.BankHost;

/** What a user does on the terminal, for the settlement and report jobs: taps, keys, cards, waits. */
final class J5Steps {

    final ActivityController<MainActivity> controller;
    final MainActivity activity;

    private J5Steps(ActivityController<MainActivity> controller) {
        this.controller = controller;
        this.activity = controller.get();
    }

    /**
     * The start, as StartApp does it; a first start shows the disabled screen until the TMS
     * answers, so Retry fetches the configuration. The TMK the key loader would have injected is
     * put in the simulated pinpad and the user signs on for the PIK.
     */
    static J5Steps startSignedOn() throws Exception {
        Terminal.startHosts();
        // a host day of its own: nothing left open for this terminal by earlier tests
        Terminal.hosts.bank.resetTerminal(standin.Terminals.tidForSerial(SimTerminal.getInstance().getSerialNumber()));
        J5Steps s = new J5Steps(Robolectric.buildActivity(MainActivity.class).setup());
        run(1500);
        if (s.shows("Retry")) {
            s.click("Retry");
        }
        s.waitFor(() -> s.at(R.id.nav_main) && s.shows("Settlement"), 10000);
        SimTerminal.getInstance().putKey(SimTerminal.KEY_MASTER,
                Integer.parseInt(SystemParamsOperation.getInstance().getTMKIndex()), hex(BankHost.TEST_TMK));
        s.click("Sign on");
        s.waitFor(() -> s.screen().contains("Success"), 10000);
        s.waitFor(() -> {
            s.activity.onBackPressed();
            return s.at(R.id.nav_main);
        }, 5000);
        s.waitFor(() -> s.shows("Card"), 3000);
        SimTerminal.getInstance().clearPrinter();
        return s;
    }

    /** The app started again (the terminal restarted): its main screen once shown. */
    static J5Steps restart() throws Exception {
        J5Steps s = new J5Steps(Robolectric.buildActivity(MainActivity.class).setup());
        run(1500);
        s.waitFor(() -> s.at(R.id.nav_main) && s.shows("Card"), 10000);
        return s;
    }

    /** A sale from the Card tile with an MPU chip card and PIN, signed on paper, merchant copy only. */
    void mpuSale(String amount) throws Exception {
        click("Card");
        waitFor(() -> at(R.id.inputAmountFragment), 3000);
        keys(amount);
        click("Confirm");
        waitFor(() -> at(R.id.cardWaitingFragment), 3000);
        SimTerminal.getInstance().insertChip(SimCard.mpu("9503000000000018", "3012", "220", "MPU TEST", "A0000004820000000000"));
        waitFor(() -> at(R.id.pinPadFragment) && SimTerminal.getInstance().isPinEntryActive(), 10000);
        SimTerminal.getInstance().enterPin("1234");
        waitFor(() -> at(R.id.signatureFragment), 15000);
        click("Sign on paper");
        click("Confirm");
        waitFor(() -> at(R.id.printReceiptFragment) && shows("Cancel"), 10000);
        SimTerminal.getInstance().remove();
        click("Cancel");
        waitFor(() -> at(R.id.nav_main), 10000);
    }

    /** Stores a sale record the way the sale path stores an approved one (TransProcessViewModel). */
    void storeSale(PayDetail sale) throws Exception {
        TransProcessViewModel vm = new ViewModelProvider(activity).get(TransProcessViewModel.class);
        vm.setPayDetail(sale);
        vm.insertDB(sale);
        run(300);
    }

    /** Types digits on the number keyboard of the screen shown. */
    void keys(String digits) throws Exception {
        for (char c : digits.toCharArray()) {
            click(String.valueOf(c));
            run(30);
        }
    }

    void password() throws Exception {
        waitFor(() -> at(R.id.inputPasswordFragment), 3000);
        keys("123456");
        click("Confirm");
    }

    /** Clicks the clickable view that shows this text (or holds the text view that does). */
    void click(String text) throws Exception {
        View v = find(activity.getWindow().getDecorView(), text);
        assertTrue("no '" + text + "' on\n" + screen(), v != null);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        run(100);
    }

    boolean shows(String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    boolean at(int destinationId) {
        NavDestination d = Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination();
        return d != null && d.getId() == destinationId;
    }

    String screen() {
        return Terminal.texts(activity.getWindow().getDecorView());
    }

    /** Runs the main looper with its clock moving (delayed posts fire) while background work goes on. */
    static void run(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out; screen:\n" + screen(), System.currentTimeMillis() < end);
            run(50);
        }
    }

    /** The rows of the app's database table paydetail: transactionType, processCode, tradeAnswerCode, amount. */
    static List<String> payRows() {
        List<String> rows = new ArrayList<>();
        String path = RuntimeEnvironment.getApplication().getDatabasePath("com.tallevo").getPath();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT transactionType, processCode, tradeAnswerCode, amount FROM paydetail ORDER BY PID", null)) {
            while (c.moveToNext()) {
                rows.add(c.getInt(0) + " " + c.getString(1) + " " + c.getString(2) + " " + c.getLong(3));
            }
        }
        return rows;
    }

    /** The trace (voucher) number the app stored for the sale of this amount (minor units). */
    static String traceOf(long amount) {
        String path = RuntimeEnvironment.getApplication().getDatabasePath("com.tallevo").getPath();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT voucherNo FROM paydetail WHERE amount = ?", new String[]{String.valueOf(amount)})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** Goes back to the main screen with the back key. */
    void home() throws Exception {
        waitFor(() -> {
            if (!at(R.id.nav_main)) {
                activity.onBackPressed();
            }
            return at(R.id.nav_main);
        }, 5000);
        waitFor(() -> shows("Card"), 3000);
        SimTerminal.getInstance().clearPrinter();
    }

    static String tid() {
        return SystemParamsOperation.getInstance().getTerminalId();
    }

    static String printed() {
        return String.join("\n", SimTerminal.getInstance().getPrintedText());
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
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

    static byte[] hex(String s) {
        byte[] r = new byte[s.length() / 2];
        for (int i = 0; i < r.length; i++) {
            r[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return r;
    }
}
