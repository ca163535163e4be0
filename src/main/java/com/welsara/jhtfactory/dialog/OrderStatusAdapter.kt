/*
 * Single-choice grid of production-order statuses. Each pair holds the value kept in
 * owner.mSelectOrderStatus and sent as cardState (first) and the label shown (second).
 */
package com.welsara.jhtfactory.dialog

import android.widget.LinearLayout
import android.widget.TextView
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.utils.toast.ToastUtil

internal class OrderStatusAdapter(
    private val owner: DFProductionOrderDetailUpdateStatus,
    layoutResId: Int,
    data: ArrayList<Pair<String, String>>
) : BaseRecyclerViewAdapter<Pair<String, String>>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: Pair<String, String>, position: Int) {
        helper.getView<LinearLayout>(R.id.item_order_status_ll).also {
            // The highlight is matched on the value, not the label.
            it.isSelected = owner.mSelectOrderStatus == item.first
            it.setOnClickListener {
                // Permission is read at click time, after netInfo may have changed it.
                if (!owner.isEditOrderStatus) {
                    ToastUtil.getInstance().showToast("您无生产单状态更新权限")
                    return@setOnClickListener
                }
                owner.mSelectOrderStatus = item.first
                // A full refresh clears the old highlight.
                notifyDataSetChanged()
            }
        }
        helper.getView<TextView>(R.id.item_order_status_tv).also {
            it.text = item.second
        }
    }
}
