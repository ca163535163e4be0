/*
 * Contract for a cookie store keyed by HttpUrl: save one or many cookies, load or read those
 * matching a URL, remove one, all for a URL or everything, and list all.
 */
package com.welsara.basemodule.utils.net.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {

    void saveCookie(HttpUrl url, List<Cookie> cookie);

    void saveCookie(HttpUrl url, Cookie cookie);

    List<Cookie> loadCookie(HttpUrl url);


    /**
     * @return true if contains this cookie
     */
    boolean removeCookie(HttpUrl url, Cookie cookie);

    boolean removeCookie(HttpUrl url);

    boolean removeAllCookie();

    List<Cookie> getAllCookie();

    List<Cookie> getCookie(HttpUrl url);
}
