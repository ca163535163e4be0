/*
 * Static helpers for network code. One reports whether a connected active network exists. The
 * other maps a file path to a MIME type and falls back to an image type.
 */
package com.welsara.basemodule.utils.net.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.welsara.basemodule.BaseApp;

import java.io.UnsupportedEncodingException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.net.URLEncoder;

public class CommontUtils {
    /**
     * 判断是否有网络
     */
    public static boolean networkAvailable() {

        ConnectivityManager connMgr = (ConnectivityManager) BaseApp.getApp().getApplicationContext().getSystemService(
                Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated as offline, not as an error.
        if (connMgr == null) {
            return false;
        }

        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // No active network, or one that is not yet connected, both count as unavailable.
        return (networkInfo != null && networkInfo.isConnected());
    }

    /**
     * 根据文件路径猜测MIME类型，无法识别时返回image/png
     */
    public static String guessMimeType(String path) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = null;
        try {
            contentTypeFor = fileNameMap.getContentTypeFor(URLEncoder.encode(path, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Unknown extensions and the encoding-failure path both fall back to image/png, so the
        // result is never null.
        if (contentTypeFor == null) {
            contentTypeFor = "image/png";
        }
        return contentTypeFor;
    }

}
