/*
 * Binds each work-reporting item to a one-line summary of its attributes. For bed reports it adds
 * a second line with bundle totals. It then hands the item's holder to the outer adapter, which
 * fills the nested SKU list.
 */
package com.welsara.jhtfactory.activity.workreporting

import android.widget.TextView
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.workreporting.WorkReportingItemModel
import com.welsara.midappmodule.model.response.workreporting.WorkReportingModel
import java.util.ArrayList

internal class WorkReportingItemAdapter(
    layoutRes: Int,
    data: ArrayList<WorkReportingItemModel>,
    val model: WorkReportingModel,
    private val outer: WorkReportingAdapter,
) : BaseRecyclerViewAdapter<WorkReportingItemModel>(
    layoutRes, data
) {
    override fun convert(itemHolder: BaseViewHolder, cT: WorkReportingItemModel, cPosition: Int) {
        // Null propertiesValue is dropped, and suiteType and cuttingPieces are dropped when null
        // or empty. The rest are joined with a full-width semicolon, so "Red", "", "4" becomes
        // "Red；4".
        val attrInfo = listOfNotNull(
            cT.propertiesValue,
            cT.suiteType.takeIf { !it.isNullOrEmpty() },
            cT.cuttingPieces.takeIf { !it.isNullOrEmpty() }
        ).joinToString("；")
        // The bed-report line is appended only when the whole model is a bed report, and it shows
        // formatted bundle count and quantity.
        val bedReport = if (model.isBedReport()) {
            "\n总扎数  ${cT.totalBundle.formatNumber()}     总数量  ${cT.totalBundleNum.formatNumber()}"
        } else {
            ""
        }
        itemHolder.getView<TextView>(R.id.attr_tv).text = "$attrInfo$bedReport"

        // The SKU list is built by the outer adapter, which owns the nested RecyclerView setup.
        outer.initSkuRv(itemHolder, cT)
    }
}
