/*
 * Posts a request with no data parameters for the work price template names and emits the
 * converted WorkPriceTemplateNamesModel as a Maybe. Conversion runs on the computation scheduler,
 * and any failure is rewrapped by handleError together with the request, when one was received.
 */
package com.welsara.midappmodule.netservice.template

import com.welsara.basemodule.constant.ApiUrlConstant
import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.callback.ParseDataUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType
import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.template.WorkPriceTemplateNamesModel
import com.welsara.midappmodule.netservice.JsonParamsUtils
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Request

object TemplateApi {

    fun loadWorkPriceTemplateNames(): Maybe<WorkPriceTemplateNamesModel> {

        class MTypeModel : RefParamsType<WorkPriceTemplateNamesModel>() {}
        val mType = MTypeModel() as IRefParamsType

        // Written in the first map so the error handler can report which request failed; it stays
        // null when no response arrived.
        var mErrorRequest: Request? = null

        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/loadworkpricetemplatenames"))
            .params(JsonParamsUtils.builder().build())
            .build()
            .rxJava()
            .observeOn(Schedulers.computation())
            .map { response ->
                mErrorRequest = response.request()
                // A result of another type fails this cast, and the exception goes to the error
                // handler below.
                OkHttpUtils.getInstance().converterFactory
                    .responseBodyConverter(0, mType, mErrorRequest, response, WorkPriceTemplateNamesModel::class.java) as WorkPriceTemplateNamesModel
            }
            .onErrorResumeNext { t ->
                Maybe.error(ParseDataUtils.handleError(t, mErrorRequest))
            }
    }
}
