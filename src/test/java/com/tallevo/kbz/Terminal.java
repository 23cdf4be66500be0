package com.tallevo.kbz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import standin.StandIns;
import standin.ecr.EcrServiceStandIn;

/**
 * Test support: the stand-in hosts on loopback with the app's settings pointed at them, the ECR
 * service app installed, the main looper run while background work goes on, and what a screen shows.
 */
public final class Terminal {

    /**
     * Static and shared by every test in the JVM; the hosts are started only once.
     */
    public static StandIns hosts;
    public static EcrServiceStandIn ecr;

    private Terminal() {
    }

    /**
     * Starts the hosts once for the JVM, points the settings at them, installs the ECR service app
     * and the content provider that Android would create from the manifest (Picasso's).
     */
    public static StandIns startHosts() throws IOException {
        // Registered on every call, because each Robolectric test gets a new application.
        Robolectric.setupContentProvider(PicassoProvider.class);
        if (hosts == null)
            hosts = StandIns.start(0, 0);
        // The address is rebuilt from the port the bank host reports, on every call.
        String bank = "127.0.0.1:" + hosts.bank.getPort();
        SystemParamsOperation settings = SystemParamsOperation.getInstance();
        settings.setIpAddress(bank);
        // Primary and secondary addresses are the same, so switching to the second host still
        // reaches the bank.
        settings.setSecIpAddress(bank);
        settings.setTmsAddress(hosts.http.baseUrl());

        Application app = RuntimeEnvironment.getApplication();
        PackageInfo ecrApp = new PackageInfo();
        ecrApp.packageName = EcrServiceStandIn.PACKAGE;
        // The package is installed so the app finds the ECR service app present.
        shadowOf(app.getPackageManager()).installPackage(ecrApp);
        ecr = new EcrServiceStandIn();
        // Binding to this intent hands back the ecr object in-process. A new one is made on each
        // call.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(EcrServiceStandIn.ACTION).setPackage(EcrServiceStandIn.PACKAGE),
                new ComponentName(EcrServiceStandIn.PACKAGE, EcrServiceStandIn.class.getName()), ecr);
        return hosts;
    }

    /**
     * Runs the main looper, its clock with it, for the given time, so that delayed posts run and
     * replies from background threads land.
     */
    public static void settle(long millis) throws InterruptedException {
        // Runs for at least millis of wall time. Each step advances the looper clock 10 ms and
        // sleeps 10 ms, so background replies can arrive.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    /** The texts of the visible text views under root, one a line. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Views that are GONE or INVISIBLE are skipped together with everything under them.
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), out);
    }

    /** Draws the view as it is shown into a PNG file. */
    public static void png(View view, File file) throws IOException {
        // The view must already be laid out: createBitmap throws for a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The file needs a parent directory in its path; a bare file name has none.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
