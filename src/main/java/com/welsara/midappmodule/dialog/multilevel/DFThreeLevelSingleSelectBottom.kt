/*
 * A bottom-sheet dialog lets the user pick one item per level of a nested model tree and returns
 * the chosen path. show() packs a title, per-level tab titles, the tree and an optional
 * preselected path into arguments, and initView rebuilds the working state from them. Two lists
 * share mutable state: levelRv shows the level tabs and highlights selectPosition, while rv shows
 * showData, the items of the active level. selectData holds one chosen model per level. Picking an
 * item drops any deeper choices and moves to its children; the ensure button reports selectData
 * only once it has one entry per level title.
 */
package com.welsara.midappmodule.dialog.multilevel

import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.constant.NoDataTypeEnum
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.midappmodule.R
import com.welsara.midappmodule.utils.toast.ToastUtil

/**
 * 三级 + 单选 底部弹窗
 */
class DFThreeLevelSingleSelectBottom : DFBase() {

    companion object {
        fun show(fm: FragmentManager,
                 title: String,
                 data: ArrayList<DFThreeLevelSingleSelectBottomModel>?,
                 selectData: ArrayList<DFThreeLevelSingleSelectBottomModel>? = null,
                 callback: Callback? = null) {
            // A null or empty tree shows a toast and opens no dialog.
            if (data == null || data.isEmpty()) {
                ToastUtil.getInstance().showToast("暂无数据")
                return
            }
            DFThreeLevelSingleSelectBottom().let {
                Bundle().apply {
                    putString("title", title)
                    // Tab titles follow the first item and then each first child down the tree, so
                    // the number of levels equals the depth of that first branch. For example,
                    // titles A, then its first child B, then its first child C give the tabs [A,
                    // B, C].
                    putStringArrayList("levelTitle", ArrayList(
                        generateSequence(seed = data.firstOrNull(),
                            nextFunction = { m ->
                                m.childList?.firstOrNull()
                            })
                            .map { m ->
                                m.title
                            }
                            .toMutableList()))
                    putParcelableArrayList("data", data)
                    putParcelableArrayList("selectData", selectData)
                }.also {
                    d ->
                    it.arguments = d
                }
                // The callback is only read inside click handlers, so assigning it after showNow
                // still takes effect before any tap.
                it.showNow(fm, "DFThreeLevelSingleSelectBottom")
                it.callback = callback
            }
        }
    }

    interface Callback {

        /**
         * The default no-op means implementers only have to provide onEnsure.
         */
        fun onCancel() {

        }

        fun onEnsure(selectData: ArrayList<DFThreeLevelSingleSelectBottomModel>)

    }

    private var callback: Callback? = null
    private val putTitle by lazy { arguments?.getString("title") ?: "" }
    private val putLevelTitle by lazy { arguments?.getStringArrayList("levelTitle") ?: arrayListOf() }
    private val putData by lazy { arguments?.getParcelableArrayList<DFThreeLevelSingleSelectBottomModel>("data") ?: arrayListOf() }
    private val putSelectData by lazy { arguments?.getParcelableArrayList<DFThreeLevelSingleSelectBottomModel>("selectData") }
    private val titleTv by lazy { requireView().findViewById<TextView>(R.id.title_tv) }
    private val closeIv by lazy { requireView().findViewById<View>(R.id.close_iv) }
    private val levelRv by lazy { requireView().findViewById<RecyclerView>(R.id.level_rv) }
    private val rv by lazy { requireView().findViewById<RecyclerView>(R.id.rv) }
    private val selectedTv by lazy { requireView().findViewById<TextView>(R.id.selected_tv) }
    private val cancelTv by lazy { requireView().findViewById<TextView>(R.id.cancel_tv) }
    private val ensureTv by lazy { requireView().findViewById<TextView>(R.id.ensure_tv) }
    /**
     * The backing list of rv, cleared and refilled in place before each adapter refresh.
     */
    private val showData = arrayListOf<DFThreeLevelSingleSelectBottomModel>()
    private val selectData = arrayListOf<DFThreeLevelSingleSelectBottomModel>()
    private var selectPosition = -1

    override fun createView() = R.layout.midm_df_three_level_single_select_bottom

    override fun setDialogParams(window: Window) {
        setBottomParams(window, 0.8f)
    }

    override fun initView(view: View) {
        titleTv.text = putTitle
        closeIv.setOnClickListener {
            dismissAllowingStateLoss()
        }
        cancelTv.setOnClickListener {
            callback?.onCancel()
            dismissAllowingStateLoss()
        }
        ensureTv.setOnClickListener {
            // Alpha doubles as the enabled flag and is set by refreshBottomShow.
            if (ensureTv.alpha == 1f) {
                callback?.onEnsure(selectData)
                dismissAllowingStateLoss()
            }
        }
        if (selectPosition == -1) {
            selectPosition = 0
            showData.clear()
            showData.addAll(putData)
            selectData.clear()
            putSelectData.let {
                    s ->
                if (!s.isNullOrEmpty()) {
                    // The preselected path is walked by id: first a top-level item matching the
                    // first id, then, at each step, a child matching the next id. The walk stops
                    // at the first id with no match. For ids [1,5,9] with 1→5→9 present,
                    // selectData gets three models; if 5 is missing, it gets only model 1.
                    selectPosition = s.size - 1
                    val id = s.first().id
                    showData.firstOrNull {
                        m -> m.id == id
                    }.apply {
                        this?.let {
                            m ->
                            generateSequence(seed = 0 to m,
                                nextFunction = {
                                    val nextPosition = it.first + 1
                                    val nextId = putSelectData?.getOrNull(nextPosition)?.id
                                    val nextModel = it.second.childList?.firstOrNull {
                                            cm -> cm.id == nextId
                                    }
                                    if (nextModel != null) {
                                        nextPosition to nextModel
                                    } else {
                                        null
                                    }
                                })
                                .map { pair ->
                                    pair.second
                                }
                                .toCollection(selectData)
                        }
                    }
                    // The list shows the siblings of the deepest restored pick, which are the
                    // children of the pick one level above, so that pick is visible and
                    // highlighted. With a single match, the list stays at the top level.
                    if (selectData.size >= 2) {
                        showData.clear()
                        showData.addAll(selectData[selectData.size - 2].childList ?: arrayListOf())
                    }
                } else {
                    // A lone top-level item is chosen automatically, and the dialog opens on the
                    // second tab with its children.
                    if (showData.size == 1) {
                        selectPosition = 1
                        selectData.add(showData.first())
                        showData.clear()
                        showData.addAll(selectData.first().childList ?: arrayListOf())
                    }
                }
            }
        }
        val levelAdapter = object : BaseRecyclerViewAdapter<String>(R.layout.midm_df_three_level_single_select_title,
            putLevelTitle) {
            override fun convert(holder: BaseViewHolder, t: String, position: Int) {
                holder.getView<TextView>(R.id.title_tv).apply {
                    this.text = t
                    this.isSelected = selectPosition == position
                }.also {
                    holder.getView<View>(R.id.line_v).setNewVisibility(if (selectPosition == position) View.VISIBLE else View.INVISIBLE)
                }
                holder.itemView.setOnClickListener {
                    // A tab opens only when every level before it has a pick, meaning position ≤
                    // selectData.size. With one pick, tabs 0 and 1 respond and tab 2 does not.
                    if (position > 0 && position > selectData.size) {
                        return@setOnClickListener
                    }
                    selectPosition = position
                    notifyDataSetChanged()
                    showData.clear()
                    if (position == 0) {
                        showData.addAll(putData)
                    } else {
                        // Tab n lists the children of the pick made at level n-1.
                        selectData.getOrNull(position - 1).apply {
                            this?.let {
                                    m ->
                                showData.addAll(m.childList ?: arrayListOf())
                            }
                        }
                    }
                    rv.adapter?.notifyDataSetChanged()
                }
            }
        }
        levelRv.adapter = levelAdapter

        val itemAdapter = object : BaseRecyclerViewAdapter<DFThreeLevelSingleSelectBottomModel>(R.layout.midm_df_three_level_single_select_item,
            showData, NoDataTypeEnum.NULL) {
            override fun convert(holder: BaseViewHolder, t: DFThreeLevelSingleSelectBottomModel, position: Int) {
                // A row is highlighted when it equals (==) the pick stored for the active level.
                val isContained = selectData.getOrNull(selectPosition)
                    .let {
                        it == t
                    }
                holder.getView<TextView>(R.id.name_tv).apply {
                    this.text = t.name
                    this.isSelected = isContained
                }
                holder.getView<ImageView>(R.id.iv)
                    .apply {
                        this.isSelected = isContained
                    }
                holder.itemView.setOnClickListener {
                    val size = selectData.size
                    // Re-picking at a level that already has a choice replaces it and clears every
                    // deeper pick. For example, [A,B,C] at selectPosition 1 becomes [A,B'] when B'
                    // is tapped. Otherwise the pick is appended as the next level.
                    if (selectPosition in 0 ..<size) {
                        selectData[selectPosition] = t
                        selectData.subList(selectPosition + 1, selectData.size).clear()
                    } else {
                        selectData.add(t)
                    }
                    refreshBottomShow()
                    t.childList.let {
                            m ->
                        if (!m.isNullOrEmpty()) {
                            showData.clear()
                            showData.addAll(m)
                            selectPosition += 1
                        }
                    }
                    notifyDataSetChanged()
                    // The tab list is refreshed too, because selectPosition and the number of
                    // reachable tabs may have changed.
                    levelRv.adapter?.notifyDataSetChanged()
                }
            }
        }
        rv.adapter = itemAdapter
        refreshBottomShow()
    }

    private fun refreshBottomShow() {
        // Ensure becomes active only when the number of picks equals the number of level titles.
        ensureTv.alpha = if (selectData.size == putLevelTitle.size) 1f else 0.4f
        // The chosen path is shown as its names joined by "-", for example "A-B".
        selectedTv.text = selectData.map { m -> m.name }.joinToString(separator = "-")
    }

}
