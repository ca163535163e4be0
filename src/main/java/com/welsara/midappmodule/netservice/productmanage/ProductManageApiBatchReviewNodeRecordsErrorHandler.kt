/*
 * Replaces any stream error with a Maybe that fails with the error ParseDataUtils.handleError
 * builds, so no value is emitted downstream.
 */
package com.welsara.midappmodule.netservice.productmanage

import com.welsara.basemodule.utils.net.callback.ParseDataUtils

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

import kotlin.jvm.internal.Ref

import okhttp3.Request

class ProductManageApiBatchReviewNodeRecordsErrorHandler<T, R>(private val request: Ref.ObjectRef<Request?>): Function<Throwable, MaybeSource<out T>> {
    override fun apply(it: Throwable): MaybeSource<out T> {
        // The request comes from the holder the converter fills, so it is only present if the
        // converter ran before the failure.
        return Maybe.error(ParseDataUtils.handleError(it, request.element))
    }
}
