/*
 * Stand-in for JPush's CmdMessage (cn.jiguang.sdk:jpush, not served): the result of a command sent to the push service.
 */
package cn.jpush.android.api;

public class CmdMessage {
}
