package com.tallevo.kbz.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.baselib.ui.NumberKeyboard;
import com.evtevik.checkxread.util.ByteUtil;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.core_utils.SystemParamsSettings;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.tallevo.kbz.MainActivity;
import com.tallevo.kbz.R;
import com.tallevo.kbz.Terminal;
import com.tallevo.kbz.ui.core_viewmodel.TransProcessViewModel;
import com.xinguodu.ddiinterface.SimCard;
import com.xinguodu.ddiinterface.SimTerminal;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.Terminals;
import standin.bank.BankHost;

/**
 * What the job tests do at the terminal, as its user does: start the app as StartApp does (past
 * the first-run screens: Retry on the disabled screen downloads the TMS configuration, then Sign
 * on), tap what a screen shows, type on its keypads, sign, wait for the screen that follows, and
 * read back the dialogs, the printer, the app's database and the stand-in hosts. Time on the main
 * looper runs with the wall clock, so the app's own delays and timeouts fire.
 */
public class JobSteps {

    /**
     * The MPU test card number; it prints masked as 950300******0018.
     */
    static final String MPU_PAN = "9503000000000018";
    static final String MPU_AID = "A0000004820000000000";

    /** The activity whose window is drawn as frames go by (animations such as the drawer's run in draw). */
    static Activity shown;

    protected MainActivity activity;
    ActivityController<MainActivity> controller;

    // ---- starting the app ----

    /**
     * Drops the settings object a test before this one left in its singleton (the JVM outlives
     * each test's app and its store), so the settings are read again from this app's store.
     */
    public static void freshSettings() throws ReflectiveOperationException {
        // Only the singleton field is cleared; the next getInstance reads the settings from the
        // store again.
        Field instance = SystemParamsOperation.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** MainActivity as it is, its window drawn as frames go by. */
    static MainActivity startMainActivity() {
        shown = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (MainActivity) shown;
    }

    /**
     * The hosts on loopback and the terminal as the TMS download leaves it (TID and MID the stand-in
     * TMS hands out for this serial, active), then the app from its start on the main screen.
     */
    static MainActivity startAsDownloaded() throws Exception {
        // a fresh install's settings: the settings object outlives one test in the JVM
        SystemParamsOperation sp = SystemParamsOperation.getInstance();
        // Default settings are saved first, so nothing an earlier test set survives under the TID
        // and MID set next.
        sp.saveSystemParamsSettings(new SystemParamsSettings());
        // The hosts come up before the activity, which contacts them as it starts.
        Terminal.startHosts();
        sp.setTerminalId(tid());
        sp.setMerchantId(Terminals.midForTid(tid()));
        sp.setActive(true);
        sp.setDownloadedParams(true);
        // No window is drawn for this activity as the looper runs.
        shown = null;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Half a second for the start-up work queued on the main looper.
        run(500);
        return activity;
    }

    /** The app from its start on the dashboard with the TMS configuration loaded, not signed on. */
    static JobSteps startConfigured() throws Exception {
        // The hosts must be up before the first run asks the TMS for its configuration.
        Terminal.startHosts();
        JobSteps s = new JobSteps();
        s.launch();
        return s;
    }

    /** The app from its start, configuration downloaded and signed on. */
    static JobSteps startSignedOn() throws Exception {
        JobSteps s = new JobSteps();
        s.start();
        return s;
    }

    /** The app from its start, configuration downloaded and signed on (TMK as the key loader leaves it). */
    protected void start() throws Exception {
        Terminal.startHosts();
        // a host day of its own: nothing left open for this terminal by earlier tests
        Terminal.hosts.bank.resetTerminal(tid());
        launch();
        signOn();
    }

    /** A first run shows the disabled screen until the TMS answers: Retry fetches the configuration. */
    private void launch() throws Exception {
        // No card from an earlier test is left in the reader and no paper in the printer.
        SimTerminal.getInstance().remove();
        SimTerminal.getInstance().clearPrinter();
        open();
        // Lets the start-up navigation settle before it is checked which screen shows.
        run(1000);
        // Either the disabled screen, or the dashboard when the settings already hold a
        // configuration.
        waitFor(() -> at(R.id.disabledTerminalFragment) || configured(), 5000);
        if (at(R.id.disabledTerminalFragment))
            click("Retry");
        waitFor(this::configured, 10000);
    }

    private void open() {
        shown = null;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** The app closed and opened again (the same application, database and settings): its dashboard. */
    JobSteps restart() throws Exception {
        // An activity already destroyed is left as it is.
        if (!activity.isDestroyed())
            activity.finish();
        run(300);
        JobSteps s = new JobSteps();
        s.open();
        run(1500);
        s.waitFor(s::configured, 10000);
        return s;
    }

    private boolean configured() {
        // The dashboard must be resumed with its Card tile showing, and the settings must be
        // active and downloaded.
        return at(R.id.nav_main) && shown() && shows("Card") && SystemParamsOperation.getInstance().isActive()
                && SystemParamsOperation.getInstance().isDownloadedParams();
    }

    /** The key loader has put the bank's TMK into the pinpad; the user signs on for the PIN key. */
    void signOn() throws Exception {
        // The TMK goes into the pinpad before sign-on, since the PIN key the host sends comes
        // under it; the settings hold its index as text.
        SimTerminal.getInstance().putKey(SimTerminal.KEY_MASTER,
                Integer.parseInt(SystemParamsOperation.getInstance().getTMKIndex()), ByteUtil.hexStr2Bytes(BankHost.TEST_TMK));
        click("Sign on");
        // Waits for either outcome, then fails with what the screen and dialogs show unless it was
        // Success.
        waitFor(() -> screen().contains("Success") || screen().contains("Failure"), 10000);
        if (!screen().contains("Success"))
            throw new AssertionError("sign-on: " + screen() + dialog());
        home();
    }

    /** Goes back to the main screen with the back key. */
    void home() throws Exception {
        // One back press per pass until the dashboard shows, the looper running in between.
        waitFor(() -> {
            if (!at(R.id.nav_main))
                activity.onBackPressed();
            return at(R.id.nav_main);
        }, 5000);
        waitFor(() -> shows("Card"), 3000);
        // Cleared so that printed() shows only what the test prints from here.
        SimTerminal.getInstance().clearPrinter();
    }

    // ---- the main looper and waiting ----

    /** Runs the main looper (and its clock) for ms of wall time, drawing the shown window's frames. */
    static void run(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            // 10 ms on the looper's clock and 10 ms of sleep keep the looper's clock and the wall
            // clock in step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            View window = shown == null ? null : shown.getWindow().getDecorView();
            // A window not yet laid out has width 0 and cannot back a bitmap.
            if (window != null && window.getWidth() > 0)
                window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the looper until the condition holds, at most ms; returns whether it holds. */
    static boolean until(BooleanSupplier condition, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        // A condition that already holds returns true at once, without running the looper.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                return false;
            run(20);
        }
        return true;
    }

    static boolean until(BooleanSupplier condition) throws InterruptedException {
        // At most 15 seconds.
        return until(condition, 15000);
    }

    /** Runs the looper until the condition holds; fails with what shows when ms have gone by. */
    void waitFor(BooleanSupplier condition, long ms) throws InterruptedException {
        if (!until(condition, ms))
            throw new AssertionError("timed out on " + where() + ":\n" + screen() + dialog());
    }

    /** Waits until the destination shows (its screen resumed), then lets its views come up. */
    void waitForScreen(int destination, long ms) throws InterruptedException {
        if (!until(() -> at(destination) && shown(), ms))
            throw new AssertionError("not at " + activity.getResources().getResourceEntryName(destination)
                    + " but " + where() + ":\n" + screen() + dialog());
        // Lets the screen's views come up after its fragment has resumed.
        run(200);
    }

    void waitForDest(String name, long ms) throws InterruptedException {
        waitForScreen(activity.getResources().getIdentifier(name, "id", activity.getPackageName()), ms);
        run(100);
    }

    void waitForDest(String name) throws InterruptedException {
        waitForDest(name, 15000);
    }

    /** Waits for the screen to show, then lets its views come up; returns whether it showed. */
    static boolean reach(FragmentActivity activity, String screen) throws InterruptedException {
        // Waits at most 15 seconds; the extra 300 ms run whether or not the screen came.
        boolean reached = until(() -> screen.equals(destinationName(activity)));
        run(300);
        return reached;
    }

    /** Presses back (at most three times, as the user does on each screen) until the screen shows. */
    static boolean backTo(FragmentActivity activity, String screen) throws InterruptedException {
        // Stops as soon as the screen shows, so a screen already shown takes no back press.
        for (int i = 0; i < 3 && !screen.equals(destinationName(activity)); i++) {
            activity.onBackPressed();
            run(500);
        }
        return reach(activity, screen);
    }

    // ---- what shows ----

    private static NavHostFragment navHost(FragmentActivity activity) {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /** The id of the destination the navigation graph shows, 0 when none. */
    static int destination(FragmentActivity activity) {
        NavDestination d = navHost(activity).getNavController().getCurrentDestination();
        // 0 when the graph has no current destination.
        return d == null ? 0 : d.getId();
    }

    /** The resource name of the destination the navigation graph shows. */
    static String destinationName(FragmentActivity activity) {
        int id = destination(activity);
        return id == 0 ? "" : activity.getResources().getResourceEntryName(id);
    }

    boolean at(int destination) {
        return destination(activity) == destination;
    }

    String where() {
        return destinationName(activity);
    }

    /** The screen of the current destination is resumed (its fragment transaction has run). */
    private boolean shown() {
        // The primary navigation fragment is the current destination's screen; it counts only when
        // resumed with a view.
        Fragment f = navHost(activity).getChildFragmentManager().getPrimaryNavigationFragment();
        return f != null && f.isResumed() && f.getView() != null;
    }

    boolean shows(String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    String screen() {
        return texts(activity);
    }

    static String texts(Activity activity) {
        return Terminal.texts(activity.getWindow().getDecorView());
    }

    /** The texts of the dialogs that show, "" when none does. */
    static String dialog() {
        StringBuilder texts = new StringBuilder();
        // The list holds every dialog shown so far, hence the isShowing check.
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing())
                texts.append(Terminal.texts(dialog.getWindow().getDecorView()));
        return texts.toString();
    }

    /** The first shown text view under v with this text. */
    static View find(View v, String text) {
        // Invisible or gone views and everything under them are skipped.
        if (v.getVisibility() != View.VISIBLE)
            return null;
        // The trimmed text must equal the argument as a whole, not merely contain it.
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

    // ---- tapping and typing ----

    /** Taps what shows this text on the screen and lets the next screen come up. */
    void click(String text) throws InterruptedException {
        clickText(text);
        run(300);
    }

    /** Taps what shows this text on the screen, nothing run after it. */
    void clickText(String text) throws InterruptedException {
        click(activity.getWindow().getDecorView(), text);
    }

    void click(int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Clicks the view under root showing text: the view holding it that listens for clicks, else the
     * clickable view holding it; a tile further down a list is scrolled to first.
     */
    static void click(View root, String text) throws InterruptedException {
        View[] v = new View[1];
        // Waits up to 3 s for it to show; if it does not, the lists are scrolled through next.
        until(() -> (v[0] = clickable(root, text)) != null, 3000);
        for (RecyclerView list : lists(root, new ArrayList<>()))
            for (int i = 0; v[0] == null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                run(50);
                v[0] = clickable(root, text);
            }
        if (v[0] == null)
            throw new AssertionError("nothing to click shows '" + text + "' on\n" + Terminal.texts(root) + dialog());
        v[0].performClick();
    }

    private static View clickable(View root, String text) {
        // A view with a click listener is preferred anywhere in the tree; only if none holds the
        // text is a merely clickable ancestor taken.
        View v = clickable(root, text, true);
        return v != null ? v : clickable(root, text, false);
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

    private static List<RecyclerView> lists(View v, List<RecyclerView> out) {
        // Lists with no adapter are left out, since their item count is read.
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null)
            out.add((RecyclerView) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                lists(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** Types digits on the screen's NumberKeyboard. */
    void type(String digits) throws InterruptedException {
        type(keyboard(activity.getWindow().getDecorView()), digits);
    }

    /** Types the digits on the keypad view with this id. */
    void type(int keypadId, String digits) throws InterruptedException {
        type(activity.findViewById(keypadId), digits);
    }

    /** Types the digits on a NumberKeyboard. */
    static void type(View keyboard, String digits) throws InterruptedException {
        // Each key is found by showing its digit; a character with no such key fails with a
        // NullPointerException.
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

    /** The system password on its screen. */
    void password() throws Exception {
        waitForDest("inputPasswordFragment", 3000);
        // The system password the job tests use.
        type("123456");
        click("Confirm");
    }

    /** Draws a stroke on the signature pad. */
    void sign() throws InterruptedException {
        View pad = activity.findViewById(R.id.signature_pad);
        float w = pad.getWidth(), h = pad.getHeight();
        long t = SystemClock.uptimeMillis();
        // One stroke from a quarter to three quarters of the width, zigzagging 10 px, with moves
        // 20 ms apart, so the pad holds a drawn line.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w / 4, h / 2, 0));
        for (int i = 1; i <= 10; i++)
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, w / 4 + i * w / 20, h / 2 + (i % 2) * 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, w * 3 / 4, h / 2, 0));
        run(200);
    }

    // ---- card jobs ----

    static SimCard mpuCard(String pan) {
        // Expiry 2812 and service code 220, unlike the cards the card sale tests insert.
        return SimCard.mpu(pan, "2812", "220", "MPU TEST", MPU_AID);
    }

    /** The amount typed and confirmed, the MPU card inserted and its PIN entered. */
    void amountCardPin(String amount, String pan) throws InterruptedException {
        waitForDest("inputAmountFragment", 3000);
        type(amount);
        click("Confirm");
        waitForDest("cardWaitingFragment", 3000);
        SimTerminal.getInstance().insertChip(mpuCard(pan));
        // Waits until the pinpad asks for the PIN as well, so no digit is typed before PIN entry
        // starts.
        waitFor(() -> at(R.id.pinPadFragment) && SimTerminal.getInstance().isPinEntryActive(), 10000);
        SimTerminal.getInstance().enterPin("1234");
    }

    /** A sale from the Card tile with an MPU chip card and PIN, signed on paper; its merchant copy. */
    List<String> mpuSale(String amount, String pan) throws Exception {
        click("Card");
        amountCardPin(amount, pan);
        return signAndPrint();
    }

    /** A card transaction from the Other transactions menu: password if asked, amount, MPU card, PIN. */
    void cardTransaction(String tile, String password, String amount, String pan) throws InterruptedException {
        click("Other transactions");
        click(tile);
        if (password != null) {
            type(password);
            click("Confirm");
        }
        amountCardPin(amount, pan);
    }

    /**
     * Signs on paper when asked to, waits for the merchant copy, skips the customer copy and
     * takes the card out.
     */
    List<String> signAndPrint() throws InterruptedException {
        // Some cards go straight to the print screen without a signature.
        waitFor(() -> "signatureFragment".equals(where()) || "printReceiptFragment".equals(where()), 15000);
        if ("signatureFragment".equals(where())) {
            click("Sign on paper");
            click("Confirm");
        }
        waitForDest("printReceiptFragment", 10000);
        // Waits for the THANK YOU line, so that the merchant copy is complete before it is read.
        printed("THANK YOU");
        List<String> receipt = SimTerminal.getInstance().getPrintedText();
        // Cleared so that the next receipt read holds only its own lines.
        SimTerminal.getInstance().clearPrinter();
        click("Cancel");
        SimTerminal.getInstance().remove();
        waitForDest("nav_main", 10000);
        return receipt;
    }

    /** Types the RRN into the reference number screen and confirms it. */
    void enterRrn(String rrn) throws InterruptedException {
        waitForDest("inputRRNFragment", 8000);
        waitFor(() -> activity.findViewById(R.id.et_rrn) != null, 3000);
        run(500);
        ((EditText) activity.findViewById(R.id.et_rrn)).setText(rrn);
        click("Confirm");
    }

    /** Stores a sale record the way the sale path stores an approved one (TransProcessViewModel). */
    void storeSale(PayDetail sale) throws Exception {
        // The activity-scoped view model, the same instance the app's screens get from this
        // activity.
        TransProcessViewModel vm = new ViewModelProvider(activity).get(TransProcessViewModel.class);
        vm.setPayDetail(sale);
        vm.insertDB(sale);
        run(300);
    }

    // ---- QR jobs ----

    /**
     * Dashboard QR Pay, Sale, the amount typed: waits for the QR of the new order and returns the
     * order (merch_order_id). The QR screen's poll runs on the computation scheduler: pollClock.
     */
    String showQr(TestScheduler pollClock, String amount) throws Exception {
        // The handler must be in place before the QR screen starts polling.
        RxJavaPlugins.setComputationSchedulerHandler(s -> pollClock);
        click(R.id.btn2);
        waitForScreen(R.id.qrFragment, 3000);
        clickText("Sale");
        waitForScreen(R.id.inputAmountFragment, 3000);
        type(amount);
        click(R.id.btn_amount_confirm);
        waitForScreen(R.id.QRTransactionFragment, 5000);
        // The newest order still waiting (qrTransStatus 2) is the one just created.
        return payDetails("qrTransStatus = 2 ORDER BY PID DESC").get(0).get("qrReferNo");
    }

    /** A QR sale the customer pays; back on the dashboard after the merchant copy; returns the order. */
    String paidQrSale(String amount) throws Exception {
        TestScheduler pollClock = new TestScheduler();
        String order = showQr(pollClock, amount);
        control("standin/pay?merch_order_id=" + order);
        pollClock.advanceTimeBy(15, TimeUnit.SECONDS);
        waitForScreen(R.id.printReceiptFragment, 5000);
        // Reset once the payment poll is done, so that later Rx timers run on the real scheduler.
        RxJavaPlugins.reset();
        clickText("Cancel");
        waitForScreen(R.id.nav_main, 5000);
        return order;
    }

    // ---- the printer, the database, the hosts ----

    /** What the printer has printed so far, one line a string. */
    static String printed() {
        return String.join("\n", SimTerminal.getInstance().getPrintedText());
    }

    /** The value of the printed line starting with label, waiting for the printer to reach it. */
    String printed(String label) throws InterruptedException {
        String[] found = new String[1];
        waitFor(() -> (found[0] = fieldOrNull(SimTerminal.getInstance().getPrintedText(), label)) != null, 8000);
        return found[0];
    }

    /** The value after the colon of the receipt line starting with label. */
    static String field(List<String> receipt, String label) {
        String value = fieldOrNull(receipt, label);
        if (value == null)
            throw new AssertionError("no " + label + " in " + receipt);
        return value;
    }

    private static String fieldOrNull(List<String> receipt, String label) {
        for (String line : receipt)
            if (line.startsWith(label))
                return line.substring(line.indexOf(':') + 1).trim();
        return null;
    }

    private static SQLiteDatabase database() {
        // Opened read-only for each query and closed after it, apart from the app's own
        // connection.
        return SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("com.tallevo").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
    }

    /** The rows of a query on the app's database, columns joined by spaces. */
    static List<String> rows(String sql, String... args) {
        List<String> rows = new ArrayList<>();
        try (SQLiteDatabase d = database(); Cursor c = d.rawQuery(sql, args)) {
            while (c.moveToNext()) {
                StringBuilder row = new StringBuilder();
                for (int i = 0; i < c.getColumnCount(); i++)
                    row.append(i == 0 ? "" : " ").append(c.getString(i));
                rows.add(row.toString());
            }
        }
        return rows;
    }

    /** The first row of a query on the app's database, columns joined by spaces; null if none. */
    static String db(String sql, String... args) {
        List<String> rows = rows(sql, args);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Rows of the app's paydetail table (column name to value), read with the given where clause. */
    static List<Map<String, String>> payDetails(String where, String... args) {
        List<Map<String, String>> rows = new ArrayList<>();
        try (SQLiteDatabase d = database(); Cursor c = d.rawQuery("SELECT * FROM paydetail WHERE " + where, args)) {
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

    /** The newest stored transaction: column name to value. */
    static Map<String, String> lastPayDetail() {
        List<Map<String, String>> rows = payDetails("1 ORDER BY PID DESC LIMIT 1");
        // An empty map when nothing is stored, so a lookup on it gives null.
        return rows.isEmpty() ? new HashMap<>() : rows.get(0);
    }

    /** The rows of paydetail: transactionType, processCode, tradeAnswerCode, amount. */
    static List<String> payRows() {
        return rows("SELECT transactionType, processCode, tradeAnswerCode, amount FROM paydetail ORDER BY PID");
    }

    /** The trace (voucher) number the app stored for the sale of this amount (minor units). */
    static String traceOf(long amount) {
        // The first match only; several sales of one amount return one of their traces.
        return db("SELECT voucherNo FROM paydetail WHERE amount = ?", String.valueOf(amount));
    }

    static String tid() {
        return Terminals.tidForSerial(SimTerminal.getInstance().getSerialNumber());
    }

    /** What the bank host holds under this RRN for the terminal. */
    static String bank(String rrn) {
        return Terminal.hosts.bank.ledger(tid(), rrn);
    }

    /** What the bank host holds for this terminal (see BankHost.ledger). */
    static List<String> ledger() {
        return Terminal.hosts.bank.ledger(tid());
    }

    /** The bank host's line for this RRN, or null. */
    static String ledgerLine(String rrn) {
        for (String line : ledger())
            if (line.contains(" " + rrn + " "))
                return line;
        return null;
    }

    /** The value the LiveData gives its observer first (a Room query answers from its thread). */
    static <T> T read(LiveData<T> data) throws InterruptedException {
        List<T> values = new ArrayList<>();
        Observer<T> observer = values::add;
        data.observeForever(observer);
        // At most 15 seconds; the observer is removed whether or not a value came.
        boolean answered = until(() -> !values.isEmpty());
        data.removeObserver(observer);
        if (!answered)
            throw new AssertionError("no value came");
        return values.get(0);
    }

    /** The e-receipts the receipt service accepted with DE37 (the reference) given, as JSON texts. */
    static List<String> receipts(String reference) throws Exception {
        List<String> out = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(control("standin/receipts")).getAsJsonArray())
            if (reference.equals(e.getAsJsonObject().get("DE37").getAsString()))
                out.add(e.toString());
        return out;
    }

    /** A call on the HTTP stand-in's control endpoints (/standin/...), its body as text. */
    static String control(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Terminal.hosts.http.baseUrl() + pathAndQuery).openConnection();
        // For 4xx and 5xx the error stream is read, so the body comes back as text instead of
        // getInputStream throwing.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Enables or disables the terminal in the TMS stand-in. */
    static void tmsEnable(String serial, boolean enable) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Terminal.hosts.http.baseUrl()
                + "standin/terminal?serial=" + serial + "&enable=" + (enable ? 1 : 0)).openConnection();
        c.setRequestMethod("POST");
        // Anything but 200 fails the test.
        if (c.getResponseCode() != 200)
            throw new AssertionError("stand-in control answered " + c.getResponseCode());
    }
}
