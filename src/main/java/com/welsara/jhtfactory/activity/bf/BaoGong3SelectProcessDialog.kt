/*
 * A full-screen, bottom-anchored dialog fragment that lists DFModelBean items, filters them as the
 * user types, and passes the tapped item to a callback before closing. The companion show method
 * packs the title, process order id, picture path, list and the selected item's index into the
 * fragment arguments, and lazy properties read them back. initView sets up the picture preview,
 * the close and user-log buttons, the RecyclerView and the search box. mShowList is the one list
 * the adapter renders: initRv fills it from the arguments, and the search watcher rebuilds it in
 * place.
 */
package com.welsara.jhtfactory.activity.bf

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.model.DFModelBean
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.basemodule.utils.CommonUtils
import com.welsara.basemodule.utils.PinYinCodeUtil
import com.welsara.basemodule.utils.kotlin.glideIntoAsBitmapPath
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.rv.decoration.UniversalItemDecoration
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.workreporting.DfWorkReportingDetailUserLog
import com.welsara.midappmodule.model.response.good.SuiteProcess3Model
import com.welsara.midappmodule.widget.image.ShowImageListActivity
import com.welsara.basemodule.utils.kotlin.resetTextColors

/**
 * 选择列表
 */
class BaoGong3SelectProcessDialog<T : DFModelBean> : DFBase() {

    companion object {

        /**
         * @param title 标题
         * @param selectModel 当前选中
         * @param list 列表数据
         */
        @JvmStatic
        @JvmOverloads
        fun <T : DFModelBean> show(
            fm: FragmentManager,
            title: String = "",
            processOrderId: String?,
            pic: String?,
            list: ArrayList<T>,
            selectModel: T?,
            callback: Callback<T>
        ): BaoGong3SelectProcessDialog<T> {
            // The selected index is the first item that is the same object as selectModel, or that
            // has the same non-empty idStr. With idStrs ["a","b","c"] and selectModel "b",
            // selectPosition is 1. If nothing matches, or selectModel is null, the key is never
            // written and later reads as 0.
            val tag = "DFModelAndPicBottom"
            val bundle = Bundle()
            if (selectModel != null) {
                bundle.putParcelable("selectModel", selectModel)
                if (list.isNotEmpty()) {
                    for (i in list.indices) {
                        val model = list[i]
                        if (selectModel === model || selectModel.idStr.isNotEmpty() && selectModel.idStr == model.idStr) {
                            bundle.putInt("selectPosition", i)
                            break
                        }
                    }
                }
            }
            bundle.putString("title", title)
            bundle.putString("processOrderId", processOrderId)
            bundle.putString("pic", pic)
            bundle.putParcelableArrayList("list", list)
            // The callback is set on the instance and is not stored in the bundle, so a fragment
            // rebuilt from saved arguments has no callback, and a row click then only dismisses.
            return BaoGong3SelectProcessDialog<T>().also {
                it.arguments = bundle
                it.setCallback(callback)
                it.showNow(fm, tag)
            }
        }
    }

    /**
     * Being a fun interface, callers can pass a lambda for the plain click case.
     */
    fun interface Callback<T : DFModelBean> {
        /**
         * 子项点击
         */
        fun onItemClick(model: T)
    }

    /**
     * A long press reaches onItemLongClick only when the callback implements this interface; the
     * default returns false, so the press is reported as unhandled.
     */
    interface LongCallback<T : DFModelBean> : Callback<T> {
        /**
         * 子项长按
         */
        fun onItemLongClick(model: T): Boolean {
            return false
        }
    }

    private val mPutProcessOrderId by lazy { arguments?.getString("processOrderId") ?: "" }
    private val mPutPic by lazy { arguments?.getString("pic") ?: "" }

    private val mPutList by lazy { arguments?.getParcelableArrayList<T>("list") }
    private val mSelectModel by lazy { arguments?.getParcelable<T>("selectModel") }
    /**
     * When no match was stored this is 0, which initRv treats as "no scroll needed".
     */
    private val mSelectPosition by lazy { arguments?.getInt("selectPosition", 0) ?: 0 }
    /**
     * Used only when the arguments carry no title, which show never omits.
     */
    private val mTitle by lazy { arguments?.getString("title") ?: "我是标题" }

    internal var mCallback: Callback<T>? = null


    private lateinit var titleTv: TextView
    /**
     * These lookups use requireView, so they are valid only after the view exists, which is from
     * initView onward.
     */
    private val mPicIv by lazy { requireView().findViewById<ImageView>(R.id.pic_iv) }
    private val mSearchEt by lazy { requireView().findViewById<EditText>(R.id.search_et) }
    private val mReportDetailUserLogTv by lazy { requireView().findViewById<TextView>(R.id.report_detail_user_log_tv) }
    private lateinit var rv: RecyclerView
    private lateinit var closeTv: TextView

    fun setCallback(callback: Callback<T>) {
        this.mCallback = callback
    }

    override fun initView(view: View) {
        titleTv = view.findViewById(R.id.title_tv)
        rv = view.findViewById(R.id.rv)
        closeTv = view.findViewById(R.id.close_tv)


        titleTv.text = mTitle
        mPicIv.glideIntoAsBitmapPath(this, mPutPic)
        mPicIv.preventMultipoint(viewLifecycleOwner).subscribe {
            closeKeyboard()

            // An empty picture path opens the image viewer with an empty list rather than with a
            // blank URL.
            val list = if (mPutPic.isNotEmpty()) arrayListOf(mPutPic) else arrayListOf()
            ShowImageListActivity.statActivity4Url(requireContext(), list)
        }

        initEvent()

        initRv()

        initEt()
    }

    /**
     * The adapter is built over this same instance, so filtering must clear and refill it and then
     * call notifyDataSetChanged, instead of assigning a new list.
     */
    private val mShowList = arrayListOf<T>()

    private fun initEt() {
        // The search action only hides the keyboard, because filtering already runs on every text
        // change.
        mSearchEt.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                closeKeyboard()
                return@setOnEditorActionListener true
            }
            false
        }
        mSearchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // With an empty key the full argument list is restored. Otherwise an item stays
                // when its name, or the string PinYinCodeUtil.getPinYinHeadChar builds from that
                // name, contains the key, ignoring case. The name is processName for wrapped
                // SuiteProcess3Model items and description for every other item.
                val putList = mPutList ?: arrayListOf()
                val key = s?.toString() ?: ""
                mShowList.clear()
                if (key.isEmpty()) {
                    mShowList.addAll(putList)
                    rv.adapter?.notifyDataSetChanged()
                } else {
                    putList.forEach model@{ model ->
                        val name = if (model is DFModelBeanImpl && model.model is SuiteProcess3Model) {
                            (model.model as SuiteProcess3Model).processName ?: ""
                        } else {
                            model.description
                        }
                        val phaseMame = PinYinCodeUtil.getPinYinHeadChar(name)
                        if (name.contains(key, true) || phaseMame.contains(key, true)) {
                            mShowList.add(model)
                        }
                    }
                    rv.adapter?.notifyDataSetChanged()
                }
            }
        })
    }

    internal fun closeKeyboard() {
        val activity = activity ?: return
        CommonUtils.closeKeyboard(activity, mSearchEt)
    }

    private fun initRv() {
        // Clearing first keeps a second call from adding the argument items twice.
        mShowList.clear()
        mShowList.addAll(mPutList ?: arrayListOf())
        rv.addItemDecoration(
            UniversalItemDecoration(
                1,
                ColorDrawable(Color.parseColor("#EFF1F5"))
            )
        )
        rv.adapter = object :
            BaseRecyclerViewAdapter<T>(
                com.welsara.basemodule.R.layout.bm_item_df_model_bottom,
                mShowList
            ) {
            override fun convert(
                holder: BaseViewHolder,
                t: T,
                position: Int
            ) {
                val nameTv = holder.getView(R.id.name_tv) as TextView
                // The highlight uses the same rule as show: same object, or an equal non-empty
                // idStr.
                nameTv.isSelected =
                    if (mSelectModel == null) false else if (mSelectModel === t) true else if (mSelectModel!!.idStr.isNotEmpty()) {
                        mSelectModel!!.idStr == t.idStr
                    } else {
                        false
                    }
                var descriptionString = t.description
                // Descriptions that start with this prefix get a grey hint appended. The whole
                // string is passed to Html.fromHtml, so any markup inside the description is
                // rendered too.
                if (descriptionString.startsWith("打印")) {
                    descriptionString += "<font color='#7C8598'>(长按可设置)</font>"

                }
                nameTv.text = Html.fromHtml(descriptionString)
                val textColorStr = t.getTextColorStr()
                // Rows are recycled, so the colour is reset before a per-item colour is applied;
                // otherwise an earlier row's colour would carry over.
                nameTv.resetTextColors()
                // Color.parseColor throws on an unparseable string; the row then keeps its default
                // text color.
                try {
                    if (!textColorStr.isNullOrEmpty())
                        nameTv.setTextColor(Color.parseColor(textColorStr))
                } catch (ignored: Exception) {
                }

                // The keyboard is closed before dismissing, and the callback runs while the dialog
                // is still attached.
                holder.itemView.setOnClickListener {
                    closeKeyboard()
                    mCallback?.onItemClick(t)
                    dismiss()
                }
                holder.itemView.setOnLongClickListener {
                    closeKeyboard()
                    // When the callback handles long presses, the dialog is dismissed after it
                    // runs, whatever it returns, and that return value decides whether the press
                    // counts as consumed.
                    if (mCallback is LongCallback<*>) {
                        val handled = (mCallback as LongCallback<T>).onItemLongClick(t)
                        dismiss()
                        handled
                    } else {
                        false
                    }
                }
            }
        }

        // The cast needs a LinearLayoutManager already on the RecyclerView, since none is assigned
        // in this code. Index 0 is skipped because the list already starts at the top.
        if (mSelectPosition != 0) {
            (rv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(mSelectPosition, 0)
        }
    }

    private fun initEvent() {
        closeTv.setOnClickListener { closeKeyboard();dismiss() }
        // The user log dialog opens in childFragmentManager and gets the process order id, or an
        // empty string when none was passed.
        mReportDetailUserLogTv.preventMultipoint(viewLifecycleOwner).subscribe {
            closeKeyboard()
            DfWorkReportingDetailUserLog.showNow(
                childFragmentManager,
                linkPpiId = mPutProcessOrderId
            )
        }
    }

    /**
     * -1 is MATCH_PARENT, so the window fills the screen, sits at the bottom, and uses the
     * bottom-to-top animation style.
     */
    override fun setDialogParams(window: Window) {

        val size = Point()
        window.windowManager.defaultDisplay.getSize(size)
        val layoutParams = window.attributes
        layoutParams.height = -1
        layoutParams.width = -1
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.windowAnimations = com.welsara.basemodule.R.style.anim_bottom_top_250
        window.attributes = layoutParams

    }

    /**
     * The base class inflates this layout, and initView then finds its views by id.
     */
    override fun createView(): Int {
        return R.layout.appm_df_bao_gong3_select_process
    }

}
