/*
 * Shows one cut-card line per CardItem: property value, quantity, base quantity and uncut
 * quantity, with "--" for any null. It also shows a cut status that can be switched in place
 * through a bubble popup. CutStatusCallback writes the chosen status into the CardItem, which the
 * owner dialog keeps in mInfoCutList. Editing depends on owner.isEditCutStatus, which netInfo sets
 * after the permission request.
 */
package com.welsara.jhtfactory.dialog

import android.widget.LinearLayout
import android.widget.TextView
import com.welsara.basemodule.popup.bubble.BubblePopup
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.production.CardItem
import com.welsara.midappmodule.utils.toast.ToastUtil

internal class CutInfoAdapter(
    private val owner: DFProductionOrderDetailUpdateStatus,
    layoutResId: Int,
    data: ArrayList<CardItem>
) : BaseRecyclerViewAdapter<CardItem>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: CardItem, position: Int) {
        helper.getView<TextView>(R.id.item_name_tv).also {
            it.text = item.propertiesValue ?: "--"
        }
        helper.getView<TextView>(R.id.item_qty_tv).also {
            // A null quantity shows "--" instead of being passed to formatNumber.
            it.text = item.qty?.formatNumber(4) ?: "--"
        }
        helper.getView<TextView>(R.id.item_base_qty_tv).also {
            it.text = item.baseNodeQty?.formatNumber(4) ?: "--"
        }
        helper.getView<TextView>(R.id.item_un_cut_qty_tv).also {
            it.text = item.notCutBedQty?.formatNumber(4) ?: "--"
        }
        // Captured before the listener is set, so the popup callback updates this row's label
        // directly without a rebind.
        val itemCutStatusTv = helper.getView<TextView>(R.id.item_cut_status_tv)
        helper.getView<LinearLayout>(R.id.item_cut_status_ll).also {
            // Only dims the row; clicks still arrive, and the check below answers them with a
            // toast.
            it.alpha = if (owner.isEditCutStatus) 1f else 0.4f
            it.setOnClickListener {
                if (!owner.isEditCutStatus) {
                    ToastUtil.getInstance().showToast("您无裁剪单状态更新权限")
                    return@setOnClickListener
                }
                // The two labels match the string CutStatusCallback compares against to set
                // isFinishCut.
                BubblePopup.create(
                    owner.requireContext(),
                    arrayListOf("裁剪完成", "裁剪中")
                )
                    .setItemClick(CutStatusCallback(item, itemCutStatusTv))
                    .showAs(it, 1, 4, 0, 0)
            }
        }
        itemCutStatusTv.also {
            // A null isFinishCut shows as 裁剪中, the same as false.
            it.text = if (item.isFinishCut == true) "裁剪完成" else "裁剪中"
        }
    }
}
