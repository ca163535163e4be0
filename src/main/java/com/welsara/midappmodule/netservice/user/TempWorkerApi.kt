/*
 * Posts a request with no data parameters for the temporary worker list and emits it as a Maybe of
 * List<TempWorkerModel>. The response is converted on the computation scheduler, and failures are
 * rewrapped by handleError with the request that produced them.
 */
package com.welsara.midappmodule.netservice.user

import com.welsara.basemodule.constant.ApiUrlConstant
import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.callback.ParseDataUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType
import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.user.TempWorkerModel
import com.welsara.midappmodule.netservice.JsonParamsUtils
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Request

object TempWorkerApi {

    fun getTempWorkers(): Maybe<List<TempWorkerModel>> {

        // Subclassing keeps List<TempWorkerModel> readable from the generic superclass despite
        // erasure.
        class MTypeModel : RefParamsType<List<TempWorkerModel>>() {}
        val mType = MTypeModel() as IRefParamsType

        var mErrorRequest: Request? = null

        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/factory/tempworker/gettempworkers"))
            .params(JsonParamsUtils.builder().build())
            .build()
            .rxJava()
            .observeOn(Schedulers.computation())
            .map { response ->
                mErrorRequest = response.request()
                // The raw List class goes along with the type token; the cast checks only that the
                // result is a List.
                OkHttpUtils.getInstance().converterFactory
                    .responseBodyConverter(0, mType, mErrorRequest, response, List::class.java) as List<TempWorkerModel>
            }
            .onErrorResumeNext { t ->
                Maybe.error(ParseDataUtils.handleError(t, mErrorRequest))
            }
    }
}
