/*
 * Stand-in for Umeng's MobclickAgent (com.umeng.umsdk:common), replaced together with UMConfigure because the served
 * SDK fails bytecode verification under Robolectric. Plain stand-in: it keeps the page collection mode, the pages open
 * and the signed-in profile, and sends nothing.
 */
package com.umeng.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    public enum PageMode { MANUAL }

    private static PageMode pageMode;
    private static final List<String> openPages = new ArrayList<>();
    private static String profileId;
    private static final Map<String, Object> profile = new HashMap<>();

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static synchronized void onPageStart(String page) {
        openPages.add(page);
    }

    public static synchronized void onPageEnd(String page) {
        openPages.remove(page);
    }

    public static synchronized void onProfileSignIn(String id) {
        profileId = id;
        profile.clear();
    }

    public static synchronized void userProfile(String key, Object value) {
        if (profileId != null) profile.put(key, value);
    }

    public static synchronized void onProfileSignOff() {
        profileId = null;
        profile.clear();
    }
}
