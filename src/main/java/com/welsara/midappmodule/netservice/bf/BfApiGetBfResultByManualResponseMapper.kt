/*
 * Turns the raw BfApi.getBfResultByManual response into a BfFullInfoModel by delegating to the
 * OkHttpUtils converter factory with the id, params and request.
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
 * 接口名称：BfApi.getBfResultByManual
 */
class BfApiGetBfResultByManualResponseMapper<T,R>(
    private val request: Ref.ObjectRef<Request>,
    private val id:Int,
    private val params: IRefParamsType) : Function<Response, T> {
    override fun apply(it: Response): T {
        // The response's own request is saved before parsing, so the converter gets it and any
        // later reader of the Ref, including one handling a parse failure, sees it.
        request.element = it.request()
        // The converter result is cast to T unchecked, so a mismatched T is only caught where the
        // value is used.
        return OkHttpUtils.getInstance()
            .converterFactory
            .responseBodyConverter(id, params, request.element, it, BfFullInfoModel::class.java) as T
    }
}
