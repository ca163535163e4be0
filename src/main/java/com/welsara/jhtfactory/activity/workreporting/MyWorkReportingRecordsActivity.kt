/*
 * Shows work-report records in three tabbed fragments: by report, by style and by bed. All three
 * share one WorkRequest3Model. The top filter bar (status, date, more filters), the scan result
 * and the filter popup all change that model and then call getData. getData flags every fragment
 * for reload but fetches only for the visible tab. The status label and the last chosen processIds
 * persist in preferences. getRequest hands out the model and can first turn its date type into a
 * concrete begin/end range.
 */
package com.welsara.jhtfactory.activity.workreporting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.welsara.basemodule.BaseApp
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.constant.UserInfoManager
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.model.TopFilterModel
import com.welsara.basemodule.utils.DateUtil
import com.welsara.basemodule.utils.GsonFactory
import com.welsara.basemodule.utils.kotlin.dp2px
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.preference.PreferencesBy
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.TopFilterView
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.dialog.MyWorkReportRecordFilterPop
import com.welsara.midappmodule.model.model.TabEntity
import com.welsara.midappmodule.model.request.WorkRequest3Model
import com.welsara.midappmodule.model.response.main.HomeItemEnum
import com.welsara.midappmodule.model.response.production.ProcessModel
import com.welsara.midappmodule.model.response.production.ScanCodeInfoModel
import com.welsara.midappmodule.utils.MenuConfigManager

/**
 * 我的报工记录
 */
class MyWorkReportingRecordsActivity : BaseActivity() {
    companion object {
        /**
         * Passes the entry type as a Serializable extra, which mPutTypeEnum reads back to choose
         * the title, the worker scope and whether the review button appears.
         */
        fun startActivity(context: Context, typeEnum: HomeItemEnum) {
            val intent = Intent(context, MyWorkReportingRecordsActivity::class.java)
            intent.putExtra("typeEnum", typeEnum)
            context.startActivity(intent)
        }
    }

    /**
     * Persisted status label, default "全部". On each start it is restored into both the filter bar
     * title and reviewStatuss through setStatusValue.
     */
    private var statusText by PreferencesBy(
        BaseApp.app,
        "全部",
        { "myworkreportingrecordsactivity_status" },
        "jhtFactorySp"
    )

    /**
     * JSON of the last committed processIds, written only for the employee-records entry. A
     * non-empty value makes the first load mark "更多筛选" as selected and pass isInitOtherNet to the
     * basic fragment.
     */
    var mOldSelectProcessModelStr by PreferencesBy(
        BaseApp.app,
        "",
        { "myworkreportingrecordsactivity_process" },
        "jhtFactorySp"
    )

    /**
     * Built on the first "更多筛选" click and reused afterwards, so its commit and dismiss listeners
     * are attached only once.
     */
    private var bookOrderFilterPop: MyWorkReportRecordFilterPop? = null

    var processModelList: ArrayList<ProcessModel>? = null

    /**
     * The as? cast yields null for a missing or mismatched extra, and then none of the
     * entry-specific branches in initView run.
     */
    val mPutTypeEnum by lazy {
        intent.getSerializableExtra("typeEnum") as? HomeItemEnum
    }

    private val mMuchReviewBtn: TextView by lazy { findViewById(com.welsara.basemodule.R.id.btn_one) }
    private val mTopFilterView: TopFilterView by lazy { findViewById(R.id.top_filter) }
    private val mScanLl: LinearLayout by lazy { findViewById(R.id.scan_ll) }
    private val mCtl: CommonTabLayout by lazy { findViewById(R.id.ctl) }
    private val mFl: FrameLayout by lazy { findViewById(R.id.fl) }

    /**
     * Declared var because a popup commit replaces the whole model rather than editing fields.
     */
    private var mRequestModel = WorkRequest3Model()

    /**
     * The three fragments are added to fl once in showF(-1) under tags "0", "1" and "2", matching
     * the tab indexes.
     */
    private val mBasicFragment by lazy {
        MyWorkReportingRecordsFragment.newInstance()
    }

    private val mSkuFragment by lazy {
        MyWorkReportingRecordsSkuFragment.newInstance()
    }

    private val mBedFragment by lazy {
        MyWorkReportingRecordsBedFragment.newInstance()
    }

    fun isUserReportingRecords() = mPutTypeEnum == HomeItemEnum.员工报工记录

    /**
     * With isNetData, loadAllData is true only when the date label reads 今天 or 昨天. A null
     * dateTypeStr falls back to "今天", and getJhtDate's pair then overwrites beginDate and endDate.
     * Without the flag, the model is returned untouched.
     */
    fun getRequest(isNetData: Boolean = false): WorkRequest3Model {
        if (isNetData) {
            val listen = mTopFilterView.getTextView("日期").text.toString()
            mRequestModel.loadAllData = listen == "今天" || listen == "昨天"
            val (a, b) = DateUtil.getJhtDate(
                (mRequestModel.dateTypeStr ?: "今天") to mRequestModel.beginDate,
                (mRequestModel.dateTypeStr ?: "今天") to mRequestModel.endDate,
            )
            mRequestModel.beginDate = a
            mRequestModel.endDate = b
        }
        return mRequestModel
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without a model simply reloads. With a model, the popup's filters are reset
        // first, so the scanned code becomes the only extra filter.
        if (RESULT_OK == resultCode) {
            val tmpModel = data?.getParcelableExtra<ScanCodeInfoModel>("model")
            if (tmpModel == null) {
                getData()
            } else {
                bookOrderFilterPop?.doReset()
                // Exactly one scan key is set and the other is blanked. For example, a bed code
                // "X" gives pcbId = "X" and processOrderId = "". Other code types return without
                // reloading or highlighting.
                if (tmpModel.isBfCode()) {
                    mRequestModel.pcbId = tmpModel.getCode()
                    mRequestModel.processOrderId = ""
                } else if (tmpModel.isOrderCode()) {
                    mRequestModel.pcbId = ""
                    mRequestModel.processOrderId = tmpModel.getCode()
                } else {
                    return
                }
                //手动设置"更多筛选"
                mTopFilterView.setItemSelect("更多筛选", true)
                getData()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_work_reporting_records)

        initView()
        initListener()
        // Queued with post so the first load runs after onCreate returns, once the fragments have
        // been committed by showF(-1).
        mFl.post {
            getData(
                isInitOtherNet = isUserReportingRecords() && mOldSelectProcessModelStr.isNotEmpty()
            )
        }
    }

    private fun initView() {
        initTitleLayout("我的报工记录")
        initTopFilterView()
        initTab()
        // Fills reviewStatuss from the stored label before the date and status defaults below are
        // set.
        setStatusValue(statusText)

        // Defaults to today through today with status Normal. The employee entry clears workerIds
        // and retitles the screen. The other three known entries limit the results to the current
        // user's id.
        mRequestModel.beginDate = DateUtil.getNowDateStr()
        mRequestModel.endDate = DateUtil.getNowDateStr()
        mRequestModel.status = "Normal"
        if (isUserReportingRecords()) {
            initTitleLayout("员工报工记录")
            mRequestModel.workerIds = null
            // The batch review button is shown only to holders of the reviewer menu permission.
            if (MenuConfigManager.isMenuPermissions(
                    null,
                    "@报工审核员权限"
                )
            ) {
                mMuchReviewBtn.visibility = View.VISIBLE
                mMuchReviewBtn.text = "批量审核"
            }
        } else if (mPutTypeEnum == HomeItemEnum.我的报工记录) {
            mRequestModel.workerId = UserInfoManager.getUId()
        } else if (mPutTypeEnum == HomeItemEnum.扫码入菲3) {
            mRequestModel.workerId = UserInfoManager.getUId()
        } else if (mPutTypeEnum == HomeItemEnum.填数报工3) {
            mRequestModel.workerId = UserInfoManager.getUId()
        }

    }

    private fun initTab() {
        mCtl.setTabData(arrayListOf<CustomTabEntity>().apply {
            add(TabEntity("按报工查看"))
            add(TabEntity("按款查看"))
            add(
                TabEntity(
                    "按床次查看",
                    com.welsara.midappmodule.R.drawable.ic_question_line,
                    com.welsara.midappmodule.R.drawable.ic_question_line
                )
            )
        })
        // Index 2 is the bed tab's icon, shrunk to 15dp. Tapping it explains why bed statistics
        // cover only bed-ticket reports.
        mCtl.getIconView(2).apply {
            val ll = layoutParams
            ll.width = 15.dp2px()
            ll.height = 15.dp2px()
            setOnClickListener {
                DFIosStyleHint.showIKnow(
                    supportFragmentManager, "“按报工查看”和“按款查看”会统计扫菲报工和扫工序单报工产生的报工数量和薪资，" +
                            "“按床次查看”只会统计扫菲报工的报工数量和薪资（按工序单报工不会关联床次即无法统计）"
                )
            }
        }
        mCtl.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                showF(position)
                // Re-evaluates the "更多筛选" highlight, because isSelectMoreFilter depends on which
                // tab is active.
                mTopFilterView.setItemSelect("更多筛选", mRequestModel.isSelectMoreFilter(position))
            }

            override fun onTabReselect(position: Int) {

            }
        })
        // -1 is the sentinel for the first setup, not a real tab.
        showF(-1)
    }

    /**
     * The first call adds all three fragments and uses commitNow, so they exist before the posted
     * getData. Later calls hide all three, show one and commit asynchronously.
     */
    private fun showF(position: Int) {
        if (position == -1) {
            //第一次初始化
            supportFragmentManager.beginTransaction().apply {
                add(R.id.fl, mBasicFragment, "0")
                add(R.id.fl, mSkuFragment, "1")
                add(R.id.fl, mBedFragment, "2")

                hide(mSkuFragment)
                hide(mBedFragment)
                show(mBasicFragment)
                commitNowAllowingStateLoss()
            }

            return
        }
        supportFragmentManager.beginTransaction().apply {
            hide(mBasicFragment)
            hide(mSkuFragment)
            hide(mBedFragment)

            when (position) {
                0 -> {
                    if (isUserReportingRecords() && MenuConfigManager.isMenuPermissions(
                            null,
                            "@报工审核员权限"
                        )
                    ) {
                        // The button comes back only for the employee entry with reviewer
                        // permission, matching the rule in initView.
                        mMuchReviewBtn.setNewVisibility(View.VISIBLE)
                    }
                    show(mBasicFragment)
                }
                1 -> {
                    mMuchReviewBtn.setNewVisibility(View.GONE)
                    // Leaving the report tab passes true to clickBatchReview on the basic
                    // fragment, alongside hiding the review button.
                    mBasicFragment.clickBatchReview(true)
                    show(mSkuFragment)
                }
                2 -> {
                    mMuchReviewBtn.setNewVisibility(View.GONE)
                    mBasicFragment.clickBatchReview(true)
                    show(mBedFragment)
                }
            }
            commitAllowingStateLoss()
        }
    }

    private fun initListener() {
        // preventMultipoint throttles repeated taps so the scan screen is not opened several
        // times.
        mScanLl.preventMultipoint(this).subscribe {
            MyWorkReportingRecordsScanActivity.startActivity(this)
        }

        mMuchReviewBtn.setOnClickListener {
            mBasicFragment.clickBatchReview()
        }
    }

    private fun initTopFilterView() {
        val chooseDate = TopFilterModel.TopFilterBuilder()
            .buildFlag("日期")
            .buildCheckItem("今天")
            .buildDateArray()
            .buildDefaultCheckItem("今天")
            .buildTitleText("今天")
            .buildFilterEnum(TopFilterModel.TopFilterEnum.CHOOSE_DATE)
            .build()

        // The status options map to review codes in setStatusValue. "全部" maps to none.
        val filterModel = TopFilterModel.TopFilterBuilder()
            .buildFlag("报工状态")
            .buildItemArray(arrayListOf("全部", "待审核", "已审核", "无需审核"))
            .buildCheckItem(statusText)
            .buildDefaultCheckItem("全部")
            .buildTitleText(statusText)
            .buildFilterEnum(TopFilterModel.TopFilterEnum.SINGE_CHOOSE)
            .build()

        val moreModel = TopFilterModel.TopFilterBuilder()
            .buildFlag("更多筛选")
            .buildDateArray()
            .buildDefaultCheckItem("更多筛选")
            .buildTitleText("更多筛选")
            .buildCustomClickListener {
                showFilterPop()
            }
            .buildFilterEnum(TopFilterModel.TopFilterEnum.CUSTOM)
            .build()

        mTopFilterView.setData(
            ArrayList<TopFilterModel>().also {
                it.add(filterModel)
                it.add(chooseDate)
                it.add(moreModel)
            }
        )
        mTopFilterView.addDimView(mFl)
        // "自定义时间" delivers its data as "begin|end". Returning true reports the click as handled.
        mTopFilterView.setOnItemClickListener { data, flag ->
            when (flag) {
                "日期" -> {
                    doDateChoose("日期", data as String)
                }

                "自定义时间" -> {
                    doDateChoose("自定义时间", data as String)
                }

                "报工状态" -> {
                    doStatusFilter(data as String)
                }
            }
            true
        }
        // Highlights the status item whenever a stored status other than "全部" is active.
        mTopFilterView.setItemSelect("报工状态", statusText != "全部")
    }

    private fun doStatusFilter(itemText: String) {
        statusText = itemText
        // Clearing first keeps at most one review status in the list. "全部" leaves it empty.
        mRequestModel.reviewStatuss.clear()
        setStatusValue(itemText)
        getData()
    }

    private fun setStatusValue(itemText: String) {
        when (itemText) {
            "已审核" -> {
                mRequestModel.reviewStatuss.add("Reviewed")
            }

            "待审核" -> {
                mRequestModel.reviewStatuss.add("WaitReview")
            }

            "无需审核" -> {
                mRequestModel.reviewStatuss.add("UnNeedReview")
            }
        }
    }

    /**
     * A preset date only sets dateTypeStr, and getRequest(true) later converts it. A custom range
     * such as "a|b" sets beginDate = a and endDate = b directly.
     */
    private fun doDateChoose(flag: String, data: String) {
        if (flag == "日期") {
            // The basic fragment's bottom summary is shown only for the 今天 and 昨天 presets.
            refreshBottomSummaryLayout(data == "今天" || data == "昨天")
            mRequestModel.dateTypeStr = data
        } else if (flag == "自定义时间") {
            mRequestModel.dateTypeStr = "自定义"
            val list = data.split("|")
            mRequestModel.beginDate = list[0]
            mRequestModel.endDate = list[1]
        }

        getData()
    }

    private fun refreshBottomSummaryLayout(isVisibility: Boolean) {
        mBasicFragment.refreshBottomSummaryLayout(isVisibility)
    }

    private fun showFilterPop() {
        if (bookOrderFilterPop == null) {
            bookOrderFilterPop =
                MyWorkReportRecordFilterPop(this, mCtl.currentTab).apply {
                    showUserSearch = isUserReportingRecords()
                    addDimView(mFl)
                }
            // A commit swaps in the popup's model, stores processIds as JSON for the employee
            // entry (empty when none), reloads the data and returns true.
            bookOrderFilterPop?.setOnCommitListener { model, name ->
                mRequestModel = model as WorkRequest3Model

                if (isUserReportingRecords()) {
                    if (mRequestModel.processIds.isNullOrEmpty()) {
                        mOldSelectProcessModelStr = ""
                    } else {
                        mOldSelectProcessModelStr =
                            GsonFactory.getSingletonGson().toJson(mRequestModel.processIds)
                    }
                }

                getData()

                true
            }
            // On dismiss the highlight is recomputed. This undoes the forced highlight made on
            // open when no extra filter is active.
            bookOrderFilterPop?.setOnDismissListener {
                mTopFilterView.setItemSelect(
                    "更多筛选",
                    mRequestModel.isSelectMoreFilter(mCtl.currentTab)
                )
            }
        }


        // Every open hands the popup the current model and process list, because scans and date
        // changes may have altered the model since the last open.
        bookOrderFilterPop?.setRequestModel(mRequestModel, processModelList)
        bookOrderFilterPop?.refreshShowUi(mCtl.currentTab)
        bookOrderFilterPop?.showAsDropDown(mTopFilterView)
        //手动设置"更多筛选"
        mTopFilterView.setItemSelect("更多筛选", true)
    }

    /**
     * Setting mIsInitNet on all three fragments tells the hidden ones their data is stale. Only
     * the current tab fetches immediately, and only the basic fragment receives isInitOtherNet.
     */
    private fun getData(isRefresh: Boolean = true, isInitOtherNet: Boolean = false) {
        if (isInitOtherNet) {
            //手动设置"更多筛选"
            mTopFilterView.setItemSelect("更多筛选", true)
        }
        mBasicFragment.mIsInitNet = true
        mSkuFragment.mIsInitNet = true
        mBedFragment.mIsInitNet = true
        when (mCtl.currentTab) {
            0 -> {
                mBasicFragment.getData(isRefresh, isInitOtherNet)
            }

            1 -> {
                mSkuFragment.getData(isRefresh)
            }

            2 -> {
                mBedFragment.getData(isRefresh)
            }
        }
    }
}
