/*
 * Shows a bottom dialog where the user ticks several DFModelBean items from a list and can narrow
 * it by typing. The companion show method packs the texts, the list and any pre-selected items
 * into the arguments, moves pre-selected items to the front, and stores both callbacks on the
 * fragment itself. initView fills the header and buttons, then wires the events and the
 * RecyclerView. The adapter and the search watcher share mShowList as the visible part of mList
 * and mSelectAm as the current selection keyed by getIdStr(). Confirm returns the enabled selected
 * items and dismisses.
 */
package com.welsara.basemodule.dialog

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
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
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.welsara.basemodule.R
import com.welsara.basemodule.model.DFModelBean
import com.welsara.basemodule.utils.CommonUtils
import com.welsara.basemodule.utils.PinYinCodeUtil
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.utils.rxjava.preventMultipointNo
import com.welsara.basemodule.widget.maxheight.MaxHeightRecyclerView
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText
import com.welsara.basemodule.widget.rv.decoration.UniversalItemDecoration
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.basemodule.utils.kotlin.resetTextColors

class DFSearchMulModelBottom<T : DFModelBean> : DFBase() {
    /**
     * show always puts a title, so this fallback is used only when the key is missing; an empty
     * title passed to show hides the header in initView.
     */
    private val mTitle: String by lazy { arguments?.getString("title") ?: "我是标题" }
    private val mPutHint: String by lazy { arguments?.getString("hint") ?: "请输入" }
    private val mLeftBt by lazy { arguments?.getString("leftBt") ?: "" }
    private val mRightBt by lazy { arguments?.getString("rightBt") ?: "" }
    private val mList by lazy { arguments?.getParcelableArrayList<T>("list") }
    private val oneSelectList by lazy { arguments?.getParcelableArrayList<T>("selectList") }
    /**
     * A LinkedHashMap keeps insertion order, so confirm returns pre-selected items first, then
     * items in the order they were ticked. Two items with the same id share one entry, and the
     * later one wins.
     */
    private val mSelectAm: LinkedHashMap<String, T> by lazy {
        val lhm = linkedMapOf<String, T>()
        oneSelectList?.let { list ->
            list.forEach { lhm[it.getIdStr()] = it }
        }
        lhm
    }

    /**
     * Each view is looked up through requireView(), so these fields must not be read before the
     * view exists; initView is the first place that reads them.
     */
    private val mTitleRl by lazy { requireView().findViewById<RelativeLayout>(R.id.title_rl) }
    private val mTitleTv by lazy { requireView().findViewById<TextView>(R.id.title_tv) }
    private val mSearchIv by lazy { requireView().findViewById<ImageView>(R.id.search_iv) }
    private val mSearchLl by lazy { requireView().findViewById<LinearLayout>(R.id.search_ll) }
    private val mSearchEt by lazy { requireView().findViewById<CleanEditText>(R.id.search_et) }
    private val mSearchCancelTv by lazy { requireView().findViewById<TextView>(R.id.search_cancel_tv) }

    private val mRv by lazy { requireView().findViewById<MaxHeightRecyclerView>(R.id.rv) }
    private val mCancelTv by lazy { requireView().findViewById<TextView>(R.id.cancel_tv) }
    private val mEnsureTv by lazy { requireView().findViewById<TextView>(R.id.ensure_tv) }

    /**
     * The adapter holds this same list, so filtering refills it in place and then calls
     * notifyDataSetChanged instead of giving the adapter a new list.
     */
    private val mShowList = arrayListOf<T>()

    /**
     * Button labels replace the layout text only when non-empty. The text watcher reaches the
     * adapter through a safe call, so wiring events before initRv is harmless.
     */
    override fun initView(view: View) {
        if (mTitle.isNotEmpty()) {
            mTitleTv.text = mTitle
        } else {
            mTitleRl.setNewVisibility(View.GONE)
        }
        if (mLeftBt.isNotEmpty()) {
            mCancelTv.text = mLeftBt
        }
        if (mRightBt.isNotEmpty()) {
            mEnsureTv.text = mRightBt
        }
        initEvent()
        initRv()
    }

    private fun initRv() {
        mRv.addItemDecoration(UniversalItemDecoration(1, ColorDrawable(Color.parseColor("#EFF1F5"))))
        mShowList.addAll(mList ?: arrayListOf())
        mRv.adapter = object : BaseRecyclerViewAdapter<T>(R.layout.bm_item_df_mul_model_bottom, mShowList) {
            override fun convert(holder: BaseViewHolder, t: T, position: Int) {
                // Disabled items are drawn at 40% opacity, and their click handler returns early,
                // so they can never be toggled.
                holder.itemView.alpha = if (t.isEnable()) 1.0f else 0.4f
                val nameTv = holder.getView<TextView>(R.id.name_tv)
                val iconIv = holder.getView<ImageView>(R.id.iv)
                // The tick is read again from mSelectAm on every bind, so it follows the item
                // rather than the recycled row and survives filtering.
                iconIv.isSelected = mSelectAm.containsKey(t.getIdStr())
                nameTv.text = t.getDescription()
                // The layout's own text color is kept on the view so recycled rows can return to it.
                nameTv.resetTextColors()
                val colorStr = t.getTextColorStr()
                try {
                    colorStr?.let {
                        if (it.isNotEmpty()) nameTv.setTextColor(Color.parseColor(it))
                    }
                } catch (_: Exception) {
                    // invalid color string: keep the default text color
                }
                // Only the icon toggles selection. The keyboard is closed even when the item is
                // disabled.
                iconIv.setOnClickListener {
                    closeKeyboard()
                    if (!t.isEnable()) return@setOnClickListener
                    val idStr = t.getIdStr()
                    if (mSelectAm.containsKey(idStr)) {
                        mSelectAm.remove(idStr)
                        iconIv.isSelected = false
                    } else {
                        mSelectAm[idStr] = t
                        iconIv.isSelected = true
                    }
                }
            }

        }
    }

    private fun initEvent() {
        // Entering search mode swaps the title bar for the search bar and opens the keyboard on
        // the search field.
        mSearchIv.setOnClickListener {
            mTitleRl.setNewVisibility(View.GONE)
            mSearchLl.setNewVisibility(View.VISIBLE)
            CommonUtils.showKeyboard(activity!!, mSearchEt)
        }
        mSearchEt.apply {
            hint = mPutHint
            // The second lambda parameter holds the editor action id. The search action only
            // closes the keyboard, because filtering already runs on every text change.
            setOnEditorActionListener { _, keyCode, _ ->
                if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
                    closeKeyboard()
                    true
                } else false
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // The visible list is rebuilt from the full mList on every change. An item is kept
                // when the typed text is a case-insensitive substring of its description or of its
                // pinyin initials. Example: descriptions Apple, Grape and Kiwi with "ap" typed
                // keep Apple and Grape through the description check.
                override fun afterTextChanged(s: Editable?) {
                    val list = mList ?: arrayListOf()
                    val str = s?.toString() ?: ""
                    mShowList.clear()
                    if (str.isEmpty()) {
                        mShowList.addAll(list)
                        mRv.adapter?.notifyDataSetChanged()
                    } else {
                        list.forEach {
                            val showName = it.getDescription()
                            val pinYinHeadChar = PinYinCodeUtil.getPinYinHeadChar(showName)
                            if (showName.contains(str, true) || pinYinHeadChar.contains(str, true)) {
                                mShowList.add(it)
                            }
                        }
                        mRv.adapter?.notifyDataSetChanged()
                    }
                }
            })
        }
        // Clearing the text fires afterTextChanged with an empty string, which restores the full
        // list, so leaving search mode also undoes the filter.
        mSearchCancelTv.setOnClickListener {
            closeKeyboard()
            mTitleRl.setNewVisibility(View.VISIBLE)
            mSearchLl.setNewVisibility(View.GONE)
            mSearchEt.setText("")
        }
        // The left button only calls the left callback; the selection is discarded.
        mCancelTv.preventMultipointNo(viewLifecycleOwner).subscribe {
            closeKeyboard()
            mLeftCallback?.invoke()
            dismissAllowingStateLoss()
        }
        mEnsureTv.preventMultipoint(viewLifecycleOwner).subscribe {
            closeKeyboard()
            // Disabled items are dropped here, including disabled items that were pre-selected, so
            // the result can be smaller than mSelectAm.
            mRightCallback?.invoke(mSelectAm.values.filter { it.isEnable() }.toCollection(ArrayList()))
            dismissAllowingStateLoss()
        }
    }

    private fun closeKeyboard() {
        // Returns early once the fragment is detached, because closing the keyboard needs the
        // activity.
        activity ?: return
        CommonUtils.closeKeyboard(activity!!, mSearchEt)
    }

    /**
     * These callbacks live only on the instance created in show and are not stored in the
     * arguments bundle.
     */
    private var mLeftCallback: (() -> Unit)? = null
    private var mRightCallback: ((ArrayList<T>) -> Unit)? = null

    override fun setOutClick() {
        // The dialog cannot be dismissed by back or outside touches, so it closes only through the
        // two buttons.
        isCancelable = false
    }

    companion object {
        fun <T> show(fm: FragmentManager, title: String = "", list: ArrayList<T>, selectList: ArrayList<T>? = null, hint: String = "",
                     leftBt: String = "", rightBt: String = "",
                     leftCallback: () -> Unit = {}, rightCallback: ((ArrayList<T>) -> Unit) = {}) where T : DFModelBean {
            val bundle = Bundle()
            // This changes the caller's own list in place, not a copy.
            selectList?.let { unSafeList ->
                bundle.putParcelableArrayList("selectList", unSafeList)
                // Moves each selected item to the front of the caller's list, in selectList order,
                // so selected rows show first. Matching is by identity or equal non-empty id; only
                // the first match per selected item is moved. Example: list [A,B,C,D], selectList
                // [C,A] gives [C,A,B,D]. Selected items absent from the list are not added.
                val temporaryList = arrayListOf<T>()
                unSafeList.forEach { uT ->
                    for (lT in list) {
                        if (uT === lT || (uT.getIdStr().isNotEmpty() && uT.getIdStr() == lT.getIdStr())) {
                            temporaryList.add(lT)
                            // The break ends the loop right after the removal, so the iterator is
                            // never advanced over the changed list.
                            list.remove(lT)
                            break
                        }
                    }
                }
                // Inserting at 0, 1, 2 and so on puts the matches at the front in the order of
                // selectList.
                temporaryList.forEachIndexed { index, any ->
                    list.add(index, any)
                }
            }
            bundle.putString("title", title)
            bundle.putString("hint", hint)
            bundle.putString("leftBt", leftBt)
            bundle.putString("rightBt", rightBt)
            // The list is stored after reordering, so the dialog shows pre-selected items first.
            bundle.putParcelableArrayList("list", list)
            // showNow adds the fragment synchronously, so it is attached when show returns.
            DFSearchMulModelBottom<T>().apply {
                arguments = bundle
                this.mLeftCallback = leftCallback
                this.mRightCallback = rightCallback
            }.showNow(fm, "DFMulModelBottom")
        }
    }

    /**
     * The window spans the full width, is as tall as its content up to the RecyclerView's own
     * limit, and sits at the bottom with a slide animation.
     */
    override fun setDialogParams(window: Window) {
        val p = Point()
        window.windowManager.defaultDisplay.getSize(p)
        val wl = window.attributes
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT
        wl.gravity = Gravity.BOTTOM
        wl.windowAnimations = R.style.anim_bottom_top_250
        window.attributes = wl
    }

    override fun createView(): Int {
        return R.layout.bm_df_search_mul_model_bottom
    }


}
