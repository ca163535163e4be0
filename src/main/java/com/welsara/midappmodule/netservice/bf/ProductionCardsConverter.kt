/*
 * Converts an OkHttp Response into T through the shared converter factory, asking for an
 * ArrayList. It first records the response's request in the holder, so an error handler sharing
 * that holder can report it.
 */
package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType

import io.reactivex.rxjava3.functions.Function

import java.util.ArrayList

import kotlin.jvm.internal.Ref

import okhttp3.Request
import okhttp3.Response

/**
 * @description: productionCards  转换器
 * <Response,T>  第一个参数是输入参数，第二个是最终的结果
 */
class ProductionCardsConverter<T, R>(
    private val request: Ref.ObjectRef<Request?>,
    val id: Int,
    val p: IRefParamsType
) : Function<Response, T> {
    override fun apply(it: Response): T {
        // Stored before conversion, so if the factory throws, the holder already names the request
        // that failed.
        request.element = it.request()
        // The cast to T is unchecked, so a wrong element type surfaces only where the list is
        // used.
        return OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
            id,
            p,
            request.element as Request,
            it,
            ArrayList::class.java
        ) as T
    }
}
