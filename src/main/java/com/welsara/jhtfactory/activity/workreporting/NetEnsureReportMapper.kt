/*
 * Builds the success summary from the request list that was sent, not from the server response.
 * Each request yields a type-1 line with its pcbId and labels. Each of its processes then adds a
 * type-2 line with the process and alias names and, if any of its quantities is positive, a type-3
 * HTML line. The response model is handed on as it is inside the Triple, and the Boolean tells
 * whether the summary is to be shown.
 */
package com.welsara.jhtfactory.activity.workreporting

import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.midappmodule.model.request.workreporting.WorkReportingRequestModel
import com.welsara.midappmodule.model.response.workreporting.WorkReportingReportModel

import io.reactivex.rxjava3.functions.Function

import kotlin.collections.listOfNotNull

/**
 * 报工成功后生成展示用的明细行：1 为菲信息，2 为工序，3 为数量明细
 */
class NetEnsureReportMapper(
    private val activity: WorkReportingActivity,
    private val requestModel: List<WorkReportingRequestModel>
) : Function<WorkReportingReportModel, Triple<Boolean, ArrayList<Pair<Int, String>>, WorkReportingReportModel>> {
    override fun apply(it: WorkReportingReportModel): Triple<Boolean, ArrayList<Pair<Int, String>>, WorkReportingReportModel> {
        // No summary is built when mShowSuccessDF is off or nothing was submitted, and that case
        // returns an empty list.
        return if (activity.mShowSuccessDF && requestModel.isNotEmpty()) {
            val triples = ArrayList<Pair<Int, String>>()
            // 遍历「pcb」
            for (it1 in requestModel) {
                // These labels are separated by two spaces, unlike the semicolons used in the
                // submission hints.
                triples.add(Pair(1, listOfNotNull(
                        "菲：" + it1.pcbId,
                        it1.propertiesValue,
                        it1.suiteType.takeIf { !it.isNullOrEmpty() },
                        it1.cuttingPieces.takeIf { !it.isNullOrEmpty() }
                    ).joinToString("  ")
                ))
                it1.reportProcessList?.forEach {
                    triples.add(Pair(2, "${it.processName}(${it.fpniAliasName})"))

                    // Quantity parts are joined with two spaces, and zero amounts are left out, so
                    // good 5, scrap 0 and repair 2 gives the good part then the repair part.
                    var log = ""
                    // 本次良品
                    if (NumberUtils.compareTo(it.qty, "0") > 0) {
                        log = "本次良品 <b><font color='#507CF7'>${it.qty}</font></b>"
                    }

                    it.attachReportInfos?.forEach { it2 ->
                        if (it2.isLossType()) {
                            if (NumberUtils.compareTo(it2.qty, "0") > 0) {
                                if (log.isNotEmpty()) {
                                    log += "  "
                                }
                                // An empty item name falls back to the default label for its type.
                                log += (it2.name.ifEmpty { "报废" } + " <b><font color='#F95757'>${it2.qty}</font></b>")
                            }
                        } else if (it2.isRepairType()) {
                            if (NumberUtils.compareTo(it2.qty, "0") > 0) {
                                if (log.isNotEmpty()) {
                                    log += "  "
                                }
                                log += (it2.name.ifEmpty { "返修" } + " <b><font color='#F95757'>${it2.qty}</font></b>")
                            }
                        } else if (it2.isRecordType()) {
                            if (NumberUtils.compareTo(it2.qty, "0") > 0) {
                                if (log.isNotEmpty()) {
                                    log += "  "
                                }
                                log += (it2.name.ifEmpty { "登记" } + " <b><font color='#262A2E'>${it2.qty}</font></b>")
                            }
                        }
                    }
                    // A process with no positive quantities gets only its type-2 line.
                    if (log.isNotEmpty()) {
                        triples.add(Pair(3, log))
                    }
                }
            }
            Triple(true, triples, it)
        } else {
            Triple(false, ArrayList(), it)
        }
    }
}
