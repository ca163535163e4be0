/*
 * Shows a bottom-sheet dialog for picking one node from a tree of
 * DFThreeLevelSingleSelectBottomModel items, one level at a time. A row of level tabs (mLevelRv)
 * sits above the list of nodes at the current level (mRv). Three lists drive both adapters:
 * mPutLevelTitle holds the tab titles, mAllSelectDataList holds the node chosen at each level, and
 * mShowDataList holds the nodes currently listed. mSelectPosition marks the active tab. Every tap
 * edits these lists, and refreshBottomShow then recomputes the confirm button and the
 * selected-path text from them.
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

class DFThreeLevelSingleSelectBottom2 : DFBase() {

    companion object {
        /**
         * Entry point: packs the arguments into a new instance, shows it at once with showNow,
         * then attaches the callback. The callback is only read by click handlers, so attaching it
         * after the view exists still works.
         */
        fun show(
            fm: FragmentManager,
            title: String,
            data: ArrayList<DFThreeLevelSingleSelectBottomModel>?,
            selectIdArray: ArrayList<String>,
            callback: Callback? = null,
        ) {
            // A null or empty tree never opens the dialog; a toast is shown instead.
            if (data.isNullOrEmpty()) {
                ToastUtil.getInstance().showToast("暂无数据")
                return
            }
            DFThreeLevelSingleSelectBottom2().apply {
                arguments = Bundle().apply {
                    putString("title", title)

                    // Follows the first node and then each first child, collecting titles, until a
                    // node has no children. For a three-level tree this yields three titles.
                    val arr = generateSequence(data.first()) {
                        it.childList?.firstOrNull()
                    }.map { it.title
                    }.toCollection(ArrayList())
                    putStringArrayList("levelTitle", arr)

                    putParcelableArrayList("data", data)
                    putStringArrayList("selectIdArray", selectIdArray)
                }
            }.also {
                it.showNow(fm, "DFThreeLevelSingleSelectBottom")
                it.setCallback(callback)
            }
        }
    }

    /**
     * Each of these argument lazies reads the Bundle once, on first access. A missing entry
     * becomes an empty value or null.
     */
    private val mPutTitle: String by lazy { arguments?.getString("title") ?: "" }
    /**
     * Tab titles. Index 0 is a fixed root title, and each later entry is the name of the parent
     * whose children that tab lists.
     */
    internal val mPutLevelTitle = arrayListOf<String>()
    internal val mPutData: ArrayList<DFThreeLevelSingleSelectBottomModel> by lazy { arguments?.getParcelableArrayList("data") ?: arrayListOf() }
    private val mPutSelectIdArray: ArrayList<String>? by lazy { arguments?.getStringArrayList("selectIdArray") }

    /**
     * The rows currently bound to mRv. Both adapters hold these same list instances, so changes
     * must be followed by notifyDataSetChanged.
     */
    internal val mShowDataList = arrayListOf<DFThreeLevelSingleSelectBottomModel>()
    /**
     * The chosen node per level, in order from the root; index i belongs to tab i.
     */
    internal val mAllSelectDataList = arrayListOf<DFThreeLevelSingleSelectBottomModel>()
    /**
     * A value of -1 means the lists have not been built yet.
     */
    internal var mSelectPosition = -1

    private var mCallback: Callback? = null

    private fun setCallback(callback: Callback?) {
        this.mCallback = callback
    }


    /**
     * These views are looked up lazily through requireView, so they may only be touched once the
     * view exists.
     */
    private val mTitleTv: TextView by lazy { requireView().findViewById(R.id.title_tv) }
    private val mCloseIv: View by lazy { requireView().findViewById(R.id.close_iv) }
    internal val mLevelRv: RecyclerView by lazy { requireView().findViewById(R.id.level_rv) }
    internal val mRv: RecyclerView by lazy { requireView().findViewById(R.id.rv) }
    private val mSelectedTv: TextView by lazy { requireView().findViewById(R.id.selected_tv) }
    private val mCancelTv: TextView by lazy { requireView().findViewById(R.id.cancel_tv) }
    private val mEnsureTv: TextView by lazy { requireView().findViewById(R.id.ensure_tv) }

    override fun setDialogParams(window: Window) {
        setBottomParams(window, 0.8f)
    }

    override fun createView(): Int {
        return R.layout.midm_df_three_level_single_select_bottom
    }

    override fun initView(view: View) {
        mTitleTv.text = mPutTitle
        mCloseIv.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mCancelTv.setOnClickListener {
            mCallback?.onCancel()
            dismissAllowingStateLoss()
        }
        mEnsureTv.setOnClickListener {
            // The button's alpha serves as its enabled flag, set by refreshBottomShow. onEnsure
            // receives the live selection list itself.
            if (mEnsureTv.alpha == 1f) {
                mCallback?.onEnsure(mAllSelectDataList)
                dismissAllowingStateLoss()
            }
        }



        // Builds the state only on the first initView, so if the same instance is recreated it
        // keeps its current selection.
        if (mSelectPosition == -1) {
            mSelectPosition = 0

            mShowDataList.clear()
            mShowDataList.addAll(mPutData)

            mAllSelectDataList.clear()

            mPutLevelTitle.clear()
            mPutLevelTitle.add("全部")


            mPutSelectIdArray?.apply {
                if (isNotEmpty()) {

                    /**
                     * 对应层
                     */
                    mSelectPosition = this.size - 1


                    // Matches the preset ids one level per id. With ids [a,b,c] that all match,
                    // the selection becomes [A,B,C] and the titles become [root,A,B]. If b has no
                    // matching child, the result is [A] and [root].
                    mPutData.find { it.id == this.first() }?.also { temp ->
                        generateSequence(0 to temp) { (position, cur) ->
                            val id: String? = getOrNull(position + 1)
                            // The walk stops at the first id with no matching child.
                            // mSelectPosition is then set again from the matched path.
                            cur.childList?.firstOrNull { it.id == id }?.takeIf {
                                mPutLevelTitle.add(cur.name ?: "")
                                true
                            }?.let { (position + 1) to it }
                        }.map { it.second }.also {
                            mAllSelectDataList.addAll(it)
                        }

                    }

                    // An unmatched first id leaves the selection empty, so the active tab becomes
                    // 0.
                    mSelectPosition = (mAllSelectDataList.size - 1).coerceAtLeast(0)

                    // The active tab lists the children of the node above the last match. For
                    // [A,B,C] that is B's children, with C shown as selected.
                    if (mAllSelectDataList.size >= 2) {
                        mShowDataList.clear()
                        mShowDataList.addAll(mAllSelectDataList[mAllSelectDataList.size - 2].childList?: arrayListOf())
                    }

                }
            }




            // With no preset and a single root node, that node is chosen automatically and its
            // children are opened on tab 1, where nothing is selected yet.
            if (mPutSelectIdArray.isNullOrEmpty() && mShowDataList.size == 1) {
                mSelectPosition = 1

                mAllSelectDataList.add(mShowDataList.first())
                mPutLevelTitle.add(mShowDataList.first().name ?: "")

                mShowDataList.clear()
                mShowDataList.addAll(mAllSelectDataList.first().childList?: arrayListOf())
            }
        }


        mLevelRv.adapter = object :
            BaseRecyclerViewAdapter<String>(R.layout.midm_df_three_level_single_select_title, mPutLevelTitle) {
            override fun convert(holder: BaseViewHolder, t: String, position: Int) {
                holder.getView<TextView>(R.id.title_tv).also {
                    it.text = t
                    it.isSelected = mSelectPosition == position
                }
                holder.getView<View>(R.id.line_v).setNewVisibility(if (mSelectPosition == position) View.VISIBLE else View.INVISIBLE)

                holder.itemView.setOnClickListener {

                    // Only tab 0 or a tab whose parent level already has a selection can be
                    // opened.
                    if (position == 0 || position <= mAllSelectDataList.size - 1) {
                        mSelectPosition = position

                        notifyDataSetChanged()

                        mShowDataList.clear()
                        if (position == 0) {
                            mShowDataList.addAll(mPutData)
                        } else {
                            // Tab i lists the children of the node chosen at level i-1.
                            mAllSelectDataList.getOrNull(position - 1)?.childList?.also {
                                mShowDataList.addAll(it)
                            }
                        }

                        // Keeps the tapped level's title and selection and drops everything
                        // deeper. The selection list may be shorter, so its start index is
                        // capped at its size.
                        mPutLevelTitle.subList(mSelectPosition + 1, mPutLevelTitle.size).clear()
                        mAllSelectDataList.subList((mSelectPosition + 1).coerceAtMost(mAllSelectDataList.size), mAllSelectDataList.size).clear()

                        mRv.adapter?.notifyDataSetChanged()
                        mLevelRv.adapter?.notifyDataSetChanged()
                        refreshBottomShow()
                    }
                }
            }
        }
        mRv.adapter =
            object : BaseRecyclerViewAdapter<DFThreeLevelSingleSelectBottomModel>(
                R.layout.midm_df_three_level_single_select_item,
                mShowDataList,
                NoDataTypeEnum.NULL
            ) {
                override fun convert(holder: BaseViewHolder, t: DFThreeLevelSingleSelectBottomModel, position: Int) {

                    // Rows are compared by equality against the selection at the active level.
                    val isSelected = mAllSelectDataList.getOrNull(mSelectPosition) == t

                    holder.getView<TextView>(R.id.name_tv).also {
                        it.text = t.name

                        it.isSelected = isSelected
                    }
                    holder.getView<ImageView>(R.id.iv).isSelected = isSelected

                    holder.itemView.setOnClickListener {

                        // If the active level already has a choice, it is replaced and everything
                        // deeper is dropped. Otherwise the size equals mSelectPosition, and the
                        // node is appended.
                        if (
                            mAllSelectDataList.size.let {
                                mSelectPosition in 0 until it
                            }
                        ) {
                            mAllSelectDataList[mSelectPosition] = t
                            mAllSelectDataList.subList(mSelectPosition+1, mAllSelectDataList.size).clear()
                        } else {
                            mAllSelectDataList.add(t)
                        }
                        refreshBottomShow()

                        // A node with children opens a new tab listing them. A leaf keeps the
                        // active tab, so it can be changed in place.
                        t.childList?.takeIf {
                            it.isNotEmpty()
                        }?.also { list ->
                            mShowDataList.clear()
                            mShowDataList.addAll(list)

                            mSelectPosition++

                            mPutLevelTitle.add(t.name ?: "")
                        }

                        notifyDataSetChanged()
                        mLevelRv.adapter?.notifyDataSetChanged()
                    }
                }
            }
        refreshBottomShow()
    }

    internal fun refreshBottomShow() {
        // Counts as a pending check only when the active level has a choice and that choice has a
        // non-null child list.
        val isNeedCheck = mSelectPosition > -1 && mSelectPosition < mAllSelectDataList.size && mAllSelectDataList[mSelectPosition].childList != null
        val canClick = !isNeedCheck || mAllSelectDataList[mSelectPosition].childList?.isEmpty() == true
        // Confirm is enabled only when every tab has a choice and the active choice is a leaf. For
        // example, titles [root,A,B] with selection [A,B,C], where C has no children, enables it.
        // The selection [A] with titles [root,A] disables it.
        mEnsureTv.alpha = if (mAllSelectDataList.size == mPutLevelTitle.size && canClick) 1f else 0.4f

        // Shows the chosen path as names joined with "-".
        mSelectedTv.text = mAllSelectDataList.map { it.name }.joinToString("-")
    }



    /**
     * onEnsure fires only from the enabled confirm button. onCancel fires from the cancel button
     * but not from the close icon, and does nothing by default.
     */
    interface Callback {
        fun onEnsure(selectData: ArrayList<DFThreeLevelSingleSelectBottomModel>)

        fun onCancel() {}
    }

}
