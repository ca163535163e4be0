/*
 * Maps any upstream throwable to a Maybe error produced by ParseDataUtils.handleError from that
 * throwable and the request in the shared Ref, so the stream always ends with an error.
 */
package com.welsara.midappmodule.netservice.productmanage

import com.welsara.basemodule.utils.net.callback.ParseDataUtils

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

import kotlin.jvm.internal.Ref

import okhttp3.Request

class ScanBfTicketResultErrorHandler<T, R>(private val request: Ref.ObjectRef<Request>// 请求
) : Function<Throwable, MaybeSource<out T>> {
    override fun apply(throwable: Throwable): MaybeSource<out T> {
        // request.element is still null when the failure came before any response
        return Maybe.error(ParseDataUtils.handleError(throwable, request.element))
    }
}
