/*
 * A generic bottom-sheet dialog that shows a list of DFModelBean items with check toggles and
 * returns the checked ones. show() reorders the caller's list so preselected items come first,
 * then puts the strings and both lists into the arguments Bundle and sets the two callbacks
 * directly on the new instance. initView fills the header and buttons, wires the clicks and binds
 * the RecyclerView. All check state lives in mSelectAm. Every bind reads it, every tap changes it,
 * and the confirm button reads it once to build the result passed to mRightCallback.
 */
package com.welsara.basemodule.dialog

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.welsara.basemodule.R
import com.welsara.basemodule.model.DFModelBean
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.utils.rxjava.preventMultipointNo
import com.welsara.basemodule.widget.maxheight.MaxHeightRecyclerView
import com.welsara.basemodule.widget.rv.decoration.UniversalItemDecoration
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.basemodule.utils.kotlin.resetTextColors

class DFMulModelBottom<T : DFModelBean> : DFBase() {
    /**
     * The fallback only applies when there are no arguments; show() always puts a title (default
     * empty), so an empty title hides the header row in initView.
     */
    private val mTitle: String by lazy {
        arguments?.getString("title") ?: "我是标题"
    }
    private val mPutHint: String by lazy {
        arguments?.getString("hint") ?: ""
    }
    private val mLeftBt by lazy {
        arguments?.getString("leftBt") ?: ""
    }
    private val mRightBt by lazy {
        arguments?.getString("rightBt") ?: ""
    }
    /**
     * This is the list as already reordered by show(), and it is passed straight to the adapter.
     */
    private val mList: ArrayList<T>? by lazy {
        arguments?.getParcelableArrayList<T>("list")
    }

    private val oneSelectList: ArrayList<T>? by lazy {
        arguments?.getParcelableArrayList<T>("selectList")
    }

    /**
     * Check state keyed by idStr and seeded from selectList. Insertion order is kept, so the
     * confirmed list holds preselected items in selectList order, then newly checked ones in tap
     * order. Items sharing an idStr share one entry, with the later one overwriting the earlier.
     */
    private val mSelectAm: LinkedHashMap<String, T> by lazy {
        val aml = LinkedHashMap<String, T>()
        oneSelectList?.forEach {
            aml[it.idStr] = it
        }
        aml
    }

    private val mTitleRl: RelativeLayout by lazy {
        requireView().findViewById(R.id.title_rl)
    }
    private val mTitleTv: TextView by lazy {
        requireView().findViewById(R.id.title_tv)
    }
    private val mCloseIv: ImageView by lazy {
        requireView().findViewById(R.id.close_iv)
    }
    private val mHintTv: TextView by lazy {
        requireView().findViewById(R.id.hint_tv)
    }
    private val mRv: MaxHeightRecyclerView by lazy {
        requireView().findViewById(R.id.rv)
    }
    private val mCancelTv: TextView by lazy {
        requireView().findViewById(R.id.cancel_tv)
    }
    private val mEnsureTv: TextView by lazy {
        requireView().findViewById(R.id.ensure_tv)
    }

    /**
     * Both are set by show() on the instance itself rather than carried in the arguments Bundle.
     */
    private var mLeftCallback: (() -> Unit)? = null
    private var mRightCallback: ((ArrayList<T>) -> Unit)? = null

    override fun initView(view: View) {
        if (mTitle.isNotEmpty()) {
            mTitleTv.text = mTitle
        } else {
            mTitleRl.setNewVisibility(View.GONE)
        }
        if (mPutHint.isEmpty()) {
            mHintTv.setNewVisibility(View.GONE)
        } else {
            mHintTv.text = mPutHint
        }

        // Button labels replace the layout's text only when non-empty.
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
        mRv.addItemDecoration(
            UniversalItemDecoration(
                1,
                ColorDrawable(Color.parseColor("#EFF1F5"))
            )
        )
        mRv.adapter =
            object : BaseRecyclerViewAdapter<DFModelBean>(
                R.layout.bm_item_df_mul_model_bottom,
                mList
            ) {
                override fun convert(holder: BaseViewHolder, t: DFModelBean, position: Int) {
                    // Disabled items are still shown but dimmed to 0.4, and their tap is ignored
                    // in the listener below.
                    holder.itemView.alpha = if (t.isEnable) 1F else 0.4F
                    val mName: TextView = holder.getView(R.id.name_tv)
                    val mIv: ImageView = holder.getView(R.id.iv)
                    // The check state is recomputed from mSelectAm on every bind, so a recycled
                    // holder never keeps the previous row's state.
                    mIv.isSelected = mSelectAm.containsKey(t.idStr)
                    mName.text = t.description
                    // The color is reset first so a recycled view does not keep another item's
                    // custom color. An unparsable color string is swallowed by the empty catch,
                    // leaving the reset color.
                    mName.resetTextColors()

                    t.getTextColorStr()?.let {
                        try {
                            if (it.isNotEmpty()) {
                                mName.setTextColor(Color.parseColor(it))
                            }
                        } catch (e: Exception) {
                        }
                    }
                    mIv.setOnClickListener {
                        if (!t.isEnable) return@setOnClickListener
                        val idStr = t.idStr
                        if (mSelectAm.containsKey(idStr)) {
                            mSelectAm.remove(idStr)
                            mIv.isSelected = false
                        } else {
                            // This is an unchecked cast, because the adapter is typed to the base
                            // bean while the list holds T.
                            mSelectAm[idStr] = t as T
                            mIv.isSelected = true
                        }
                    }
                }
            }
    }

    private fun initEvent() {
        mCloseIv.setOnClickListener { dismiss() }

        mCancelTv.preventMultipointNo(viewLifecycleOwner)
            .subscribe {
                mLeftCallback?.invoke()
                dismissAllowingStateLoss()
            }
        mEnsureTv.preventMultipoint(viewLifecycleOwner)
            .subscribe {
                // Only enabled entries are returned, and that includes preselected items that
                // never appeared in mList. For example, selectList [X(enabled), Y(disabled)] with
                // no taps yields [X].
                mRightCallback?.invoke(arrayListOf<T>().apply {
                    mSelectAm.values.forEach {
                        if (it.isEnable) {
                            add(it)
                        }
                    }
                })
                dismissAllowingStateLoss()
            }
    }

    /**
     * The dialog is full width and as tall as its content, pinned to the bottom with the
     * bottom-to-top animation style.
     */
    override fun setDialogParams(window: Window) {
        val point = Point()
        window.windowManager.defaultDisplay.getSize(point)
        val lp = window.attributes
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.gravity = Gravity.BOTTOM
        lp.windowAnimations = R.style.anim_bottom_top_250
        window.attributes = lp
    }

    override fun createView(): Int {
        return R.layout.bm_df_mul_model_bottom
    }


    companion object {
        fun <T : DFModelBean> show(
            fm: FragmentManager,
            title: String = "",
            list: ArrayList<T>,
            selectList: ArrayList<T>? = null,
            hint: String = "",
            leftBt: String = "",
            rightBt: String = "",
            leftCallback: (() -> Unit) = {},
            rightCallback: ((ArrayList<T>) -> Unit) = {},
        ) {
            val args = Bundle()

            // Move the pre-selected items to the front of the list
            selectList?.let { list1 ->
                args.putParcelableArrayList("selectList", list1)
                // Each selection takes only the first list item that is the same object or has an
                // equal non-empty idStr, and unmatched selections are skipped. The caller's list
                // is changed in place. For example, list [A,B,C,D] with selectList [C,A] collects
                // [C,A], leaves [B,D], then inserts at 0 and 1 to give [C,A,B,D].
                var i = 0
                arrayListOf<T>().apply {
                    for (select in list1) {
                        for (item in list) {
                            if (select === item || (select.idStr.isNotEmpty() && select.idStr == item.idStr)) {
                                this.add(item)
                                list.remove(item)
                                break
                            }
                        }
                    }
                }.forEach {
                    list.add(i, it)
                    i++
                }
            }

            args.putString("title", title)
            args.putString("hint", hint)
            args.putString("leftBt", leftBt)
            args.putString("rightBt", rightBt)
            args.putParcelableArrayList("list", list)
            val countryDialog = DFMulModelBottom<T>()
            countryDialog.arguments = args
            countryDialog.mLeftCallback = leftCallback
            countryDialog.mRightCallback = rightCallback
            // showNow commits the transaction immediately, so the dialog is attached before show()
            // returns.
            countryDialog.showNow(fm, "DFMulModelBottom")
        }
    }
}
