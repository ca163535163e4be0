/*
 * Converts an OkHttp Response into T through the shared converter factory, targeting
 * SizeComparisonModel. It stores the response's request in the shared holder before converting, so
 * error handling that reads the holder can name the failing request.
 */
package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType
import com.welsara.midappmodule.model.response.bf.SizeComparisonModel

import io.reactivex.rxjava3.functions.Function

import kotlin.jvm.internal.Ref

import okhttp3.Request
import okhttp3.Response

/**
 * @description: sizeComparison 转换器
 * <Response,T>  第一个参数是输入参数，第二个是最终的结果
 */
class SizeComparisonConverter<T, R>(
    private val request: Ref.ObjectRef<Request?>,
    val id: Int,
    val p: IRefParamsType
) : Function<Response, T> {
    override fun apply(it: Response): T {
        // Set before conversion so the holder is filled even if the factory throws below.
        request.element = it.request()
        // The cast to Request holds after the assignment above; the cast to T is unchecked and is
        // not checked at this point.
        return OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
            id,
            p,
            request.element as Request,
            it,
            SizeComparisonModel::class.java
        ) as T
    }
}
