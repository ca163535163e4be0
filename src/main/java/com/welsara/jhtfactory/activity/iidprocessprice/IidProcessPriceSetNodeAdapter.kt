/*
 * Binds each node row of the price-setting list and edits the owning activity's shared state:
 * mSelectModel, mSelectNodeSet and mAllList. Tapping a row makes its model the selection and calls
 * refreshAllUi to redraw. The close icon asks for confirmation first. It then deletes the node
 * through netDelNode when fiId is present, or removes it locally.
 */
package com.welsara.jhtfactory.activity.iidprocessprice

import android.view.View
import android.widget.TextView
import com.welsara.basemodule.constant.NoDataTypeEnum
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.main.MainActivity
import com.welsara.midappmodule.model.request.iidprocessprice.IidProcessPriceSetRequestModel

class IidProcessPriceSetNodeAdapter(
    private val activity: IidProcessPriceSetActivity,
    layoutId: Int,
    list: ArrayList<IidProcessPriceSetRequestModel>,
    ndte: NoDataTypeEnum,
) : BaseRecyclerViewAdapter<IidProcessPriceSetRequestModel>(layoutId, list, ndte) {

    override fun convert(holder: BaseViewHolder, t: IidProcessPriceSetRequestModel, position: Int) {
        holder.getView<TextView>(R.id.item_node_name_tv).text = t.localFpniName.toString()
        val statusTv = holder.getView<TextView>(R.id.item_node_status_tv)
        // The status badge shows only when permissionModel grants iIdWorkPriceReview and the row
        // has a non-empty localInitStatus; a null permissionModel hides it.
        val isWorkShowStatus = if (MainActivity.permissionModel?.iIdWorkPriceReview == true && !t.localInitStatus.isNullOrEmpty()) View.VISIBLE else View.GONE
        statusTv.setNewVisibility(isWorkShowStatus)
        statusTv.text = t.getStatusText()
        statusTv.setTextColor(statusTv.resources.getColor(t.getStatusColor()))
        statusTv.background = statusTv.resources.getDrawable(t.getStatusBg())
        // The marker shows on the row whose model equals (==) the activity's current selection.
        holder.getView<View>(R.id.item_node_v).setNewVisibility(if (activity.mSelectModel == t) View.VISIBLE else View.GONE)
        holder.getView<View>(R.id.item_node_close_iv).preventMultipoint(activity).subscribe {
            val callback = object : DFIosStyleHint.Callback {
                override fun rightClick() {
                    if (!t.fiId.isNullOrEmpty()) {
                        activity.netDelNode(t)
                    } else {
                        // A node without fiId is removed locally and selection moves to the
                        // previous index. For example, removing position 3 selects index 2, and
                        // removing position 0 selects the new first item.
                        activity.mSelectNodeSet.remove(t.fpniId.toString())
                        activity.mAllList.remove(t)
                        activity.mSelectModel =
                            if (activity.mAllList.isEmpty()) null else activity.mAllList[if (position - 1 < 0) 0 else position - 1]
                        activity.refreshAllUi()
                    }
                }
            }
            DFIosStyleHint.showNow(activity.supportFragmentManager, "确认删除？", "取消", "确定", callback)
        }
        holder.itemView.setOnClickListener {
            // Tapping the row that is already selected returns early and skips a full
            // refreshAllUi.
            if (activity.mSelectModel == t) {
                return@setOnClickListener
            }
            activity.mSelectModel = t
            activity.refreshAllUi()
        }
    }


}
