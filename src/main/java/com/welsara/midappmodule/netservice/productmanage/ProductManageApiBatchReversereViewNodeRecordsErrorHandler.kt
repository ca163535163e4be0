/*
 * Turns any stream error into a Maybe that fails with the result of ParseDataUtils.handleError, so
 * nothing downstream receives a value.
 */
package com.welsara.midappmodule.netservice.productmanage

import com.welsara.basemodule.utils.net.callback.ParseDataUtils

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

import kotlin.jvm.internal.Ref

import okhttp3.Request

class ProductManageApiBatchReversereViewNodeRecordsErrorHandler<T, R>(private val request: Ref.ObjectRef<Request?>): Function<Throwable, MaybeSource<out T>> {
    override fun apply(it: Throwable): MaybeSource<out T> {
        // Reads the request the converter stored; if the failure came before the converter's apply
        // ran, the holder still has its earlier value, which may be null.
        return Maybe.error(ParseDataUtils.handleError(it, request.element))
    }
}
