/*
 * Builds OkHttp request bodies and GET URLs from request descriptions. requestObjectToRequestBody
 * picks a builder by the RequestObject's content type: form fields, a JSON string, multipart
 * fields plus files, or, for any other type, the file named by data sent raw with that type.
 * getUrlWithParams appends query parameters for GET.
 */
package com.braletro.app.lib.http.util

import android.text.TextUtils
import com.braletro.app.lib.http.NameValuePair
import com.braletro.app.lib.http.RequestObject
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.util.UUID

object HttpBuildUtil {
    /**
     * Get的参数加入URL
     */
    fun getUrlWithParams(url: String?, params: Map<String, String>?): String {
        if (url == null) {
            return ""
        }
        // A null or empty map returns the URL unchanged, with no trailing '?'.
        if (params == null || params.isEmpty()) {
            return url
        }
        val buffer = StringBuffer(url)
        buffer.append("?")
        var index = 0
        params?.run {
            for ((k, v) in params) {
                buffer.append(k)
                buffer.append("=")
                buffer.append(v)
                // index counts the pairs written, so '&' goes only between pairs; for example, /x
                // with {a=1, b=2} gives /x?a=1&b=2.
                if (++index != size) {
                    buffer.append("&")
                }
            }
        }
        return buffer.toString()
    }

    fun requestObjectToRequestBody(requestObject: RequestObject): RequestBody {
        // Matching uses exact string equality, so a type with parameters, such as a charset
        // suffix, falls through to the file branch.
        return when (requestObject.contentType) {
            //如果是 表单提交
            "application/x-www-form-urlencoded" -> {
                paramsToFormBody(requestObject.params)
            }

            //如果是 json
            "application/json" -> {
                paramsToJsonBody(requestObject.data)
            }

            //  如果是 multipart/form-data
            "multipart/form-data" -> {
                paramsToMultipartBody(requestObject.multiParams, requestObject.multiFileParams)
            }

            else -> {
                // Here data is read as a file path, not a payload, and !! throws if contentType
                // cannot be parsed as a media type.
                createFileRequestBody(MediaType.parse(requestObject.contentType)!!, File(requestObject.data))
            }
        }
    }

    /**
     * post表单提交
     */
    private fun paramsToFormBody(params: List<NameValuePair>?): RequestBody {
        val builder: FormBody.Builder = FormBody.Builder()
        // Null or empty params give an empty form body instead of failing.
        if (params == null || params.isEmpty()) {
            return builder.build()
        }
        params?.run {
            for (next in params) {
                // Repeated names are kept as separate fields, in list order.
                builder.add(next.name, next.value)
            }
        }
        return builder.build()
    }

    /**
     * post表单提交
     */
    private fun paramsToFormBody(params: Map<String, String>?): RequestBody {
        val builder: FormBody.Builder = FormBody.Builder()
        if (params == null || params.isEmpty()) {
            return builder.build()
        }
        params?.run {
            for (entry in params.entries) {
                builder.add(entry.key, entry.value)
            }
        }
        return builder.build()
    }

    private fun paramsToJsonBody(jsonData: String): RequestBody {
        // TextUtils.isEmpty treats null and "" alike, and either becomes the literal {} so the
        // body is still valid JSON.
        if (TextUtils.isEmpty(jsonData)) {
            return RequestBody.create(MediaType.parse("application/json")!!, "{}")
        }
        return RequestBody.create(MediaType.parse("application/json")!!, jsonData)
    }

    /**
     * post表单提交
     */
    private fun paramsToMultipartBody(params: List<NameValuePair>?, fileParams: List<NameValuePair>?): RequestBody {
        val builder: MultipartBody.Builder = MultipartBody.Builder()
        // Without FORM, the OkHttp builder defaults to multipart/mixed.
        builder.setType(MultipartBody.FORM)

        params?.apply {
            for (pair: NameValuePair in this)
                builder.addFormDataPart(pair.name, pair.value)
        }

        fileParams?.apply {
            for (pair: NameValuePair in this) {
                val name = pair.name
                // For each file part, the pair value is a local path, and the filename sent is a
                // random UUID that keeps the path's extension.
                val filename = getRandomFileName(pair.value)
                val body = createFileRequestBody(MediaType.parse("application/octet-stream")!!, File(pair.value))
                builder.addFormDataPart(name, filename, body)
            }
        }

        return builder.build()
    }

    /**
     * 获取随机的文件名，这里只是一个简单的实现
     */
    private fun getRandomFileName(path: String): String {
        var suffix = ""
        val dot = path.lastIndexOf('.')
        // dot > 0 ignores a dot at index 0; for example, /a/pic.jpg yields jpg, while a path with
        // no dot yields an empty suffix and a name ending in '.'.
        if (dot > 0) {
            suffix = path.substring(dot + 1)
        }
        return UUID.randomUUID().toString() + "." + suffix
    }

    /**
     * 创建文件请求Body对象
     */
    private fun createFileRequestBody(mediaType: MediaType, file: File): RequestBody {
        // The file is read only when the request is written, so a missing file shows up at send
        // time.
        return RequestBody.create(mediaType, file)
    }
}
