/*
 * A bottom dialog that shows earlier remarks and an edit box preloaded with the current remark,
 * and hands the edited text to a callback when the user confirms. showNow puts the history list
 * and the remark into the arguments bundle and attaches the callback before showing. initView then
 * reads them lazily, wires the close, cancel and confirm buttons, and binds each history entry
 * along with a nested tag list.
 */
package com.welsara.jhtfactory.dialog

import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.welsara.basemodule.constant.NoDataTypeEnum
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.utils.CommonUtils
import com.welsara.basemodule.utils.kotlin.dp2px
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.rv.decoration.UniversalItemDecoration
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.bf.HistoryReportRemark3Model

class DFHistoryRemarks : DFBase() {

    /**
     * Read lazily from the bundle built in showNow. It is null when there are no arguments, and
     * that null is passed straight to the adapter as its data.
     */
    private val mPutHistoryRemarks by lazy {
        arguments?.getParcelableArrayList<HistoryReportRemark3Model>(
            "historyReportRemarks"
        )
    }
    private val mPutRemark by lazy {
        arguments?.getString("remark")
    }
    /**
     * These lookups use requireView, so they may be touched only after the view exists, from
     * initView onward.
     */
    private val mCloseIv by lazy { requireView().findViewById<ImageView>(R.id.close_iv) }
    private val mHistoryRv by lazy { requireView().findViewById<RecyclerView>(R.id.history_rv) }
    private val mEt by lazy { requireView().findViewById<EditText>(R.id.et) }
    private val mCancelTv by lazy { requireView().findViewById<TextView>(R.id.cancel_tv) }
    private val mEnsureTv by lazy { requireView().findViewById<TextView>(R.id.ensure_tv) }

    /**
     * Held only in memory, not in the arguments. If the system recreates the fragment, this stays
     * null and confirm delivers nothing.
     */
    private var mListener: ((String) -> Unit)? = null

    private fun setListener(listener: (String) -> Unit) {
        this.mListener = listener
    }

    companion object {
        fun showNow(
            fm: FragmentManager,
            historyReportRemarks: ArrayList<HistoryReportRemark3Model>?,
            remark: String?,
            listener: (String) -> Unit
        ) {
            DFHistoryRemarks().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("historyReportRemarks", historyReportRemarks)
                    putString("remark", remark)
                }
                setListener(listener)
            }.show(fm, "DFHistoryRemarks")
        }
    }

    override fun initView(view: View) {
        // Close and cancel act the same: they hide the keyboard and dismiss without passing any
        // text back. dismissAllowingStateLoss avoids an exception if state was already saved.
        mCloseIv.preventMultipoint(viewLifecycleOwner).subscribe {
            closeKeyboard()
            dismissAllowingStateLoss()
        }
        mCancelTv.preventMultipoint(viewLifecycleOwner).subscribe {
            closeKeyboard()
            dismissAllowingStateLoss()
        }
        // The keyboard is hidden before the callback runs. The current text is passed even when it
        // is empty.
        mEnsureTv.preventMultipoint(viewLifecycleOwner).subscribe {
            closeKeyboard()
            mListener?.invoke(mEt.text.toString())
            dismissAllowingStateLoss()
        }

        // A null remark leaves the field empty.
        mEt.setText(mPutRemark)
        // Move the cursor to the end and show the keyboard once the view is ready
        mEt.postDelayed({
            mEt.setSelection(mEt.text.length)
            CommonUtils.showKeyboard(context, mEt)
        }, 200L)

        mHistoryRv.addItemDecoration(
            UniversalItemDecoration(2.dp2px())
        )
        mHistoryRv.adapter = object : BaseRecyclerViewAdapter<HistoryReportRemark3Model>(
            R.layout.appm_df_history_remarks_item,
            mPutHistoryRemarks
        ) {
            override fun convert(
                holder: BaseViewHolder,
                t: HistoryReportRemark3Model,
                position: Int
            ) {
                (holder.getView(R.id.name_tv) as TextView).text = t.creatorName
                (holder.getView(R.id.time_tv) as TextView).text = t.created?.replace("-", ".")
                (holder.getView(R.id.remark_tv) as TextView).text = t.remark

                // Every bind builds a new FlexboxLayoutManager and adapter for the tag list, so
                // tags wrap onto new rows and align from the start.
                val tagRv = holder.getView(R.id.tag_rv) as RecyclerView
                FlexboxLayoutManager(this@DFHistoryRemarks.context).apply {
                    flexDirection = FlexDirection.ROW
                    flexWrap = FlexWrap.WRAP
                    justifyContent = JustifyContent.FLEX_START
                }.also {
                    tagRv.layoutManager = it
                }
                tagRv.adapter = object : BaseRecyclerViewAdapter<String>(
                    R.layout.appm_df_history_remarks_item_tag,
                    if (!t.processName.isNullOrEmpty()) {
                        arrayListOf(t.processName!!)
                    } else arrayListOf(),
                    NoDataTypeEnum.NULL
                ) {
                    override fun convert(cHolder: BaseViewHolder, cT: String, position: Int) {
                        (cHolder.getView(R.id.item_tag_tv) as TextView).text = cT
                    }
                }
            }
        }
    }

    private fun closeKeyboard() {
        CommonUtils.closeKeyboard(context, mEt)
    }

    /**
     * With isCancelable false, back presses and outside taps do nothing, leaving the three buttons
     * as the only way to close.
     */
    override fun setOutClick() {
        this.isCancelable = false
    }

    override fun setDialogParams(window: Window) {
        setBottomParams(window)
    }

    override fun createView(): Int = R.layout.appm_df_history_remarks

}
