/*
 * Rx error step that always answers with Maybe.error, carrying whatever handleError makes of the
 * Throwable and the stored request.
 */
package com.welsara.midappmodule.netservice.production

import com.welsara.basemodule.utils.net.callback.ParseDataUtils
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import okhttp3.Request

class GetPcProcessPriceErrorHandler<T,R>(private val request: Ref.ObjectRef<Request>) : Function<Throwable, MaybeSource<out T>> {
    @Throws(Exception::class)
    override fun apply(it: Throwable): MaybeSource<out T> {
        // element is null if the error arrived before a request was recorded.
        return Maybe.error(ParseDataUtils.handleError(it, request.element))
    }
}
