/*
 * Shows a bottom dialog listing DFModelBean items under an optional title, with a search field
 * that filters the list by description or pinyin initials. Every show overload ends in
 * newInstance, which puts the title, hint, list and the selected item's index into the fragment
 * arguments. The lazy fields read those arguments back once the fragment is running. initView
 * fills the title, wires the events and builds an adapter over mShowList, which the text watcher
 * rebuilds from the full list on each edit. Tapping an enabled item reports it to the callback and
 * dismisses the dialog, while a disabled item only shows its hint.
 */
package com.welsara.basemodule.dialog

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.welsara.basemodule.R
import com.welsara.basemodule.model.DFModelBean
import com.welsara.basemodule.utils.CommonUtils
import com.welsara.basemodule.utils.PinYinCodeUtil
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.widget.maxheight.MaxHeightRecyclerView
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText
import com.welsara.basemodule.widget.rv.decoration.UniversalItemDecoration
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.basemodule.utils.kotlin.resetTextColors

/**
 * 有搜索框的底部弹窗
 */
class DFSearchModelBottom<T : DFModelBean> : DFBase() {

    companion object {
        @JvmStatic
        fun <T : DFModelBean> show(
            fm: FragmentManager, title: String = "", hint: String = "",
            list: ArrayList<T>, selectModel: T?, callback: Callback<T>
        ) {
            // showNow commits the transaction at once, so the dialog is already added when show
            // returns.
            newInstance(title, hint, list, selectModel, callback)
                .showNow(fm, "DFSearchModelBottom")
        }

        @JvmStatic
        fun <T : DFModelBean> show(
            fm: FragmentManager, title: String = "", hint: String = "",
            list: ArrayList<T>, callback: Callback<T>
        ) {
            // With no selection, no item is highlighted and the list does not scroll.
            newInstance(title, hint, list, null, callback)
                .showNow(fm, "DFSearchModelBottom")
        }

        @JvmStatic
        fun <T : DFModelBean> show(
            fm: FragmentManager, title: String, list: ArrayList<T>, callback: Callback<T>
        ) {
            // An empty hint falls back to the default only if the argument is missing, and here it
            // is present, so the field shows an empty hint.
            show(fm, title, "", list, callback)
        }

        @JvmStatic
        fun <T : DFModelBean> show(
            fm: FragmentManager, title: String,
            list: ArrayList<T>, bean: T?, callback: Callback<T>
        ) {
            show(fm, title, "", list, bean, callback)
        }

        @JvmStatic
        fun <T : DFModelBean> show(
            fm: FragmentManager, list: ArrayList<T>, callback: Callback<T>
        ) {
            // An empty title makes initView hide the whole title row.
            show(fm, "", "", list, callback)
        }

        @JvmStatic
        fun <T : DFModelBean> show(
            fm: FragmentManager, list: ArrayList<T>,
            bean: T?, callback: Callback<T>
        ) {
            show(fm, "", "", list, bean, callback)
        }

        /**
         * @param selectModel  可以为null
         */
        private fun <T : DFModelBean> newInstance(
            title: String, hint: String,
            list: ArrayList<T>, selectModel: T?, callback: Callback<T>
        ): DFSearchModelBottom<T> {
            val bundle = Bundle()
            // selectPosition is written only when a selected model is given and found, so it is
            // otherwise read back as 0.
            if (selectModel != null) {
                bundle.putParcelable("selectModel", selectModel)

                if (list.isNotEmpty()) {
                    for ((index, t) in list.withIndex()) {
                        // An item matches if it is the same instance, or if the selected idStr is
                        // non-empty and equal to the item's. For example, a selection with idStr
                        // "" matches only itself by identity. The loop stops at the first match.
                        if (selectModel === t || selectModel.idStr.isNotEmpty() && selectModel.idStr == t.idStr) {
                            bundle.putInt("selectPosition", index)
                            break
                        }
                    }
                }
            }
            bundle.putString("title", title)
            bundle.putString("hint", hint)
            bundle.putParcelableArrayList("list", list)
            // The callback is kept only in a field, not in the arguments.
            return DFSearchModelBottom<T>().apply {
                arguments = bundle
                setCallback(callback)
            }
        }
    }

    private var mCallback: Callback<T>? = null
    private val mSelectModel by lazy {
        // The cast to T is unchecked, and its value is only compared with items from the same
        // list.
        arguments?.getParcelable<DFModelBean>("selectModel") as T?
    }
    private val mSelectPosition by lazy {
        // A value of 0 means either "first item" or "nothing found". initRv skips scrolling in
        // both cases.
        arguments?.getInt("selectPosition", 0) ?: 0
    }
    private val mTitle by lazy {
        // These defaults apply only when a key is missing. An empty string from show is kept as it
        // is.
        arguments?.getString("title") ?: "我是标题"
    }
    private val mHint by lazy {
        arguments?.getString("hint") ?: "请输入"
    }
    private val mList by lazy {
        arguments?.getParcelableArrayList<DFModelBean>("list") as ArrayList<T>?
    }

    /**
     * requireView throws if any of these is first touched before the view exists, so the first use
     * has to come from initView or later.
     */
    private val mTitleRl: RelativeLayout by lazy { requireView().findViewById<RelativeLayout>(R.id.title_rl) }
    private val mTitleTv: TextView by lazy { requireView().findViewById<TextView>(R.id.title_tv) }
    private val mSearchIv: ImageView by lazy { requireView().findViewById<ImageView>(R.id.search_iv) }
    private val mSearchLl: LinearLayout by lazy { requireView().findViewById<LinearLayout>(R.id.search_ll) }
    private val mSearchEt: CleanEditText by lazy { requireView().findViewById<CleanEditText>(R.id.search_et) }
    private val mSearchCancelTv: TextView by lazy { requireView().findViewById<TextView>(R.id.search_cancel_tv) }
    private val mRv: MaxHeightRecyclerView by lazy { requireView().findViewById<MaxHeightRecyclerView>(R.id.rv) }
    private val mCloseTv: TextView by lazy { requireView().findViewById<TextView>(R.id.close_tv) }

    /**
     * This is the adapter's backing list. Filtering clears and refills it in place and then
     * notifies the adapter, so the adapter never needs to be replaced.
     */
    private val mShowList = ArrayList<T>()

    fun setCallback(callback: Callback<T>) {
        mCallback = callback
    }

    override fun initView(view: View) {
        if (mTitle.isNotEmpty()) {
            mTitleTv.text = mTitle
        } else {
            mTitleRl.setNewVisibility(View.GONE)
        }

        initEvent()
        initRv()
    }

    private fun initRv() {
        mRv.addItemDecoration(
            UniversalItemDecoration(
                1, ColorDrawable(Color.parseColor("#EFF1F5"))
            )
        )
        // The list is copied here, so clearing mShowList during a search never loses the full list
        // held in mList.
        mShowList.addAll(mList ?: ArrayList<T>())
        mRv.adapter = object : BaseRecyclerViewAdapter<T>(R.layout.bm_item_df_model_bottom, mShowList) {
            override fun convert(holder: BaseViewHolder, t: T, position: Int) {
                // Disabled items are drawn at 40% opacity but still get click listeners, so that
                // their hint can be shown.
                holder.itemView.alpha = if (t.isEnable) 1F else 0.4F
                val nameTv = holder.getView<TextView>(R.id.name_tv)
                // This uses the same match rule as newInstance: the same instance, or an equal
                // non-empty idStr.
                nameTv.isSelected = null != mSelectModel && (
                        mSelectModel === t || mSelectModel!!.idStr.isNotEmpty() &&
                                mSelectModel!!.idStr == t.idStr
                        )
                nameTv.text = t.description
                nameTv.resetTextColors()
                // Color.parseColor throws on a string it cannot parse. The catch then leaves the
                // text color as resetTextColors set it.
                try {
                    t.textColorStr.takeIf { !it.isNullOrEmpty() }?.run {
                        nameTv.setTextColor(Color.parseColor(this))
                    }
                } catch (e: Exception) {
                }

                // The keyboard is closed first on every tap. A disabled item keeps the dialog open
                // and shows its hint, if it has one, through childFragmentManager.
                holder.itemView.setOnClickListener {
                    closeKeyboard()
                    if (!t.isEnable) {
                        if (t.clickHint().isNotEmpty()) {
                            DFIosStyleHint.showIKnow(childFragmentManager, t.clickHint())
                        }
                        return@setOnClickListener
                    }
                    mCallback?.onItemClick(t)
                    dismissAllowingStateLoss()
                }

                holder.itemView.setOnLongClickListener {
                    // A long click is handled only when the callback also implements LongCallback.
                    // Its return value tells the view whether the click was consumed, and the
                    // dialog is dismissed whatever that value is.
                    if (mCallback is LongCallback<*>) {
                        if (!t.isEnable) return@setOnLongClickListener false
                        val resultItem = (mCallback as LongCallback<T>).onItemLongClick(t)
                        dismissAllowingStateLoss()
                        return@setOnLongClickListener resultItem
                    }
                    return@setOnLongClickListener false
                }
            }
        }

        // Scrolling puts the selected row at the top of the list. The index refers to the full
        // list, which is what the adapter shows at this point.
        if (mSelectPosition != 0) {
            (mRv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(mSelectPosition, 0)
        }
    }

    private fun initEvent() {
        mCloseTv.setOnClickListener {
            closeKeyboard()
            dismiss()
        }
        // The icon swaps the title row for the search row and opens the keyboard. activity!!
        // throws if the fragment is detached.
        mSearchIv.setOnClickListener {
            mTitleRl.setNewVisibility(View.GONE)
            mSearchLl.setNewVisibility(View.VISIBLE)
            CommonUtils.showKeyboard(activity!!, mSearchEt)
        }

        mSearchEt.setHint(mHint)

        mSearchEt.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The search key only hides the keyboard, since the watcher has already filtered
                // the list as the text was typed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    closeKeyboard()
                    return true
                }
                return false
            }
        })

        mSearchEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Filtering always starts from mList and not from mShowList, so deleting
                // characters widens the results again.
                val list = mList ?: ArrayList<T>()
                val sText = s?.toString() ?: ""
                mShowList.clear()
                // Empty text restores the whole list, in its original order.
                if (sText.isEmpty()) {
                    mShowList.addAll(list)
                    mRv.adapter?.notifyDataSetChanged()
                    return
                }
                mList?.forEach {
                    val description = it.description
                    val pinYinHeadChar = PinYinCodeUtil.getPinYinHeadChar(description)
                    // A match is a case-insensitive substring of either the description or its
                    // pinyin head characters. For example, typing "AB" also matches a row whose
                    // initials string contains "ab".
                    if (description.contains(sText, true) || pinYinHeadChar.contains(sText, true)) {
                        mShowList.add(it)
                    }
                }
                mRv.adapter?.notifyDataSetChanged()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        mSearchCancelTv.setOnClickListener {
            closeKeyboard()
            mTitleRl.setNewVisibility(View.VISIBLE)
            mSearchLl.setNewVisibility(View.GONE)
            // Clearing the text triggers afterTextChanged, which restores the full list.
            mSearchEt.setText("")
        }
    }

    private fun closeKeyboard() {
        // The keyboard call is skipped once the fragment has lost its activity.
        activity ?: return
        CommonUtils.closeKeyboard(activity!!, mSearchEt)
    }

    override fun setDialogParams(window: Window) {
        // The window is full width, pinned to the bottom and sized to its content, and it slides
        // in with the bottom animation style.
        val size = Point().apply { window.windowManager.defaultDisplay.getSize(this) }
        val params = window.attributes
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.gravity = Gravity.BOTTOM
        params.windowAnimations = R.style.anim_bottom_top_250
        window.attributes = params
    }

    override fun createView(): Int {
        return R.layout.bm_df_search_model_bottom
    }

    /**
     * 条目点击回调
     */
    interface Callback<T : DFModelBean> {
        fun onItemClick(t: T)
    }

    interface LongCallback<T : DFModelBean> : Callback<T> {
        /**
         * The default returns false, so a LongCallback that does not override this reports the
         * long click as not consumed, but the dialog is still dismissed.
         */
        fun onItemLongClick(t: T): Boolean = false
    }
}
