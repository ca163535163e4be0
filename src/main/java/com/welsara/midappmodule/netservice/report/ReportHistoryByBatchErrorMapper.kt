/*
 * Builds the error for the getReportHistoryByBatch chain from ParseDataUtils.handleError and the
 * shared request holder.
 */
package com.welsara.midappmodule.netservice.report

import com.welsara.basemodule.utils.net.callback.ParseDataUtils
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import okhttp3.Request

internal class ReportHistoryByBatchErrorMapper<T : Any?, R : Any?>(
    private var request: Ref.ObjectRef<Request>
) : Function<Throwable, MaybeSource<out T?>?> {

    /**
     * The element is null if the chain failed before ReportHistoryByBatchResponseMapper stored the
     * request.
     */
    override fun apply(throwable: Throwable): MaybeSource<out T?> =
        Maybe.error(ParseDataUtils.handleError(throwable, this.request.element))
}
