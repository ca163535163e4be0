/*
 * Shows a bottom dialog that loads and lists scrap-report log entries for a set of ids. Callers go
 * through showNow in the companion, which rejects a null or empty id list with a toast and
 * otherwise stores the ids under "ids" and shows the dialog at once. initView wires the close
 * button, builds an adapter over mShowList and posts net(). net() fetches the logs through BfApi,
 * appends them to that same list and refreshes the view, or on failure dismisses the dialog and
 * shows the error message.
 */
package com.welsara.jhtfactory.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.utils.kotlin.dp2px
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.DialogJst
import com.welsara.basemodule.widget.maxheight.MaxHeightRecyclerView
import com.welsara.basemodule.widget.rv.decoration.UniversalItemDecoration
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.log.ReportLogModel
import com.welsara.midappmodule.netservice.bf.BfApi
import com.welsara.midappmodule.utils.toast.ToastUtil

class DFBfReportLossDetail : DFBase() {

    /**
     * This falls back to an empty list when the "ids" argument is absent.
     */
    private val mPutIds by lazy {
        this.arguments?.getStringArrayList("ids") ?: ArrayList()
    }

    /**
     * requireView() throws before the view exists, so these lazies may only be touched from
     * initView onward.
     */
    private val mCloseIv: ImageView by lazy {
        requireView().findViewById(R.id.close_iv)
    }

    private val mRv: MaxHeightRecyclerView by lazy {
        requireView().findViewById(R.id.rv)
    }

    /**
     * The adapter holds this same list instance, so adding to it and then notifying is enough to
     * show the results.
     */
    private val mShowList = ArrayList<ReportLogModel>()

    override fun initView(view: View) {
        mCloseIv.preventMultipoint(viewLifecycleOwner).subscribe {
            // dismissAllowingStateLoss lets the dialog close even after the host's state has been
            // saved.
            dismissAllowingStateLoss()
        }

        mRv.addItemDecoration(
            UniversalItemDecoration(1.dp2px(), ColorDrawable(Color.parseColor("#EFF1F5")))
        )
        mRv.adapter =
            object : BaseRecyclerViewAdapter<ReportLogModel>(R.layout.appm_item_report_loss_detail, mShowList) {
                override fun convert(holder: BaseViewHolder, t: ReportLogModel, position: Int) {
                    // Each row shows the created value, a newline, then substituteName only when
                    // isSubstitute is exactly true (operatorName for false or null), a space and
                    // the remark.
                    holder.getView<TextView>(R.id.name_tv).text =
                        t.created + "\n"+ (if (t.content.isSubstitute == true) t.content.substituteName else t.content.operatorName) + " " + t.content.remark
                }
            }

        // Posting defers the request until after the current layout pass, once the view is
        // attached.
        mRv.post {
            net()
        }
    }

    private fun net() {
        // When the dialog is no longer attached to an activity, no loading indicator starts and no
        // request is made.
        activity?:return
        DialogJst.startLoading(activity as Activity?)
        BfApi.getReportLogs(mPutIds)
            .autoDispose2MainE(viewLifecycleOwner)
            .subscribe({
                DialogJst.stopLoading()
                // The results are appended, not replaced, so a second call would duplicate the
                // rows.
                mShowList.addAll(it)

                mRv.adapter?.notifyDataSetChanged()
            }, {
                DialogJst.stopLoading()
                // On error the dialog closes instead of staying open with an empty list.
                dismissAllowingStateLoss()
                ToastUtil.getInstance()
                    .showToast(it.message)
            })
    }

    override fun setDialogParams(window: Window) {
        val point = Point()
        val defaultDisplay = window.windowManager.defaultDisplay
        defaultDisplay.getSize(point) // 获取屏幕大小

        val lp = window.attributes
        // 设置窗口的高度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // 设置窗口的宽度
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.gravity = Gravity.BOTTOM
        lp.windowAnimations = com.welsara.basemodule.R.style.anim_bottom_top_250
        window.attributes = lp
    }

    override fun createView(): Int {
        return R.layout.appm_df_report_loss_detail
    }

    companion object {
        /**
         * An empty or null id list only produces a toast and no dialog, so net() is never called
         * without ids.
         */
        fun showNow(fm: FragmentManager, ids: ArrayList<String>?) {
            if (ids.isNullOrEmpty()) {
                ToastUtil.getInstance().showToast("报废日志为空")
                return
            }
            val dialog = DFBfReportLossDetail()
            dialog.arguments = Bundle().apply {
                this.putStringArrayList("ids", ids)
            }

            // showNow commits the fragment transaction synchronously under this tag.
            dialog.showNow(fm, "DFBfReportLossDetail")
        }
    }
}
