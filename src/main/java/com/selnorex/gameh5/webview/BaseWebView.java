/*
 * Turns the game page's JavaScript calls into JsBridgeMessage objects for the shared dispatcher,
 * and sends each result back by running a script in the page.
 */
package com.selnorex.gameh5.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.selnorex.gameh5.bridge.JsBridgeInvokeDispatcher;
import com.selnorex.gameh5.bridge.JsBridgeMessage;

import org.json.JSONObject;

/**
 * The game page's WebView; the page calls window.nativeBridge.sendCommand(command, params) and is
 * answered through window.jsBridge.postBridgeCallback(callbackKey, res).
 */
public class BaseWebView extends WebView {

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public BaseWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        // Registering the view itself exposes only its @JavascriptInterface methods, here
        // sendCommand, to the page.
        addJavascriptInterface(this, "nativeBridge");
    }

    // 从H5接收命令
    @JavascriptInterface
    public void sendCommand(String command, String params) {
        // The page calls this on the WebView's JavaScript thread, not on the main thread.
        JsBridgeInvokeDispatcher.getInstance().sendCommand(this, new JsBridgeMessage(command, params));
    }

    // 回调H5, both arguments quoted as JavaScript strings
    public void postBridgeCallback(String callbackKey, String res) {
        // JSONObject.quote escapes quotes and line breaks, so a key k3 and an empty result become
        // postBridgeCallback("k3", "") and any result text stays one string literal;
        // evaluateJavascript must be called on the main thread.
        evaluateJavascript("javascript:window.jsBridge.postBridgeCallback("
                + JSONObject.quote(callbackKey) + ", " + JSONObject.quote(res) + ")", null);
    }
}
