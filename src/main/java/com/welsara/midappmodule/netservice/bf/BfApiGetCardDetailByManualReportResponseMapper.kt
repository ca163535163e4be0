/*
 * Converts a BfApi.getCardDetailByManualReport response into a ProductionCardDetailModel through
 * the OkHttpUtils converter factory, saving the response's request into the Ref beforehand.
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
 * 接口名称：BfApi.getCardDetailByManualReport
 */
class BfApiGetCardDetailByManualReportResponseMapper<T,R>(
    private val request: Ref.ObjectRef<Request>,
    private val id:Int,
    private val params: IRefParamsType) : Function<Response, T> {
    override fun apply(it: Response): T {
        // The request comes from the response itself, and storing it first lets both the converter
        // and later readers of the Ref use it even when parsing throws.
        request.element = it.request()
        // The cast to T is unchecked, so under erasure a mismatched T shows up only when the
        // caller uses the value.
        return OkHttpUtils.getInstance()
            .converterFactory
            .responseBodyConverter(id, params, request.element, it, ProductionCardDetailModel::class.java) as T
    }
}
