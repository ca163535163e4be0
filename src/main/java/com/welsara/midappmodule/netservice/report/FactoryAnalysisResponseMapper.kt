/*
 * Turns the getFactoryAnalysis response into an OutFactoryAnalysisInfoModel with OkHttpUtils'
 * converter factory. Before converting, it writes the sent request into the holder that
 * FactoryAnalysisErrorMapper reads.
 */
package com.welsara.midappmodule.netservice.report

import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType
import com.welsara.midappmodule.model.response.report.OutFactoryAnalysisInfoModel
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import okhttp3.Request
import okhttp3.Response

internal class FactoryAnalysisResponseMapper<T: Any?, R: Any?> : Function<Response?, T?> {
    /**
     * Converter id; ReportApi always passes 0.
     */
    private var id:Int = 0
    private var request = Ref.ObjectRef<Request>()
    private var type:IRefParamsType = FactoryAnalysisParamsType()

    constructor(request: Ref.ObjectRef<Request> = Ref.ObjectRef(), id:Int, type:IRefParamsType) {
        this.id = id
        this.request = request
        this.type = type
    }
    @Throws(Exception::class)
    override fun apply(response: Response?): T? {
        // Must come before the converter call, or an exception thrown while parsing would leave
        // the error mapper without the request.
        this.request.element = response!!.request()
        return OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
            this.id,
            this.type,
            this.request.element!!,
            response!!,
            OutFactoryAnalysisInfoModel::class.java
        ) as? T
    }
}
