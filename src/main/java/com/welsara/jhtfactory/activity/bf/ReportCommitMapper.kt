/*
 * Builds the report request from the activity's current detail, process, worker, warehouse, remark
 * and image state. For each detail row of the selected process, it sums positive loss, repair and
 * record quantities and turns printing on when a counted item asks for it. When judging, it
 * collects HTML hint lines, and it adds a request detail for every row that has something to
 * report. The outcome travels as a map keyed requestModel, canEnsure, isPrint, hintList and
 * isCustomizedWorkTime, which ScanReportMapper reads next.
 */
package com.welsara.jhtfactory.activity.bf

import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.net.exception.ServerException
import com.welsara.midappmodule.constant.CustomizedWorkTimeManager
import com.welsara.midappmodule.model.request.ReportCardRequest3Model
import com.welsara.midappmodule.model.request.ReportDetailRequest3Model
import com.welsara.midappmodule.model.response.good.SuiteProcess3Model

import io.reactivex.rxjava3.functions.Function

/**
 * 先将报工提交的 model 拼好
 */
internal class ReportCommitMapper(private val isPrintP: Boolean, private val requestModel: ReportCardRequest3Model,
                         private val activity: BaoGong3Activity,
                         private val selectProcessDFModelAsModel: SuiteProcess3Model?,
                         private val customizedWorkTime: String,
                         private val isJudge: Boolean) : Function<Boolean, HashMap<String, Any>> {
    /**
     * The incoming Boolean is not used. requestModel is changed in place, so new rows are appended
     * to whatever reportDetails already holds.
     */
    override fun apply(it: Boolean): HashMap<String, Any> {
        // Starts from the constructor flag and can only be switched on below, never off.
        var isPrint = isPrintP
        val hintList = ArrayList<String>()
        requestModel.processOrderId = activity.mDetailModel?.processOrderId
        requestModel.iId = activity.mDetailModel?.iId
        requestModel.processId = selectProcessDFModelAsModel?.processId
        requestModel.workerId = activity.mWorkerId
        requestModel.suiteTypeId = activity.suiteTypeModel?.suiteTypeId
        requestModel.remark = activity.mRemarkSb.toString()
        requestModel.wmsCoId = activity.mSelectWmsModel?.wmsCoId
        requestModel.whId = activity.mSelectWmsModel?.getWhId()
        requestModel.fromCoId = activity.mDetailModel?.fromCoId
        // An image without a remote path is sent as an empty string rather than dropped.
        requestModel.pics = activity.mSelectImageModel.map { it.remotePath ?: "" }.toCollection(ArrayList())
        var isLimitReportNum = false
        // maxJ is the index of the last hint placed in the front block of hintList. Starting at -1
        // makes the first such hint land at index 0.
        var maxJ = -1

        // Details from all items are flattened into one sequence. A null item list or null details
        // yield no rows, which leads to the exception below.
        activity.mDetailModel?.items?.flatMap {
            // 过滤掉不需要报工的零件
            val noSkuIds = selectProcessDFModelAsModel?.noSkuIds ?: emptyList()
            it.details?.filter { detail -> detail.skuId !in noSkuIds } ?: emptyList()
        }?.forEach { model ->
            val reportNum = model.reportQty

            // 本次扫码是否能打印
            val selectProcessModel = selectProcessDFModelAsModel
            // A positive good quantity turns printing on when the selected process has isPrintGood
            // set.
            if (selectProcessModel != null && selectProcessModel.processExtraInfo?.isPrintGood == true && NumberUtils.compareTo(
                    reportNum, "0"
                ) > 0
            ) {
                isPrint = true
            }

            // 记录耗损
            var allRecordNum = "0"

            // 报损 只收集 > 0 的
            val recordList = ArrayList(model.localLossItem.filter {
                // Items with qty 0 or less are neither counted nor sent.
                NumberUtils.compareTo(it.qty, "0") > 0
            })
            var allBadNum = "0"
            var allRepairNum = "0"
            // Each record adds to one of three totals by its type. A record matching no type is
            // still sent in recordList but is counted nowhere.
            recordList.forEach { badRepairRecord ->
                if (badRepairRecord.isLossType()) {
                    allBadNum = NumberUtils.add(allBadNum, badRepairRecord.qty)
                    if (!isPrint && badRepairRecord.isPrint == true && NumberUtils.compareTo(allBadNum, "0") > 0) {
                        isPrint = true
                    }
                } else if (badRepairRecord.isRepairType()) {
                    allRepairNum = NumberUtils.add(allRepairNum, badRepairRecord.qty)
                    if (!isPrint && badRepairRecord.isPrint == true && NumberUtils.compareTo(
                            allRepairNum, "0"
                        ) > 0
                    ) {
                        isPrint = true
                    }
                } else if (badRepairRecord.isRecordType()) {
                    allRecordNum = NumberUtils.add(allRecordNum, badRepairRecord.qty)
                    if (!isPrint && badRepairRecord.isPrint == true && NumberUtils.compareTo(
                            allRecordNum, "0"
                        ) > 0
                    ) {
                        isPrint = true
                    }
                }
            }
            // A row is reportable if any of its good, loss, repair or record quantities is
            // positive. For example, good 0 with record 2 still counts.
            val isRequestParams =
                NumberUtils.compareTo(reportNum, "0") > 0 || NumberUtils.compareTo(allBadNum, "0") > 0 || NumberUtils.compareTo(
                    allRepairNum, "0"
                ) > 0 || NumberUtils.compareTo(allRecordNum, "0") > 0
            if (isJudge) {
                var allCanReportNum = model.localMaxCanReportQty
                // Any value containing a minus sign, such as "-3", becomes "0", so any positive
                // good plus loss is then over the limit.
                if (allCanReportNum.contains("-")) {
                    allCanReportNum = "0"
                }
                // Only good and loss count against the limit. Good 5 plus loss 2 gives 7, which
                // triggers a hint against a limit of 6. Repair and record quantities are left out.
                if (isRequestParams && NumberUtils.compareTo(NumberUtils.add(reportNum, allBadNum), allCanReportNum) > 0) {
                    var hintStr =
                        "${model.propertiesValue}，本次良品 <b><font color='#507CF7'>${reportNum}</font></b>，报废 <b><font color='#F95757'>$allBadNum</font></b>，大于最大可报数 <b><font color='#262A2E'>$allCanReportNum</font></b>"
                    if (isPrint) {
                        hintStr += "，登记 <b><font color='#15927E'>$allRecordNum</font></b>"
                    }
                    // When the detail enforces limitReportNum and printing is on at this row,
                    // over-limit hints are inserted in row order at the front of the list, ahead
                    // of hints appended at the end.
                    if (activity.mDetailModel?.limitReportNum == true && isPrint) {
                        maxJ++
                        hintList.add(maxJ, hintStr)
                    } else {
                        hintList.add(hintStr)
                    }
                    isLimitReportNum = true
                } else if (isPrint) {
                    // A row within the limit gets a summary hint only when printing is on.
                    hintList.add("${model.propertiesValue}，本次良品 <b><font color='#507CF7'>${reportNum}</font></b>，报废 <b><font color='#F95757'>$allBadNum</font></b>，登记 <b><font color='#262A2E'>$allRecordNum</font></b>")
                }
            }

            if (isRequestParams) {
                requestModel.reportDetails.add(
                    ReportDetailRequest3Model(
                        model.ppidId, model.reportQty, recordList, model
                    )
                )
            }

        }
        // If no row is reportable, the chain stops with a ServerException carrying code -99999
        // instead of sending an empty report.
        if (requestModel.reportDetails.isNullOrEmpty()) {
            throw ServerException(-99999, "请填写本次报工数量")
        }
        // canEnsure is false only when the detail has limitReportNum set and some row went over
        // its limit. isCustomizedWorkTime is true when the feature is open but no time was given.
        return hashMapOf(
            "requestModel" to requestModel,
            "canEnsure" to (activity.mDetailModel?.limitReportNum != true || !isLimitReportNum),
            "isPrint" to isPrint,
            "hintList" to hintList,
            "isCustomizedWorkTime" to (CustomizedWorkTimeManager.isOpen() == true && customizedWorkTime.isEmpty())
        )
    }
}
