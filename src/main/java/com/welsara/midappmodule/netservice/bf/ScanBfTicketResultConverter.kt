/*
 * Converts an OkHttp Response into T through the shared converter factory, targeting
 * BfFullInfoModel. Before converting, it puts the response's request into the shared holder, so a
 * failure handler reading the holder can report which request failed.
 */
package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType
import com.welsara.midappmodule.model.response.bf.BfFullInfoModel

import io.reactivex.rxjava3.functions.Function

import kotlin.jvm.internal.Ref

import okhttp3.Request
import okhttp3.Response

/**
 * @description: scanBfTicketResult 转换器
 * <Response,T>  第一个参数是输入参数，第二个是最终的结果
 */
class ScanBfTicketResultConverter<T, R>(
    private val request: Ref.ObjectRef<Request?>,
    val id: Int,
    val p: IRefParamsType
) : Function<Response, T> {
    override fun apply(it: Response): T {
        // Assigned before the factory call, so even a conversion exception leaves this request in
        // the holder.
        request.element = it.request()
        // The Request cast is safe after the assignment above; the cast to T is unchecked, so
        // mismatches appear only at use.
        return OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
            id,
            p,
            request.element as Request,
            it,
            BfFullInfoModel::class.java
        ) as T
    }
}
