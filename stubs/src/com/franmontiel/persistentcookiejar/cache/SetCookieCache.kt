// Stand-in for PersistentCookieJar's SetCookieCache (com.github.franmontiel:PersistentCookieJar, not served): the in-
// memory CookieCache, one cookie per name, domain and path, the newest winning.
package com.franmontiel.persistentcookiejar.cache

import okhttp3.Cookie

class SetCookieCache : CookieCache {
    private val cookies = LinkedHashMap<String, Cookie>()

    override fun addAll(cookies: Collection<Cookie>) {
        cookies.forEach { this.cookies[key(it)] = it }
    }

    override fun clear() = cookies.clear()

    override fun iterator(): MutableIterator<Cookie> = cookies.values.iterator()

    private fun key(c: Cookie) = "${c.name()}|${c.domain()}|${c.path()}"
}
