package com.welsara.basemodule.utils.net.exception

/**
 * description:请求成功，但却出现异常
 */
data class ResponseException(
    var code: Int,
    val throwable: Throwable,
    override var message: String? = null
) : Exception(message, throwable)
