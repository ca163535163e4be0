/*
 * Shows a page with a salary total and four report counts for a chosen date range, fetched from
 * ReportApi, plus an app version row that checks FileApi for updates and shows a "new" marker. The
 * report part applies only when MainActivity.permissionModel marks a cooperative factory. A null
 * permission model counts as false. onViewCreated wires the date-tab list, the report list and the
 * click handlers, and onLazyLoad starts the first fetches. The selected tab and the custom range
 * are shared by the tab adapter, the custom-date dialog callback and netReport, which turns them
 * into query dates.
 */
package com.welsara.jhtfactory.activity.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.baseclass.BaseFragment
import com.welsara.basemodule.constant.UserInfoManager
import com.welsara.basemodule.dialog.date.DFDateSelect
import com.welsara.basemodule.utils.DateUtil
import com.welsara.basemodule.utils.kotlin.dp2px
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.dd.MTextView
import com.welsara.basemodule.widget.rv.decoration.UniversalItemDecoration
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.setting.PersonSettingActivity
import com.welsara.midappmodule.dialog.DFUpdateAppVersion
import com.welsara.midappmodule.model.response.file.UpdateModel
import com.welsara.midappmodule.netservice.file.FileApi
import com.welsara.midappmodule.netservice.report.ReportApi
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class MeFragment : BaseFragment() {

    /**
     * Each view is looked up through requireView on first access, so none may be touched before
     * the view exists.
     */
    private val mReportLl: LinearLayout by lazy { requireView().findViewById(R.id.report_ll) }
    private val mReportDateRv: RecyclerView by lazy { requireView().findViewById(R.id.report_date_rv) }
    private val mSalaryTv: TextView by lazy { requireView().findViewById(R.id.salary_tv) }
    private val mReportInfoRv: RecyclerView by lazy { requireView().findViewById(R.id.report_info_rv) }
    private val mAppVersionLl: LinearLayout by lazy { requireView().findViewById(R.id.app_version_ll) }
    private val mAppVersionTv: TextView by lazy { requireView().findViewById(R.id.app_version_tv) }
    private val mViewNew: MTextView by lazy { requireView().findViewById(R.id.view_new) }
    private val mPersonSetLl: LinearLayout by lazy { requireView().findViewById(R.id.person_set_ll) }
    private val mSrl: SmartRefreshLayout by lazy { requireView().findViewById(R.id.srl) }

    /**
     * Holds the last successful update-check response and stays null until one arrives. The
     * version-row click reads it so it can open the dialog without fetching again.
     */
    private var mUpdateModel: UpdateModel? = null

    /**
     * The report is fetched only for cooperative factories. The update check runs in silent mode,
     * which only refreshes the "new" marker and shows no progress or toast.
     */
    public override fun onLazyLoad() {
        if (MainActivity.permissionModel?.isCoopertiveFactory == true)
            netReport()
        netUpdateAppVersion(false)
    }

    override fun onResume() {
        super.onResume()
        // This is recomputed on every resume, so the report section and pull-to-refresh follow the
        // current permission model. The check == true maps a null model to false.
        val isF = MainActivity.permissionModel?.isCoopertiveFactory == true
        mReportLl.setNewVisibility(if (isF) View.VISIBLE else View.GONE)
        mSrl.setEnableRefresh(isF)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.appm_f_me, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initRv()
        initEvent()
    }

    private fun initView() {
        // This is a fixed label, and it does not change with the result of the update check.
        mAppVersionTv.text = "当前版本：3.3.7"
    }

    private fun initEvent() {
        mSrl.setOnRefreshListener { netReport() }
        mAppVersionLl.preventMultipoint(viewLifecycleOwner).subscribe {
            // The field is copied to a local val so it can be smart-cast, because mUpdateModel is
            // a mutable var. If the marker is visible and a model is cached, the dialog opens
            // directly. Otherwise an explicit check runs with progress and feedback.
            val mNewUpdateModel = mUpdateModel
            if (mViewNew.visibility == View.VISIBLE && mNewUpdateModel != null) showDfUpdateAppVersion(mNewUpdateModel.newVersion)
            else netUpdateAppVersion(true)
        }
        mPersonSetLl.preventMultipoint(viewLifecycleOwner).subscribe { PersonSettingActivity.startActivity(context) }
    }

    /**
     * The default must equal one of the tab labels so that a tab starts selected. "自定义" is set
     * only from the custom-date dialog, which selects the custom tab.
     */
    private var mSelectDateType = "今天"
    /**
     * These are the custom range bounds. They stay empty until the dialog is confirmed, are passed
     * back into the dialog as its starting values, and are used by netReport only for the custom
     * tab.
     */
    private var mBeginDateStr = ""
    private var mEndDateStr = ""
    /**
     * The report-info adapter uses this same list. netReport clears and refills it and then
     * notifies the adapter.
     */
    private val mShowReportInfoList = ArrayList<Triple<Int, String, String>>()

    private fun initRv() {
        // The labels also serve as keys. They are compared with mSelectDateType here and in
        // netReport's when blocks, so a rename must be made in all of these places.
        val dateList = arrayListOf("昨天", "今天", "本月", "自定义")
        mReportDateRv.addItemDecoration(UniversalItemDecoration(8.dp2px()))
        mReportDateRv.adapter = object : BaseRecyclerViewAdapter<String>(R.layout.appm_item_me, dateList) {
            override fun convert(holder: BaseViewHolder, t: String, position: Int) {
                val dateTv = holder.getView<TextView>(R.id.date_tv)
                dateTv.text = t
                // The highlight is derived from mSelectDateType on every bind, so a data-set
                // change notification is what moves it.
                dateTv.isSelected = t == mSelectDateType
                dateTv.preventMultipoint(viewLifecycleOwner).subscribe {
                    // A fixed tab sets the type, fetches, and rebinds. The custom tab only opens
                    // the dialog, and the type changes only when the dialog is confirmed, so
                    // dismissing it leaves the previous tab selected.
                    if (t != "自定义") {
                        mSelectDateType = t
                        netReport()
                        notifyDataSetChanged()
                    } else
                        showDfCustomerDate()
                }
            }
        }

        mReportInfoRv.addItemDecoration(UniversalItemDecoration(11.dp2px()))
        mReportInfoRv.adapter = object : BaseRecyclerViewAdapter<Triple<Int, String, String>>(R.layout.appm_item_me_report_info, mShowReportInfoList) {
            override fun convert(holder: BaseViewHolder, t: Triple<Int, String, String>, position: Int) {
                holder.getView<ImageView>(R.id.report_item_iv).setImageResource(t.first)
                holder.getView<TextView>(R.id.report_item_str_tv).text = t.second
                holder.getView<TextView>(R.id.report_item_tv).text = t.third
            }
        }
    }

    private fun showDfCustomerDate() {
        // The dialog opens prefilled with the last confirmed custom range.
        DFDateSelect.show(childFragmentManager, "选择查询时间", mBeginDateStr, mEndDateStr,
                callback = object : DFDateSelect.Callback {
                    override fun rightClick(startDateStr: String, endDateStr: String): Boolean {
                        mBeginDateStr = startDateStr
                        mEndDateStr = endDateStr
                        mSelectDateType = "自定义"
                        // Rebinding with "自定义" moves the highlight to the custom tab.
                        mReportDateRv.adapter?.notifyDataSetChanged()
                        netReport()
                        return super.rightClick(startDateStr, endDateStr)
                    }
                })
    }

    private fun netReport() {
        showProgress()
        // Start and end dates are derived from the tab. "今天" sends today's date as both start and
        // end, and "昨天" sends yesterday's date as both. "本月" starts at
        // DateUtil.getNextMonthFirstDay with offset 0 and ends today. Any other type sends
        // mBeginDateStr and mEndDateStr as they stand.
        ReportApi.getSelfReportStatistics(
                when (mSelectDateType) {
                    "今天" -> DateUtil.getNextDay(DateUtil.YMD, 0)
                    "昨天" -> DateUtil.getNextDay(DateUtil.YMD, -1)
                    "本月" -> DateUtil.getNextMonthFirstDay(DateUtil.YMD, 0)
                    else -> mBeginDateStr
                },
                when (mSelectDateType) {
                    "今天" -> DateUtil.getNextDay(DateUtil.YMD, 0)
                    "昨天" -> DateUtil.getNextDay(DateUtil.YMD, -1)
                    "本月" -> DateUtil.getNextDay(DateUtil.YMD, 0)
                    else -> mEndDateStr
                }, UserInfoManager.getUId()).autoDispose2MainE(viewLifecycleOwner).subscribe({ selfReportModel ->
            mSrl.finishRefresh()
            // Both the success path and the error path finish the refresh and dismiss progress, so
            // neither indicator is left running.
            dismissProgress()
            mSalaryTv.text = selfReportModel.totalSalary.formatNumber()
            mShowReportInfoList.clear()
            // The order of the adds fixes the row order. Each Triple holds an icon resource, a
            // label and a formatted value.
            mShowReportInfoList.add(Triple(com.welsara.midappmodule.R.drawable.ic_iid_num, "款数", selfReportModel.totalIIdQty.formatNumber()))
            mShowReportInfoList.add(Triple(com.welsara.midappmodule.R.drawable.ic_table, "扎数", selfReportModel.totalBundle.formatNumber()))
            mShowReportInfoList.add(Triple(com.welsara.midappmodule.R.drawable.ic_gou_circle, "良品数", selfReportModel.totalGoodQty.formatNumber()))
            mShowReportInfoList.add(Triple(com.welsara.midappmodule.R.drawable.ic_x_circle, "报废数", selfReportModel.totalLossQty.formatNumber()))
            mReportInfoRv.adapter?.notifyDataSetChanged()
        }, { throwable ->
            mSrl.finishRefresh()
            dismissProgress()
            showToast(throwable.message)
        })
    }

    private fun netUpdateAppVersion(isShowProgress: Boolean) {
        if (isShowProgress) showProgress()
        FileApi.updateAppVersion().autoDispose2MainE(this).subscribe({ updateModel ->
            mUpdateModel = updateModel
            val newVersion = updateModel.hasNewVersion
            // The marker is updated on every successful check, whether silent or explicit.
            mViewNew.visibility = if (newVersion) View.VISIBLE else View.GONE
            // A silent check stops here. An explicit check dismisses progress and then shows the
            // dialog or a toast saying the app is up to date.
            if (!isShowProgress) return@subscribe
            dismissProgress()
            if (newVersion)
                showDfUpdateAppVersion(updateModel.newVersion)
            else
                showToast("当前已是最新版本")
        }, { throwable ->
            if (isShowProgress) {
                // Failures of silent checks are ignored. Explicit ones dismiss progress and show
                // the error message.
                dismissProgress()
                showToast(throwable.message)
            }
        })
    }

    /**
     * Both the version-row tap and an explicit check use this. Each passes the newVersion of a
     * cached or fresh UpdateModel.
     */
    private fun showDfUpdateAppVersion(versionModel: UpdateModel.VersionModel) {
        DFUpdateAppVersion.showNow(childFragmentManager, versionModel)
    }

    companion object {
        /**
         * This factory sets no arguments, so all state starts from the field defaults.
         */
        fun newFragment(): MeFragment = MeFragment()
    }
}
