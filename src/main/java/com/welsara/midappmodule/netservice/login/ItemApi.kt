/*
 * Wraps four POST endpoints on the gateway URL, each returned as an RxJava Maybe that emits one
 * converted list. Every method follows the same chain: build a generic type token, post a JSON
 * body from JsonParamsUtils, move downstream work to the computation scheduler, convert the
 * response body through the shared converter factory, and replace any error with the one from
 * ParseDataUtils.handleError. The local request variable is shared by the map and error lambdas of
 * the same call, and each method gets its own.
 */
package com.welsara.midappmodule.netservice.login

import com.welsara.basemodule.constant.ApiUrlConstant
import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.callback.ParseDataUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType
import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.good.CategoryModel
import com.welsara.midappmodule.netservice.JsonParamsUtils
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.ArrayList
import okhttp3.Request
import okhttp3.Response

/**
 * 商品接口
 */
object ItemApi {

    /**
     * 获取商品id
     * @param data 筛选搜索参数
     * @return Maybe<ArrayList<String>> 结果
     */
    @Deprecated(message = "3.0版本废弃")
    fun getItemIIds(data: String): Maybe<ArrayList<String>> {
        // The anonymous subclass keeps the full generic type ArrayList<String> in its supertype,
        // which a class literal such as ArrayList::class.java cannot carry because of erasure.
        val type: IRefParamsType = object : RefParamsType<ArrayList<String>>() {}
        // Remembers the request so that errors can be reported against it
        var request: Request? = null
        // Because of observeOn, body conversion in map and all downstream callbacks run on a
        // computation thread, not on the thread that subscribed.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/item/getitemiids"))
            .params(JsonParamsUtils.builder().addDataModel(data).build())
            .build().rxJava().observeOn(Schedulers.computation())
            .map { response: Response ->
                request = response.request()
                // The cast is unchecked because of erasure, so wrong element types would only fail
                // later, when elements are read.
                @Suppress("UNCHECKED_CAST")
                OkHttpUtils.getInstance().converterFactory
                    .responseBodyConverter(0, type, request, response, ArrayList::class.java) as ArrayList<String>
            }
            .onErrorResumeNext { Maybe.error<ArrayList<String>>(ParseDataUtils.handleError(it, request)) }
    }

    /**
     * 获取商品id v3.0
     * @param data 筛选搜索参数
     * @return Maybe<ArrayList<String>> 结果
     */
    fun getItemIIds3(data: String): Maybe<ArrayList<String>> {
        // Differs from getItemIIds in both the path and the body: data is sent as a single "iId"
        // parameter rather than added as a whole data model.
        val type: IRefParamsType = object : RefParamsType<ArrayList<String>>() {}
        // Assigned only inside map, so if the call fails before a response arrives, handleError
        // receives null.
        var request: Request? = null
        // The error handler also catches failures thrown by the converter inside map, and request
        // is set by then.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/searchitemiids"))
            .params(JsonParamsUtils.builder().addDataParam("iId",data).build())
            .build().rxJava().observeOn(Schedulers.computation())
            .map { response: Response ->
                request = response.request()
                // Same unchecked cast as above.
                @Suppress("UNCHECKED_CAST")
                OkHttpUtils.getInstance().converterFactory
                    .responseBodyConverter(0, type, request, response, ArrayList::class.java) as ArrayList<String>
            }
            .onErrorResumeNext { Maybe.error<ArrayList<String>>(ParseDataUtils.handleError(it, request)) }
    }

    /**
     * 获取商品分类
     * @return Maybe<ArrayList<CategoryModel>> 结果
     */
    fun getCategorys(): Maybe<ArrayList<CategoryModel>> {
        // The element type here is CategoryModel.
        val type: IRefParamsType = object : RefParamsType<ArrayList<CategoryModel>>() {}
        var request: Request? = null
        // "level" is always sent as 3, and callers cannot pick another value.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/item/getcategorys"))
            .params(JsonParamsUtils.builder().addDataParam("level", 3).build())
            .build().rxJava().observeOn(Schedulers.computation())
            .map { response: Response ->
                request = response.request()
                @Suppress("UNCHECKED_CAST")
                OkHttpUtils.getInstance().converterFactory
                    .responseBodyConverter(0, type, request, response, ArrayList::class.java) as ArrayList<CategoryModel>
            }
            .onErrorResumeNext { Maybe.error<ArrayList<CategoryModel>>(ParseDataUtils.handleError(it, request)) }
    }

    /**
     * 获取商品品牌列表
     * @return Maybe<ArrayList<String>> 结果
     */
    fun getItemSkuBrands(): Maybe<ArrayList<String>> {
        // Same token pattern as getItemIIds, with String elements.
        val type: IRefParamsType = object : RefParamsType<ArrayList<String>>() {}
        var request: Request? = null
        // The params builder gets no values, so the body carries no filter.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/item/getitemskubrands"))
            .params(JsonParamsUtils.builder().build())
            .build().rxJava().observeOn(Schedulers.computation())
            .map { response: Response ->
                request = response.request()
                // Same unchecked cast as above.
                @Suppress("UNCHECKED_CAST")
                OkHttpUtils.getInstance().converterFactory
                    .responseBodyConverter(0, type, request, response, ArrayList::class.java) as ArrayList<String>
            }
            .onErrorResumeNext { Maybe.error<ArrayList<String>>(ParseDataUtils.handleError(it, request)) }
    }
}
