package com.welsara.basemodule.utils.net.cookie;

import android.webkit.CookieManager;

import com.welsara.basemodule.utils.net.cookie.store.CookieStore;
import com.welsara.basemodule.utils.net.cookie.store.SPCookieStore;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * The app's cookie jar: cookies live in the persisted SPCookieStore and are copied into WebView's
 * CookieManager, so web pages share the session.
 */
public class CookieJarImpl implements CookieJar {

    public static final CookieJarImpl instance = new CookieJarImpl(new SPCookieStore());

    private final CookieStore cookieStore;

    private CookieJarImpl(CookieStore cookieStore) {
        this.cookieStore = cookieStore;
    }

    public static CookieJarImpl getInstance() {
        return instance;
    }

    public CookieStore getCookieStore() {
        return cookieStore;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cookieStore.saveCookie(url, cookies);
        syncToWebView(url, cookies);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.loadCookie(url);
    }

    /**
     * Copies the cookies to WebView under the url's origin.
     */
    public static void syncToWebView(HttpUrl url, List<Cookie> cookies) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String origin = url.scheme() + "://" + url.host();
        for (Cookie cookie : cookies) {
            cookieManager.setCookie(origin, cookie.toString());
        }
        cookieManager.flush();
    }
}
