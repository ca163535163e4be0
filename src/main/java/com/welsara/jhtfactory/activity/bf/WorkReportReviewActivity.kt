/*
 * Shows a paged list of work reports for review, which the user narrows by review status, by a
 * date range and by three text filters, with pull-to-refresh and load-more. Each filter change
 * stores the choice in the activity's fields and calls netList(true), which rebuilds the query
 * from those fields, fetches page 1 through ReportApi and replaces mShowList, the list the row
 * adapter reads. Rows can delete a report through BfApi, show a loss-detail dialog, or open
 * BaoGongDetailActivity for a result. A RESULT_OK from that screen reloads the list from page 1.
 */
package com.welsara.jhtfactory.activity.bf

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout
import com.guanaj.easyswipemenulibrary.State
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.dialog.date.DFDateSelect
import com.welsara.basemodule.utils.DateUtil
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.dialog.DFBfReportLossDetail
import com.welsara.jhtfactory.dialog.WorkReportReviewFilterPop
import com.welsara.midappmodule.model.response.report.ReportHistoryModel
import com.welsara.midappmodule.netservice.bf.BfApi
import com.welsara.midappmodule.netservice.report.ReportApi
import com.welsara.midappmodule.popup.topmodelsingleselectpop.TopModelSingleSelectPop
import com.welsara.midappmodule.popup.topmodelsingleselectpop.TopModelSingleSelectPopCallback
import com.welsara.midappmodule.popup.topmodelsingleselectpop.TopModelSingleSelectPopModel
import com.welsara.midappmodule.utils.toast.ToastUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import timber.log.Timber

/**
 * Filter state lives in plain fields and is read again on every netList call, so a reload always
 * reflects the latest status, date and text choices together.
 */
@Deprecated("3.0版本废弃")
class WorkReportReviewActivity : BaseActivity() {
    //筛选状态
    private val mStatusLl: LinearLayout by lazy { findViewById(R.id.status_ll) }
    private val mStatusTv: TextView by lazy { findViewById(R.id.status_tv) }
    //时间
    private val mDateLl: LinearLayout by lazy { findViewById(R.id.date_ll) }
    private val mDateTv: TextView by lazy { findViewById(R.id.date_tv) }
    //筛选
    private val mFilterLl: LinearLayout by lazy { findViewById(R.id.filter_ll) }
    private val mSrl: SmartRefreshLayout by lazy { findViewById(R.id.srl) }
    private val mRv: RecyclerView by lazy { findViewById(R.id.rv) }

    /**
     * Total record count from the last successful response, or 0 when the page info is missing;
     * row numbering counts down from it.
     */
    var mPageAllSize = 0

    //筛选状态 待审核与已审核
    private val mStatusAll = TopModelSingleSelectPopModel("全部", "全部")
    private val mStatusPendingReview = TopModelSingleSelectPopModel("WaitReview", "待审核", true)
    private val mStatusReviewed = TopModelSingleSelectPopModel("Reviewed", "已审核")
    private val mShowStatusList = arrayListOf(mStatusAll, mStatusPendingReview, mStatusReviewed)
    /**
     * Starts on the pending-review option, so the first load only asks for reports waiting for
     * review.
     */
    private var mSelectStatusModel = mStatusPendingReview
    //筛选时间
    private val mTodayDate = TopModelSingleSelectPopModel("今天", "今天", true)
    private val mYesterdayDate = TopModelSingleSelectPopModel("昨天", "昨天")
    private val mLast7DaysDate = TopModelSingleSelectPopModel("近7天", "近7天")
    private val mLast30DaysDate = TopModelSingleSelectPopModel("近30天", "近30天")
    private val mCustomDayDate = TopModelSingleSelectPopModel("自定义", "自定义")
    /**
     * Stay empty until a custom range is confirmed; they are reused with setLength(0) instead of
     * being replaced.
     */
    private val mStartDateSb = StringBuilder()
    private val mEndDateSb = StringBuilder()
    private val mShowDateList = arrayListOf(mTodayDate, mYesterdayDate, mLast7DaysDate, mLast30DaysDate, mCustomDayDate)
    /**
     * Starts on "today", so the first load covers only the current day.
     */
    private var mSelectDateModel = mTodayDate
    // 筛选条件  款号  用户名
    private var mSearchIid = ""
    private var mSearchPcbId = ""
    private var mSearchUserName = ""

    /**
     * Any RESULT_OK, such as a return from the detail screen opened for a row, reloads from page 1
     * so edited or reviewed reports show their new state.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                netList(true)
            }

            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.appm_a_work_report_review)
        initTitleLayout("报工评审")
        // Listeners and the adapter are set before the first netList so the response finds an
        // adapter to notify; with a null adapter the notify calls would do nothing.
        initEvent()
        initRv()
        netList(true)
    }

    private fun initRv() {
        mSrl.setOnRefreshListener { netList(true) }
        mSrl.setOnLoadMoreListener { netList(false) }
        // The adapter keeps a reference to mShowList itself, so netList only mutates that list and
        // calls notify.
        mRv.adapter = object : BaseRecyclerViewAdapter<ReportHistoryModel>(R.layout.appm_item_work_report_review, mShowList) {
            override fun convert(holder: BaseViewHolder, t: ReportHistoryModel, p: Int) {
                val esm = holder.getView<EasySwipeMenuLayout>(R.id.esm)
                val processPositionTv = holder.getView<TextView>(R.id.process_position_tv)
                // Numbers rows in descending order: with 25 records in total, position 0 shows 25
                // and position 24 shows 1; when the count is 0 the loaded list size is used
                // instead.
                processPositionTv.text = ((if (mPageAllSize > 0) mPageAllSize else mShowList.size) - holder.bindingAdapterPosition).toString()

                val processNameTv = holder.getView<TextView>(R.id.process_name_tv)
                processNameTv.text = "${t.strPcId ?: ""}  ${t.processName ?: ""}"

                val processStatusTv = holder.getView<TextView>(R.id.process_status_tv)
                if (t.isWaitReview()) {
                    processStatusTv.setBackgroundResource(com.welsara.midappmodule.R.drawable.rectangle_accentorange_2dr)
                    processStatusTv.text = "待审核"
                } else {
                    processStatusTv.setBackgroundResource(com.welsara.midappmodule.R.drawable.rectangle_accentgreen_2dr)
                    processStatusTv.text = "已审核"
                }
                val reportTypeTv = holder.getView<TextView>(R.id.report_type_tv)
                // The tag is hidden when reportType is null or empty; otherwise it shows "扫" for
                // the scan type and "填" for everything else.
                reportTypeTv.setNewVisibility(if (t.reportType.isNullOrEmpty()) View.GONE else View.VISIBLE)
                reportTypeTv.text = if (t.isScanReportType()) "扫" else "填"
                // 通过反射打开侧滑菜单
                holder.getView<View>(R.id.more_iv).preventMultipoint(this@WorkReportReviewActivity).subscribe {
                    try {
                        // handlerSwipeMenu is looked up by name and parameter type and called with
                        // RIGHTOPEN; if the lookup or call throws, only a log line is written and
                        // the menu stays closed.
                        val declaredMethod = esm.javaClass.getDeclaredMethod("handlerSwipeMenu", State::class.java)
                        declaredMethod.isAccessible = true
                        declaredMethod.invoke(esm, State.RIGHTOPEN)
                    } catch (e: Exception) {
                        Timber.tag("123===").e("如果换EasySwipeMenuLayout 反射打开菜单方法变更请更新方法")
                    }
                }

                val qtyTv = holder.getView<TextView>(R.id.qty_tv)
                qtyTv.text = t.totalQty

                val lossQtyTv = holder.getView<TextView>(R.id.loss_qty_tv)
                lossQtyTv.text = t.totalLossQty

                val priceTv = holder.getView<TextView>(R.id.price_tv)
                priceTv.text = t.workPrice

                val salaryTv = holder.getView<TextView>(R.id.salary_tv)
                salaryTv.text = t.totalSalary

                // Builds label/value rows with "--" for null values; the component row is added
                // only when suiteType is non-empty, so a card has four or five rows.
                val list = arrayListOf(
                    Pair("做工人：", t.workerName ?: "--"),
                    Pair("时间：　", t.dateString ?: "--"),
                )
                if (!t.suiteType.isNullOrEmpty()) {
                    list.add(Pair("部件：　", t.suiteType ?: "--"))
                }
                list.add(Pair("款号：　", t.iId ?: "--"))
                list.add(Pair("规格：　", t.linkProperties ?: "--"))
                val leftRv = holder.getView<RecyclerView>(R.id.left_rv)
                // A fresh inner adapter is set on every bind, so a recycled card never keeps rows
                // from its previous report.
                leftRv.adapter = object : BaseRecyclerViewAdapter<Pair<String, String>>(R.layout.appm_item_report_ticket_list_item, list) {
                    override fun convert(holder: BaseViewHolder, model: Pair<String, String>, p: Int) {
                        val nameTv = holder.getView<TextView>(R.id.name_tv)
                        nameTv.text = model.first
                        val valueTv = holder.getView<TextView>(R.id.value_tv)
                        valueTv.text = model.second
                        // Clicking any inner row opens the same detail screen as clicking the
                        // card, because the nested RecyclerView would otherwise take the touch.
                        holder.itemView.preventMultipoint(this@WorkReportReviewActivity).subscribe {
                            BaoGongDetailActivity.startActivityForResult(this@WorkReportReviewActivity, BaoGongDetailActivity.BAO_GONG_REVIEW, t.pcId, t.ppnIds)
                        }
                    }
                }

                holder.getView<View>(R.id.btn_del).preventMultipoint(this@WorkReportReviewActivity).subscribe { showDFDel(t) }
                holder.getView<View>(R.id.btn_detail).preventMultipoint(this@WorkReportReviewActivity).subscribe { showDFLog(t) }
                holder.getView<View>(R.id.content_ll).preventMultipoint(this@WorkReportReviewActivity).subscribe {
                    BaoGongDetailActivity.startActivityForResult(this@WorkReportReviewActivity, BaoGongDetailActivity.BAO_GONG_REVIEW, t.pcId, t.ppnIds)
                }
            }

            fun showDFLog(t: ReportHistoryModel) {
                DFBfReportLossDetail.showNow(supportFragmentManager, t.ppnIds)
            }

            // Deletes only after the user confirms in the dialog.
            fun showDFDel(t: ReportHistoryModel) {
                DFIosStyleHint.showNow(supportFragmentManager, "确认删除此报工？",
                    "取消",
                    "<font color='#F95757'>删除</font>",
                    object : DFIosStyleHint.Callback {
                        override fun rightClick() {
                            super.rightClick()
                            showProgress()
                            // The report is identified by its ppnIds; success shows a toast and
                            // reloads page 1, and failure shows the error message in a dialog.
                            BfApi.cancelBfReport(ppnIds = t.ppnIds)
                                .autoDispose2MainE(this@WorkReportReviewActivity).subscribe({
                                    dismissProgress()
                                    ToastUtil.getInstance().showSuccess("删除成功")
                                    netList(true)
                                }, {
                                    dismissProgress()
                                    DFIosStyleHint.showIKnow(supportFragmentManager, it.message)
                                })
                        }
                    })
            }
        }
    }

    private fun initEvent() {
        mStatusLl.preventMultipoint(this).subscribe { showDFStatus() }
        mDateLl.preventMultipoint(this).subscribe { showDFDate() }
        mFilterLl.preventMultipoint(this).subscribe { showDFFilter() }
    }

    private fun showDFFilter() {
        // The header is highlighted while the pop is open; on dismiss it stays highlighted only if
        // at least one text filter is non-empty.
        mFilterLl.isSelected = true
        val wrrp = WorkReportReviewFilterPop.create(this, mSearchIid, mSearchPcbId, mSearchUserName) { iid, pcbId, userName ->
            mSearchIid = iid
            mSearchPcbId = pcbId
            mSearchUserName = userName
            netList(true)
        }
        wrrp.addDimView(mRv)
        wrrp.showAsDropDown(mFilterLl)
        wrrp.setOnDismissListener { mFilterLl.isSelected = mSearchIid.isNotEmpty() || mSearchPcbId.isNotEmpty() || mSearchUserName.isNotEmpty() }
    }

    private fun showDFDate() {
        mDateLl.isSelected = true
        val top = TopModelSingleSelectPop.create(this, mShowDateList, mSelectDateModel, callback = object : TopModelSingleSelectPopCallback {
            override fun callback(selectModel: TopModelSingleSelectPopModel) {
                // Picking the custom option does not change the selection yet; the range dialog
                // sets it only on confirm, so cancelling keeps the previous range.
                if (selectModel == mCustomDayDate) {
                    showCustomerDateSelectPop()
                    return
                }
                mSelectDateModel = selectModel
                refreshDateUi()
                netList(true)
            }
        })
        top.addDimView(mRv)
        top.showAsDropDown(mDateLl)
        // The date header stays highlighted after the pop closes only while the selected option's
        // isDefault is false.
        top.setOnDismissListener { mDateLl.isSelected = !mSelectDateModel.isDefault }
    }

    private fun showCustomerDateSelectPop() {
        // With no stored range, both ends of the dialog start at today's date.
        var start = mStartDateSb.toString()
        if (start.isEmpty()) {
            start = DateUtil.getNextDay(DateUtil.YMD, 0)
        }
        var end = mEndDateSb.toString()
        if (end.isEmpty()) {
            end = DateUtil.getNextDay(DateUtil.YMD, 0)
        }
        DFDateSelect.show(supportFragmentManager, startTime = start, endTime = end, callback = object : DFDateSelect.Callback {
            override fun rightClick(startDateStr: String, endDateStr: String): Boolean {
                // Clears and refills the builders so the stored range matches exactly what the
                // dialog returned.
                mStartDateSb.setLength(0)
                mStartDateSb.append(startDateStr)
                mEndDateSb.setLength(0)
                mEndDateSb.append(endDateStr)
                mSelectDateModel = mCustomDayDate
                // Set directly because choosing the custom range happens in a dialog outside the
                // pop and is always a non-default choice.
                mDateLl.isSelected = true
                refreshDateUi()
                netList(true)
                return true
            }

            override fun leftClick(dfDateSelect: DFDateSelect): Boolean {
                // Cancelling changes no stored range or selection.
                return true
            }
        })
    }

    private fun refreshDateUi() {
        // A custom range drops the first five characters of each end, turns every '-' into '.',
        // and joins start and end with '-'; preset options show their description.
        val dateStr = if (mSelectDateModel === mCustomDayDate) {
            "${mStartDateSb.substring(5).replace("-", ".")}-${mEndDateSb.substring(5).replace("-", ".")}"
        } else {
            mSelectDateModel.des
        }
        mDateTv.text = dateStr
    }

    //筛选状态
    private fun showDFStatus() {
        mStatusLl.isSelected = true
        val top = TopModelSingleSelectPop.create(this, mShowStatusList, mSelectStatusModel, callback = object : TopModelSingleSelectPopCallback {
            override fun callback(selectModel: TopModelSingleSelectPopModel) {
                // Any choice, including picking the current option again, updates the label and
                // reloads from page 1.
                mSelectStatusModel = selectModel
                mStatusTv.text = mSelectStatusModel.des
                netList(true)
            }
        })
        top.addDimView(mRv)
        top.showAsDropDown(mStatusLl)
        top.setOnDismissListener { mStatusLl.isSelected = !mSelectStatusModel.isDefault }
    }

    private val mShowList = arrayListOf<ReportHistoryModel>()
    /**
     * Page number of the last requested page, starting at 1.
     */
    private var mCurrentIndex = 1
    fun netList(isRefresh: Boolean) {
        // Saved so a failed refresh can put the page number back.
        val previousIndex = mCurrentIndex
        if (isRefresh) {
            mCurrentIndex = 1
        } else {
            mCurrentIndex++
        }
        // "All" sends both the pending and reviewed ids, because the query only takes explicit
        // status ids.
        val statusIds = if (mSelectStatusModel == mStatusAll) {
            arrayListOf(mStatusPendingReview.id, mStatusReviewed.id)
        } else {
            arrayListOf(mSelectStatusModel.id)
        }
        // Ranges include today: the last 7 days run from 6 days back to today, and the last 30
        // days from 29 days back to today.
        val start = if (mSelectDateModel === mTodayDate) {
            DateUtil.getNextDay(DateUtil.YMD, 0)
        } else if (mSelectDateModel === mYesterdayDate) {
            DateUtil.getNextDay(DateUtil.YMD, -1)
        } else if (mSelectDateModel === mLast7DaysDate) {
            DateUtil.getNextDay(DateUtil.YMD, -6)
        } else if (mSelectDateModel === mLast30DaysDate) {
            DateUtil.getNextDay(DateUtil.YMD, -29)
        } else if (mSelectDateModel === mCustomDayDate) {
            // Custom ranges use the stored dialog strings, which stay empty until a range is
            // confirmed.
            mStartDateSb.toString()
        } else {
            ""
        }
        val end = if (mSelectDateModel === mTodayDate) {
            DateUtil.getNextDay(DateUtil.YMD, 0)
        } else if (mSelectDateModel === mYesterdayDate) {
            DateUtil.getNextDay(DateUtil.YMD, -1)
        } else if (mSelectDateModel === mLast7DaysDate) {
            DateUtil.getNextDay(DateUtil.YMD, 0)
        } else if (mSelectDateModel === mLast30DaysDate) {
            DateUtil.getNextDay(DateUtil.YMD, 0)
        } else if (mSelectDateModel === mCustomDayDate) {
            mEndDateSb.toString()
        } else {
            ""
        }

        showProgress()
        ReportApi.getReportHistoryByBatch(start, end, statusIds, mSearchIid, mSearchPcbId, mSearchUserName, mCurrentIndex).autoDispose2MainE(this).subscribe({
            dismissProgress()
            mPageAllSize = it.page?.count ?: 0
            mSrl.closeHeaderOrFooter()
            // Load-more stays enabled only while the page info reports pages after the current
            // one; missing page info turns it off.
            mSrl.setEnableLoadMore(it.page?.hasNextPages(mCurrentIndex) ?: false)
            // Size is taken before any clearing, so on load-more it marks where the new items
            // start: with 20 shown and 10 returned, items 20 to 29 are announced as inserted.
            val oldSize = mShowList.size
            if (isRefresh) {
                mShowList.clear()
            }
            mShowList.addAll(it.data ?: arrayListOf())
            if (isRefresh) {
                // A refresh replaces the whole list, so the full data set is redrawn.
                mRv.adapter?.notifyDataSetChanged()
            } else {
                mRv.adapter?.notifyItemRangeInserted(oldSize, mShowList.size - oldSize)
                // Also rebinds the new range, since the row number shown depends on the total
                // count as well as the position.
                mRv.adapter?.notifyItemRangeChanged(oldSize, mShowList.size - oldSize)
            }

        }, {
            // On failure the list is left as it was and the page number is wound back, so the next
            // load-more asks for the same page again.
            dismissProgress()
            if (!isRefresh) {
                // A failed refresh restores the previous index and keeps the old list on screen.
                mCurrentIndex--
            } else {
                mCurrentIndex = previousIndex
            }
            // Ends any running refresh or load-more animation on failure too.
            mSrl.closeHeaderOrFooter()
        })
    }

    companion object {
        /**
         * Opens the screen without extras; every filter starts from its field default.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, WorkReportReviewActivity::class.java))
        }
    }
}
