package com.welsara.basemodule.widget.floatdebug;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The permission to draw over other apps, which the floating window needs.
 */
public class FloatPermissionManager {

    private static final FloatPermissionManager INSTANCE = new FloatPermissionManager();

    public static FloatPermissionManager getInstance() {
        return INSTANCE;
    }

    private FloatPermissionManager() {
    }

    /**
     * True when the permission is held. Otherwise the system page to grant it is opened and false
     * returned.
     */
    public boolean applyFloatWindow(Context context) {
        if (Settings.canDrawOverlays(context)) return true;
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
        return false;
    }
}
