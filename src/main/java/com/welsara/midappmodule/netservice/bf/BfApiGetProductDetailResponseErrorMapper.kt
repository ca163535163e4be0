/*
 * Maps any error from BfApi.getProductDetailResponse to Maybe.error of the throwable
 * ParseDataUtils.handleError builds from it and the request held in the Ref.
 */
package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.callback.ParseDataUtils
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import okhttp3.Request

/**
 * 接口名称：BfApi.getProductDetailResponse
 *
 */
class BfApiGetProductDetailResponseErrorMapper<T,R>(
    private val request: Ref.ObjectRef<Request>) : Function<Throwable, MaybeSource<out T>> {
    override fun apply(it: Throwable): MaybeSource<out T> {
        // The Ref is read per failure, so a request stored after this mapper was built is the one
        // handed over.
        return Maybe.error(ParseDataUtils.handleError(it, request.element))
    }
}
