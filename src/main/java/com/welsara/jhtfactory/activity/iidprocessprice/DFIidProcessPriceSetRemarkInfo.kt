/*
 * Shows a bottom dialog listing remark entries, where the user can add, edit, delete and toggle
 * visibility of each one before confirming. showNow copies the caller's list into the fragment
 * arguments, and mPutRemarks reads that list back lazily. Adding and deleting change mPutRemarks
 * in place, while editing and the switch write into the bound entries. The child edit and hint
 * dialogs report back through lambdas, and after each change the adapter is notified and, for adds
 * and deletes, refreshUiShow redraws the empty state. Confirming hands the final list to the
 * callback that showNow registered.
 */
package com.welsara.jhtfactory.activity.iidprocessprice

import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.constant.NoDataTypeEnum
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.request.iidprocessprice.IidProcessPriceSetRemarkRequestModel

class DFIidProcessPriceSetRemarkInfo : DFBase() {

    companion object {

        fun showNow(
            fm: FragmentManager,
            remarks: ArrayList<IidProcessPriceSetRemarkRequestModel>?,
            callback: (ArrayList<IidProcessPriceSetRemarkRequestModel>) -> Unit
        ) {
            DFIidProcessPriceSetRemarkInfo().apply {
                arguments = bundleOf(
                    "remarks" to if (remarks.isNullOrEmpty()) {
                        arrayListOf()
                    } else {
                        ArrayList(remarks.map { it.copy() })
                    }
                )
            }.also {
                it.show(fm, "DFIidProcessPriceSetRemarkInfo")
                // The callback is kept only in a field, set right after show() is requested; it is
                // not stored in the arguments.
                it.setCallback(callback)
            }
        }
    }

    private var mCallback: ((ArrayList<IidProcessPriceSetRemarkRequestModel>) -> Unit)? = null

    private fun setCallback(callback: (ArrayList<IidProcessPriceSetRemarkRequestModel>) -> Unit) {
        mCallback = callback
    }

    /**
     * Because this is lazy, the first read fixes one list instance; the later add and remove calls
     * change that same list, which is also handed to the adapter.
     */
    internal val mPutRemarks by lazy {
        arguments?.getParcelableArrayList<IidProcessPriceSetRemarkRequestModel>("remarks")
    }

    private val mCloseIv by lazy { requireView().findViewById<ImageView>(R.id.close_iv) }
    private val mEmptyLl by lazy { requireView().findViewById<View>(R.id.empty_ll) }
    private val mRv by lazy { requireView().findViewById<RecyclerView>(R.id.rv) }
    private val mAddRemarkLl by lazy { requireView().findViewById<LinearLayout>(R.id.add_remark_ll) }
    private val mCancelTv by lazy { requireView().findViewById<TextView>(R.id.cancel_tv) }
    private val mEnsureTv by lazy { requireView().findViewById<TextView>(R.id.ensure_tv) }

    override fun createView() = R.layout.appm_df_iid_process_price_set_remark_info

    override fun setDialogParams(window: Window) = setBottomParams(window)

    override fun initView(view: View) {
        mCloseIv.setOnClickListener { dismissAllowingStateLoss() }
        mCancelTv.setOnClickListener { dismissAllowingStateLoss() }
        mAddRemarkLl.setOnClickListener {
            // Passing null opens the edit dialog with no entry; its result is appended, then the
            // list and empty state are redrawn.
            DFIidProcessPriceSetRemarkEdit.showNow(childFragmentManager, null) {
                mPutRemarks?.add(it)
                mRv.adapter?.notifyDataSetChanged()
                refreshUiShow()
            }
        }
        mEnsureTv
            .preventMultipoint(viewLifecycleOwner)
            .subscribe {
                // If the arguments held no list, the callback gets a new empty list instead of
                // null.
                mCallback?.invoke(mPutRemarks ?: arrayListOf())
                dismissAllowingStateLoss()
            }

        refreshUiShow()
        mRv.adapter = object : BaseRecyclerViewAdapter<IidProcessPriceSetRemarkRequestModel>(
            R.layout.appm_df_item_iid_process_price_set_remark,
            mPutRemarks,
            NoDataTypeEnum.NULL
        ) {

            override fun convert(helper: BaseViewHolder, t: IidProcessPriceSetRemarkRequestModel, pos: Int) {
                //标题
                (helper.getView(R.id.title_tv) as TextView).setText(
                    t.title
                )
                //删除
                helper.getView<View>(R.id.del_iv)
                    .preventMultipoint(viewLifecycleOwner)
                    .subscribe {
                        DFIosStyleHint.showNow(
                            childFragmentManager,
                            "确定删除该备注内容吗？",
                            "取消", "<font color='#F95757'>删除</font>",
                            object : DFIosStyleHint.Callback {
                                override fun rightClick() {
                                    // Removes the bound entry by equals(), then redraws the whole
                                    // list because the positions after it shift.
                                    mPutRemarks?.remove(t)
                                    notifyDataSetChanged()
                                    refreshUiShow()
                                }
                            })
                    }
                //编辑
                helper.getView<View>(R.id.edit_iv)
                    .preventMultipoint(viewLifecycleOwner)
                    .subscribe {
                        DFIidProcessPriceSetRemarkEdit.showNow(
                            childFragmentManager,
                            t
                        ) {
                            // Only title and content are copied back into the bound entry; its
                            // isLook value keeps whatever the switch set.
                            t.title = it.title
                            t.content = it.content
                            notifyItemChanged(pos)
                        }
                    }
                //备注内容
                (helper.getView(R.id.content_tv) as TextView).setText(
                    t.content
                )
                (helper.getView(R.id.can_show_sw) as SwitchCompat).let {
                    // The old listener is cleared before isChecked is set, so a listener left on
                    // this recycled view from another entry does not receive this entry's state; a
                    // null isLook shows as off.
                    it.setOnCheckedChangeListener(null)
                    it.isChecked = t.isLook == true
                    it.setOnCheckedChangeListener { _, b ->
                        t.isLook = b
                    }
                }
            }
        }
    }


    internal fun refreshUiShow() {
        // A null list counts as empty, so the empty view also shows when the arguments carried no
        // list.
        if (mPutRemarks.isNullOrEmpty()) {
            mEmptyLl.visibility = View.VISIBLE
            mRv.visibility = View.GONE
        } else {
            mEmptyLl.visibility = View.GONE
            mRv.visibility = View.VISIBLE
        }
    }
}
