/*
 * Drives the bridge end to end under Robolectric. Each test starts MainActivity and agrees to
 * privacy so that the page loads. It then calls the WebView's sendCommand as the page would, and
 * inspects the script sent back, the logs, Constants and the dialogs. Login goes through the
 * channel's login dialog, which the helpers answer with an account name.
 */
package com.selnorex.gameh5.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selnorex.gameh5.constant.Constants;
import com.selnorex.gameh5.webview.BaseWebView;
import com.selnorex.month.quick.MainActivity;
import com.selnorex.month.quick.QuickNetSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

/**
 * Drives each bridge command as the game page does, through window.nativeBridge.sendCommand.
 */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    /**
     * Prefix of every script that postBridgeCallback produces; logout without a key produces a
     * different script.
     */
    private static final String CALLBACK = "javascript:window.jsBridge.postBridgeCallback(";

    private MainActivity activity;
    private BaseWebView webView;

    @Before
    public void openGamePage() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Right after setup the newest dialog is the privacy prompt, and its positive button
        // agrees so that init runs.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // setContentView made the WebView the only child of the content frame.
        webView = (BaseWebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Proves the view registered itself under nativeBridge, the name the page calls.
        assertSame(webView, shadowOf(webView).getJavascriptInterface("nativeBridge"));
    }

    private void send(String command, String params) {
        webView.sendCommand(command, params);
        // The main looper is drained so that any work posted to it finishes before results are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String lastJs() {
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }

    /** Sends jslogin and answers the channel's login dialog with the account name. */
    private void login(String key, String account, int button) {
        send("jslogin", "{\"bridgeCallback\":\"" + key + "\"}");
        // The channel's login prompt is the newest AlertDialog, with an EditText as its view.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(account);
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void reportRole(String type, String createTime) {
        send("jsrole", "{\"type\":\"" + type + "\",\"zoneId\":\"s1\",\"zoneName\":\"Zone 1\","
                + "\"roleId\":\"r1\",\"roleName\":\"Hero\",\"roleLevel\":\"7\",\"roleCTime\":\"" + createTime + "\"}");
    }

    @Test
    public void loginAnswersThePageThenAsksForStorage() {
        login("k1", "alice", AlertDialog.BUTTON_POSITIVE);

        String js = lastJs();
        assertTrue(js, js.startsWith(CALLBACK) && js.endsWith(")"));
        // Cuts off the prefix and the closing parenthesis and wraps the rest in brackets, so the
        // two quoted arguments parse as a JSON array: "k1", "{...}" becomes ["k1", "{...}"].
        JsonArray args = new Gson().fromJson("[" + js.substring(CALLBACK.length(), js.length() - 1) + "]", JsonArray.class);
        assertEquals("k1", args.get(0).getAsString());
        // The second argument is itself JSON text, so it is parsed a second time.
        JsonObject res = new Gson().fromJson(args.get(1).getAsString(), JsonObject.class);
        assertEquals(1, res.get("code").getAsInt());
        assertEquals("alice", res.get("user_id").getAsString());
        assertEquals("00000000", res.get("appid").getAsString());
        assertEquals("1", res.get("channel_id").getAsString());
        // url must equal the SDK's login verify address; the token only has to be non-empty.
        assertEquals(QuickNetSDK.getInstance().getLoginVerifyUrl(), res.get("url").getAsString());
        assertFalse(res.get("token").getAsString().isEmpty());
        assertEquals("alice", Constants.currentUserId);

        // After answering the page, login requests the permissions in
        // Constants.ALL_SDK_CUSTOM_PER, which shows up as an Activity started for result whose
        // extra lists their names.
        Intent ask = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertArrayEquals(Constants.ALL_SDK_CUSTOM_PER,
                ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
    }

    @Test
    public void loginWithoutCallbackKeyIsNotStarted() {
        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
        send("jslogin", "{}");

        // Still the privacy dialog, so a command without bridgeCallback opens no login prompt.
        assertSame(privacy, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(logged("QuickGame", "startLogin empty mCallback or mWebView"));
    }

    @Test
    public void cancelledOrFailedLoginShowsTheToast() {
        login("k1", "alice", AlertDialog.BUTTON_NEGATIVE);
        assertEquals("登录失败:Cancel", ShadowToast.getTextOfLatestToast());

        // An account made only of spaces counts as empty.
        login("k2", "  ", AlertDialog.BUTTON_POSITIVE);
        assertEquals("登录失败:empty account", ShadowToast.getTextOfLatestToast());
        // String.valueOf turns a null script into "null"; either way, no callback reached the page
        // for these failed logins.
        assertFalse(String.valueOf(lastJs()).startsWith(CALLBACK));
    }

    @Test
    public void roleReportReachesTheChannel() {
        login("k1", "alice", AlertDialog.BUTTON_POSITIVE);
        reportRole("3", "1700000000");
        assertEquals("r1", Constants.roleID);
        assertEquals("Zone 1", Constants.serverName);
        // the first 3/4 after login enters the game; later ones are level-ups
        assertFalse(Constants.isEnterGame);
        // Fields the page did not send are logged as defaults: balance, VIP, party id and power as
        // 0, and the party name empty.
        assertTrue(logged("QuickSDK", "setGameRoleInfo isCreate=false GameRoleInfo{serverID=s1, serverName=Zone 1, "
                + "gameRoleName=Hero, gameRoleID=r1, gameBalance=0, vipLevel=0, gameUserLevel=7, partyName=, "
                + "partyId=0, roleCreateTime=1700000000, gameRolePower=0}"));

        reportRole("2", "1700000000");
        assertTrue(logged("QuickSDK", "setGameRoleInfo isCreate=true"));

        // a creation time in milliseconds is passed on as given
        reportRole("4", "1700000000000");
        // The trailing comma pins the whole number, since the earlier 1700000000 entries cannot
        // match it.
        assertTrue(logged("QuickSDK", "roleCreateTime=1700000000000,"));
    }

    @Test
    public void payHandsTheOrderToTheChannelWhichAnswersUnpaid() {
        // Reporting a role first gives the order a role and a server; no login is done in this
        // test.
        reportRole("2", "1700000000");
        send("jspay", "{\"cpOrderId\":\"o1\",\"amount\":\"6\",\"productName\":\"Gems\","
                + "\"productDesc\":\"60 gems\",\"customInfo\":\"c1\"}");
        // With no productId, the goods id is the amount in fen, so 6 yuan gives 600; count is also
        // in fen, while amount and price are in yuan.
        assertTrue(logged("QuickSDK", "pay OrderInfo{cpOrderID=o1, goodsName=Gems, goodsID=600, goodsDesc=60 gems, "
                + "extrasParams=c1, count=600, amount=6.0, price=6.0} GameRoleInfo{serverID=s1, serverName=Zone 1, "
                + "gameRoleName=Hero, gameRoleID=r1, gameBalance=0, vipLevel=0, gameUserLevel=7, partyName=, "
                + "partyId=null, roleCreateTime=1700000000, gameRolePower=0}"));
        assertTrue(logged("QuickGame", "QuickSDK Pay onFailed unpaid"));

        send("jspay", "{\"cpOrderId\":\"o2\",\"amount\":\"30\",\"productName\":\"Pack\","
                + "\"productDesc\":\"a pack\",\"customInfo\":\"\",\"productId\":\"pack30\"}");
        // A given productId becomes the goods id, an empty customInfo stays empty, and 30 yuan
        // gives a count of 3000.
        assertTrue(logged("QuickSDK", "goodsID=pack30, goodsDesc=a pack, extrasParams=, count=3000, amount=30.0"));
    }

    @Test
    public void logoutClearsLoginAndAnswersThePage() {
        login("k1", "alice", AlertDialog.BUTTON_POSITIVE);
        send("jslogout", "{\"bridgeCallback\":\"k3\"}");
        // With a callback key the page gets an empty string as the result, and the stored user id
        // is cleared.
        assertEquals(CALLBACK + "\"k3\", \"\")", lastJs());
        assertEquals("", Constants.currentUserId);

        send("jslogout", "");
        // Without params there is no key, so the page's jslogout function is called instead.
        assertEquals("javascript:window.jsBridge.jslogout()", lastJs());
    }

    @Test
    public void channelLogoutTellsThePage() {
        login("k1", "alice", AlertDialog.BUTTON_POSITIVE);
        // A logout started by the channel rather than the page still reaches the page through
        // jslogout().
        QuickNetSDK.getInstance().logout(activity);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("javascript:window.jsBridge.jslogout()", lastJs());
    }

    @Test
    @SuppressWarnings("removal")
    public void sdkExitEndsTheProcess() {
        SecurityManager old = System.getSecurityManager();
        // System.exit would end the test JVM, so this security manager turns it into an exception;
        // checkPermission allows everything else, including putting the old manager back.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            send("jssdkexit", "");
            fail("System.exit was not called");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(old);
        }
        // Robolectric records killProcess without killing anything; the call must have come before
        // System.exit, because nothing after the throwing exit runs.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void emptyUnknownOrMalformedCommandsAreDropped() {
        send(null, "{}");
        send("", "{}");
        send("jsnothing", "{\"bridgeCallback\":\"k4\"}");
        send("jslogin", "{\"bridgeCallback\":");

        // One line with the logged text "commend is null" each for the null command and the empty
        // command.
        assertEquals(2, ShadowLog.getLogsForTag("JsBridgeInvokeDispatche").stream()
                .filter(l -> l.msg.equals("send(), jsBridgeParam.commend is null")).count());
        assertTrue(logged("JsBridgeInvokeDispatche", "command:jsnothing is not register!"));
        assertTrue(logged("JsBridgeInvokeDispatche", "command:jslogin params are not JSON"));
        // None of the four commands produced any script.
        assertNull(lastJs());
    }
}
