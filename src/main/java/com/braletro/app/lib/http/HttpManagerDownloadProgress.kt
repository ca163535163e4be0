/*
 * Reports the running count to the listener with the done flag unset.
 */
package com.braletro.app.lib.http

import com.braletro.app.lib.http.progress.ProgressListener

internal fun notifyProgress(progressListener: ProgressListener?, downLoadCount: Long, contentLength: Long) {
    progressListener?.update(downLoadCount, contentLength, false)
}
