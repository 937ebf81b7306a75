package com.selnorex.month.quick;

import android.app.Application;

/**
 * The application; getApplication() gives its context to code that has no Activity at hand.
 */
public class GameApp extends Application {
    private static GameApp sApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
    }

    public static GameApp getApplication() {
        return sApplication;
    }
}
