/*
 * Provides two deprecated lookups that follow one flow. Each posts a single id under the "data"
 * key to its own gateway endpoint. It then converts the response body into a typed list on the
 * computation scheduler and passes failures through ParseDataUtils.handleError. Within each call,
 * the error handler sees the request captured in map, so an error raised before map has run is
 * reported with a null request.
 */
package com.welsara.midappmodule.netservice.factorybasicdata

import com.welsara.basemodule.constant.ApiUrlConstant
import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.callback.ParseDataUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType
import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.basicdata.ColorConsumeModel
import com.welsara.midappmodule.model.response.basicdata.SkuColorConsumeModel
import com.welsara.midappmodule.netservice.JsonParamsUtils
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Request

object FactoryBasicDataApi {
    /**
     * 用于通过pcbId获取颜色消耗
     */
    @Deprecated("3.0版本废弃")
    fun getColorConsumeListByPcbId(pcbId: String): Maybe<ArrayList<ColorConsumeModel>> {
        // The anonymous RefParamsType subclass keeps the element type ColorConsumeModel, which the
        // ArrayList::class.java passed to the converter cannot express.
        val type: IRefParamsType = object : RefParamsType<ArrayList<ColorConsumeModel>>() {}
        var request: Request? = null
        // 在计算线程解析响应体，出错时交由 ParseDataUtils 统一处理
        return OkHttpUtils.postString()
                .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/factorybasicdata/getcolorconsumelistbypcbid"))
                .params(JsonParamsUtils.builder().addParam("data", pcbId).build())
                .build()
                .rxJava()
                .observeOn(Schedulers.computation())
                .map {
                    // Assigned before conversion, so a conversion failure still reaches
                    // handleError with the request that produced the response.
                    request = it.request()
                    OkHttpUtils.getInstance().converterFactory
                        .responseBodyConverter(0, type, request, it, ArrayList::class.java) as ArrayList<ColorConsumeModel>
                }
                .onErrorResumeNext {
                    Maybe.error<ArrayList<ColorConsumeModel>>(ParseDataUtils.handleError(it, request))
                }
    }

    /**
     * 用于通过pcId获取SKU颜色消耗
     */
    @Deprecated("3.0版本废弃")
    fun getProductCardSkuMaterialList(pcId: String): Maybe<ArrayList<SkuColorConsumeModel>> {
        // Uses the same type-token approach as the pcbId lookup, here for SkuColorConsumeModel
        // elements.
        val type: IRefParamsType = object : RefParamsType<ArrayList<SkuColorConsumeModel>>() {}
        var request: Request? = null
        // 在计算线程解析响应体，出错时交由 ParseDataUtils 统一处理
        return OkHttpUtils.postString()
                .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/factorybasicdata/getproductcardskumateriallist"))
                .params(JsonParamsUtils.builder().addParam("data", pcId).build())
                .build()
                .rxJava()
                .observeOn(Schedulers.computation())
                .map {
                    request = it.request()
                    OkHttpUtils.getInstance().converterFactory
                        .responseBodyConverter(0, type, request, it, ArrayList::class.java) as ArrayList<SkuColorConsumeModel>
                }
                .onErrorResumeNext {
                    // Emits whatever handleError returns as the error of the resulting Maybe, so
                    // subscribers see that value instead of the original exception.
                    Maybe.error<ArrayList<SkuColorConsumeModel>>(ParseDataUtils.handleError(it, request))
                }
    }


}
