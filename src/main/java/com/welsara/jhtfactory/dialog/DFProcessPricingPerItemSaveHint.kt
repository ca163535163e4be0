/*
 * A bottom dialog asks, when a per-item process price is saved, whether historical prices should
 * also be updated, and over which date range. initView loads the last saved yes/no choice from
 * preferences and sets a default range. It then wires the two option rows, the range text, cancel
 * and confirm. The date picker writes back into the shared start and end fields. Confirm stores
 * the choice and hands the choice and both dates to the caller's callback; cancel only dismisses.
 */
package com.welsara.jhtfactory.dialog

import android.graphics.Point
import android.view.Display
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.welsara.basemodule.BaseApp
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.dialog.date.DFDateSelect
import com.welsara.basemodule.utils.DateUtil
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.preference.PreferencesBy
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.utils.rxjava.preventMultipointNo
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.utils.toast.ToastUtil

/**
 * Describe:保存计件工价时选择是否更新历史工价的弹框
 */
class DFProcessPricingPerItemSaveHint : DFBase() {

    companion object {
        /**
         * showNow commits the fragment at once, so initView may already have run before the
         * callback is attached. That is fine because mCallBack is read only when confirm is
         * clicked.
         */
        fun showNow(fm: FragmentManager, callBack: (Boolean, String, String) -> Unit) {
            val dialog = DFProcessPricingPerItemSaveHint()
            dialog.showNow(fm, "DFProcessPricingPerItemSaveHint")
            dialog.setCallback(callBack)
        }
    }

    /**
     * Receives (update history, start date, end date). It may be null if the dialog is shown
     * without going through showNow, and then confirm only saves the choice and dismisses.
     */
    private var mCallBack: ((Boolean, String, String) -> Unit)? = null

    /**
     * Persisted in the jhtFactorySp preferences with a default of true, so the last confirmed
     * choice is preselected the next time the dialog opens.
     */
    private var mDFProcessPricingPerItemSaveHintUpdateHistoryPrice: Boolean by PreferencesBy(BaseApp.app, true, { "" }, "jhtFactorySp")

    private val mNoUpdateRl: RelativeLayout by lazy { requireView().findViewById<RelativeLayout>(R.id.no_update_rl) }
    private val mNoUpdateIv: ImageView by lazy { requireView().findViewById<ImageView>(R.id.no_update_iv) }
    private val mUpdateRl: RelativeLayout by lazy { requireView().findViewById<RelativeLayout>(R.id.update_rl) }
    private val mUpdateTimeTv: TextView by lazy { requireView().findViewById<TextView>(R.id.update_time_tv) }
    private val mUpdateIv: ImageView by lazy { requireView().findViewById<ImageView>(R.id.update_iv) }
    private val mCancelTv: TextView by lazy { requireView().findViewById<TextView>(R.id.cancel_tv) }
    private val mEnsureTv: TextView by lazy { requireView().findViewById<TextView>(R.id.ensure_tv) }

    //是否更新历史工价
    private var mUpdateHistoryPrice = true
    /**
     * Both dates are in the DateUtil.YMD format. They are sent to the callback even when no
     * history update is chosen.
     */
    private var mUpdateStartDate = ""
    private var mUpdateEndDate = ""

    override fun initView(view: View) {
        // Works on a local copy, so toggling the rows and then cancelling leaves the stored
        // preference unchanged.
        mUpdateHistoryPrice = mDFProcessPricingPerItemSaveHintUpdateHistoryPrice
        changSelect(mUpdateHistoryPrice)
        mUpdateEndDate = DateUtil.getNextDay(DateUtil.YMD, 0)
        // The end date is today (offset 0) and the start is 89 days earlier, so the default range
        // stays within the 90-day check in showDfData.
        mUpdateStartDate = DateUtil.getNextDay(DateUtil.YMD, -89)
        refreshTime()

        mNoUpdateRl.preventMultipointNo(viewLifecycleOwner)
            .subscribe {
                // Clicking the row that is already selected returns early and does not redraw.
                if (!mUpdateHistoryPrice) {
                    return@subscribe
                }
                mUpdateHistoryPrice = false
                changSelect(mUpdateHistoryPrice)
            }

        mUpdateRl.preventMultipointNo(viewLifecycleOwner)
            .subscribe {
                if (mUpdateHistoryPrice) {
                    return@subscribe
                }
                mUpdateHistoryPrice = true
                changSelect(mUpdateHistoryPrice)
            }

        mUpdateTimeTv.preventMultipoint(viewLifecycleOwner)
            .subscribe {
                showDfData()
            }

        mCancelTv.preventMultipointNo(viewLifecycleOwner)
            .subscribe {
                dismissAllowingStateLoss()
            }

        mEnsureTv.preventMultipoint(viewLifecycleOwner)
            .subscribe {
                // The choice is saved before the callback runs, so it persists even if the
                // callback fails.
                mDFProcessPricingPerItemSaveHintUpdateHistoryPrice = mUpdateHistoryPrice
                mCallBack?.invoke(mUpdateHistoryPrice, mUpdateStartDate, mUpdateEndDate)
                dismissAllowingStateLoss()
            }
    }

    //更新时间范围选择
    private fun showDfData() {
        DFDateSelect.show(childFragmentManager, "时间", mUpdateStartDate, mUpdateEndDate
            , false, "取消", "确认", object : DFDateSelect.Callback {
                override fun rightClick(startDateStr: String, endDateStr: String): Boolean {
                    // A range more than 90 days apart is rejected with a toast and false, and the
                    // old dates are kept. The default 89-day span passes this check.
                    if (DateUtil.getDiscrepantDays(startDateStr, endDateStr) > 90) {
                        ToastUtil.getInstance().showToast("最多可查询90天的数据")
                        return false
                    }
                    mUpdateStartDate = startDateStr
                    mUpdateEndDate = endDateStr
                    refreshTime()
                    return true
                }
            })
    }

    private fun refreshTime() {
        // Dashes become dots in each date, and the two dates are joined by a single dash, so
        // yyyy-MM-dd to yyyy-MM-dd is shown as yyyy.MM.dd-yyyy.MM.dd.
        mUpdateTimeTv.text = mUpdateStartDate.replace("-", ".") + "-" + mUpdateEndDate.replace("-", ".")
    }

    private fun setCallback(callBack: ((Boolean, String, String) -> Unit)) {
        mCallBack = callBack
    }

    //更新条件选择
    private fun changSelect(isUpdate: Boolean) {
        // Exactly one row is selected and shows its check icon. The other icon uses INVISIBLE
        // rather than GONE, so the layout keeps its space.
        if (isUpdate) {
            mNoUpdateRl.isSelected = false
            mNoUpdateIv.setNewVisibility(View.INVISIBLE)
            mUpdateRl.isSelected = true
            mUpdateIv.setNewVisibility(View.VISIBLE)
        } else {
            mNoUpdateRl.isSelected = true
            mNoUpdateIv.setNewVisibility(View.VISIBLE)
            mUpdateRl.isSelected = false
            mUpdateIv.setNewVisibility(View.INVISIBLE)
        }
    }

    override fun createView(): Int = R.layout.appm_df_process_pricing_per_item_save_hint

    /**
     * Stretches the window to full width with wrapped height, pins it to the bottom, and applies
     * the shared bottom-to-top animation style.
     */
    override fun setDialogParams(window: Window) {
        val size = Point()
        val d: Display = window.windowManager.defaultDisplay
        d.getSize(size)
        val p = window.attributes
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT
        p.width = ViewGroup.LayoutParams.MATCH_PARENT
        p.gravity = Gravity.BOTTOM
        p.windowAnimations = com.welsara.basemodule.R.style.anim_bottom_top_250
        window.attributes = p
    }
}
