/*
 * Shows a piece-rate work report, either for the signed-in user or for a person passed in through
 * the intent. The screen has a horizontal strip of date-range choices, a filter popup, a
 * pull-to-refresh list and a bottom row of totals. The selected range type, the two custom-date
 * builders and mRequestModel are shared state that every trigger writes before calling netList.
 * The triggers are the first load, a date tap, a custom-date confirm, a filter confirm and a
 * pull-to-refresh. netList turns that state into the request, then refills the row list in place
 * and redraws the rows and totals.
 */
package com.welsara.jhtfactory.activity.report

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.model.OnCallBack
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.constant.UserInfoManager
import com.welsara.basemodule.dialog.date.DFDateSelect
import com.welsara.basemodule.utils.DateUtil
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.dialog.ReportFilterPop
import com.welsara.midappmodule.model.request.WorkRequestModel
import com.welsara.midappmodule.model.response.report.PieceRateItemReportModel
import com.welsara.midappmodule.model.response.report.PieceRateReportModel
import com.welsara.midappmodule.netservice.report.ReportApi
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.rxjava3.functions.Consumer

@Deprecated("3.0版本已废弃")
class PieceRateReportActivity : BaseActivity() {

    companion object {

        /**
         * 看自己的
         */
        fun startActivity(context: Context?) {
            // A null context makes the call do nothing; no extras are added, so the screen falls
            // back to the signed-in user's name.
            context ?: return
            context.startActivity(Intent(context, PieceRateReportActivity::class.java))
        }

        /**
         * 查看指定人员的
         */
        fun startActivity(context: Context?, userName: String?, userId: String?) {
            // Like the overload above, a null context is ignored. Both names go in as extras, and
            // mUserName and mUserId read them lazily later.
            context ?: return
            val intent = Intent(context, PieceRateReportActivity::class.java)
            intent.putExtra("userId", userId)
            intent.putExtra("userName", userName)
            context.startActivity(intent)
        }
    }

    private var filterDialog: ReportFilterPop? = null
    /**
     * Holds the last successful response; it is replaced on each load and never cleared on
     * failure.
     */
    private var mModel: PieceRateReportModel? = null
    internal val mDateRv by lazy { findViewById<RecyclerView>(R.id.date_rv) }
    private val mSrl by lazy { findViewById<SmartRefreshLayout>(R.id.srl) }
    private val mRv by lazy { findViewById<RecyclerView>(R.id.rv) }

    private val mTotalBundleTv by lazy { findViewById<TextView>(R.id.total_bundle_tv) }
    private val mTotalQtyTv by lazy { findViewById<TextView>(R.id.total_qty_tv) }
    private val mTotalSalaryTv by lazy { findViewById<TextView>(R.id.total_salary_tv) }

    private val mUserId by lazy { intent.getStringExtra("userId") }
    private val mUserName by lazy { intent.getStringExtra("userName") }

    private val D_TODAY = "今天"
    private val D_YESTERDAY = "昨天"
    private val D_WEEK = "本周"
    private val D_MONTH = "本月"
    internal val D_CUSTOME = "选择时间"
    /**
     * Holds one of the range labels below and decides which chip is selected and how netList
     * computes its dates. It starts on today's range.
     */
    internal var mSelectDateType = D_TODAY

    /**
     * These builders hold the custom start and end dates and are changed only in place by
     * showDfDate. Until a range is picked they stay empty, and the custom chip then shows its
     * plain label.
     */
    internal val mStartDateSb = java.lang.StringBuilder()
    internal val mEndDateSb = java.lang.StringBuilder()

    internal val mDateList = arrayListOf(D_TODAY, D_YESTERDAY, D_WEEK, D_MONTH, D_CUSTOME)
    /**
     * This list is handed to the row adapter once and then only cleared and refilled, so the
     * adapter always sees the current rows.
     */
    private val mShowList = ArrayList<PieceRateItemReportModel>()

    private val mFilterBtn by lazy { findViewById<TextView>(com.welsara.basemodule.R.id.btn_one) }
    private val mTopLayout by lazy { findViewById<View>(com.welsara.basemodule.R.id.layout_top) }
    private val mBottomLayout by lazy { findViewById<LinearLayout>(R.id.layout_bottom) }
    private val mTitleText by lazy { findViewById<TextView>(com.welsara.basemodule.R.id.top_title) }
    /**
     * Holds the filter fields, the user name and the date range for the request. It lives as long
     * as the screen, so filters picked earlier stay in force across later refreshes.
     */
    private val mRequestModel = WorkRequestModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.appm_a_piece_rate)
        // When no name was passed, the generic report title is used; otherwise the title carries
        // the viewed person's name.
        initTitleLayout(
            if (mUserName.isNullOrEmpty()) {
                "计件工资表"
            } else {
                "做工明细(${mUserName})"
            }
        )
        initRv()
        netList()
    }

    private fun initRv() {
        // Seeds the request with the passed-in name, or the signed-in user's name when none was
        // passed, so the filter popup shows the right person.
        mRequestModel.userName = if (mUserName.isNullOrEmpty()) {
            UserInfoManager.getUName()
        } else {
            mUserName
        }
        mFilterBtn.visibility = View.VISIBLE
        mFilterBtn.text = "搜索"
        mDateRv.adapter =
            object :
                BaseRecyclerViewAdapter<String>(R.layout.appm_item_date, mDateList) {
                override fun convert(holder: BaseViewHolder, t: String, position: Int) {
                    val dateTv = holder.getView(R.id.date_tv) as TextView
                    dateTv.isSelected = t == mSelectDateType
                    // For the custom chip with a chosen range, hyphens inside each date become
                    // dots. The single hyphen that remains then separates start from end.
                    val text = if (t == D_CUSTOME) {
                        if (mStartDateSb.isEmpty()) {
                            D_CUSTOME
                        } else {
                            "${mStartDateSb.toString().replace("-", ".")}-${
                                mEndDateSb.toString().replace("-", ".")
                            }"
                        }
                    } else {
                        t
                    }
                    dateTv.text = text
                    // Taps go through preventMultipoint tied to this activity's lifecycle, which
                    // guards against repeated taps.
                    dateTv.preventMultipoint(this@PieceRateReportActivity)
                        .subscribe(Consumer {
                            if (t == D_CUSTOME) {
                                showDfDate()
                            } else {
                                val layoutManager =
                                    mDateRv.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
                                // Scrolls the tapped chip to the left edge. Then the old chip is
                                // redrawn unselected and the new one is marked selected directly,
                                // before the reload.
                                layoutManager.scrollToPositionWithOffset(position, 0)
                                val old = mDateList.indexOf(mSelectDateType)
                                mSelectDateType = t
                                // This passes a payload, so the old chip is redrawn through the
                                // payload overload below.
                                notifyItemChanged(old, "")
                                (holder.getView(R.id.date_tv) as TextView).isSelected = true
                                netList()
                            }
                        })
                }

                // This bind path gets payloads. It only resets the selected state and label and
                // does not attach a new click subscription.
                override fun convert(holder: BaseViewHolder, t: String, payloads: MutableList<Any>) {
                    super.convert(holder, t, payloads)
                    val dateTv = holder.getView(R.id.date_tv) as TextView
                    dateTv.isSelected = t == mSelectDateType
                    dateTv.text = if (t == D_CUSTOME) {
                        if (mStartDateSb.isEmpty()) {
                            D_CUSTOME
                        } else {
                            "${mStartDateSb.toString().replace("-", ".")}-${
                                mEndDateSb.toString().replace("-", ".")
                            }"
                        }
                    } else {
                        t
                    }
                }
            }
        mSrl.setOnRefreshListener {
            netList()
        }
        mRv.adapter = object :
            BaseRecyclerViewAdapter<PieceRateItemReportModel>(
                R.layout.appm_item_piece_rate,
                mShowList
            ) {

            override fun convert(holder: BaseViewHolder, t: PieceRateItemReportModel, position: Int) {
                holder.getView<View>(R.id.cl)
                    .setBackgroundColor(if (position % 2 == 0) Color.WHITE else Color.parseColor("#D5F7F3"))
                (holder.getView(R.id.time_tv) as TextView).text = if (t.reportTime.isNullOrEmpty()) {
                    "--"
                } else {
                    t.reportTime?.let {
                        // Shows reportTime without its first four characters; the empty or null
                        // case has already been turned into "--".
                        it.substring(4)
                    }
                }
                (holder.getView(R.id.pcid_tv) as TextView).text = if (t.strPcId.isNullOrEmpty()) {
                    "--"
                } else {
                    t.strPcId
                }
                (holder.getView(R.id.i_id_tv) as TextView).text = if (t.iId.isNullOrEmpty()) {
                    "--"
                } else {
                    t.iId
                }
                (holder.getView(R.id.bed_wave_tv) as TextView).text = if (t.bedWave.isNullOrEmpty()) {
                    "--"
                } else {
                    t.bedWave
                }
                (holder.getView(R.id.price_tv) as TextView).also {
                    val price = t.price
                    // A price that NumberUtils compares equal to "0" gets a highlight background.
                    // Any other price gets a transparent one, which clears any highlight left on a
                    // reused view.
                    it.setBackgroundColor(if (NumberUtils.compareTo(price, "0") == 0) Color.parseColor(
                        "#FFE175"
                    ) else Color.TRANSPARENT)
                    it.text = price.formatNumber()
                }
                // A suite type name is added after the process name with a hyphen, and only when
                // both are present.
                val suitType = if (t.suiteTypeName.isNullOrEmpty()) {
                    ""
                } else {
                    "-${t.suiteTypeName}"
                }
                (holder.getView(R.id.p_name_tv) as TextView).text = if (t.processName.isNullOrEmpty()) {
                    "--"
                } else {
                    "${t.processName}${suitType}"
                }
                (holder.getView(R.id.pv_tv) as TextView).text = if (t.pv.isNullOrEmpty()) {
                    "--"
                } else {
                    t.pv
                }
                (holder.getView(R.id.bundle_tv) as TextView).text = if (t.bundle.isNullOrEmpty()) {
                    "--"
                } else {
                    t.bundle.formatNumber()
                }
                (holder.getView(R.id.qty_tv) as TextView).text = t.qty.formatNumber()
                (holder.getView(R.id.salary_tv) as TextView).text = t.salary.formatNumber()
            }
        }
        mFilterBtn.setOnClickListener {
            showFilterDialog()
        }
    }

    private fun showFilterDialog() {
        // The popup is built once and reused. It dims the list and the totals bar while it is
        // open, and it gets the passed-in name.
        if (filterDialog == null) {
            filterDialog = ReportFilterPop(this).also {
                it.addDimView(mSrl)
                it.addDimView(mBottomLayout)
                it.userName = mUserName
            }
        }
        // The callback is set again on every open. It copies only the five filter fields into
        // mRequestModel and leaves the date range to netList.
        filterDialog?.onCallBack = OnCallBack { t, code ->
            val model = t as WorkRequestModel
            mRequestModel.bedWave = model.bedWave
            mRequestModel.bundle = model.bundle
            mRequestModel.iId = model.iId
            mRequestModel.strPcId = model.strPcId
            mRequestModel.userName = model.userName
            // The title changes only when a specific person is being viewed. If the filter clears
            // the name, the signed-in user's name is shown.
            if (!mUserName.isNullOrEmpty()) {
                mTitleText.text = "做工明细(${
                    if (mRequestModel.userName.isNullOrEmpty()) {
                        UserInfoManager.getUName()
                    } else {
                        mRequestModel.userName
                    }
                })"
            }
            netList()
            true
        }
        filterDialog?.showAsDropDown(mTopLayout)
        // Binding after showing fills the popup with the filters currently in mRequestModel.
        filterDialog?.bindData(mRequestModel)
    }

    internal fun showDfDate() {
        DFDateSelect.show(
            supportFragmentManager,
            "选择查询时间", mStartDateSb.toString(), mEndDateSb.toString(),
            callback = object : DFDateSelect.Callback {
                override fun rightClick(startDateStr: String, endDateStr: String): Boolean {
                    // The builders are refilled in place, so the chip label code sees the new
                    // range right away.
                    mStartDateSb.clear().append(startDateStr)
                    mEndDateSb.clear().append(endDateStr)
                    // The old chip and the custom chip are both notified because the selection
                    // moves from one to the other. The custom chip also needs its label redrawn as
                    // the new range.
                    val old = mDateList.indexOf(mSelectDateType)
                    mDateRv.adapter?.notifyItemChanged(old, "")
                    mSelectDateType = D_CUSTOME
                    val new = mDateList.indexOf(mSelectDateType)
                    mDateRv.adapter?.notifyItemChanged(new, "")
                    val layoutManager =
                        mDateRv.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
                    layoutManager.scrollToPositionWithOffset(new, 0)
                    netList()
                    return super.rightClick(startDateStr, endDateStr)
                }
            })
    }

    @SuppressLint("CheckResult")
    internal fun netList() {
        showProgress()
        // Today uses day offset 0 for both ends, and yesterday uses offset -1 for both. Week and
        // month start from DateUtil's Monday and month-first-day helpers at offset 0 and end
        // today. The custom range comes from the two builders.
        val startDate = if (mSelectDateType == D_TODAY) DateUtil.getNextDay(
            DateUtil.YMD,
            0
        ) else if (mSelectDateType == D_YESTERDAY) DateUtil.getNextDay(
            DateUtil.YMD,
            -1
        ) else if (mSelectDateType == D_WEEK) DateUtil.getNextMonday(
            DateUtil.YMD,
            0
        ) else if (mSelectDateType == D_MONTH) DateUtil.getNextMonthFirstDay(
            DateUtil.YMD,
            0
        ) else mStartDateSb.toString()
        val endDate = if (mSelectDateType == D_TODAY) DateUtil.getNextDay(
            DateUtil.YMD,
            0
        ) else if (mSelectDateType == D_YESTERDAY) DateUtil.getNextDay(
            DateUtil.YMD,
            -1
        ) else if (mSelectDateType == D_WEEK || mSelectDateType == D_MONTH) DateUtil.getNextDay(
            DateUtil.YMD,
            0
        ) else mEndDateSb.toString()
        mRequestModel.beginDate = startDate
        mRequestModel.endDate = endDate
        // A filter may have cleared the name. In that case the request falls back to the passed-in
        // name, then to the signed-in user's name.
        mRequestModel.userName = if (mRequestModel.userName.isNullOrEmpty()) {
            if (mUserName.isNullOrEmpty()) {
                UserInfoManager.getUName()
            } else {
                mUserName
            }
        } else {
            mRequestModel.userName
        }
        ReportApi.getWorkList(mRequestModel)
            .autoDispose2MainE(this)
            .map {
                mModel = it
                mShowList.clear()
                mShowList.addAll(it.itemList ?: ArrayList())
                it
            }
            .subscribe(Consumer {
                dismissProgress()
                mSrl.closeHeaderOrFooter()
                // Totals come from the response's own total fields and are not summed from the
                // rows.
                refreshAllNumber(it)
                mRv.adapter?.notifyDataSetChanged()
            }, Consumer {
                dismissProgress()
                mSrl.closeHeaderOrFooter()
                showToast(it.message)
            })
    }

    /**
     * Writes the three response totals into the bottom bar using the same number formatting as the
     * rows.
     */
    private fun refreshAllNumber(model: PieceRateReportModel) {
        mTotalBundleTv.text = model.totalBundle.formatNumber()
        mTotalQtyTv.text = model.totalQty.formatNumber()
        mTotalSalaryTv.text = model.totalSalary.formatNumber()
    }
}
