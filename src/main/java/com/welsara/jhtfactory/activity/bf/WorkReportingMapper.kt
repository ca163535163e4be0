/*
 * Turns a finished report into rows for a success dialog when the activity's mShowSuccessDF is
 * set. It builds (type, text) pairs: 1 for the process title, 22 for each detail's properties, and
 * 3 for an HTML line of that detail's positive quantities. These rows come from the submitted
 * request rather than the server reply, and the reply is passed through unchanged. When the flag
 * is off, it returns false with an empty list.
 */
package com.welsara.jhtfactory.activity.bf

import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.midappmodule.model.request.ReportCardRequest3Model
import com.welsara.midappmodule.model.response.workreporting.WorkReportingReportModel

import io.reactivex.rxjava3.functions.Function

internal class WorkReportingMapper(
    private val activity: BaoGong3Activity, private val requestModel: ReportCardRequest3Model
) : Function<WorkReportingReportModel?, Triple<Boolean, ArrayList<Pair<Int, String>>, WorkReportingReportModel?>> {
    override fun apply(it: WorkReportingReportModel?): Triple<Boolean, ArrayList<Pair<Int, String>>, WorkReportingReportModel?> {
        if (activity.mShowSuccessDF) {
            val multiTypeList = ArrayList<Pair<Int, String>>()
            // 工序名称（产品名称） 套装分类名称
            val first = activity.selectProcessDFModelAsModel()?.processName + "(" + activity.mDetailModel?.processAliasName + ")"
            // An empty suite type is treated as missing, so no trailing spaces are added.
            val last = activity.suiteTypeModel?.suiteType?.takeIf { it.isNotEmpty() }
            val first2 = buildString {
                append(first) // 添加第一部分
                if (last != null) {
                    append("  ") // 仅在 last 不为 null 时添加双空格
                    append(last) // 添加第二部分
                }
            }
            multiTypeList.add(Pair(1, first2))
            // 报工明细
            requestModel.reportDetails.run {
                forEach {
                    // Every detail gets a header row, shown as "--" when it has no sku properties,
                    // even if no quantity line follows.
                    multiTypeList.add(Pair(22, (it.skuModel?.propertiesValue ?: "--")))
                    val reportNum = it.reportQty
                    val lossNum = StringBuilder()

                    // A good quantity of zero or less is left out of the line.
                    if (NumberUtils.compareTo(reportNum, "0") > 0) {
                        lossNum.append("本次良品 <b><font color='#507CF7'>$reportNum</font></b>")
                    }

                    // 耗损(报废) 返修 登记
                    it.attachReportInfos?.forEach { itItem ->
                        if (itItem.isLossType()) {
                            val allBadNum = itItem.qty
                            if (NumberUtils.compareTo(allBadNum, "0") > 0) {
                                if (lossNum.isNotEmpty()) {
                                    lossNum.append("  ")
                                }
                                lossNum.append(itItem.name.ifEmpty { "报废" } + " <b><font color='#F95757'>$allBadNum</font></b>")
                            }
                        } else if (itItem.isRepairType()) {
                            val allRepairNum = itItem.qty
                            if (NumberUtils.compareTo(allRepairNum, "0") > 0) {
                                if (lossNum.isNotEmpty()) {
                                    lossNum.append("  ")
                                }
                                lossNum.append(itItem.name.ifEmpty { "返修" } + " <b><font color='#F95757'>$allRepairNum</font></b>")
                            }
                        } else if (itItem.isRecordType()) {
                            val allLoginNum = itItem.qty
                            if (NumberUtils.compareTo(allLoginNum, "0") > 0) {
                                if (lossNum.isNotEmpty()) {
                                    lossNum.append("  ")
                                }
                                lossNum.append(itItem.name.ifEmpty { "登记" } + " <b><font color='#262A2E'>$allLoginNum</font></b>")
                            }
                        }
                    }
                    // A detail with nothing positive adds no type-3 row.
                    if (lossNum.isNotEmpty()) {
                        multiTypeList.add(Pair(3, (lossNum.toString())))
                    }
                }
            }
            // The true flag tells the subscriber to show the dialog with these rows.
            return Triple(true, multiTypeList, it)
        }
        return Triple(false, ArrayList(), it)
    }
}
