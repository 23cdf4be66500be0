package com.tallevo.kbz.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.tallevo.kbz.MainActivity;
import com.tallevo.kbz.R;
import com.tallevo.kbz.Terminal;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * What the QR and ECR job tests do as a user: start the app, get past the first-run TMS download,
 * tap views, type on the number pad, wait for a screen, and read back the database and the HTTP
 * stand-in's state.
 */
final class QrEcrSupport {

    final MainActivity activity;

    private QrEcrSupport(MainActivity activity) {
        this.activity = activity;
    }

    /** Starts the app as StartApp does and waits on the dashboard with the TMS configuration loaded. */
    static QrEcrSupport start() throws Exception {
        Terminal.startHosts();
        QrEcrSupport app = new QrEcrSupport(Robolectric.buildActivity(MainActivity.class).setup().get());
        // first run: the terminal is not active until the TMS says so (Retry on the disabled screen)
        app.waitFor(() -> app.at(R.id.disabledTerminalFragment) || app.configured(), 5000);
        if (app.at(R.id.disabledTerminalFragment))
            app.click(R.id.btnConfirm);
        app.waitFor(app::configured, 10000);
        return app;
    }

    /** The app closed and opened again (the same application, database and settings). */
    QrEcrSupport restart() throws Exception {
        activity.finish();
        run(300);
        QrEcrSupport app = new QrEcrSupport(Robolectric.buildActivity(MainActivity.class).setup().get());
        app.waitForScreen(R.id.nav_main, 5000);
        return app;
    }

    private boolean configured() {
        return at(R.id.nav_main) && SystemParamsOperation.getInstance().isActive()
                && SystemParamsOperation.getInstance().isDownloadedParams();
    }

    /** Runs the main looper with its clock going on as the real one does. */
    static void run(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    void waitFor(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out on " + where() + ":\n" + texts());
            run(20);
        }
    }

    void waitForScreen(int destination, long millis) throws InterruptedException {
        waitFor(() -> at(destination) && shown(), millis);
        run(200);
    }

    /** The screen of the current destination is resumed (its fragment transaction has run). */
    private boolean shown() {
        androidx.fragment.app.Fragment f = navHost().getChildFragmentManager().getPrimaryNavigationFragment();
        return f != null && f.isResumed() && f.getView() != null;
    }

    boolean at(int destination) {
        NavDestination d = navHost().getNavController().getCurrentDestination();
        return d != null && d.getId() == destination;
    }

    String where() {
        NavDestination d = navHost().getNavController().getCurrentDestination();
        return d == null ? "-" : activity.getResources().getResourceEntryName(d.getId());
    }

    private NavHostFragment navHost() {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    String texts() {
        return Terminal.texts(activity.getWindow().getDecorView());
    }

    void click(int id) {
        activity.findViewById(id).performClick();
    }

    /** Taps the clickable view that shows the text (a menu item, a list row). */
    void clickText(String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        if (v == null)
            throw new AssertionError("'" + text + "' not shown on " + where() + ":\n" + texts());
        while (!v.isClickable())
            v = (View) v.getParent();
        v.performClick();
    }

    /** Types digits on the screen's number pad. */
    void type(String digits) {
        type(R.id.numberKeyboard, digits);
    }

    void type(int padId, String digits) {
        View pad = activity.findViewById(padId);
        for (char c : digits.toCharArray())
            find(pad, String.valueOf(c)).performClick();
    }

    /**
     * Dashboard QR Pay, Sale, the amount typed: waits for the QR of the new order and returns the
     * order (merch_order_id). The QR screen's poll runs on the computation scheduler: pollClock.
     */
    String showQr(TestScheduler pollClock, String amount) throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(s -> pollClock);
        click(R.id.btn2);
        waitForScreen(R.id.qrFragment, 3000);
        clickText("Sale");
        waitForScreen(R.id.inputAmountFragment, 3000);
        type(amount);
        click(R.id.btn_amount_confirm);
        waitForScreen(R.id.QRTransactionFragment, 5000);
        return payDetails("qrTransStatus = 2 ORDER BY PID DESC").get(0).get("qrReferNo");
    }

    /** A QR sale the customer pays; back on the dashboard after the merchant copy; returns the order. */
    String paidQrSale(String amount) throws Exception {
        TestScheduler pollClock = new TestScheduler();
        String order = showQr(pollClock, amount);
        control("standin/pay?merch_order_id=" + order);
        pollClock.advanceTimeBy(15, TimeUnit.SECONDS);
        waitForScreen(R.id.printReceiptFragment, 5000);
        RxJavaPlugins.reset();
        clickText("Cancel");
        waitForScreen(R.id.nav_main, 5000);
        return order;
    }

    /** The key loader has put the bank's TMK into the pinpad; the user signs on for the PIN key. */
    void signOn() throws Exception {
        String tmk = standin.bank.BankHost.TEST_TMK;
        byte[] key = new byte[tmk.length() / 2];
        for (int i = 0; i < key.length; i++)
            key[i] = (byte) Integer.parseInt(tmk.substring(2 * i, 2 * i + 2), 16);
        com.xinguodu.ddiinterface.SimTerminal.getInstance().putKey(com.xinguodu.ddiinterface.SimTerminal.KEY_MASTER,
                Integer.parseInt(SystemParamsOperation.getInstance().getTMKIndex()), key);
        click(R.id.bt4);
        waitFor(() -> texts().contains("Success"), 5000);
        activity.onBackPressed();
        waitForScreen(R.id.nav_main, 3000);
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE)
            return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()))
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null)
                    return f;
            }
        return null;
    }

    /** Rows of the app's paydetail table (column name to value), read with the given where clause. */
    static List<Map<String, String>> payDetails(String where, String... args) {
        String path = RuntimeEnvironment.getApplication().getDatabasePath("com.tallevo").getPath();
        List<Map<String, String>> rows = new ArrayList<>();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT * FROM paydetail WHERE " + where, args)) {
            while (c.moveToNext()) {
                Map<String, String> row = new LinkedHashMap<>();
                for (int i = 0; i < c.getColumnCount(); i++)
                    if (c.getType(i) != Cursor.FIELD_TYPE_BLOB)
                        row.put(c.getColumnName(i), c.getString(i));
                rows.add(row);
            }
        }
        return rows;
    }

    /** The e-receipts the receipt service accepted with DE37 (the reference) given, as JSON texts. */
    static List<String> receipts(String reference) throws Exception {
        List<String> out = new ArrayList<>();
        for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(control("standin/receipts")).getAsJsonArray())
            if (reference.equals(e.getAsJsonObject().get("DE37").getAsString()))
                out.add(e.toString());
        return out;
    }

    /** A call on the HTTP stand-in's control endpoints (/standin/...), its body as text. */
    static String control(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Terminal.hosts.http.baseUrl() + pathAndQuery).openConnection();
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
