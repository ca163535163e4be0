/*
 * Converts an OkHttp Response into T through the shared converter factory, requesting the raw List
 * class. It records the response's request in the shared holder before converting, so errors can
 * be reported against it.
 */
package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType

import io.reactivex.rxjava3.functions.Function

import kotlin.jvm.internal.Ref

import okhttp3.Request
import okhttp3.Response

/**
 * @description: reportLogs 转换器
 * <Response,T>  第一个参数是输入参数，第二个是最终的结果
 */
class ReportLogsConverter2<T, R>(
    private val request: Ref.ObjectRef<Request?>,
    val id: Int,
    val p: IRefParamsType
) : Function<Response, T> {
    override fun apply(it: Response): T {
        // Ordering matters: the holder is set before the factory call that may throw.
        request.element = it.request()
        // The element type is carried by p, not by the raw List class; the result's cast to T is
        // unchecked.
        return OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
            id,
            p,
            request.element as Request,
            it,
            List::class.java
        ) as T
    }
}
