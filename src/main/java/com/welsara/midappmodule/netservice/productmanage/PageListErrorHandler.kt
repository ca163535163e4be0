/*
 * Wraps every upstream error in Maybe.error, with the error built by ParseDataUtils.handleError
 * from the throwable and the shared request.
 */
package com.welsara.midappmodule.netservice.productmanage

import com.welsara.basemodule.utils.net.callback.ParseDataUtils
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import okhttp3.Request

//错误处理
class PageListErrorHandler<T, R> constructor(
    private val request: Ref.ObjectRef<Request?>,
) : Function<Throwable, MaybeSource<out T>> {
    override fun apply(it: Throwable): MaybeSource<out T> {
        // The held request is read lazily and can be null if no response stored one.
        return Maybe.error(ParseDataUtils.handleError(it, request.element))
    }
}
