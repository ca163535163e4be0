/*
 * Maps any stream failure to an error Maybe, passing the throwable and the held request to
 * ParseDataUtils.handleError.
 */
package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.callback.ParseDataUtils

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

import kotlin.jvm.internal.Ref

import okhttp3.Request

/**
 * @description: sizeComparison  失败回调
 */
class SizeComparisonErrorHandler<T, R>(
    private val request: Ref.ObjectRef<Request?>
) : Function<Throwable, MaybeSource<out T>> {
    override fun apply(it: Throwable): MaybeSource<out T> {
        // No item is emitted; handleError receives null if no request was recorded in the holder.
        return Maybe.error(ParseDataUtils.handleError(it, request.element))
    }
}
