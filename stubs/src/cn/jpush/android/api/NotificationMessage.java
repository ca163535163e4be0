/*
 * Stand-in for JPush's NotificationMessage (cn.jiguang.sdk:jpush, not served): a notification the push service
 * delivered, with its extras as JSON text.
 */
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationExtras='" + notificationExtras + "'}";
    }
}
