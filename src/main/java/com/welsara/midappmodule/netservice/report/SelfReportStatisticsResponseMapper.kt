/*
 * Turns the getSelfReportStatistics response into a SelfReportStatisticsModel with the converter
 * factory. Before converting, it stores the sent request in the holder that
 * SelfReportStatisticsErrorMapper reads.
 */
package com.welsara.midappmodule.netservice.report

import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType
import com.welsara.midappmodule.model.response.report.SelfReportStatisticsModel
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import okhttp3.Request
import okhttp3.Response

internal class SelfReportStatisticsResponseMapper<T: Any?, R: Any?> : Function<Response?, T?> {
    private var id:Int = 0
    /**
     * Replaced by the constructor argument; only that shared holder connects this mapper to its
     * error mapper.
     */
    private var request = Ref.ObjectRef<Request>()
    private var type:IRefParamsType = SelfReportStatisticsParamsType()

    constructor(request: Ref.ObjectRef<Request> = Ref.ObjectRef(), id:Int, type:IRefParamsType) {
        this.id = id
        this.request = request
        this.type = type
    }
    @Throws(Exception::class)
    override fun apply(response: Response?): T? {
        // Recorded first so that an exception from the converter is reported with this request.
        this.request.element = response!!.request()
        return OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
            this.id,
            this.type,
            this.request.element!!,
            response!!,
            SelfReportStatisticsModel::class.java
        ) as? T
    }
}
