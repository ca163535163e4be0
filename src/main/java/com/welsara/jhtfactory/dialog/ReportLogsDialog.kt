/*
 * A dialog fragment anchored to the bottom of the screen that lists report logs for the pcbId it
 * receives in its arguments. The companion showNow checks the id, packs it into a Bundle and shows
 * the fragment at once. initView wires the close icon and the adapter, then posts net() to run on
 * a later main-thread pass. A successful response fills the adapter; an error closes the dialog
 * and shows the message in a hint dialog instead.
 */
package com.welsara.jhtfactory.dialog

import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.utils.ActivityUtils
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.DialogJst
import com.welsara.basemodule.widget.maxheight.MaxHeightRecyclerView
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.adapter.ReportLogsAdapter
import com.welsara.midappmodule.netservice.bf.BfApi

class ReportLogsDialog : DFBase() {

    private var mAdapter: ReportLogsAdapter? = null
    /**
     * Falls back to an empty string when there are no arguments or no key, although showNow never
     * opens the dialog with an empty id.
     */
    private val mPutPcbId: String by lazy { arguments?.getString("pcbId") ?: "" }
    /**
     * Lazy lookups through requireView, so these can only be touched once the view exists, first
     * in initView.
     */
    private val mCloseIv: ImageView by lazy { requireView().findViewById(R.id.close_iv) }
    private val mRecyclerView: MaxHeightRecyclerView by lazy { requireView().findViewById(R.id.recyclerView) }

    override fun initView(view: View) {
        // The close click is tied to the view lifecycle and dismisses with state loss allowed, so
        // it still closes after the host has saved its state.
        mCloseIv.preventMultipoint(viewLifecycleOwner).subscribe { dismissAllowingStateLoss() }
        mAdapter = ReportLogsAdapter()
        mRecyclerView.adapter = mAdapter
        mCloseIv.post { net() }
    }

    private fun net() {
        // The loading indicator belongs to the current activity, not to this dialog, so both
        // result branches must stop it.
        DialogJst.startLoading(ActivityUtils.getCurrentActivity())
        BfApi.getReportLogs(mPutPcbId)
            .autoDispose2MainE(viewLifecycleOwner)
            .subscribe({
                DialogJst.stopLoading()
                // Does nothing if the adapter has not been created.
                mAdapter?.setList(it)
            }) {
                DialogJst.stopLoading()
                // The hint uses the current activity's fragment manager because this fragment is
                // being dismissed; the !! throws if there is no current activity.
                dismissAllowingStateLoss()
                DFIosStyleHint.showIKnow(ActivityUtils.getCurrentActivity()!!.supportFragmentManager, it.message)
            }

    }

    override fun setDialogParams(window: Window) {
        val outMetrics = Point()
        window.windowManager.defaultDisplay.getSize(outMetrics)
        val params = window.attributes
        // Full width and content height at the bottom, entering with the base module's
        // bottom-to-top animation.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.gravity = Gravity.BOTTOM
        params.windowAnimations = com.welsara.basemodule.R.style.anim_bottom_top_250
        window.attributes = params
    }

    override fun createView(): Int {
        return R.layout.dialog_report_logs
    }

    companion object {
        fun showNow(fm: FragmentManager, pcbId: String?) {
            // A null or empty id shows a hint and never creates the dialog.
            if (pcbId.isNullOrEmpty()) {
                DFIosStyleHint.showIKnow(fm, "请退出当前界面重试")
                return
            }
            val df = ReportLogsDialog()
            val b = Bundle()
            b.putString("pcbId", pcbId)
            df.arguments = b
            // showNow commits the transaction synchronously under this tag.
            df.showNow(fm, "ReportLogsDialog")
        }
    }
}
