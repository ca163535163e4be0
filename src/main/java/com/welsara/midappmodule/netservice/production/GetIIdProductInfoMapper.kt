/*
 * Rx map step that stores the Response's request in a shared ref, then converts the body with the
 * shared converter factory, asking for an ArrayList.
 */
package com.welsara.midappmodule.netservice.production

import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType
import io.reactivex.rxjava3.functions.Function
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import okhttp3.Request
import okhttp3.Response

class GetIIdProductInfoMapper<T, R>(private val request: Ref.ObjectRef<Request>, private val id: Int, private val type: IRefParamsType) : Function<Response, T> {
    @Throws(Exception::class)
    override fun apply(it: Response): T {
        request.element = it.request()
        // The cast to T is unchecked, and the list's element types are not checked either, so a
        // wrong element type fails only when an element is read.
        return OkHttpUtils.getInstance().converterFactory.responseBodyConverter(id, type, request.element!!, it, ArrayList::class.java) as T
    }
}
