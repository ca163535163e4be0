package com.welsara.basemodule.model

import okhttp3.Cookie

/**
 * The cookies a response hands back.
 */
data class CookieModel(val list: List<Cookie>?)
