/*
 * Helpers that always throw after formatting the message with String.format, so neither returns
 * normally.
 */
package com.welsara.basemodule.utils.net.utils;

/**
 * @说明: 异常处理
 */
public class Exceptions {
    public static void illegalArgument(String msg, Object... params) {
        throw new IllegalArgumentException(String.format(msg, params));
    }

    public static void exception(String msg, Object... err) throws Exception {
        throw new Exception(String.format(msg, err));
    }
}
