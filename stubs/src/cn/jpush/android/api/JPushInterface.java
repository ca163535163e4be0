/*
 * Stand-in for JPush's JPushInterface (cn.jiguang.sdk:jpush, not served). Plain stand-in for the push service: init
 * registers the app under a registration id kept in its preferences, the alias set is kept, push can be stopped and
 * resumed; no server is reached and nothing is delivered by itself.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import java.util.UUID;

public class JPushInterface {
    private static boolean debugMode;
    private static String registrationId;
    private static boolean stopped;
    private static String alias;
    private static final SparseArray<BasicPushNotificationBuilder> builders = new SparseArray<>();

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static synchronized void init(Context context) {
        if (registrationId != null) return;
        SharedPreferences prefs = context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
        registrationId = prefs.getString("registration_id", null);
        if (registrationId == null) {
            registrationId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("registration_id", registrationId).apply();
        }
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static synchronized void setPushNotificationBuilder(Integer id, BasicPushNotificationBuilder builder) {
        builders.put(id, builder);
    }

    public static synchronized void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = null;
    }
}
