/*
 * Wraps any failure from BfApi.getCardDetailByFullReport as Maybe.error of the throwable
 * ParseDataUtils.handleError derives from it and the Ref's current request.
 */
package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.callback.ParseDataUtils
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import okhttp3.Request

/**
 * 接口名称：BfApi.getCardDetailByFullReport
 *
 */
class BfApiGetCardDetailByFullReportErrorMapper<T,R>(
    private val request: Ref.ObjectRef<Request>) : Function<Throwable, MaybeSource<out T>> {
    override fun apply(it: Throwable): MaybeSource<out T> {
        // The Ref is read on each failure, so the request passed is the last one stored, not the
        // one present at construction.
        return Maybe.error(ParseDataUtils.handleError(it, request.element))
    }
}
