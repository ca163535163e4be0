/*
 * Converts the deprecated getFactorySuiteList response into the suite list. It stores the
 * response's request for FactorySuiteListErrorMapper, then delegates parsing to the converter
 * factory.
 */
package com.welsara.midappmodule.netservice.report

import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import okhttp3.Request
import okhttp3.Response

internal class FactorySuiteListResponseMapper<T: Any?, R: Any?> : Function<Response?, T?> {
    private var id:Int = 0
    /**
     * Overwritten by the constructor; only the holder passed in is shared with the error mapper.
     */
    private var request = Ref.ObjectRef<Request>()
    private var type:IRefParamsType = FactorySuiteListParamsType()

    constructor(request: Ref.ObjectRef<Request> = Ref.ObjectRef(), id:Int, type:IRefParamsType) {
        this.id = id
        this.request = request
        this.type = type
    }
    @Throws(Exception::class)
    override fun apply(response: Response?): T? {
        this.request.element = response!!.request()
        // The converter sees the raw ArrayList class here; the element type lives only in
        // FactorySuiteListParamsType.
        return OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
            this.id,
            this.type,
            this.request.element!!,
            response!!,
            ArrayList::class.java
        ) as? T
    }
}
