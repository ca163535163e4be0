/*
 * Lists the selected processes, each shown as its name with the alias in brackets. Tapping a row's
 * close icon removes that process from the activity's shared static selections. It also removes
 * every SKU entry tied to that process from the first shown model, then asks the activity to
 * rebuild its UI.
 */
package com.welsara.jhtfactory.activity.workreporting

import android.widget.ImageView
import android.widget.TextView
import com.welsara.basemodule.constant.NoDataTypeEnum
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.workreporting.WorkReportingModel
import com.welsara.midappmodule.model.response.workreporting.WorkReportingProcessInfoModel
import java.util.ArrayList

internal class WorkReportingProcessAdapter(
    private val activity: WorkReportingActivity,
    layoutRes: Int,
    data: ArrayList<WorkReportingProcessInfoModel>,
    noDataTypeEnum: NoDataTypeEnum,
) :
    BaseRecyclerViewAdapter<WorkReportingProcessInfoModel>(
        layoutRes, data, noDataTypeEnum
    ) {
    override fun convert(holder: BaseViewHolder, t: WorkReportingProcessInfoModel, position: Int) {
        holder.getView<TextView>(R.id.name_tv).text = t.processName + "(" + t.fpniAliasName + ")"
        holder.getView<ImageView>(R.id.close_iv).setOnClickListener {
            // SELECT_PROCESS_MAP is grouped by fpniId. Only this process's id is removed from its
            // group, and a missing group is skipped.
            WorkReportingActivity.SELECT_PROCESS_MAP[t.fpniId]?.remove(t.processId)
            // The code assumes element 0 of SHOW_LIST is the WorkReportingModel whose items carry
            // the SKU entries.
            val s = (WorkReportingActivity.SHOW_LIST[0] as WorkReportingModel)
            // A SKU entry is removed only when both processId and fpniId match, so the same
            // process under another fpniId is kept.
            s.items?.forEach { itx ->
                itx.localItems?.removeAll { skuP ->
                    skuP.processId == t.processId && skuP.fpniId == t.fpniId
                }
            }
            // The rows are not notified here. The activity's refreshUi is relied on to redraw
            // everything after the shared lists have changed.
            activity.refreshUi()
        }
    }
}
