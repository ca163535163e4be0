/*
 * Single-choice grid of cut-sheet status strings, with the selection held in
 * owner.mSelectCutStatus. netEnsure later sends that value as cutbedStatus.
 */
package com.welsara.jhtfactory.dialog

import android.widget.LinearLayout
import android.widget.TextView
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.utils.toast.ToastUtil

internal class CutStatusAdapter(
    private val owner: DFProductionOrderDetailUpdateStatus,
    layoutResId: Int,
    data: ArrayList<String>
) : BaseRecyclerViewAdapter<String>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: String, position: Int) {
        helper.getView<LinearLayout>(R.id.item_order_status_ll).also {
            // Selection is matched on the string itself, so duplicate strings would highlight
            // together.
            it.isSelected = owner.mSelectCutStatus == item
            it.setOnClickListener {
                // Permission is read at click time, so it reflects netInfo's result even if the
                // rows were bound before it returned.
                if (!owner.isEditCutStatus) {
                    ToastUtil.getInstance().showToast("您无裁剪单状态更新权限")
                    return@setOnClickListener
                }
                owner.mSelectCutStatus = item
                // A full refresh is needed so the previously selected row loses its highlight.
                notifyDataSetChanged()
            }
        }
        helper.getView<TextView>(R.id.item_order_status_tv).also {
            it.text = item
        }
    }
}
