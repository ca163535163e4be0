/*
 * Maps any failure to an error Maybe, passing the throwable and the holder's current request to
 * ParseDataUtils.handleError.
 */
package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.callback.ParseDataUtils

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

import kotlin.jvm.internal.Ref

import okhttp3.Request

/**
 * @description: reportLogs  失败回调
 */
class ReportLogsErrorHandler<T, R>(
    private val request: Ref.ObjectRef<Request?>
) : Function<Throwable, MaybeSource<out T>> {
    override fun apply(it: Throwable): MaybeSource<out T> {
        // The stream then ends with that error and no item; the request is null if none was
        // recorded.
        return Maybe.error(ParseDataUtils.handleError(it, request.element))
    }
}
