/*
 * Exposes report endpoints as RxJava Maybe calls. Each method builds a POST through
 * OkHttpUtils.postString() to a gateway URL from ApiUrlConstant.getWangGuanUrl, with a JSON body
 * assembled by JsonParamsUtils, and turns it into a Maybe with rxJava(). Downstream work then
 * moves to Schedulers.computation(). The OkHttp Response goes through that endpoint's
 * ResponseMapper, which gets converter id 0 and its ParamsType, and any error is replaced through
 * the matching ErrorMapper. The two mappers of one call share a fresh Ref.ObjectRef<Request>: the
 * response mapper writes the request into it, and the error mapper reads it when it builds the
 * error.
 */
package com.welsara.midappmodule.netservice.report

import com.welsara.basemodule.constant.ApiUrlConstant
import com.welsara.basemodule.model.ResponseModel
import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.midappmodule.model.request.WorkRequestModel
import com.welsara.midappmodule.model.response.SuiteTypeModel
import com.welsara.midappmodule.model.response.bf.ReportRecordModel
import com.welsara.midappmodule.model.response.report.BFWorkProgressModel
import com.welsara.midappmodule.model.response.report.OutFactoryAnalysisInfoModel
import com.welsara.midappmodule.model.response.report.PieceRateReportModel
import com.welsara.midappmodule.model.response.report.ProductPeriodReportModel
import com.welsara.midappmodule.model.response.report.ProductionTrendModel
import com.welsara.midappmodule.model.response.report.ReportHistoryModel
import com.welsara.midappmodule.model.response.report.ReportProcessStatisticModel
import com.welsara.midappmodule.model.response.report.SelfReportStatisticsModel
import com.welsara.midappmodule.netservice.JsonParamsUtils
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import okhttp3.Request

/**
 * Keeps no fields; each call builds its own holder and mappers, so separate calls share nothing
 * here.
 */
object ReportApi {
    /**
     * 3.0版本废弃
     * @param requestModel 请求参数
     * @return 员工绩效信息
     */
    @Deprecated("3.0版本废弃")
    fun getWorkList(requestModel: WorkRequestModel): Maybe<PieceRateReportModel>{
        // shared by the response and error mappers so errors can report the sent request
        val request = Ref.ObjectRef<Request>()
        // observeOn sits before map, so conversion and every later operator, including the
        // subscriber, run on a computation thread. onErrorResumeNext comes last, so it also
        // catches exceptions thrown by the mapper.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/factory/getworklist"))
            .params(
                JsonParamsUtils.builder()
                .addDataModel(requestModel).build()).build().rxJava()
            .observeOn(Schedulers.computation())
            .map<PieceRateReportModel>(WorkListResponseMapper<PieceRateReportModel, Any?>(request, 0, WorkListParamsType()))
            .onErrorResumeNext(WorkListErrorMapper<PieceRateReportModel, Any?>(request))
    }

    /**
     * 3.0版本废弃
     * @param pageIndex 页码
     * @param requestModel 请求参数
     * @return 员工自己的报工记录
     */
    @Deprecated("3.0版本废弃")
    fun getReportHistorySummary(pageIndex:Int = 1, requestModel: WorkRequestModel): Maybe<ResponseModel<ReportRecordModel>> {
        // Because pageIndex has a default but comes before requestModel, callers who want page 1
        // must pass requestModel by name.
        val request = Ref.ObjectRef<Request>()
        // The second addPageParam argument is fixed at 50, while getReportHistoryByBatch passes
        // only the page index and takes addPageParam's own default.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/factory/getpagereporthistory"))
            .params(JsonParamsUtils.builder()
                    .addDataModel(requestModel).addPageParam(pageIndex, 50).build()).build().rxJava()
            .observeOn(Schedulers.computation())
            .map<ResponseModel<ReportRecordModel>>(ReportHistorySummaryResponseMapper<ResponseModel<ReportRecordModel>, Any?>(request, 0, ReportHistorySummaryParamsType()))
            .onErrorResumeNext(ReportHistorySummaryErrorMapper<ResponseModel<ReportRecordModel>, Any?>(request))
    }

    /**
     * 3.0版本废弃
     * @return 套件类型列表
     */
    @Deprecated("3.0版本废弃")
    fun getFactorySuiteList(): Maybe<ArrayList<SuiteTypeModel>> {
        val request = Ref.ObjectRef<Request>()
        // An empty JsonParamsUtils body is sent; the non-deprecated getFactorySuiteList3 calls a
        // productmanage path instead and returns the same ArrayList<SuiteTypeModel> type.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/factory/getfactorysuitelist"))
            .params(JsonParamsUtils.builder().build()).build().rxJava()
            .observeOn(Schedulers.computation())
            .map<ArrayList<SuiteTypeModel>>(FactorySuiteListResponseMapper<ArrayList<SuiteTypeModel>, Any?>(request, 0, FactorySuiteListParamsType()))
            .onErrorResumeNext(FactorySuiteListErrorMapper<ArrayList<SuiteTypeModel>, Any?>(request))
    }

    /**
     * @param enable 是否启用
     * @return 套件类型列表
     */
    fun getFactorySuiteList3(enable:Boolean? = null): Maybe<ArrayList<SuiteTypeModel>> {
        // enable defaults to null and goes to addDataParam unchanged; JsonParamsUtils decides
        // whether a null entry is written or dropped.
        val request = Ref.ObjectRef<Request>()
        // Uses the FactorySuiteList3 mappers, whose converter gets only the raw ArrayList class
        // next to FactorySuiteList3ParamsType.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/getfactorysuitelist"))
            .params(JsonParamsUtils.builder().addDataParam("enable", enable).build()).build().rxJava()
            .observeOn(Schedulers.computation())
            .map<ArrayList<SuiteTypeModel>>(FactorySuiteList3ResponseMapper<ArrayList<SuiteTypeModel>, Any?>(request, 0, FactorySuiteList3ParamsType()))
            .onErrorResumeNext(FactorySuiteList3ErrorMapper<ArrayList<SuiteTypeModel>, Any?>(request))
    }

    /**
     * @param beginDate 开始时间
     * @param endDate 结束时间
     * @param statusList 报工状态列表
     */
    fun getReportHistoryByBatch(beginDate:String, endDate:String, statusList: ArrayList<String>, iId:String, strPcId:String, workerName: String, pageIndex: Int = 1): Maybe<ResponseModel<ArrayList<ReportHistoryModel>>> {
        // Every parameter except pageIndex is required, and none is checked here; empty strings or
        // an empty statusList go to addDataParam as given.
        val request = Ref.ObjectRef<Request>()
        // statusList goes out under the key reviewStatuss. pageIndex, which defaults to 1, goes
        // through addPageParam with no second argument, unlike in getReportHistorySummary.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/factory/getreporthistorybybatch"))
            .params(JsonParamsUtils.builder().addDataParam("beginDate", beginDate).addDataParam("endDate", endDate)
                .addDataParam("reviewStatuss", statusList).addDataParam("iId", iId)
                .addDataParam("strPcId", strPcId).addDataParam("workerName", workerName).addPageParam(pageIndex).build()).build().rxJava()
            .observeOn(Schedulers.computation())
            .map<ResponseModel<ArrayList<ReportHistoryModel>>>(ReportHistoryByBatchResponseMapper<ResponseModel<ArrayList<ReportHistoryModel>>, Any?>(request, 0, ReportHistoryByBatchParamsType()))
            .onErrorResumeNext(ReportHistoryByBatchErrorMapper<ResponseModel<ArrayList<ReportHistoryModel>>, Any?>(request))
    }

    /**
     * 获取生产周期明细统计
     * @param beginDate 开始时间
     * @param endDate 结束时间
     */
    fun getProductPeriodReport(beginDate:String, endDate:String): Maybe<ProductPeriodReportModel> {
        // beginDate and endDate are passed as plain strings; nothing here checks their format or
        // their order.
        val request = Ref.ObjectRef<Request>()
        // getProductionTrend and getFactoryAnalysis build the same two-field body and differ only
        // in path, model type and mapper pair.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/report/getproductperiodreport"))
            .params(JsonParamsUtils.builder().addDataParam("beginDate", beginDate)
                .addDataParam("endDate", endDate).build()).build().rxJava()
            .observeOn(Schedulers.computation())
            .map<ProductPeriodReportModel>(ProductPeriodReportResponseMapper<ProductPeriodReportModel, Any?>(request, 0, ProductPeriodReportParamsType()))
            .onErrorResumeNext(ProductPeriodReportErrorMapper<ProductPeriodReportModel, Any?>(request))
    }

    /**
     * 获取生产趋势明细
     * @param beginDate 开始时间
     * @param endDate 结束时间
     */
    fun getProductionTrend(beginDate:String, endDate:String): Maybe<ProductionTrendModel> {
        // The request holder is created per call, so on error a trend request never reports
        // another call's request.
        val request = Ref.ObjectRef<Request>()
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/report/getproductiontrend"))
            .params(JsonParamsUtils.builder().addDataParam("beginDate", beginDate)
                .addDataParam("endDate", endDate).build()).build().rxJava()
            .observeOn(Schedulers.computation())
            .map<ProductionTrendModel>(ProductionTrendResponseMapper<ProductionTrendModel, Any?>(request, 0, ProductionTrendParamsType()))
            .onErrorResumeNext(ProductionTrendErrorMapper<ProductionTrendModel, Any?>(request))
    }

    /**
     * 获取出厂分析统计
     * @param beginDate 开始时间
     * @param endDate 结束时间
     */
    fun getFactoryAnalysis(beginDate:String, endDate:String): Maybe<OutFactoryAnalysisInfoModel> {
        val request = Ref.ObjectRef<Request>()
        // The path ends in getfactoryanalysisforapp, unlike the other report paths; the body still
        // carries only beginDate and endDate.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/report/getfactoryanalysisforapp"))
            .params(JsonParamsUtils.builder().addDataParam("beginDate", beginDate)
                .addDataParam("endDate", endDate).build()).build().rxJava()
            .observeOn(Schedulers.computation())
            .map<OutFactoryAnalysisInfoModel>(FactoryAnalysisResponseMapper<OutFactoryAnalysisInfoModel, Any?>(request, 0, FactoryAnalysisParamsType()))
            .onErrorResumeNext(FactoryAnalysisErrorMapper<OutFactoryAnalysisInfoModel, Any?>(request))
    }

    /**
     * @param code 条码信息
     * @param pcbId ssd对象
     */
    fun getBfProgressInfo(code:String?, pcbId:String?): Maybe<BFWorkProgressModel> {
        // Both code and pcbId may be null and are handed to addDataParam without a check.
        val request = Ref.ObjectRef<Request>()
        // Uses the productmanage segment of the gateway path, as getFactorySuiteList3 and
        // getReportProcessStatistic do.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/getbfprogressinfo"))
            .params(JsonParamsUtils.builder().addDataParam("code", code)
                .addDataParam("pcbId", pcbId).build()).build().rxJava()
            .observeOn(Schedulers.computation())
            .map<BFWorkProgressModel>(BfProgressInfoResponseMapper<BFWorkProgressModel, Any?>(request, 0, BfProgressInfoParamsType()))
            .onErrorResumeNext(BfProgressInfoErrorMapper<BFWorkProgressModel, Any?>(request))
    }

    /**
     * 返回结果数据
     * @param pcbIds Ssd对象ID数组
     * @param linkPpiIds 联板对象ID数组
     */
    fun getReportProcessStatistic(pcbIds: ArrayList<String>? = null, linkPpiIds:ArrayList<String>? = null): Maybe<ArrayList<ReportProcessStatisticModel>> {
        // Both ID lists default to null, so a call with no arguments passes two null values to
        // addDataParam.
        val request = Ref.ObjectRef<Request>()
        // The converter gets only the raw ArrayList class; ReportProcessStatisticParamsType
        // carries the ReportProcessStatisticModel element type.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/getreportprocessstatistic"))
            .params(JsonParamsUtils.builder().addDataParam("pcbIds", pcbIds)
                .addDataParam("linkPpiIds", linkPpiIds).build()).build().rxJava()
            .observeOn(Schedulers.computation())
            .map<ArrayList<ReportProcessStatisticModel>>(ReportProcessStatisticResponseMapper<ArrayList<ReportProcessStatisticModel>, Any?>(request, 0, ReportProcessStatisticParamsType()))
            .onErrorResumeNext(ReportProcessStatisticErrorMapper<ArrayList<ReportProcessStatisticModel>, Any?>(request))
    }

    /**
     * @param beginDate 开始时间
     * @param endDate 结束时间
     */
    fun getSelfReportStatistics(beginDate: String, endDate: String, workerId:String): Maybe<SelfReportStatisticsModel> {
        // Besides the caller's dates and workerId, the body always carries loadAllData = true and
        // status = Normal.
        val request = Ref.ObjectRef<Request>()
        // This path starts with webapi/jht/factory/productmanage, not the webapi/jht/api prefix
        // that every other method here uses.
        return OkHttpUtils.postString()
            .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/factory/productmanage/getselfreportstatistics"))
            .params(JsonParamsUtils.builder().addDataParam("beginDate", beginDate).addDataParam("endDate", endDate)
                .addDataParam("loadAllData", true).addDataParam("status", "Normal")
                .addDataParam("workerId", workerId).build()).build().rxJava()
            .observeOn(Schedulers.computation())
            .map<SelfReportStatisticsModel>(SelfReportStatisticsResponseMapper<SelfReportStatisticsModel, Any?>(request, 0, SelfReportStatisticsParamsType()))
            .onErrorResumeNext(SelfReportStatisticsErrorMapper<SelfReportStatisticsModel, Any?>(request))
    }
}
