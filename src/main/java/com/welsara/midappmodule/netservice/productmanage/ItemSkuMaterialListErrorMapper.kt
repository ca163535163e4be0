/*
 * Turns any upstream Throwable into a failed Maybe, passing it through ParseDataUtils.handleError
 * together with the request held in the shared holder.
 */
package com.welsara.midappmodule.netservice.productmanage

import com.welsara.basemodule.utils.net.callback.ParseDataUtils
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import okhttp3.Request

class ItemSkuMaterialListErrorMapper<T, R>(private val request: Ref.ObjectRef<Request?>) :
    Function<Throwable, MaybeSource<out R?>> {

    /**
     * The result is always an error; element is null when no response was mapped into the holder
     * before the failure.
     */
    override fun apply(t: Throwable): MaybeSource<out R?> {
        return Maybe.error(ParseDataUtils.handleError(t, this.request.element))
    }
}
