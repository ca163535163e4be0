/*
 * Turns a RequestObject into one blocking OkHttp call per verb, using the single client reached
 * through getInstance. GET puts params into the URL, while POST, PUT and DELETE send the body
 * HttpBuildUtil builds. Each method returns the open Response, and the caller must close it.
 */
package com.braletro.app.lib.http

import com.braletro.app.lib.http.util.HttpBuildUtil
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Sends a [RequestObject] synchronously on the calling thread.
 */
class HttpManager private constructor() {

    private val client = OkHttpClient()

    fun doGet(requestObject: RequestObject): Response =
        send(Request.Builder().url(HttpBuildUtil.getUrlWithParams(requestObject.url, requestObject.params)).get())

    fun doPost(requestObject: RequestObject): Response =
        send(Request.Builder().url(requestObject.url).post(HttpBuildUtil.requestObjectToRequestBody(requestObject)))

    fun doPut(requestObject: RequestObject): Response =
        send(Request.Builder().url(requestObject.url).put(HttpBuildUtil.requestObjectToRequestBody(requestObject)))

    fun doDelete(requestObject: RequestObject): Response =
        send(Request.Builder().url(requestObject.url).delete(HttpBuildUtil.requestObjectToRequestBody(requestObject)))

    /**
     * execute blocks the calling thread and throws IOException when the call fails; an error
     * status still comes back as a normal Response.
     */
    private fun send(builder: Request.Builder): Response = client.newCall(builder.build()).execute()

    companion object {
        private val INSTANCE by lazy { HttpManager() }

        @JvmStatic
        fun getInstance(): HttpManager = INSTANCE
    }
}
