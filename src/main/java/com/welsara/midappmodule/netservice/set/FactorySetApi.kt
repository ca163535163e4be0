/*
 * Wraps two gateway POST calls for the custom work-time setting as RxJava Maybe streams. Each call
 * builds a JSON body with JsonParamsUtils, runs it through OkHttpUtils as Rx, moves downstream
 * work to the computation scheduler, and converts the body with the shared converter factory. Any
 * error is routed through ParseDataUtils.handleError together with the request captured from the
 * response.
 */
package com.welsara.midappmodule.netservice.set

import com.welsara.basemodule.constant.ApiUrlConstant
import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.basemodule.utils.net.callback.ParseDataUtils
import com.welsara.midappmodule.netservice.JsonParamsUtils
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Request

//工厂设置接口
object FactorySetApi {

    /**
     * 获取自定义工作时间
     */
    fun getCustomizeWorkTime() : Maybe<Boolean> {
        // This is set only inside map, so an error raised before any response arrives reaches
        // handleError with null.
        var request: Request? = null
        // The anonymous subclass keeps the Boolean type argument at runtime for the converter.
        var type = object : RefParamsType<Boolean>() {}
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/factorysetting/getcustomizeworktime"))
            .params(JsonParamsUtils.builder()
                .build())
            .build()
            .rxJava()
            .observeOn(Schedulers.computation())
            .map { response ->
                request = response.request()
                // If converting the body fails, that error also goes through onErrorResumeNext.
                OkHttpUtils.getInstance().converterFactory.responseBodyConverter<Boolean>(0,type,request,response,Boolean::class.java)
            }
            .onErrorResumeNext{
                Maybe.error(ParseDataUtils.handleError(it,request))
            }
    }

    /**
     * 设置自定义工作时间
     */
    fun setCustomizeWorkTime(isOpen: Boolean) : Maybe<Any> {
        var request: Request? = null
        var type = object : RefParamsType<Any>() {}
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/factorysetting/setcustomizeworktime"))
            .params(JsonParamsUtils.builder()
                .addDataParam("isOpen",isOpen)
                .build())
            .build()
            .rxJava()
            .observeOn(Schedulers.computation())
            .map { response ->
                request = response.request()
                // The result is typed Any, so a subscriber mainly learns whether the call
                // succeeded.
                OkHttpUtils.getInstance().converterFactory.responseBodyConverter<Any>(0,type,request,response,Any::class.java)
            }
            .onErrorResumeNext{
                Maybe.error(ParseDataUtils.handleError(it,request))
            }
    }
}
