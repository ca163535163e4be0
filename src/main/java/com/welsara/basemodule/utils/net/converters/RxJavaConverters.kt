package com.welsara.basemodule.utils.net.converters

import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.callback.ParseDataUtils
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Request
import okhttp3.Response

/**
 * Converts the response on the computation scheduler into [T] (the type the caller's return type
 * asks for); failures come out as the error ParseDataUtils.handleError builds.
 */
inline fun <reified T> Maybe<Response>.asRxJava(): Maybe<T> {
    val type: IRefParamsType = object : RefParamsType<T>() {}
    var request: Request? = null
    return observeOn(Schedulers.computation())
        .map { response ->
            request = response.request()
            OkHttpUtils.getInstance().converterFactory
                .responseBodyConverter(0, type, request, response, T::class.java) as T
        }
        .onErrorResumeNext { throwable -> Maybe.error<T>(ParseDataUtils.handleError(throwable, request)) }
}
