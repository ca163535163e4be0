/*
 * Binds each process row of a production card for the activity and handles its row taps and loss
 * reports. It shows a selection marker, a colored list of reporters, any loss quantity, and a
 * button that opens a loss-report dialog. The adapter reads and writes the activity's shared state
 * directly: mSelectPcpList holds the selected rows, mSelectReportLossModel holds the single row
 * carrying a loss, and mModel, mBundleNumSet and both recycler views are refreshed from the dialog
 * callback. Row taps only toggle membership in mSelectPcpList, while the dialog callback can
 * replace the whole selection.
 */
package com.welsara.jhtfactory.activity.bf

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welsara.basemodule.constant.NoDataTypeEnum
import com.welsara.basemodule.constant.UserInfoManager
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.model.TextMoreStyle
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.kotlin.setMoreStyle
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.dialog.DFBfReportLoss
import com.welsara.midappmodule.model.response.bf.ProductionCardProcessInfoModel
import io.reactivex.rxjava3.functions.Consumer

class TicketProcessAdapter(private val activity: BfTicketInfoActivity, layoutId: Int,
                           list: ArrayList<ProductionCardProcessInfoModel>?, ndte: NoDataTypeEnum) :
    BaseRecyclerViewAdapter<ProductionCardProcessInfoModel>(layoutId, list, ndte) {
    override fun convert(holder: BaseViewHolder, t: ProductionCardProcessInfoModel, position: Int) {
        val selectIv = holder.getView<ImageView>(R.id.select_iv)
        selectIv.setNewVisibility(if (t.canReport == true) View.VISIBLE else View.GONE)
        selectIv.isSelected = activity.mSelectPcpList.contains(t)
        var canReportLoss = true
        // Once some row holds a reported loss, every other row is disabled. Rows of manual report
        // type are disabled as well.
        if (activity.mSelectReportLossModel != null && activity.mSelectReportLossModel?.getOnlyId() != t.getOnlyId()) {
            canReportLoss = false
        } else if (t.isManualReportReportType()) {
            canReportLoss = false
        }
        selectIv.isEnabled = canReportLoss
        // The value comes from the activity and is used only to decide whether the more icon is
        // shown.
        val haveManualReport = activity.canReportLoss(t.reportInfos)
        val desList: ArrayList<TextMoreStyle> = ArrayList()
        desList.add(
            TextMoreStyle.builder(
                t.name ?: ""
            ).setTextColor(activity.resources.getColor(com.welsara.basemodule.R.color.basic_one)).build()
        )
        if (!t.reportInfos.isNullOrEmpty()) {
            desList.add(TextMoreStyle.builder("(").setTextColor(activity.resources.getColor(com.welsara.basemodule.R.color.basic_one)).build())
            val desTempList: MutableList<TextMoreStyle> = java.util.ArrayList()
            // Keeps the first report per realReporterId and separates entries with a space. The
            // current user's entry is orange and the others use the primary accent.
            t.reportInfos!!.distinctBy {
                it.realReporterId
            }.forEach {
                // created must have at least 11 characters, or substring throws. Characters 2
                // through 10 are kept with their dashes removed.
                val txt = "${it.realReporter}-${it.created?.substring(2, 11)?.replace("-", "")}"
                if (desTempList.isNotEmpty()) {
                    desTempList.add(TextMoreStyle.builder(" ").build())
                }
                if (UserInfoManager.getUId() == it.realReporterId) {
                    desTempList.add(
                        TextMoreStyle.builder(txt)
                            .setTextColor(activity.resources.getColor(com.welsara.basemodule.R.color.accent_orange)).build()
                    )
                } else {
                    desTempList.add(
                        TextMoreStyle.builder(txt)
                            .setTextColor(activity.resources.getColor(com.welsara.basemodule.R.color.accent_primary)).build()
                    )
                }
            }
            desList.addAll(desTempList)
            desList.add(TextMoreStyle.builder(")").setTextColor(activity.resources.getColor(com.welsara.basemodule.R.color.basic_one)).build())
        }
        // The loss suffix appears only when localLossQty is numerically unequal to zero according
        // to NumberUtils.
        if (NumberUtils.compareTo(t.localLossQty, "0") != 0) {
            desList.add(
                TextMoreStyle.builder("  报废：${t.localLossQty}")
                    .setTextColor(activity.resources.getColor(com.welsara.basemodule.R.color.accent_red)).build()
            )
        }
        holder.getView<TextView>(R.id.des_tv).setMoreStyle(*desList.toTypedArray())

        val moreIv = holder.getView<ImageView>(R.id.more_iv)
        // The more icon needs both a manual report from the activity check and an enabled row.
        moreIv.setNewVisibility(if (haveManualReport && canReportLoss) View.VISIBLE else View.GONE)
        moreIv.preventMultipoint(activity)
            .subscribe(MoreClickConsumer(this, t, position))
        // Toggling changes only the list and this view's selected state, with no adapter notify.
        // Taps on rows that cannot report do nothing.
        holder.itemView.setOnClickListener {
            if (t.canReport == true) {
                if (canReportLoss) {
                    if (activity.mSelectPcpList.contains(t)) {
                        activity.mSelectPcpList.remove(t)
                        selectIv.isSelected = false
                    } else {
                        activity.mSelectPcpList.add(t)
                        selectIv.isSelected = true
                    }
                } else {
                    // A row disabled only because another row holds a loss gets no hint.
                    if (t.isManualReportReportType()) {
                        DFIosStyleHint.showIKnow(activity.supportFragmentManager, "工序：${t.name}已填数报工，请重新选择工序。")
                    }
                }
            }
        }
    }

    /**
     * Forwards a more-icon click to showDFBfReport with the row and position captured at bind
     * time.
     */
    private class MoreClickConsumer(
        private val adapter: TicketProcessAdapter,
        private val t: ProductionCardProcessInfoModel, private val position: Int
    ) : Consumer<Any> {

        @Throws(Throwable::class)
        override fun accept(o: Any) {
            adapter.showDFBfReport(t, position)
        }
    }

    internal fun showDFBfReport(t: ProductionCardProcessInfoModel, position: Int) {
        DFBfReportLoss.showNow(
            activity.supportFragmentManager,
            activity.mModel,
            t
        ) { lossQty, remark ->
            if (t.canReport == false) {
                activity.mModel = null
                activity.netInfo(activity.mSelectSuiteTypeId)
                return@showNow
            }
            t.localLossQty = lossQty
            t.localReportRemark = remark
            // A zero loss clears the loss row and resets the bundle number to the full work
            // number. A nonzero loss makes this row the only selection and subtracts the loss, for
            // example a work number of 50 and a loss of 3 gives 47.
            if (NumberUtils.compareTo(t.localLossQty, "0") == 0) {
                activity.mSelectReportLossModel = null
                activity.mBundleNumSet?.value = (activity.mModel?.getWorkNumberStr())
            } else {
                activity.mSelectReportLossModel = t
                activity.mSelectPcpList.clear()
                activity.mSelectPcpList.add(activity.mSelectReportLossModel!!)
                activity.mBundleNumSet?.value =
                    NumberUtils.sub(activity.mModel?.getWorkNumberStr(), t.localLossQty)
            }
            // Only the bundle-number item on the left is redrawn, while the right list is redrawn
            // whole so every row re-evaluates its enabled state.
            if (activity.mBundleNumSet != null) {
                val index = activity.mLeftList.indexOf(activity.mBundleNumSet)
                activity.mLeftRv.adapter?.notifyItemChanged(index)
            }
            activity.mRightRv.adapter?.notifyDataSetChanged()
        }
    }
}
