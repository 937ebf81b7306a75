/*
 * Clears login state when H5 sends jslogout. It then either replies through the callback with an
 * empty result, or, when there is no callback key or no callback, tells the page to run
 * jsBridge.jslogout on the UI thread. exec fills the public singleton fields before it calls
 * logoutSuccess. A direct call to logoutSuccess uses whatever values those fields still hold from
 * the last exec.
 */
package com.selnorex.gameh5.command;

import android.app.Activity;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.selnorex.gameh5.bridge.BridgeCommandImpl;
import com.selnorex.gameh5.constant.Constants;
import com.selnorex.gameh5.sdk.PPLog;
import com.selnorex.gameh5.webview.BaseWebView;
import com.selnorex.month.quick.IBridgeInvokeWebProcess;

/**
 * logout命令具体执行和回调处理者
 */
public class LogoutCommand extends BridgeCommandImpl {

    private static final String TAG = "LogoutCommand";

    public IBridgeInvokeWebProcess mCallback;
    public String mCallbackKey;
    public BaseWebView mWebView;


    private static class LogoutCommandHandler {
        private final static LogoutCommand instance = new LogoutCommand();
    }

    private LogoutCommand() {
    }

    public static LogoutCommand getInstance() {
        return LogoutCommandHandler.instance;
    }

    @Override
    public void exec(BaseWebView webView, JsonObject params, IBridgeInvokeWebProcess callback) {
        Log.d(TAG, "exec()");
        mWebView = webView;
        mCallback = callback;
        mCallbackKey = getCallbackKey(params);

        Constants.clear();

        logoutSuccess();
    }

    /**
     * 退出成功，清除登录态
     * 没有回调时通知H5执行登出
     **/
    public void logoutSuccess() {

        PPLog.d("logoutSuccess !");

        Constants.clear();

        if (TextUtils.isEmpty(mCallbackKey) || mCallback == null) {
            PPLog.d("logoutSuccess empty mCallback");
            // mWebView is null only if logoutSuccess runs before any exec has set it. In that case
            // the logout is only logged.
            if(mWebView != null){
                ((Activity) mWebView.getContext()).runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        mWebView.evaluateJavascript("javascript:window.jsBridge.jslogout()", null);
                    }
                });
            }else{
                PPLog.e("logoutSuccess empty mWebView");
                return;
            }
            return;
        }

        try {
            // The reply's result is an empty string. The key alone tells the page which handler to
            // run.
            mCallback.handleBridgeCallback(mCallbackKey, "");
        } catch (RemoteException e) {
            Log.e(TAG,
                    "LogoutCommand logoutSuccess catch. " + "callbackKey: "
                            + mCallbackKey + " ,message:" + e.getMessage());
            e.printStackTrace();
        }

    }


}
