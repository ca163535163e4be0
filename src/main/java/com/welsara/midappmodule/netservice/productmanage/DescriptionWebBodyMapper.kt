/*
 * Maps an OkHttp Response to a DescriptionWebModel through the shared converter factory, for use
 * as an RxJava Function over responses.
 */
package com.welsara.midappmodule.netservice.productmanage

import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType
import com.welsara.midappmodule.model.response.bf.DescriptionWebModel
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import okhttp3.Request
import okhttp3.Response

class DescriptionWebBodyMapper<R, T>(
    private val request: Ref.ObjectRef<Request?>,
    private val id: Int,
    private val type: IRefParamsType?
) : Function<Response, R?> {

    /**
     * The request is stored in the holder before conversion, so it is already there if the
     * converter throws; the cast to R is unchecked, so R must match what the converter returns.
     */
    override fun apply(response: Response): R? {
        this.request.element = response.request()

        return (OkHttpUtils.getInstance()
            .converterFactory.responseBodyConverter<Any?>(
                id,
                this.type,
                this.request.element,
                response,
                DescriptionWebModel::class.java
            )) as R?
    }
}
