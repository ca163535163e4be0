/*
 * Parses the getReportProcessStatistic response into a list of statistic models. It records the
 * response's request in the holder shared with the error mapper, then calls the converter factory
 * with converter id 0.
 */
package com.welsara.midappmodule.netservice.report

import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import okhttp3.Request
import okhttp3.Response

internal class ReportProcessStatisticResponseMapper<T: Any?, R: Any?> : Function<Response?, T?> {
    private var id:Int = 0
    private var request = Ref.ObjectRef<Request>()
    private var type:IRefParamsType = ReportProcessStatisticParamsType()

    constructor(request: Ref.ObjectRef<Request> = Ref.ObjectRef(), id:Int, type:IRefParamsType) {
        this.id = id
        this.request = request
        this.type = type
    }
    @Throws(Exception::class)
    override fun apply(response: Response?): T? {
        // Written before conversion so that a failure while parsing still carries this request.
        this.request.element = response!!.request()
        // Only the raw ArrayList class is passed; the element type comes from
        // ReportProcessStatisticParamsType.
        return OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
            this.id,
            this.type,
            this.request.element!!,
            response!!,
            ArrayList::class.java
        ) as? T
    }
}
