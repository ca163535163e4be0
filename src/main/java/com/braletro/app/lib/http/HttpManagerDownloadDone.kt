/*
 * Reports the final count to the listener with the done flag set.
 */
package com.braletro.app.lib.http

import com.braletro.app.lib.http.progress.ProgressListener

internal fun notifyDone(progressListener: ProgressListener?, downLoadCount: Long, contentLength: Long) {
    progressListener?.update(downLoadCount, contentLength, true)
}
