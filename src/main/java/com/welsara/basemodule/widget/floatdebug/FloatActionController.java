/*
 * One shared instance forwards each call to FloatWindowManager's static methods, which hold the
 * window. startMonkServer passes its context on, stopMonkServer ignores its context, and show and
 * hide do nothing while no window exists.
 */
package com.welsara.basemodule.widget.floatdebug;

import android.content.Context;

/**
 * Starts, stops, shows and hides the floating debug window.
 */
public class FloatActionController {

    /**
     * Built when the class loads, so getInstance always returns this same object.
     */
    private static final FloatActionController INSTANCE = new FloatActionController();

    public static FloatActionController getInstance() {
        return INSTANCE;
    }

    private FloatActionController() {
    }

    public void startMonkServer(Context context) {
        FloatWindowManager.createFloatWindow(context);
    }

    public void stopMonkServer(Context context) {
        FloatWindowManager.removeFloatWindowManager();
    }

    public void show() {
        FloatWindowManager.show();
    }

    public void hide() {
        FloatWindowManager.hide();
    }
}
