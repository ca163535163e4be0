/*
 * Binds the top level of the tree: each row shows a name, a select toggle, and an arrow that
 * expands a nested RecyclerView driven by DFMultiLevelSelectBottomCAdapter. All state lives on the
 * model objects, so clicks flip flags and then ask RecyclerView to rebind.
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
 * categoryList is the dialog's showList itself, so every flag written here is what onEnsure later
 * receives.
 */
class DFMultiLevelSelectBottomAdapter(private val categoryList: List<DFMultiLevelSelectBottomModel>) :
    RecyclerView.Adapter<DFMultiLevelSelectBottomAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.midm_item_df_multi_level_select_bottom, parent, false)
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
            // The new value comes from the view's current state, not the model. Ticking pushes
            // that value down to children and grandchildren only.
            category.isSelected = !holder.selectIv.isSelected

            category.children?.forEach {
                it.isSelected = category.isSelected
                it.children?.forEach { itt ->
                    itt.isSelected = category.isSelected
                }
            }

            // A full refresh rebinds every row, which rebuilds the nested lists with the cascaded
            // flags.
            notifyDataSetChanged()
        }

        if (!category.children.isNullOrEmpty()) {
            // A new child adapter is built on every bind. Its callback marks this row selected
            // only when every child is selected: with two of three children ticked, the row is
            // cleared.
            val adapter = DFMultiLevelSelectBottomCAdapter(category.children!!, {
                category.isSelected = category.children!!.all { it.isSelected }
                notifyItemChanged(position)
            })
            holder.childRv.itemAnimator = null
            holder.childRv.adapter = adapter
        }

        holder.arrowIv.setOnClickListener {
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
