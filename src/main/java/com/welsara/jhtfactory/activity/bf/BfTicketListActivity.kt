/*
 * Shows a paged list of piecework report records for a date range, in one of two modes chosen by
 * an intent flag: a today view for the signed-in user with summary totals, or a search view with
 * date buttons and filter fields. Almost every user action (filter change, clear, Enter, date
 * preset, pull to refresh, successful delete, returning from another screen) resets mPageIndex to
 * 1 and calls getData. getData copies the edit fields into the shared mRequestModel, fetches that
 * page and passes the result to bindData. Load-more raises the page number instead, and a failed
 * load-more lowers it again so the same page is retried.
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
import com.welsara.basemodule.utils.DateUtil
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.widget.FlowLayout
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText
import com.welsara.basemodule.widget.wheelpicker.DatePickerWindow
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.ScanDoActivity
import com.welsara.jhtfactory.activity.main.MainActivity
import com.welsara.jhtfactory.adapter.BfTicketAdapter
import com.welsara.jhtfactory.dialog.DFBfReportLossDetail
import com.welsara.jhtfactory.utils.InputPopHelper
import com.welsara.midappmodule.dialog.JhtDialog
import com.welsara.midappmodule.model.request.WorkRequestModel
import com.welsara.midappmodule.model.response.bf.ReportRecordInfoModel
import com.welsara.midappmodule.model.response.bf.ReportRecordModel
import com.welsara.midappmodule.netservice.bf.BfApi
import com.welsara.midappmodule.netservice.report.ReportApi
import com.welsara.midappmodule.utils.toast.ToastUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout

@Deprecated("3.0版本废弃")
class  BfTicketListActivity : BaseActivity() {

    companion object {

        /**
         * Returns silently when context is null; both extras are read back lazily through
         * isSearchPage and mScanType.
         */
        fun startActivity(context: Context?,isSearchPage:Boolean,scanType:String) {
            if (context==null)
                return
            context.startActivity(
                Intent(context, BfTicketListActivity::class.java).apply {
                    putExtra("isSearchPage",isSearchPage)
                    putExtra("scanType",scanType)
                }
            )
        }
    }
    /**
     * Created on the first custom-date tap and reused on later taps.
     */
    private var datePickerWindow: DatePickerWindow? = null
    private var mInputPopHelper: InputPopHelper? = null
    private val mFlowLayout:FlowLayout by lazy { findViewById(R.id.flowlayout) }
    private val mDateGroup:RadioGroup by lazy { findViewById(R.id.group_date) }
    private val mTodayBtn:RadioButton by lazy { findViewById(R.id.btn_today) }
    private val mYesterdayBtn:RadioButton by lazy { findViewById(R.id.btn_yesterday) }
    private val mCurWeekBtn:RadioButton by lazy { findViewById(R.id.btn_cur_week) }
    private val mSevenDayBtn:RadioButton by lazy { findViewById(R.id.btn_seven_day) }
    private val mCustomBtn:RadioButton by lazy { findViewById(R.id.btn_custom) }
    private val mRefreshLayout:SmartRefreshLayout by lazy { findViewById(R.id.srl) }
    private val mRecyclerView: RecyclerView by lazy { findViewById(R.id.recyclerView) }
    private val mAdapter: BfTicketAdapter by lazy { BfTicketAdapter() }
    /**
     * Single query object shared by the date listeners, the picker callback and getData; each
     * request sends whatever it holds at that moment.
     */
    private val mRequestModel=WorkRequestModel()
    private  val mTotalBundleText:TextView by lazy { findViewById(R.id.tv_total_bundle) }
    private  val mTotalQtyText:TextView by lazy { findViewById(R.id.tv_total_qty) }
    private  val mTotalSalaryText:TextView  by lazy {  findViewById(R.id.tv_total_salary) }
    private val mUserLayout:View by lazy { findViewById(R.id.layout_user) }
    private val mUserEdit:CleanEditText by lazy {  findViewById(R.id.ed_user) }
    private val mIIdEdit:CleanEditText by lazy {  findViewById(R.id.ed_i_id)  }
    private val mSuiteTypeEdit:CleanEditText  by lazy {  findViewById(R.id.ed_suite_Type) }
    private val mStrPcIdEdit:CleanEditText  by lazy {   findViewById(R.id.ed_str_pc_id) }
    private val isSearchPage by lazy { intent.getBooleanExtra("isSearchPage",false) }
    /**
     * Null when the extra was not supplied, which disables the scan button.
     */
    private val mScanType by lazy { intent.getStringExtra("scanType") }
    private val mSearchBtn by lazy { findViewById<View>(com.welsara.basemodule.R.id.btn_one) }
    private val mScanBtn by lazy { findViewById<View>(R.id.btn_scan) }

    // 页码
    var mPageIndex = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bf_ticket_list)
        initView()
        initListener()
        getData()
    }

    private fun initView() {
        // The title carries the current user's name only in today mode.
        initTitleLayout(if(isSearchPage) "计件列表" else "今日计件(${UserInfoManager.getUName()})")
        // Both ends start at today, so the first load covers a single day in either mode.
        mRequestModel.beginDate=DateUtil.getNowDateStr()
        mRequestModel.endDate=DateUtil.getNowDateStr()
        mRequestModel.isScanUser =true
        mRequestModel.isAll =isSearchPage
        mRecyclerView.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.layout_empty)
        mAdapter.setFooterView(layoutInflater.inflate(R.layout.layout_footer_room,null))

        mDateGroup.visibility=if (isSearchPage) View.VISIBLE else View.GONE
        // The user filter appears only to admins in search mode; getData uses the same condition
        // when it picks workerId.
        mUserLayout.visibility=if (isSearchPage && MainActivity.isAdmin) View.VISIBLE else View.GONE
        mFlowLayout.visibility=if (isSearchPage) View.GONE else View.VISIBLE
        mSearchBtn.visibility= if (isSearchPage) View.GONE else View.VISIBLE

        mStrPcIdEdit.tag="STR_PC_ID"
        mIIdEdit.tag="GOODS"
        mUserEdit.tag="USER"
        mSuiteTypeEdit.tag="SUITE_TYPE"
        mInputPopHelper= InputPopHelper(this,isFilterByRole=false,mStrPcIdEdit,mIIdEdit,mUserEdit,mSuiteTypeEdit)
        // Each time the helper invokes this callback, the list reloads from page 1 with the
        // current field values.
        mInputPopHelper?.onCallBack = OnCallBack { _, _ ->
            mPageIndex =1
            getData()
            true
        }

    }

    private fun initListener() {
        mSearchBtn.setOnClickListener {
            // Reachable only in today mode, since the button is hidden in search mode; it opens a
            // new search-mode instance with an empty scan type.
            startActivity(this,true,"")
        }
        mScanBtn.setOnClickListener {
            // Tapping the button does nothing when no scanType extra was given.
            if (mScanType!=null){
                ScanDoActivity.startActivity(this,mScanType!!)
            }
        }
        mRefreshLayout.setOnRefreshListener {
            mPageIndex = 1
            getData()
        }
        // Returning false lets the RecyclerView still receive the touch for scrolling after the
        // popup is hidden.
        mRecyclerView.setOnTouchListener { _, _ ->
            mInputPopHelper?.hidePop()
            false
        }
        mTodayBtn.setOnClickListener(dateClickListener)
        mYesterdayBtn.setOnClickListener(dateClickListener)
        mCurWeekBtn.setOnClickListener(dateClickListener)
        mSevenDayBtn.setOnClickListener(dateClickListener)
        mCustomBtn.setOnClickListener(dateClickListener)

        // Clearing any filter field reloads from page 1, so the list never stays filtered by text
        // that is no longer shown.
        mUserEdit.setClearListener {
            mPageIndex =1
            getData()
        }
        mIIdEdit.setClearListener {
            mPageIndex =1
            getData()
        }
        mSuiteTypeEdit.setClearListener {
            mPageIndex =1
            getData()
        }
        mStrPcIdEdit.setClearListener {
            mPageIndex =1
            getData()
        }
        mUserEdit.setOnEditorActionListener(onEditorActionListener)
        mIIdEdit.setOnEditorActionListener(onEditorActionListener)
        mSuiteTypeEdit.setOnEditorActionListener(onEditorActionListener)
        mStrPcIdEdit.setOnEditorActionListener(onEditorActionListener)

        //开启loadMore
        mAdapter.loadMoreModule.isEnableLoadMore = true
        //开始监听loadmore
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // Raised before the request; if getData fails it lowers the value again.
            mPageIndex++
            getData()
        }
        // The delete button asks for confirmation, cancels the report by the item's ppnIds (an
        // empty list when they are null) and reloads page 1. Any other child click opens the loss
        // detail dialog for that item.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id==R.id.btn_del){
                JhtDialog.showConfirm(this, "确认删除此报工？") {
                    // The item is looked up by position only after the user confirms.
                    val item=mAdapter.getItem(position)
                    showProgress()
                    BfApi.cancelBfReport(ppnIds = item.ppnIds?: arrayListOf())
                        .autoDispose2MainE(this)
                        .subscribe({
                            dismissProgress()
                            ToastUtil.getInstance().showSuccess("删除成功")
                            mPageIndex =1
                            getData()
                        },{
                            dismissProgress()
                            JhtDialog.showError(this, it.message)
                        })
                }
            }else {
                val item=mAdapter.getItem(position)
                DFBfReportLossDetail.showNow(supportFragmentManager,item.ppnIds)
            }

        }
    }


    /**
     * Reloads only when isKeyEnter accepts the action, but returns true for every action, so all
     * editor actions are consumed.
     */
    private val onEditorActionListener = TextView.OnEditorActionListener { _, actionId, event ->
        if (isKeyEnter(actionId,event)){
            mPageIndex=1
            getData()
        }
        true
    }
    /**
     * The picker is built once from the current range; initDate runs after every show so it
     * reflects any range set by the preset buttons in the meantime.
     */
    private fun showDatePickerWindow() {
        if (datePickerWindow == null) {
            datePickerWindow = DatePickerWindow(this, mRequestModel.beginDate,mRequestModel.endDate
            ) { startDate, endDate ->
                mRequestModel.beginDate=startDate
                mRequestModel.endDate=endDate
                // The chosen range is shown on the custom button with dashes turned into slashes,
                // so the user sees what the custom selection holds.
                mCustomBtn.text = "${startDate.replace("-","/")} - ${endDate.replace("-","/")}"
                mPageIndex = 1
                getData()

            }
        }
        datePickerWindow?.show()
        datePickerWindow?.initDate(mRequestModel.beginDate,mRequestModel.endDate)
    }

    /**
     * Each preset sets both dates and then reloads. Seven days starts at getNextDay(-6), so today
     * and six earlier days make seven. The week preset runs from getNowWeekDay to today.
     */
    private val dateClickListener: View.OnClickListener =
        View.OnClickListener { v ->
            when (v?.id) {
                R.id.btn_today -> {
                    mRequestModel.beginDate=DateUtil.getNextDay(0)
                    mRequestModel.endDate=DateUtil.getNextDay(0)
                }
                R.id.btn_yesterday -> {
                    mRequestModel.beginDate=DateUtil.getNextDay(-1)
                    mRequestModel.endDate=DateUtil.getNextDay(-1)
                }
                R.id.btn_cur_week -> {
                    mRequestModel.beginDate=DateUtil.getNowWeekDay()
                    mRequestModel.endDate=DateUtil.getNextDay(0)
                }
                R.id.btn_seven_day -> {
                    mRequestModel.beginDate=DateUtil.getNextDay(-6)
                    mRequestModel.endDate=DateUtil.getNextDay(0)
                }
                R.id.btn_custom -> {
                    // Returns before reloading; the picker callback reloads once a range is
                    // chosen.
                    showDatePickerWindow()
                    return@OnClickListener
                }
            }
            mPageIndex = 1
            getData()

        }


    /**
     * Reads every filter fresh from the views on each call, so the request always matches what is
     * on screen, not what was typed when the mode was set.
     */
    fun getData() {
        showProgress()
        mRequestModel.iId=mIIdEdit.text.toString()
        mRequestModel.strPcId=mStrPcIdEdit.text.toString()
        // An admin in search mode gets the id that the helper resolves from the typed user text.
        // Everyone else is always limited to their own id.
        mRequestModel.workerId = if (isSearchPage&&MainActivity.isAdmin) mInputPopHelper?.getWorkerId(mUserEdit.text.toString())  else UserInfoManager.getUId()
        mRequestModel.suiteTypeId=mInputPopHelper?.getSuiteTypeId(mSuiteTypeEdit.text.toString())
        // Summary totals are requested only in today mode.
        mRequestModel.showSummary=!isSearchPage
        ReportApi.getReportHistorySummary(mPageIndex,mRequestModel)
            .autoDispose2MainE(this)
            .subscribe({
                dismissProgress()
                mRefreshLayout.finishRefresh()
                it.data?.let { it1 -> bindData(it1) }
                // -1 marks a response that carried no page info.
                mAdapter.count = it.page?.count?:-1
                // Elvis binds tighter than ==, so a missing page count falls back to mPageIndex
                // and ends paging. With pages = 3: page 3 ends loading, page 2 allows another
                // load.
                if (it.page?.pages?:mPageIndex==mPageIndex)
                    mAdapter.loadMoreModule.loadMoreEnd(false)
                else
                    mAdapter.loadMoreModule.loadMoreComplete()
                mInputPopHelper?.hidePop()
            },{
                dismissProgress()
                mRefreshLayout.finishRefresh()
                // Only load-more failures roll back the page and flag the failure; a failed first
                // page leaves the list unchanged.
                if (mPageIndex>1){
                    mPageIndex--
                    mAdapter.loadMoreModule.loadMoreFail()
                }
                mInputPopHelper?.hidePop()
                JhtDialog.showError(this, it.message)
            })

    }

    /**
     * Flattens every record's reportInfos into one list. Records or info lists that are null add
     * nothing.
     */
    private fun bindData(it: ReportRecordModel) {
        val itemInfos= arrayListOf<ReportRecordInfoModel>()
        it.items?.forEach {item ->
            item.reportInfos?.forEach {info ->
                itemInfos.add(info)
            }

        }

        // Page 1 replaces the adapter contents, so any reset to page 1 clears stale rows; later
        // pages append.
        if (mPageIndex==1){
            mAdapter.setList(itemInfos)
        }else{
            mAdapter.addData(itemInfos)
        }

        it.apply {
            // Totals come from each response and show blank when null, so every page refreshes
            // them.
            mTotalBundleText.text=totalBundle?:""
            mTotalQtyText.text=totalQty?:""
            mTotalSalaryText.text= totalSalary?:""
        }
    }
    /**
     * Reloads page 1 after any returned result, whatever the request or result code, so changes
     * made on the other screen appear here.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mPageIndex=1
        getData()

    }

}
