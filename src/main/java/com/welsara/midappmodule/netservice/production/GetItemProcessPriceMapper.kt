/*
 * Rx map step that writes each Response's request into a shared ref, then converts the body to
 * ItemProcessModel and returns it as T.
 */
package com.welsara.midappmodule.netservice.production

import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType
import com.welsara.midappmodule.model.response.ItemProcessModel
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import okhttp3.Request
import okhttp3.Response

class GetItemProcessPriceMapper<T, R>(private val request: Ref.ObjectRef<Request>, private val id: Int, private val type: IRefParamsType) : Function<Response, T> {
    @Throws(Exception::class)
    override fun apply(it: Response): T {
        request.element = it.request()
        // Request is stored first for any error handler on the same ref; the cast to T is
        // unchecked, so a wrong T fails only where the value is used.
        return OkHttpUtils.getInstance().converterFactory.responseBodyConverter(id, type, request.element!!, it, ItemProcessModel::class.java) as T
    }
}
