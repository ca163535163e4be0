/*
 * Parses an OkHttp response into a ScanCodeInfoModel returned as T, first storing the response's
 * request in a holder that the matching error handler reads when it reports a failure.
 */
package com.welsara.midappmodule.netservice.productmanage

import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType
import com.welsara.midappmodule.model.response.production.ScanCodeInfoModel

import io.reactivex.rxjava3.functions.Function

import kotlin.jvm.internal.Ref

import okhttp3.Request
import okhttp3.Response

class ProductManageApiGetBfLinGetScanBlurryCodeInfoConverter<T, R>(
    private val request: Ref.ObjectRef<Request?>,
    private val id: Int,
    private val type: IRefParamsType
) : Function<Response, T> {
    override fun apply(it: Response): T {
        // Keep the request so the error handler can report it
        request.element = it.request()
        // ScanCodeInfoModel is the target class given to the shared converter factory; the
        // unchecked cast to T means a caller expecting a different type fails only when it uses
        // the value.
        return OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
            id, type, request.element, it,
            ScanCodeInfoModel::class.java
        ) as T
    }

}
