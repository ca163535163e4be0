/*
 * Binds one remark record per row: the worker name, the creation time and the remark text.
 */
package com.welsara.jhtfactory.activity.bf

import android.widget.TextView
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.bf.ReportInfoDetail3RemarkModel

class BaoGongDetail3RemarkAdapter(
    list: ArrayList<ReportInfoDetail3RemarkModel>,
    layoutId: Int
) : BaseRecyclerViewAdapter<ReportInfoDetail3RemarkModel>(layoutId, list) {

    override fun convert(
        holder: BaseViewHolder,
        model: ReportInfoDetail3RemarkModel,
        position: Int
    ) {

        //记录人
        holder.getView<TextView>(R.id.name_tv).text = model.workerName
        //记录时间
        holder.getView<TextView>(R.id.time_tv).text = model.created?.replace("-", ".")
        //记录内容
        holder.getView<TextView>(R.id.remark_tv).text = model.remark
    }
}
