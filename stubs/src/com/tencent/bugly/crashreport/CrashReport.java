/*
 * Stand-in for Tencent Bugly's CrashReport (com.tencent.bugly:crashreport). The served SDK loads its native library
 * (Bugly_Native), replaces the app's uncaught-exception handler and starts upload threads when initialised, which has
 * no place on the JVM under Robolectric. This plain stand-in keeps the two calls the app makes: it remembers the app id
 * and writes caught exceptions to the log instead of uploading them.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    private static final String TAG = "CrashReport";
    private static String appId;

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        CrashReport.appId = appId;
        Log.i(TAG, "crash report initialised for " + appId + (isDebug ? " (debug)" : ""));
    }

    public static void postCatchedException(Throwable thr) {
        if (appId == null) {
            Log.e(TAG, "CrashReport has not been initialised, call initCrashReport first");
            return;
        }
        Log.w(TAG, "caught exception reported", thr);
    }
}
