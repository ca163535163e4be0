/*
 * Replaces any failure with an error Maybe, building its throwable through
 * ParseDataUtils.handleError from the error and the request in the shared holder.
 */
package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.callback.ParseDataUtils

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

import kotlin.jvm.internal.Ref

import okhttp3.Request

/**
 * @description: scanBfTicketResult  失败回调
 */
class ScanBfTicketResultErrorHandler<T, R>(
    private val request: Ref.ObjectRef<Request?>
) : Function<Throwable, MaybeSource<out T>> {
    override fun apply(it: Throwable): MaybeSource<out T> {
        // The stream ends with this error and no item; the request is null if none was stored
        // beforehand.
        return Maybe.error(ParseDataUtils.handleError(it, request.element))
    }
}
