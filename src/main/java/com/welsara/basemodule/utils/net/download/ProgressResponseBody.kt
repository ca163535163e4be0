/*
 * Wraps a download response body so that each read that returns bytes reports the running byte
 * total and the declared content length to the listener.
 */
package com.welsara.basemodule.utils.net.download

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Okio
import okio.Source

/**
 * 文件下载的响应体body
 */
internal class ProgressResponseBody(
    private val body: ResponseBody,
    internal val listener: OkHttpDownloadProgressListener
) : ResponseBody() {

    /**
     * Built lazily on the first source() call and then reused, so the byte counter keeps growing
     * across repeated source() calls.
     */
    private val progressSource: BufferedSource by lazy {
        Okio.buffer(source(body.source()))
    }

    override fun contentLength(): Long = body.contentLength()

    override fun contentType(): MediaType? = body.contentType()

    override fun source(): BufferedSource = progressSource

    private fun source(source: Source) = object : ForwardingSource(source) {
        private var current = 0L
        override fun read(sink: Buffer, byteCount: Long): Long = super.read(sink, byteCount)
            .also { count ->
                if (count > 0L) {
                    // Only positive counts are reported, so a -1 end of stream is skipped. For
                    // example, reads of 8192 and then 4000 bytes report 8192 and then 12192.
                    listener.progress(
                        current = (current + count).also { current = it },
                        contentLength = contentLength()
                    )
                }
            }
    };
}
