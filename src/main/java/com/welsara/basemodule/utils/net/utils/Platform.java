package com.welsara.basemodule.utils.net.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs work on the main (UI) thread.
 */
public class Platform implements Executor {

    private static final Platform PLATFORM = new Platform();

    public static Platform get() {
        return PLATFORM;
    }

    @Override
    public void execute(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
