/*
 * Converts the getProductPeriodReport response into a ProductPeriodReportModel through the
 * converter factory. Before that, it records the response's request in the holder shared with
 * ProductPeriodReportErrorMapper.
 */
package com.welsara.midappmodule.netservice.report

import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType
import com.welsara.midappmodule.model.response.report.ProductPeriodReportModel
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import okhttp3.Request
import okhttp3.Response

internal class ProductPeriodReportResponseMapper<T: Any?, R: Any?> : Function<Response?, T?> {
    private var id:Int = 0
    private var request = Ref.ObjectRef<Request>()
    /**
     * The default is replaced in the constructor by the ParamsType that ReportApi passes.
     */
    private var type:IRefParamsType = ProductPeriodReportParamsType()

    constructor(request: Ref.ObjectRef<Request> = Ref.ObjectRef(), id:Int, type:IRefParamsType) {
        this.id = id
        this.request = request
        this.type = type
    }
    @Throws(Exception::class)
    override fun apply(response: Response?): T? {
        // Set before conversion so that a parse failure reaches the error mapper along with this
        // request.
        this.request.element = response!!.request()
        return OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
            this.id,
            this.type,
            this.request.element!!,
            response!!,
            ProductPeriodReportModel::class.java
        ) as? T
    }
}
