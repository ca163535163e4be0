/*
 * Two calls post JSON bodies to gateway endpoints for work reporting: one fetches the data needed
 * before a quick report, the other submits the report itself. Each builds its body with
 * JsonParamsUtils and posts it through OkHttpUtils as a Maybe. The response is converted on the
 * computation scheduler by the shared converter factory into the typed model. Any failure is
 * passed to ParseDataUtils.handleError together with the request captured in map. That request
 * variable is local to each call and is set only once a response arrives, so errors raised before
 * any response reach handleError with null.
 */
package com.welsara.midappmodule.netservice.workreporting

import com.welsara.basemodule.constant.ApiUrlConstant
import com.welsara.basemodule.model.ShowImageModel
import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.callback.ParseDataUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType
import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.constant.ReportTypeEnum
import com.welsara.midappmodule.model.request.workreporting.WorkReportingRequestModel
import com.welsara.midappmodule.model.response.WmsModel
import com.welsara.midappmodule.model.response.workreporting.WorkReportingModel
import com.welsara.midappmodule.model.response.workreporting.WorkReportingReportModel
import com.welsara.midappmodule.netservice.JsonParamsUtils
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Request

object WorkReportingApi {

    /**
     * 获取报工信息
     */
    fun getBfInfoForQuickReport(
        code: String?,
        pcbId: String?,
        fromCoId: String?,
        workerId: String,
        reportType: ReportTypeEnum,
        asChildBf: Boolean?,
        checkHasLinkProcessOrder: Boolean?,
    ): Maybe<WorkReportingModel> {
        // The anonymous subclass of RefParamsType carries WorkReportingModel as its generic
        // argument, and the converter below receives it alongside the plain class.
        val type = object : RefParamsType<WorkReportingModel>() {} as IRefParamsType
        // 记录实际发出的请求，供错误处理使用
        var request: Request? = null
        // Every parameter is added even when null, and the report type is sent by its id rather
        // than the enum itself.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/getbfinfoforreport"))
            .params(
                JsonParamsUtils.builder()
                    .addDataParam("code", code)
                    .addDataParam("pcbId", pcbId)
                    .addDataParam("fromCoId", fromCoId)
                    .addDataParam("workerId", workerId)
                    .addDataParam("reportType", reportType.id)
                    .addDataParam("asChildBf", asChildBf)
                    .addDataParam("checkHasLinkProcessOrder", checkHasLinkProcessOrder)
                    .build()
            ).build().rxJava()
            .observeOn(Schedulers.computation())
            .map { response ->
                request = response.request()
                // The result is cast to WorkReportingModel, so an unexpected type throws inside
                // map and is routed through onErrorResumeNext like a network error.
                OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
                    0,
                    type,
                    request, response,
                    WorkReportingModel::class.java
                ) as WorkReportingModel
            }
            .onErrorResumeNext { throwable: Throwable ->
                Maybe.error(
                    ParseDataUtils.handleError(
                        throwable,
                        request
                    )
                )
            }
    }

    /**
     * 报工
     */
    fun bfQuickReport(
        requestModel: MutableList<WorkReportingRequestModel>,
        wmsModel: WmsModel?,
        fromCoId: String?,
        isBed: Boolean,
        customizedWorkTime: String,
        pics: ArrayList<ShowImageModel>?,
        asChildBf: Boolean?
    ): Maybe<WorkReportingReportModel> {
        // This is the same type-token pattern as in getBfInfoForQuickReport, here for
        // WorkReportingReportModel.
        val type = object : RefParamsType<WorkReportingReportModel>() {} as IRefParamsType
        // 记录实际发出的请求，供错误处理使用
        var request: Request? = null
        // isBed is sent as isFullBedScan, and wmsCoId and whId become null when wmsModel is null.
        // An empty customizedWorkTime is sent as null for created. Pics are reduced to their
        // remote paths: two images, one with a null path, give ["path", ""], and a null pics list
        // stays null.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/smartscanbfreport"))
            .params(
                JsonParamsUtils.builder()
                    .addDataParam("items", requestModel)
                    .addDataParam("isFullBedScan", isBed)
                    .addDataParam("wmsCoId", wmsModel?.wmsCoId)
                    .addDataParam("fromCoId", fromCoId)
                    .addDataParam("whId", wmsModel?.getWhId())
                    .addDataParam("created", customizedWorkTime.ifEmpty { null })
                    .addDataParam(
                        "pics",
                        pics?.map { it.remotePath ?: "" }
                            ?.toCollection(ArrayList())
                    )
                    .addDataParam("asChildBf", asChildBf)
                    .build()
            ).build().rxJava()
            .observeOn(Schedulers.computation())
            .map { response ->
                request = response.request()
                // Same conversion and cast as above, so a cast failure also ends in handleError
                // with the captured request.
                OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
                    0,
                    type,
                    request, response,
                    WorkReportingReportModel::class.java
                ) as WorkReportingReportModel
            }
            .onErrorResumeNext { throwable: Throwable ->
                Maybe.error(
                    ParseDataUtils.handleError(
                        throwable,
                        request
                    )
                )
            }
    }

}
