/*
 * Wraps production-management gateway calls as methods of one singleton, and each method returns
 * an RxJava3 Maybe. Every method builds its request the same way. OkHttpUtils.postString() starts
 * the request and ApiUrlConstant.getWangGuanUrl turns a relative path into the address. A
 * JsonParamsUtils builder then assembles the body from named data params, a whole request model,
 * or a page index and size. Last, build(), rxJava() and asRxJava() produce the Maybe. The methods
 * share no state, and the only value read from outside the arguments is the current user id used
 * by getPreReportDetail.
 */
package com.welsara.midappmodule.netservice.productmanage

import com.welsara.basemodule.constant.ApiUrlConstant
import com.welsara.basemodule.constant.UserInfoManager
import com.welsara.basemodule.model.ResponseModel
import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.converters.asRxJava
import com.welsara.midappmodule.model.model.ActionsBean
import com.welsara.midappmodule.model.request.DFProcessDescription3RequestModel
import com.welsara.midappmodule.model.request.ReportCardRequest3Model
import com.welsara.midappmodule.model.request.WorkRequest3Model
import com.welsara.midappmodule.model.request.production.FactorySkusRequestModel
import com.welsara.midappmodule.model.request.production.ProcessRequestModel
import com.welsara.midappmodule.model.response.basicdata.SkuColorConsumeModel
import com.welsara.midappmodule.model.response.bf.BfFullInfo3Model
import com.welsara.midappmodule.model.response.bf.DescriptionWebModel
import com.welsara.midappmodule.model.response.bf.FactoryProcessDesc3Model
import com.welsara.midappmodule.model.response.bf.PageBedReportHistoryPModel
import com.welsara.midappmodule.model.response.bf.PageItemReportHistoryPModel
import com.welsara.midappmodule.model.response.bf.ProductRemarkModel
import com.welsara.midappmodule.model.response.bf.ProductionCardDetail3Model
import com.welsara.midappmodule.model.response.bf.ProductionCardProcessInfo3Model
import com.welsara.midappmodule.model.response.bf.ReportRecord3Model
import com.welsara.midappmodule.model.response.bf.SizeComparisonModel
import com.welsara.midappmodule.model.response.log.MyBaoGongLogModel
import com.welsara.midappmodule.model.response.main.HomeResponseModel
import com.welsara.midappmodule.model.response.process.ProcessItemModel
import com.welsara.midappmodule.model.response.process.ProcessReturnGroupModel
import com.welsara.midappmodule.model.response.process.RecordDetailModel
import com.welsara.midappmodule.model.response.production.BfSkuModel
import com.welsara.midappmodule.model.response.production.CardItem
import com.welsara.midappmodule.model.response.production.ProcessInputNodeModel
import com.welsara.midappmodule.model.response.production.ProcessModel
import com.welsara.midappmodule.model.response.production.ScanCodeInfoModel
import com.welsara.midappmodule.model.response.report.PieceRateReport3Model
import com.welsara.midappmodule.model.response.workreporting.WorkReportingReportModel
import com.welsara.midappmodule.netservice.JsonParamsUtils

import io.reactivex.rxjava3.core.Maybe

import java.util.ArrayList

/**
 * The object declares no fields, so a method's request body depends only on its arguments and
 * fixed literals, plus UserInfoManager.getUId() in getPreReportDetail.
 */
object ProductManageApi {

    /**
     * Takes no arguments and always sends isGroupMenu as true, so every call posts the same body.
     */
    fun getAppMenus(): Maybe<HomeResponseModel> {
        // asRxJava is given no explicit type here or in any method below, so Kotlin infers it from
        // the declared return type. Changing a return type therefore changes the type argument
        // asRxJava is called with.
        return OkHttpUtils.postString()
                .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/getappmenus"))
                .params(JsonParamsUtils.builder()
                        .addDataParam("isGroupMenu", true)
                        .build())
                .build()
                .rxJava()
                .asRxJava()
    }

    /**
     * Posts the same HomeResponseModel type that getAppMenus emits, passed whole through
     * addDataModel. The path sits under factory/productmanage rather than api/productmanage. The
     * Maybe is typed Any?, so no response shape is assumed.
     */
    fun saveUserAppMenu(requestModel: HomeResponseModel): Maybe<Any?> {
        return OkHttpUtils.postString()
                .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/factory/productmanage/saveuserappmenu"))
                .params(JsonParamsUtils.builder()
                        .addDataModel(requestModel)
                        .build())
                .build()
                .rxJava()
                .asRxJava()
    }

    /**
     * 扫雷写或裁剪单获取完整裁剪单
     * @param code 扫描的码
     * @param pcbId 裁剪单主力Id
     * @param workerId 员工id
     * @return 裁剪单完整信息
     */
    fun getScanBfTicketResult(code: String?, pcbId: String?, workerId: String?, loadFullBedInfo: Boolean): Maybe<BfFullInfo3Model?> {
        // Sends four keys. code, pcbId and workerId are nullable and passed as given, while
        // loadFullBedInfo is a non-null Boolean and so always carries true or false.
        return OkHttpUtils.postString()
                .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/getfactorybfinfo"))
                .params(JsonParamsUtils.builder()
                        .addDataParam("code", code)
                        .addDataParam("pcbId", pcbId)
                        .addDataParam("workerId", workerId)
                        .addDataParam("loadFullBedInfo", loadFullBedInfo)
                        .build())
                .build()
                .rxJava()
                .asRxJava()
    }

    /**
     * 获取工序单整单文报工历史记录
     */
    fun getPageReportHistory(pageIndex: Int = 1, requestModel: WorkRequest3Model): Maybe<ResponseModel<ReportRecord3Model?>?> {
        // Whole-order history pages are requested 50 at a time. Because the pageIndex default
        // comes before the required requestModel, a caller relying on the default must name the
        // argument, as in getPageReportHistory(requestModel = m). Unlike the non-paged calls, the
        // result is wrapped in ResponseModel.
        return OkHttpUtils.postString()
                .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/getpagereporthistory"))
                .params(
                        JsonParamsUtils.builder()
                                .addDataModel(requestModel)
                                .addPageParam(pageIndex, 50)
                                .build()
                )
                .build()
                .rxJava()
                .asRxJava()
    }

    /**
     * 获取工序单单品文报工历史记录
     */
    fun getPageItemReportHistory(pageIndex: Int = 1, requestModel: WorkRequest3Model): Maybe<ResponseModel<PageItemReportHistoryPModel?>?> {
        // Same shape and page size of 50 as getPageReportHistory, but posts to the single-item
        // history path and emits a different paged model. The two page sizes are separate
        // literals, so changing one does not change the other.
        return OkHttpUtils.postString()
                .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/getpageitemreporthistory"))
                .params(
                        JsonParamsUtils.builder()
                                .addDataModel(requestModel)
                                .addPageParam(pageIndex, 50)
                                .build()
                )
                .build()
                .rxJava()
                .asRxJava()
    }

    /**
     * 获取床次报工历史记录
     */
    fun getPageBedReportHistory(pageIndex: Int = 1, requestModel: WorkRequest3Model): Maybe<ResponseModel<PageBedReportHistoryPModel?>?> {
        // Bed history uses a page size of 10, not the 50 used by the two history methods above.
        // With the same pageIndex, a caller therefore sees fewer records per page here.
        return OkHttpUtils.postString()
                .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/getpagebedwavereportrecord"))
                .params(
                        JsonParamsUtils.builder()
                                .addDataModel(requestModel)
                                .addPageParam(pageIndex, 10)
                                .build()
                )
                .build()
                .rxJava()
                .asRxJava()
    }

    /**
     * 扫描裁剪单生码报工-新开发版本
     * @param isAllBed 是否整单
     * @param model 裁剪单完整信息
     */
    fun bfReport(isAllBed: Boolean, model: BfFullInfo3Model?, qty: String?, pcpList: List<ProductionCardProcessInfo3Model>, substituteUserId: String?, remark: String?): Maybe<Any?> {
        // A null model sends null for both pcbId and fromCoId. The body carries isAllBed, pcbId,
        // fromCoId, reportProcessList, qty, substituteUserId and remark, and qty stays a String
        // exactly as the caller passes it.
        val jsonBuilder = JsonParamsUtils.builder()
                .addDataParam("isAllBed", isAllBed)
                .addDataParam("pcbId", model?.pcbId)
                .addDataParam("fromCoId", model?.fromCoId)
                .addDataParam("reportProcessList", pcpList)
                .addDataParam("qty", qty)
                .addDataParam("substituteUserId", substituteUserId)
                .addDataParam("remark", remark)
        // The builder assembled above is only finished here with jsonBuilder.build(). Anything
        // added to jsonBuilder after this line would not reach the request.
        return OkHttpUtils.postString()
                .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/bfreport"))
                .params(
                        jsonBuilder.build()
                )
                .build()
                .rxJava()
                .asRxJava()
    }

    /**
     * Posts the whole ReportCardRequest3Model with no page param and emits a
     * WorkReportingReportModel, unlike bfReport, which emits Any?.
     */
    fun scanReport(requestModel: ReportCardRequest3Model): Maybe<WorkReportingReportModel?> {
        return OkHttpUtils.postString()
                .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/scanprocessorderreport"))
                .params(JsonParamsUtils.builder()
                        .addDataModel(requestModel)
                        .build())
                .build()
                .rxJava()
                .asRxJava()
    }

    /**
     * 整单报工取消
     * @param friIds 打印凭证的friId
     */
    fun cancelBfReport(friIds: List<String>? = null): Maybe<Any?> {
        // friIds defaults to null, so a call with no argument sends null under friIds rather than
        // an empty list.
        return OkHttpUtils.postString()
                .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/delreport"))
                .params(JsonParamsUtils.builder()
                        .addDataParam("friIds", friIds)
                        .build())
                .build()
                .rxJava()
                .asRxJava()
    }

    /**
     * 获取报工数据
     */
    fun getPreReportDetail(processOrderId: String? = null, bindCode: String? = null, workerId: String? = null): Maybe<ProductionCardDetail3Model?> {
        // Only one of the two identifiers is ever sent, and the bind code wins. bindCode "AB12"
        // with any processOrderId sends bindcode "AB12" and processOrderId null. bindCode null or
        // "" sends bindcode null and processOrderId as given. The body key is spelled bindcode in
        // lower case. A null workerId falls back to UserInfoManager.getUId(), so workerId is never
        // null unless that call returns null.
        return OkHttpUtils.postString()
                .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/getprereportdetail"))
                .params(JsonParamsUtils.builder()
                        .addDataParam("bindcode", if (bindCode.isNullOrEmpty()) null else bindCode) //先传绑定码
                        .addDataParam("processOrderId", if (bindCode.isNullOrEmpty()) processOrderId else null) //若没绑定码再传工序单Id
                        .addDataParam("workerId", workerId ?: UserInfoManager.getUId())
                        .build()
                )
                .build()
                .rxJava()
                .asRxJava()
    }

    /**
     * 获取工资列表
     */
    fun getWorkList(requestModel: WorkRequest3Model): Maybe<PieceRateReport3Model?> {
        // Uses the same WorkRequest3Model type as the history methods but adds no page param,
        // posting the model whole.
        return OkHttpUtils.postString()
                .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/getworkwages"))
                .params(JsonParamsUtils.builder()
                        .addDataModel(requestModel)
                        .build())
                .build()
                .rxJava()
                .asRxJava()
    }

    /**
     * 获取生产备注
     * @param processOrderId 工序单Id
     * @param pcbId 正式裁剪单Id
     */
    fun getProductRemark(processOrderId: String?, pcbId: String?): Maybe<ArrayList<ProductRemarkModel?>?> {
        // Both ids are nullable and sent as given. The emitted list and each of its elements are
        // typed nullable, so callers must handle a null list and null entries.
        return OkHttpUtils.postString()
                .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/getproductsremark"))
                .params(
                        JsonParamsUtils.builder()
                                .addDataParam("processOrderId", processOrderId)
                                .addDataParam("pcbId", pcbId)
                                .build()
                )
                .build()
                .rxJava()
                .asRxJava()
    }

    /**
     * 根据工序单Id与PcbId获取描述
     */
    fun getDescriptionWeb(processOrderId: String?, pcbId: String?): Maybe<DescriptionWebModel?> {
        // Sends the same two keys as getProductRemark, processOrderId and pcbId, to a different
        // path and emits one DescriptionWebModel rather than a list.
        return OkHttpUtils.postString()
                .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/getcombinecardsdescription"))
                .params(JsonParamsUtils.builder()
                        .addDataParam("processOrderId", processOrderId)
                        .addDataParam("pcbId", pcbId)
                        .build())
                .build()
                .rxJava()
                .asRxJava()
    }

    /**
     * Posts the request model whole and emits a list whose elements are typed nullable.
     */
    fun getFactoryProcessDescList(
            requestModel: DFProcessDescription3RequestModel
    ): Maybe<ArrayList<FactoryProcessDesc3Model?>?> {
        return OkHttpUtils.postString()
                .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/getmultiworkpriceremarks"))
                .params(JsonParamsUtils.builder()
                        .addDataModel(requestModel)
                        .build())
                .build()
                .rxJava()
                .asRxJava()
    }

    /**
     * 根据访问款式Id与对应SkuId获取颜色色组的组成面料输料清单
     * @param fiId 访问款式Id
     * @param iId 货，即颜色
     */
    fun getItemSkuMaterialList(fiId: String?, iId: String?): Maybe<ArrayList<SkuColorConsumeModel?>?> {
        // fiId and iId are both nullable and passed as given. The result is a list of
        // SkuColorConsumeModel with nullable elements.
        return OkHttpUtils.postString()
                .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/getitemskumateriallist"))
                .params(JsonParamsUtils.builder()
                        .addDataParam("fiId", fiId)
                        .addDataParam("iId", iId)
                        .build())
                .build()
                .rxJava()
                .asRxJava()
    }

    /**
     * Sends the same fiId and iId keys as getItemSkuMaterialList, but to the size-comparison path,
     * and emits a single SizeComparisonModel.
     */
    fun getSizeComparison(fiId: String?, iId: String?): Maybe<SizeComparisonModel?> {
        return OkHttpUtils.postString()
                .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/getsizecomparison"))
                .params(JsonParamsUtils.builder()
                        .addDataParam("fiId", fiId)
                        .addDataParam("iId", iId)
                        .build()
                )
                .build()
                .rxJava()
                .asRxJava()
    }


    /**
     * 获取部件列表
     */
    fun getComponents(): Maybe<ArrayList<ProcessModel?>?> {
        // Takes no arguments; type and status are fixed literals, so every call sends an identical
        // body.
        return OkHttpUtils.postString()
                .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/getcomponents"))
                .params(JsonParamsUtils.builder()
                        .addDataParam("type", "工序")
                        .addDataParam("status", "启用")
                        .build()
                )
                .build()
                .rxJava()
                .asRxJava()
    }

    /**
     * 获取节点录入的模块列表
     */
    fun getInputTypeNodeItemsReturnGroup(
            isWorkProcessManage: Boolean? = null,
            hasWorkPricePower: Boolean? = null
    ): Maybe<ArrayList<ProcessReturnGroupModel?>?> {
        // Unlike most methods here, the path is under factoryprocess rather than productmanage.
        // Both flags default to null and are passed through unchanged.
        return OkHttpUtils.postString()
                .url(
                        ApiUrlConstant.getWangGuanUrl("webapi/jht/api/factoryprocess/getinputtypenodeitemsreturngroup")
                )
                .params(JsonParamsUtils.builder()
                        .addDataParam("isWorkProcessManage", isWorkProcessManage)
                        .addDataParam("hasWorkPricePower", hasWorkPricePower)
                        .build()
                )
                .build()
                .rxJava()
                .asRxJava()
    }

    /**
     * Sets filterByPower, includeSyncErpNode and filterBaseNodeForSmartRecord to true positionally
     * and leaves assignSetting at its null default.
     */
    fun getAllProcessInputNodes(): Maybe<ArrayList<ProcessInputNodeModel?>?> =
        getAllProcessInputNodesAll(true, true, true)

    /**
     * Names only assignSetting = true, so the other three flags stay null. The two wrappers differ
     * in every one of the four flags.
     */
    fun pfhjNodes(): Maybe<ArrayList<ProcessInputNodeModel?>?> =
        getAllProcessInputNodesAll( assignSetting = true)



    /**
     * 获取工序节点录入节点
     * @param filterByPower 是否按成员权限过滤
     * @param includeSyncErpNode 是否包含同步至Erp节点
     * @param filterBaseNodeForSmartRecord 是否过滤基础节点
     */
    fun getAllProcessInputNodesAll(
            filterByPower: Boolean? = null,
            includeSyncErpNode: Boolean? = null,
            filterBaseNodeForSmartRecord: Boolean? = null,
            assignSetting: Boolean? = null
    ): Maybe<ArrayList<ProcessInputNodeModel?>?> {
        // All four flags are nullable and passed straight through. This is the single place the
        // getallprocessinputnodes body is built for both wrappers above.
        return OkHttpUtils.postString()
                .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/getallprocessinputnodes"))
                .params(JsonParamsUtils.builder()
                        .addDataParam("filterByPower", filterByPower)
                        .addDataParam("includeSyncErpNode", includeSyncErpNode)
                        .addDataParam("filterBaseNodeForSmartRecord", filterBaseNodeForSmartRecord)
                        .addDataParam("assignSetting", assignSetting)
                        .build()
                )
                .build()
                .rxJava()
                .asRxJava()
    }

    /**
     * 获取工单报工日志
     */
    fun getReportLogs(vararg friIds: String): Maybe<ArrayList<MyBaoGongLogModel?>?> {
        // The vararg arrives as an Array<String>, so the body gets an array, whereas reviewReport
        // passes an ArrayList under the same friIds key. A call with no arguments sends an empty
        // array, not null.
        return OkHttpUtils.postString()
                .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/getreportlogs"))
                .params(JsonParamsUtils.builder()
                        .addDataParam("friIds", friIds)
                        .build())
                .build()
                .rxJava()
                .asRxJava()
    }
    /**
     * Sends a non-null ArrayList under friIds, the same key used by cancelBfReport and
     * getReportLogs.
     */
    fun reviewReport(friIds: ArrayList<String>): Maybe<Any?> {
        return OkHttpUtils.postString()
                .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/reviewreport"))
                .params(JsonParamsUtils.builder()
                        .addDataParam("friIds", friIds)
                        .build())
                .build()
                .rxJava()
                .asRxJava()
    }

    /**
     * 请求款色尺码的明细
     */
    fun getFactoryItemSkus(current: Int, pageSize: Int, requestModel: FactorySkusRequestModel): Maybe<ArrayList<CardItem?>?> {
        // The caller picks both page index and page size, unlike the history methods, which fix
        // their sizes. The request model and the paging go into the same body.
        return OkHttpUtils.postString()
                .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/getfactoryitemskus"))
                .params(JsonParamsUtils.builder()
                        .addDataModel(requestModel)
                        .addPageParam(current, pageSize)
                        .build()
                )
                .build()
                .rxJava()
                .asRxJava()

    }

    /**
     * Hits the same getfactoryitemskus path as getFactoryItemSkus, but builds the body by hand. It
     * sends skuId, loadOnWayQty set to true, and page 1 with size 1, so only one record per page
     * is requested while the result keeps the list type.
     */
    fun getFactoryItemSku(skuId: String): Maybe<ArrayList<CardItem?>?> {
        return OkHttpUtils.postString()
                .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/getfactoryitemskus"))
                .params(JsonParamsUtils.builder()
                        .addDataParam("skuId", skuId)
                        .addDataParam("loadOnWayQty", true)
                        .addPageParam(1, 1)
                        .build()
                )
                .build()
                .rxJava()
                .asRxJava()

    }

    /**
     * 根据扫码结果（绑定码或裁剪单Id）查询关联SKU信息。
     * @param code 绑定码或裁剪单Id
     * @param fpniId 工序节点Id
     */
    fun getBfLinkInfo(code: String, fpniId: String): Maybe<BfSkuModel?> {
        // Both code and fpniId are non-null Strings, so both keys always carry a value.
        return OkHttpUtils.postString()
                .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/getbflinkinfo"))
                .params(
                        JsonParamsUtils.builder()
                                .addDataParam("code", code)
                                .addDataParam("fpniId", fpniId)
                                .build()
                )
                .build()
                .rxJava()
                .asRxJava()

    }

    /**
     * 解析用户扫描的裁剪单码或绑定码信息
     */
    fun getBfLinGetScanBlurryCodeInfo(code: String): Maybe<ScanCodeInfoModel?> {
        // Sends only the scanned code and emits a ScanCodeInfoModel describing it.
        return OkHttpUtils.postString()
                .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/getscanblurrycodeinfo"))
                .params(
                        JsonParamsUtils.builder()
                                .addDataParam("code", code)
                                .build()
                )
                .build()
                .rxJava()
                .asRxJava()

    }

    /**
     * 扫描裁剪单码或绑定码时，获取节点录入情况
     */
    fun getProductProcessPageItems(
            requestModel: ProcessRequestModel,
            current: Int, pageSize: Int
    ): Maybe<ArrayList<ProcessItemModel?>?> {
        // Posts the whole ProcessRequestModel plus caller-chosen paging. Note that current and
        // pageSize come after requestModel here, unlike getFactoryItemSkus.
        return OkHttpUtils.postString()
                .url(
                        ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/getproductprocesspageitems")
                )
                .params(JsonParamsUtils.builder()
                        .addDataModel(requestModel)
                        .addPageParam(current, pageSize)
                        .build()
                )
                .build()
                .rxJava()
                .asRxJava()
    }

    /**
     * Sends the list under ppiIds. This method and batchReversereViewNodeRecords build identical
     * bodies and differ only in the path they post to.
     */
    fun batchReviewNodeRecords(ppiIds: ArrayList<String>): Maybe<Any?> {
        return OkHttpUtils.postString()
                .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/batchreviewnoderecords"))
                .params(JsonParamsUtils.builder()
                        .addDataParam("ppiIds", ppiIds)
                        .build())
                .build()
                .rxJava()
                .asRxJava()
    }

    /**
     * Same ppiIds body as batchReviewNodeRecords, posted to the reverse-review path.
     */
    fun batchReversereViewNodeRecords(ppiIds: ArrayList<String>): Maybe<Any?> {
        return OkHttpUtils.postString()
                .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/batchreversereviewnoderecords"))
                .params(JsonParamsUtils.builder()
                        .addDataParam("ppiIds", ppiIds)
                        .build())
                .build()
                .rxJava()
                .asRxJava()
    }


    /***
     * 取消录入
     * @param ppiId 取消录入Id
     */
    fun cancelNodeRecord(ppiId: String): Maybe<Any?> {
        // Takes a single ppiId String rather than the lists used by the batch methods above.
        return OkHttpUtils.postString()
                .url(
                        ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/cancelnoderecord")
                )
                .params(
                        JsonParamsUtils.builder()
                                .addDataParam("ppiId", ppiId)
                                .build()
                )
                .build()
                .rxJava()
                .asRxJava()
    }

    /**
     * Posts to a log path outside productmanage with a fixed type key. It requests page 1 with
     * size 10000, so the whole history for the id is requested in one call rather than paged.
     */
    fun getPageList(id: String): Maybe<ArrayList<ActionsBean?>?> {
        return OkHttpUtils.postString()
            .url(
                ApiUrlConstant.getWangGuanUrl("webapi/jht/api/log/getpagelist")
            )
            .params(
                JsonParamsUtils.builder()
                    .addDataParam("id", id)
                    .addDataParam("type", "jht.InputDataLogKey")
                    .addPageParam(1, 10000)
                    .build()
            )
            .build()
            .rxJava()
            .asRxJava()
    }

    /**
     * Sends a single ppiId, the same key as cancelNodeRecord, and emits one RecordDetailModel.
     */
    fun getSmartRecordDetail(ppiId: String): Maybe<RecordDetailModel?> {
        return OkHttpUtils.postString()
            .url(
                ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/getsmartrecorddetail")
            )
            .params(
                JsonParamsUtils.builder()
                    .addDataParam("ppiId", ppiId)
                    .build()
            )
            .build()
            .rxJava()
            .asRxJava()
    }
}
