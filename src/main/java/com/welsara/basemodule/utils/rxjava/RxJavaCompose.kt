package com.welsara.basemodule.utils.rxjava

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.ObservableTransformer
import java.util.concurrent.TimeUnit

/**
 * Transformers for `compose(...)`.
 */
object RxJavaCompose {

    /**
     * 防止重复点击: only the first item of each second passes.
     */
    @JvmStatic
    fun <T : Any> preventMultipoint(): ObservableTransformer<T, T> =
        ObservableTransformer { it.throttleFirst(1, TimeUnit.SECONDS) }

    /**
     * Results produced on another thread are delivered on the main thread.
     */
    @JvmStatic
    fun <T : Any> other2Main(): ObservableTransformer<T, T> =
        ObservableTransformer { it.observeOn(AndroidSchedulers.mainThread()) }
}
