/*
 * Shows a paged list of piece-work report records with quantity and salary totals, and lets the
 * user delete a record, open its details or loss log, and start a scan. Two intent extras set the
 * mode: "type" picks full-set or manual reports, and "isSearchPage" switches between the user's
 * own list and a filterable search view. Every filter change, the date buttons, the date picker,
 * an Enter key, a clear button, the input popup callback and any activity result calls
 * getData(true), while pull-up load-more calls getData(false). getData writes the filters into the
 * shared mRequestModel, calls ReportApi and flattens the response into mShowList, which the
 * adapter binds. mPageIndex and mPageAllSize carry paging state from getData to the adapter and
 * the next request.
 */
package com.welsara.jhtfactory.activity.bf

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout
import com.guanaj.easyswipemenulibrary.State
import com.welsara.basemodule.model.OnCallBack
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.constant.UserInfoManager
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.utils.DateUtil
import com.welsara.basemodule.utils.kotlin.parseInt
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.FlowLayout
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.basemodule.widget.wheelpicker.DatePickerWindow
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.ScanDoActivity
import com.welsara.jhtfactory.activity.main.MainActivity
import com.welsara.jhtfactory.dialog.DFBfReportLossDetail
import com.welsara.jhtfactory.utils.InputPopHelper
import com.welsara.midappmodule.model.request.WorkRequestModel
import com.welsara.midappmodule.model.response.bf.ReportRecordInfoModel
import com.welsara.midappmodule.netservice.bf.BfApi
import com.welsara.midappmodule.netservice.report.ReportApi
import com.welsara.midappmodule.utils.toast.ToastUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import timber.log.Timber

@Deprecated("3.0版本废弃")
class BaoGongRecordsActivity : BaseActivity() {
    /**
     * Falls back to TYPE_MANUAL when the extra is missing. Only TYPE_FULL is tested, so any other
     * string acts as manual.
     */
    private val mPutType by lazy {
        intent.getStringExtra("type") ?: TYPE_MANUAL
    }
    private val mBottomLl by lazy { findViewById<LinearLayout>(R.id.bottom_ll) }

    private val mFlowLayout by lazy { findViewById<FlowLayout>(R.id.flowlayout) }
    private val mDateGroup by lazy { findViewById<RadioGroup>(R.id.group_date) }
    private val mTodayBtn by lazy { findViewById<RadioButton>(R.id.btn_today) }
    private val mYesterdayBtn by lazy { findViewById<RadioButton>(R.id.btn_yesterday) }
    private val mCurWeekBtn by lazy { findViewById<RadioButton>(R.id.btn_cur_week) }
    private val mSevenDayBtn by lazy { findViewById<RadioButton>(R.id.btn_seven_day) }
    private val mCustomBtn by lazy { findViewById<RadioButton>(R.id.btn_custom) }
    private val mRefreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.srl) }
    private val mRecyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView) }
    /**
     * Created on the first custom-date click and reused after that.
     */
    private var datePickerWindow: DatePickerWindow? = null
    /**
     * One mutable request shared by initView, the date listener, the picker and getData. Date
     * fields stay until a button or the picker changes them. The text filters, worker and types
     * are overwritten on every getData call.
     */
    private val mRequestModel = WorkRequestModel()
    private val mTotalQtyText by lazy { findViewById<TextView>(R.id.tv_total_qty) }
    private val mTotalSalaryText by lazy { findViewById<TextView>(R.id.tv_total_salary) }
    private val mUserLayout by lazy { findViewById<View>(R.id.layout_user) }
    private val mUserEdit by lazy { findViewById<CleanEditText>(R.id.ed_user) }
    private val mIIdEdit by lazy { findViewById<CleanEditText>(R.id.ed_i_id) }
    private val mStrPcIdEdit by lazy { findViewById<CleanEditText>(R.id.ed_str_pc_id) }
    private val isSearchPage by lazy { intent.getBooleanExtra("isSearchPage", false) }
    private val mSearchBtn by lazy { findViewById<View>(com.welsara.basemodule.R.id.btn_one) }
    private val mScanBtn by lazy { findViewById<TextView>(R.id.btn_scan) }
    private val mCheckBtn by lazy { findViewById<TextView>(R.id.btn_check) }
    /**
     * Set by dateClickListener, and true only when the yesterday button was the one clicked.
     */
    private var isTodayOrYesterday = false
    /**
     * One-based number of the page last requested.
     */
    private var mPageIndex = 1
    /**
     * The adapter holds this same list instance. It is cleared only on refresh and appended to on
     * load-more.
     */
    private val mShowList = ArrayList<ReportRecordInfoModel>()
    private var mInputPopHelper: InputPopHelper? = null

    /**
     * Returns true for every action, so the edit field never gets default handling. Only actions
     * that isKeyEnter accepts reload from page 1.
     */
    private val onEditorActionListener =
        TextView.OnEditorActionListener { _, i, keyEvent ->
            if (isKeyEnter(i, keyEvent)) {
                getData(true)
            }
            true
        }

    /**
     * Shared by all five date buttons. Offsets passed to DateUtil.getNextDay are days from today,
     * so -1..-1 means yesterday only.
     */
    private val dateClickListener =
        View.OnClickListener { v ->
            isTodayOrYesterday = null != v && v.id == R.id.btn_yesterday
            when (v?.id) {
                R.id.btn_today -> {
                    mRequestModel.beginDate = DateUtil.getNextDay(0)
                    mRequestModel.endDate = DateUtil.getNextDay(0)
                }
                R.id.btn_yesterday -> {
                    mRequestModel.beginDate = DateUtil.getNextDay(-1)
                    mRequestModel.endDate = DateUtil.getNextDay(-1)
                }
                R.id.btn_cur_week -> {
                    mRequestModel.beginDate = DateUtil.getNowWeekDay()
                    mRequestModel.endDate = DateUtil.getNextDay(0)
                }
                R.id.btn_seven_day -> {
                    // -6 through 0 inclusive covers seven days counting today.
                    mRequestModel.beginDate = DateUtil.getNextDay(-6)
                    mRequestModel.endDate = DateUtil.getNextDay(0)
                }
                R.id.btn_custom -> {
                    // Returns before getData, because the picker callback reloads once a range is
                    // chosen.
                    showDatePickerWindow()
                    return@OnClickListener
                }
            }
            getData(true)
        }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result reloads page 1, whatever the request code, including a return from the detail
        // screen.
        getData(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before initView, because the lazy views resolve with findViewById on first
        // access and would not exist before the layout is set.
        setContentView(R.layout.activity_baogong_records)

        initView()
        initListener()

        getData(true)
    }

    private fun isTypeFullBaoGong(): Boolean {
        return mPutType == TYPE_FULL
    }

    private fun initView() {
        initTitleLayout(if (isSearchPage) "计件列表" else "今日计件(${UserInfoManager.getUName()})")

        // A null permission model also hides the check button, since only an explicit true keeps
        // it.
        if (MainActivity.getPermissionModel()?.hasLookCardListPower != true) {
            mCheckBtn.setNewVisibility(View.GONE)
        }
        // The full-set type hides the check button whatever the permission says.
        if (isTypeFullBaoGong()) {
            mCheckBtn.setNewVisibility(View.GONE)
            mScanBtn.text = "扫描生产卡或菲票"
        }


        // The starting range is today only. Only the own-records view asks for the summary totals.
        mRequestModel.beginDate = DateUtil.getNowDateStr()
        mRequestModel.endDate = DateUtil.getNowDateStr()
        mRequestModel.isScanUser = true
        mRequestModel.isAll = isSearchPage
        mRequestModel.showSummary = !isSearchPage

        // Every bind sets each view's text and visibility for both cases, because holders are
        // recycled and would otherwise keep another row's state.
        mRecyclerView.adapter = object : BaseRecyclerViewAdapter<ReportRecordInfoModel>(R.layout.item_report_ticket_list, mShowList) {
            override fun convert(holder: BaseViewHolder, t: ReportRecordInfoModel, position: Int) {
                // Row numbers count down from the server's total, so with a count of 25 the first
                // row shows 25 and the next 24. The list size is used when mPageAllSize is 0 (no
                // page info).
                holder.getView<TextView>(R.id.process_position_tv).text = "${(if (mPageAllSize > 0) mPageAllSize else mShowList.size) - holder.bindingAdapterPosition}"

                val esm = holder.getView<EasySwipeMenuLayout>(R.id.esm)
                val topDataTv = holder.getView<TextView>(R.id.top_data_tv)
                // The first 10 characters are taken as the date part; a shorter date is used whole.
                // Dashes become slashes for display.
                val date = t.date?.take(10)?.replace("-", "/")
                // the date header is shown only on the first item of each day
                topDataTv.setNewVisibility(if (position != 0 && mShowList[position - 1].date?.take(10)?.replace("-", "/") == date) View.GONE else View.VISIBLE)
                topDataTv.text = date

                holder.getView<TextView>(R.id.process_name_tv).text = "${t.strPcId ?: ""}  ${t.processName ?: ""}"
                val status = holder.getView<TextView>(R.id.process_status_tv)
                // A pending record gets the orange label. Any other record gets the green label,
                // which is hidden when isNoReview is true.
                if (t.isWaitReview()) {
                    status.setBackgroundResource(com.welsara.midappmodule.R.drawable.rectangle_accentorange_2dr)
                    status.text = "待审核"
                    status.setNewVisibility(View.VISIBLE)
                } else {
                    status.setBackgroundResource(com.welsara.midappmodule.R.drawable.rectangle_accentgreen_2dr)
                    status.text = "已审核"
                    status.setNewVisibility(if (t.isNoReview()) View.GONE else View.VISIBLE)
                }

                // A null or "普通" reportWait gives an empty string, which hides the tag. Any other
                // value is shown as is.
                val reportType = if (t.reportWait != null && t.reportWait != "普通") t.reportWait ?: "--" else ""
                val processTypeTv = holder.getView<TextView>(R.id.process_type_tv)
                processTypeTv.setNewVisibility(if (reportType.isEmpty()) View.GONE else View.VISIBLE)
                processTypeTv.text = reportType

                val reportTypeTv = holder.getView<TextView>(R.id.report_type_tv)
                reportTypeTv.setNewVisibility(if (t.reportType?.isNotEmpty() == true) View.VISIBLE else View.GONE)
                // The tag appears only when reportType is non-empty, and isScanReportType picks
                // "扫" or "填".
                reportTypeTv.text = if (t.isScanReportType()) "扫" else "填"


                // Opens the swipe menu by calling EasySwipeMenuLayout's private handlerSwipeMenu
                // through reflection with State.RIGHTOPEN. If that method cannot be found or
                // called, the exception is logged and the menu stays closed.
                holder.getView<View>(R.id.more_iv).preventMultipoint(this@BaoGongRecordsActivity).subscribe {
                    try {
                        val handlerSwipeMenu = esm.javaClass.getDeclaredMethod("handlerSwipeMenu", State::class.java)
                        handlerSwipeMenu.isAccessible = true
                        handlerSwipeMenu.invoke(esm, State.RIGHTOPEN)
                    } catch (e: Exception) {
                        Timber.tag("123===").e("如果换EasySwipeMenuLayout 反射打开菜单方法变更请更新方法")
                    }
                }

                // A row is hidden when its quantity parses to 0, and the text is still set so the
                // view holds current data.
                holder.getView<View>(R.id.qty_ll).setNewVisibility(if (t.totalQty.parseInt() == 0) View.GONE else View.VISIBLE)
                holder.getView<TextView>(R.id.qty_tv).text = t.totalQty
                holder.getView<View>(R.id.loss_qty_ll).setNewVisibility(if (t.totalLossQty.parseInt() == 0) View.GONE else View.VISIBLE)
                holder.getView<TextView>(R.id.loss_qty_tv).text = t.totalLossQty
                holder.getView<TextView>(R.id.price_tv).text = t.workPrice
                holder.getView<TextView>(R.id.salary_tv).text = t.totalSalary

                // Label and value pairs for the nested list. "--" replaces nulls, and the part row
                // is added only for a non-empty suiteType.
                val list = ArrayList<Pair<String, String>>()
                list.add("做工人：" to (t.workerName ?: "--"))
                list.add("时间：　" to (t.reportTime ?: "--"))
                if ((t.suiteType)?.isNotEmpty() == true) list.add("部件：　" to (t.suiteType ?: "--"))
                list.add("款号：　" to (t.iId ?: "--"))
                list.add("规格：　" to (t.linkProperties ?: "--"))
                // A new inner adapter is built on every bind, so the pairs always belong to the
                // record now bound.
                holder.getView<RecyclerView>(R.id.left_rv).adapter = object : BaseRecyclerViewAdapter<Pair<String, String>>(R.layout.appm_item_report_ticket_list_item, list) {
                    override fun convert(leftHolder: BaseViewHolder, leftModel: Pair<String, String>, position: Int) {
                        leftHolder.getView<TextView>(R.id.name_tv).text = leftModel.first
                        leftHolder.getView<TextView>(R.id.value_tv).text = leftModel.second
                        leftHolder.itemView.preventMultipoint(this@BaoGongRecordsActivity).subscribe {
                            // Tapping any label row opens the same detail as tapping content_ll.
                            // Its result comes back through onActivityResult and reloads the list.
                            BaoGongDetailActivity.startActivityForResult(this@BaoGongRecordsActivity, BaoGongDetailActivity.BAO_GONG_DETAIL, t.pcId, t.ppnIds)
                        }
                    }
                }

                holder.getView<View>(R.id.btn_del).preventMultipoint(this@BaoGongRecordsActivity).subscribe {
                    showDFDel(t)
                }
                holder.getView<View>(R.id.btn_detail).preventMultipoint(this@BaoGongRecordsActivity).subscribe {
                    showDFLog(t)
                }
                holder.getView<View>(R.id.content_ll).preventMultipoint(this@BaoGongRecordsActivity).subscribe {
                    BaoGongDetailActivity.startActivityForResult(this@BaoGongRecordsActivity, BaoGongDetailActivity.BAO_GONG_DETAIL, t.pcId, t.ppnIds)
                }
            }

            private fun showDFLog(t: ReportRecordInfoModel) {
                val supportFragmentManager = this@BaoGongRecordsActivity.supportFragmentManager
                // Shows the loss detail dialog for this record's ppnIds.
                DFBfReportLossDetail.showNow(supportFragmentManager, t.ppnIds)
            }

            // Asks for confirmation first. The right button cancels the report by its ppnIds, and
            // success reloads page 1 so numbering and totals match the server. Failure shows the
            // error message in a dialog.
            private fun showDFDel(t: ReportRecordInfoModel) {
                val supportFragmentManager = this@BaoGongRecordsActivity.supportFragmentManager
                DFIosStyleHint.showNow(supportFragmentManager,
                        "确认删除此报工？",
                        "取消",
                        "<font color='#F95757'>删除</font>",
                        object : DFIosStyleHint.Callback {
                            override fun rightClick() {
                                super.rightClick()
                                showProgress()
                                BfApi.cancelBfReport(ppnIds = t.ppnIds).autoDispose2MainE(this@BaoGongRecordsActivity)
                                    .subscribe({
                                        dismissProgress()
                                        ToastUtil.getInstance().showSuccess("删除成功")
                                        getData(true)
                                    }, {
                                        dismissProgress()
                                        DFIosStyleHint.showIKnow(supportFragmentManager, it.message)
                                    })
                            }
                        })
            }
        }

        setVisibilityOf()
        // Built with the same three edits that setVisibilityOf has just tagged. Its callback
        // reloads page 1.
        mInputPopHelper = InputPopHelper(this@BaoGongRecordsActivity, false, mStrPcIdEdit, mIIdEdit, mUserEdit)
        mInputPopHelper?.onCallBack = OnCallBack { _, _ ->
            getData(true)
            return@OnCallBack true
        }
    }


    private fun setVisibilityOf() {
        // In search mode the date group is shown, and the bottom bar, flow layout and search
        // button are hidden. The user filter needs both search mode and admin.
        mDateGroup.visibility = if (isSearchPage) View.VISIBLE else View.GONE
        mUserLayout.visibility = if (isSearchPage && MainActivity.isAdmin) View.VISIBLE else View.GONE
        mBottomLl.visibility = if (isSearchPage) View.GONE else View.VISIBLE
        mFlowLayout.visibility = if (isSearchPage) View.GONE else View.VISIBLE
        mSearchBtn.visibility = if (isSearchPage) View.GONE else View.VISIBLE


        mStrPcIdEdit.tag = "STR_PC_ID"
        mIIdEdit.tag = "GOODS"
        mUserEdit.tag = "USER"
    }


    private fun initListener() {
        mSearchBtn.setOnClickListener {
            // Opens a new instance of this activity in search mode with the same report type.
            BaoGongRecordsActivity.startActivity(this@BaoGongRecordsActivity, mPutType, true)
        }
        mCheckBtn.setOnClickListener {
            ProduceCardListActivity.startActivity(this@BaoGongRecordsActivity)
        }
        mScanBtn.setOnClickListener {
            // The scan screen gets the type constant plus a title and prompt that fit it. Only the
            // full-set type mentions the ticket.
            ScanDoActivity.startActivity(this@BaoGongRecordsActivity, if (isTypeFullBaoGong()) TYPE_FULL else TYPE_MANUAL, if (isTypeFullBaoGong()) "扫描生产卡或菲票" else "扫描生产卡", if (isTypeFullBaoGong()) "请扫描生产卡或菲票二维码" else "请扫描生产卡二维码")
        }
        // Pull-down reloads from page 1, and pull-up asks for the next page.
        mRefreshLayout.setOnRefreshListener { getData(true) }
        mRefreshLayout.setOnLoadMoreListener { getData(false) }
        // Returns false so the list still scrolls, since the touch is only used to close the
        // popup.
        mRecyclerView.setOnTouchListener { _, _ ->
            mInputPopHelper?.hidePop()
            false
        }

        mTodayBtn.setOnClickListener(dateClickListener)
        mYesterdayBtn.setOnClickListener(dateClickListener)
        mCurWeekBtn.setOnClickListener(dateClickListener)
        mSevenDayBtn.setOnClickListener(dateClickListener)
        mCustomBtn.setOnClickListener(dateClickListener)

        // Clearing any filter field reloads at once with the field now empty.
        mUserEdit.setClearListener {
            getData(true)
        }
        mIIdEdit.setClearListener {
            getData(true)
        }
        mStrPcIdEdit.setClearListener {
            getData(true)
        }

        mUserEdit.setOnEditorActionListener(onEditorActionListener)
        mIIdEdit.setOnEditorActionListener(onEditorActionListener)
        mStrPcIdEdit.setOnEditorActionListener(onEditorActionListener)
    }

    /**
     * The picker is built once with the range current at that time. initDate runs on every show,
     * so the picker matches dates that other buttons may have set since.
     */
    private fun showDatePickerWindow() {
        if (datePickerWindow == null) {
            datePickerWindow = DatePickerWindow(this@BaoGongRecordsActivity, mRequestModel.beginDate, mRequestModel.endDate) { start, end ->
                mRequestModel.beginDate = start
                mRequestModel.endDate = end
                // Shows the chosen range on the custom button with slashes. The !! throws if the
                // picker ever passes a null date.
                mCustomBtn.text = start!!.replace("-", "/") + " - " + end!!.replace("-", "/")
                getData(true)
            }
        }
        datePickerWindow?.show()
        datePickerWindow?.initDate(mRequestModel.beginDate, mRequestModel.endDate)
    }

    /**
     * Total record count from the last response's page info, or 0 when there is none. The adapter
     * uses it for numbering.
     */
    private var mPageAllSize = 0

    fun getData(isRefresh: Boolean) {
        // Saved so a failed request can put the page number back.
        val lastPageIndex = mPageIndex
        if (isRefresh) {
            mPageIndex = 1
        } else {
            mPageIndex++
        }
        showProgress()
        mRequestModel.iId = mIIdEdit.text.toString()
        mRequestModel.strPcId = mStrPcIdEdit.text.toString()
        // An admin in search mode filters by the worker the helper resolves from the typed name.
        // Everyone else always sees their own records.
        mRequestModel.workerId = if (isSearchPage && MainActivity.isAdmin) mInputPopHelper?.getWorkerId(mUserEdit.text.toString()) else UserInfoManager.getUId()
        // Full-set mode asks only for FullSuite records. Manual mode asks for both scanned and
        // manually entered reports.
        mRequestModel.types = if (isTypeFullBaoGong()) arrayListOf("FullSuite") else arrayListOf("ScanBF", "ManualReport")
        ReportApi.getReportHistorySummary(mPageIndex, mRequestModel).autoDispose2MainE(this@BaoGongRecordsActivity)
            .subscribe({
                dismissProgress()
                mRefreshLayout.closeHeaderOrFooter()

                mInputPopHelper?.hidePop()

                mPageAllSize = it.page?.count ?: 0
                // Load-more is enabled only while the page info reports pages after mPageIndex,
                // and it is disabled when page info is missing.
                mRefreshLayout.setEnableLoadMore(it.page?.hasNextPages(mPageIndex) ?: false)

                val data = it.data
                mTotalQtyText.text = data?.totalQty ?: "--"
                mTotalSalaryText.text = data?.totalSalary ?: "--"

                // Taken before the clear, and only the load-more branch uses it.
                val preSize = mShowList.size
                if (isRefresh) mShowList.clear()
                // Each item's reportInfos are appended in response order. Null items or null info
                // lists add nothing.
                data?.items?.forEach { item ->
                    item.reportInfos?.forEach { info ->
                        mShowList.add(info)
                    }
                }
                if (isRefresh) {
                    mRecyclerView.adapter?.notifyDataSetChanged()
                } else {
                    // Only the new range is notified. For example, with 20 rows shown and 15 new
                    // ones, the range starts at 20 with a count of 15.
                    mRecyclerView.adapter?.notifyItemRangeInserted(preSize, mShowList.size - preSize)
                    mRecyclerView.adapter?.notifyItemRangeChanged(preSize, mShowList.size - preSize)
                }

            }, {
                dismissProgress()
                mRefreshLayout.closeHeaderOrFooter()
                mInputPopHelper?.hidePop()
                // The page was already set before the request. Restoring it on failure makes the
                // next load-more ask for the page after the rows still shown.
                mPageIndex = lastPageIndex
                DFIosStyleHint.showIKnow(supportFragmentManager, it.message)
            })
    }

    companion object {
        /**
         * These strings are both the intent "type" value and the type passed to ScanDoActivity.
         */
        const val TYPE_MANUAL = "填数报工"
        const val TYPE_FULL = "整套填数报工"

        fun startActivity(context: Context?, type: String, isSearchPage: Boolean) {
            // A null context starts nothing.
            context ?: return
            val intent = Intent(context, BaoGongRecordsActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("isSearchPage", isSearchPage)
            context.startActivity(intent)
        }
    }
}
