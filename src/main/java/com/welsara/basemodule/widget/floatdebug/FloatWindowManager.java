package com.welsara.basemodule.widget.floatdebug;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.welsara.basemodule.event.NetWorkEvent;

import java.util.ArrayList;

/**
 * Holds the floating debug window (a FloatLayout over all apps) and the network events it counts,
 * newest first.
 */
public class FloatWindowManager {

    public static ArrayList<NetWorkEvent> mDataList = new ArrayList<>();

    private static FloatLayout mFloatLayout;
    private static WindowManager mWindowManager;

    /**
     * Adds the floating window at the top left; a window already added is kept.
     */
    public static void createFloatWindow(Context context) {
        if (mFloatLayout != null) return;
        Context app = context.getApplicationContext();
        mWindowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        // Touches outside the small window go to the app beneath.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.gravity = Gravity.START | Gravity.TOP;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mFloatLayout = new FloatLayout(app);
        mFloatLayout.setParams(params);
        mWindowManager.addView(mFloatLayout, params);
    }

    public static void removeFloatWindowManager() {
        if (mFloatLayout == null) return;
        mWindowManager.removeViewImmediate(mFloatLayout);
        mFloatLayout = null;
    }

    public static void hide() {
        if (mFloatLayout != null) mFloatLayout.setVisibility(View.GONE);
    }

    public static void show() {
        if (mFloatLayout != null) mFloatLayout.setVisibility(View.VISIBLE);
    }
}
