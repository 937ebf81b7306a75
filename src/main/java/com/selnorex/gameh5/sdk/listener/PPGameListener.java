/*
 * Gives callers final entry points that log a message and then run the matching abstract callback
 * on the activity's UI thread. Subclasses only implement initSuccess, initFailed and exitGame, and
 * can touch views directly from them.
 */
package com.selnorex.gameh5.sdk.listener;

import android.app.Activity;

import com.selnorex.gameh5.sdk.PPLog;

public abstract class PPGameListener {

    /**
     * 初始化成功，在UI线程回调initSuccess
     * @param activity
     * @param msg 信息
     */
    public final void sdkInitSuccess(Activity activity, final String msg) {
        // Logged at error level even on success, through PPLog.e, so it is dropped when
        // PPLog.isDebug is false.
        PPLog.e("=====初始化成功: "+msg);
        // runOnUiThread runs the callback at once when already on the UI thread and otherwise
        // posts it, so the callback may run after this method returns.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initSuccess(msg);
            }
        });
    }

    protected abstract void initSuccess(String msg);

    /**
     * 初始化失败，在UI线程回调initFailed
     * @param activity
     * @param code 类型
     * @param msg 信息
     */
    public final void sdkInitFailed(Activity activity, final String code, final String msg) {
        PPLog.e("=====初始化失败"+"code: "+code+", msg: "+msg);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initFailed(code, msg);
            }
        });
    }

    protected abstract void initFailed(String code, String msg);

    /**
     * 退出游戏，在UI线程回调exitGame
     * @param activity
     * @param msg
     */
    public final void sdkExitSuccess(Activity activity,final String msg) {
        PPLog.e("=====退出游戏: "+msg);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                exitGame(msg);
            }
        });
    }

    protected abstract void exitGame(String msg);

}
