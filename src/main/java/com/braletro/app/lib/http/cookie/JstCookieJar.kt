/*
 * Saves OkHttp response cookies through the PersistentCookieJar base class, then copies each one
 * into the shared WebView CookieManager. This lets pages in a WebView send the same cookies as
 * HTTP requests. Only saving is extended; clear and clearSession simply defer to the base class.
 */
package com.braletro.app.lib.http.cookie

import android.content.Context
import android.webkit.CookieManager
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.CookieCache
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor
import com.braletro.app.lib.utils.JstUtilManager
import java.lang.ref.WeakReference
import okhttp3.Cookie
import okhttp3.HttpUrl

class JstCookieJar(cache: CookieCache, persistor: CookiePersistor) : PersistentCookieJar(cache, persistor) {
    private var weakReference: WeakReference<Context> = WeakReference(JstUtilManager.context)

    /**
     * Hosts containing shopvendor or erpvendor map to a leading-dot domain, so the cookie covers
     * all their subdomains. For example, api.shopvendor.example is set under .shopvendor.example,
     * and other hosts are set under the host itself. Only name=value is copied, so path, expiry
     * and flags are not passed on.
     */
    private fun syncCookie(url: String?, cookies: List<Cookie>?) {
        val httpCookie: CookieManager = CookieManager.getInstance()
        httpCookie.setAcceptCookie(true)
        cookies?.let {
            if (it.isNotEmpty()) {
                for (item: Cookie in it)
                    httpCookie.setCookie(
                        if (url?.contains("shopvendor") == true) ".shopvendor.example" else if (url?.contains("erpvendor") == true) ".erpvendor.example" else url, item.name() + "=" + item.value()
                    )
            }
        }
        httpCookie.getCookie(url)
        // flush writes the cookies held in memory to persistent storage, so they outlive the
        // process.
        httpCookie.flush()
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // The base class stores the cookies first, and any exception from the WebView copy is only
        // logged, so the response continues.
        super.saveFromResponse(url, cookies)
        try {
            // host() is the bare host with no scheme or path, which is the string syncCookie
            // matches against.
            val urlString = url.host()
            syncCookie(urlString, cookies)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun clear() {
        super.clear()
    }

    override fun clearSession() {
        super.clearSession()
    }

}
