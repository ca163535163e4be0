/*
 * Maps an OkHttp Response to a list result through the shared converter factory, for use as an
 * RxJava Function over responses.
 */
package com.welsara.midappmodule.netservice.productmanage

import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import okhttp3.Request
import okhttp3.Response

class InputTypeNodeItemsReturnGroupBodyMapper<R, T>(
    private val request: Ref.ObjectRef<Request?>,
    private val id: Int,
    private val type: IRefParamsType?
) : Function<Response, R?> {

    /**
     * The holder is written before conversion, so it holds the request even when the converter
     * throws; only the raw ArrayList class is passed, and the cast to R is unchecked, so R must
     * fit the converter's result.
     */
    override fun apply(response: Response): R? {
        this.request.element = response.request()

        return (OkHttpUtils.getInstance()
            .converterFactory.responseBodyConverter<Any?>(
                id,
                this.type,
                this.request.element,
                response,
                ArrayList::class.java
            )) as R?
    }
}
