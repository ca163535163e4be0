/*
 * Builds the error for the deprecated getReportHistorySummary chain; it reads the request that the
 * matching response mapper stored.
 */
package com.welsara.midappmodule.netservice.report

import com.welsara.basemodule.utils.net.callback.ParseDataUtils
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import okhttp3.Request

internal class ReportHistorySummaryErrorMapper<T : Any?, R: Any?>(
    private var request: Ref.ObjectRef<Request>
) : Function<Throwable, MaybeSource<out T>> {

    /**
     * The holder's element is still null when no response was mapped before the failure.
     */
    override fun apply(throwable: Throwable): MaybeSource<out T> {
        return Maybe.error(ParseDataUtils.handleError(throwable, this.request.element))
    }
}
