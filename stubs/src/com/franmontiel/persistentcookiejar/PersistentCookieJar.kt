// Stand-in for PersistentCookieJar (com.github.franmontiel:PersistentCookieJar, not served): an OkHttp cookie jar that
// holds cookies in its CookieCache and keeps the persistent ones (those with an expiry) in its CookiePersistor.
package com.franmontiel.persistentcookiejar

import com.franmontiel.persistentcookiejar.cache.CookieCache
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

open class PersistentCookieJar(private val cache: CookieCache, private val persistor: CookiePersistor) : CookieJar {
    init {
        cache.addAll(persistor.loadAll())
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cache.addAll(cookies)
        persistor.saveAll(cookies.filter { it.persistent() })
    }

    /** The held cookies that match the url; expired ones are dropped from cache and persistor on the way. */
    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val expired = ArrayList<Cookie>()
        val valid = ArrayList<Cookie>()
        val it = cache.iterator()
        while (it.hasNext()) {
            val cookie = it.next()
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                expired.add(cookie)
                it.remove()
            } else if (cookie.matches(url)) {
                valid.add(cookie)
            }
        }
        persistor.removeAll(expired)
        return valid
    }

    /** Forgets the session cookies; the persistent ones are read back from the persistor. */
    @Synchronized
    open fun clearSession() {
        cache.clear()
        cache.addAll(persistor.loadAll())
    }

    @Synchronized
    open fun clear() {
        cache.clear()
        persistor.clear()
    }
}
