/*
 * Binds each loss-report row of one process to its name, type, quantity field and delete control,
 * keeping the row's model in step with what the user types or taps. Quantity edits go through
 * LossQtyTextWatcher, which clamps to the row's localMaxQty and writes back to the model. The
 * minus and plus buttons only call setText, so every quantity change goes through the same watcher
 * path. Deleting a row edits cT.localLossItem and then refreshes both this list and the enclosing
 * SKU row.
 */
package com.welsara.jhtfactory.activity.workreporting

import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.constant.NoDataTypeEnum
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.widget.FloatTextWatcher
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.bf.LossReport3Model
import com.welsara.midappmodule.model.response.workreporting.WorkReportingProcessInfoModel
import java.util.ArrayList
import com.welsara.basemodule.utils.kotlin.addTextChangedListenerOnce

internal class LossAdapter(
    private val outer: WorkReportingAdapter,
    private val cT: WorkReportingProcessInfoModel,
    private val activity: WorkReportingActivity,
    private val lossRv: RecyclerView,
    private val itemHolder: BaseViewHolder,
    private val skuPosition: Int,
    layoutRes: Int,
    data: ArrayList<LossReport3Model>,
    noDataTypeEnum: NoDataTypeEnum,
) :
    BaseRecyclerViewAdapter<LossReport3Model>(
        layoutRes, data, noDataTypeEnum
    ) {
    override fun convert(
        lossHolder: BaseViewHolder,
        lossT: LossReport3Model,
        lossPosition: Int,
    ) {
        // The name and type come straight from the model, and the edit text takes its colour from
        // the loss type.
        lossHolder.getView<TextView>(R.id.loss_name_tv).text = lossT.name
        lossHolder.getView<TextView>(R.id.loss_type_tv).text = lossT.getLossTypeStr()
        val editText = lossHolder.getView<EditText>(R.id.loss_number_edit_et)
        // The float input filter is attached through addTextChangedListenerOnce, keyed by the view
        // id, so it is not added again on each rebind, unlike the quantity watcher below.
        editText.addTextChangedListenerOnce(R.id.loss_number_edit_et) { FloatTextWatcher(8, 4) }
        lossHolder.getView<ImageView>(R.id.loss_number_edit_sub_iv).setOnClickListener { vI ->
            outer.closeKeyboard()
            // The value is floored at zero: a qty of "0.5" gives "-0.5", which compares below "0"
            // and so is replaced by "0". The result passes through the text watcher, which stores
            // it in lossT.qty.
            editText.setText(
                NumberUtils.sub(lossT.qty, "1").takeIf { !(NumberUtils.compareTo(it, "0") < 0) }
                    ?: "0")
        }
        lossHolder.getView<ImageView>(R.id.loss_number_edit_add_iv).setOnClickListener { vI ->
            outer.closeKeyboard()
            // At or above localMaxQty the tap does nothing. For example, with qty "10" and max
            // "10" the value stays at "10".
            if (NumberUtils.compareTo(lossT.qty, lossT.localMaxQty) >= 0) {
                return@setOnClickListener
            }
            editText.setText(NumberUtils.add(lossT.qty, "1"))
        }

        val qtyChange = LossQtyTextWatcher(cT, lossHolder, editText, activity)
        // The new watcher is attached only after this setText, so it does not see the initial
        // fill.
        editText.setText(lossT.qty)
        editText.setTextColor(editText.resources.getColor(lossT.getLossTypeColor()))
        editText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // The adapter remembers the focused field, presumably so that closeKeyboard and
                // similar code can act on it.
                outer.mFocusEt = v as EditText
            }
        }
        // Recycled rows reuse the same EditText. The watcher from the previous bind is kept in the
        // tag and removed here, so that watchers do not stack up and old ones do not fire for this
        // row.
        editText.tag?.let { editText.removeTextChangedListener(it as TextWatcher) }
        editText.tag = qtyChange
        editText.addTextChangedListener(qtyChange)
        //删除上报信息
        lossHolder.getView<LinearLayout>(R.id.loss_del_ll).setOnClickListener { vI ->
            cT.localLossItem?.remove(lossT)
            // The whole list is redrawn because positions after the removed row shift.
            notifyDataSetChanged()
            if (cT.localLossItem.isNullOrEmpty()) {
                lossRv.setNewVisibility(View.GONE)
            }

            (itemHolder.getView<RecyclerView>(R.id.sku_rv).adapter)?.notifyItemChanged(
                skuPosition, ""
            )
        }
    }
}
