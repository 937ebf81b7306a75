/*
 * Wraps android.util.Log with either a fixed tag or a caller's tag, dropping i, d, e and v calls
 * when isDebug is false. logL instead splits long text into 2000-character pieces and always
 * prints them at info level.
 */
package com.selnorex.gameh5.sdk;

import android.util.Log;

public class PPLog {

    private PPLog() {
        /* cannot be instantiated */
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Public and mutable, so setting it false at runtime silences i, d, e and v, but not logL.
     */
    public static boolean isDebug = true;// 是否打印日志
    private static final String TAG = "QuickGame";

    // 下面四个是默认tag的函数
    public static void i(String msg) {
        if (isDebug)
            Log.i(TAG, msg);
    }

    public static void d(String msg) {
        if (isDebug)
            Log.d(TAG, msg);
    }

    public static void e(String msg) {
        if (isDebug)
            Log.e(TAG, msg);
    }

    public static void v(String msg) {
        if (isDebug)
            Log.v(TAG, msg);
    }

    // 下面是传入自定义tag的函数
    public static void i(String tag, String msg) {
        if (isDebug)
            Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (isDebug)
            Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (isDebug)
            Log.e(tag, msg);
    }

    public static void v(String tag, String msg) {
        if (isDebug)
            Log.v(tag, msg);
    }


    /**
     * 日志太多，截取打印
     * 分段打印
     * @param logText 日志文本内容
     */
    public static void logL(String tag, String logText) {
        // A null logText throws here.
        int logLength = logText.length();
        int maxLength = 2000;
        if (logLength > maxLength){
            // Loops while more than 2000 characters remain; the last piece, 1 to 2000 characters
            // long, prints after the loop, so 4000 characters print as two pieces of 2000.
            while (logText.length() > maxLength) {
                String logContent = logText.substring(0, maxLength);
                // Only the printed head is cut off; 4500 characters print as 2000, 2000 and 500.
                logText = logText.substring(maxLength);
                Log.i(tag, logContent);
            }
            Log.i(tag, logText);
        } else {
            Log.i(tag, logText);
        }
    }

    /**
     * Same splitting as the tagged overload, but always under the fixed tag.
     */
    public static void logL(String info) {
        int logLength = info.length();
        int maxLength = 2000;
        if (logLength > maxLength){
            while (info.length() > maxLength) {
                String logContent = info.substring(0, maxLength);
                info = info.substring(maxLength); // 剩下的不足2000字符的content
                Log.i(TAG, logContent);
            }
            Log.i(TAG, info);
        } else {
            Log.i(TAG, info);
        }
    }

}
