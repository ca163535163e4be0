/*
 * Maps an OkHttp Response to a parsed result for an RxJava chain, delegating the body to the
 * OkHttpUtils converter factory with the given id, params type and Any as the target class.
 */
package com.welsara.midappmodule.netservice.productmanage

import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType

import io.reactivex.rxjava3.functions.Function

import kotlin.jvm.internal.Ref

import okhttp3.Request
import okhttp3.Response

class SaveUserAppMenuConverter<T, R>(private val request: Ref.ObjectRef<Request>, // 请求
                                     private val id: Int,
                                     private val paramsType: IRefParamsType
) : Function<Response, T> {
    override fun apply(response: Response): T {
        // Stored first so the caller's Ref names the request even when the conversion below fails.
        request.element = response.request()
        return OkHttpUtils.getInstance()
            .converterFactory
            .responseBodyConverter(id, paramsType, request.element, response, Any::class.java) as T
    }
}
