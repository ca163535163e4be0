package com.braletro.app.lib.utils.platform

import android.content.Context
import java.io.File

object StorageUtils {

    /**
     * The app's external cache folder, or its internal one when there is no external storage.
     */
    @JvmStatic
    fun getCacheDirectory(context: Context): File = context.externalCacheDir ?: context.cacheDir
}
