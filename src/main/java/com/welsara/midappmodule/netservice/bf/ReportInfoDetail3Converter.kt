/*
 * Converts an OkHttp Response into T through the shared converter factory, with
 * ReportInfoDetail3Model as the target class. It stores the response's request in the shared
 * holder first, so a failure handler reading the same holder can tie errors to it.
 */
package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType
import com.welsara.midappmodule.model.response.bf.ReportInfoDetail3Model

import io.reactivex.rxjava3.functions.Function

import kotlin.jvm.internal.Ref

import okhttp3.Request
import okhttp3.Response

/**
 * @description: reportdetail 转换器
 * <Response,T>  第一个参数是输入参数，第二个是最终的结果
 */
class ReportInfoDetail3Converter<T, R>(
    private val request: Ref.ObjectRef<Request?>,
    val id: Int,
    val p: IRefParamsType
) : Function<Response, T> {
    override fun apply(it: Response): T {
        // Set before the factory runs, so a conversion exception still leaves the request
        // available to the holder's readers.
        request.element = it.request()
        // The non-null cast holds because the line above just assigned it; the final cast to T is
        // unchecked.
        return OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
            id,
            p,
            request.element as Request,
            it,
            ReportInfoDetail3Model::class.java
        ) as T
    }
}
