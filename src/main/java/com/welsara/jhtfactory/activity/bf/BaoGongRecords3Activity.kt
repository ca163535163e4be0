/*
 * Shows a paged list of piece-work report records for a date range and a set of text filters, with
 * quantity and salary totals, and lets the user delete a record after confirming. onCreate builds
 * the views, wires the listeners and then loads page one. Filter edits, clear buttons, date
 * choices, pull-to-refresh, load-more, deletions and returns from started activities all lead into
 * getData. getData copies the current filters into the shared mRequestModel, fetches one page, and
 * either replaces or appends to mShowList. The isSearchPage extra chooses between a search layout,
 * with date buttons and an admin-only worker filter, and a default layout with scan and search
 * buttons; the type extra switches the scan prompts between single and full-set reporting.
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
import com.welsara.jhtfactory.activity.ScanDoActivity
import com.welsara.jhtfactory.activity.main.MainActivity
import com.welsara.jhtfactory.utils.InputPop3Helper
import com.welsara.midappmodule.model.request.WorkRequest3Model
import com.welsara.midappmodule.model.response.bf.ReportRecordInfo3Model
import com.welsara.midappmodule.netservice.productmanage.ProductManageApi
import com.welsara.midappmodule.utils.toast.ToastUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import timber.log.Timber

/**
 * Describe：报工记录
 */
@Deprecated("已弃用")
class BaoGongRecords3Activity : BaseActivity() {
    /**
     * Report type from the launching intent. It falls back to TYPE_MANUAL when the extra is
     * absent, so isTypeFullBaoGong is true only when the caller passed TYPE_FULL.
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
     * One request object is reused by every load. The date fields are set by initView, the date
     * buttons and the picker, and they persist across loads. The filter fields are overwritten in
     * getData right before each call.
     */
    private val mRequestModel = WorkRequest3Model()
    private val mTotalQtyText by lazy { findViewById<TextView>(R.id.tv_total_qty) }
    private val mTotalSalaryText by lazy { findViewById<TextView>(R.id.tv_total_salary) }

    private val mUserLayout by lazy { findViewById<View>(R.id.layout_user) }
    private val mUserEdit by lazy { findViewById<CleanEditText>(R.id.ed_user) }

    private val mIIdEdit by lazy { findViewById<CleanEditText>(R.id.ed_i_id) }
    private val mSuiteTypeEdit by lazy { findViewById<CleanEditText>(R.id.ed_suite_Type) }
    private val mProcessSheetEdit by lazy { findViewById<CleanEditText>(R.id.ed_process_sheet) }
    private val isSearchPage by lazy {
        intent.getBooleanExtra("isSearchPage", false)
    }
    private val mSearchBtn by lazy { findViewById<View>(com.welsara.basemodule.R.id.btn_one) }
    private val mScanBtn by lazy { findViewById<TextView>(R.id.btn_scan) }
    private val mCheckBtn by lazy { findViewById<TextView>(R.id.btn_check) }

    /**
     * 1-based index of the last page requested; a refresh resets it to 1.
     */
    private var mPageIndex = 1
    /**
     * Total record count the server reports for the current filters. Row numbers count down from
     * it; when it is 0 they count down from the number of loaded rows instead.
     */
    internal var mPageAllSize = 0
    /**
     * Backing list shared with the adapter. Each page's groups are flattened into it in server
     * order, so mutate it only before notifying the adapter.
     */
    internal val mShowList = ArrayList<ReportRecordInfo3Model>()
    /**
     * Created on the first tap of the custom button and reused afterwards.
     */
    private var datePickerWindow: DatePickerWindow? = null
    private var mInputPopHelper: InputPop3Helper? = null
    /**
     * Shared by all four filter edits. When isKeyEnter accepts the action or key event, it reloads
     * from page one. It returns true in every case, so the editor action is always consumed.
     */
    private val onEditorActionListener = TextView.OnEditorActionListener { _, actionId, event ->
        if (isKeyEnter(actionId, event)) {
            getData(true)
        }
        return@OnEditorActionListener true
    }
    private var isTodayOrYesterday = false
    /**
     * A return from any started activity reloads from page one, whatever the request or result
     * code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        getData(true)
    }

    /**
     * initView must run before initListener and getData, because getData reads the edits, the
     * helper and the adapter that initView sets up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_baogong_records3)
        initView()
        initListener()
        getData(true)
    }

    private val isTypeFullBaoGong: Boolean
        get() = TYPE_FULL == mPutType

    private fun initView() {
        // The search page gets a fixed title; otherwise the title includes the logged-in user's
        // name.
        initTitleLayout(if (isSearchPage) "计件列表" else "今日计件(" + UserInfoManager.getUName() + ")")
        mCheckBtn.setNewVisibility(View.GONE)
        if (isTypeFullBaoGong) {
            mCheckBtn.setNewVisibility(View.GONE)
            mScanBtn.text = "扫描生产卡或菲票"
        }
        // Both ends of the range start at the current date, so the first load covers one day.
        mRequestModel.beginDate = DateUtil.getNowDateStr()
        mRequestModel.endDate = DateUtil.getNowDateStr()
        // The adapter holds a reference to mShowList, not a copy, so getData's changes appear only
        // after it notifies the adapter.
        mRecyclerView.adapter = object : BaseRecyclerViewAdapter<ReportRecordInfo3Model>(R.layout.item_report_ticket_list3, mShowList) {
            override fun convert(holder: BaseViewHolder, t: ReportRecordInfo3Model, position: Int) {
                (holder.getView<View>(R.id.process_position_tv) as TextView).text = ((if (mPageAllSize > 0) mPageAllSize else mShowList.size) - holder.bindingAdapterPosition).toString()
                val esm = holder.getView<EasySwipeMenuLayout>(R.id.esm)
                val mTopDataTv = holder.getView<TextView>(R.id.top_data_tv).apply {
                    // A date header is shown on the first row and wherever the day differs from
                    // the row above. The day is the first 10 characters of the date, with "-"
                    // replaced by "/". This relies on rows arriving grouped by day. A shorter date
                    // is used whole.
                    setNewVisibility(if (position == 0 || mShowList[position - 1].date?.take(10)?.replace("-", "/") != t.date?.take(10)?.replace("-", "/")) View.VISIBLE else View.GONE)
                    text = t.date?.take(10)?.replace("-", "/")
                }
                (holder.getView(R.id.process_name_tv) as TextView).text = "${t.processOrderIds?.joinToString("、") ?: ""}  ${t.processName ?: ""}(${t.fpniName ?: ""})"
                (holder.getView<View>(R.id.process_status_tv)).setNewVisibility(View.GONE)
                holder.getView<TextView>(R.id.process_type_tv).run {
                    // The "代" badge appears only on substitute records.
                    setNewVisibility(if (t.isSubstitute) View.VISIBLE else View.GONE)
                    text = "代"
                }
                (holder.getView<TextView>(R.id.report_type_tv)).run {
                    // The type badge is hidden when getReportTypeTag returns an empty string.
                    setNewVisibility(if (t.getReportTypeTag().isEmpty()) View.GONE else View.VISIBLE)
                    text = t.getReportTypeTag()
                }
                holder.getView<View>(R.id.more_iv).preventMultipoint(this@BaoGongRecords3Activity).subscribe {
                    // opens the swipe menu through the layout's private method
                    try {
                        // This depends on EasySwipeMenuLayout having a private
                        // handlerSwipeMenu(State). If the lookup or call throws, only a log line
                        // is written and the menu stays closed.
                        var method = esm::class.java.getDeclaredMethod("handlerSwipeMenu", State::class.java)
                        method.isAccessible = true
                        method.invoke(esm, State.RIGHTOPEN)
                    } catch (e: Exception) {
                        Timber.tag("123===").e("如果换EasySwipeMenuLayout 反射打开菜单方法变更请更新方法")
                    }
                }

                // The quantity row is hidden whenever totalQty.parseInt() yields 0.
                holder.getView<View>(R.id.qty_ll).setNewVisibility(if (t.totalQty.parseInt() == 0) View.GONE else View.VISIBLE)
                (holder.getView<TextView>(R.id.qty_tv)).text = t.totalQty
                holder.getView<View>(R.id.loss_qty_ll).setNewVisibility(View.GONE)

                (holder.getView<TextView>(R.id.price_tv)).run {
                    // A null or empty price or salary shows "--".
                    text = if (t.workPrice.isNullOrEmpty()) "--" else t.workPrice
                }
                (holder.getView<TextView>(R.id.salary_tv)).run {
                    text = if (t.totalSalary.isNullOrEmpty()) "--" else t.totalSalary
                }

                // Label/value rows for the nested list. Worker, time, style and spec always
                // appear. The registrar row appears only for substitutes, and the suite and
                // material rows only when non-empty, so a card has 4 to 7 rows.
                val leftList = mutableListOf<Pair<String, String?>>().apply {
                    add(Pair("做工人：", t.workerName ?: "--"))
                    if (t.isSubstitute) add(Pair("登记人：", t.creatorName ?: "--"))
                    add(Pair("时间：　", t.reportTime ?: "--"))
                    if (!t.suiteType.isNullOrEmpty()) add(Pair("套件：　", t.suiteType ?: "--"))
                    if (!t.cuttingPieces.isNullOrEmpty()) add(Pair("物料位：", t.cuttingPieces ?: "--"))
                    add(Pair("款号：　", t.iId ?: "--"))
                    add(Pair("规格：　", t.linkProperties ?: "--"))
                }
                // A new nested adapter is built on every bind, from the list built just above.
                holder.getView<RecyclerView>(R.id.left_rv).adapter = object : BaseRecyclerViewAdapter<Pair<String, String?>>(R.layout.appm_item_report_ticket_list_item3, leftList) {
                    override fun convert(holder: BaseViewHolder, t: Pair<String, String?>, position: Int) {
                        (holder.getView<TextView>(R.id.name_tv)).run {
                            text = t.first
                        }
                        (holder.getView<TextView>(R.id.value_tv)).run {
                            text = t.second
                        }
                        holder.itemView.preventMultipoint(this@BaoGongRecords3Activity).subscribe {
                        }
                    }
                }

                // Delete goes through a confirmation dialog; detail calls showDFLog.
                holder.getView<View>(R.id.btn_del).preventMultipoint(this@BaoGongRecords3Activity).subscribe {
                    showDFDel(t)
                }
                holder.getView<View>(R.id.btn_detail).preventMultipoint(this@BaoGongRecords3Activity).subscribe {
                    showDFLog(t)
                }
                holder.getView<View>(R.id.content_ll).preventMultipoint(this@BaoGongRecords3Activity).subscribe {

                }
            }

            private fun showDFLog(t: ReportRecordInfo3Model) {

            }

            // Only the right button acts. It sends the record's friId, with null turned into an
            // empty string, as a one-element list to cancelBfReport. Progress is dismissed on both
            // outcomes: success reloads from page one, and failure shows the error message.
            private fun showDFDel(t: ReportRecordInfo3Model) {
                DFIosStyleHint.showNow(supportFragmentManager, "确认删除此报工？", "取消", "<font color='#F95757'>删除</font>", object : DFIosStyleHint.Callback {

                    override fun rightClick() {
                        super.rightClick()
                        showProgress()
                        ProductManageApi.cancelBfReport(arrayListOf(t.friId.orEmpty())).autoDispose2MainE(this@BaoGongRecords3Activity).subscribe({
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
        // The search page shows the date buttons and hides the bottom bar, flow layout and search
        // button. The worker filter additionally requires MainActivity.isAdmin.
        mDateGroup.setVisibility(if (isSearchPage) View.VISIBLE else View.GONE)
        mUserLayout.setVisibility(if (isSearchPage && MainActivity.isAdmin) View.VISIBLE else View.GONE)
        mBottomLl.setVisibility(if (isSearchPage) View.GONE else View.VISIBLE)
        mFlowLayout.setVisibility(if (isSearchPage) View.GONE else View.VISIBLE)
        mSearchBtn.setVisibility(if (isSearchPage) View.GONE else View.VISIBLE)

        // Each edit gets a distinct tag before the edits are handed to InputPop3Helper.
        mProcessSheetEdit.tag = "PROCESS_SHEET"
        mIIdEdit.tag = "GOODS"
        mUserEdit.tag = "USER"
        mSuiteTypeEdit.tag = "SUITE_TYPE"
        // Picking an entry from the helper's popup reloads from page one. The callback returns
        // true.
        mInputPopHelper = InputPop3Helper(this, false, mProcessSheetEdit, mIIdEdit, mUserEdit, mSuiteTypeEdit).apply {
            onCallBack = OnCallBack { view, selectText ->
                getData(true)
                true
            }
        }
    }

    private fun initListener() {
        // Opens another instance of this activity with the same type, in search mode.
        mSearchBtn.setOnClickListener { startActivity(this, mPutType, true) }
        mCheckBtn.setOnClickListener { ProduceCardListActivity.startActivity(this) }
        // Title, hint and prompt passed to the scanner all depend on whether this is full-set
        // reporting.
        mScanBtn.setOnClickListener {
            ScanDoActivity.startActivity(this,
                    if (isTypeFullBaoGong) "整套填数报工" else "填数报工3",
                    if (isTypeFullBaoGong) "扫描工序单或菲票" else "扫描工序单",
                    if (isTypeFullBaoGong) "请扫描工序单或菲票二维码" else "请扫描工序单二维码")
        }
        // Pull-down reloads page one; pull-up requests the next page.
        mRefreshLayout.setOnRefreshListener { getData(true) }
        mRefreshLayout.setOnLoadMoreListener { getData(false) }
        // Any touch on the list hides the input popup. Returning false lets the list still scroll
        // and handle taps.
        mRecyclerView.setOnTouchListener { v, event ->
            mInputPopHelper?.hidePop()
            false
        }

        mTodayBtn.setOnClickListener(dateClickListener)
        mYesterdayBtn.setOnClickListener(dateClickListener)
        mCurWeekBtn.setOnClickListener(dateClickListener)
        mSevenDayBtn.setOnClickListener(dateClickListener)
        mCustomBtn.setOnClickListener(dateClickListener)

        // Clearing any filter reloads from page one with the now-empty text.
        mUserEdit.setClearListener { getData(true) }
        mIIdEdit.setClearListener { getData(true) }
        mSuiteTypeEdit.setClearListener { getData(true) }
        mProcessSheetEdit.setClearListener { getData(true) }

        mUserEdit.setOnEditorActionListener(onEditorActionListener)
        mIIdEdit.setOnEditorActionListener(onEditorActionListener)
        mSuiteTypeEdit.setOnEditorActionListener(onEditorActionListener)
        mProcessSheetEdit.setOnEditorActionListener(onEditorActionListener)
    }

    /**
     * Offsets are in days from today. Yesterday sets both ends to -1. The current week runs from
     * getNowWeekDay to today. Seven days runs from -6 to 0, which is seven days counting today.
     * Custom opens the picker and returns without loading; the picker's callback does the load.
     */
    private val dateClickListener = View.OnClickListener { v ->
        isTodayOrYesterday = v?.id == R.id.btn_yesterday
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
                mRequestModel.beginDate = DateUtil.getNextDay(-6)
                mRequestModel.endDate = DateUtil.getNextDay(0)
            }
            R.id.btn_custom -> {
                showDatePickerWindow()
                return@OnClickListener
            }
        }
        getData(true)
    }

    /**
     * The window is built once with the range current at that time. initDate runs on every show so
     * the wheels match the current range, even after the preset buttons have changed it.
     */
    private fun showDatePickerWindow() {
        if (datePickerWindow == null)
            datePickerWindow = DatePickerWindow(this, mRequestModel.beginDate, mRequestModel.endDate) { s, s1 ->
                mRequestModel.beginDate = s
                mRequestModel.endDate = s1
                // The custom button's label shows the chosen range, with "-" replaced by "/".
                mCustomBtn.text = "${s.replace("-", "/")} - ${s1.replace("-", "/")}"
                getData(true)
            }
        datePickerWindow?.show()
        datePickerWindow?.initDate(mRequestModel.beginDate, mRequestModel.endDate)
    }

    /**
     * isRefresh true starts again at page 1 and replaces the list; false requests the page after
     * mPageIndex and appends it.
     */
    internal fun getData(isRefresh: Boolean) {
        val lastPageIndex = mPageIndex
        if (isRefresh) {
            mPageIndex = 1;
        } else {
            // The page index advances before the request is sent. The error handler restores it
            // so the next load-more retries the same page.
            ++mPageIndex;
        }
        showProgress()
        mRequestModel.apply {
            iId = mIIdEdit.text.toString()
            processOrderId = mProcessSheetEdit.text.toString()
            // Only an admin on the search page filters by another worker, whose id InputPop3Helper
            // resolves from the typed text. Everyone else is limited to the logged-in user's id.
            workerId = if (isSearchPage && MainActivity.isAdmin) mInputPopHelper?.getWorkerId(mUserEdit.text.toString()) else UserInfoManager.getUId()
            // The typed name is sent as text only when no worker id was resolved; in all other
            // cases workerName is cleared.
            workerName = if (isSearchPage && MainActivity.isAdmin && workerId.isNullOrEmpty()) mUserEdit.text.toString() else null
            suiteTypeId = mInputPopHelper?.getSuiteTypeId(mSuiteTypeEdit.text.toString())
            // loadAllData is true only outside the search page.
            loadAllData = !isSearchPage
        }

        ProductManageApi.getPageReportHistory(mPageIndex, mRequestModel)
                .autoDispose2MainE(this).subscribe({
                    dismissProgress()
                    mRefreshLayout.closeHeaderOrFooter()
                    mInputPopHelper?.hidePop()
                    // Load-more stays enabled only while hasNextPages reports more pages after
                    // mPageIndex; a missing page object disables it.
                    mPageAllSize = it?.page?.count ?: 0
                    mRefreshLayout.setEnableLoadMore(it?.page?.hasNextPages(mPageIndex) ?: false)
                    val data = it?.data
                    // Missing totals show "--"; otherwise they are formatted as a number and as a
                    // price.
                    mTotalQtyText.text = if (data?.totalQty.isNullOrEmpty()) "--" else data?.totalQty.formatNumber()
                    mTotalSalaryText.text = if (data?.totalSalary.isNullOrEmpty()) "--" else data?.totalSalary.formatNumberPrice()
                    // The size is captured before any clear, so an append knows where the new rows
                    // start. For example, with 20 rows shown and 15 arriving, rows 20 to 34 are
                    // inserted.
                    val size = mShowList.size
                    if (isRefresh) mShowList.clear()
                    // The response holds groups, and each group carries its own reportInfos. Null
                    // groups or null reportInfos add nothing.
                    data?.items?.forEach {
                        it.reportInfos?.forEach {
                            mShowList.add(it)
                        }
                    }
                    // A refresh redraws everything. An append inserts and rebinds only the new
                    // range, so earlier rows keep their date headers.
                    if (isRefresh) mRecyclerView.adapter?.notifyDataSetChanged()
                    else {
                        mRecyclerView.adapter?.notifyItemRangeInserted(size, mShowList.size - size)
                        mRecyclerView.adapter?.notifyItemRangeChanged(size, mShowList.size - size)
                    }
                }, {
                    dismissProgress()
                    mRefreshLayout.closeHeaderOrFooter()
                    mInputPopHelper?.hidePop()
                    // A failed request restores the index of the last page still shown.
                    mPageIndex = lastPageIndex
                    DFIosStyleHint.showIKnow(supportFragmentManager, it.message)
                })
    }

    companion object {
        const val TYPE_MANUAL = "填数报工"
        const val TYPE_FULL = "整套填数报工"
        /**
         * A null context is ignored and nothing is started.
         */
        fun startActivity(context: Context?, type: String, isSearchPage: Boolean) {
            if (context == null) return
            val intent = Intent(context, BaoGongRecords3Activity::class.java)
            intent.apply {
                putExtra("type", type)
                putExtra("isSearchPage", isSearchPage)
            }
            context.startActivity(intent)
        }
    }
}
