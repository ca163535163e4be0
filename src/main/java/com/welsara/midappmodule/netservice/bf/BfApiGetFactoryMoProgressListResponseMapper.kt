/*
 * Parses a BfApi.getFactoryMoProgressList response into a list by handing the response, its
 * request, the id and params to the OkHttpUtils converter factory.
 */
package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import okhttp3.Request
import okhttp3.Response

/**
 * 接口名称：BfApi.getFactoryMoProgressList
 */
class BfApiGetFactoryMoProgressListResponseMapper<T,R>(
    private val request: Ref.ObjectRef<Request>,
    private val id:Int,
    private val params: IRefParamsType) : Function<Response, T> {
    override fun apply(it: Response): T {
        // This is stored before parsing so the Ref already holds the request if conversion fails.
        request.element = it.request()
        // ArrayList::class.java names only the raw list class and carries no element type, and the
        // cast of the result to T is unchecked.
        return OkHttpUtils.getInstance()
            .converterFactory
            .responseBodyConverter(id, params, request.element, it, ArrayList::class.java) as T
    }
}
