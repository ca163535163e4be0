package com.welsara.basemodule.utils.net.exception

/**
 * description:请求成功，返回的对象也不为null，但http status码非200
 */
data class ServerException(
    var code: Int,
    override var message: String? = null
) : Exception(message)
