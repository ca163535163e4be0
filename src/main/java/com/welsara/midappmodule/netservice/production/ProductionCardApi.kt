/*
 * Each function POSTs a JSON body to a gateway URL from ApiUrlConstant.getWangGuanUrl and returns
 * a lazy Maybe that does the work only when subscribed. The body is built by JsonParamsUtils
 * either from a whole data model or key by key. The response is parsed by the converter factory
 * from OkHttpUtils, using a RefParamsType subclass and a class object. Each call has its own
 * Ref.ObjectRef: the map step fills it with the Response's request, and the error step reads it,
 * so handleError can report failures with the request that caused them. No state is shared between
 * calls.
 */
package com.welsara.midappmodule.netservice.production

import com.welsara.basemodule.constant.ApiUrlConstant
import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.callback.ParseDataUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType
import com.welsara.midappmodule.model.request.EditFactoryMoInRecordRequestModel
import com.welsara.midappmodule.model.request.TakeBackRequestModel
import com.welsara.midappmodule.model.response.ItemProcessModel
import com.welsara.midappmodule.model.response.production.ProductionProgressModel
import com.welsara.midappmodule.model.response.report.IIdProductInfoModel
import com.welsara.midappmodule.netservice.JsonParamsUtils
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import okhttp3.Request
import okhttp3.Response

object ProductionCardApi {
    /**
     * 获取针对某张生产卡的某个生产工序价格
     */
    fun getPcProcessPrice(data: String): Maybe<ItemProcessModel> {
        // rxJava() turns the built POST into a Maybe<Response>; here the body is the caller's
        // string wrapped by addDataModel.
        val request = OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("/webapi/jht/api/productioncard/getpcprocessprice"))
            .params(JsonParamsUtils.builder().addDataModel(data).build())
            .build().rxJava()
        // Its type argument, ItemProcessModel, matches both the class handed to the converter and
        // the cast in map below.
        val type = GetPcProcessPriceType() as IRefParamsType
        // A new ref per call, so concurrent calls never overwrite each other's request; element
        // stays null until map runs, so a transport failure before any Response reaches
        // handleError with null.
        val mRequest = Ref.ObjectRef<Request>()
        // observeOn puts parsing and all later steps, including the error branch, on computation
        // threads, so results and errors arrive there; onErrorResumeNext still ends in an error,
        // never a fallback value.
        return request
            .observeOn(Schedulers.computation())
            .map { response: Response ->
                mRequest.element = response.request()
                // The request is stored before conversion, so if the converter throws, the error
                // branch still passes this request; a null result fails the non-null cast and
                // turns into an error.
                OkHttpUtils.getInstance().converterFactory
                    .responseBodyConverter(0, type, mRequest.element!!, response, ItemProcessModel::class.java) as ItemProcessModel
            }
            .onErrorResumeNext { throwable: Throwable ->
                Maybe.error(
                    ParseDataUtils.handleError(
                        throwable,
                        mRequest.element
                    )
                )
            }
    }

    /**
     * 获取针对整个产品族谱的某个生产工序价格
     */
    fun getItemProcessPrice(data: String): Maybe<ItemProcessModel> {
        // Same flow as getPcProcessPrice against the getitemprocessprice endpoint; only the URL
        // and type token differ.
        val request = OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("/webapi/jht/api/productioncard/getitemprocessprice"))
            .params(JsonParamsUtils.builder().addDataModel(data).build())
            .build().rxJava()
        val type = GetItemProcessPriceType() as IRefParamsType
        // Separate ref for this call; read by the error branch, written by map.
        val mRequest = Ref.ObjectRef<Request>()
        return request
            .observeOn(Schedulers.computation())
            .map { response: Response ->
                mRequest.element = response.request()
                // The cast checks only the top-level ItemProcessModel class; a conversion failure
                // after the assignment above is reported with the request.
                OkHttpUtils.getInstance().converterFactory
                    .responseBodyConverter(0, type, mRequest.element!!, response, ItemProcessModel::class.java) as ItemProcessModel
            }
            .onErrorResumeNext { throwable: Throwable ->
                Maybe.error(
                    ParseDataUtils.handleError(
                        throwable,
                        mRequest.element
                    )
                )
            }
    }

    /**
     * 保存针对整个产品族谱的某个生产工序的价格
     */
    fun saveItemProcessPrice(data: ItemProcessModel): Maybe<Any> {
        // addDataModel here receives an ItemProcessModel object rather than a String, and both
        // forms are accepted by the same builder call.
        val request = OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("/webapi/jht/api/productioncard/saveitemprocessprice"))
            .params(JsonParamsUtils.builder().addDataModel(data).build())
            .build().rxJava()
        // Type argument Any pairs with Any::class.java below, so no cast follows the conversion.
        val type = SaveItemProcessPriceType() as IRefParamsType
        val mRequest = Ref.ObjectRef<Request>()
        return request
            .observeOn(Schedulers.computation())
            .map { response: Response ->
                mRequest.element = response.request()
                // Whatever the converter returns is emitted as Any; a null return here goes to
                // RxJava's map, which treats it as an error.
                OkHttpUtils.getInstance().converterFactory
                    .responseBodyConverter<Any>(0, type, mRequest.element!!, response, Any::class.java)
            }
            .onErrorResumeNext { throwable: Throwable ->
                Maybe.error(
                    ParseDataUtils.handleError(
                        throwable,
                        mRequest.element
                    )
                )
            }
    }

    /**
     * 复制至其他套别-保存
     */
    fun copyItemProcessPrice(
        iId: String,
        isCover: Boolean,
        fromSuiteType: String,
        suiteTypeList: ArrayList<String>
    ): Maybe<Any> {
        // The body is built from four separate keys instead of a model: iId, isCover,
        // fromSuiteType and the suiteTypeList ArrayList.
        val request = OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("/webapi/jht/api/productioncard/copyitemprocessprice"))
            .params(
                JsonParamsUtils.builder()
                    .addDataParam("iId", iId)
                    .addDataParam("isCover", isCover)
                    .addDataParam("fromSuiteType", fromSuiteType)
                    .addDataParam("suiteTypeList", suiteTypeList)
                    .build()
            )
            .build().rxJava()
        // Type argument Any, matching the Maybe<Any> result.
        val type = CopyItemProcessPriceType() as IRefParamsType
        val mRequest = Ref.ObjectRef<Request>()
        return request
            .observeOn(Schedulers.computation())
            .map { response: Response ->
                mRequest.element = response.request()
                // As in the other save calls, the request is recorded before conversion so
                // handleError can report it if parsing fails.
                OkHttpUtils.getInstance().converterFactory
                    .responseBodyConverter<Any>(0, type, mRequest.element!!, response, Any::class.java)
            }
            .onErrorResumeNext { throwable: Throwable ->
                Maybe.error(
                    ParseDataUtils.handleError(
                        throwable,
                        mRequest.element
                    )
                )
            }
    }

    /**
     * 保存针对某张生产卡的某个生产工序价格
     */
    fun savePcProcessPrice(data: ItemProcessModel): Maybe<Any> {
        // Same shape as saveItemProcessPrice: an ItemProcessModel body and an untyped Any result,
        // against the savepcprocessprice endpoint.
        val request = OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("/webapi/jht/api/productioncard/savepcprocessprice"))
            .params(JsonParamsUtils.builder().addDataModel(data).build())
            .build().rxJava()
        // Type argument Any; the converter gets Any::class.java to match.
        val type = SavePcProcessPriceType() as IRefParamsType
        val mRequest = Ref.ObjectRef<Request>()
        return request
            .observeOn(Schedulers.computation())
            .map { response: Response ->
                mRequest.element = response.request()
                // Conversion runs on a computation thread because of the observeOn above.
                OkHttpUtils.getInstance().converterFactory
                    .responseBodyConverter<Any>(0, type, mRequest.element!!, response, Any::class.java)
            }
            .onErrorResumeNext { throwable: Throwable ->
                Maybe.error(
                    ParseDataUtils.handleError(
                        throwable,
                        mRequest.element
                    )
                )
            }
    }

    /**
     * 生产进度
     */
    fun getProductionProgressInfo(id: String, searchType: String): Maybe<ProductionProgressModel> {
        // Two string keys, id and searchType, make up the body; the path here is given without a
        // leading slash.
        val request = OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/factory/getproductionprogressinfos"))
            .params(
                JsonParamsUtils.builder()
                    .addDataParam("id", id)
                    .addDataParam("searchType", searchType)
                    .build()
            )
            .build().rxJava()
        // Type argument ProductionProgressModel, the same class as the converter argument and the
        // cast.
        val type = GetProductionProgressInfoType() as IRefParamsType
        val mRequest = Ref.ObjectRef<Request>()
        return request
            .observeOn(Schedulers.computation())
            .map { response: Response ->
                mRequest.element = response.request()
                // A result that is not a ProductionProgressModel, or is null, fails this cast and
                // reaches the error branch with the stored request.
                OkHttpUtils.getInstance().converterFactory
                    .responseBodyConverter(0, type, mRequest.element!!, response, ProductionProgressModel::class.java) as ProductionProgressModel
            }
            .onErrorResumeNext { throwable: Throwable ->
                Maybe.error(
                    ParseDataUtils.handleError(
                        throwable,
                        mRequest.element
                    )
                )
            }
    }

    /**
     * 保存实际领取基数
     */
    fun saveTakeBackNum(data: TakeBackRequestModel): Maybe<Any> {
        // TakeBackRequestModel is sent whole through addDataModel; the reply is emitted as Any.
        val request = OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("/webapi/jht/api/productioncard/savetakebacknum"))
            .params(JsonParamsUtils.builder().addDataModel(data).build())
            .build().rxJava()
        // Type argument Any; no result class beyond Any is asked of the converter.
        val type = SaveTakeBackNumType() as IRefParamsType
        val mRequest = Ref.ObjectRef<Request>()
        return request
            .observeOn(Schedulers.computation())
            .map { response: Response ->
                mRequest.element = response.request()
                // The request is stored before parsing so a parse failure still carries it into
                // handleError.
                OkHttpUtils.getInstance().converterFactory
                    .responseBodyConverter<Any>(0, type, mRequest.element!!, response, Any::class.java)
            }
            .onErrorResumeNext { throwable: Throwable ->
                Maybe.error(
                    ParseDataUtils.handleError(
                        throwable,
                        mRequest.element
                    )
                )
            }
    }

    /**
     * 编辑入货单
     */
    fun editFactoryMoInRecord(data: EditFactoryMoInRecordRequestModel): Maybe<Any> {
        // The EditFactoryMoInRecordRequestModel is sent whole; the path is given without a leading
        // slash, like getProductionProgressInfo.
        val request = OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productioncard/editfactorymoinrecord"))
            .params(JsonParamsUtils.builder().addDataModel(data).build())
            .build().rxJava()
        // Type argument Any, matching the Maybe<Any> result.
        val type = EditFactoryMoInRecordType() as IRefParamsType
        val mRequest = Ref.ObjectRef<Request>()
        return request
            .observeOn(Schedulers.computation())
            .map { response: Response ->
                mRequest.element = response.request()
                // Any conversion failure after this assignment reaches handleError together with
                // this request.
                OkHttpUtils.getInstance().converterFactory
                    .responseBodyConverter<Any>(0, type, mRequest.element!!, response, Any::class.java)
            }
            .onErrorResumeNext { throwable: Throwable ->
                Maybe.error(
                    ParseDataUtils.handleError(
                        throwable,
                        mRequest.element
                    )
                )
            }
    }

    /**
     * 获取供应商产品批次信息
     */
    fun getIIdProductInfo(
        iIds: ArrayList<String>, beginDate: String, endDate: String,
        isProcuctTop: Boolean? = null, isReorderTop: Boolean? = null, isFirstIIdTop: Boolean? = null,
        ): Maybe<ArrayList<IIdProductInfoModel>> {
        // The three Boolean flags default to null and are passed to addDataParam as they are, next
        // to the iIds list and the two date strings.
        val request = OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productioncard/getiidproductinfo"))
            .params(JsonParamsUtils.builder()
                .addDataParam("iIds", iIds)
                .addDataParam("beginDate", beginDate)
                .addDataParam("endDate",endDate)
                .addDataParam("isProcuctTop",isProcuctTop)
                .addDataParam("isReorderTop",isReorderTop)
                .addDataParam("isFirstIIdTop",isFirstIIdTop)
                .build())
            .build()
            .rxJava()
        // The type argument is ArrayList of IIdProductInfoModel, while only the raw ArrayList
        // class goes to the converter below.
        val type = GetIIdProductInfoType() as IRefParamsType
        val mRequest = Ref.ObjectRef<Request>()
        return request
            .observeOn(Schedulers.computation())
            .map { response: Response ->
                mRequest.element = response.request()
                // The cast checks only that the result is an ArrayList; its elements are not
                // checked, so a wrong element type fails only when an element is read.
                OkHttpUtils.getInstance().converterFactory
                    .responseBodyConverter(0, type, mRequest.element!!, response, ArrayList::class.java) as ArrayList<IIdProductInfoModel>
            }
            .onErrorResumeNext { throwable: Throwable ->
                Maybe.error(
                    ParseDataUtils.handleError(
                        throwable,
                        mRequest.element
                    )
                )
            }
    }
}
