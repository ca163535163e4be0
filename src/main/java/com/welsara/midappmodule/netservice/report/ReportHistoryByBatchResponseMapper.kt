/*
 * Converts the getReportHistoryByBatch response into a paged ResponseModel of history entries. It
 * records the response's request for ReportHistoryByBatchErrorMapper, then delegates to the
 * converter factory with converter id 0.
 */
package com.welsara.midappmodule.netservice.report

import com.welsara.basemodule.model.ResponseModel
import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import okhttp3.Request
import okhttp3.Response

internal class ReportHistoryByBatchResponseMapper<T: Any?, R: Any?> : Function<Response?, T?> {
    private var id:Int = 0
    private var request = Ref.ObjectRef<Request>()
    private var type:IRefParamsType = ReportHistoryByBatchParamsType()

    constructor(request: Ref.ObjectRef<Request> = Ref.ObjectRef(), id:Int, type:IRefParamsType) {
        this.id = id
        this.request = request
        this.type = type
    }
    @Throws(Exception::class)
    override fun apply(response: Response?): T? {
        // Stored before conversion so that a parse failure can still be reported with this
        // request.
        this.request.element = response!!.request()
        // Only the raw ResponseModel class is passed; the nested list type is carried only by
        // ReportHistoryByBatchParamsType.
        return OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
            this.id,
            this.type,
            this.request.element!!,
            response,
            ResponseModel::class.java
        ) as? T
    }
}
