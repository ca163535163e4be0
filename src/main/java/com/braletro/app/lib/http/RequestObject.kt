package com.braletro.app.lib.http

/**
 * What HttpManager sends: [method] "get"/"post"/"put"/"delete"; [contentType] picks the body built
 * by HttpBuildUtil ([params] for forms and GET queries, [data] for JSON or a file path,
 * [multiParams]/[multiFileParams] for multipart).
 */
class RequestObject(
    val url: String,
    val method: String = "post",
    val contentType: String = "application/json",
    val params: Map<String, String>? = null,
    var data: String = "",
    val multiParams: List<NameValuePair>? = null,
    val multiFileParams: List<NameValuePair>? = null,
)
