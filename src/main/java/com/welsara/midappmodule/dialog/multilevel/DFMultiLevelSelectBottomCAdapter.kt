/*
 * Binds every level below the top of the tree, nesting itself once per level through each row's
 * child RecyclerView. It mirrors the top-level adapter but reports selection changes upward
 * through onItemSelected. This lets each ancestor recompute its own flag after a descendant
 * changes.
 */
package com.welsara.midappmodule.dialog.multilevel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsara.midappmodule.R
import com.welsara.midappmodule.model.model.DFMultiLevelSelectBottomModel

/**
 * onItemSelected is optional; when it is null, changes stay local to this list.
 */
class DFMultiLevelSelectBottomCAdapter(private val categoryList: List<DFMultiLevelSelectBottomModel>,private val onItemSelected: (()->Unit)? = null) :
    RecyclerView.Adapter<DFMultiLevelSelectBottomCAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.midm_item_df_multi_level_select_bottom_c, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = categoryList[position]


        holder.nameTv.text = category.name
        holder.selectIv.isSelected = category.isSelected
        holder.arrowIv.visibility =
            if (category.children.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        holder.arrowIv.rotation = if (category.isExpanded) 90f else 0f
        holder.childRv.visibility = if (category.isExpanded) View.VISIBLE else View.GONE

        holder.selectIv.setOnClickListener {
            // Same toggle and cascade as the top level, reaching only two levels below the clicked
            // row.
            category.isSelected = !holder.selectIv.isSelected

            category.children?.forEach {
                it.isSelected = category.isSelected
                it.children?.forEach { itt ->
                    itt.isSelected = category.isSelected
                }
            }

            notifyDataSetChanged()
            // Called after this list refreshes, so the parent recomputes from flags that are
            // already written.
            onItemSelected?.invoke()
        }

        if (!category.children.isNullOrEmpty()) {
            // Chains upward. When a grandchild changes, this row updates from its children,
            // rebinds, then calls its own parent, so one click can walk up to the top-level row.
            val adapter = DFMultiLevelSelectBottomCAdapter(category.children!!, {
                // all on this non-empty list is true only when each child is selected; unticking
                // any one child clears this row.
                category.isSelected = category.children!!.all { it.isSelected }
                notifyItemChanged(position)
                onItemSelected?.invoke()
            })
            holder.childRv.itemAnimator = null
            holder.childRv.adapter = adapter
        }

        holder.arrowIv.setOnClickListener {
            // Expansion is stored on the model, so it survives rebinding and view recycling.
            category.isExpanded = !category.isExpanded
            notifyItemChanged(position)
        }
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val space: View = view.findViewById(R.id.space)
        val arrowIv: View = view.findViewById(R.id.arrow_iv)
        val nameTv: TextView = view.findViewById(R.id.name_tv)
        val selectIv: View = view.findViewById(R.id.select_iv)
        val childRv: RecyclerView = view.findViewById(R.id.child_rv)


    }
}
