/*
 * Turns a failure in the BfApi.getAppMenus stream into a Maybe that only signals the error
 * ParseDataUtils.handleError builds from it.
 */
package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.callback.ParseDataUtils
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import okhttp3.Request

/**
 * 接口名称：BfApi.getAppMenus
 *
 */
class BfApiGetAppMenusErrorMapper<T,R>(
    private val request: Ref.ObjectRef<Request>) : Function<Throwable, MaybeSource<out T>> {
    override fun apply(it: Throwable): MaybeSource<out T> {
        // request.element is read when the error arrives, so the request passed on is whatever was
        // last stored in the Ref.
        return Maybe.error(ParseDataUtils.handleError(it, request.element))
    }
}
