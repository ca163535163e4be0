/*
 * Bottom-sheet dialog that shows an optional title, one picture and a list of DFModelBean rows,
 * and reports the tapped row through a callback. The companion show overloads pack the title,
 * picture path, list, preselected model and its index into a Bundle via newInstance, then show the
 * fragment at once; the callback goes straight onto the instance. In initView the lazy fields read
 * those arguments back, the header and picture are filled, and initRv binds the rows, marks the
 * one matching the selection and scrolls to it. A tap notifies the callback and dismisses; a long
 * press acts only when the callback is a LongCallback.
 */
package com.welsara.midappmodule.dialog

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.model.DFModelBean
import com.welsara.basemodule.utils.kotlin.glideIntoAsBitmapPath
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.rv.decoration.UniversalItemDecoration
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.midappmodule.R
import com.welsara.midappmodule.widget.image.ShowImageListActivity
import com.welsara.basemodule.utils.kotlin.resetTextColors

class DFModelAndPicBottom<T : DFModelBean> : DFBase() {
    companion object {
        @JvmStatic
        fun <T : DFModelBean> show(fm: FragmentManager, pic: String?, list: ArrayList<T>, bean: T?, callback: Callback<T>): DFModelAndPicBottom<T> {
            return show(fm, pic = pic, list = list, selectModel = bean , callback = callback)
        }

        @JvmStatic
        fun <T : DFModelBean> show(fm: FragmentManager, pic: String?, list: ArrayList<T>, callback: Callback<T>): DFModelAndPicBottom<T> {
            return show(fm, pic = pic, list = list, selectModel = null , callback = callback)
        }

        @JvmStatic
        fun <T : DFModelBean> show(fm: FragmentManager, title: String = "", pic: String?, list: ArrayList<T>, selectModel: T?, callback: Callback<T>): DFModelAndPicBottom<T> {
            val inceDF = newInstance(title, pic, list, selectModel, callback)
            // showNow commits synchronously, so the returned dialog is already attached when the
            // caller receives it.
            inceDF.showNow(fm, "DFModelAndPicBottom")
            return inceDF
        }

        @JvmStatic
        fun <T : DFModelBean> show(fm: FragmentManager, title: String = "", pic: String?, list: ArrayList<T>, callback: Callback<T>): DFModelAndPicBottom<T> {
            val inceDF = newInstance(title, pic, list, null , callback)
            inceDF.showNow(fm, "DFModelAndPicBottom")
            return inceDF
        }

        private fun <T : DFModelBean> newInstance(title: String, pic: String?, list: java.util.ArrayList<T>, selectModel: T? = null, callback: Callback<T>): DFModelAndPicBottom<T> {
            val arguments = Bundle()
            arguments.run {
                // selectPosition is the first index whose item is the same object as selectModel
                // or shares its non-empty idStr; return@run exits only the inner run, so title,
                // pic and list are still stored. With no match the key is absent and later reads
                // as 0.
                if (null != selectModel) {
                    run {
                        putParcelable("selectModel", selectModel)
                        if (!list.isNullOrEmpty()) {
                            list.forEachIndexed { index, _t: T ->
                                if (selectModel === _t || (selectModel.idStr.isNotEmpty() && selectModel.idStr == _t.idStr)) {
                                    putInt("selectPosition", index)
                                    return@run
                                }
                            }
                        }
                    }
                }
                putString("title", title)
                putString("pic", pic)
                putParcelableArrayList("list", list)
            }
            return DFModelAndPicBottom<T>().apply {
                this.arguments = arguments
                // The callback is held only in this field, not in the Bundle.
                setCallback(callback)
            }
        }

    }

    private val mPutPic by lazy { arguments?.getString("pic") ?: "" }
    /**
     * requireView throws before the view exists, so this must first be read from initView or
     * later.
     */
    private val mPicIv by lazy { requireView().findViewById<ImageView>(R.id.pic_iv) }

    //选择的model
    internal val mSelectModel by lazy {
        arguments?.getParcelable<T>("selectModel")
    }

    /**
     * Selecting the item at index 3 stores 3; a missing key or missing arguments give 0.
     */
    private val mSelectPosition by lazy {
        arguments?.getInt("selectPosition", 0) ?: 0
    }

    /**
     * The placeholder is used only when the key is null; an empty title is kept and hides the
     * header in initView.
     */
    private val mTitle by lazy { arguments?.getString("title") ?: "我是标题" }
    private val mList by lazy {
        arguments?.getParcelableArrayList<T>("list")
    }

    interface Callback<T : DFModelBean> {
        fun onItemClick(t: T)
    }

    /**
     * While null, taps and long presses only close the dialog.
     */
    internal var mCallback: Callback<T>? = null
    fun setCallback(callback: Callback<T>) {
        mCallback = callback
    }

    private lateinit var titleRl: RelativeLayout
    private lateinit var titleTv: TextView
    private lateinit var rv: RecyclerView
    private lateinit var closeTv: TextView

    override fun initView(view: View) {
        titleRl = view.findViewById(R.id.title_rl)
        titleTv = view.findViewById(R.id.title_tv)
        rv = view.findViewById(R.id.rv)
        closeTv = view.findViewById(R.id.close_tv)

        if (mTitle.isNotEmpty()) {
            titleTv.text = mTitle
        } else titleRl.setNewVisibility(View.GONE)

        mPicIv.glideIntoAsBitmapPath(this, mPutPic)
        // Tapping the picture opens the image viewer with that one path, or with an empty list
        // when no path was passed.
        mPicIv.preventMultipoint(viewLifecycleOwner).subscribe {
            ShowImageListActivity.statActivity4Url(requireContext(), if (mPutPic.isNotEmpty()) arrayListOf(mPutPic) else arrayListOf());
        }

        // Both helpers use the lateinit views, so they must run after the findViewById assignments
        // above.
        initEvent()
        initRv()
    }

    private fun initRv() {
        rv.addItemDecoration(UniversalItemDecoration(1, ColorDrawable(Color.parseColor("#EFF1F5"))))
        rv.adapter = object : BaseRecyclerViewAdapter<T>(com.welsara.basemodule.R.layout.bm_item_df_model_bottom, mList) {
            override fun convert(holder: BaseViewHolder, t: T, position: Int) {
                (holder.getView<View>(R.id.name_tv) as TextView).run {
                    // Same matching rule as newInstance: identical object, or equal non-empty
                    // idStr.
                    this.isSelected = (null != mSelectModel && (mSelectModel === t || (mSelectModel!!.idStr.isNotEmpty() && mSelectModel!!.idStr == t.idStr)))
                    val des = t.description
                    // The description is parsed as HTML; when it starts with the "打印" prefix a
                    // grey hint is appended.
                    this.text = Html.fromHtml(if (des.startsWith("打印")) "$des<font color='#7C8598'>(长按可设置)</font>" else des)
                    // Called before the per-item colour so that colour, when present, is applied
                    // last.
                    resetTextColors()
                    t.textColorStr?.run {
                        if (this.isNotEmpty()) {
                            // An unparsable colour string is ignored and the row keeps its default
                            // text colour.
                            try {
                                setTextColor(Color.parseColor(this))
                            } catch (e: Exception) {
                            }
                        }
                    }
                    // With a null callback the tap still dismisses.
                    holder.itemView.setOnClickListener {
                        mCallback?.onItemClick(t)
                        dismiss()
                    }
                    holder.itemView.setOnLongClickListener {
                        if (mCallback is LongCallback<*>) {
                            // The callback's result is returned as the consumed flag, and the
                            // dialog is dismissed whatever that result is.
                            return@setOnLongClickListener (mCallback as LongCallback<T>).onItemLongClick(t).apply {
                                dismiss()
                            }
                        }
                        return@setOnLongClickListener false
                    }
                }
            }
        }
        // Index 0 is already at the top. The cast throws if the layout manager is not a
        // LinearLayoutManager.
        if (mSelectPosition != 0) {
            (rv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(mSelectPosition, 0)
        }
    }

    private fun initEvent() {
        closeTv.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Makes the window fill the screen, anchors content to the bottom and uses the bottom slide
     * animation style.
     */
    override fun setDialogParams(window: Window): Unit = with(window) {
        //获得显示区域信息
        val size = Point()
        windowManager.defaultDisplay.getSize(size)
        attributes.run {
            height = ViewGroup.LayoutParams.MATCH_PARENT
            width = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.BOTTOM
            windowAnimations = com.welsara.basemodule.R.style.anim_bottom_top_250
        }
        // Writes the modified attributes back so the window applies them.
        setAttributes(attributes)
    }

    /**
     * Must provide the pic_iv, title_rl, title_tv, rv and close_tv ids looked up above.
     */
    override fun createView(): Int = R.layout.midm_df_model_bottom_pic

    interface LongCallback<T : DFModelBean> : Callback<T> {
        /**
         * The default reports the press as not consumed, yet initRv still dismisses after calling
         * it.
         */
        fun onItemLongClick(t: T): Boolean = false
    }
}
