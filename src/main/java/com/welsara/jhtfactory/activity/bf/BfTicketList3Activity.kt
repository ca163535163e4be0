/*
 * Shows a paged list of work report records for a date range, either as a fixed per-user view or
 * as a search view with date buttons and filter fields, chosen by the isSearchPage extra. Every
 * trigger (refresh, a date button, the custom date window, a cleared or submitted filter, the
 * helper callback, a delete, or a result from another activity) sets mPageIndex and then calls
 * getData. getData copies the filter fields into the shared mRequestModel and requests that page.
 * bindData flattens the response, replaces the list on page 1 or appends otherwise, and updates
 * the totals.
 */
package com.welsara.jhtfactory.activity.bf

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.model.OnCallBack
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.constant.UserInfoManager
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.model.ResponseModel
import com.welsara.basemodule.utils.DateUtil
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.basemodule.utils.kotlin.formatNumberPrice
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.widget.FlowLayout
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText
import com.welsara.basemodule.widget.wheelpicker.DatePickerWindow
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.ScanDoActivity
import com.welsara.jhtfactory.activity.main.MainActivity
import com.welsara.jhtfactory.adapter.BfTicket3Adapter
import com.welsara.jhtfactory.utils.InputPop3Helper
import com.welsara.midappmodule.dialog.JhtDialog
import com.welsara.midappmodule.model.request.WorkRequest3Model
import com.welsara.midappmodule.model.response.bf.ReportRecord3Model
import com.welsara.midappmodule.model.response.bf.ReportRecordInfo3Model
import com.welsara.midappmodule.netservice.productmanage.ProductManageApi
import com.welsara.midappmodule.utils.toast.ToastUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.rxjava3.functions.Consumer

/**
 * 今日计件
 *
 * 此页面已废弃
 *
 */
@Deprecated(message = "已弃用")
class BfTicketList3Activity : BaseActivity() {
    /**
     * Created on the first custom-date tap and reused after that.
     */
    private var datePickerWindow: DatePickerWindow? = null
    private var mInputPopHelper: InputPop3Helper? = null

    companion object {
        /**
         * Does nothing when context is null; otherwise passes both values as extras, which
         * isSearchPage and mScanType read lazily.
         */
        fun startActivity(context: Context?, isSearchPage: Boolean, scanType: String) {
            if (context == null) return
            Intent(context, BfTicketList3Activity::class.java).apply {
                putExtra("isSearchPage", isSearchPage)
                putExtra("scanType", scanType)
            }.also {
                context.startActivity(it)
            }
        }
    }

    private val mFlowLayout: FlowLayout by lazy { findViewById(R.id.flowlayout) }
    private val mDateGroup: RadioGroup by lazy { findViewById(R.id.group_date) }
    private val mTodayBtn: RadioButton by lazy { findViewById(R.id.btn_today) }
    private val mYesterdayBtn: RadioButton by lazy { findViewById(R.id.btn_yesterday) }
    private val mCurWeekBtn: RadioButton by lazy { findViewById(R.id.btn_cur_week) }
    private val mSevenDayBtn: RadioButton by lazy { findViewById(R.id.btn_seven_day) }

    private val mCustomBtn: RadioButton by lazy { findViewById(R.id.btn_custom) }

    // RecyclerView
    private val mRefreshLayout: SmartRefreshLayout by lazy { findViewById(R.id.srl) }
    private val mRecyclerView: RecyclerView by lazy { findViewById(R.id.recyclerView) }
    private val mAdapter: BfTicket3Adapter by lazy { BfTicket3Adapter() }
    /**
     * One request object changed by every filter action; the dates are set in initView, the date
     * listener and the picker, and the other fields are set in getData.
     */
    private val mRequestModel: WorkRequest3Model = WorkRequest3Model()
    /**
     * Page number sent with each request, starting at 1; it is reset to 1 before any new query and
     * incremented for load more.
     */
    private var mPageIndex = 1

    private val mTotalQtyText: TextView by lazy { findViewById(R.id.tv_total_qty) }
    private val mTotalSalaryText: TextView by lazy { findViewById(R.id.tv_total_salary) }

    // 在职编号
    private val mUserLayout: View by lazy { findViewById(R.id.layout_user) }
    private val mUserEdit: CleanEditText by lazy { findViewById(R.id.ed_user) }
    private val mIIdEdit: CleanEditText by lazy { findViewById(R.id.ed_i_id) }
    private val mSuiteTypeEdit: CleanEditText by lazy { findViewById(R.id.ed_suite_Type) }
    private val mProcessSheetEdit: CleanEditText by lazy { findViewById(R.id.ed_process_sheet_id) }

    //true: 搜索页面 false:今日计件页面
    private val isSearchPage: Boolean by lazy { intent.getBooleanExtra("isSearchPage", false) }
    /**
     * Null when the activity is launched without this extra, in which case the scan button does
     * nothing.
     */
    private val mScanType: String? by lazy { intent.getStringExtra("scanType") }

    /**
     * Comes from the base module's resources; it is shown only on the non-search page, where it
     * opens a search instance of this activity.
     */
    private val mSearchBtn: View by lazy { findViewById(com.welsara.basemodule.R.id.btn_one) }
    private val mScanBtn: View by lazy { findViewById(R.id.btn_scan) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bf_ticket_list3)

        // 初始化界面
        initView()
        // 初始化点击事件
        initListener()

        // First load for page 1, using today's dates set in initView.
        getData()
    }

    private fun initView() {
        initTitleLayout(if (isSearchPage) "计件列表" else "今日计件(${UserInfoManager.getUName()})")
        //默认当前日期
        mRequestModel.beginDate = DateUtil.getNowDateStr()
        // Both dates start as today, so the first query covers a single day.
        mRequestModel.endDate = DateUtil.getNowDateStr()
        mRecyclerView.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.layout_empty)
        mAdapter.setFooterView(layoutInflater.inflate(R.layout.layout_footer_room, null))

        // The search page shows the date buttons and hides the flow layout; the other page does
        // the reverse.
        mDateGroup.visibility = if (isSearchPage) View.VISIBLE else View.GONE
        // 在职编号
        mUserLayout.visibility = if (isSearchPage && MainActivity.isAdmin) View.VISIBLE else View.GONE
        mFlowLayout.visibility = if (isSearchPage) View.GONE else View.VISIBLE

        // 搜索
        mSearchBtn.visibility = if (!isSearchPage) View.VISIBLE else View.GONE

        // The tags are set before the four fields are handed to InputPop3Helper below.
        mProcessSheetEdit.tag = "PROCESS_SHEET"
        mIIdEdit.tag = "GOODS"
        mUserEdit.tag = "USER"
        mSuiteTypeEdit.tag = "SUITE_TYPE"

        // 输入框PopuWindow
        mInputPopHelper = InputPop3Helper(this, false, mProcessSheetEdit, mIIdEdit, mUserEdit, mSuiteTypeEdit)
        // The helper callback restarts the query from page 1 and returns true.
        mInputPopHelper?.onCallBack = OnCallBack { _, _ ->
            mPageIndex = 1
            getData()
            true
        }
    }

    private fun initListener() {
        mSearchBtn.setOnClickListener {
            // Opens another instance of this activity in search mode with an empty scan type, so
            // its scan button passes an empty string to ScanDoActivity.
            startActivity(this@BfTicketList3Activity, true, "")
        }

        mScanBtn.setOnClickListener {
            mScanType?.let {
                ScanDoActivity.startActivity(this@BfTicketList3Activity, it)
            }
        }

        mRefreshLayout.setOnRefreshListener {
            mPageIndex = 1
            getData()
        }

        // 输入框
        mRecyclerView.setOnTouchListener { _, _ ->
            mInputPopHelper?.hidePop()
            // Returning false lets the RecyclerView keep handling the touch after the popup is
            // hidden.
            false
        }

        // 日期按钮选择
        mTodayBtn.setOnClickListener(dateClickListener)
        mYesterdayBtn.setOnClickListener(dateClickListener)
        mCurWeekBtn.setOnClickListener(dateClickListener)
        mSevenDayBtn.setOnClickListener(dateClickListener)
        mCustomBtn.setOnClickListener(dateClickListener)

        // 在职编号
        mUserEdit.setClearListener {
            mPageIndex = 1
            getData()
        }

        mIIdEdit.setClearListener {
            mPageIndex = 1
            getData()
        }

        mSuiteTypeEdit.setClearListener {
            mPageIndex = 1
            getData()
        }

        mProcessSheetEdit.setClearListener {
            mPageIndex = 1
            getData()
        }

        // 编辑器搜索点击
        mUserEdit.setOnEditorActionListener(onEditorActionListener)
        mIIdEdit.setOnEditorActionListener(onEditorActionListener)
        mSuiteTypeEdit.setOnEditorActionListener(onEditorActionListener)
        mProcessSheetEdit.setOnEditorActionListener(onEditorActionListener)

        //设置加载更多是否可用
        mAdapter.loadMoreModule.isEnableLoadMore = true
        //加载更多回调
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // Incremented before the fetch; the error branch in getData steps it back if this page
            // fails.
            mPageIndex++
            getData()
        }


        //item click
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.btn_del) {
                // The delete runs only after confirmation and uses the position captured when the
                // row was tapped.
                JhtDialog.showConfirm(this@BfTicketList3Activity, "确认删除此报工？") {
                    val item = mAdapter.getItem(position)
                    showProgress()
                    // Sends a one-element list holding the record's friId, or an empty string when
                    // it is null.
                    ProductManageApi.cancelBfReport(arrayListOf(item.friId ?: ""))
                        .autoDispose2MainE(this)
                        .subscribe(Consumer {
                            dismissProgress()
                            ToastUtil.getInstance().showSuccess("删除成功")
                            // After a successful delete the list reloads from page 1, so the
                            // removed row disappears.
                            mPageIndex = 1
                            getData()
                        }, Consumer {
                            dismissProgress()
                            // On failure the list is left as it is and the error message is shown.
                            DFIosStyleHint.showIKnow(supportFragmentManager, it.message)
                        })
                }
            } else {
                var item = mAdapter.getItem(position)
            }
        }
    }

    // 日期监听
    private val dateClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View?) {
            // Each preset sets both dates from DateUtil day offsets; for example, seven days runs
            // from offset -6 to 0, which is today plus the six days before it.
            when (view?.id) {
                R.id.btn_today -> {
                    mRequestModel.beginDate = DateUtil.getNextDay(0)
                    mRequestModel.endDate = DateUtil.getNextDay(0)
                }
                R.id.btn_yesterday -> {
                    mRequestModel.beginDate = DateUtil.getNextDay(-1)
                    mRequestModel.endDate = DateUtil.getNextDay(-1)
                }
                R.id.btn_cur_week -> {
                    // The current week runs from DateUtil.getNowWeekDay up to today.
                    mRequestModel.beginDate = DateUtil.getNowWeekDay()
                    mRequestModel.endDate = DateUtil.getNextDay(0)
                }
                R.id.btn_seven_day -> {
                    mRequestModel.beginDate = DateUtil.getNextDay(-6)
                    mRequestModel.endDate = DateUtil.getNextDay(0)
                }
                R.id.btn_custom -> {
                    //自定义日期范围
                    showDatePickerWindow()
                    // Returns early, so nothing reloads until the picker's callback supplies the
                    // dates.
                    return
                }

            }
            mPageIndex = 1
            getData()
        }
    }

    //编辑器监听
    private val onEditorActionListener: TextView.OnEditorActionListener = TextView.OnEditorActionListener { _, actionId, event ->
        if (isKeyEnter(actionId, event)) {
            //搜索
            mPageIndex = 1
            getData()
        }
        // Returns true for every action, so the event is consumed whether or not it was a search
        // key.
        true
    }

    /**
     * 显示日期选择框
     */
    private fun showDatePickerWindow() {
        // The callback is bound once; later opens reuse the window, and initDate resets it to the
        // current range, which the preset buttons may have changed.
        if (datePickerWindow == null) {
            datePickerWindow = DatePickerWindow(this, mRequestModel.beginDate, mRequestModel.endDate) { startDate, endDate ->
                mRequestModel.beginDate = startDate
                mRequestModel.endDate = endDate
                // Shows the chosen range on the custom button, with dashes replaced by slashes and
                // the two dates joined by " - ".
                mCustomBtn.text = "${startDate.replace("-", "/")} - ${endDate.replace("-", "/")}"
                mPageIndex = 1
                getData()
            }
        }
        datePickerWindow?.show()
        datePickerWindow?.initDate(mRequestModel.beginDate, mRequestModel.endDate)
    }


    private fun getData() {
        showProgress()
        // Filters are read again from the edit fields on every call, so unsubmitted text is also
        // sent on refresh or load more.
        mRequestModel.iId = mIIdEdit.text.toString()
        mRequestModel.processOrderId = mProcessSheetEdit.text.toString()
        // Admins on the search page get a worker id resolved by the helper from the typed text;
        // everyone else is limited to their own user id.
        mRequestModel.workerId = if (isSearchPage && MainActivity.isAdmin) {
            mInputPopHelper?.getWorkerId(mUserEdit.text.toString())
        } else {
            UserInfoManager.getUId()
        }
        // The name is sent only when that lookup gave no id, so the raw text then serves as the
        // filter.
        mRequestModel.workerName = if (isSearchPage && MainActivity.isAdmin && mRequestModel.workerId.isNullOrEmpty()) {
            mUserEdit.text.toString()
        } else {
            null
        }
        mRequestModel.suiteTypeId = mInputPopHelper?.getSuiteTypeId(mSuiteTypeEdit.text.toString())

        //是否查询所有数据
        mRequestModel.loadAllData = !isSearchPage

        ProductManageApi.getPageReportHistory(mPageIndex, mRequestModel)
            .autoDispose2MainE(this)
            .subscribe(Consumer {
                dismissProgress()
                mRefreshLayout.finishRefresh()
                it?.data?.let { data -> bindData(data) }
                // The total count falls back to -1 when the response has no page info.
                mAdapter.count = it?.page?.count ?: -1

                //是否加载完成
                if (((it?.page?.pages ?: mPageIndex) == mPageIndex)) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
                mInputPopHelper?.hidePop()
            }, Consumer {
                dismissProgress()
                mRefreshLayout.finishRefresh()
                // Only a failed load-more rolls the index back and marks the failure; a failed
                // first page keeps the index at 1.
                if (mPageIndex > 1) {
                    mPageIndex--
                    mAdapter.loadMoreModule.loadMoreFail()
                }
                mInputPopHelper?.hidePop()
                JhtDialog.showError(this@BfTicketList3Activity, it.message)
            })
    }

    /**
     * Flattens each item's reportInfos into one list, skipping null items lists and null info
     * lists.
     */
    private fun bindData(it: ReportRecord3Model) {
        val recordInfos: ArrayList<ReportRecordInfo3Model> = ArrayList()

        it.items?.forEach { recordItem ->
            recordItem.reportInfos?.forEach { info ->
                recordInfos.add(info)
            }
        }

        // Page 1 replaces the list, so a refresh or a new filter clears old rows; later pages
        // append.
        if (mPageIndex == 1) {
            mAdapter.setList(recordInfos)
        } else {
            mAdapter.addData(recordInfos)
        }

        mTotalQtyText.text = it.totalQty.formatNumber()
        // A null or empty salary shows "--".
        mTotalSalaryText.text = it.totalSalary?.let { price ->
            if (price.isNotEmpty()) {
                price.formatNumberPrice()
            } else null
        } ?: "--"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any returning result reloads from page 1, whatever its request or result code.
        mPageIndex = 1
        getData()
    }
}
