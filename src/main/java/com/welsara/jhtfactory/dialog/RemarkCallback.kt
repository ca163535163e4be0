/*
 * Writes the text saved in the remark sheet into the node model and onto the row's label, so a
 * later rebind shows the same remark.
 */
package com.welsara.jhtfactory.dialog

import android.widget.TextView
import com.welsara.basemodule.dialog.DfBottomRemark
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.production.ProductionOrderDetailRecordNodeProcessNodeModel

internal class RemarkCallback(
    private val t: ProductionOrderDetailRecordNodeProcessNodeModel,
    private val holder: BaseViewHolder
) : DfBottomRemark.Callback {
    override fun callback(remarkStr: String) {
        t.remark = remarkStr
        holder.getView<TextView>(R.id.remark_tv).also {
            it.text = t.remark
        }
    }
}
