/*
 * Maps any stream error to a Maybe that fails with ParseDataUtils.handleError's result, passing
 * the original throwable and the stored request.
 */
package com.welsara.midappmodule.netservice.productmanage

import com.welsara.basemodule.utils.net.callback.ParseDataUtils

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

import kotlin.jvm.internal.Ref

import okhttp3.Request

class ProductManageApiBfReportErrorHandler<T, R>(private val request: Ref.ObjectRef<Request?>): Function<Throwable, MaybeSource<out T>> {
    override fun apply(it: Throwable): MaybeSource<out T> {
        // If the error happened before the converter stored a request, the holder still has its
        // earlier value, possibly null.
        return Maybe.error(ParseDataUtils.handleError(it, request.element))
    }
}
