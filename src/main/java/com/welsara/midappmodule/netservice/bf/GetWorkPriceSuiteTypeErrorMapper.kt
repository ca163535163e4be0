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

class GetWorkPriceSuiteTypeErrorMapper<T : Any, R>(private val request: Ref.ObjectRef<Request?>) : Function<Throwable, MaybeSource<out T>> {
    override fun apply(it: Throwable): MaybeSource<out T> {
        // The Ref is read only when the failure arrives, so it is still null if nothing stored a
        // Request in it before then.
        return Maybe.error(ParseDataUtils.handleError(it, request.element))
    }
}
