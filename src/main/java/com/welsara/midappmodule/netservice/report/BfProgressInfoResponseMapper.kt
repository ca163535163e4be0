/*
 * Converts the OkHttp response of getBfProgressInfo into a BFWorkProgressModel through the shared
 * converter factory. Before converting, it records the response's request in the holder that
 * BfProgressInfoErrorMapper reads.
 */
package com.welsara.midappmodule.netservice.report

import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType
import com.welsara.midappmodule.model.response.report.BFWorkProgressModel
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import okhttp3.Request
import okhttp3.Response

internal class BfProgressInfoResponseMapper<T: Any?, R: Any?> : Function<Response?, T?> {
    private var id:Int = 0
    /**
     * Replaced by the constructor argument; a caller that keeps the default gets a holder that no
     * error mapper sees.
     */
    private var request = Ref.ObjectRef<Request>()
    private var type:IRefParamsType = BfProgressInfoParamsType()

    constructor(request: Ref.ObjectRef<Request> = Ref.ObjectRef(), id:Int, type:IRefParamsType) {
        this.id = id
        this.request = request
        this.type = type
    }
    @Throws(Exception::class)
    override fun apply(response: Response?): T? {
        // Stored before conversion so that a conversion failure reaches the error mapper with this
        // request.
        this.request.element = response!!.request()
        return OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
            this.id,
            this.type,
            this.request.element!!,
            response!!,
            BFWorkProgressModel::class.java
        ) as? T
    }
}
