/*
 * Rx map step that saves each Response's request into the caller's ref and then converts the body
 * to T with the shared converter factory.
 */
package com.welsara.midappmodule.netservice.production

import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import okhttp3.Request
import okhttp3.Response

class EditFactoryMoInRecordMapper<T, R>(private val request: Ref.ObjectRef<Request>, private val id: Int, private val type: IRefParamsType) : Function<Response, T> {
    @Throws(Exception::class)
    override fun apply(it: Response): T {
        // The ref is written first so a failing conversion can still be reported with its request
        // by a handler holding the same ref.
        request.element = it.request()
        // Any::class.java fixes no result type, so a mismatch appears
        // only where T is used.
        return OkHttpUtils.getInstance().converterFactory.responseBodyConverter<T>(id, type, request.element!!, it, Any::class.java)
    }
}
