// Stand-in for PersistentCookieJar's CookiePersistor (com.github.franmontiel:PersistentCookieJar, not served): where a
// PersistentCookieJar keeps its persistent cookies across restarts.
package com.franmontiel.persistentcookiejar.persistence

import okhttp3.Cookie

interface CookiePersistor {
    fun loadAll(): List<Cookie>

    /** Stores the cookies, each replacing a stored cookie of the same name, domain and path. */
    fun saveAll(cookies: Collection<Cookie>)

    fun removeAll(cookies: Collection<Cookie>)

    fun clear()
}
