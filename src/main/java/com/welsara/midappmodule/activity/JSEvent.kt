/*
 * Offers openDataGet to page scripts as a JavaScript bridge method, which only logs the received
 * json at info level.
 */
package com.welsara.midappmodule.activity

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import timber.log.Timber

class JSEvent(jstWebViewActivity: JstWebViewActivity) {

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    fun openDataGet(url: String, callback: String?, json: String, style: String?) {
        Timber.i("openDataGet:${json}")

    }


}
