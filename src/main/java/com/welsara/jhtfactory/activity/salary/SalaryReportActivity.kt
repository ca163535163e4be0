/*
 * Shows a salary summary for one department over a date range, fetched from the network and listed
 * in a RecyclerView with a totals row. On creation the department list is loaded, the first
 * department becomes the selection if none exists yet, and the salary data is then requested.
 * Changing the department or the dates, or pulling to refresh, requests the data again. Each
 * response is kept in mModel, sorted by salary in the current direction, filtered by the search
 * text into the adapter, and then the totals are recomputed; sorting and searching reuse the
 * stored data without a new request.
 */
package com.welsara.jhtfactory.activity.salary

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.dialog.DFModelBottom
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.basemodule.utils.CurrencyUtil
import com.welsara.basemodule.utils.DateUtil
import com.welsara.basemodule.utils.StringUtil
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.widget.wheelpicker.DatePickerWindow
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.report.PieceRateReportActivity
import com.welsara.jhtfactory.adapter.SalaryAdapter
import com.welsara.midappmodule.dialog.JhtDialog
import com.welsara.midappmodule.model.response.SalaryItemModel
import com.welsara.midappmodule.model.response.SalaryModel
import com.welsara.midappmodule.netservice.bf.BfApi
import com.welsara.midappmodule.netservice.config.ConfigApi
import com.luck.picture.lib.utils.AnimUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 工资总报表
 */
@Deprecated("3.0版本废弃")
class SalaryReportActivity : BaseActivity() {

    private val mChooseGroupBtn: View by lazy { findViewById(R.id.btn_choose_group) }
    private val mGroupText: TextView by lazy { findViewById(R.id.tv_group) }
    private val mChooseDateBtn: View by lazy { findViewById(R.id.btn_choose_date) }
    private val mDateText: TextView by lazy { findViewById(R.id.tv_date) }
    private val mRecyclerView: RecyclerView by lazy { findViewById(R.id.recyclerView) }
    private val mAdapter: SalaryAdapter by lazy { SalaryAdapter() }
    private val mRefreshLayout: SmartRefreshLayout by lazy { findViewById(R.id.refreshlayout) }
    private val mWorkerQtyText: TextView by lazy { findViewById(R.id.tv_worker_qty) }
    private val mQtyText: TextView by lazy { findViewById(R.id.tv_qty) }
    private val mAmountText: TextView by lazy { findViewById(R.id.tv_amount) }
    /**
     * Both ends of the queried range are strings in DateUtil.YMD form, and only the date picker
     * callback replaces them.
     */
    private var mStartDate: String = DateUtil.getNextMonthFirstDay(DateUtil.YMD, 0)
    private var mEndDate: String = DateUtil.getNextDay(DateUtil.YMD, 0)
    /**
     * Created on first use and then reused for later openings.
     */
    private var datePickerWindow: DatePickerWindow? = null
    private val mSortArrowImg: ImageView by lazy { findViewById(R.id.iv_arrow) }
    private val mSortBtn: View by lazy { findViewById(R.id.btn_sort) }
    private val mSearchEdit: EditText by lazy { findViewById(R.id.ed_search) }

    /**
     * The last full response; search and sort work on its itemList rather than on a new request.
     */
    private var mModel: SalaryModel? = null
    /**
     * Stays null until a department list with at least one entry arrives, and getData refuses to
     * query while it is null.
     */
    private var mSelectGroupModel: DFModelBeanImpl? = null
    /**
     * True means highest salary first; the sort button flips it.
     */
    private var isDownSort = true
    /**
     * Cleared and refilled on each department list response, so it holds only the latest list.
     */
    private val mGroupList = ArrayList<DFModelBeanImpl>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_salary_report)
        initView()
        initListener()
        getGroup(true)
    }

    private fun initView() {
        initTitleLayout("工资总报表")
        mRecyclerView.adapter = mAdapter
        // Dashes become dots for display only; mStartDate and mEndDate keep their original form
        // for the request.
        val date = "${mStartDate.replace("-", ".")} - ${mEndDate.replace("-", ".")}"
        mDateText.text = date
    }

    private fun initListener() {
        mChooseGroupBtn.setOnClickListener {
            showGroupDialog()
        }
        mChooseDateBtn.setOnClickListener { showDatePickerWindow() }
        mRefreshLayout.setOnRefreshListener { getData() }
        mSortBtn.setOnClickListener {
            isDownSort = !isDownSort
            // The arrow gets true when sorting ascending, which is the negation of the flag.
            AnimUtils.rotateArrow(mSortArrowImg, !isDownSort)
            // Re-sorts the stored data and reapplies the current search without a network request.
            bindAdapterData()
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val salaryItemModel = mAdapter.getItem(position)
            // The position indexes the adapter's current list, which may be the filtered one.
            PieceRateReportActivity.startActivity(this, salaryItemModel.worker, salaryItemModel.workerId)
        }
        mSearchEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val key = s.toString()
                doSearch(key)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

    }

    private fun doSearch(key: String) {
        // Matching is a case-sensitive substring test on the worker name, and items with a null
        // worker never match; an empty key restores the full sorted list.
        if (key.isNotEmpty()) {
            val searchList = ArrayList<SalaryItemModel>()
            mModel?.itemList?.forEach {
                if (it.worker?.contains(key) == true) {
                    searchList.add(it)
                }
            }
            mAdapter.setList(searchList)
        } else {
            mAdapter.setList(mModel?.itemList)
        }
        // The totals depend on what the adapter now holds, so they must follow the list change.
        calculateData()
    }

    private fun showDatePickerWindow() {
        if (datePickerWindow == null) {
            datePickerWindow = DatePickerWindow(this, mStartDate, mEndDate) { startDate, endDate ->
                mStartDate = startDate
                mEndDate = endDate
                val dateStr =
                    "${mStartDate.replace("-", ".")} - ${mEndDate.replace("-", ".")}"
                mDateText.text = dateStr
                getData()
            }
        }
        datePickerWindow?.show()
        // Because the window is reused, it is reset to the current range each time it opens.
        datePickerWindow?.initDate(mStartDate, mEndDate)
    }

    /**
     * 选择班组
     */
    private fun showGroupDialog() {
        // With no selection yet, for example after a failed or empty first load, a tap reloads the
        // departments and then the data instead of opening the dialog.
        if (mSelectGroupModel == null) {
            getGroup(true)
            return
        }
        DFModelBottom.show(
            supportFragmentManager, "选择部门",
            mGroupList, mSelectGroupModel!!
        ) {
            // The choice replaces the selection and starts a new query for it.
            mSelectGroupModel = it as DFModelBeanImpl
            mGroupText.text = it.name
            getData()
        }
    }

    private fun getGroup(isNetDetail: Boolean) {
        showProgress()
        ConfigApi.getDeptList()
            .autoDispose2MainE(this)
            .map {
                mGroupList.clear()
                mGroupList.addAll(it.map {
                    val dfModelBeanImpl = DFModelBeanImpl(it.name ?: "", it.deptId ?: "")
                    // A previously selected department is swapped for the new object with the same
                    // id, so the selection refers to an item in the rebuilt list.
                    if (mSelectGroupModel != null && mSelectGroupModel!!.id == it.deptId) {
                        mSelectGroupModel = dfModelBeanImpl
                    }
                    dfModelBeanImpl
                }.toList())
            }
            .subscribe({
                dismissProgress()
                // A default, the first department, is picked only when nothing is selected or the
                // old id matched nothing and the selection was still null.
                if (mSelectGroupModel == null) {
                    if (mGroupList.isNotEmpty()) {
                        mSelectGroupModel = mGroupList[0]
                    }
                }
                mGroupText.text = mSelectGroupModel?.name
                // Passing false would refresh only the department list.
                if (isNetDetail) {
                    getData()
                }
            }, {
                dismissProgress()
                showToast(it.message)
            })
    }

    private fun getData() {
        // During a pull-to-refresh the header already shows progress, so the dialog appears only
        // for other triggers.
        if (!mRefreshLayout.isRefreshing) {
            showProgress()
        }
        mSelectGroupModel?.let {
            // Only the selected department's id is sent, as a one-element list.
            BfApi.getAllWorkList(mStartDate, mEndDate, listOf(it.id))
                .autoDispose2MainE(this)
                .subscribe({
                    bindData(it)
                }, {
                    dismissProgress()
                    JhtDialog.showError(this, it.message)
                })
        } ?: kotlin.run {
            // Without a department nothing is requested, and both loading indicators are stopped.
            showToast("请先选择部门")
            mRefreshLayout.closeHeaderOrFooter()
            dismissProgress()
        }
    }

    private fun bindData(model: SalaryModel) {
        mModel = model
        dismissProgress()
        bindAdapterData()
    }

    /**
     * Without a search the totals come straight from the server fields, with "-" when a field is
     * absent. With a search they are built from the filtered items: the worker count is the list
     * size, qty values are added as Int with null counted as 0, and salaries are added as decimal
     * strings starting from "0". For example, matches with qty 3 and 5 show 8.
     */
    private fun calculateData() {
        if (mSearchEdit.text.isEmpty()) {
            mWorkerQtyText.text = mModel?.totalUserQty ?: "-"
            mQtyText.text = mModel?.totalQty ?: "-"
            mAmountText.text = mModel?.totalSalary ?: "-"
        } else {
            mWorkerQtyText.text = if (mAdapter.data.isNotEmpty()) "${mAdapter.data.size}" else "-"
            var qty = 0
            var salaryStr = "0"
            mAdapter.data.forEach {
                qty += (it.qty?.toInt() ?: 0)
                salaryStr = CurrencyUtil.addBigDecimal(salaryStr, it.salary)
            }
            mQtyText.text = "$qty"
            mAmountText.text = salaryStr
        }
    }

    /**
     * 排序
     */
    private fun bindAdapterData() {
        // Sorts itemList in place by salary parsed with StringUtil.toFloat. With salaries 100 and
        // 250 and isDownSort true, diff is -150, which yields 1, so 250 comes first. Equal
        // salaries compare as 0 and keep their previous relative order.
        mModel?.itemList?.sortWith { o1, o2 ->
            val diff = StringUtil.toFloat(o1?.salary) - StringUtil.toFloat(o2?.salary)
            if (diff > 0) {
                if (isDownSort) {
                    -1
                } else {
                    1
                }
            } else if (diff == 0f) {
                0
            } else {
                if (isDownSort) {
                    1
                } else {
                    -1
                }
            }
        }
        // Reapplies the filter to the newly sorted list, which also refreshes the totals.
        doSearch(mSearchEdit.text.toString())
    }

    /**
     * The success and error paths both end here, so a pull-to-refresh header is closed either way.
     */
    override fun dismissProgress() {
        super.dismissProgress()
        if (mRefreshLayout.isRefreshing) {
            mRefreshLayout.finishRefresh()
        }
    }

    companion object {
        /**
         * 跳转本页面
         */
        fun startActivity(activity: BaseActivity) {
            // No extras are passed; the starting range and department are chosen inside the
            // activity.
            val intent = Intent(activity, SalaryReportActivity::class.java)
            activity.startActivity(intent)
        }
    }


}
