/*
 * Wraps one gateway's production-order endpoints as RxJava Maybe calls. Every method follows the
 * same path: OkHttpUtils posts a string body whose parameters JsonParamsUtils builds, the reply
 * moves to the computation scheduler, and the shared converter factory turns it into the type held
 * by an anonymous RefParamsType subclass, which is then cast to the declared return type. Any
 * failure along the way, including parse and cast failures, goes with the last seen okhttp Request
 * to ParseDataUtils.handleError and is re-emitted as an error. The object has no fields, so the
 * calls share no state and need no order.
 */
package com.welsara.midappmodule.netservice.production

import com.alibaba.fastjson.JSONArray
import com.welsara.basemodule.constant.ApiUrlConstant
import com.welsara.basemodule.model.ResponseModel
import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.callback.ParseDataUtils
import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.request.production.ProductionOrderDetailRequestModel
import com.welsara.midappmodule.model.request.production.ProductionOrderListRequestModel
import com.welsara.midappmodule.model.request.production.ProductionRecordRequestModel
import com.welsara.midappmodule.model.request.production.UpdateProductOrderStatusNodesRequestModel
import com.welsara.midappmodule.model.response.process.RecordDetailModel
import com.welsara.midappmodule.model.response.production.ProRecordResponseModel
import com.welsara.midappmodule.model.response.production.ProductionOrderDetailModel
import com.welsara.midappmodule.model.response.production.ProductionOrderDetailRecordNodeModel
import com.welsara.midappmodule.model.response.production.ProductionOrderListModel
import com.welsara.midappmodule.model.response.production.ProductionOrderListQtyAnalysisModel
import com.welsara.midappmodule.netservice.JsonParamsUtils

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.ArrayList

import okhttp3.Request
import okhttp3.Response

/**
 * Each method builds its own request chain with only local variables, so calls to different
 * methods, or repeated calls to one, do not affect each other.
 */
object ProductionApi {

    /**
     * Posts the filter model plus a page parameter taken from index. It is the only method here
     * that emits the whole ResponseModel wrapper rather than just a payload model: the converter
     * gets the raw ResponseModel class, while the type token carries the ArrayList element type.
     */
    fun getProductOrders(requestModel: ProductionOrderListRequestModel, index: Int):
            Maybe<ResponseModel<ArrayList<ProductionOrderListModel>>> {
        // build() then rxJava() turn the configured call into a Maybe of the raw okhttp Response.
        // observeOn puts the map below and the subscriber's callbacks on the computation
        // scheduler, and nothing later switches threads again, so UI callers must move results to
        // the main thread themselves.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/getproductordersformobile"))
            .params(JsonParamsUtils.builder().addDataModel(requestModel).addPageParam(index).build())
            .build()
            .rxJava()
            .observeOn(Schedulers.computation()).let {
                // The anonymous subclass keeps the full type argument,
                // ResponseModel<ArrayList<ProductionOrderListModel>>, in its superclass signature,
                // where it can be read at runtime. A plain generic call would lose it to erasure.
                object : RefParamsType<ResponseModel<ArrayList<ProductionOrderListModel>>>() {}.let { type ->
                    var request: Request? = null
                    // request is filled in only once a Response arrives. If the call fails before
                    // that, for example with no connection, handleError receives null instead of a
                    // Request.
                    it.map { response: Response ->
                        request = response.request()
                        // The converter receives both the generic type and the raw class. The cast
                        // is unchecked for the type arguments, so a body whose list holds the
                        // wrong element type only fails when an element is read later.
                        OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
                            0, type, request, response,
                            ResponseModel::class.java
                        ) as ResponseModel<ArrayList<ProductionOrderListModel>>
                    }.onErrorResumeNext { throwable ->
                        ParseDataUtils.handleError(throwable, request).let { error ->
                            Maybe.error(error)
                        }
                    }
                }
            }
    }

    /**
     *进度统计
     */
    fun getProductOrdersQtyAnalysis(fpId: String): Maybe<ProductionOrderListQtyAnalysisModel> {
        // Only fpId is sent inside the data parameters. Unlike getProductOrders, no page parameter
        // is added.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/factoryreport/getcardqtyanalysis"))
            .params(JsonParamsUtils.builder().addDataParam("fpId",fpId).build())
            .build()
            .rxJava()
            .observeOn(Schedulers.computation()).let {
                // The token here is a plain model with no type arguments, so it matches the class
                // passed to the converter below.
                object : RefParamsType<ProductionOrderListQtyAnalysisModel>() {}.let { type ->
                    var request: Request? = null
                    // map runs on the computation thread. Any exception it throws is turned into
                    // an error signal, so it reaches onErrorResumeNext below just like a transport
                    // error does.
                    it.map { response: Response ->
                        request = response.request()
                        // If the converter returns null, the non-null cast throws, so an empty
                        // body becomes an error through handleError instead of an empty
                        // completion.
                        OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
                            0, type, request, response,
                            ProductionOrderListQtyAnalysisModel::class.java
                        ) as ProductionOrderListQtyAnalysisModel
                    }.onErrorResumeNext { throwable ->
                        ParseDataUtils.handleError(throwable, request).let { error ->
                            Maybe.error(error)
                        }
                    }
                }
            }
    }

    /*
    * 获取卡片详情
    * */
    fun getProductOrderDetail(pcId: String): Maybe<ProductionOrderDetailModel> {
        // Fetches one card by pcId and emits it as a single ProductionOrderDetailModel, or one
        // error after handleError has processed it.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/getproductorderdetail"))
            .params(JsonParamsUtils.builder().addDataParam("pcId", pcId).build()).build().rxJava()
            .observeOn(Schedulers.computation()).let {
                // The ? in the type argument exists only in Kotlin. The JVM signature is the same
                // as without it, and the non-null cast below still rejects a null result.
                object : RefParamsType<ProductionOrderDetailModel?>() {}.let { type ->
                    var request: Request? = null
                    it.map { response: Response ->
                        request = response.request()
                        OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
                            0, type, request, response,
                            ProductionOrderDetailModel::class.java
                        ) as ProductionOrderDetailModel
                    }.onErrorResumeNext { throwable ->
                        ParseDataUtils.handleError(throwable, request).let { error ->
                            Maybe.error(error)
                        }
                    }
                }
            }

    }
    /*
   * 获取卡片详情
   * */
    fun getCardDetailForRecordNode(pcId: String, ppiId: String?=null): Maybe<ProductionOrderDetailRecordNodeModel> {
        // ppiId defaults to null and is still passed to addDataParam, so callers with only a pcId
        // can use the one-argument form. How a null value ends up in the body depends on
        // JsonParamsUtils.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/getcarddetailforrecordnode"))
            .params(JsonParamsUtils.builder().addDataParam("pcId", pcId).addDataParam("ppiId",ppiId).build()).build().rxJava()
            .observeOn(Schedulers.computation()).let {
                object : RefParamsType<ProductionOrderDetailRecordNodeModel?>() {}.let { type ->
                    var request: Request? = null
                    it.map { response: Response ->
                        request = response.request()
                        // Same conversion as getProductOrderDetail but into the record-node model;
                        // the path differs and ppiId is sent as well.
                        OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
                            0, type, request, response,
                            ProductionOrderDetailRecordNodeModel::class.java
                        ) as ProductionOrderDetailRecordNodeModel
                    }.onErrorResumeNext { throwable ->
                        ParseDataUtils.handleError(throwable, request).let { error ->
                            Maybe.error(error)
                        }
                    }
                }
            }

    }

    /**
     * 卡片节点状态行为
     */
    fun updateProductOrderStatusNodes(model: UpdateProductOrderStatusNodesRequestModel): Maybe<Any> {
        // The only path here under jht/factory rather than jht/api. The whole request model goes
        // in as data, and success brings back no typed payload.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/factory/productmanage/updateproductorderstatusnodes"))
            .params(
                JsonParamsUtils.builder().addDataModel(model).build()
            ).build().rxJava()
            .observeOn(Schedulers.computation()).let {
                // With Any as both token and class, the converter has no model to fill. The
                // emitted value is whatever it produces for the body, so callers get a success
                // signal rather than usable fields.
                object : RefParamsType<Any>() {}.let { type ->
                    var request: Request? = null
                    it.map { response: Response ->
                        request = response.request()
                        // The cast to Any cannot fail for a non-null value. Only a null result
                        // turns into an error here.
                        OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
                            0, type, request, response,
                            Any::class.java
                        ) as Any
                    }.onErrorResumeNext { throwable ->
                        ParseDataUtils.handleError(throwable, request).let { error ->
                            Maybe.error(error)
                        }
                    }
                }
            }

    }

    /**
     * 编辑卡片
     */
    fun updateProductOrderDetail(model: ProductionOrderDetailRequestModel): Maybe<Any> {
        // Sends the edited card model whole, using the same untyped Any conversion as
        // updateProductOrderStatusNodes.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/updateproductorderdetail"))
            .params(
                JsonParamsUtils.builder().addDataModel(model).build()
            ).build().rxJava()
            .observeOn(Schedulers.computation()).let {
                // Same Any token as the other update calls, so subscribers should not expect any
                // particular fields in the result.
                object : RefParamsType<Any>() {}.let { type ->
                    var request: Request? = null
                    it.map { response: Response ->
                        request = response.request()
                        OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
                            0, type, request, response,
                            Any::class.java
                        ) as Any
                    }.onErrorResumeNext { throwable ->
                        ParseDataUtils.handleError(throwable, request).let { error ->
                            Maybe.error(error)
                        }
                    }
                }
            }

    }

    /**
     * 更新卡片节点状态
     */
    fun recordProductNode(model: ProductionRecordRequestModel): Maybe<Any> {
        // Posts a ProductionRecordRequestModel. updateHistoryNodeRecord and smartRecordData take
        // the same model type and differ from this call only in path and, for smartRecordData, in
        // result type.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/recordproductnode"))
            .params(
                JsonParamsUtils.builder().addDataModel(model).build()
            ).build()
            .rxJava()
            .observeOn(Schedulers.computation()).let {
                // Untyped result again: success means the node record was accepted, and any
                // failure comes through handleError.
                object : RefParamsType<Any>() {}.let { type ->
                    var request: Request? = null
                    it.map { response: Response ->
                        request = response.request()
                        OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
                            0, type, request, response,
                            Any::class.java
                        ) as Any
                    }.onErrorResumeNext { throwable ->
                        ParseDataUtils.handleError(throwable, request).let { error ->
                            Maybe.error(error)
                        }
                    }
                }
            }

    }

    /**
     * 更新历史节点记录
     */
    fun updateHistoryNodeRecord(model: ProductionRecordRequestModel): Maybe<Any> {
        // Identical chain to recordProductNode except for the endpoint path, so a change to one
        // usually applies to the other.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/updatehistorynoderecord"))
            .params(JsonParamsUtils.builder().addDataModel(model).build()).build().rxJava()
            .observeOn(Schedulers.computation())
            .let {
                object : RefParamsType<Any>() {}.let { type ->
                    var request: Request? = null
                    // request is shared between map and onErrorResumeNext through the closure.
                    // That is why it is a var declared outside both lambdas.
                    it.map { response: Response ->
                        request = response.request()
                        OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
                            0, type, request, response,
                            Any::class.java
                        ) as Any
                    }.onErrorResumeNext { throwable ->
                        ParseDataUtils.handleError(throwable, request).let { error ->
                            Maybe.error(error)
                        }
                    }
                }
            }

    }

    /**
     * 智能行为记录
     */
    fun smartRecordData(model: ProductionRecordRequestModel): Maybe<ProRecordResponseModel> {
        // Takes the same request model as recordProductNode but answers with a
        // ProRecordResponseModel instead of an untyped value.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/smartrecorddata"))
            .params(JsonParamsUtils.builder().addDataModel(model).build()).build().rxJava()
            .observeOn(Schedulers.computation()).let {
                object : RefParamsType<ProRecordResponseModel?>() {}.let { type ->
                    var request: Request? = null
                    it.map { response: Response ->
                        request = response.request()
                        // A body that cannot be read as ProRecordResponseModel fails the
                        // conversion or the cast, and the subscriber sees the handleError result.
                        OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
                            0, type, request, response,
                            ProRecordResponseModel::class.java
                        ) as ProRecordResponseModel
                    }.onErrorResumeNext { throwable ->
                        ParseDataUtils.handleError(throwable, request).let { error ->
                            Maybe.error(error)
                        }
                    }
                }
            }

    }

    /**
     * 查询上次行为记录的价格
     */
    fun getSkuLastRecordPrice(fpniId: String, sellerId: String, skuIds: ArrayList<String>): Maybe<JSONArray> {

        // Sends four data parameters: fpniId, sellerId, the whole skuIds list as one value, and
        // isLoadPreInputInfo fixed to true, which callers cannot turn off.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("/webapi/jht/api/productmanage/getskulastrecordprice"))
            .params(
                JsonParamsUtils.builder().addDataParam("fpniId", fpniId).addDataParam(
                    "sellerId",
                    sellerId
                ).addDataParam("skuIds", skuIds).addDataParam("isLoadPreInputInfo", true).build()
            )
            .build().rxJava()
            .observeOn(Schedulers.computation()).let {
                // JSONArray is fastjson's non-generic list type, so this token adds nothing beyond
                // the class. No element type is enforced, and entries stay untyped.
                object : RefParamsType<JSONArray>() {}.let { type ->
                    var request: Request? = null
                    it.map { response: Response ->
                        request = response.request()
                        // The result is cast to JSONArray, so a body that converts to a single
                        // JSON object instead of an array fails the cast and surfaces as an error.
                        OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
                            0, type, request, response,
                            JSONArray::class.java
                        ) as JSONArray
                    }.onErrorResumeNext { throwable ->
                        ParseDataUtils.handleError(throwable, request).let { error ->
                            Maybe.error(error)
                        }
                    }
                }
            }

    }

    /*
    * 更新智能行为记录
    *
    * */
    fun updateSmartRecord(model: RecordDetailModel): Maybe<Any> {
        // Takes a RecordDetailModel, a model from the process response package, as the request
        // data, rather than the ProductionRecordRequestModel used by smartRecordData.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/updatesmartrecord"))
            .params(JsonParamsUtils.builder().addDataModel(model).build()).build().rxJava()
            .observeOn(Schedulers.computation()).let {
                object : RefParamsType<Any>() {}.let { type ->
                    var request: Request? = null
                    // Like every method here, the Response's Request is saved before conversion so
                    // that a parse failure can still be reported with the request that caused it.
                    it.map { response: Response ->
                        request = response.request()
                        OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
                            0, type, request, response,
                            Any::class.java
                        ) as Any
                    }.onErrorResumeNext { throwable ->
                        ParseDataUtils.handleError(throwable, request).let { error ->
                            Maybe.error(error)
                        }
                    }
                }
            }

    }

}
