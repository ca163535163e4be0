/*
 * Shows a bottom-anchored dialog in which a left list of parent items drives a right list of their
 * children, and tapping a child passes it to the onEnsure callback and dismisses the dialog.
 * Inputs arrive through the argument Bundle filled by showNow and are read lazily. initView builds
 * both lists, restores a preselected child, and wires two adapters that share mLeftList,
 * mRightList and the selection fields. An optional search box calls doSearch on each edit, which
 * rebuilds both lists from the unchanged mPutData.
 */
package com.welsara.midappmodule.dialog.multilevel

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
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
 *  描述：底部滑出，单选左右两级级联选择器
 */
class DFLeftRightTwoLevelSingleSelectBottom : DFBase() {

    /**
     * Each argument reader falls back to an empty value when its key is absent; the keys must
     * match those written in showNow.
     */
    private val mPutTitleStr by lazy { arguments?.getString("title") ?: "" }
    private val mPutInputHint by lazy { arguments?.getString("inputHint") ?: "" }
    private val mPutData by lazy {
        arguments?.getParcelableArrayList<DFLeftRightTwoLevelSelectBottomModel>("data") ?: arrayListOf()
    }
    private val mPutSelectData by lazy { arguments?.getParcelable<DFLeftRightTwoLevelSelectBottomModel>("select") }

    /**
     * These view lookups use requireView, which throws if read before the view is created or after
     * it is destroyed, so they are only touched from initView onward.
     */
    private val mTitleTv by lazy { requireView().findViewById<TextView>(R.id.title_tv) }
    private val mCloseIv by lazy { requireView().findViewById<ImageView>(R.id.close_iv) }
    private val mInputLl by lazy { requireView().findViewById<LinearLayout>(R.id.input_ll) }
    private val mInputEt by lazy { requireView().findViewById<CleanEditText>(R.id.input_et) }
    val mLeftRv by lazy { requireView().findViewById<RecyclerView>(R.id.left_rv) }
    val mRightRv by lazy { requireView().findViewById<RecyclerView>(R.id.right_rv) }
    private val mBottomLayout by lazy { requireView().findViewById<View>(R.id.layout_bottom) }

    /**
     * Backing lists handed to the two adapters by reference; they are cleared and refilled in
     * place, then a notify call follows, rather than being replaced.
     */
    private val mLeftList = arrayListOf<DFLeftRightTwoLevelSelectBottomModel>()
    val mRightList = arrayListOf<DFLeftRightTwoLevelSelectBottomModel>()

    /**
     * Row in mLeftList that is currently highlighted; the left adapter compares each bound
     * position against it.
     */
    var mLeftSelectIndex = 0
    /**
     * mLeftSelectModel lets doSearch find the same parent again by id after filtering;
     * mSelectModel is the restored child, and the right adapter marks it by reference equality, so
     * it must be one of the objects held in mRightList.
     */
    var mLeftSelectModel: DFLeftRightTwoLevelSelectBottomModel? = null
    var mSelectModel: DFLeftRightTwoLevelSelectBottomModel? = null

    private var onEnsure: ((DFLeftRightTwoLevelSelectBottomModel) -> Unit)? = null

    fun setOnEnsure(onEnsure: ((DFLeftRightTwoLevelSelectBottomModel) -> Unit)?) {
        this.onEnsure = onEnsure
    }

    override fun initView(view: View) {
        mBottomLayout.setNewVisibility(View.GONE)
        mTitleTv.text = mPutTitleStr

        // An empty hint leaves the search row hidden with no listeners attached, so doSearch never
        // runs.
        if (mPutInputHint.isNotEmpty()) {
            mInputLl.visibility = View.VISIBLE
            // The search key only hides the keyboard and consumes the event; filtering already
            // happens on every text change.
            mInputEt.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    closeKeyboard()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            mInputEt.hint = mPutInputHint
            mInputEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun afterTextChanged(p0: Editable?) {
                    doSearch(mInputEt.text.toString())
                }
            })
        }

        mCloseIv.setOnClickListener {
            closeKeyboard()
            dismissAllowingStateLoss()
        }

        mLeftList.clear()
        // Only items with a null or empty pid get calcPy here; children get it lazily inside
        // doSearch when their py is empty.
        mPutData.forEach { if (it.pid.isNullOrEmpty()) it.calcPy() }
        mLeftList.addAll(mPutData)
        // Picks the left row for the preselected child. With a non-empty pid, it is the parent
        // whose id equals that pid; otherwise it is the parent whose children contain the child's
        // id. No match maps to 0. For example, select pid "7" with parents "3","7" gives index 1.
        mLeftSelectIndex = mPutSelectData?.let { selectModel ->
            mLeftList.indexOfFirst { if (selectModel.pid.isNotEmpty()) it.id == selectModel.pid else it.children?.find { chil -> chil.id == selectModel.id } != null }.let { if (it == -1) 0 else it }
        } ?: 0
        mRightList.clear()
        mRightList.addAll(mPutData[mLeftSelectIndex].children ?: arrayListOf())
        // Yields -1 when nothing was passed in or the child is not under the chosen parent, which
        // clears mSelectModel below.
        val mRightSelectIndex = mPutSelectData?.let { mRightList.indexOfFirst { where -> where.id == it.id } } ?: -1
        if (mLeftSelectIndex != -1) {
            mLeftSelectModel = mLeftList[mLeftSelectIndex]
            // Posted so the scroll runs after the RecyclerView has been laid out; offset 0 puts
            // the row at the top.
            mLeftRv.post { (mLeftRv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(mLeftSelectIndex, 0) }
        }
        if (mRightSelectIndex != -1) {
            mSelectModel = mRightList[mRightSelectIndex]
            mRightRv.post { (mRightRv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(mRightSelectIndex, 0) }
        } else {
            mSelectModel = null
        }

        // With the animator off, rows re-bound on a selection change update without animation.
        mLeftRv.itemAnimator = null
        mLeftRv.adapter = object : BaseRecyclerViewAdapter<DFLeftRightTwoLevelSelectBottomModel>(R.layout.midm_df_left_right_two_level_select_bottom_left, mLeftList, NoDataTypeEnum.NULL) {
            @SuppressLint("ClickableViewAccessibility")
            override fun convert(holder: BaseViewHolder, t: DFLeftRightTwoLevelSelectBottomModel, position: Int) {
                holder.getView<TextView>(R.id.name_tv).text = t.name
                val itemLl = holder.getView<LinearLayout>(R.id.item_ll)
                if (mLeftSelectIndex == position) {
                    itemLl.setBackgroundColor(Color.WHITE)
                } else {
                    itemLl.setBackgroundColor(Color.TRANSPARENT)
                }
                itemLl.setOnClickListener {
                    closeKeyboard()
                    // Re-tapping the highlighted row does nothing. Otherwise the old index is
                    // notified before mLeftSelectIndex changes, so it re-binds transparent, and
                    // then the new position re-binds white.
                    if (mLeftSelectIndex != position) {
                        mRightList.clear()
                        mRightList.addAll(t.children ?: arrayListOf())
                        mRightRv.adapter?.notifyDataSetChanged()
                        mLeftRv.adapter?.notifyItemChanged(mLeftSelectIndex)
                        mLeftSelectIndex = position
                        mLeftSelectModel = t
                        mLeftRv.adapter?.notifyItemChanged(position)
                    }
                }
            }
        }

        mRightRv.itemAnimator = null
        mRightRv.adapter = object : BaseRecyclerViewAdapter<DFLeftRightTwoLevelSelectBottomModel>(R.layout.midm_df_left_right_two_level_select_bottom_right, mRightList, NoDataTypeEnum.NULL) {
            @SuppressLint("ClickableViewAccessibility")
            override fun convert(holder: BaseViewHolder, t: DFLeftRightTwoLevelSelectBottomModel, position: Int) {
                holder.getView<TextView>(R.id.name_tv).text = t.name
                // canNoClick only fades the icon to 0.2 alpha; the row's click listener is set the
                // same way in either case.
                refreshItemIv(holder, t.canNoClick, mSelectModel === t)
                holder.getView<ImageView>(R.id.iv).isSelected = mSelectModel === t
                // A child tap hands that child straight to onEnsure and closes; there is no
                // separate confirm step.
                holder.itemView.setOnClickListener {
                    closeKeyboard()
                    onEnsure?.invoke(t)
                    dismissAllowingStateLoss()
                }
            }

            private fun refreshItemIv(holder: BaseViewHolder, canNoClick: Boolean, isSelect: Boolean) {
                holder.getView<ImageView>(R.id.iv).let {
                    it.alpha = if (canNoClick) 0.2f else 1f
                    it.setImageResource(if (isSelect) com.welsara.basemodule.R.drawable.ic_checkbox_gou_green else com.welsara.basemodule.R.drawable.ic_checkbox_gou_no)
                }
            }
        }
    }

    fun closeKeyboard() {
        CommonUtils.closeKeyboard(context, mInputEt)
    }

    private fun doSearch(searchStr: String) {
        val filterStatusList = arrayListOf<DFLeftRightTwoLevelSelectBottomModel>()
        // A parent matching the query by name or py, ignoring case, keeps all its children.
        // Otherwise a copy of the parent is kept holding only the matching children, skipping any
        // with id "all_id". An empty query matches every parent, so the full list comes back.
        mPutData.forEach {
            if (it.name.contains(searchStr, true) || it.py.contains(searchStr, true)) {
                filterStatusList.add(it)
            } else {
                val realPickList = arrayListOf<DFLeftRightTwoLevelSelectBottomModel>()
                val children = it.children ?: arrayListOf()
                children.forEach { chil ->
                    if (chil.py.isNullOrEmpty()) chil.calcPy()
                    if (chil.id != "all_id" && (chil.name.contains(searchStr, true) || chil.py.contains(searchStr, true))) {
                        realPickList.add(chil)
                    }
                }
                if (realPickList.isNotEmpty()) filterStatusList.add(it.copy(children = realPickList))
            }
        }
        // Keeps the current parent if its id survives the filter; otherwise the first result
        // becomes selected at index 0, or null when nothing matched.
        mLeftSelectIndex = filterStatusList.indexOfFirst { it.id == mLeftSelectModel?.id }.let {
            if (it < 0) {
                mLeftSelectModel = filterStatusList.firstOrNull()
                0
            } else {
                it
            }
        }
        mLeftList.clear()
        mLeftList.addAll(filterStatusList)
        mLeftRv.adapter?.notifyDataSetChanged()
        mLeftRv.scrollToPosition(mLeftSelectIndex)
        mRightList.clear()
        // Guards the index read: with no matches, both lists end up empty.
        if (mLeftList.isNotEmpty()) {
            mRightList.addAll(mLeftList[mLeftSelectIndex].children ?: arrayListOf())
        }
        mRightRv.adapter?.notifyDataSetChanged()
        mRightRv.scrollToPosition(0)
    }

    /**
     * Full-width, content-height window pinned to the bottom with a slide animation.
     */
    override fun setDialogParams(window: Window) {
        val size = Point()
        window.windowManager.defaultDisplay.getSize(size)
        val windowLp = window.attributes
        windowLp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        windowLp.width = ViewGroup.LayoutParams.MATCH_PARENT
        windowLp.gravity = Gravity.BOTTOM
        windowLp.windowAnimations = com.welsara.basemodule.R.style.anim_bottom_top_250
        window.attributes = windowLp
    }

    override fun createView(): Int {
        return R.layout.midm_df_left_right_two_level_select_bottom
    }

    companion object {
        /**
         * 显示底部滑出，单选左右两级级联选择器
         * @param fm FragmentManager [fm] 以来活动的FragmentManager
         * @param title String        标题
         * @param data ArrayList<DFLeftRightTwoLevelSelectBottomModel>    数据源
         * @param selectData DFLeftRightTwoLevelSelectBottomModel?           回显数据
         * @param onEnsure ((DFLeftRightTwoLevelSelectBottomModel) -> Unit)?
         *          确认回调，参数为右侧列表选中的对象
         * @param inputHint String=""           输入框提示，为空时不显示输入框
         */
        fun showNow(fm: FragmentManager, title: String, data: ArrayList<DFLeftRightTwoLevelSelectBottomModel>, selectData: DFLeftRightTwoLevelSelectBottomModel? = null, onEnsure: ((DFLeftRightTwoLevelSelectBottomModel) -> Unit)? = null, inputHint: String = "") {
            // Empty data shows a toast and returns without creating the dialog.
            if (data.isEmpty()) {
                ToastUtil.getInstance().showToast("暂无数据")
                return
            }
            // The callback is stored on the instance, not in the Bundle.
            DFLeftRightTwoLevelSingleSelectBottom().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putParcelableArrayList("data", data)
                    putParcelable("select", selectData)
                    putString("inputHint", inputHint)
                }
                setOnEnsure(onEnsure)
            }.showNow(fm, "DFLeftRightTwoLevelSelectBottom")
        }
    }
}
