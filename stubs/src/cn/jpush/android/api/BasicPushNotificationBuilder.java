/*
 * Stand-in for JPush's BasicPushNotificationBuilder (cn.jiguang.sdk:jpush, not served): how notifications shown for a
 * builder id look (icon, flags, defaults), registered with JPushInterface.setPushNotificationBuilder.
 */
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
