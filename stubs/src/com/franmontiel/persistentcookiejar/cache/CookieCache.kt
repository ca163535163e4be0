// Stand-in for PersistentCookieJar's CookieCache (com.github.franmontiel:PersistentCookieJar, not served): the cookies
// a PersistentCookieJar holds in memory, one per name, domain and path.
package com.franmontiel.persistentcookiejar.cache

import okhttp3.Cookie

interface CookieCache : MutableIterable<Cookie> {
    /** Adds the cookies, each replacing a held cookie of the same name, domain and path. */
    fun addAll(cookies: Collection<Cookie>)

    fun clear()
}
