/*
 * Reports zero bytes and the expected length before any data arrives.
 */
package com.braletro.app.lib.http

import com.braletro.app.lib.http.progress.ProgressListener

internal fun notifyStart(progressListener: ProgressListener?, contentLength: Long) {
    progressListener?.update(0L, contentLength, false)
}
