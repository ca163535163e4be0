/*
 * A bottom-sheet dialog for picking items from a two-level list: a left column of categories and a
 * right column holding the children of the highlighted category, with an optional search box and a
 * running count on the confirm button. showNow packs the inputs into the arguments Bundle, the
 * lazy properties read them back, and initView wires the buttons, seeds the selection from the
 * preselected items and builds both adapters. mSelectMap is the shared state. It is keyed by
 * category id and then by child id, both adapters read it while binding, refreshEnsureNumber
 * counts it, and the confirm button flattens it into the list passed to onEnsure. doSearch
 * rebuilds mLeftList and mRightList from mPutData without touching mSelectMap, so picks survive
 * any filtering.
 */
package com.welsara.midappmodule.dialog.multilevel

import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.constant.NoDataTypeEnum
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.utils.CommonUtils
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.midappmodule.R
import com.welsara.midappmodule.model.model.DFLeftRightTwoLevelSelectBottomModel
import com.welsara.midappmodule.utils.toast.ToastUtil

/**
 * 左右两级选择的dialog
 */
class DFLeftRightTwoLevelSelectBottom : DFBase() {

    companion object {

        /**
         * An empty data list only shows a toast and returns, so no dialog is created. onEnsure is
         * stored on the instance through setOnEnsure, while every other input goes into the
         * arguments Bundle.
         */
        fun showNow(
            fm: FragmentManager,
            title: String,
            data: ArrayList<DFLeftRightTwoLevelSelectBottomModel>,
            selectData: ArrayList<DFLeftRightTwoLevelSelectBottomModel>? = null,
            onEnsure: ((ArrayList<DFLeftRightTwoLevelSelectBottomModel>) -> Unit)? = null,
            returnEmptyHint: String = "",
            inputHint: String = "",
            isSingleLeft: Boolean = false,
        ) {
            if (data.isEmpty()) {
                ToastUtil.getInstance().showToast("暂无数据")
                return
            }
            val df = DFLeftRightTwoLevelSelectBottom()
            df.arguments = Bundle().apply {
                putString("title", title)
                putParcelableArrayList("data", data)
                putParcelableArrayList("select", selectData)
                putString("returnEmptyHint", returnEmptyHint)
                putString("inputHint", inputHint)
                putBoolean("isSingleLeft", isSingleLeft)
            }
            df.setOnEnsure(onEnsure)
            df.showNow(fm, "DFLeftRightTwoLevelSelectBottom")
        }
    }

    /**
     * 左侧标签是否单选(单选的话只能选择同个标签下的)
     */
    private val isSingleLeft: Boolean by lazy { arguments?.getBoolean("isSingleLeft") ?: false }

    /**
     * 顶部的标题
     */
    private val mPutTitleStr: String by lazy { arguments?.getString("title") ?: "" }

    /**
     * 未选择任何时点击确定的提示文字(为空则不提示)
     */
    private val mPutReturnEmptyHint: String by lazy { arguments?.getString("returnEmptyHint") ?: "" }

    /**
     * 搜索框的提示文字(为空则不显示搜索框)
     */
    private val mPutInputHint: String by lazy { arguments?.getString("inputHint") ?: "" }

    /**
     * 所有的数据
     */
    private val mPutData: ArrayList<DFLeftRightTwoLevelSelectBottomModel> by lazy {
        // A missing key falls back to an empty list, so the dialog can still open with nothing to
        // show.
        arguments?.getParcelableArrayList<DFLeftRightTwoLevelSelectBottomModel>("data") ?: ArrayList()
    }

    /**
     * 已经选中的数据
     */
    private val mPutSelectData: ArrayList<DFLeftRightTwoLevelSelectBottomModel> by lazy {
        // initView groups each of these items under its pid, so a preselected item must carry its
        // category id in pid to be counted under the right category.
        arguments?.getParcelableArrayList<DFLeftRightTwoLevelSelectBottomModel>("select") ?: ArrayList()
    }

    /**
     * These views are looked up lazily with requireView, so they may only be touched once the view
     * exists, from initView onward.
     */
    private val mTitleTv: TextView by lazy { requireView().findViewById(R.id.title_tv) }

    private val mCloseIv: ImageView by lazy { requireView().findViewById(R.id.close_iv) }

    private val mInputLl: LinearLayout by lazy { requireView().findViewById(R.id.input_ll) }

    private val mInputEt: CleanEditText by lazy { requireView().findViewById(R.id.input_et) }

    private val mLeftRv: RecyclerView by lazy { requireView().findViewById(R.id.left_rv) }

    private val mRightRv: RecyclerView by lazy { requireView().findViewById(R.id.right_rv) }

    private val mCancelTv: TextView by lazy { requireView().findViewById(R.id.cancel_tv) }

    private val mEnsureTv: TextView by lazy { requireView().findViewById(R.id.ensure_tv) }

    /**
     * 左边数据
     */
    private val mLeftList = ArrayList<DFLeftRightTwoLevelSelectBottomModel>()

    /**
     * Receives the flattened selection when confirm is pressed; it is null-safe, so showing the
     * dialog without a callback just dismisses it on confirm.
     */
    private var onEnsure: ((ArrayList<DFLeftRightTwoLevelSelectBottomModel>) -> Unit)? = null

    fun setOnEnsure(onEnsure: ((ArrayList<DFLeftRightTwoLevelSelectBottomModel>) -> Unit)?) {
        this.onEnsure = onEnsure
    }

    /**
     * 当前左侧已选中的下标
     */
    private var mLeftSelectIndex: Int = 0

    /**
     * 当前左侧选中的数据
     */
    private var mLeftSelectModel: DFLeftRightTwoLevelSelectBottomModel? = null

    /**
     * 右边数据
     */
    private val mRightList = ArrayList<DFLeftRightTwoLevelSelectBottomModel>()

    /**
     * 选择结果。key为大类id，value为该大类下已选的小类(以childrenId为key)
     */
    private val mSelectMap =
        LinkedHashMap<String, LinkedHashMap<String/*childrenId*/, DFLeftRightTwoLevelSelectBottomModel>>()

    /**
     * The steps run in order: listeners, data preparation, seeding of the selection, button count,
     * then the adapters, which bind against the lists and map prepared above.
     */
    override fun initView(view: View) {
        mTitleTv.text = mPutTitleStr
        // The search row is only shown when a hint was supplied; otherwise no search listeners are
        // attached.
        if (mPutInputHint.isNotEmpty()) {
            mInputLl.visibility = View.VISIBLE
            // The IME search action only hides the keyboard; filtering already happens on every
            // text change.
            mInputEt.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    closeKeyboard()
                    true
                } else {
                    false
                }
            }
            mInputEt.hint = mPutInputHint
            mInputEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Every edit reruns the search on the full text. An empty string matches every
                    // category name, because contains("") is true, so clearing the box restores
                    // all categories with their full child lists.
                    doSearch(mInputEt.text.toString())
                }
            })
        }
        mCloseIv.setOnClickListener {
            closeKeyboard()
            dismissAllowingStateLoss()
        }
        mCancelTv.setOnClickListener {
            closeKeyboard()
            dismissAllowingStateLoss()
        }
        mEnsureTv.setOnClickListener {
            closeKeyboard()
            // The empty check only applies when a hint was given; without one, confirm returns an
            // empty list to onEnsure.
            if (mPutReturnEmptyHint.isNotEmpty() && mSelectMap.isEmpty()) {
                ToastUtil.getInstance().showShort(mPutReturnEmptyHint)
                return@setOnClickListener
            }
            //返回选择结果
            val selectList = ArrayList(mSelectMap.values.flatMap { it.values })
            onEnsure?.invoke(selectList)
            dismissAllowingStateLoss()
        }

        mLeftList.clear()
        // This mutates the passed-in models. Items with an empty pid get their py computed for
        // search, and a category with more than two children gets an "all" row at the front. For
        // example, 3 children become 4 rows, while 2 children get no "all" row.
        mPutData.forEach { leftItem ->
            if (leftItem.pid.isNullOrEmpty()) leftItem.calcPy()
            if ((leftItem.children?.size ?: 0) > 2) {
                leftItem.children?.add(0, DFLeftRightTwoLevelSelectBottomModel.getAllSubModel(leftItem.id))
            }
        }
        mLeftList.addAll(mPutData)
        mLeftSelectIndex = 0
        mLeftSelectModel = null
        mRightList.clear()
        // The first category is highlighted by default, and its children fill the right list.
        if (mPutData.isNotEmpty()) {
            mLeftSelectModel = mPutData[mLeftSelectIndex]
            val children = mPutData[mLeftSelectIndex].children
            mRightList.addAll(children ?: ArrayList())//默认选中第一个
        }
        mSelectMap.clear()
        // Preselected items are grouped by pid. Two items with the same pid and id collapse into
        // one entry, and the last one wins.
        mPutSelectData.forEach { selectItem ->
            val leftId = selectItem.pid
            var subRightSelectMap = mSelectMap[leftId]
            if (subRightSelectMap == null) {
                subRightSelectMap = LinkedHashMap<String, DFLeftRightTwoLevelSelectBottomModel>()
                mSelectMap[leftId] = subRightSelectMap
            }
            subRightSelectMap[selectItem.id] = selectItem
        }
        // This makes the confirm button show the preselected count before any click.
        refreshEnsureNumber()
        // Disabling item animations keeps rows from animating each time they are rebound through
        // notifyItemChanged.
        mLeftRv.itemAnimator = null
        mLeftRv.adapter = object :
            BaseRecyclerViewAdapter<DFLeftRightTwoLevelSelectBottomModel>(
                R.layout.midm_df_left_right_two_level_select_bottom_left,
                mLeftList,
                NoDataTypeEnum.NULL
            ) {
            override fun convert(
                holder: BaseViewHolder,
                t: DFLeftRightTwoLevelSelectBottomModel,
                position: Int
            ) {
                holder.getView<View>(R.id.name_tv).let {
                    it as TextView
                    it.text = t.name
                }
                val itemLl = holder.getView<View>(R.id.item_ll)
                itemLl as LinearLayout
                // The highlight compares ids rather than positions, so it stays on the right row
                // after a search reorders or filters the list.
                if (mLeftSelectModel?.id == t.id) {
                    itemLl.setBackgroundColor(Color.WHITE)
                } else {
                    itemLl.setBackgroundColor(Color.TRANSPARENT)
                }
                holder.getView<View>(R.id.number_tv).let {
                    it as TextView
                    // The badge is the number of picks in this category. An "all" row is never
                    // stored in the map, so the number only counts real children.
                    val subSelectMap = mSelectMap[t.id]
                    if (subSelectMap.isNullOrEmpty()) {
                        it.setNewVisibility(View.GONE)
                    } else {
                        it.setNewVisibility(View.VISIBLE)
                        it.text = subSelectMap.size.toString()
                    }
                }
                itemLl.setOnClickListener {
                    closeKeyboard()
                    // A click on the highlighted row does nothing. Otherwise the old index is
                    // notified before it is overwritten, so its highlight clears, and then the new
                    // index is notified.
                    if (mLeftSelectIndex == position) {
                        //点击自己，不进行操作
                        return@setOnClickListener
                    }
                    mRightList.clear()
                    mRightList.addAll(t.children ?: ArrayList())
                    mRightRv.adapter?.notifyDataSetChanged()//更新右侧的所有数据
                    mLeftRv.adapter?.notifyItemChanged(mLeftSelectIndex)//更新之前选中项
                    mLeftSelectIndex = position
                    mLeftSelectModel = t
                    mLeftRv.adapter?.notifyItemChanged(mLeftSelectIndex)//更新当前选中项
                }
            }
        }
        mRightRv.itemAnimator = null
        mRightRv.adapter = object :
            BaseRecyclerViewAdapter<DFLeftRightTwoLevelSelectBottomModel>(
                R.layout.midm_df_left_right_two_level_select_bottom_right,
                mRightList,
                NoDataTypeEnum.NULL
            ) {
            override fun convert(
                holder: BaseViewHolder,
                t: DFLeftRightTwoLevelSelectBottomModel,
                position: Int
            ) {
                holder.getView<View>(R.id.name_tv).let {
                    it as TextView
                    it.text = t.name
                }
                val canNoClick = t.canNoClick
                // The "all" row is checked when the category's pick count equals the number of
                // clickable non-"all" rows currently on the right. For example, an "all" row plus
                // 3 clickable rows is checked once 3 picks are stored.
                val isSelect = if (t.id == "all_id") {
                    mSelectMap[t.pid]?.size == mRightList.count { !it.canNoClick && it.id != "all_id" }
                } else {
                    mSelectMap[t.pid]?.containsKey(t.id) == true
                }
                // Rows that cannot be clicked are drawn at 20% alpha; isSelected is also set on
                // the icon view for any state-based drawable.
                refreshItemIv(holder, canNoClick, isSelect)
                holder.getView<View>(R.id.iv).isSelected = isSelect
                holder.itemView.setOnClickListener {
                    closeKeyboard()
                    if (t.id == "all_id") {//点击全部
                        // Unchecking "all" removes the whole category entry, including picks that
                        // are not in the currently filtered list.
                        if (isSelect) {//取消选中左侧
                            mSelectMap.remove(t.pid)
                        } else {//选中左侧
                            this@DFLeftRightTwoLevelSelectBottom.mSelectMap.getOrPut(t.pid) {
                                LinkedHashMap<String, DFLeftRightTwoLevelSelectBottomModel>()
                            }.apply {
                                // Adds every clickable row in the right list except the "all" row,
                                // using the row objects as they are, whereas a single pick stores t.copy().
                                val subAllMap =
                                    mRightList.filter { it.id != "all_id" && !it.canNoClick }
                                putAll(subAllMap.associateBy { it.id })
                                // In single-category mode, the map is cleared and only this
                                // category's map is put back, so picks from any other category are
                                // dropped. This works because `this` still refers to the inner map
                                // after clear().
                                if (isSingleLeft) {
                                    mSelectMap.clear()
                                    mSelectMap[t.pid] = this
                                }
                            }
                        }
                    } else {//点击某个指标
                        this@DFLeftRightTwoLevelSelectBottom.mSelectMap.getOrPut(t.pid) {
                            LinkedHashMap<String, DFLeftRightTwoLevelSelectBottomModel>()
                        }.apply {
                            // Clicking a picked row unpicks it. An emptied category is removed so
                            // that its badge hides and the empty-selection check on confirm sees
                            // an empty map.
                            if (get(t.id) != null) {//如果左侧选中列表有此项，则取消选中
                                remove(t.id)
                                if (isEmpty()) mSelectMap.remove(t.pid)
                            } else {
                                // A row that cannot be clicked can still be unpicked if it was
                                // preselected, but it cannot be added; its hint is shown as a
                                // toast instead.
                                if (canNoClick) {
                                    //如果不可点击的项
                                    ToastUtil.getInstance().showShort(t.canNoClickHint)
                                    return@setOnClickListener
                                }
                                // A copy is stored, so later changes to the row object do not
                                // alter the stored pick.
                                put(t.id, t.copy())
                                if (isSingleLeft) {
                                    mSelectMap.clear()
                                    mSelectMap[t.pid] = this
                                }
                            }
                        }
                    }
                    // Every right row is rebound, because the checked state of the "all" row
                    // depends on all the others.
                    mRightRv.adapter?.notifyItemRangeChanged(0, mRightList.size)
                    // Single-category mode can clear other categories' badges, so all left rows
                    // are rebound; otherwise only the highlighted category's badge can change.
                    if (isSingleLeft) {
                        mLeftRv.adapter?.notifyDataSetChanged()
                    } else {
                        mLeftRv.adapter?.notifyItemChanged(mLeftSelectIndex)
                    }
                    refreshEnsureNumber()
                }
            }

            // Sets the check icon for the row's state and dims it for rows that cannot be clicked.
            private fun refreshItemIv(holder: BaseViewHolder, canNoClick: Boolean, isSelect: Boolean) {
                holder.getView<View>(R.id.iv).let {
                    it as ImageView
                    it.alpha = if (canNoClick) 0.2f else 1f
                    it.setImageResource(
                        if (isSelect) com.welsara.basemodule.R.drawable.ic_checkbox_gou_green
                        else com.welsara.basemodule.R.drawable.ic_checkbox_gou_no
                    )
                }
            }
        }
    }

    /**
     * 刷新确定按钮中已选中的数量
     */
    private fun refreshEnsureNumber() {
        // Counts picks across all categories. For example, 2 picks in A and 1 in B show "确定(3)",
        // and none shows plain "确定".
        val selectList = ArrayList(mSelectMap.values.flatMap { it.values })
        val selectSize = selectList.size
        mEnsureTv.text = if (selectSize == 0) "确定" else "确定($selectSize)"
    }

    /**
     * 关闭软键盘
     */
    private fun closeKeyboard() {
        // This is called from every click, even when the search row is hidden.
        CommonUtils.closeKeyboard(context, mInputEt)
    }

    /**
     * @param searchStr 输入的查询内容
     */
    private fun doSearch(searchStr: String) {
        // A category whose name or py matches is kept whole with all its children. Otherwise its
        // children are filtered, excluding the "all" row, and the category is copied with only the
        // matches, so mPutData keeps its full lists. For example, 3 matching children become a
        // copy with a new "all" row plus those 3.
        val searchList = ArrayList<DFLeftRightTwoLevelSelectBottomModel>()
        mPutData.forEach { typeItem ->
            val name = typeItem.name
            val py = typeItem.py
            // Matching is case-insensitive on both the display name and the py string.
            if (name.contains(searchStr, true) || py.contains(searchStr, true)) {
                searchList.add(typeItem)
            } else {
                val childList = ArrayList<DFLeftRightTwoLevelSelectBottomModel>()
                (typeItem.children ?: ArrayList()).forEach {
                    // py is computed for a child only the first time a search needs it.
                    if (it.py.isNullOrEmpty()) it.calcPy()
                    if (it.id != "all_id" &&
                        (it.name.contains(searchStr, true) || it.py.contains(searchStr, true))
                    ) {
                        childList.add(it)
                    }
                }
                if (childList.isNotEmpty()) {
                    if (childList.size > 2) {
                        childList.add(0, DFLeftRightTwoLevelSelectBottomModel.getAllSubModel(typeItem.id))
                    }
                    val addItem = typeItem.copy(children = childList)
                    searchList.add(addItem)
                }
            }
        }
        // The highlighted category stays selected if it is still in the results. If not, the first
        // result is used, or null when nothing matched.
        val newLeftIndex = searchList.indexOfFirst { it.id == mLeftSelectModel?.id }
        if (newLeftIndex < 0) {
            mLeftSelectIndex = 0
            mLeftSelectModel = searchList.firstOrNull()
        } else {
            mLeftSelectIndex = newLeftIndex
        }
        mLeftList.clear()
        mLeftList.addAll(searchList)
        mLeftRv.adapter?.notifyDataSetChanged()
        // Scrolls so the kept highlight is visible after the left list is rebuilt.
        mLeftRv.scrollToPosition(mLeftSelectIndex)
        mRightList.clear()
        // With no results, both columns end up empty.
        if (mLeftList.isNotEmpty()) {
            val children = mLeftList[mLeftSelectIndex].children
            mRightList.addAll(children ?: ArrayList())
        }
        mRightRv.adapter?.notifyDataSetChanged()
        mRightRv.scrollToPosition(0)
    }

    /**
     * Sets a full-width window that wraps its content height, sits at the bottom of the screen,
     * and slides in with the bottom-to-top animation.
     */
    override fun setDialogParams(window: Window) {
        val d = Point()
        window.windowManager.defaultDisplay.getSize(d)
        val p = window.attributes
        p.height = WindowManager.LayoutParams.WRAP_CONTENT
        p.width = WindowManager.LayoutParams.MATCH_PARENT
        p.gravity = Gravity.BOTTOM
        p.windowAnimations = com.welsara.basemodule.R.style.anim_bottom_top_250
        window.attributes = p
    }

    /**
     * The layout inflated for this dialog; it must contain every view id looked up above.
     */
    override fun createView(): Int {
        return R.layout.midm_df_left_right_two_level_select_bottom
    }
}
