/*
 * Screen helpers: pixel width and height of the default display read through the application's
 * WindowManager, a manufacturer-specific notch check, and a status bar height lookup. The notch
 * check picks a vendor test by Build.MANUFACTURER. The vendor tests use reflection or system
 * features, and most of them turn lookup failures into false.
 */
package com.welsara.basemodule.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.gyf.immersionbar.ImmersionBar;
import com.welsara.basemodule.BaseApp;

import java.lang.reflect.Method;

/**
 * @describe 屏幕相关辅助类
 */

public class ScreenUtils {

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth() {
        // The application context from BaseApp is used, so no activity is needed. If the service
        // is unavailable, -1 is returned instead of a size.
        WindowManager wm = (WindowManager) BaseApp.getApp().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return -1;
        }
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) BaseApp.getApp().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return -1;
        }
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // The height excludes the status bar. Example: a 2400-pixel display with an 80-pixel
        // status bar returns 2320.
        return outMetrics.heightPixels - ImmersionBar.getStatusBarHeight(BaseApp.getApp());
    }

    /**
     * 判断是否有刘海屏 - 特殊屏幕
     *
     * @param activity 上下文
     * @return true表示有刘海屏 false表示无刘海屏
     */
    public static boolean hasNotchInScreen(Activity activity) {
        // Manufacturer names are compared case-insensitively. An empty name, or any manufacturer
        // not listed, means no notch is reported.
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null || manufacturer.isEmpty()) {
            return false;
        } else if (manufacturer.equalsIgnoreCase("HUAWEI")) {
            return hasNotchHw(activity);
        } else if (manufacturer.equalsIgnoreCase("xiaomi")) {
            return hasNotchXiaoMi(activity);
        } else if (manufacturer.equalsIgnoreCase("oppo")) {
            return hasNotchOPPO(activity);
        } else if (manufacturer.equalsIgnoreCase("vivo")) {
            return hasNotchVIVO(activity);
        } else {
            return false;
        }
    }

    /**
     * 判断vivo是否有刘海屏
     */
    private static boolean hasNotchVIVO(Activity activity) {
        try {
            // If the class or method is missing, the exception is printed and the method returns
            // false.
            @SuppressLint("PrivateApi") Class<?> ft = Class.forName("android.util.FtFeature");
            Method method = ft.getMethod("isFeatureSupport", int.class);
            return (boolean) method.invoke(ft, 0x00000020);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static boolean hasNotchOPPO(Activity activity) {
        // Reads a system feature flag; no reflection is needed.
        return activity.getPackageManager()
                .hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    private static boolean hasNotchXiaoMi(Activity activity) {
        int result = 0;
        try {
            Class<?> aClass = Class.forName("android.os.SystemProperties");
            @SuppressLint("BlockedPrivateApi") Method getInt = aClass
                    .getMethod("getInt", String.class, int.class);
            // The property is read through reflection with a default of 0, so a missing property
            // or a failed call both give false.
            result = (int) getInt.invoke(aClass, "ro.miui.notch", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result == 1;
    }

    /**
     * 华为是否有刘海屏
     *
     * @param activity 传入activity实体做处理
     * @return 布尔处理
     */
    private static boolean hasNotchHw(Activity activity) {
        boolean ret = false;
        try {
            ClassLoader cl = activity.getClassLoader();
            // The vendor class is loaded through the activity's class loader. Any failure leaves
            // ret false.
            Class<?> aClass = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = aClass.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(aClass);
        } catch (Exception ignored) {
        }
        return ret;
    }

    public static int getStatusBarHeight(Resources resources) {
        // getIdentifier returns 0 when the named dimen does not exist, and getDimensionPixelSize
        // then throws instead of returning a size.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }
}
