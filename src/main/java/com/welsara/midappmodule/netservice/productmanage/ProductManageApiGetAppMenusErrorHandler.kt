/*
 * Converts any stream error into a failing Maybe built by ParseDataUtils.handleError, so no value
 * reaches downstream subscribers.
 */
package com.welsara.midappmodule.netservice.productmanage

import com.welsara.basemodule.utils.net.callback.ParseDataUtils

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

import kotlin.jvm.internal.Ref

import okhttp3.Request

class ProductManageApiGetAppMenusErrorHandler<T, R>(private val request: Ref.ObjectRef<Request?>): Function<Throwable, MaybeSource<out T>> {
    override fun apply(it: Throwable): MaybeSource<out T> {
        // The request comes from the converter's shared holder and is only present if the
        // converter ran before the error.
        return Maybe.error(ParseDataUtils.handleError(it, request.element))
    }
}
