/*
 * Renders production process records in a paged list with an optional check mode, review-status
 * badges and a tag strip. convert fills each row from a ProcessItemModel. isCancel,
 * isWaitConfirmed and isConfirmed decide which status labels and buttons appear. A cancelled
 * record shows the cancel label and neither review state. isFinalPassed dims the confirm buttons
 * and the checkbox. isCheckStatus and showSelectSupplierBtn are read only while binding.
 * setCheckStatus rebinds all rows.
 */
package com.welsara.jhtfactory.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.welsara.basemodule.utils.ImageLoaderManager
import com.welsara.basemodule.utils.StringUtil
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.process.ProcessItemModel

class ProcessAdapter :
    BaseQuickAdapter<ProcessItemModel, BaseViewHolder>(R.layout.item_record_list), LoadMoreModule {

    // 是否处于勾选模式
    private var isCheckStatus: Boolean = false

    /**
     * Plain property with no refresh. A change only appears on rows bound after it is set.
     */
    var showSelectSupplierBtn = false

    /**
     * notifyDataSetChanged rebinds every row so each checkbox shows or hides at once.
     */
    fun setCheckStatus(isCheckStatus: Boolean) {
        this.isCheckStatus = isCheckStatus
        notifyDataSetChanged()
    }

    fun getCheckStatus(): Boolean {
        return isCheckStatus
    }

    override fun convert(helper: BaseViewHolder, item: ProcessItemModel) {
        helper.setGone(R.id.tv_wait_pruchase, !item.hasWaitConfirmInout)
        helper.setGone(R.id.iv_check, !isCheckStatus)
        helper.getView<View>(R.id.iv_check).isSelected = (item.isSelect)
        helper.setText(R.id.tv_id, "记录id：" + item.ppiId)
        // A pcId containing a comma is shown alone on its line, with iId placed in tv_iids under
        // the "款号：" title. Otherwise pcId and iId share one line, and tv_iids shows iIdName under
        // "款名称：".
        if (item.pcId?.contains(",") == true) {
            helper.setText(R.id.tv_order_and_iid, "生产单：" + item.pcId)
            helper.setText(R.id.tv_iids, item.iId)
            helper.setText(R.id.tv_iid_title, "款号：")
        } else {
            helper.setText(
                R.id.tv_order_and_iid,
                "生产单：" + item.pcId + "  款号：" + item.iId
            )
            helper.setText(R.id.tv_iids, item.iIdName)
            helper.setText(R.id.tv_iid_title, "款名称：")
        }
        // Both prefixes are passed. In the comma case only "生产单：" occurs in this text.
        StringUtil.setSignedTxtSpan(
            helper.getView(R.id.tv_order_and_iid),
            0,
            Color.parseColor("#4E5969"),
            0,
            "生产单：",
            "款号："
        )
        helper.setText(R.id.tv_date, item.created)
        helper.setText(R.id.tv_user, item.recorder)
        helper.setText(R.id.tv_total_qty, StringUtil.filterEndZero(item.qty))
        helper.setText(R.id.tv_node, item.fpniName)
        helper.setText(R.id.tv_supplier, item.nodeSupplierName)
        // The supplier button shows only when nodeSupplierName is non-empty and
        // showSelectSupplierBtn is true.
        helper.setGone(
            R.id.btn_select_supplier,
            item.nodeSupplierName.isNullOrEmpty() || !showSelectSupplierBtn
        )
        ImageLoaderManager.loadRounderCornerImage(
            this.context,
            item.pic,
            helper.getView(R.id.iv_goods),
            4
        )

        helper.getView<View>(R.id.tv_cancel)
            .setVisibility(if (isCancel(item)) View.VISIBLE else View.GONE)

        // The two flags never both hold, since reviewStatus matches at most one value. Both are
        // false for a cancelled record.
        val wait = isWaitConfirmed(item)
        val confirmed = isConfirmed(item)

        helper.getView<View>(R.id.tv_wait_confirm).setVisibility(if (wait) View.VISIBLE else View.GONE)
        helper.getView<View>(R.id.btn_confirm).setVisibility(if (wait) View.VISIBLE else View.GONE)

        helper.getView<View>(R.id.tv_confirmed).setVisibility(if (confirmed) View.VISIBLE else View.GONE)
        helper.getView<View>(R.id.btn_cancel_confirm).setVisibility(if (confirmed) View.VISIBLE else View.GONE)

        // A final-passed record dims these views to 0.4 alpha. They stay visible.
        helper.getView<View>(R.id.btn_confirm).setAlpha(if (item.isFinalPassed()) 0.4f else 1.0f)
        helper.getView<View>(R.id.btn_cancel_confirm).setAlpha(if (item.isFinalPassed()) 0.4f else 1.0f)
        helper.getView<View>(R.id.iv_check).setAlpha(if (item.isFinalPassed().not()) 1.0f else 0.4f)

        // 标签布局
        val rv = helper.getView<RecyclerView>(R.id.tag_rv)
        // 处理标签
        if (!item.labels.isNullOrEmpty()) {
            rv.setNewVisibility(View.VISIBLE)
            val flexboxLayoutManager = FlexboxLayoutManager(this.context)
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW)
            flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP)
            flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START)
            rv.setLayoutManager(flexboxLayoutManager)
            rv.setAdapter(object :
                BaseRecyclerViewAdapter<String>(R.layout.appm_item_a_production_order_list_tag, item.labels) {
                override fun convert(
                    cHolder: com.welsara.basemodule.widget.rv.w.BaseViewHolder,
                    cT: String,
                    cPosition: Int
                ) {
                    cHolder.getView<TextView>(R.id.item_tag_tv).setText(cT)
                }
            }
            )
        } else {
            rv.setNewVisibility(View.GONE)
        }
    }

    /**
     * Comparison ignores case. For example, reviewStatus "waitconfirmed" matches, but the result
     * is still false when status is "Cancelled".
     */
    fun isWaitConfirmed(model: ProcessItemModel): Boolean {
        return !isCancel(model) && "WaitConfirmed".equals(
            model.reviewStatus,
            ignoreCase = true
        )
    }

    fun isConfirmed(model: ProcessItemModel): Boolean {
        return !isCancel(model) && "Approved".equals(
            model.reviewStatus,
            ignoreCase = true
        )
    }

    /**
     * Reads status, a separate field from reviewStatus. Both review checks depend on it.
     */
    private fun isCancel(model: ProcessItemModel): Boolean {
        return "Cancelled".equals(model.status, ignoreCase = true)
    }
}
