/*
 * Wraps the gateway's process-order endpoints as RxJava Maybe calls. Each method builds a JSON
 * body with JsonParamsUtils, posts it through OkHttpUtils, and switches to the computation
 * scheduler. There it converts the raw Response into a typed result. Each call records the Request
 * from the response inside map, so that any later failure reaches ParseDataUtils.handleError with
 * that request, or with null if the call failed before a response arrived. The methods share no
 * state, and each call builds its own chain.
 */
package com.welsara.midappmodule.netservice.process

import com.welsara.basemodule.constant.ApiUrlConstant
import com.welsara.basemodule.model.ResponseModel
import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.callback.ParseDataUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType
import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.request.processorder.ProcessOrdersListRequestModel
import com.welsara.midappmodule.model.response.processorder.ProcessOrdersListPModel
import com.welsara.midappmodule.model.response.processorder.ProcessProgressInfoModel
import com.welsara.midappmodule.netservice.JsonParamsUtils
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Request
import okhttp3.Response
import java.util.ArrayList

/**
 * 接单相关Api
 */
object ProcessOrderApi {

    /**
     * 获取加工单分页数据
     */
    fun getProcessOrders(
        requestModel: ProcessOrdersListRequestModel,
        currentPage: Int
    ): Maybe<ResponseModel<ProcessOrdersListPModel>> {
        // The anonymous subclass keeps the full generic argument
        // ResponseModel<ProcessOrdersListPModel> in its superclass signature. The raw
        // ResponseModel::class.java passed to the converter cannot carry that argument.
        val type: IRefParamsType = object : RefParamsType<ResponseModel<ProcessOrdersListPModel>>() {}
        // This is null until map runs. If the HTTP call itself errors, handleError receives null
        // instead of a request.
        var request: Request? = null
        // The body combines the filter model with the page number from addPageParam, so each page
        // needs its own call with a new currentPage.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/getprocessorders"))
            .params(JsonParamsUtils.builder().addDataModel(requestModel).addPageParam(currentPage).build()).build().rxJava()
            .observeOn(Schedulers.computation())
            .map { t ->
                request = t.request()
                // This runs on a computation thread because of observeOn. An exception thrown here
                // skips map's result and goes to onErrorResumeNext with the captured request.
                OkHttpUtils.getInstance().getConverterFactory().responseBodyConverter<ResponseModel<ProcessOrdersListPModel>>(
                    0,
                    type,
                    request,
                    t,
                    ResponseModel::class.java
                )
            }.onErrorResumeNext { t -> Maybe.error(ParseDataUtils.handleError(t, request)) }
    }

    /**
     * 修改加工单状态(参数为状态描述字符串,如[作废,待接单],其他字符串将以空字符串提交)
     */
    fun updateProcessOrderStatus(
        ppiId: String,
        processOrderStatus: String
    ): Maybe<ResponseModel<Any>> {
        // As in the paged query, the anonymous type keeps the Any argument of ResponseModel for
        // the converter.
        val type: IRefParamsType = object : RefParamsType<ResponseModel<Any>>() {}
        var request: Request? = null
        // The when block maps a Chinese label to a server status word, so "确认接单" sends "Confirmed"
        // and "作废" sends "Cancelled". Any other text, including an empty string, sends "" rather
        // than failing on the client.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/updateprocessorderstatus"))
            .params(
                JsonParamsUtils
                    .builder().addDataParam("ppiId", ppiId)
                    .addDataParam("processOrderStatus", when (processOrderStatus) {
                        "作废" -> {
                            "Cancelled"
                        }
                        "拒单" -> {
                            "Rejected"
                        }
                        "确认接单" -> {
                            "Confirmed"
                        }
                        "待接单" -> {
                            "WaitConfirmed"
                        }
                        else -> {
                            ""
                        }
                    }).build()
            ).build().rxJava()
            .observeOn(Schedulers.computation())
            .map { t ->
                request = t.request()
                // The conversion and error path are the same as in getProcessOrders, but the
                // result is typed ResponseModel<Any>.
                OkHttpUtils.getInstance().getConverterFactory().responseBodyConverter<ResponseModel<Any>>(
                    0,
                    type,
                    request,
                    t,
                    ResponseModel::class.java
                )
            }.onErrorResumeNext { t -> Maybe.error(ParseDataUtils.handleError(t, request)) }
    }


    /**
     * 获取外发加工单进度信息
     */
    fun getOutProcessOrderProgress(
        ppiId: String
    ): Maybe<ArrayList<ProcessProgressInfoModel>> {
        // Unlike the two methods above, the target type is a bare list of progress entries with no
        // ResponseModel wrapper, and the raw class passed later is ArrayList.
        val type: IRefParamsType = object : RefParamsType<ArrayList<ProcessProgressInfoModel>>() {}
        var request: Request? = null
        // Only ppiId goes in the body, with no paging, so one call is expected to return every
        // progress entry for that order.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/getoutprocessorderprogressinfos"))
            .params(
                JsonParamsUtils
                    .builder()
                    .addDataParam("ppiId", ppiId)
                    .build()
            ).build().rxJava()
            .observeOn(Schedulers.computation())
            .map { t ->
                request = t.request()
                // The converter receives ArrayList::class.java together with the type token
                // holding ProcessProgressInfoModel as the element type.
                OkHttpUtils.getInstance().getConverterFactory().responseBodyConverter<ArrayList<ProcessProgressInfoModel>>(
                    0,
                    type,
                    request,
                    t,
                    ArrayList::class.java
                )
            }.onErrorResumeNext { t -> Maybe.error(ParseDataUtils.handleError(t, request)) }
    }


    /**
     * 批量修改加工单状态(状态字符串原样提交)
     */
    fun updateProcessOrdersStatus(
        ppiIds: Set<String>,
        processOrderStatus: String
    ): Maybe<Any> {
        // The result is typed only as Any, so callers get whatever the converter produces, with no
        // ResponseModel structure to check.
        val type: IRefParamsType = object : RefParamsType<Any>() {}
        var request: Request? = null
        // The whole set of ids goes in one request, and Set keeps duplicates out. Unlike
        // updateProcessOrderStatus, processOrderStatus is sent unchanged, so callers must already
        // pass the server's status word.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/updateprocessordersstatus"))
            .params(
                JsonParamsUtils
                    .builder().addDataParam("ppiIds", ppiIds)
                    .addDataParam("processOrderStatus", processOrderStatus).build()
            ).build().rxJava()
            .observeOn(Schedulers.computation())
            .map { t ->
                request = t.request()
                // Both the type token and the raw class are Any, so the converter has no specific
                // model to build.
                OkHttpUtils.getInstance().getConverterFactory().responseBodyConverter<Any>(
                    0,
                    type,
                    request,
                    t,
                    Any::class.java
                )
            }.onErrorResumeNext { t -> Maybe.error(ParseDataUtils.handleError(t, request)) }
    }
}
