/*
 * Converts an OkHttp Response into the caller's result type through the shared converter factory,
 * passing the id, the type descriptor and ArrayList::class.java as the target class.
 */
package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import okhttp3.Request
import okhttp3.Response

class GetWorkPriceSuiteTypeMapper<T : Any, R>(
    private val request: Ref.ObjectRef<Request?>,
    private val id: Int, private val type: IRefParamsType
) : Function<Response, T> {
    override fun apply(it: Response): T {
        // The Request is stored in the Ref before conversion, so if the conversion throws, code
        // reading the same Ref can still report which request failed.
        request.element = it.request()
        // The cast to T is unchecked, so a mismatched T fails only later, where the value is first
        // used.
        return OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
            id,
            type,
            request.element,
            it,
            ArrayList::class.java
        ) as T
    }
}
