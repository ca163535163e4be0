/*
 * Turns each ReportLogModel into one log line: its created time, plus text built from the
 * operator, any substitute, the process name and a reason. Voided entries are dimmed.
 */
package com.welsara.jhtfactory.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.log.ReportLogModel

class ReportLogsAdapter :
    BaseQuickAdapter<ReportLogModel, BaseViewHolder>(R.layout.item_report_logs) {
    override fun convert(holder: BaseViewHolder, item: ReportLogModel) {
        holder.setText(R.id.tv_date, item.created)
        var name = item.content.operatorName
        // A null isSubstitute counts as false; operator A acting for B reads "A代B".
        if (item.content.isSubstitute == true) {
            name = "${name}代${item.content.substituteName}"
        }
        // Delete-report entries show their type instead of the remark.
        var reason = if (item.content.type == "删除报工") "删除报工" else item.content.remark
        var content = "${name}-${item.content.processName}：${reason}"
        holder.setText(R.id.tv_content, content)
        // Rows whose status is "已作废" are drawn at 40% opacity.
        holder.getView<View>(R.id.layout_content).alpha =
            if (item.status == "已作废") 0.4f else 1.0f
    }
}
