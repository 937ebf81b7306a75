/*
 * Logs the payment result and hands the same message to payFinish on the activity's UI thread;
 * subclasses supply payFinish.
 */
package com.selnorex.gameh5.sdk.listener;

import android.app.Activity;

import com.selnorex.gameh5.sdk.PPLog;

public abstract class PPGamePayListener {

    /**
     * 支付流程结束
     * @param activity
     * @param msg 支付结果信息
     */
    public final void sdkPayFinish(Activity activity, final String msg) {
        PPLog.e("=====支付结束: "+msg);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                payFinish(msg);
            }
        });
    }

    protected abstract void payFinish(String msg);





}
