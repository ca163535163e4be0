/*
 * Parses a BfApi.getProductDetailResponse response into a CutBedDetailModel by recording its
 * request in the Ref and then calling the OkHttpUtils converter with id and params.
 */
package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType
import com.welsara.midappmodule.model.response.bf.CutBedDetailModel
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import okhttp3.Request
import okhttp3.Response

/**
 * 接口名称：BfApi.getProductDetailResponse
 */
class BfApiGetProductDetailResponseResponseMapper<T,R>(
    private val request: Ref.ObjectRef<Request>,
    private val id:Int,
    private val params: IRefParamsType) : Function<Response, T> {
    override fun apply(it: Response): T {
        // Setting the Ref before conversion means the converter and any later reader of the Ref
        // see this request, even when conversion throws.
        request.element = it.request()
        // The cast to T is unchecked, so a T other than CutBedDetailModel is only detected where
        // the value is used.
        return OkHttpUtils.getInstance()
            .converterFactory
            .responseBodyConverter(id, params, request.element, it, CutBedDetailModel::class.java) as T
    }
}
