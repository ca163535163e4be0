/*
 * Wraps a stream failure as an error Maybe, with ParseDataUtils.handleError given the throwable
 * and the held request.
 */
package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.callback.ParseDataUtils

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

import kotlin.jvm.internal.Ref

import okhttp3.Request

/**
 * @description: reportProcess  失败回调
 */
class ReportProcessErrorHandler<T, R>(
    private val request: Ref.ObjectRef<Request?>
) : Function<Throwable, MaybeSource<out T>> {
    override fun apply(it: Throwable): MaybeSource<out T> {
        // No item is emitted; the request argument is null when the holder was never filled.
        return Maybe.error(ParseDataUtils.handleError(it, request.element))
    }
}
