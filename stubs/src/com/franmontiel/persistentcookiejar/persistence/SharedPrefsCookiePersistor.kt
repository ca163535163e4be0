// Stand-in for PersistentCookieJar's SharedPrefsCookiePersistor (com.github.franmontiel:PersistentCookieJar, not
// served): keeps each persistent cookie in SharedPreferences as its Set-Cookie text, under its name, domain and path.
package com.franmontiel.persistentcookiejar.persistence

import android.content.Context
import okhttp3.Cookie
import okhttp3.HttpUrl

/**
 * Stores each cookie as its Set-Cookie text and parses it back on load, unlike the library, which
 * stores an encoded serialized cookie.
 */
class SharedPrefsCookiePersistor(context: Context) : CookiePersistor {
    private val prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE)

    override fun loadAll(): List<Cookie> = prefs.all.mapNotNull { (key, value) ->
        val (scheme, domain, path) = key.split('|')
        HttpUrl.parse("$scheme://$domain$path")?.let { Cookie.parse(it, value as String) }
    }

    override fun saveAll(cookies: Collection<Cookie>) {
        val editor = prefs.edit()
        cookies.forEach { editor.putString(key(it), it.toString()) }
        editor.apply()
    }

    override fun removeAll(cookies: Collection<Cookie>) {
        val editor = prefs.edit()
        cookies.forEach { editor.remove(key(it)) }
        editor.apply()
    }

    override fun clear() {
        prefs.edit().clear().apply()
    }

    private fun key(c: Cookie) = "${if (c.secure()) "https" else "http"}|${c.domain()}|${c.path()}|${c.name()}"
}
