/*
 * Receives the single-select result for a non-assign node. It replaces localShowName with the one
 * chosen pair and redraws the row's status text. It then re-checks monitor days and remark, using
 * the isNoEnable captured when the row was bound.
 */
package com.welsara.jhtfactory.dialog

import android.widget.TextView
import com.welsara.basemodule.dialog.DFModelBottom
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.production.ProductionOrderDetailRecordNodeProcessNodeModel

internal class InitialStatusCallback(
    private val model: ProductionOrderDetailRecordNodeProcessNodeModel,
    private val holder: BaseViewHolder,
    private val adapter: BasicInfoAdapter,
    private val isNoEnable: Boolean
) : DFModelBottom.Callback<DFModelBeanImpl> {
    override fun onItemClick(m: DFModelBeanImpl) {
        // Nothing is stored if localShowName is null; BasicInfoAdapter seeds it on the first bind,
        // before any click.
        model.localShowName?.also {
            it.clear()
            it.add(m.id to m.name)
        }
        holder.getView<TextView>(R.id.initial_status_tv).also {
            it.text = model.localShowName?.joinToString(separator = "\n") { it.second }
        }
        adapter.refreshMonitorDayEnable(holder, model, isNoEnable)
        adapter.refreshRemarkEnable(holder, model, isNoEnable)
    }
}
