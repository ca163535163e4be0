/*
 * Shows a bottom-sheet dialog that lists loss figures grouped by process. The caller passes pairs
 * of process name and per-worker loss records to showNow, which serializes them into the
 * fragment's arguments. initView then binds an outer RecyclerView with one row per pair, and each
 * row binds its own nested RecyclerView over that pair's records. The lazy view lookups call
 * requireView, so they only work once the view exists, as it does inside initView.
 */
package com.welsara.jhtfactory.activity.report

import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.report.LossReportSummaryInfoModel
import android.widget.TextView

class DFBusinessAdvisorLoss : DFBase() {

    companion object {
        /**
         * Builds the fragment, stores the list under the "list" key that mPutList reads back, and
         * shows it at once under a fixed tag.
         */
        fun showNow(
            fm: FragmentManager,
            list: ArrayList<Pair<String, ArrayList<LossReportSummaryInfoModel>>>,
        ) {
            val df = DFBusinessAdvisorLoss()
            val bundle = Bundle()
            bundle.putSerializable("list", list)
            df.arguments = bundle
            df.showNow(fm, "DFBusinessAdvisorLoss")
        }
    }

    private val mPutList by lazy {
        // Falls back to an empty list when arguments are missing or the stored value is not of the
        // expected type, so the dialog then shows no rows.
        arguments?.getSerializable("list") as? ArrayList<Pair<String, ArrayList<LossReportSummaryInfoModel>>> ?: ArrayList()
    }

    private val mCloseIv by lazy {
        requireView().findViewById<ImageView>(R.id.close_iv)
    }

    private val mRv by lazy {
        requireView().findViewById<RecyclerView>(R.id.rv)
    }

    override fun createView(): Int = R.layout.appm_df_business_advisor_loss

    // Full-width sheet anchored at the bottom, 80% of the screen height
    override fun setDialogParams(window: Window) {
        val point = Point()
        window.windowManager.defaultDisplay.getSize(point)
        window.attributes.apply {
            // For example, a display 2000 pixels tall gives a height of 1600 pixels, and toInt
            // drops any fraction.
            height = (point.y * 0.8).toInt()
            width = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.BOTTOM
            windowAnimations = com.welsara.basemodule.R.style.anim_bottom_top_250
            // Assigning the edited attributes back to the window is what applies them.
            window.attributes = this
        }
    }

    override fun initView(view: View) {
        // dismissAllowingStateLoss lets the dialog close even after the host's state has been
        // saved.
        mCloseIv.setOnClickListener { dismissAllowingStateLoss() }
        mRv.adapter = object : BaseRecyclerViewAdapter<Pair<String, ArrayList<LossReportSummaryInfoModel>>>(R.layout.appm_item_business_advisor_loss, mPutList) {

            // A new inner adapter is built on each bind, so a recycled row shows the records of
            // the pair now bound to it.
            override fun convert(
                holder: BaseViewHolder,
                t: Pair<String, ArrayList<LossReportSummaryInfoModel>>,
                position: Int,
            ) {
                (holder.getView(R.id.process_name_tv) as TextView).text = t.first
                (holder.getView(R.id.item_rv) as RecyclerView).adapter = object : BaseRecyclerViewAdapter<LossReportSummaryInfoModel>(R.layout.appm_item_business_advisor_loss_item, t.second) {
                    // One worker line, which shows "--" in the admin column when adminStr is null.
                    override fun convert(itemH: BaseViewHolder, itemT: LossReportSummaryInfoModel, position: Int) {
                        (itemH.getView(R.id.name_tv) as TextView).text = itemT.workerName
                        (itemH.getView(R.id.loss_qty_tv) as TextView).text = itemT.lossQty.formatNumber()
                        (itemH.getView(R.id.tl_tv) as TextView).text = itemT.adminStr ?: "--"
                    }
                }
            }
        }
    }
}
