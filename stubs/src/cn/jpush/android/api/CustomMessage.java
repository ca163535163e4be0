/*
 * Stand-in for JPush's CustomMessage (cn.jiguang.sdk:jpush, not served): an in-app message the push service delivered.
 */
package cn.jpush.android.api;

public class CustomMessage {
}
