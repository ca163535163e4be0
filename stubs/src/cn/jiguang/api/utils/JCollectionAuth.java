/*
 * Stand-in for JCore's JCollectionAuth (cn.jiguang.sdk:jcore, not served): whether the user allowed the push SDK to
 * collect device data. Plain stand-in: the push stand-in collects nothing, it only keeps the answer.
 */
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static boolean auth;

    public static void setAuth(Context context, boolean auth) {
        JCollectionAuth.auth = auth;
    }
}
