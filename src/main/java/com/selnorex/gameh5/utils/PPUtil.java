package com.selnorex.gameh5.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.selnorex.gameh5.sdk.PPLog;

/**
 * Package facts of the running app.
 */
public class PPUtil {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * A meta-data string of the application in the manifest, or null when it is missing.
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            PPLog.e("getMetaData " + key + ": " + e.getMessage());
            return null;
        }
    }
}
