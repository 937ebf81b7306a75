/*
 * Routes jsBridge messages from the H5 page to command singletons by command name. sendCommand
 * first checks the message. It then looks up the command in a map that is filled once in the
 * private constructor, and posts exec onto the UI thread of the WebView's Activity, where the
 * params string is parsed as JSON. Each message gets a new BridgeCallback, which sends replies by
 * callback key back to the same WebView. The dispatcher itself is a single lazily created
 * instance.
 */
package com.selnorex.gameh5.bridge;

import android.app.Activity;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.selnorex.gameh5.command.ExitCommand;
import com.selnorex.gameh5.command.LoginCommand;
import com.selnorex.gameh5.command.LogoutCommand;
import com.selnorex.gameh5.command.PayCommand;
import com.selnorex.gameh5.command.RoleInfoCommand;
import com.selnorex.gameh5.webview.BaseWebView;
import com.selnorex.month.quick.IBridgeInvokeWebProcess;

import java.util.Map;

/*
 * 事件分发器,H5作为控制层，
 * H5端的页面事件通过jsBridge与本工程进行交互
 * */
public class JsBridgeInvokeDispatcher {
    private static final String TAG = "JsBridgeInvokeDispatche";

    /**
     * Keys are the exact command strings sent from H5. Only the constructor writes to the map, so
     * later calls just read it.
     */
    private Map<String, IBridgeCommand> mCommandMap = new ArrayMap<>();

    private JsBridgeInvokeDispatcher() {
        mCommandMap.put("jslogin", LoginCommand.getInstance());
        mCommandMap.put("jsrole", RoleInfoCommand.getInstance());
        mCommandMap.put("jspay", PayCommand.getInstance());
        mCommandMap.put("jslogout", LogoutCommand.getInstance());
        mCommandMap.put("jssdkexit", ExitCommand.getInstance());
    }

    /**
     * Holder-class idiom: the JVM creates the instance once, on the first getInstance call, and
     * class initialization makes this thread-safe.
     */
    private static class JsBridgeInvokeDispatcherHandler {
        private final static JsBridgeInvokeDispatcher instance = new JsBridgeInvokeDispatcher();
    }

    public static JsBridgeInvokeDispatcher getInstance() {
        return JsBridgeInvokeDispatcherHandler.instance;
    }

    // 从H5接收到的命令
    public void sendCommand(BaseWebView view, JsBridgeMessage message) {
        Log.d(TAG, "sendCommand(), message: " + message);
        // A null message or an empty command name is logged and dropped, and the page gets no
        // reply.
        if (checkMessage(message)) {
            excuteCommand(view, message);
        }
    }

    private Boolean checkMessage(JsBridgeMessage message) {
        if (message == null) {
            Log.e(TAG, "send(), jsBridgeParam is null");
            return false;
        }

        if (TextUtils.isEmpty(message.getCommand())) {
            Log.e(TAG, "send(), jsBridgeParam.commend is null");
            return false;
        }
        return true;
    }

    private void excuteCommand(BaseWebView view, JsBridgeMessage message) {
        // The callback is bound to the view that sent this message, so replies go back to that
        // page.
        BridgeCallback callback = new BridgeCallback(view);
        String command = message.getCommand();
        String params = message.getParams();

        Log.e(TAG, "handleBridgeInvoke[command:" + command + " ,params:" + params + "]");

        // An unregistered name such as "jsfoo" is only logged. Nothing is sent back to H5.
        if (mCommandMap.containsKey(command)) {
            final IBridgeCommand bridgeCommand = mCommandMap.get(command);
            // The view's context must be an Activity or the cast fails. Posting to the UI thread
            // means every exec runs there, whatever thread sendCommand was called on.
            if (bridgeCommand != null) {
                ((Activity) view.getContext()).runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // Params are parsed inside the UI runnable; malformed JSON is logged and
                        // the command dropped.
                        try {
                            bridgeCommand.exec(view, parseParams(params), callback);
                        } catch (JsonParseException e) {
                            Log.e(TAG, "handleBridgeInvoke, command:" + command + " params are not JSON");
                        }
                    }
                });

            } else {
                Log.e(TAG, "handleBridgeInvoke, command:" + command + " is not empty!");
            }
        } else {
            Log.e(TAG, "handleBridgeInvoke, command:" + command + " is not register!");
        }
    }

    /**
     * Null or empty params give null, and getCallbackKey accepts that. JSON that is not an object,
     * such as "[1]", makes Gson throw a JsonParseException subtype, which the runnable catches.
     */
    private JsonObject parseParams(String params) {
        if (TextUtils.isEmpty(params)) {
            return null;
        }

        return new Gson().fromJson(params, JsonObject.class);
    }

    /**
     * Extends the AIDL Stub so it can be passed as an IBridgeInvokeWebProcess binder.
     * handleBridgeCallback hands the key and the result string to the WebView's
     * postBridgeCallback.
     */
    class BridgeCallback extends IBridgeInvokeWebProcess.Stub {
        private BaseWebView mWebView;

        public BridgeCallback(BaseWebView webView) {
            this.mWebView = webView;
        }

        @Override
        public void handleBridgeCallback(String callbackKey, String res) throws RemoteException {
            mWebView.postBridgeCallback(callbackKey, res);
        }
    }
}
