package com.welsara.basemodule.utils.net.download

/**
 * Bytes read so far of a download body; [contentLength] is -1 when unknown.
 */
interface OkHttpDownloadProgressListener {
    fun progress(current: Long, contentLength: Long)
}
