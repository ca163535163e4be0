/*
 * Converts an OkHttp Response into T through the shared converter factory, naming
 * ReportInfoDetailModel as the target class. Before converting, it writes the response's request
 * into the shared holder, which error handlers built on the same holder read.
 */
package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType
import com.welsara.midappmodule.model.response.bf.ReportInfoDetailModel

import io.reactivex.rxjava3.functions.Function

import kotlin.jvm.internal.Ref

import okhttp3.Request
import okhttp3.Response

/**
 * @description: reportDetail 转换器
 * <Response,T>  第一个参数是输入参数，第二个是最终的结果
 */
class ReportInfoDetailConverter<T, R>(
    private val request: Ref.ObjectRef<Request?>,
    val id: Int,
    val p: IRefParamsType
) : Function<Response, T> {
    override fun apply(it: Response): T {
        // Written first so the holder names this request even when conversion below throws.
        request.element = it.request()
        // The cast to Request cannot fail after the assignment above; the cast to T is unchecked
        // and is not verified here.
        return OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
            id,
            p,
            request.element as Request,
            it,
            ReportInfoDetailModel::class.java
        ) as T
    }
}
