/*
 * Wraps gateway HTTP endpoints for knitting-piece and processing reports in one object with no
 * fields. Each method builds a JSON body with JsonParamsUtils, posts it through OkHttpUtils to a
 * path resolved by getWangGuanUrl, and turns the reply into a Maybe of the expected model with
 * asRxJava. Because the object keeps no state, nothing on the client ties one call to another. Any
 * order between calls, such as reporting, then changing, reviewing or cancelling a report, is left
 * to the caller. Most paths sit under the factory segment, while the friId-based detail, review
 * and edit calls use productmanage.
 */
package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.constant.ApiUrlConstant.Companion.getWangGuanUrl
import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.converters.asRxJava
import com.welsara.midappmodule.model.request.PageRequest
import com.welsara.midappmodule.model.request.ProductionCardRequestModel
import com.welsara.midappmodule.model.request.ReportCardRequestModel
import com.welsara.midappmodule.model.response.GroupModel
import com.welsara.midappmodule.model.response.SalaryModel
import com.welsara.midappmodule.model.response.WeiWaiModel
import com.welsara.midappmodule.model.response.bf.BfFullInfoModel
import com.welsara.midappmodule.model.response.bf.ChangeProductionCardRequestModel
import com.welsara.midappmodule.model.response.bf.CutBedDetailModel
import com.welsara.midappmodule.model.response.bf.FactoryMoProgressModel
import com.welsara.midappmodule.model.response.bf.FactoryProcessDescModel
import com.welsara.midappmodule.model.response.bf.ProcessReportInfoModel
import com.welsara.midappmodule.model.response.bf.ProductRemarkModel
import com.welsara.midappmodule.model.response.bf.ProductionCardDetailModel
import com.welsara.midappmodule.model.response.bf.ProductionCardModel
import com.welsara.midappmodule.model.response.bf.ProductionCardProcessInfoModel
import com.welsara.midappmodule.model.response.bf.ReportInfoDetail3Model
import com.welsara.midappmodule.model.response.bf.ReportInfoDetailModel
import com.welsara.midappmodule.model.response.bf.SizeComparisonModel
import com.welsara.midappmodule.model.response.log.ReportLogModel
import com.welsara.midappmodule.model.response.main.HomeResponseModel
import com.welsara.midappmodule.netservice.JsonParamsUtils
import io.reactivex.rxjava3.core.Maybe
import java.util.ArrayList
import java.util.LinkedHashMap

/**
* 织片，加工报工相关接口
*/
object BfApi {

	/**
	 * 扫码获取需要织片的部件信息
	 * @code 扫码获得的条码
	 * @workerId 工号
	 * @loadFullBedInfo 是否需要加载整床织片的信息
	 */
	@Deprecated("3.0版本废弃")
	fun getScanBfTicketResult(code: String, workerId: String?, loadFullBedInfo: Boolean): Maybe<BfFullInfoModel> {
		// Sends the scanned code, the worker id and the full-bed flag together. The flag asks the
		// server to also return the whole bed's knitting data in the same BfFullInfoModel.
		return OkHttpUtils
			.postString()
			.url(getWangGuanUrl("webapi/jht/api/factory/getscanbfticketresult"))
			.params(
				JsonParamsUtils.builder()
					.addDataParam("code", code)
					.addDataParam("workerId", workerId)
					.addDataParam("loadFullBedInfo", loadFullBedInfo)
					.build()
			)
			.build()
			.rxJava()
			.asRxJava<BfFullInfoModel>()
	}

	/**
	 * 手动选择生产卡后，获取织片信息
	 * @pcId 生产卡ID
	 * @bundle 扎号
	 * @suiteTypeId suitTypeID
	 * @workerId 工号
	 */
	fun getBfResultByManual(pcId: String, bundle: String, suiteTypeId: String?, workerId: String?): Maybe<BfFullInfoModel> {
		// Takes the same route as a scan, but identifies the piece by card id and bundle number
		// instead of a barcode.
		return OkHttpUtils
			.postString()
			.url(getWangGuanUrl("webapi/jht/api/factory/getbfresultbymanual"))
			.params(
				JsonParamsUtils.builder()
					.addDataParam("pcId", pcId)
					.addDataParam("bundle", bundle)
					.addDataParam("suiteTypeId", if(suiteTypeId.isNullOrEmpty()) null else suiteTypeId)
					.addDataParam("workerId", workerId)
					.build()
			)
			.build()
			.rxJava()
			.asRxJava<BfFullInfoModel>()
	}

    /**
     * 修改裁床单织片信息
     */
    fun modifyCutBedBfInfo(pcbId: String, bundleNum: String): Maybe<Any> {
        // Sends only the bed entry id and the new bundle number. The reply is read as Any, so
        // callers can only learn whether the call succeeded.
        return OkHttpUtils
            .postString()
            .url(getWangGuanUrl("webapi/jht/api/factory/modifycutbedbfinfo"))
            .params(
                JsonParamsUtils.builder()
                    .addDataParam("pcbId", pcbId)
                    .addDataParam("bundleNum", bundleNum)
                    .build()
            )
            .build()
            .rxJava()
            .asRxJava<Any>()
    }

	/**
	 * 报工整床或者报工部件
	 *
	 * @isAllBed                    表示是否整床报工
	 *                              [整床时需要传递cutbedId]
	 *                              [报工部件时需要传递componentId和qty]
	 * @pcpList            进行的工序列表，多个工序被同时报工
	 */
	fun bfReport(isAllBed: Boolean, model: BfFullInfoModel?,
			qty: String?,
			pcpList: List<ProductionCardProcessInfoModel>,
			substituteUserId: String?,
	): Maybe<Any> {
		// pcpList must not be empty: first() throws NoSuchElementException on an empty list. Only
		// this first process supplies the loss quantity and remark, even when several processes
		// are reported together.
		val products = pcpList.first()
		// model is nullable and its fields are read with ?., so a null model sends null for pcId,
		// pcbId and cutbedId or componentId.
		val params = JsonParamsUtils.builder()
			.addDataParam("pcId", model?.pcId)
			.addDataParam("pcbId", model?.pcbId)
			.addDataParam("reportProcessList", pcpList)
			.addDataParam("lossQty", products.localLossQty)
			.addDataParam("reportRemark", products.localReportRemark)
		// The flag is true exactly when substituteUserId is neither null nor empty. For example,
		// "" gives false and "u1" gives true, so the flag and the id sent on the next lines always
		// agree.
		params.addDataParam("subsituteReport", !substituteUserId.isNullOrEmpty())
		if (!substituteUserId.isNullOrEmpty()){
			params.addDataParam("substituteUserId", substituteUserId)
		}
		// A full-bed report identifies the bed by cutbedId and sends no quantity. A component
		// report sends qty and componentId instead. fullBedReport tells the server which of the
		// two sets of fields to read.
		if (isAllBed) {
			params.addDataParam("fullBedReport", true)
				.addDataParam("cutbedId", model?.cutbedId)
		} else {
			params.addDataParam("fullBedReport", false)
				.addDataParam("qty", qty)
				.addDataParam("componentId", model?.componentId)
		}

		return OkHttpUtils.postString()
			.url(getWangGuanUrl("webapi/jht/api/factory/bfreport"))
			.params(params.build())
			.build()
			.rxJava()
			.asRxJava<Any>()
	}

	/**
	 * Both id lists default to null, so a caller can cancel by bed-ticket ids, by report ids, or
	 * by both in one call.
	 */
	fun cancelBfReport(
			pcbtIds: List<String>? = null,
			ppnIds: List<String>? = null,
	): Maybe<Any> {
		return OkHttpUtils.postString()
			.url(getWangGuanUrl("webapi/jht/api/factory/cancelbfreport"))
			.params(
				JsonParamsUtils.builder()
					.addDataParam("pcbtIds", pcbtIds)
					.addDataParam("ppnIds", ppnIds)
					.build()
			)
			.build()
			.rxJava()
			.asRxJava<Any>()
	}

    /**
     * searchType defaults to "生产卡". The reply is a plain list of id strings for the caller to
     * resolve with other calls.
     */
    fun searchPcIds(id: String, searchType: String = "生产卡"): Maybe<ArrayList<String>> {
        return OkHttpUtils.postString()
            .url(getWangGuanUrl("webapi/jht/api/factory/searchpcids"))
            .params(
                JsonParamsUtils.builder()
                    .addDataParam("id", id)
                    .addDataParam("searchType", searchType)
                    .build()
            )
            .build()
            .rxJava()
            .asRxJava<ArrayList<String>>()
    }

	@Deprecated("3.0版本废弃")
	fun getAppMenus(): Maybe<HomeResponseModel?> {
		// The body carries no data parameters; the builder is still used so the request has the
		// same envelope as every other call.
		return OkHttpUtils
			.postString()
			.url(getWangGuanUrl("webapi/jht/api/factory/getappmenus"))
			.params(
				JsonParamsUtils.builder().build()
			)
			.build()
			.rxJava()
			.asRxJava<HomeResponseModel?>()
	}

    /**
     * The date arguments are renamed to beginDate and endDate in the body, and deptIds may be null
     * to send no department filter.
     */
    fun getAllWorkList(sDate: String, eDate: String, deptIds: List<String>?): Maybe<SalaryModel> {
        return OkHttpUtils
            .postString()
            .url(getWangGuanUrl("webapi/jht/api/factory/getallworklist"))
            .params(
                JsonParamsUtils.builder()
                    .addDataParam("beginDate", sDate)
                    .addDataParam("endDate", eDate)
                    .addDataParam("deptIds", deptIds)
                    .build()
            )
            .build()
            .rxJava()
            .asRxJava<SalaryModel>()
    }

	/**
	 * 获取对应生产卡的所有信息
	 */
	@Deprecated("3.0版本废弃")
	fun getCardDetailByManualReport(pcId: String?, bindCode: String?): Maybe<ProductionCardDetailModel?> {
		// Sends pcId and bindCode as given, unlike the full-suite call below, which drops pcId
		// when a bind code is present.
		return OkHttpUtils.postString()
			.url(getWangGuanUrl("webapi/jht/api/factory/getcarddetailbymanualreport"))
			.params(
				JsonParamsUtils.builder()
					.addDataParam("pcId", pcId)
					.addDataParam("bindCode", bindCode)
					.build()
			)
			.build()
			.rxJava()
			.asRxJava<ProductionCardDetailModel?>()
	}

	@Deprecated("3.0版本废弃")
	fun getCardDetailByFullReport(pcId: String?, bindCode: String?): Maybe<ProductionCardDetailModel?> {
		return OkHttpUtils
			.postString()
			.url(getWangGuanUrl("webapi/jht/api/factory/getcarddetailforfullsuite"))
			.params(
				JsonParamsUtils.builder()
					.addDataParam("pcId", if (bindCode.isNullOrEmpty()) pcId else null)
					.addDataParam("bindCode", bindCode)
					.build()
			)
			.build()
			.rxJava()
			.asRxJava<ProductionCardDetailModel?>()
	}

	/**
	 * Asks for the processes this worker may report on the card, optionally narrowed by
	 * suiteTypeId.
	 */
	fun getReportProcess(workerId: String, pcId: String, suiteTypeId: String?): Maybe<ArrayList<ProcessReportInfoModel>> {
		return OkHttpUtils
			.postString()
			.url(getWangGuanUrl("webapi/jht/api/factory/getreportprocess"))
			.params(
				JsonParamsUtils.builder()
					.addDataParam("workerId", workerId)
					.addDataParam("pcId", pcId)
					.addDataParam("suiteTypeId", suiteTypeId)
					.build()
			)
			.build()
			.rxJava()
			.asRxJava<ArrayList<ProcessReportInfoModel>>()
	}

	/**
	 * The whole request model goes in through addDataModel, so its own fields define the body
	 * keys. The full-suite call below builds its body the same way.
	 */
	fun manualReportCard(requestModel: ReportCardRequestModel): Maybe<Any?> {
		return OkHttpUtils.postString()
			.url(getWangGuanUrl("webapi/jht/api/factory/manualreportcard"))
			.params(
				JsonParamsUtils.builder()
					.addDataModel(requestModel)
					.build()
			)
			.build()
			.rxJava()
			.asRxJava<Any?>()
	}

	/**
	 * 整床报工一张卡的全部条码
	 */
	fun fullReportCard(requestModel: ReportCardRequestModel): Maybe<Any?> {
		return OkHttpUtils.postString()
			.url(getWangGuanUrl("webapi/jht/api/factory/fullsuitereport"))
			.params(
				JsonParamsUtils.builder()
					.addDataModel(requestModel)
					.build()
			)
			.build()
			.rxJava()
			.asRxJava<Any?>()
	}

	/**
	 * 获取生产卡列表，每页50条
	 */
	fun getProductionCards(pageIndex: Int, request: ProductionCardRequestModel): Maybe<ArrayList<ProductionCardModel>> {
		// The paging object is added with addParam, beside the filter model added with
		// addDataModel. Page size is fixed at 50, so pageIndex 2 asks for page 2 with
		// PageRequest(2, 50).
		return OkHttpUtils
			.postString()
			.url(getWangGuanUrl("webapi/jht/api/factory/getproductioncards"))
			.params(
				JsonParamsUtils.builder()
					.addDataModel(request)
					.addParam("page", PageRequest(pageIndex, 50))
					.build()
			)
			.build()
			.rxJava()
			.asRxJava<ArrayList<ProductionCardModel>>()
	}

    /**
     * 获取工价主单类型
     */
    fun getWorkPriceSuiteType(iId: String): Maybe<ArrayList<GroupModel>> {
        // iId is passed whole to addDataModel rather than under a named key, unlike
        // saveWorkPriceBySuiteType, which sends it as "iId".
        return OkHttpUtils
            .postString()
            .url(getWangGuanUrl("webapi/jht/api/factory/getworkpricesuitetype"))
            .params(
                JsonParamsUtils.builder()
                    .addDataModel(iId)
                    .build()
            )
            .build()
            .rxJava()
            .asRxJava<ArrayList<GroupModel>>()
    }

    /**
     * 变更工价主单类型
     */
    fun saveWorkPriceBySuiteType(iId: String, suiteTypeIds: ArrayList<String>): Maybe<Any> {
        return OkHttpUtils
            .postString()
            .url(getWangGuanUrl("/webapi/jht/api/factory/saveworkpricebysuitetype"))
            .params(
                JsonParamsUtils.builder()
                    .addDataParam("iId", iId)
                    .addDataParam("suiteTypeIds", suiteTypeIds)
                    .build()
            )
            .build()
            .rxJava()
            .asRxJava<Any>()
    }
 
	fun changeReportInfo(ppnId: String, qty: String, type: String, reportRemark: String): Maybe<Any> {
		// ppnId picks the report record being changed. The same qty value is sent under one of two
		// keys, chosen by the branch below.
		val builder = JsonParamsUtils.builder()
			.addDataParam("ppnId", ppnId)
		builder.addDataParam("changeType", type)
		// Only the exact type "修改报废" sends qty as lossQty. Any other type sends it as repairQty.
		// The type itself is also sent as changeType.
		if (type == "修改报废") {
			builder.addDataParam("lossQty", qty)
		} else {
			builder.addDataParam("repairQty", qty)
		}
		// The remark is sent in both branches, after the quantity field.
		builder.addDataParam("reportRemark", reportRemark)
		return OkHttpUtils
			.postString()
			.url(getWangGuanUrl("webapi/jht/api/factory/changereportinfo"))
			.params(builder.build())
			.build()
			.rxJava()
			.asRxJava<Any>()
	}

	/*按ppnIds获取报工日志*/
	fun getReportLogs(ppnIds: ArrayList<String>): Maybe<List<ReportLogModel>> {
		// This overload and the next one share the same endpoint and reply type. This one filters
		// by a list of report ids, the other by a single pcbId.
		return OkHttpUtils.postString()
			.url(getWangGuanUrl("webapi/jht/api/factory/getreportlogs"))
			.params(
				JsonParamsUtils.builder()
					.addDataParam("ppnIds", ppnIds)
					.build()
			)
			.build()
			.rxJava()
			.asRxJava<List<ReportLogModel>>()
	}

    /*按pcbId获取报工日志*/
    fun getReportLogs(pcbId: String): Maybe<List<ReportLogModel>> {
        return OkHttpUtils.postString()
            .url(getWangGuanUrl("webapi/jht/api/factory/getreportlogs"))
            .params(
                JsonParamsUtils.builder()
                    .addDataParam("pcbId", pcbId)
                    .build()
            )
            .build()
            .rxJava()
            .asRxJava<List<ReportLogModel>>()
    }
	 
	fun getProductDetailResponse(pcId: String): Maybe<CutBedDetailModel> {
		// Loads the cutting-bed detail for a card. changeProductionCardItems below posts edits
		// back through a different path.
		return OkHttpUtils.postString()
			.url(getWangGuanUrl("webapi/jht/api/factory/getcardappcutbeddetail"))
			.params(
				JsonParamsUtils.builder()
					.addDataParam("pcId", pcId)
					.build()
			)
			.build()
			.rxJava()
			.asRxJava<CutBedDetailModel>()
	}
 
	fun changeProductionCardItems(requestModel: ChangeProductionCardRequestModel): Maybe<Any?> {
		// The request model is sent whole as the data model, so its fields define the saved
		// cutting-bed content.
		return OkHttpUtils.postString()
			.url(getWangGuanUrl("webapi/jht/api/factory/savecutbedforapp"))
			.params(
				JsonParamsUtils.builder()
					.addDataModel(requestModel)
					.build()
			)
			.build()
			.rxJava()
			.asRxJava<Any?>()
	}

	@Deprecated("3.0版本废弃")
	fun getFactoryProcessDescList(iId: String?): Maybe<List<FactoryProcessDescModel>> {
		// A null iId is passed on as the parameter value, unchanged.
		return OkHttpUtils
			.postString()
			.url(getWangGuanUrl("webapi/jht/api/factory/getfactoryprocessdesclist"))
			.params(
				JsonParamsUtils.builder()
					.addDataParam("iId", iId)
					.build()
			)
			.build()
			.rxJava()
			.asRxJava<List<FactoryProcessDescModel>>()
	}

	@Deprecated("3.0版本废弃")
	fun getProductRemark(pcId: String?): Maybe<ProductRemarkModel> {
		// pcId is added with addParam under the key "data", not with addDataParam like the other
		// calls.
		return OkHttpUtils
			.postString()
			.url(getWangGuanUrl("webapi/jht/api/factory/getproductremark"))
			.params(JsonParamsUtils.builder()
				.addParam("data", pcId)
				.build()
			)
			.build()
			.rxJava()
			.asRxJava<ProductRemarkModel>()
	}

	/**
	 * onlyLoadOutOrder defaults to null, so callers that omit it send no true or false value.
	 */
	fun getFactoryMoProgressList(strPCId: String, onlyLoadOutOrder: Boolean? = null): Maybe<ArrayList<FactoryMoProgressModel>> {
		return OkHttpUtils.postString()
			.url(getWangGuanUrl("webapi/jht/api/factory/getfactorymoprogresslist"))
			.params(
				JsonParamsUtils.builder()
					.addDataParam("strPCId", strPCId)
					.addDataParam("onlyLoadOutOrder", onlyLoadOutOrder)
					.build()
			)
			.build()
			.rxJava()
			.asRxJava<ArrayList<FactoryMoProgressModel>>()
	}

	fun getBfInfo(code: String?): Maybe<WeiWaiModel> {
		return OkHttpUtils
			.postString()
			.url(getWangGuanUrl("webapi/jht/api/factory/getbfinfo"))
			.params(
				JsonParamsUtils.builder()
					.addDataParam("code", code)
					.addDataParam("isMoBack", true)
					.build()
			)
			.build()
			.rxJava()
			.asRxJava<WeiWaiModel>()
			.map {
				// 记下查询所用的条码
				it.localCode = code
				// The same model instance is returned after the scanned code is stored on it, so
				// downstream code can pair the reply with its query, even when code was null.
				it
			}
	}

	/**
	 * 尺寸信息
	 */
	@Deprecated("3.0版本废弃")
	fun getSizeComparison(pcbId: String?, pcId: String?): Maybe<SizeComparisonModel> {
		// Takes both a bed entry id and a card id; either may be null.
		return OkHttpUtils.postString()
			.url(getWangGuanUrl("webapi/jht/api/factory/getsizecomparison"))
			.params(
				(JsonParamsUtils.builder()
					.addDataParam("pcbId", pcbId)
					.addDataParam("pcId", pcId)
					.build())
			)
			.build()
			.rxJava()
			.asRxJava<SizeComparisonModel>()
	}

	@Deprecated("3.0版本废弃")
	fun getReportInfoDetail(pcId: String?, ppnIds: ArrayList<String>?): Maybe<ReportInfoDetailModel> {
		// Reads detail by card id and report ids under the factory path. getReportInfoDetail3
		// below uses friId under productmanage instead.
		return OkHttpUtils
			.postString()
			.url(getWangGuanUrl("webapi/jht/api/factory/getreportinfodetail"))
			.params(
				JsonParamsUtils.builder()
					.addDataParam("pcId", pcId)
					.addDataParam("ppnIds", ppnIds)
					.build()
			)
			.build()
			.rxJava()
			.asRxJava<ReportInfoDetailModel>()

	}

	/**
	 * isSelfReport is sent as given, letting one endpoint serve the worker's own reports and
	 * others' reports.
	 */
	fun getReportInfoDetail3(friId: String?, isSelfReport: Boolean): Maybe<ReportInfoDetail3Model?> {
		return OkHttpUtils
			.postString()
			.url(getWangGuanUrl("webapi/jht/api/productmanage/getreportdetail"))
			.params(
				JsonParamsUtils.builder()
					.addDataParam("friId", friId)
					.addDataParam("isSelfReport", isSelfReport)
					.build()
			)
			.build()
			.rxJava()
			.asRxJava<ReportInfoDetail3Model?>()
	}

	@Deprecated("3.0版本废弃")
	fun reviewReport(params: LinkedHashMap<String, Any>): Maybe<Any> {
		// Kept for the map-based form: the caller's map is sent whole as the data model under the
		// factory path.
		return OkHttpUtils.postString()
			.url(getWangGuanUrl("webapi/jht/api/factory/reviewreport"))
			.params(JsonParamsUtils.builder().addDataModel(params).build())
			.build()
			.rxJava()
			.asRxJava<Any>()
	}

	/**
	 * Reviews a batch of reports by friId. cancelReviewReport below takes the same list to undo
	 * it.
	 */
	fun reviewReport(friIds: List<String>): Maybe<Any?> {
		return OkHttpUtils.postString()
			.url(getWangGuanUrl("webapi/jht/api/productmanage/reviewreport"))
			.params(
				JsonParamsUtils.builder()
					.addDataParam("friIds", friIds)
					.build()
			)
			.build()
			.rxJava()
			.asRxJava<Any?>()
	}

	/**
	 * Uses the same friIds list shape as reviewReport, so the two calls can share the same
	 * selection.
	 */
	fun cancelReviewReport(friIds: List<String>): Maybe<Any?> {
		return OkHttpUtils.postString()
			.url(getWangGuanUrl("webapi/jht/api/productmanage/cancelreviewreport"))
			.params(
				JsonParamsUtils.builder()
					.addDataParam("friIds", friIds)
					.build()
			)
			.build()
			.rxJava()
			.asRxJava<Any?>()
	}

	/**
	 * The caller's map becomes the body as given, so its keys must match what the edit endpoint
	 * reads.
	 */
	fun editReportDetail(params: LinkedHashMap<String, Any>): Maybe<Any?> {
		return OkHttpUtils.postString()
			.url(getWangGuanUrl("webapi/jht/api/productmanage/editreportdetail"))
			.params(
				JsonParamsUtils.builder()
					.addDataModel(params)
					.build()
			)
			.build()
			.rxJava()
			.asRxJava<Any?>()
	}
}
