/*
 * Puts plain text or a URI on the system clipboard, then shows a toast through ToastUtils, with
 * "复制成功" used when no tip is given. A null context or empty input returns before anything is
 * copied or shown.
 */
package com.welsara.basemodule.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.welsara.basemodule.utils.toast.ToastUtils;

/**
 * 复制工具类，一键复制
 */
public class CopyUtil {
    /**
     * 复制文字
     *
     * @param context
     * @param copyStr
     * @param tips    复制成功后的提示，为空时使用默认提示
     */
    public static void copyLabel(Context context, String copyStr, String tips) {
        if (TextUtils.isEmpty(copyStr) || context == null) {
            return;
        }
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label "Label" only describes the clip; the copied content is copyStr.
        ClipData label = ClipData.newPlainText("Label", copyStr);
        cmb.setPrimaryClip(label);

        if (TextUtils.isEmpty(tips)) {
            tips = "复制成功";
        }
        ToastUtils.show(tips);
    }

    /**
     * 复制URI
     *
     * @param context
     * @param uri
     * @param tips    复制成功后的提示，为空时使用默认提示
     */
    public static void copyUri(Context context, Uri uri, String tips) {
        if (uri == null || context == null) {
            return;
        }
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // ClipData.newUri uses the content resolver to fill in the clip's MIME types for the URI.
        ClipData clip = ClipData.newUri(context.getContentResolver(), "URI", uri);
        cmb.setPrimaryClip(clip);

        if (TextUtils.isEmpty(tips)) {
            tips = "复制成功";
        }
        ToastUtils.show(tips);
    }
}
