package com.braletro.app.lib.http.progress

/**
 * Download progress; [done] is true only once the whole body has arrived.
 */
interface ProgressListener {
    fun update(bytesRead: Long, contentLength: Long, done: Boolean)
}
