/*
 * Shows a bottom-anchored dialog listing work-report history: a title, an attribute line, and for
 * each report its date, worker, quantity, loss entries and remark. Three companion entry points
 * turn different response models into a DFWorkReportingLogModel with one
 * DFWorkReportingLogItemModel per report. When required input is null or there are no reports,
 * they show a toast and return without opening the dialog. The model travels as a Parcelable in
 * the arguments. initView reads it, fills the header and binds a RecyclerView whose rows each hold
 * a nested RecyclerView of loss items.
 */
package com.welsara.jhtfactory.activity.workreporting

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.constant.NoDataTypeEnum
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.bf.CardItemDetail3Model
import com.welsara.midappmodule.model.response.bf.LossReport3Model
import com.welsara.midappmodule.model.response.bf.ReportInfoDetail3ItemModel
import com.welsara.midappmodule.model.response.good.Suite3Model
import com.welsara.midappmodule.model.response.good.SuiteProcess3Model
import com.welsara.midappmodule.model.response.workreporting.WorkReportingProcessInfoModel
import com.welsara.midappmodule.utils.toast.ToastUtil

class DFWorkReportingLog : DFBase() {

    /**
     * Null only when arguments are absent; the header texts are then null and the list is empty.
     */
    private val mModel by lazy { arguments?.getParcelable<DFWorkReportingLogModel>("model") }

    private val mTitleTv by lazy { requireView().findViewById<TextView>(R.id.title_tv) }
    private val mCloseIv by lazy { requireView().findViewById<ImageView>(R.id.close_iv) }
    private val mAttrTv by lazy { requireView().findViewById<TextView>(R.id.attr_tv) }
    private val mRv by lazy { requireView().findViewById<RecyclerView>(R.id.rv) }

    override fun initView(view: View) {
        mTitleTv.text = mModel?.title
        mCloseIv.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mAttrTv.text = mModel?.attr
        mRv.adapter = object : BaseRecyclerViewAdapter<DFWorkReportingLogItemModel>(
            R.layout.appm_item_df_work_reporting_log,
            (mModel?.reportItems ?: arrayListOf())
        ) {
            // With 3 reports, positions 0, 1 and 2 are labelled 3, 2 and 1.
            override fun convert(
                holder: BaseViewHolder,
                t: DFWorkReportingLogItemModel,
                position: Int
            ) {
                // Entries are numbered in reverse order: the first row gets the highest number
                (holder.getView(R.id.position_tv) as TextView).text = ((mModel?.reportItems.orEmpty()).size - position).toString()

                (holder.getView(R.id.date_tv) as TextView).text = t.date
                (holder.getView(R.id.name_tv) as TextView).text = t.name
                (holder.getView(R.id.number_tv) as TextView).text = "做工数：${t.qty.formatNumber()}"
                // A new loss adapter is attached on every bind, so a recycled row never keeps the
                // previous report's loss items.
                val lossRv = holder.getView(R.id.loss_rv) as RecyclerView
                lossRv.adapter = object : BaseRecyclerViewAdapter<LossReport3Model>(
                    R.layout.appm_item_df_work_reporting_log_loss,
                    t.lossItems ?: arrayListOf(), NoDataTypeEnum.NULL
                ) {
                    // Each loss line joins the type label from getLossTypeStr with the formatted
                    // quantity, for example a label followed by "：" and the number.
                    override fun convert(
                        cHolder: BaseViewHolder,
                        cT: LossReport3Model,
                        position: Int
                    ) {
                        (cHolder.getView(R.id.loss_name_tv) as TextView).text = cT.name
                        (cHolder.getView(R.id.loss_number_tv) as TextView).text = cT.getLossTypeStr() + "：" + cT.qty.formatNumber()
                    }
                }
                val remarkTv = holder.getView(R.id.remark_tv) as TextView
                // A null or empty remark hides the view, so it takes no space in the row.
                remarkTv.visibility = if (t.remark.isNullOrEmpty()) View.GONE else View.VISIBLE
                remarkTv.text = t.remark
            }
        }
    }

    /**
     * Full width, height fitted to content, anchored to the bottom and animated with the base
     * module's bottom-to-top style.
     */
    override fun setDialogParams(window: Window) {
        val layoutParams = window.attributes
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.windowAnimations = com.welsara.basemodule.R.style.anim_bottom_top_250
        window.attributes = layoutParams
    }

    override fun createView(): Int = R.layout.appm_a_work_reporting_log

    companion object {

        /**
         * Builds the title from the process name and alias name; attr is shown as given.
         */
        fun showWorkReportingLog(fm: FragmentManager, model: WorkReportingProcessInfoModel, attr: String) {

            val reportItems = model.reportItems
            // A null list and an empty list both end here, so the dialog never opens with no rows.
            if (null == reportItems || reportItems.isEmpty()) {
                ToastUtil.getInstance().showToast("暂无报工数据")
                return
            }

            val title = "${model.processName}(${model.fpniAliasName})"

            val logItems = reportItems.map {
                DFWorkReportingLogItemModel(
                    date = it.created,
                    name = it.showWorkerName,
                    qty = it.qty,
                    remark = it.remark,
                    lossItems = it.attachReportInfos
                )
            }

            // Copies the mapped list into an ArrayList before building the model that goes into
            // the arguments.
            showNow(fm, DFWorkReportingLogModel(title, attr, ArrayList(logItems)))
        }

        /**
         * Checks run in order: suite type, then process, then card model. The first missing one
         * decides which toast appears.
         */
        fun showBaoGongLog(
            fm: FragmentManager,
            suiteTypeModel: Suite3Model?,
            processModel: SuiteProcess3Model?,
            model: CardItemDetail3Model?
        ) {

            if (null == suiteTypeModel) {
                ToastUtil.getInstance().showToast("请先选择套型")
                return
            }

            if (null == processModel) {
                ToastUtil.getInstance().showToast("请先选择工序")
                return
            }

            if (null == model) {
                ToastUtil.getInstance().showToast("暂无报工数据")
                return
            }

            // Keeps only the reports that match both the chosen process and the chosen suite type.
            // For example, 5 reports with 2 matching give 2 rows. Null reportInfos gives null,
            // which the next check catches.
            val reportItems = model.reportInfos
                ?.filter { it.processId == processModel.processId && it.suiteTypeId == suiteTypeModel.suiteTypeId }

            if (reportItems.isNullOrEmpty()) {
                ToastUtil.getInstance().showToast("暂无报工数据")
                return
            }

            val title = "${suiteTypeModel.suiteType}(${processModel.processName})"

            val attr = model.propertiesValue.toString()

            // Uses the same mapping as the other entry points, except that the quantity comes from
            // reportedQty.
            val logItems = reportItems.map {
                DFWorkReportingLogItemModel(
                    date = it.created,
                    name = it.showWorkerName,
                    qty = it.reportedQty,
                    remark = it.remark,
                    lossItems = it.attachReportInfos
                )
            }

            showNow(fm, DFWorkReportingLogModel(title, attr, ArrayList(logItems)))
        }

        fun showBaoGongDetailLog(
            fm: FragmentManager, title: String, attr: String, model: ReportInfoDetail3ItemModel?
        ) {

            // A null model and null or empty history both lead to the toast.
            val reportItems = model?.historyReportItems
            if (reportItems.isNullOrEmpty()) {
                ToastUtil.getInstance().showToast("暂无报工数据")
                return
            }

            val logItems = reportItems.map {
                DFWorkReportingLogItemModel(
                    date = it.created,
                    name = it.showWorkerName,
                    qty = it.qty,
                    remark = it.remark,
                    lossItems = it.attachReportInfos
                )
            }

            showNow(fm, DFWorkReportingLogModel(title, attr, ArrayList(logItems)))
        }

        /**
         * Private, so every dialog goes through one of the entry points' checks. All instances
         * share one tag.
         */
        private fun showNow(fm: FragmentManager, model: DFWorkReportingLogModel) {
            val instance = DFWorkReportingLog()
            val bundle = Bundle()
            bundle.putParcelable("model", model)
            instance.arguments = bundle
            instance.showNow(fm, "DFWorkReportingLog")
        }
    }
}
