/*
 * Turns the rows of WorkReportingActivity.SHOW_LIST into submission requests inside an RxJava
 * Maybe, and can also check quantities and build HTML hint lines. Nested loops walk the groups,
 * their items, and each item's selected process entries. An entry is kept only if its good
 * quantity or its total loss quantity is positive, and an item with no kept entries adds no
 * request. The Boolean passed to apply is not read. The result is a map holding requestModel,
 * canEnsure, isPrint, hintList, isCustomizedWorkTime and asChildBf.
 */
package com.welsara.jhtfactory.activity.workreporting

import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.kotlin.parseBigDecimal
import com.welsara.basemodule.utils.net.exception.ServerException
import com.welsara.midappmodule.constant.CustomizedWorkTimeManager
import com.welsara.midappmodule.model.request.workreporting.WorkReportingProcessRequestModel
import com.welsara.midappmodule.model.request.workreporting.WorkReportingRequestModel

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

import java.io.Serializable
import java.math.BigDecimal

/**
 * 根据当前展示的报工数据组装提交请求，并生成超报/打印提示信息
 */
class NetEnsureMapper(
    private val isPrintP: Boolean,
    private val activity: WorkReportingActivity,
    private val isJudge: Boolean,
    private val customizedWorkTime: String
) : Function<Boolean, MaybeSource<out HashMap<String, Serializable?>>> {

    /**
     * fromCallable defers the work until subscription, and a thrown ServerException reaches the
     * subscriber as an error instead of a result.
     */
    override fun apply(it: Boolean): MaybeSource<out HashMap<String, Serializable?>> = Maybe.fromCallable<HashMap<String, Serializable?>> {
        // Starts from the caller's choice, and the checks below can only turn it on.
        var isPrint = isPrintP

        val hintList = ArrayList<String>()

        // Marks the last slot of the front block in hintList. ++index puts each front hint after
        // the previous one, so they keep their order ahead of the appended hints.
        var index = -1

        val requestModelList = ArrayList<WorkReportingRequestModel>()
        // Filled from the first group whose hasOverReportPower is non-null. A value of true lets
        // over-reported rows be submitted.
        var buWeiFallback: Boolean? = null
        var multipleFallback = false
        var isWorkReporting: Boolean? = null // 是否作为子工单报工
        for (it5 in WorkReportingActivity.SHOW_LIST) {
            if (isWorkReporting == null) {
                // Only the first group decides this. In child-order mode, entries never switch
                // printing on.
                isWorkReporting = it5.localChildBfReportType == 1
            }

            // 不具备整床工单报工的情况
            if (!it5.hasBedReportPower && activity.isBed()) {
                // Checked for each group before its items are read, so when isBed() is true, one
                // group without the power aborts the whole mapping.
                throw ServerException(-99999, "您没有整床报工权限")
            }

            if (buWeiFallback == null) {
                buWeiFallback = it5.hasOverReportPower
            }

            // 获取 BF大类下面的详情
            // 遍历详情
            for (it1 in (it5.items ?: continue)) {

                // 如果选中的列表为空，不处理
                val selectList = it1.localItems ?: continue

                val subChildList = ArrayList<WorkReportingProcessRequestModel>(selectList.size)

                // 获取选中的数据
                for (it2 in selectList) {
                    if (!it2.localSelect) {
                        continue
                    }
                    val localQty = it2.localQty
                    val localLossItem = (it2.localLossItem ?: emptyList())
                    // Sums all loss items whatever their type, so scrap 2 plus repair 1 gives 3.
                    var total = BigDecimal.valueOf(0)
                    localLossItem.forEach { lossItem ->
                        total = total.add(lossItem.qty.parseBigDecimal())
                    }
                    // 良品数量和损耗数量都不大于 0 时不处理
                    if (NumberUtils.compareTo(localQty, "0") <= 0 && total <= BigDecimal.ZERO) {
                        // For example, good "0" with losses totalling 0 is skipped, while good "0"
                        // with scrap 1 is kept.
                        continue
                    }

                    // Without isJudge, no limit check or hint runs, and isPrint keeps the caller's
                    // value.
                    if (isJudge) {

                        // 1. 最大可报数
                        val localMaxCanQty = it2.localMaxCanQty

                        // 2. 实报数量
                        val localQty = it2.localQty

                        // 3. 良品需要打印时开启打印
                        if (isWorkReporting != true) {
                            if (it2.processExtraInfo?.isPrintGood == true && NumberUtils.compareTo(localQty, "0") > 0) {
                                isPrint = true
                            }
                        }

                        // 准备好的数据
                        var bf = localQty // 实报
                        // These totals are strings built with NumberUtils.add, starting from "0".
                        // Each loss item adds to the total for its type, and items of no listed
                        // type are ignored.
                        var fallback = "0" // 报废
                        var over = "0" // 返修
                        var recordEd = "0" // 登记

                        // Outside child-order mode, an item flagged isPrint turns printing on once
                        // the running total for its type is above zero.
                        it2.localLossItem?.forEach {
                            if (it.isLossType()) {
                                fallback = NumberUtils.add(fallback, it.qty)
                                if (isWorkReporting != true && !isPrint && it.isPrint && NumberUtils.compareTo(fallback, "0") > 0) {
                                    isPrint = true
                                }
                            } else if (it.isRepairType()) {
                                over = NumberUtils.add(over, it.qty)
                                if (isWorkReporting != true && !isPrint && it.isPrint && NumberUtils.compareTo(over, "0") > 0) {
                                    isPrint = true
                                }
                            } else if (it.isRecordType()) {
                                recordEd = NumberUtils.add(recordEd, it.qty)
                                if (isWorkReporting != true && !isPrint && it.isPrint && NumberUtils.compareTo(recordEd, "0") > 0) {
                                    isPrint = true
                                }
                            }
                        }

                        // Only good plus scrap is compared with the maximum, so good 8, scrap 3
                        // and max 10 gives 11 > 10, an over-report. Repair and record amounts
                        // never count.
                        val comparedToMax = NumberUtils.compareTo(NumberUtils.add(bf, fallback), localMaxCanQty)
                        if (comparedToMax > 0) {
                            // The prefix joins the properties value and any non-empty suite and
                            // cutting labels with full-width semicolons.
                            var toast =
                                    listOfNotNull(
                                        it1.propertiesValue,
                                        it1.suiteType.takeIf { !it.isNullOrEmpty() },
                                        it1.cuttingPieces.takeIf { !it.isNullOrEmpty() }
                                    ).joinToString("；")
                                        .plus("，本次良品 <b><font color='#507CF7'>$bf</font></b>，报废 <b><font color='#F95757'>$fallback</font></b>")
                                        .plus("，大于最大可报数 <b><font color='#262A2E'>$localMaxCanQty</font></b>")
                            // Uses isPrint as it stands at this point, so a later entry turning
                            // printing on does not change hints already built.
                            if (isPrint) {
                                toast = toast.plus("，登记 <b><font color='#15927E'>$recordEd</font></b>")
                            }

                            // 不可超报 && 需要打印时插入到队列前部
                            if (buWeiFallback != true && isPrint) {
                                // Without over-report power, printed over-reports go to the front
                                // block so they are seen first.
                                hintList.add(++index, toast)
                            } else {
                                hintList.add(toast)
                            }
                            multipleFallback = true

                        } else {
                            // An entry within the limit adds a hint only when printing is on.
                            if (isPrint) {
                                var log = listOfNotNull(
                                        it1.propertiesValue,
                                        it1.suiteType.takeIf { !it.isNullOrEmpty() },
                                        it1.cuttingPieces.takeIf { !it.isNullOrEmpty() }
                                    ).joinToString("；")
                                    .plus("，本次良品 <b><font color='#507CF7'>$bf</font></b>，报废 <b><font color='#F95757'>$fallback</font></b>，登记 <b><font color='#262A2E'>$recordEd</font></b>")

                                hintList.add(log)
                            }
                        }
                    }

                    // Over-reported entries are still added, and canEnsure decides whether
                    // submission may go ahead.
                    subChildList.add(
                        WorkReportingProcessRequestModel(
                            it2.processId,
                            it2.fpniId,
                            it2.localQty,
                            it2.processName,
                            it2.fpniName,
                            it2.fpniAliasName,
                            it2.localLossItem
                        )
                    )
                }

                if (subChildList.isNotEmpty()) {
                    // 按照选中的数据组装请求
                    requestModelList.add(
                        WorkReportingRequestModel(
                            it1.representPcbId,
                            it5.localRemark,
                            activity.mNameTv.tag.toString(),
                            subChildList,
                            it1.propertiesValue,
                            it1.suiteType,
                            it1.cuttingPieces
                        )
                    )
                }
            }
        }

        // canEnsure is true when over-reporting is allowed or no entry exceeded its maximum, and a
        // null power value counts as not allowed. asChildBf stays null if SHOW_LIST is empty.
        hashMapOf(
            "requestModel" to requestModelList,
            "canEnsure" to (buWeiFallback == true || multipleFallback == false),
            "isPrint" to isPrint,
            "hintList" to hintList,
            "isCustomizedWorkTime" to (CustomizedWorkTimeManager.isOpen() == true && customizedWorkTime.isEmpty()),
            "asChildBf" to isWorkReporting
        )
    }
}
