package com.tallevo.kbz;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start (README: mvn -q -Pstart verify): Robolectric creates MyApplication, then MainActivity
 * and its main screen, as Android does, with the stand-in hosts running on loopback and the
 * settings pointed at them; prints the texts the screen shows and writes target/start.png. A new
 * terminal first shows that it is disabled: the start taps Retry there, as its user would, so that
 * the terminal downloads its configuration from the TMS and shows the main screen.
 * Left out of the ordinary test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Terminal.startHosts();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wait in milliseconds can be set with -Dstart.settle; the default is 3000.
        Terminal.settle(Long.getLong("start.settle", 3000));
        View screen = activity.getWindow().getDecorView();
        View retry = find(screen, "Retry");
        // Retry is shown only by a terminal that is not yet configured. A configured one goes
        // straight to printing.
        if (retry != null) {
            System.out.println("---- screen ----\n" + Terminal.texts(screen) + "---- Retry ----");
            retry.performClick();
            // Waits up to 30 × 500 ms = 15 s for "Dashboard". If it never appears, the start does
            // not fail; it prints whatever is on screen.
            for (int i = 0; i < 30 && find(screen, "Dashboard") == null; i++)
                Terminal.settle(500);
        }
        System.out.println("---- screen ----\n" + Terminal.texts(screen) + "----------------");
        Terminal.png(screen, new File("target/start.png"));
        System.out.println("PNG: target/start.png");
    }

    /**
     * Depth first; returns the first text view whose text equals the given text.
     */
    private static View find(View view, String text) {
        // contentEquals compares characters, so styled or spanned text still matches a plain
        // String.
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
}
