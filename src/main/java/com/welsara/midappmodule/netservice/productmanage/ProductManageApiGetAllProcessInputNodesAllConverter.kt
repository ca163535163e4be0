/*
 * Parses an OkHttp response into a list-typed T, first storing the response's request in a holder
 * that the matching error handler reads when a failure is reported.
 */
package com.welsara.midappmodule.netservice.productmanage

import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType

import io.reactivex.rxjava3.functions.Function

import kotlin.jvm.internal.Ref

import okhttp3.Request
import okhttp3.Response

class ProductManageApiGetAllProcessInputNodesAllConverter<T, R>(
    private val request: Ref.ObjectRef<Request?>,
    private val id: Int,
    private val type: IRefParamsType
) : Function<Response, T> {
    override fun apply(it: Response): T {
        // Keep the request so the error handler can report it
        request.element = it.request()
        // Only raw ArrayList is passed as the target class, so this argument carries no element
        // type; the unchecked cast to T defers any mismatch to where the list is read.
        return OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
            id, type, request.element, it,
            ArrayList::class.java
        ) as T
    }

}
