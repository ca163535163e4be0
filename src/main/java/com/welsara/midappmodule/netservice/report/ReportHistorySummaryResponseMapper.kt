/*
 * Converts the getReportHistorySummary response into a ResponseModel<ReportRecordModel> through
 * the converter factory. Before converting, it writes the sent request into the holder shared with
 * ReportHistorySummaryErrorMapper.
 */
package com.welsara.midappmodule.netservice.report

import com.welsara.basemodule.model.ResponseModel
import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import okhttp3.Request
import okhttp3.Response

internal class ReportHistorySummaryResponseMapper<T: Any?, R: Any?> : Function<Response?, T?> {
    private var id:Int = 0
    private var request = Ref.ObjectRef<Request>()
    private var type:IRefParamsType = ReportHistorySummaryParamsType()

    constructor(request: Ref.ObjectRef<Request> = Ref.ObjectRef(), id:Int, type:IRefParamsType) {
        this.id = id
        this.request = request
        this.type = type
    }
    @Throws(Exception::class)
    override fun apply(response: Response?): T? {
        // Set first, so the error mapper sees this request if the converter throws.
        this.request.element = response!!.request()
        // The converter receives the raw ResponseModel class; the ReportRecordModel argument
        // exists only in ReportHistorySummaryParamsType.
        return OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
            this.id,
            this.type,
            this.request.element!!,
            response,
            ResponseModel::class.java
        ) as? T
    }
}
