/*
 * Keeps OkHttp cookies in memory and mirrors them into a preference as a Gson JSON array of cookie
 * strings, restoring them at construction and pushing the restored ones into the WebView
 * CookieManager. Every URL shares one bucket keyed by COOK_HOST, and inside it cookies are keyed
 * by name alone, so a later cookie with the same name replaces an earlier one whatever its domain
 * or path. Each change to the bucket rewrites the whole preference, and expired cookies are
 * dropped when saved or loaded.
 */
package com.welsara.basemodule.utils.net.cookie.store;

import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.google.gson.reflect.TypeToken;
import com.welsara.basemodule.constant.PreferencesConstant;
import com.welsara.basemodule.constant.UserInfoManager;
import com.welsara.basemodule.utils.GsonFactory;
import com.welsara.basemodule.utils.net.utils.GetApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 基于本地存储的Cookie，创建时恢复已保存的Cookie并同步到WebView
 */
public class SPCookieStore implements CookieStore {

    /**
     * Used both as the bucket key for every cookie and as the URL that restored cookie strings are
     * parsed against and set on in the WebView.
     */
    public static final String COOK_HOST = "https://cookie-host.example";

    /**
     * The outer map holds at most the COOK_HOST entry; the inner map is keyed by getCookieToken,
     * so it holds one cookie per name.
     */
    private final Map<String, ConcurrentHashMap<String, Cookie>> cookies = new HashMap<>();

    public SPCookieStore() {
        List<Cookie> ckList = new ArrayList<>();
        HttpUrl httpUrl = HttpUrl.parse(COOK_HOST);
        // Restoring happens only when COOK_HOST parses and a user token exists; otherwise the
        // store starts empty and the saved preference is left as it was.
        if (httpUrl == null || TextUtils.isEmpty(UserInfoManager.getToken())) {
            return;
        }
        String ck = PreferencesConstant.getInstance().getCk();
        if (TextUtils.isEmpty(ck)) return;
        List<String> list = GsonFactory.getSingletonGson().fromJson(ck, new TypeToken<ArrayList<String>>() {
        }.getType());
        if (list == null || list.isEmpty()) return;

        // WebView cookies are cleared before the restored ones are set, so afterwards it holds
        // only the non-expired saved cookies.
        CookieSyncManager.createInstance(GetApplication.get());
        CookieManager.getInstance().setAcceptCookie(true);
        //清空
        CookieManager.getInstance().removeSessionCookie();
        CookieManager.getInstance().removeAllCookie();

        for (String s1 : list) {
            if (TextUtils.isEmpty(s1)) {
                continue;
            }
            // Cookie.parse returns null for a string it cannot read against httpUrl; such entries
            // and expired ones are skipped.
            Cookie cookie = Cookie.parse(httpUrl, s1);
            if (null != cookie && !isCookieExpired(cookie)) {
                ckList.add(cookie);
                CookieManager.getInstance().setCookie(COOK_HOST, cookie.toString());
            }
        }
        CookieManager.getInstance().flush();
        // Saving the survivors builds the bucket and rewrites the preference without the skipped
        // entries; if none survived, the loop saves nothing and the old preference remains.
        saveCookie(httpUrl, ckList);
    }

    /**
     * The key is the name plus "@", without domain or path, so a cookie named sid from two domains
     * maps to the same key "sid@".
     */
    private String getCookieToken(Cookie cookie) {
        return cookie.name() + "@";
    }

    @Override
    public synchronized void saveCookie(HttpUrl url, List<Cookie> cookies) {
        // Each cookie goes through the single-cookie path, so the preference is rewritten once per
        // cookie.
        for (Cookie cookie : cookies) {
            saveCookie(url, cookie);
        }
    }

    @Override
    public synchronized void saveCookie(HttpUrl url, Cookie cookie) {
        // The bucket is created on the first save whatever url is passed; url is only forwarded to
        // removeCookie.
        if (!this.cookies.containsKey(COOK_HOST)) {
            this.cookies.put(COOK_HOST, new ConcurrentHashMap<String, Cookie>());
        }
        // An already expired cookie acts as a deletion of any stored cookie with the same name
        // instead of being stored.
        if (isCookieExpired(cookie)) {
            removeCookie(url, cookie);
        } else {
            saveCookie(url, cookie, getCookieToken(cookie));
        }
    }

    private void saveCookie(HttpUrl url, Cookie cookie, String name) {
        ConcurrentHashMap<String, Cookie> concurrentHashMap = cookies.get(COOK_HOST);
        // 避免空指针
        if (null == concurrentHashMap) {
            return;
        }
        // A cookie with the same name overwrites the previous entry.
        concurrentHashMap.put(name, cookie);

        savaCookie2SP(concurrentHashMap);
    }

    /**
     * 写入到本地存储中
     */
    private void savaCookie2SP(ConcurrentHashMap<String, Cookie> concurrentHashMap) {
        // Each cookie is serialized in its toString form, the text that Cookie.parse reads back in
        // the constructor; a null map writes an empty list.
        List<String> keys = new ArrayList<>();
        if (null != concurrentHashMap)
            for (Cookie hostKey : concurrentHashMap.values()) {
                keys.add(hostKey.toString());
            }
        PreferencesConstant.getInstance().setCk(GsonFactory.getSingletonGson().toJson(keys));
    }


    /**
     * 获取已保存的Cookie值
     */
    @Override
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> ret = new ArrayList<>();

        // Without a bucket nothing has been saved or everything was removed, so an empty list is
        // returned.
        if (!this.cookies.containsKey(COOK_HOST)) {
            return ret;
        }
        ConcurrentHashMap<String, Cookie> concurrentHashMap = cookies.get(COOK_HOST);
        if (concurrentHashMap == null) {
            return ret;
        }
        for (Cookie hostKey : concurrentHashMap.values()) {
            // Expired cookies are pruned during the loop, which ConcurrentHashMap iterators
            // tolerate; a null url returns nothing but still prunes.
            if (isCookieExpired(hostKey)) {
                removeCookie(url, hostKey);
            } else if (url != null && hostKey.matches(url)) {
                ret.add(hostKey);
            }
        }

        return ret;
    }

    @Override
    public synchronized boolean removeCookie(HttpUrl url, Cookie cookie) {
        if (!this.cookies.containsKey(COOK_HOST)) {
            return false;
        }
        String name = getCookieToken(cookie);
        ConcurrentHashMap<String, Cookie> concurrentHashMap = cookies.get(COOK_HOST);
        if (concurrentHashMap == null) {
            return false;
        }
        // Returns false when no cookie with that name is stored; the domain and path of the
        // argument are not compared.
        if (!concurrentHashMap.containsKey(name)) {
            return false;
        }
        concurrentHashMap.remove(name);

        savaCookie2SP(concurrentHashMap);
        return true;
    }

    @Override
    public synchronized boolean removeCookie(HttpUrl url) {
        if (!this.cookies.containsKey(COOK_HOST)) {
            return false;
        }
        // Drops the whole bucket whatever url is given, and stores an empty JSON list so a later
        // construction restores nothing.
        cookies.remove(COOK_HOST);

        savaCookie2SP(null);
        return true;
    }

    @Override
    public synchronized boolean removeAllCookie() {
        cookies.clear();
        // Sets the preference to an empty value, which the constructor's isEmpty check treats as
        // nothing to restore.
        PreferencesConstant.getInstance().setCk("");
        return true;
    }

    @Override
    public synchronized List<Cookie> getAllCookie() {
        List<Cookie> ret = new ArrayList<>();
        // Returns every stored cookie, expired ones included, without url matching or pruning.
        for (String key : cookies.keySet()) {
            ConcurrentHashMap<String, Cookie> cookies = this.cookies.get(key);
            if (cookies == null) continue;
            ret.addAll(cookies.values());
        }

        return ret;
    }

    @Override
    public synchronized List<Cookie> getCookie(HttpUrl url) {
        List<Cookie> ret = new ArrayList<>();
        Map<String, Cookie> hostCookies = cookies.get(COOK_HOST);
        // Unlike loadCookie, expired cookies are neither filtered nor removed here; only
        // Cookie.matches against the url applies.
        if (hostCookies != null && url != null) {
            for (Cookie cookie : hostCookies.values()) {
                if (cookie.matches(url)) {
                    ret.add(cookie);
                }
            }
        }

        return ret;
    }

    // 根据Cookie的过期时间判断是否已失效
    private static boolean isCookieExpired(Cookie cookie) {
        // expiresAt is in epoch milliseconds: a cookie expiring exactly now still counts as live,
        // one that expired a millisecond earlier does not.
        return cookie.expiresAt() < System.currentTimeMillis();
    }

}
