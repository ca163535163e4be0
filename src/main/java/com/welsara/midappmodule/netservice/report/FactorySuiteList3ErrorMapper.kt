/*
 * Builds the error for the getFactorySuiteList3 chain; its request holder is the one
 * FactorySuiteList3ResponseMapper fills.
 */
package com.welsara.midappmodule.netservice.report

import com.welsara.basemodule.utils.net.callback.ParseDataUtils
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import okhttp3.Request

internal class FactorySuiteList3ErrorMapper<T : Any?, R : Any?>(
    private var request: Ref.ObjectRef<Request>
) : Function<Throwable, MaybeSource<out T?>?> {

    /**
     * The request may still be null here when the call failed before any response arrived.
     */
    override fun apply(throwable: Throwable): MaybeSource<out T?> =
        Maybe.error(ParseDataUtils.handleError(throwable, this.request.element))
}
