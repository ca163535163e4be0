/*
 * Builds intents that open a URL in JstWebViewActivity. The title extras are added only when a
 * title is given.
 */
package com.welsara.midappmodule.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.welsara.midappmodule.activity.JstWebViewActivity;

public class WebViewUtil {

    /**
     * 打开网页
     */
    public static Intent getWebIntent(Context context, String url) {
        // An empty title means the title extras are skipped.
        return getWebIntent(context,"",url);
    }

    /**
     * 打开网页
     */
    public static Intent getWebIntent(Context context, String title,String url) {
        Intent intent = new Intent(context,JstWebViewActivity.class);
        intent.putExtra("url",url);
        if (title != null && !title.isEmpty()){
            intent.putExtra("hideTitleLayout",false);
            intent.putExtra("title",title);
            intent.putExtra("titleCanGetWeb",false);
        }
        if (!(context instanceof Activity)) {
            // Needed because an activity started from a non-Activity context must go in a new
            // task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The color extra is always white.
        intent.putExtra("color", "#FFFFFF");
        return intent;
    }

}
