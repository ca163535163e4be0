/*
 * Downloads a URL with a GET into the app cache directory, naming the file from the current time
 * plus the URL's extension. The body is copied in 1 KB chunks, and the listener is told of the
 * start, each chunk and the finish through notifyStart, notifyProgress and notifyDone on the main
 * dispatcher. If the body is short or anything throws, the partial file is deleted and null is
 * returned.
 */
package com.braletro.app.lib.http

import com.braletro.app.lib.http.progress.ProgressListener
import com.braletro.app.lib.utils.JstUtilManager
import com.braletro.app.lib.utils.platform.StorageUtils

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun downloadFile(
    requestObject: RequestObject, progressListener: ProgressListener?
): File? {
    var file: File? = null
    var inputStream: InputStream? = null
    var outputStream: FileOutputStream? = null
    try {
        val response = HttpManager.getInstance().doGet(requestObject)
        val body = response.body() ?: return null
        inputStream = body.byteStream()
        file = File(
            StorageUtils.getCacheDirectory(JstUtilManager.getContext()), run {
                // For "a/b.png" the name is the millis followed by ".png"; with a query, as in
                // "a/b.png?x=1", the slice runs from the last dot before "?" up to "?", again
                // giving ".png". A URL with no dot makes substring get -1 and throw, which ends in
                // null.
                var startSeek = 0
                var endSeek = 0
                var fileName =
                    System.currentTimeMillis().toString() + requestObject.url.substring(
                        requestObject.url.lastIndexOf(".").also { startSeek = it })
                if (requestObject.url.lastIndexOf("?").also { endSeek = it } >= 0) {
                    fileName =
                        System.currentTimeMillis().toString() + requestObject.url.substring(
                            requestObject.url.lastIndexOf(".", endSeek).also { startSeek = it }, endSeek)
                }
                fileName
            }
        )
        // The cache directory may not exist yet, and FileOutputStream needs its parent folder.
        if (!file.parentFile.exists()) file.parentFile.mkdirs()
        if (!file.exists()) file.createNewFile()
        outputStream = FileOutputStream(file)
        val buffer = ByteArray(1024)
        var progress = 0
        var downLoadCount = 0L
        val contentLength = body.contentLength()
        // Listener calls switch to Main, so the listener may touch UI, while reading stays on the
        // caller's dispatcher.
        withContext(Dispatchers.Main) {
            notifyStart(progressListener, contentLength)
        }
        while (inputStream.read(buffer).also { progress = it } != -1) {
            outputStream.write(buffer, 0, progress)
            downLoadCount += progress
            withContext(Dispatchers.Main) {
                notifyProgress(progressListener, downLoadCount, contentLength)
            }
        }
        // When a length is declared, only a byte count equal to it counts as complete; otherwise
        // the file is removed and null is returned.
        if (contentLength < 0 || downLoadCount == contentLength) {
            withContext(Dispatchers.Main) {
                notifyDone(progressListener, downLoadCount, contentLength)
            }
        } else {
            file.delete()
            file = null
        }
    } catch (e: Exception) {
        if (file != null && file.exists())
            file.delete()
        file = null
    } finally {
        inputStream?.close()
        if (outputStream != null) {
            outputStream.flush()
            outputStream.close()
        }
    }
    return file
}
