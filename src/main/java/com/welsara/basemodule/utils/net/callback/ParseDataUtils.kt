package com.welsara.basemodule.utils.net.callback

import com.welsara.basemodule.utils.net.exception.ResponseException
import com.welsara.basemodule.utils.net.exception.ServerException
import com.welsara.basemodule.utils.net.utils.NetPointEvent
import okhttp3.Request
import java.io.IOException

/**
 * Maps whatever a request failed with to the error the screens show (its message is meant for the
 * user), and records it.
 */
object ParseDataUtils {

    @JvmStatic
    fun handleError(throwable: Throwable, request: Request?): Throwable {
        val url = request?.url()?.toString() ?: ""
        return when (throwable) {
            // the server answered with a failure code (or HTTP status): its message is kept
            is ServerException -> throwable.also { if (request != null) NetPointEvent.addRequestBieErrorEvent(request, url, it.message) }
            is ResponseException -> throwable
            is IOException -> ResponseException(-1, throwable, "网络连接失败，请检查网络后重试")
                .also { if (request != null) NetPointEvent.addRequestErrorEvent(request, url, throwable.toString()) else NetPointEvent.addRequestErrorEvent(url, throwable.toString()) }
            else -> ResponseException(-2, throwable, "数据解析异常：${throwable.message ?: throwable.javaClass.simpleName}")
                .also { if (request != null) NetPointEvent.addRequestErrorEvent(request, url, throwable.toString()) }
        }
    }
}
