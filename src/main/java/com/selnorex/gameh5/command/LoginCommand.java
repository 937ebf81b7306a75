/*
 * Runs the SDK login for the H5 page and reports the result back. exec stores the activity,
 * callback key, callback and WebView in singleton fields, then startLogin passes a listener to the
 * SDK. On success, loginSuccess resets Constants, records the user id, sends a JSON result through
 * the stored callback, sets the enter-game flag and may request permissions. A logout reported by
 * the SDK makes the page run jsBridge.jslogout. Because the state sits on one shared instance, a
 * second jslogin replaces the fields that a pending login will later read.
 */
package com.selnorex.gameh5.command;

import android.app.Activity;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.selnorex.gameh5.bridge.BridgeCommandImpl;
import com.selnorex.gameh5.constant.Constants;
import com.selnorex.gameh5.sdk.listener.PPGameUserListener;
import com.selnorex.gameh5.sdk.model.PPGameUserInfo;
import com.selnorex.gameh5.sdk.PPLog;
import com.selnorex.gameh5.webview.BaseWebView;
import com.selnorex.month.quick.IBridgeInvokeWebProcess;
import com.selnorex.month.quick.QuickNetSDK;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * login命令具体执行和回调处理者
 */
public class LoginCommand extends BridgeCommandImpl {
    private static final String TAG = "LoginCommand";
    /**
     * These fields are overwritten by every exec, and the listener reads them only when it fires,
     * so the latest exec wins.
     */
    public String mCallbackKey;
    public IBridgeInvokeWebProcess mCallback;
    public Activity mActivity;
    private BaseWebView mWebView;

    private LoginCommand(){}
    private static class LoginCommandHandler{
        private final static LoginCommand instance = new LoginCommand();
    }
    public static LoginCommand getInstance(){
        return LoginCommandHandler.instance;
    }
    public void exec(BaseWebView webView, JsonObject params, IBridgeInvokeWebProcess callback) {
        Log.d(TAG, "exec()");
        // Requires the WebView to have an Activity context.
        mActivity = (Activity) webView.getContext();

        mCallbackKey = getCallbackKey(params);
        mCallback = callback;
        mWebView = webView;

        startLogin();

    }

    /**
     * 开始登录
     **/
    public void startLogin() {

        // Login starts only when the page passed a "bridgeCallback" key. Without one,
        // getCallbackKey returns null and the call ends here, logged but silent.
        if (TextUtils.isEmpty(mCallbackKey) || mCallback == null || mWebView == null) {
            PPLog.e("startLogin empty mCallback or mWebView");
            return;
        }

        // 登陆接口回调
        getSDKInstance().login(mActivity, new PPGameUserListener() {

            @Override
            public void logout() {
                // 游戏登出时的回调，如果要在游戏内切换账号，切换逻辑需要在这里面写
                mActivity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // Runs on the UI thread because WebView methods such as evaluateJavascript
                        // must be called there, and the SDK callback thread is not known.
                        mWebView.evaluateJavascript("javascript:window.jsBridge.jslogout()", null);
                    }
                });
            }

            // On failure the user sees only a toast, and the page receives no callback reply.
            @Override
            public void loginFailed(String msg) {
                // 登录失败的回调接口，msg中会有登陆失败的错误码
                Toast.makeText(mActivity, "登录失败:" + msg, Toast.LENGTH_SHORT).show();


            }

            @Override
            public void loginSuccess(PPGameUserInfo userInfo) {
                // 正常登陆成功的回调接口
                LoginCommand.this.loginSuccess(userInfo);
            }
        });
    }
    /**
     * login success callback
     **/
    public void loginSuccess(PPGameUserInfo userInfo) {
        // 登录成功的回调接口
        PPLog.d("loginSuccess : " + userInfo);

        // clear runs before currentUserId is set, so whatever clear resets cannot wipe the new id.
        Constants.clear();
        Constants.currentUserId = userInfo.getUid();

        // The uid is already stored at this point, so PayCommand can use it even when no reply can
        // be sent.
        if (TextUtils.isEmpty(mCallbackKey) ||  mCallback == null) {
            PPLog.e("loginSuccess empty mCallback");
            return;
        }

        Map<String, Object> map = new HashMap<>();


        // code 1 marks this reply. user_id joins the SDK uid prefix and the uid by string
        // concatenation, so prefix "A" and uid "42" give "A42".
        map.put("code", 1);
        map.put("sign", userInfo.getNewSign());
        map.put("timestamp", userInfo.getTimestamp());
        map.put("cp_ext", userInfo.getCpExt());
        map.put("guid", userInfo.getGuid());
        map.put("channel_id",  userInfo.getChannelId());
        map.put("channelVersion", userInfo.getChannelVersion());
        map.put("age", userInfo.getAge());
        map.put("user_id", QuickNetSDK.getInstance().getUidPrefix()
                + Constants.currentUserId);
        map.put("channelExInfo", userInfo.getChannelExInfo());
        map.put("token", userInfo.getToken());
        map.put("appid", QuickNetSDK.getInstance().getAppId());
        map.put("url", QuickNetSDK.getInstance().getLoginVerifyUrl());
        // Gson writes the map as one JSON object. Key order follows the HashMap, and entries with
        // null values are left out by Gson's default settings.
        String res = new Gson().toJson(map);
        try {
            mCallback.handleBridgeCallback(mCallbackKey, res);

            // Set only after the reply succeeds. RoleInfoCommand uses the flag to report the first
            // type 3 or 4 as entering the game.
            Constants.isEnterGame = true;

            // Permissions are requested only when Constants.isRequestPerm is set, and the grant or
            // denial is only logged.
            if(Constants.isRequestPerm) {
                XXPermissions.with(mActivity).permission(Constants.ALL_SDK_CUSTOM_PER)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                PPLog.e("onGranted");
                                if (all) {
                                    PPLog.e("onGranted all");
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {

                                PPLog.e("onDenied");
                            }
                        });
            }
        } catch (RemoteException e) {
            // If the reply fails, isEnterGame stays as it was and no permission request is made.
            Log.e(TAG,
                    "LoginCommand loginSuccess catch. " + "callbackKey: "
                            + mCallbackKey + " ,res:" + res + " ,message:"
                            + e.getMessage());
            e.printStackTrace();
        }
    }


}
