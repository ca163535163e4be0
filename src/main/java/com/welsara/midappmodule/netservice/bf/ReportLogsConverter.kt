/*
 * Converts an OkHttp Response into T through the shared converter factory, with the raw List class
 * as target. It saves the response's request in the shared holder first, for use by any error
 * handler reading it.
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
class ReportLogsConverter<T, R>(
    private val request: Ref.ObjectRef<Request?>,
    val id: Int,
    val p: IRefParamsType
) : Function<Response, T> {
    override fun apply(it: Response): T {
        // Runs before conversion, so the holder is filled even if the factory throws.
        request.element = it.request()
        // Only the raw List class is passed here; the element type reaches the factory through p.
        // The cast to T is unchecked.
        return OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
            id,
            p,
            request.element as Request,
            it,
            List::class.java
        ) as T
    }
}
