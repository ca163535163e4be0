/*
 * Stand-in for JPush's JPushMessage (cn.jiguang.sdk:jpush, not served): the result of an alias or tag operation, handed
 * to JPushMessageReceiver.
 */
package cn.jpush.android.api;

public class JPushMessage {
}
