/*
 * Shows a bottom dialog listing process descriptions, each a title and a text, for one iId fetched
 * through BfApi.getFactoryProcessDescList. Data loads once after initView and again on each
 * pull-to-refresh. Every successful response replaces the contents of mShowList, which the adapter
 * holds, and then the adapter is notified. showNow refuses an empty id with a toast before any
 * dialog is created.
 */
package com.welsara.jhtfactory.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.utils.ActivityUtils
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.widget.DialogJst
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.bf.FactoryProcessDescModel
import com.welsara.midappmodule.netservice.bf.BfApi
import com.welsara.midappmodule.utils.toast.ToastUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 类描述：工序说明
 */
@Deprecated("3.0版本废弃")
class DFProcessDescription : DFBase() {

    /**
     * Falls back to "" when the argument is missing; showNow only stores non-empty ids.
     */
    private val mPutIId by lazy { arguments?.getString("iId") ?: "" }
    private val mCloseIv by lazy { requireView().findViewById<ImageView>(R.id.close_iv) }
    private val mSrl by lazy { requireView().findViewById<SmartRefreshLayout>(R.id.srl) }
    private val mRv by lazy { requireView().findViewById<RecyclerView>(R.id.rv) }
    /**
     * This same instance is the adapter's data, so loads change it in place and notify the adapter
     * instead of replacing the adapter.
     */
    private val mShowList = ArrayList<FactoryProcessDescModel>()

    override fun initView(view: View) {
        mCloseIv.setOnClickListener { dismissAllowingStateLoss() }

        // Posting defers the first load until initView has returned, so the adapter assigned below
        // is in place when results arrive.
        mSrl.post { netLogisticsInfo() }
        mSrl.setOnRefreshListener { netLogisticsInfo() }

        mRv.adapter = object : BaseRecyclerViewAdapter<FactoryProcessDescModel>(R.layout.appm_item_df_process_description, mShowList) {
            override fun convert(holder: BaseViewHolder, t: FactoryProcessDescModel, position: Int) {
                val titleTv: TextView = holder.getView(R.id.title_tv)
                titleTv.text = t.title

                val desTv: TextView = holder.getView(R.id.des_tv)
                desTv.text = t.descriptions
            }
        }
    }

    private fun netLogisticsInfo() {
        DialogJst.startLoading(ActivityUtils.getCurrentActivity() as Activity)
        // Bound to viewLifecycleOwner. Both callbacks stop the loading dialog and close the
        // refresh header, so neither spinner stays up after a failure; on error the list keeps its
        // previous contents.
        BfApi.getFactoryProcessDescList(mPutIId)
                .autoDispose2MainE(viewLifecycleOwner)
                .subscribe({ result ->
                    DialogJst.stopLoading()
                    mSrl.closeHeaderOrFooter()
                    // Clearing first makes each refresh a replacement, so repeated pulls never
                    // append duplicate rows.
                    mShowList.clear()
                    mShowList.addAll(result)
                    mRv.adapter?.notifyDataSetChanged()
                }, {
                    DialogJst.stopLoading()
                    mSrl.closeHeaderOrFooter()
                })
    }

    override fun createView() = R.layout.appm_df_process_description

    override fun setDialogParams(window: Window) {
        val layoutParams = window.attributes
        // Full width with content height, anchored to the bottom and using the same bottom-to-top
        // animation style.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.windowAnimations = com.welsara.basemodule.R.style.anim_bottom_top_250
        window.attributes = layoutParams
    }

    companion object {

        fun showNow(fm: FragmentManager, iId: String?) {
            // A null or empty id shows a toast asking the user to refresh and retry, then returns
            // without creating the dialog.
            if (iId.isNullOrEmpty()) {
                ToastUtil.getInstance().showToast("请刷新界面重试！")
                return
            }
            val df = DFProcessDescription()
            val bundle = Bundle()
            bundle.putString("iId", iId)
            df.arguments = bundle
            // Stores the id in the arguments so a recreated fragment can read it again, then adds
            // the dialog synchronously under this tag.
            df.showNow(fm, "DFProcessDescription")
        }

    }

}
