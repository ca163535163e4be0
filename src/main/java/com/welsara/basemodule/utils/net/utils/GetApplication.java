/*
 * Lazily finds the running Application through reflection. It calls ActivityThread's
 * currentActivityThread and then getApplication, and caches the result in a static field that the
 * constructor fills as a side effect.
 */
package com.welsara.basemodule.utils.net.utils;

import android.annotation.SuppressLint;
import android.app.Application;

import java.lang.reflect.Method;

/**
 * 描述：通过反射获取Application对象
 */
public class GetApplication {

    private GetApplication() {
        try {
            @SuppressLint("PrivateApi") Class activityThreadClass = Class.forName("android.app.ActivityThread");
            if (activityThreadClass == null) return;
            Method activityThreadMethod = activityThreadClass.getMethod("currentActivityThread");
            if (activityThreadMethod == null) return;
            activityThreadMethod.setAccessible(true);
            Object activityThreadObject = activityThreadMethod.invoke(null);
            //获取ActivityThread的getApplication方法
            Method getApplicationMethod = activityThreadObject.getClass().getMethod("getApplication");
            if (getApplicationMethod == null) return;

            //执行getApplication方法
            application = (Application) getApplicationMethod.invoke(activityThreadObject);

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    private static Application application = null;

    /**
     * Uses double-checked locking so only one thread runs the reflective lookup. If the lookup
     * failed, the field stays null, so every later call retries and may still return null.
     */
    public static Application get() {
        if (application == null) {
            synchronized (GetApplication.class) {
                if (application == null) {
                    new GetApplication();
                }
            }
        }
        return application;
    }

}
