/*
 * Converts any upstream error into a failed Maybe, using ParseDataUtils.handleError on it and the
 * held request.
 */
package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.callback.ParseDataUtils

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

import kotlin.jvm.internal.Ref

import okhttp3.Request

class ChangeReportInfoErrorMapper<T, R>(private val request: Ref.ObjectRef<Request?>) : Function<Throwable,
        MaybeSource<out T>> {
    override fun apply(t: Throwable): MaybeSource<out T> {
        // The holder is read only when an error arrives, giving the request most recently stored
        // in it.
        return Maybe.error(ParseDataUtils.handleError(t, request.element))
    }

}
