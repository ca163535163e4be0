/*
 * Converts an OkHttp Response into T through the shared converter factory, asking for an
 * ArrayList. It first stores the response's request in the shared holder so error handling can
 * refer to the same request.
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
 * @description: reportProcess 转换器
 * <Response,T>  第一个参数是输入参数，第二个是最终的结果
 */
class ReportProcessConverter<T, R>(
    private val request: Ref.ObjectRef<Request?>,
    val id: Int,
    val p: IRefParamsType
) : Function<Response, T> {
    override fun apply(it: Response): T {
        // Must precede conversion so a factory exception still finds the request in the holder.
        request.element = it.request()
        // Element typing comes from p; the raw ArrayList class only names the container, and the
        // cast to T is unchecked.
        return OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
            id,
            p,
            request.element as Request,
            it,
            ArrayList::class.java
        ) as T
    }
}
