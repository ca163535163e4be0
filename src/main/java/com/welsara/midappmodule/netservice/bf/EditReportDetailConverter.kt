/*
 * Parses a Response into T by storing its request in a Ref holder, then calling the converter
 * factory with Any as target.
 */
package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType

import io.reactivex.rxjava3.functions.Function

import kotlin.jvm.internal.Ref

import okhttp3.Request
import okhttp3.Response

class EditReportDetailConverter<T, R>(
    private val request: Ref.ObjectRef<Request?>,
    private val id: Int,
    private val p: IRefParamsType
) : Function<Response, T> {
    override fun apply(t: Response): T {
        // The request is stored before parsing, so the holder is filled even when the conversion
        // fails.
        request.element = t.request()
        return OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
            id,
            p,
            request.element,
            t,
            Any::class.java
        ) as T
    }

}
