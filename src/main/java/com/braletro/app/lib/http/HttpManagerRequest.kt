/*
 * Sends a request through HttpManager and returns the response body as text, or null when there is
 * no body. First, .jpg and .png paths in multipart file params or in an image/ body are replaced
 * by paths to compressed copies.
 */
package com.braletro.app.lib.http

import com.braletro.app.lib.utils.JstUtilManager

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default

import java.io.File

internal suspend fun requestString(requestObject: RequestObject): String? {
    if ("multipart/form-data" == requestObject.contentType) {
        requestObject.multiFileParams?.forEach {
            // Only lowercase extensions match, and each matching entry is rewritten in place.
            if (it.value.endsWith(".jpg") || it.value.endsWith(".png")) {
                it.value = Compressor.compress(
                    JstUtilManager.getContext(), File(it.value)
                ) { default() }.absolutePath
            }
        }
    }
    if (requestObject.contentType.startsWith("image/")) {
        if (requestObject.data?.endsWith(".jpg") == true || requestObject.data?.endsWith(".png") == true) {
            requestObject.data = Compressor.compress(
                JstUtilManager.getContext(), File(requestObject.data)
            ) { default() }.absolutePath
        }
    }
    // The match is case-sensitive, so "GET" or any unknown method is sent as a POST.
    val response = when (requestObject.method) {
        "post" -> HttpManager.getInstance().doPost(requestObject)
        "put" -> HttpManager.getInstance().doPut(requestObject)
        "get" -> HttpManager.getInstance().doGet(requestObject)
        "delete" -> HttpManager.getInstance().doDelete(requestObject)
        else -> HttpManager.getInstance().doPost(requestObject)
    }
    return response.body()?.string()
}
