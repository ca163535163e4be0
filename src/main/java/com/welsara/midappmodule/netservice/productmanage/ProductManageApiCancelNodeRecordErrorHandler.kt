/*
 * Replaces any stream error with a failing Maybe built from ParseDataUtils.handleError, given the
 * throwable and the stored request.
 */
package com.welsara.midappmodule.netservice.productmanage

import com.welsara.basemodule.utils.net.callback.ParseDataUtils

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

import kotlin.jvm.internal.Ref

import okhttp3.Request

class ProductManageApiCancelNodeRecordErrorHandler<T, R>(private val request: Ref.ObjectRef<Request?>): Function<Throwable, MaybeSource<out T>> {
    override fun apply(it: Throwable): MaybeSource<out T> {
        // If the converter's apply has not yet run, the holder keeps its earlier value, which may
        // be null.
        return Maybe.error(ParseDataUtils.handleError(it, request.element))
    }
}
