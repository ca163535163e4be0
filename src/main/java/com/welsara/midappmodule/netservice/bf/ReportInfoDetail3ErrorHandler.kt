/*
 * Wraps any stream failure as an error Maybe, using ParseDataUtils.handleError with the throwable
 * and the request currently in the shared holder.
 */
package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.callback.ParseDataUtils

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

import kotlin.jvm.internal.Ref

import okhttp3.Request

/**
 * @description: reportdetail  失败回调
 */
class ReportInfoDetail3ErrorHandler<T, R>(
    private val request: Ref.ObjectRef<Request?>
) : Function<Throwable, MaybeSource<out T>> {
    override fun apply(it: Throwable): MaybeSource<out T> {
        // The holder may be null here when no converter recorded a request before the error.
        return Maybe.error(ParseDataUtils.handleError(it, request.element))
    }
}
