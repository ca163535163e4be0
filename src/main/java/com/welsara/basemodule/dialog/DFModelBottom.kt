/*
 * Shows a bottom-anchored dialog that lists DFModelBean items, highlights one of them as selected
 * and reports taps to a callback. The companion show overloads pack the title, list and selection
 * into a Bundle through newInstance, attach the callback and display the dialog with showNow. The
 * lazy fields read that Bundle back the first time initView or the adapter uses them. initView
 * binds the views, then wires the close button and fills the RecyclerView; a plain tap on a row
 * notifies the callback and then dismisses the dialog.
 */
package com.welsara.basemodule.dialog

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.R
import com.welsara.basemodule.model.DFModelBean
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.toast.ToastUtils
import com.welsara.basemodule.widget.rv.decoration.UniversalItemDecoration
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.basemodule.utils.kotlin.resetTextColors

class DFModelBottom<T : DFModelBean> : DFBase() {

    fun interface Callback<T: DFModelBean> {
        fun onItemClick(t: T)
    }

    /**
     * Long presses are handled only when the callback also implements this interface; the default
     * returns false, so the press is not consumed.
     */
    interface LongCallback<T: DFModelBean>: Callback<T> {
        fun onItemLongClick(t: T): Boolean {return false}
    }

    private val mSelectModel: T? by lazy {arguments?.getParcelable<T>("selectModel")}
    /**
     * Falls back to 0 when newInstance found no match, and 0 also means initRv does not scroll.
     */
    private val mSelectPosition: Int by lazy {arguments?.getInt("selectPosition", 0) ?:0}
    /**
     * The placeholder is used only when the key is missing; show always stores a title, and an
     * empty one hides the title bar.
     */
    private val mTitle: String by lazy {arguments?.getString("title") ?:"我是标题"}
    private val mList: ArrayList<T>? by lazy {arguments?.getParcelableArrayList<T>("list")}
    private lateinit var titleRl: RelativeLayout
    private lateinit var titleTv: TextView
    private lateinit var rv: RecyclerView
    private lateinit var closeTv: TextView

    @JvmField
    internal var mCallback: Callback<T>? = null

    fun setCallback(callback: Callback<T>) {
        this.mCallback = callback
    }

    override fun initView(view: View) {
        titleRl = view.findViewById(R.id.title_rl)
        titleTv = view.findViewById(R.id.title_tv)
        rv = view.findViewById(R.id.rv)
        closeTv = view.findViewById(R.id.close_tv)

        // For example, the overloads without a title pass "", so titleRl is set to GONE and only
        // the list and close button remain.
        if (mTitle.isNotEmpty()) {
            titleTv.text = mTitle
        } else {
            titleRl.setNewVisibility(View.GONE)
        }

        initEvent()
        initRv()
    }

    private fun initRv() {
        rv.addItemDecoration(UniversalItemDecoration(1, ColorDrawable(Color.parseColor("#EFF1F5"))))
        rv.adapter = object : BaseRecyclerViewAdapter<T>(R.layout.bm_item_df_model_bottom, mList) {
            override fun convert(holder: BaseViewHolder, t: T, position: Int) {
                val tv = holder.getView<TextView>(R.id.name_tv)
                // Uses the same rule as newInstance's position search, either the same instance or
                // an equal non-empty idStr, so the highlighted row is the one the list scrolls to.
                tv.isSelected = (mSelectModel === t || (mSelectModel?.idStr?.isNotEmpty() == true && mSelectModel?.idStr == t.idStr))
                val desStr = t.description
                // Descriptions starting with "打印" get a grey hint appended, and Html.fromHtml
                // renders the font tag inside the row's text.
                tv.text = Html.fromHtml(if (desStr.startsWith("打印"))"$desStr<font color='#7C8598'>(长按可设置)</font>" else "$desStr")
                // Runs before the per-item color, which is applied only when textColorStr is
                // non-empty.
                tv.resetTextColors()
                t.textColorStr?.let {
                    // An unparsable color string is ignored, leaving the row's default text colors.
                    try {
                        if (it.isNotEmpty()) {
                            tv.setTextColor(Color.parseColor(it))
                        }
                    } catch (e: Exception) { }
                }

                holder.itemView.setOnClickListener {
                    // A non-empty clickHint blocks the selection: the hint is shown as a toast,
                    // the callback is not called and the dialog stays open.
                    if (t.clickHint()?.isNotEmpty() == true) {
                        ToastUtils.show(t.clickHint())
                        return@setOnClickListener
                    }
                    mCallback?.onItemClick(t)
                    dismiss()
                }

                holder.itemView.setOnLongClickListener {
                    // Once the callback is a LongCallback, the dialog is dismissed whatever
                    // onItemLongClick returns, and that result decides whether the press is
                    // consumed.
                    if (mCallback is LongCallback<*>) {
                        val b = (mCallback as LongCallback<T>).onItemLongClick(t)
                        dismiss()
                        return@setOnLongClickListener b
                    }
                    false
                }
            }
        }

        //滚动到指定位置
        if (mSelectPosition != 0){
            (rv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(mSelectPosition,0)
        }
    }

    private fun initEvent() {
        closeTv.setOnClickListener { dismiss() }
    }

    /**
     * Makes the window full width and content height, anchors it to the bottom of the screen and
     * applies the bottom slide animation style.
     */
    override fun setDialogParams(window: Window) {
        val display = Point()
        window.windowManager.defaultDisplay.getSize(display)
        val params = window.attributes
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.gravity = Gravity.BOTTOM
        params.windowAnimations = R.style.anim_bottom_top_250

        window.attributes = params
    }

    override fun createView(): Int {
        return R.layout.bm_df_model_bottom
    }

    companion object {
        /**
         * showNow adds the fragment synchronously, so the returned dialog is already attached when
         * this returns.
         */
        @JvmStatic
        fun <T: DFModelBean> show(fm: FragmentManager, title: String, list: ArrayList<T>, selectModel: T?, callback: Callback<T>): DFModelBottom<T> {
            return newInstance(title, list, selectModel, callback).apply {
                showNow(fm, "DFModelBottom")
            }
        }

        @JvmStatic
        fun <T: DFModelBean> show(fm: FragmentManager, title: String, list: ArrayList<T>, callback: Callback<T>): DFModelBottom<T> {
            return newInstance(title, list, null, callback).apply {
                showNow(fm, "DFModelBottom")
            }
        }

        @JvmStatic
        fun <T: DFModelBean> show(fm: FragmentManager, list: ArrayList<T>, callback: Callback<T>): DFModelBottom<T> {
            // Passing an empty title hides the title bar.
            return show(fm, "", list, callback)
        }

        @JvmStatic
        fun <T: DFModelBean> show(fm: FragmentManager, list: ArrayList<T>, bean: T?, callback: Callback<T>): DFModelBottom<T> {
            return show(fm, "", list, bean, callback)
        }

        /**
         * selectPosition is stored only when a selectModel is given and a list item matches it,
         * and the first match wins. Example: for list [A, B, C] and a selectModel whose idStr
         * equals C's, i reaches 2, so initRv scrolls to C.
         */
        private fun <T: DFModelBean> newInstance(title: String, list: ArrayList<T>, selectModel: T? = null, callback: Callback<T>): DFModelBottom<T> {
            val b = Bundle()
            selectModel?.let {
                b.putParcelable("selectModel", it)
                for ((i, t) in list.withIndex()) {
                    if (it === t || (it.idStr?.isNotEmpty() == true && it.idStr == t.idStr)) {
                        b.putInt("selectPosition", i)
                        break
                    }
                }
            }
            b.putString("title", title)
            b.putParcelableArrayList("list", list)
            // The callback is set on the new instance directly and is not put into the Bundle.
            return DFModelBottom<T>().apply {
                arguments = b
                setCallback(callback)
            }
        }
    }
}
