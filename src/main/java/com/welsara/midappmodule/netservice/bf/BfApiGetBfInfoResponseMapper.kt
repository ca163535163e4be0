/*
 * Converts a BfApi.getBfInfo response into a WeiWaiModel with the converter factory of the
 * OkHttpUtils singleton, after saving the response's request into the Ref.
 */
package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType
import com.welsara.midappmodule.model.response.WeiWaiModel
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import okhttp3.Request
import okhttp3.Response

/**
 * 接口名称：BfApi.getBfInfo
 */
class BfApiGetBfInfoResponseMapper<T,R>(
    private val request: Ref.ObjectRef<Request>,
    private val id:Int,
    private val params: IRefParamsType) : Function<Response, T> {
    override fun apply(it: Response): T {
        // This runs first so the converter receives this request, and the Ref already holds it if
        // conversion throws.
        request.element = it.request()
        // The cast to T is unchecked, so under erasure a wrong T fails where the value is used,
        // not here.
        return OkHttpUtils.getInstance()
            .converterFactory
            .responseBodyConverter(id, params, request.element, it, WeiWaiModel::class.java) as T
    }
}
