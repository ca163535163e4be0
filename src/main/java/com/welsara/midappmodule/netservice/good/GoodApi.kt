/*
 * Wraps gateway endpoints for suite, product-list, work-price and item-property data as RxJava
 * Maybe calls. Every method runs the same pipeline: it builds a JSON body with JsonParamsUtils and
 * POSTs it through OkHttpUtils to a path resolved by ApiUrlConstant.getWangGuanUrl. It then moves
 * to the computation scheduler, converts the response through the shared converter factory into
 * the target model, and passes any failure through ParseDataUtils.handleError. Each call keeps its
 * own local request variable, filled during conversion so the error step can report which request
 * failed. The object itself holds no state, so its methods have no required call order.
 */
package com.welsara.midappmodule.netservice.good

import com.welsara.basemodule.constant.ApiUrlConstant
import com.welsara.basemodule.model.ResponseModel
import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType
import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.basemodule.utils.net.callback.ParseDataUtils
import com.welsara.midappmodule.model.request.iidprocessprice.IidProcessPriceSetRequestModel
import com.welsara.midappmodule.model.response.good.IidProcessPriceSetModel
import com.welsara.midappmodule.model.response.good.ItemPropertiesModel
import com.welsara.midappmodule.model.response.good.SuiteModel
import com.welsara.midappmodule.model.response.iidprocessprice.IidProcessPriceGoodsItemModel
import com.welsara.midappmodule.netservice.JsonParamsUtils
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Request

object GoodApi {

    /**
     * 大赛服务商套装
     *
     * @param strPcId 产品系别Id
     */
    fun getCardSuiteTypes(strPcId: String): Maybe<ArrayList<SuiteModel>?> {
        // The anonymous subclass keeps the full generic argument, ArrayList<SuiteModel>?, in its
        // superclass signature so the converter can see the element type. The raw
        // ArrayList::class.java passed later carries no element type.
        val type: IRefParamsType =
            object : RefParamsType<ArrayList<SuiteModel>?>() {}
        // Both lambdas below capture this variable. It stays null if the chain fails before any
        // response reaches map, for example on a connection error, and handleError then receives
        // null.
        var request: Request? = null
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/factory/getcardsuitetypes"))
            .params(
                JsonParamsUtils.builder()
                    .addDataParam("strPcId", strPcId)
                    .build()
            )
            .build()
            .rxJava()
            .observeOn(Schedulers.computation())
            .map {
                // The request is recorded before conversion, so a parse failure thrown by the
                // converter still reaches the error step with the request filled in.
                request = it.request()
                OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
                    0, type,
                    request, it, ArrayList::class.java
                ) as ArrayList<SuiteModel>?
            }.onErrorResumeNext {
                // Any error, from the network or from conversion, is replaced by the result of
                // handleError, so subscribers see that translated error in onError and not the raw
                // throwable.
                Maybe.error(
                    ParseDataUtils.handleError(it, request)
                )
            }
    }

    /**
     * [getfactoryitemspage] 选择商品信息列表
     * @param status 商品状态
     * @param goodOrName 手机机型 或 产品名称
     * @param currentPage 当前页码
     * @return ResponseModel<ArrayList<IidProcessPriceGoodsItemModel>>
     */
    fun getFactoryItemsPage(status:String,goodOrName:String,searchStr:String,currentPage:Int): Maybe<ResponseModel<ArrayList<IidProcessPriceGoodsItemModel>>> {
        // Here the type token carries the nested
        // ResponseModel<ArrayList<IidProcessPriceGoodsItemModel>>, while only
        // ResponseModel::class.java is passed as the raw class.
        val type: IRefParamsType =
            object : RefParamsType<ResponseModel<ArrayList<IidProcessPriceGoodsItemModel>>>() {}
        var request: Request? = null
        // isCollaboration is always true and itemTypes is always the fixed two-entry list.
        // goodOrName is used as the key and searchStr as its value: goodOrName "a" with searchStr
        // "b" sends a=b next to status. addPageParam adds currentPage.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/getfactoryitemspage"))
            .params(
                JsonParamsUtils.builder().addDataParam("isCollaboration",true).addDataParam("itemTypes", listOf("半成品","成品")).addDataParam("status", status).addDataParam(goodOrName, searchStr).addPageParam(currentPage)
                    .build()
            )
            .build()
            .rxJava()
            .observeOn(Schedulers.computation())
            .map {
                // This is the same capture as in getCardSuiteTypes, so a failed parse of the page
                // response still reports its request.
                request = it.request()
                OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
                    0, type,
                    request, it, ResponseModel::class.java
                ) as ResponseModel<ArrayList<IidProcessPriceGoodsItemModel>>
            }.onErrorResumeNext {
                Maybe.error(
                    ParseDataUtils.handleError(it, request)
                )
            }
    }

    /**
     * 获取工价设置
     *
     */
    fun getIidWorkPrice(fiId:String?=null,iId:String?=null,templateName:String?=null): Maybe<IidProcessPriceSetModel> {
        // Each key defaults to null, so a caller may pass the ids or a template's name alone. Each
        // is still added as a data param.
        val type: IRefParamsType =
            object : RefParamsType<IidProcessPriceSetModel>() {}
        var request: Request? = null
        // The three nullable arguments are all sent to getiidworkprice, and the response converts
        // to IidProcessPriceSetModel.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/getiidworkprice"))
            .params(
                JsonParamsUtils.builder()
                    .addDataParam("fiId", fiId)
                    .addDataParam("iId", iId)
                    .addDataParam("templateName", templateName)
                    .build()
            )
            .build()
            .rxJava()
            .observeOn(Schedulers.computation())
            .map {
                request = it.request()
                OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
                    0, type,
                    request, it, IidProcessPriceSetModel::class.java
                ) as IidProcessPriceSetModel
            }.onErrorResumeNext {
                // The error path here matches the other calls and does not depend on which of the
                // three keys were null.
                Maybe.error(
                    ParseDataUtils.handleError(it, request)
                )
            }
    }

    /**
     *
     *delworkpricebyfpniid 删除一个工价节点
     */
    fun delWorkPriceByFpniId(fiId:String, fpniId: String): Maybe<Any> {
        // Any is the target type, so the converted result carries no typed fields for the caller
        // to read.
        val type: IRefParamsType =
            object : RefParamsType<Any>() {}
        var request: Request? = null
        // Both fiId and fpniId are required non-null strings, and both are sent as data params to
        // delworkpricebyfpniid.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/delworkpricebyfpniid"))
            .params(
                JsonParamsUtils.builder()
                    .addDataParam("fiId", fiId).addDataParam("fpniId", fpniId)
                    .build()
            )
            .build()
            .rxJava()
            .observeOn(Schedulers.computation())
            .map {
                request = it.request()
                OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
                    0, type,
                    request, it, Any::class.java
                ) as Any
            }.onErrorResumeNext {
                Maybe.error(
                    ParseDataUtils.handleError(it, request)
                )
            }
    }

    /**
     *
     *[saveiidworkprice]  保存工价设置
     */
    fun saveIidWorkPrice(requestModel: IidProcessPriceSetRequestModel): Maybe<Any> {
        val type: IRefParamsType =
            object : RefParamsType<Any>() {}
        var request: Request? = null
        // addDataModel takes the whole request model in place of single keys, so the body's data
        // is built from requestModel.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/saveiidworkprice"))
            .params(
                JsonParamsUtils.builder()
                    .addDataModel(requestModel)
                    .build()
            )
            .build()
            .rxJava()
            .observeOn(Schedulers.computation())
            .map {
                request = it.request()
                // The result is cast to Any only, so whatever the converter returns for a save
                // passes through untyped.
                OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
                    0, type,
                    request, it, Any::class.java
                ) as Any
            }.onErrorResumeNext {
                Maybe.error(
                    ParseDataUtils.handleError(it, request)
                )
            }
    }


    /**
     *
     *  copyiidworkprice 复制工时设置
     *
     */
    fun copyIidWorkPrice(copyFiId: String,fpniId:String,fiIds:ArrayList<String>): Maybe<Any> {
        val type: IRefParamsType =
            object : RefParamsType<Any>() {}
        var request: Request? = null
        // copyFiId and fpniId go in as single values, and fiIds is added as one list-valued param.
        // An empty list is still sent as a param.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/copyiidworkprice"))
            .params(
                JsonParamsUtils.builder()
                    .addDataParam("copyFiId", copyFiId).addDataParam("fpniId", fpniId).addDataParam("fiIds", fiIds)
                    .build()
            )
            .build()
            .rxJava()
            .observeOn(Schedulers.computation())
            .map {
                request = it.request()
                // As with the delete and save calls, the converted body is returned as Any.
                OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
                    0, type,
                    request, it, Any::class.java
                ) as Any
            }.onErrorResumeNext {
                Maybe.error(
                    ParseDataUtils.handleError(it, request)
                )
            }
    }

    /**
     *
     *  getfactoryitemproperties  获取属性设置列表
     */
    fun getFactoryItemProperties(fiId: String?): Maybe<ItemPropertiesModel> {
        val type: IRefParamsType =
            object : RefParamsType<ItemPropertiesModel>() {}
        var request: Request? = null
        // fiId is nullable and passed to addDataParam unchanged, so a null id still produces a
        // request.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/getfactoryitemproperties"))
            .params(
                JsonParamsUtils.builder()
                    .addDataParam("fiId", fiId)
                    .build()
            )
            .build()
            .rxJava()
            .observeOn(Schedulers.computation())
            .map {
                request = it.request()
                // The response converts to ItemPropertiesModel, and the cast assumes the converter
                // returns that type.
                OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
                    0, type,
                    request, it, ItemPropertiesModel::class.java
                ) as ItemPropertiesModel
            }.onErrorResumeNext {
                // handleError receives the captured request, which is null when no response
                // arrived.
                Maybe.error(
                    ParseDataUtils.handleError(it, request)
                )
            }
    }


}
