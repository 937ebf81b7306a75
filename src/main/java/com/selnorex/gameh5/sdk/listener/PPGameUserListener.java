/*
 * Routes SDK login and logout results to subclass callbacks on the activity's UI thread, picking
 * loginSuccess or loginFailed by the result code.
 */
package com.selnorex.gameh5.sdk.listener;

import android.app.Activity;

import com.selnorex.gameh5.constant.Constants;
import com.selnorex.gameh5.sdk.PPLog;
import com.selnorex.gameh5.sdk.model.PPGameUserInfo;

public abstract class PPGameUserListener {

    /**
     * 登陆完成，code为"0"时回调loginSuccess，否则回调loginFailed
     * @param activity
     * @param code 类型
     * @param msg 信息
     */
    public final void sdkLoginFinish(Activity activity, final String code, final String msg, final PPGameUserInfo userInfo) {
        PPLog.e("=====SDK登录完成code: "+code+", msg: "+msg);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the exact string "0" counts as success; a null code or "99" goes to
                // loginFailed, which gets msg while userInfo is dropped.
                if (Constants.SDKLoginSuccess.equals(code)){
                    loginSuccess(userInfo);
                }else{
                    //登陆失败时返回message
                    loginFailed(msg);
                }
            }
        });
    }

    protected abstract void loginSuccess(PPGameUserInfo userInfo);

    protected abstract void loginFailed(String msg);

    /**
     * 登出，在UI线程回调logout
     * @param activity
     */
    public final void sdkLogout(Activity activity) {
        // Logout carries no code or message; the subclass only learns that it happened.
        PPLog.e("=====SDK登出");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                logout();
            }
        });
    }

    protected abstract void logout();

}
