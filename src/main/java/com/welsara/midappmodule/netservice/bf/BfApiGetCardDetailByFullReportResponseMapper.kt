/*
 * Parses a BfApi.getCardDetailByFullReport response into a ProductionCardDetailModel by first
 * recording the response's request in the Ref, then calling the OkHttpUtils converter with id and
 * params.
 */
package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType
import com.welsara.midappmodule.model.response.bf.ProductionCardDetailModel
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import okhttp3.Request
import okhttp3.Response

/**
 * 接口名称：BfApi.getCardDetailByFullReport
 */
class BfApiGetCardDetailByFullReportResponseMapper<T,R>(
    private val request: Ref.ObjectRef<Request>,
    private val id:Int,
    private val params: IRefParamsType) : Function<Response, T> {
    override fun apply(it: Response): T {
        // Storing this before conversion means the Ref already holds the request if
        // responseBodyConverter throws.
        request.element = it.request()
        // The cast to T is unchecked, so a T other than ProductionCardDetailModel fails only where
        // the result is used.
        return OkHttpUtils.getInstance()
            .converterFactory
            .responseBodyConverter(id, params, request.element, it, ProductionCardDetailModel::class.java) as T
    }
}
