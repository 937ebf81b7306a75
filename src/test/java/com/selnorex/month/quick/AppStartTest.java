/*
 * Checks how the app starts under Robolectric: the splash screen's hand-over, the privacy choice
 * and what it stores, and exit by back in both the app's dialog and the channel's own form. It
 * also checks that MainActivity forwards each lifecycle callback. The channel logs the calls it
 * receives under the tag QuickSDK, and the tests read those lines to see what reached it.
 */
package com.selnorex.month.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.ViewGroup;

import com.quicksdk.QuickSDK;
import com.selnorex.gameh5.constant.Constants;
import com.selnorex.gameh5.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static void answerPrivacy(int button) {
        // Clicks a privacy dialog button and drains the main looper so that init and the page load
        // can finish.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String loadedUrl(MainActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Null until the WebView has loaded a URL.
        return shadowOf((android.webkit.WebView) content.getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void splashHandsOverToMainActivity() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing starts at once; MainActivity follows only after one second of looper time.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself after starting MainActivity.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreeingStoresConsentInitsAndLoadsTheGamePage() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(loadedUrl(first));
        answerPrivacy(AlertDialog.BUTTON_POSITIVE);

        // Consent is stored under the package name followed by _privacy.
        assertTrue(SPUtil.getBoolean("com.selnorex.month.quick_privacy"));
        // init logs the app id and key that it read from the manifest.
        assertTrue(ShadowLog.getLogsForTag("QuickSDK").stream().anyMatch(
                l -> l.msg.equals("init appId=00000000 appKey=00000000000000000000000000000000")));
        assertEquals(Constants.GameIndexUrl, loadedUrl(first));

        // Clearing the recorded dialogs lets the next check see whether a new privacy prompt
        // appears.
        ShadowAlertDialog.reset();
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With consent stored there is no prompt, and the page loads straight away.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(Constants.GameIndexUrl, loadedUrl(later));
    }

    @Test
    public void disagreeingFinishesWithoutInit() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        answerPrivacy(AlertDialog.BUTTON_NEGATIVE);

        assertTrue(activity.isFinishing());
        // Refusing stores nothing, so the prompt would come back on the next start.
        assertFalse(SPUtil.getBoolean("com.selnorex.month.quick_privacy"));
        assertNull(loadedUrl(activity));
    }

    @Test
    public void backShowsTheExitDialog() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        answerPrivacy(AlertDialog.BUTTON_POSITIVE);

        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Back shows an exit dialog; its cancel button only dismisses it and keeps the activity.
        dialog.findViewById(R.id.dialog_btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // Confirming goes through exitGame: finish, then killing the process.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_sure).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void theChannelsOwnExitEndsTheGame() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        answerPrivacy(AlertDialog.BUTTON_POSITIVE);
        // Reflection sets QuickSDK's private showExitDialog so that the channel handles exit
        // itself; the finally block resets it so other tests are unaffected.
        Field showExitDialog = QuickSDK.class.getDeclaredField("showExitDialog");
        showExitDialog.setAccessible(true);
        showExitDialog.set(QuickSDK.getInstance(), true);
        // The newest dialog before back, which must still be the newest one afterwards.
        Dialog privacy = ShadowDialog.getLatestDialog();
        try {
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            showExitDialog.set(QuickSDK.getInstance(), false);
        }

        // No exit dialog of the app appeared, yet the game still ended.
        assertSame(privacy, ShadowDialog.getLatestDialog());
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void everyActivityCallbackReachesTheChannel() {
        // Privacy is left unanswered, so no init line joins the QuickSDK log and only the
        // forwarded callbacks are listed.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause().stop().restart().resume().newIntent(new Intent());
        controller.get().onActivityResult(1, 0, null);
        controller.pause().stop().destroy();

        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("QuickSDK")) {
            calls.add(item.msg);
        }
        // setup gives create, start and resume; onRestart comes before the second onStart, in the
        // Activity's own order.
        assertEquals(Arrays.asList("onCreate", "onStart", "onResume", "onPause", "onStop",
                "onRestart", "onStart", "onResume", "onNewIntent", "onActivityResult", "onPause", "onStop", "onDestroy"), calls);
    }
}
