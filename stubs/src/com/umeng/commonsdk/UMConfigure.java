/*
 * Stand-in for Umeng's UMConfigure (com.umeng.umsdk:common). The served SDK's classes fail bytecode verification under
 * Robolectric (VerifyError: "Expecting a stackmap frame" in UMConfigure), so this plain stand-in takes the calls the
 * app makes at start-up: it keeps the app key, channel and settings and sends nothing anywhere.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static final String TAG = "UMConfigure";
    private static boolean logEnabled;
    private static boolean processEvent;
    private static String appKey;
    private static String channel;
    private static boolean initialized;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /** Before the user agrees: remembers key and channel, collects nothing. */
    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        if (logEnabled) Log.i(TAG, "preInit " + appKey + " " + channel);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        initialized = true;
        if (logEnabled) Log.i(TAG, "init " + appKey + " " + channel + " device type " + deviceType);
    }

    public static void setProcessEvent(boolean enabled) {
        processEvent = enabled;
    }
}
