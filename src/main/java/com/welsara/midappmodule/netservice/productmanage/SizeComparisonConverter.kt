/*
 * Parses an OkHttp Response for an RxJava chain via the shared OkHttpUtils converter factory, with
 * SizeComparisonModel as the target class and the id and params type passed in at construction.
 */
package com.welsara.midappmodule.netservice.productmanage

import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType
import com.welsara.midappmodule.model.response.bf.SizeComparisonModel

import io.reactivex.rxjava3.functions.Function

import kotlin.jvm.internal.Ref

import okhttp3.Request
import okhttp3.Response

class SizeComparisonConverter<T, R>(private val request: Ref.ObjectRef<Request>, // 请求
                                    private val id: Int,
                                    private val paramsType: IRefParamsType
) : Function<Response, T> {
    override fun apply(response: Response): T {
        // Stored first so the shared Ref still holds the request if parsing throws. The cast to T
        // is unchecked, so a mismatch only fails where the value is used.
        request.element = response.request()
        return OkHttpUtils.getInstance()
            .converterFactory
            .responseBodyConverter(id, paramsType, request.element, response, SizeComparisonModel::class.java) as T
    }
}
