/*
 * Turns any upstream failure into a fresh Maybe error, built by ParseDataUtils.handleError from
 * the throwable and the Request held in a shared Ref.
 */
package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.callback.ParseDataUtils
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import okhttp3.Request

class ReviewReportErrorMapper<T : Any, R>(private val request: Ref.ObjectRef<Request?>) : Function<Throwable, MaybeSource<out T>> {
    override fun apply(it: Throwable): MaybeSource<out T> {
        // The Ref is read at failure time, so it is still null if no Request was stored in it
        // beforehand.
        return Maybe.error(ParseDataUtils.handleError(it, request.element))
    }
}
