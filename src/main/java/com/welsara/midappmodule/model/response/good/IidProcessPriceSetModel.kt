/*
 * Holds a style's process-price setup as returned for display and turns it into request models for
 * saving. changRequestModel walks the node items, then each node's suite types, then each suite's
 * processes and their property prices. It copies their fields into a parallel tree of request
 * objects. Along the way it builds per-suite totals: the sum of base unit prices and the sums of
 * each process's minimum and maximum range price. These totals go into an extra summary row
 * appended after each suite's processes.
 */
package com.welsara.midappmodule.model.response.good

import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.midappmodule.model.request.iidprocessprice.IidProcessPriceSetProcessNodeRequestModel
import com.welsara.midappmodule.model.request.iidprocessprice.IidProcessPriceSetProcessRequestModel
import com.welsara.midappmodule.model.request.iidprocessprice.IidProcessPriceSetRequestModel
import com.welsara.midappmodule.model.request.iidprocessprice.IidProcessPriceSetSuiteRequestModel

data class IidProcessPriceSetModel(
    val sizes: List<String>? = listOf(),
    val colors: List<String>? = listOf(),
    val propertiesValues: List<String>? = listOf(),
    val iId: String? = "",
    val iIdName: String? = "",
    val fiId: String = "",
    val nodeItems: List<IidProcessPriceSetNodeItemModel>? = listOf()
) {
    /**
     * Returns one request model per node item, in node order, or an empty list when nodeItems is
     * null or empty. With isTemplate set, process rows are built without wpId, so no existing
     * process-price id is carried over.
     */
    fun changRequestModel(isTemplate: Boolean = false):ArrayList<IidProcessPriceSetRequestModel>{
        val pModelRs = ArrayList<IidProcessPriceSetRequestModel>()
        nodeItems?.also { nodeItems ->
            for (i in nodeItems) {
                // The node's status is copied into both status and localInitStatus, keeping a
                // separate record of the initial value.
                val pModel = IidProcessPriceSetRequestModel().apply {
                    fiId=this@IidProcessPriceSetModel.fiId
                    iId=this@IidProcessPriceSetModel.iId
                    localInitStatus=i.status
                    status=i.status
                    suiteTypes= arrayListOf()

                    localFpId=i.fpId
                    localFpName=i.fpName
                    fpniId=i.fpniId
                    localFpniName=i.fpniName
                }.also {
                    // Added to the result before its suites are filled, so later additions land in
                    // this same object.
                    pModelRs.add(it)
                }
                // Null or empty suiteTypes leave the node with an empty suiteTypes list.
                i.suiteTypes?.also { suiteTypes ->
                    if (suiteTypes.isNotEmpty()){
                        for (s in suiteTypes) {
                            // Each suite is registered on the node before its processes are built,
                            // which keeps suite order.
                            val stModel= IidProcessPriceSetSuiteRequestModel().apply {
                                pModel.suiteTypes?.add(this)
                            }
                            stModel.children= arrayListOf()
                            // These accumulators are reset for every suite. They hold the sum of
                            // base unit prices and the sums of each process's maximum and minimum
                            // range price.
                            var hisRangePrice = ""
                            var hisRangeMax = ""
                            var hisRangeMin = ""
                            //suiteTypeId为0的默认成品项不设置成品类型
                            if (!(s.suiteTypeId == 0)) {
                                // Becomes true once any suite of this node has a nonzero
                                // suiteTypeId and is never set back to false here.
                                if (pModel.localIsAddSuite != true) {
                                    pModel.localIsAddSuite = true
                                }
                                stModel.suiteTypeId = s.suiteTypeId
                                stModel.suiteType = s.suiteType
                            }
                            s.children?.also { children ->
                                for (c in children) {
                                    //加入结算工序
                                    IidProcessPriceSetProcessRequestModel().apply {
                                        stModel.children?.add(this)
                                        if (!isTemplate) {
                                            wpId = c.wpId
                                        }
                                        processId = c.processId
                                        processName = c.processName
                                        status = c.status
                                        price = c.price  //基础价格
                                        // Sums raw unit prices, not price times quantity: prices
                                        // 0.5 and 0.25 give 0.75 as the summary row's price.
                                        hisRangePrice = NumberUtils.add(hisRangePrice, c.price) //累加基础价格
                                        processNum = c.processNum //加工数量
                                        calcType = c.calcType
                                        remarks = ArrayList()
                                        remarks?.addAll(
                                            c.remarks
                                                ?: listOf()
                                        )
                                        // Fallback range value is quantity times unit price,
                                        // formatted with formatNumber(4); for example 4 × 0.25
                                        // gives 1.
                                        val basePrice = NumberUtils.mul(
                                            c.processNum,
                                            c.price
                                        ).formatNumber(4) //基础区间价格
                                        // Empty means no enabled property price has been seen yet
                                        // for this process.
                                        var rangePriceMin = ""
                                        var rangePriceMax = ""
                                        c.propertyPrices?.also { itemPrices ->
                                            for (pp in itemPrices) {
                                                //加入加工单价model
                                                IidProcessPriceSetProcessNodeRequestModel().apply {
                                                    this.enable = pp.enable
                                                    this.price = pp.price
                                                    this.processNum = pp.processNum
                                                    this.property = pp.property
                                                    this.propertyType = pp.propertyType
                                                    propertyPrices?.add(this)
                                                    // Only enabled property prices affect the range, but
                                                    // disabled ones are still copied into the request.
                                                    if (pp.enable == true) {
                                                        val rangePrice = NumberUtils.mul(
                                                            pp.processNum,
                                                            pp.price
                                                        ).formatNumber(4) //区间价格
                                                        // compareTo above zero means the current minimum is
                                                        // larger, so the new value replaces it. For example,
                                                        // enabled values 1.5 then 1.0 leave a min of 1.0 and
                                                        // a max of 1.5.
                                                        if (rangePriceMin == "" || NumberUtils.compareTo(
                                                                rangePriceMin,
                                                                rangePrice
                                                            ) > 0
                                                        ) {
                                                            rangePriceMin = rangePrice
                                                        }
                                                        if (rangePriceMax == "" || NumberUtils.compareTo(
                                                                rangePriceMax,
                                                                rangePrice
                                                            ) < 0
                                                        ) {
                                                            rangePriceMax = rangePrice
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        //没有启用的加工单价时使用基础区间价格
                                        if (rangePriceMin == "") {
                                            // With no enabled property price, min and max both
                                            // take the base price, so the process still adds to
                                            // the suite range.
                                            rangePriceMin = basePrice
                                            rangePriceMax = basePrice
                                        }
                                        // The suite range adds each process's max and min
                                        // separately. Processes with ranges 1.0–1.5 and 1.0–1.0
                                        // give a suite min of 2.0 and a max of 2.5.
                                        hisRangeMax =
                                            NumberUtils.add(hisRangeMax, rangePriceMax)
                                        hisRangeMin =
                                            NumberUtils.add(hisRangeMin, rangePriceMin)
                                    }
                                }
                            }
                            // The summary row exists only for suites that have processes and is
                            // appended after all their process rows. localIsCalSum marks it apart
                            // from real processes.
                            if (!s.children.isNullOrEmpty()) {
                                //加总工序
                                IidProcessPriceSetProcessRequestModel().apply {
                                    this.localIsCalSum = true
                                    stModel.children?.add(this)
                                    price = hisRangePrice
                                    // Shows "/" if no minimum was accumulated and a single value
                                    // when min and max compare equal. Otherwise it shows "min-max"
                                    // built from the sums above.
                                    localRangePrice =
                                        if (hisRangeMin.isEmpty()) "/" else if (NumberUtils.compareTo(
                                                hisRangeMin,
                                                hisRangeMax
                                            ) == 0
                                        ) "$hisRangeMin" else "$hisRangeMin-$hisRangeMax"
                                }
                            }
                        }
                    }
                }
             }
        }
        return pModelRs
    }
}
