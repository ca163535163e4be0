/*
 * Shows a tree of selectable groups, one row per node with a name and a selection marker. A node
 * with children also gets an arrow that expands a nested RecyclerView, backed by a new instance of
 * this same adapter. Selection and expansion state live on the model objects, so each click
 * changes the item and rebinds only that row. The optional callback is passed down to every nested
 * level, so a selection at any depth notifies the owner.
 */
package com.welsara.jhtfactory.activity.processmanager

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.model.DFMultiLevelSelectBottomModel

import java.util.ArrayList

internal class DFProcessManagerBindAccountGroupsAdapter constructor(
    list: ArrayList<DFMultiLevelSelectBottomModel>,
    private val onItemSelected: (() -> Unit)? = null
) : BaseRecyclerViewAdapter<DFMultiLevelSelectBottomModel>(
    R.layout.appm_item_df_process_manager_bind_account_group,
    list
) {
    override fun convert(
        holder: BaseViewHolder, t: DFMultiLevelSelectBottomModel, position: Int
    ) {
        val arrowIv = holder.getView<View>(R.id.arrow_iv)
        val nameTv = holder.getView<TextView>(R.id.name_tv)
        val selectIv = holder.getView<View>(R.id.select_iv)
        val childRv = holder.getView<RecyclerView>(R.id.child_rv)

        nameTv.text = t.name
        selectIv.isSelected = t.isSelected
        // INVISIBLE keeps the arrow's space, so a leaf row's name lines up with rows that can
        // expand.
        arrowIv.setVisibility(if (t.children?.isNotEmpty() == true) View.VISIBLE else View.INVISIBLE)
        arrowIv.rotation = if (t.isExpanded) 90f else 0f
        childRv.setVisibility(if (t.isExpanded) View.VISIBLE else View.GONE)

        selectIv.setOnClickListener {
            // Flips the state that was last bound to the view, then rebinds this row. The rebind
            // builds the nested adapter again, so the child rows are redrawn too.
            t.isSelected = !selectIv.isSelected
            onItemSelected?.invoke()
            notifyItemChanged(position)
        }
        t.children?.let {
            if (it.isNotEmpty()) {
                val adapter = DFProcessManagerBindAccountGroupsAdapter(it, onItemSelected)
                childRv.setItemAnimator(null)
                childRv.setAdapter(adapter)
            }
        }

        arrowIv.setOnClickListener {
            t.isExpanded = !t.isExpanded
            notifyItemChanged(position)
        }
    }
}
