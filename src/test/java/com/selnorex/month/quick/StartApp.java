/*
 * Walks through the app's start-up under Robolectric. It finds the launcher activity from the
 * package's launch intent, builds it, and advances the main looper so the splash's delayed step
 * runs. It then builds MainActivity from the intent the splash started, agrees on the latest
 * dialog and prints the URL the web view loaded last.
 */
package com.selnorex.month.quick;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.selnorex.gameh5.webview.BaseWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/**
 * The start: `mvn -q test -Dtest=StartApp` launches the app as the launcher would, lets the splash
 * end, agrees on the privacy dialog and prints the game page that MainActivity loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // Gives null if the package declares no launcher activity, which makes the next line
        // throw.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Launcher activity: " + launcher.getSimpleName());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Null here, meaning the splash started nothing, fails on the next line.
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash ended, starting: " + next.getComponent().getShortClassName());

        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the agree callback posted before the page is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Expects the web view to be the first child of the content view.
        BaseWebView webView = (BaseWebView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("Privacy agreed; game page loaded: " + shadowOf(webView).getLastLoadedUrl());
    }
}
