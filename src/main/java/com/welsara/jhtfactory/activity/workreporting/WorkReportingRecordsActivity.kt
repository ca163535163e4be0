/*
 * Shows a paged list of piece-work report records fetched with
 * ProductManageApi.getPageReportHistory, in one of two modes picked by the isSearchPage extra: a
 * today view for the current user, or a search view with date-range buttons and, for admins, a
 * worker field. Pull-to-refresh, load-more, field clears, the enter key, date choices, deletions
 * and returns from other activities all lead into getData. getData copies the filters into the
 * shared mRequestModel, then on success replaces or appends to mShowList, which backs the outer
 * adapter. onCreate must run initView before initListener and getData, because initView creates
 * the adapter and mInputPopHelper that both of them use.
 */
package com.welsara.jhtfactory.activity.workreporting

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
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.basemodule.utils.kotlin.formatNumberPrice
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
import com.welsara.jhtfactory.activity.main.MainActivity
import com.welsara.jhtfactory.utils.InputPop3Helper
import com.welsara.midappmodule.model.request.WorkRequest3Model
import com.welsara.midappmodule.model.response.bf.ReportRecordInfo3Model
import com.welsara.midappmodule.netservice.productmanage.ProductManageApi
import com.welsara.midappmodule.utils.toast.ToastUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import timber.log.Timber

/**
 * @Fun : 记件报表
 */
@Deprecated("已弃用", ReplaceWith(""))
class WorkReportingRecordsActivity : BaseActivity() {

    companion object {
        /**
         * A null context is ignored. The boolean goes into the extra that isSearchPage reads, so
         * true opens the search mode.
         */
        fun startActivity(context: Context?, isSearchPage: Boolean) {
            if (context == null) return
            val intent = Intent(context, WorkReportingRecordsActivity::class.java)
            intent.putExtra("isSearchPage", isSearchPage)
            context.startActivity(intent)
        }
    }

    /**
     * Each view is looked up on first use, which happens in initView after setContentView has run
     * in onCreate.
     */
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
     * Shared request state: initView, the date buttons and the date picker set its date range, and
     * every getData call overwrites its text and worker filters.
     */
    private val mRequestModel = WorkRequest3Model()
    private val mTotalQtyText by lazy { findViewById<TextView>(R.id.tv_total_qty) }
    private val mTotalSalaryText by lazy { findViewById<TextView>(R.id.tv_total_salary) }
    private val mUserLayout by lazy { findViewById<View>(R.id.layout_user) }
    private val mUserEdit by lazy { findViewById<CleanEditText>(R.id.ed_user) }
    private val mIIdEdit by lazy { findViewById<CleanEditText>(R.id.ed_i_id) }
    private val mSuiteTypeEdit by lazy { findViewById<CleanEditText>(R.id.ed_suite_Type) }
    private val mProcessSheetEdit by lazy { findViewById<CleanEditText>(R.id.ed_process_sheet) }
    private val mPcbIdEdit by lazy { findViewById<CleanEditText>(R.id.ed_pcbid) }

    /**
     * With no extra this defaults to false, which gives the today mode.
     */
    private val isSearchPage by lazy { intent.getBooleanExtra("isSearchPage", false) }
    private val mSearchBtn by lazy { findViewById<View>(com.welsara.basemodule.R.id.btn_one) }
    /**
     * The page most recently requested. It is reset to 1 by a refresh and put back by getData's
     * failure branch.
     */
    private var mPageIndex = 1
    /**
     * Total record count from the last successful response, or 0 when the response has no page
     * info. It is used only for row numbering.
     */
    private var mPageAllSize = 0
    /**
     * The list the outer adapter shows. getData clears it or appends to it and then notifies the
     * adapter.
     */
    private val mShowList = ArrayList<ReportRecordInfo3Model>()
    private var mInputPopHelper: InputPop3Helper? = null

    /**
     * Any result, whatever its request or result code, reloads the list from page 1.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        getData(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.appm_a_work_reporting_records)
        initView()
        initListener()
        getData(true)
    }

    private fun initView() {
        initTitleLayout(if (isSearchPage) "计件列表" else "今日计件(${UserInfoManager.getUName()})")

        // Both ends of the range start at today, so the first load covers the current day until a
        // date button or the picker changes them.
        mRequestModel.beginDate = DateUtil.getNowDateStr()
        mRequestModel.endDate = DateUtil.getNowDateStr()
        mRecyclerView.adapter =
            object : BaseRecyclerViewAdapter<ReportRecordInfo3Model>(R.layout.appm_item_work_reporting_records_list,mShowList) {
                override fun convert(holder: BaseViewHolder, t: ReportRecordInfo3Model, position: Int) {
                    // Rows are numbered downward from the total. With a count of 25, position 0
                    // shows 25 and position 24 shows 1. When the count is 0, the loaded list size
                    // is used instead.
                    holder.getView<TextView>(R.id.process_position_tv).text =
                        ((if (mPageAllSize > 0) mPageAllSize else mShowList.size) - holder.bindingAdapterPosition).toString()

                    fun showDFLog(t: ReportRecordInfo3Model) {
                    }

                    // Shows a confirmation dialog whose right button deletes this record by friId,
                    // sending an empty string when friId is null. Success reloads from page 1, and
                    // failure shows the error message in a dialog.
                    fun showDFDel(t: ReportRecordInfo3Model) {
                        DFIosStyleHint.showNow(
                            supportFragmentManager,
                            "确认删除此报工？",
                            "取消",
                            "<font color='#F95757'>删除</font>",
                            object : DFIosStyleHint.Callback {
                                override fun rightClick() {
                                    super.rightClick()
                                    showProgress()
                                    ProductManageApi.cancelBfReport(arrayListOf(t.friId ?: ""))
                                        .autoDispose2MainE(this@WorkReportingRecordsActivity)
                                        .subscribe(
                                            {
                                                dismissProgress()
                                                ToastUtil.getInstance().showSuccess("删除成功")
                                                getData(true)
                                            }, {
                                                dismissProgress()
                                                DFIosStyleHint.showIKnow(
                                                    supportFragmentManager,
                                                    it.message
                                                )

                                            }
                                        )
                                }
                            }
                        )
                    }

                    // The row's swipe layout, which the more icon below opens.
                    val esm = holder.getView<EasySwipeMenuLayout>(R.id.esm)

                    val topDataTv = holder.getView<TextView>(R.id.top_data_tv)
                    // Takes the first 10 characters of the date and swaps '-' for '/', so
                    // "yyyy-MM-dd..." becomes "yyyy/MM/dd". A shorter date is used whole.
                    val topDate = t.date?.take(10)?.replace("-", "/")
                    // The date header shows on the first row and on any row whose day differs from
                    // the row before it. For rows A and B on one day and C on the next, headers
                    // appear above A and C only.
                    topDataTv.setNewVisibility(
                        if (position == 0) {
                            View.VISIBLE
                        } else {
                            val prevDate =
                                mShowList[position - 1].date?.take(10)?.replace("-", "/")
                            if (prevDate == topDate) View.GONE else View.VISIBLE
                        }
                    )
                    topDataTv.text = topDate


                    val processNameTv = holder.getView<TextView>(R.id.process_name_tv)
                    // Builds the title line. For ids ["1","2"], process name X and fpniName Y this
                    // gives "1、2  X(Y)". Null parts become empty strings, and the parentheses are
                    // always present.
                    processNameTv.text =
                        (t.processOrderIds?.joinToString("、") ?: "") + "  " + (t.processName
                            ?: "") + "(" + (t.fpniName ?: "") + ")"
                    holder.getView<View>(R.id.process_status_tv).setNewVisibility(View.GONE)

                    val processTypeTv = holder.getView<TextView>(R.id.process_type_tv)
                    // The "代" tag shows only for substitute records.
                    processTypeTv.setNewVisibility(if (t.isSubstitute) View.VISIBLE else View.GONE)
                    processTypeTv.text = "代"

                    val reportTypeTv = holder.getView<TextView>(R.id.report_type_tv)
                    // An empty tag from getReportTypeTag hides the label.
                    val reportTypeTag = t.getReportTypeTag()
                    reportTypeTv.setNewVisibility(if (reportTypeTag.isEmpty()) View.GONE else View.VISIBLE)
                    reportTypeTv.text = reportTypeTag

                    // The more icon opens this row's swipe menu to the right, with clicks passed
                    // through preventMultipoint.
                    holder.getView<View>(R.id.more_iv).preventMultipoint(this@WorkReportingRecordsActivity).subscribe {
                        // The swipe menu library has no public method to open the menu, so it is invoked reflectively
                        try {
                            val method =
                                esm.javaClass.getDeclaredMethod("handlerSwipeMenu", State::class.java)
                            method.isAccessible = true
                            method.invoke(esm, State.RIGHTOPEN)
                        } catch (e: Exception) {
                            // If the call fails, only a log line is written and the menu stays
                            // closed.
                            Timber.tag("123===").e("如果换EasySwipeMenuLayout 反射打开菜单方法变更请更新方法")
                        }
                    }
                    val qtyLl = holder.getView<View>(R.id.qty_ll)
                    // The quantity row is hidden whenever parseInt turns totalQty into 0.
                    qtyLl.setNewVisibility(if (t.totalQty.parseInt() == 0) View.GONE else View.VISIBLE)
                    holder.getView<TextView>(R.id.qty_tv).text = t.totalQty
                    holder.getView<View>(R.id.loss_qty_ll).setNewVisibility(View.GONE)

                    // A null or empty price or salary shows "--".
                    holder.getView<TextView>(R.id.price_tv).text =
                        if (t.workPrice.isNullOrEmpty()) "--" else t.workPrice
                    holder.getView<TextView>(R.id.salary_tv).text =
                        if (t.totalSalary.isNullOrEmpty()) "--" else t.totalSalary

                    // Label and value pairs for the inner list. The creator row is added only for
                    // substitute records, and the suite and material rows are added only when
                    // those fields are non-empty.
                    val list = ArrayList<Pair<String, String>>()
                    list.add("做工人：" to (t.workerName ?: "--"))
                    if (t.isSubstitute) list.add("登记人：" to (t.creatorName ?: "--"))
                    list.add("时间：　" to (t.reportTime ?: "--"))
                    if (!t.suiteType.isNullOrEmpty()) {
                        list.add("套件：　" to (t.suiteType ?: "--"))
                    }
                    if (!t.cuttingPieces.isNullOrEmpty()) {
                        list.add("物料位：" to (t.cuttingPieces ?: "--"))
                    }
                    list.add("款号：　" to (t.iId ?: "--"))
                    list.add("规格：　" to (t.linkProperties ?: "--"))

                    // A new inner adapter is built on each bind, over the pair list built just
                    // above.
                    holder.getView<RecyclerView>(R.id.left_rv).adapter =
                        object : BaseRecyclerViewAdapter<Pair<String, String>>(
                            R.layout.appm_item_work_reporting_records_list_item,
                            list
                        ) {
                            override fun convert(
                                leftHolder: BaseViewHolder,
                                leftModel: Pair<String, String>,
                                position: Int,
                            ) {
                                leftHolder.getView<TextView>(R.id.name_tv).text = leftModel.first
                                leftHolder.getView<TextView>(R.id.value_tv).text = leftModel.second
                                leftHolder.itemView.preventMultipoint(this@WorkReportingRecordsActivity)
                                    .subscribe {
                                    }
                            }
                        }

                    // The delete button asks for confirmation first, through showDFDel.
                    holder.getView<View>(R.id.btn_del).preventMultipoint(this@WorkReportingRecordsActivity)
                        .subscribe {
                            showDFDel(t)
                        }
                    holder.getView<View>(R.id.btn_detail).preventMultipoint(this@WorkReportingRecordsActivity)
                        .subscribe {
                            showDFLog(t)
                        }
                    holder.getView<View>(R.id.content_ll).preventMultipoint(this@WorkReportingRecordsActivity)
                        .subscribe {
                        }
                }
            }
        // The search mode shows the date group and hides the bottom totals, the flow layout and
        // the search button. The today mode does the reverse. The worker field shows only for
        // admins in the search mode.
        mDateGroup.visibility = if (isSearchPage) View.VISIBLE else View.GONE
        mUserLayout.visibility = if (isSearchPage && MainActivity.isAdmin) View.VISIBLE else View.GONE
        mBottomLl.visibility = if (isSearchPage) View.GONE else View.VISIBLE
        mFlowLayout.visibility = if (isSearchPage) View.GONE else View.VISIBLE
        mSearchBtn.visibility = if (isSearchPage) View.GONE else View.VISIBLE

        // The tags are set before the fields are handed to InputPop3Helper, so they are already in
        // place when it receives them.
        mProcessSheetEdit.tag = "PROCESS_SHEET"
        mIIdEdit.tag = "GOODS"
        mUserEdit.tag = "USER"
        mSuiteTypeEdit.tag = "SUITE_TYPE"
        mInputPopHelper = InputPop3Helper(this, false,
            mProcessSheetEdit, mIIdEdit, mUserEdit, mSuiteTypeEdit
        )
        // Whatever edit text and code the helper reports, the list reloads from page 1 and the
        // callback returns true.
        mInputPopHelper?.onCallBack = OnCallBack { editText, code ->
            getData(true)
            true
        }
    }

    private fun initListener() {
        // Opens a second instance in the search mode. The button is visible only in the today
        // mode.
        mSearchBtn.setOnClickListener {
            Companion.startActivity(this,true)
        }
        mRefreshLayout.setOnRefreshListener {
            getData(true)
        }
        // Load-more asks for the next page and appends it to the list.
        mRefreshLayout.setOnLoadMoreListener {
            getData(false)
        }
        // Touching the list hides the input popup. Returning false leaves the touch to the
        // RecyclerView's own handling, so scrolling still works.
        mRecyclerView.setOnTouchListener { v, event ->
            mInputPopHelper?.hidePop()
            false
        }
        // All five date buttons share one listener, which tells them apart by view id.
        mTodayBtn.setOnClickListener(dateClickListener)
        mYesterdayBtn.setOnClickListener(dateClickListener)
        mCurWeekBtn.setOnClickListener(dateClickListener)
        mSevenDayBtn.setOnClickListener(dateClickListener)
        mCustomBtn.setOnClickListener(dateClickListener)


        // Clearing any of the five fields reloads from page 1 with the new filters.
        mUserEdit.setClearListener { getData(true) }
        mIIdEdit.setClearListener { getData(true) }
        mSuiteTypeEdit.setClearListener { getData(true) }
        mProcessSheetEdit.setClearListener { getData(true) }
        mPcbIdEdit.setClearListener { getData(true) }
        mUserEdit.setOnEditorActionListener(onEditorActionListener)
        mIIdEdit.setOnEditorActionListener(onEditorActionListener)
        mSuiteTypeEdit.setOnEditorActionListener(onEditorActionListener)
        mProcessSheetEdit.setOnEditorActionListener(onEditorActionListener)
        mPcbIdEdit.setOnEditorActionListener(onEditorActionListener)
    }

    /**
     * Builds the request from the current fields, asks for page mPageIndex, and updates the
     * totals, the load-more state and mShowList from the response.
     */
    private fun getData(isRefresh: Boolean) {
        // A refresh restarts at page 1. Load-more moves to the next page, and the failure branch
        // restores the last page still shown so a retry asks for the same page again.
        val lastPageIndex = mPageIndex
        if (isRefresh) mPageIndex = 1 else mPageIndex++

        showProgress()
        // The text filters are read fresh on every call, so an empty field is sent as an empty
        // string.
        mRequestModel.iId = mIIdEdit.text.toString()
        mRequestModel.processOrderId = mProcessSheetEdit.text.toString()
        mRequestModel.pcbId = mPcbIdEdit.text.toString()
        // Admins in the search mode get the worker id that the helper finds for the typed name.
        // Everyone else is always filtered to their own user id.
        mRequestModel.workerId =
            if (isSearchPage && MainActivity.isAdmin) mInputPopHelper?.getWorkerId(mUserEdit.text.toString()) else UserInfoManager.getUId()
        // The typed name is sent only when an admin search found no id, so free text still filters
        // by worker name.
        mRequestModel.workerName =
            if (isSearchPage && MainActivity.isAdmin && mRequestModel.workerId.isNullOrEmpty()) mUserEdit.text.toString() else null
        mRequestModel.suiteTypeId = mInputPopHelper?.getSuiteTypeId(mSuiteTypeEdit.text.toString())
        // loadAllData is true in the today mode and false in the search mode.
        mRequestModel.loadAllData = !isSearchPage
        ProductManageApi.getPageReportHistory(mPageIndex, mRequestModel)
            .autoDispose2MainE(this)
            .subscribe(
                {
                    dismissProgress()
                    mRefreshLayout.closeHeaderOrFooter()
                    mInputPopHelper?.hidePop()

                    mPageAllSize = it?.page?.count ?: 0
                    // Load-more stays on only while hasNextPages reports more pages after
                    // mPageIndex. Missing page info turns it off.
                    mRefreshLayout.setEnableLoadMore(it?.page?.hasNextPages(mPageIndex) ?: false)

                    val data = it?.data
                    // A null or empty total shows "--". Otherwise the total is formatted, as a
                    // price for the salary.
                    mTotalQtyText.text = if (data?.totalQty.isNullOrEmpty()) "--" else  data?.totalQty.formatNumber()
                    mTotalSalaryText.text = if (data?.totalSalary.isNullOrEmpty()) "--" else data?.totalSalary.formatNumberPrice()

                    // The old size is captured before any clearing, so the append notifications
                    // start at the old end. With 20 rows shown and 20 more added, the range is
                    // start 20, count 20.
                    val tempSize = mShowList.size

                    if (isRefresh) {
                        mShowList.clear()
                    }
                    // Each item's reportInfos are flattened into one list in order, and an item
                    // with null reportInfos adds nothing.
                    data?.items?.forEach { report ->
                        report.reportInfos?.forEach {
                            mShowList.add(it)
                        }
                    }
                    // A refresh may replace every row, so the whole adapter is notified. Load-more
                    // notifies only the appended range.
                    if (isRefresh) {
                        mRecyclerView.adapter?.notifyDataSetChanged()
                    } else {
                        mRecyclerView.adapter?.notifyItemRangeInserted(tempSize, mShowList.size - tempSize)
                        mRecyclerView.adapter?.notifyItemRangeChanged(tempSize, mShowList.size - tempSize)
                    }
                },
                {
                    // On failure the progress indicator, the refresh header or footer and the
                    // popup are all closed, so the screen is not left waiting.
                    dismissProgress()
                    mRefreshLayout.closeHeaderOrFooter()
                    mInputPopHelper?.hidePop()

                    // Undoes the change from the start of getData so the failed page is not
                    // skipped.
                    mPageIndex = lastPageIndex
                    DFIosStyleHint.showIKnow(supportFragmentManager, it.message)
                }
            )
    }


    /**
     * When isKeyEnter accepts the action, the list reloads from page 1. The listener returns true
     * for every action, so all of them count as handled.
     */
    private val onEditorActionListener = TextView.OnEditorActionListener { v, actionId, event ->
        if (isKeyEnter(actionId, event)) {
            getData(true)
        }
        true
    }

    /**
     * This becomes true only when the yesterday button is clicked, and false for every other date
     * button.
     */
    private var isTodayOrYesterday = false
    private val dateClickListener = View.OnClickListener {
        isTodayOrYesterday = it?.id == R.id.btn_yesterday
        when (it?.id) {
            R.id.btn_today -> {
                // getNextDay takes a day offset from today, so offset 0 sets both ends of the
                // range to today.
                mRequestModel.beginDate = DateUtil.getNextDay(0)
                mRequestModel.endDate = DateUtil.getNextDay(0)
            }
            R.id.btn_yesterday -> {
                mRequestModel.beginDate = DateUtil.getNextDay(-1)
                mRequestModel.endDate = DateUtil.getNextDay(-1)
            }
            R.id.btn_cur_week -> {
                // The range runs from getNowWeekDay up to today.
                mRequestModel.beginDate = DateUtil.getNowWeekDay()
                mRequestModel.endDate = DateUtil.getNextDay(0)
            }
            R.id.btn_seven_day -> {
                // Offsets -6 through 0 give seven days, today included.
                mRequestModel.beginDate = DateUtil.getNextDay(-6)
                mRequestModel.endDate = DateUtil.getNextDay(0)
            }
            // The custom button returns without loading. The load happens in the picker callback
            // once a range is chosen.
            R.id.btn_custom -> {
                showDatePickerWindow()
                return@OnClickListener
            }
        }

        getData(true)
    }

    /**
     * Created on the first custom click and reused after that.
     */
    private var datePickerWindow: DatePickerWindow? = null

    private fun showDatePickerWindow() {
        if (datePickerWindow == null)
            // The constructor gets the current range only on first creation. Its callback stores
            // the chosen range, relabels the custom button and reloads from page 1.
            datePickerWindow = DatePickerWindow(
                this,
                mRequestModel.beginDate,
                mRequestModel.endDate
            ) { start, end ->
                mRequestModel.beginDate = start
                mRequestModel.endDate = end
                // Dashes in each date become slashes on the button label, for example "a-b-c"
                // becomes "a/b/c".
                mCustomBtn.text = "${start!!.replace("-", "/")} - ${end!!.replace("-", "/")}"
                getData(true)
            }
        datePickerWindow?.show()
        // initDate runs on every show, so a reused picker starts from the current range rather
        // than the one it was created with.
        datePickerWindow?.initDate(mRequestModel.beginDate, mRequestModel.endDate)
    }
}
