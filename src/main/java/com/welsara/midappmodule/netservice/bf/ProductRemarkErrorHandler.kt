/*
 * Maps a stream failure to an error Maybe, giving ParseDataUtils.handleError the throwable and
 * whatever request the holder now has.
 */
package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.callback.ParseDataUtils

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

import kotlin.jvm.internal.Ref

import okhttp3.Request

/**
 * @description: productRemark 失败回调
 */
class ProductRemarkErrorHandler<T, R>(
    private val request: Ref.ObjectRef<Request?>
) : Function<Throwable, MaybeSource<out T>> {
    override fun apply(it: Throwable): MaybeSource<out T> {
        // The holder is typed Request?, so it is null if no request was stored before the failure.
        return Maybe.error(ParseDataUtils.handleError(it, request.element))
    }
}
