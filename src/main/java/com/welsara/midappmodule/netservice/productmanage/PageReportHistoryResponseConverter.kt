/*
 * Turns a Response into T: the request behind it is saved to a holder shared with an error
 * handler, then the converter factory of OkHttpUtils does the parsing.
 */
package com.welsara.midappmodule.netservice.productmanage

import com.welsara.basemodule.model.ResponseModel
import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import okhttp3.Request
import okhttp3.Response

/**
 * 转化器
 */
class PageReportHistoryResponseConverter<T, R> constructor(
    private val request: Ref.ObjectRef<Request?>,
    private val id: Int,
    private val params: IRefParamsType
) : Function<Response, T> {
    @Throws(Exception::class)
    override fun apply(it: Response): T {
        // Saved before parsing, so if conversion throws, the holder already points at this
        // request.
        request.element = it.request()
        // The token is raw ResponseModel with no type argument, and the result is cast to T
        // without a runtime check.
        return OkHttpUtils.getInstance()
            .converterFactory
            .responseBodyConverter(id, params, request.element, it, ResponseModel::class.java) as T
    }
}
