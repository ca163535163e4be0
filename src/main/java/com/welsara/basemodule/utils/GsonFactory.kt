package com.welsara.basemodule.utils

import com.google.gson.Gson

/**
 * The one Gson the app shares.
 */
object GsonFactory {

    @JvmField
    val singletonGson: Gson = Gson()

    @JvmStatic
    fun getSingletonGson(): Gson = singletonGson
}
