/*
 * Runs as a plain program. main hands the single start() method to JUnitCore so that Robolectric
 * hosts the app, prints every failure's trace, and exits with 0 on success or 1 otherwise. start()
 * lets the splash screen finish, builds whatever activity it started, and walks the visible view
 * tree printing its texts, labelling those inside the ActionBar.
 */
package com.zentator.magicemu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.markupartist.android.widget.ActionBar;
import com.zentator.magicemu.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app in its host, Robolectric: launches SplashActivity, runs past the logo animation
 * and prints the screen it lands on. Not a test (surefire runs only *Test classes); see README.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    public static void main(String[] args) {
        // Turns off Robolectric's preinstrumented Android jars before the runner is created.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // the initialisation thread's backend answers and the 2 s logo spin run on the main looper
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The next screen is built from the intent's class name, so whatever Activity the splash
        // picks starts with its extras.
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("activity: " + screen.getClass().getName());
        print(screen.getWindow().getDecorView(), false);
    }

    private static void print(View view, boolean inActionBar) {
        // Hidden views, and everything below them, are skipped.
        if (!view.isShown()) {
            return;
        }
        // Once inside an ActionBar, the flag passes down to every descendant, so their texts are
        // printed as the title.
        if (view instanceof ActionBar) {
            inActionBar = true;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println((inActionBar ? "action bar title: " : "text: ") + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), inActionBar);
            }
        }
    }
}
