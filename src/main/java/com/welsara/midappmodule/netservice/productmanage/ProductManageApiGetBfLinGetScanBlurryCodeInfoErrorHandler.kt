/*
 * Turns any stream error into a Maybe that fails with the error ParseDataUtils.handleError returns
 * for the throwable and the stored request.
 */
package com.welsara.midappmodule.netservice.productmanage

import com.welsara.basemodule.utils.net.callback.ParseDataUtils

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

import kotlin.jvm.internal.Ref

import okhttp3.Request

class ProductManageApiGetBfLinGetScanBlurryCodeInfoErrorHandler<T, R>(private val request: Ref.ObjectRef<Request?>): Function<Throwable, MaybeSource<out T>> {
    override fun apply(it: Throwable): MaybeSource<out T> {
        // If the converter has not yet stored a request, the holder still has its earlier value,
        // which may be null.
        return Maybe.error(ParseDataUtils.handleError(it, request.element))
    }
}
