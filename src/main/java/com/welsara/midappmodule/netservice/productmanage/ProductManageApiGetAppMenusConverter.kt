/*
 * Maps an OkHttp response to a HomeResponseModel returned as T, after storing the response's
 * request in a holder that the matching error handler also reads.
 */
package com.welsara.midappmodule.netservice.productmanage

import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType
import com.welsara.midappmodule.model.response.main.HomeResponseModel

import io.reactivex.rxjava3.functions.Function

import kotlin.jvm.internal.Ref

import okhttp3.Request
import okhttp3.Response

class ProductManageApiGetAppMenusConverter<T, R>(
    private val request: Ref.ObjectRef<Request?>,
    private val id: Int,
    private val type: IRefParamsType
) : Function<Response, T> {
    override fun apply(it: Response): T {
        // Keep the request so the error handler can report it
        request.element = it.request()
        // HomeResponseModel is given to the shared converter factory as the target class; the cast
        // to T is unchecked, so T must match what the factory returns or a later use fails.
        return OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
            id, type, request.element, it,
            HomeResponseModel::class.java
        ) as T
    }

}
