/*
 * Converts an OkHttp Response through the shared converter factory, with Any::class.java as the
 * target class, after recording the response's Request in a Ref.
 */
package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import okhttp3.Request
import okhttp3.Response

class ManualReportCardMapper<T : Any, R>(
    private val request: Ref.ObjectRef<Request?>,
    private val id: Int, private val type: IRefParamsType
) : Function<Response, T> {
    override fun apply(it: Response): T {
        // The Request is saved first, so if the conversion throws, code reading the same Ref can
        // still see which request failed.
        request.element = it.request()
        // The cast to T is unchecked, so a mismatched T surfaces only where the value is used.
        return OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
            id,
            type,
            request.element,
            it,
            Any::class.java
        ) as T
    }
}
