/*
 * Turns the getProductionTrend response into a ProductionTrendModel with the converter factory.
 * Before converting, it writes the sent request into the holder that ProductionTrendErrorMapper
 * reads.
 */
package com.welsara.midappmodule.netservice.report

import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType
import com.welsara.midappmodule.model.response.report.ProductionTrendModel
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import okhttp3.Request
import okhttp3.Response

internal class ProductionTrendResponseMapper<T: Any?, R: Any?> : Function<Response?, T?> {
    private var id:Int = 0
    /**
     * The constructor replaces this holder, so only the caller's holder links the two mappers.
     */
    private var request = Ref.ObjectRef<Request>()
    private var type:IRefParamsType = ProductionTrendParamsType()

    constructor(request: Ref.ObjectRef<Request> = Ref.ObjectRef(), id:Int, type:IRefParamsType) {
        this.id = id
        this.request = request
        this.type = type
    }
    @Throws(Exception::class)
    override fun apply(response: Response?): T? {
        // Written first, so the error mapper can report this request if the converter throws.
        this.request.element = response!!.request()
        return OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
            this.id,
            this.type,
            this.request.element!!,
            response!!,
            ProductionTrendModel::class.java
        ) as? T
    }
}
