/*
 * Maps any throwable from BfApi.getBfInfo to Maybe.error, so subscribers get the error
 * ParseDataUtils.handleError makes from it and the Ref's request rather than the raw throwable.
 */
package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.callback.ParseDataUtils
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import okhttp3.Request

/**
 * 接口名称：BfApi.getBfInfo
 *
 */
class BfApiGetBfInfoErrorMapper<T,R>(
    private val request: Ref.ObjectRef<Request>) : Function<Throwable, MaybeSource<out T>> {
    override fun apply(it: Throwable): MaybeSource<out T> {
        // The Ref is read on each call rather than captured at construction, so a later store into
        // it is reflected here.
        return Maybe.error(ParseDataUtils.handleError(it, request.element))
    }
}
