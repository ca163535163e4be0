package com.welsara.basemodule.utils.net.download

import android.net.Uri

/**
 * Main-thread events of [OkHttpDownload]; [progress] carries the percentage as text ("0".."100").
 */
interface OkHttpDownloadListener {
    fun onSuccess(uri: Uri) {}
    fun onError(errorStr: String) {}
    fun progress(current: Long, contentLength: Long, progress: String) {}
}
