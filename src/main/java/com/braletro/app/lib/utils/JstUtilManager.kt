package com.braletro.app.lib.utils

import android.content.Context

/**
 * The application context for this library, handed over by StaticsManager.init.
 */
object JstUtilManager {

    @JvmField
    var context: Context? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun getContext(): Context = context ?: throw IllegalStateException("JstUtilManager.init was not called")
}
