/*
 * Reads and writes flags and strings in one private SharedPreferences file named gameh5, which is
 * fetched afresh from the application on each call.
 */
package com.selnorex.gameh5.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.selnorex.month.quick.GameApp;

/**
 * SharedPreferences of the application, one file for the whole app.
 */
public class SPUtil {
    private static final String FILE_NAME = "gameh5";

    /**
     * GameApp.onCreate must have run first; before that getApplication() returns null and this
     * call throws.
     */
    private static SharedPreferences getSP() {
        return GameApp.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key) {
        return getSP().getBoolean(key, false);
    }

    public static void putBolean(String key, boolean value) {
        // apply() updates memory at once and writes to disk in the background, so a following
        // getBoolean already sees the value; a missing key reads as false.
        getSP().edit().putBoolean(key, value).apply();
    }

    public static void put(String key, String value) {
        getSP().edit().putString(key, value).apply();
    }
}
