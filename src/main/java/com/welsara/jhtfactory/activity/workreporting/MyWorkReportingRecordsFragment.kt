/*
 * Shows a paged list of work-report records for the hosting MyWorkReportingRecordsActivity, whose
 * getRequest supplies the filter used for every page request. getData loads the first page the
 * first time the fragment is shown, on pull-to-refresh and on load-more; it can first fetch
 * components to seed the process filter, then bindData replaces or appends adapter rows while
 * collecting distinct bundle keys. Salary and quantity totals are summed across pages and shown in
 * the bottom summary only after the last page, and only for date filters other than today or
 * yesterday. A batch review mode, toggled by clickBatchReview and counted by calSelectedQty, sends
 * the selected ids to reviewReport, which then leaves the mode and reloads. Per-row buttons
 * delete, review, print, open details or show logs.
 */
package com.welsara.jhtfactory.activity.workreporting

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.welsara.basemodule.baseclass.BaseFragment
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.basemodule.model.TextMoreStyle
import com.welsara.basemodule.utils.GsonFactory
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.basemodule.utils.kotlin.formatNumberPrice
import com.welsara.basemodule.utils.kotlin.setMoreStyle
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.ScanDoActivity
import com.welsara.jhtfactory.activity.bf.BaoGongDetail3Activity
import com.welsara.jhtfactory.activity.main.MainActivity
import com.welsara.jhtfactory.adapter.MyWorkReportRecordAdapter
import com.welsara.jhtfactory.dialog.MyBaoGongLogsDialog
import com.welsara.midappmodule.dialog.JhtDialog
import com.welsara.midappmodule.model.response.bf.ReportRecord3Model
import com.welsara.midappmodule.model.response.bf.ReportRecordInfo3Model
import com.welsara.midappmodule.model.response.main.HomeItemEnum
import com.welsara.midappmodule.netservice.productmanage.ProductManageApi
import com.welsara.midappmodule.utils.print.PrintManager
import com.welsara.midappmodule.utils.print.PrintTypeEnum
import com.welsara.midappmodule.utils.toast.ToastUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.rxjava3.core.Maybe

/**
 * 我的报工记录fragment
 */
class MyWorkReportingRecordsFragment : BaseFragment() {

    /**
     * Each view is looked up on first access and then cached; because of requireView, the first
     * access must happen while the fragment has a view, which is why they are first touched from
     * onViewCreated onward.
     */
    private val mRefreshLayout by lazy {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshlayout)
    }
    private val mRecyclerView by lazy { requireView().findViewById<RecyclerView>(R.id.recyclerView) }
    private val mBottomLayout by lazy { requireView().findViewById<LinearLayout>(R.id.bottom_ll) }
    private val mMuchReviewLayout by lazy { requireView().findViewById<LinearLayout>(R.id.layout_review) }

    //底部合计
    private val mBottomSummaryLayout by lazy { requireView().findViewById<View>(R.id.flowlayout) }
    private val mTotalQtyLl by lazy { requireView().findViewById<LinearLayout>(R.id.ll_total_qty) }
    private val mTotalQtyText by lazy { requireView().findViewById<TextView>(R.id.tv_total_qty) }
    private val mTotalBundleText by lazy { requireView().findViewById<TextView>(R.id.tv_total_bundle) }
    private val mTotalQtyIv by lazy { requireView().findViewById<ImageView>(R.id.iv_total_qty) }
    private val mTotalSalaryText by lazy { requireView().findViewById<TextView>(R.id.tv_total_salary) }

    //已选数量
    private val mMuchReviewQtyText by lazy { requireView().findViewById<TextView>(R.id.tv_qty_much_review) }

    //所有记录数量
    private val mMuchReviewAllQtyText by lazy { requireView().findViewById<TextView>(R.id.tv_all_qty_much_review) }

    private val mHandleBtn by lazy { requireView().findViewById<TextView>(R.id.btn_handle) }

    //取消批量审核
    private val mCancelMuchReviewBtn by lazy { requireView().findViewById<TextView>(R.id.btn_cancel_much_review) }

    //执行批量审核
    private val mDoMuchReviewBtn by lazy { requireView().findViewById<TextView>(R.id.btn_much_review) }

    //全选
    private val mAllCheckBtn by lazy { requireView().findViewById<View>(R.id.btn_check_all) }
    private val mTipTv by lazy { requireView().findViewById<TextView>(R.id.tv_tip) }

    /**
     * 获取所在活动
     */
    val pActivity: MyWorkReportingRecordsActivity?
        get() {
            // Returns null only while the fragment is detached; otherwise the cast assumes the
            // host is always a MyWorkReportingRecordsActivity.
            return if (activity == null) null else activity as MyWorkReportingRecordsActivity
        }

    private val mAdapter by lazy { MyWorkReportRecordAdapter() }

    //总计薪资金额
    private var totalSalaryStr = ""

    //总计报工数量
    private var totalQtyStr = ""

    //总计扎号数量
    private val totalBundleHm = HashMap<String, String>()

    //是否按最后一道工序计算数量
    private val mIsLastProcessQtyCalc = MainActivity.permissionModel?.isLastProcessQtyCalc ?: false
    /**
     * One-shot flag for the first load. onHiddenChanged runs only when a show/hide transaction
     * changes the hidden state, so the list loads the first time the fragment is shown that way,
     * and later shows do not reload it.
     */
    var mIsInitNet = true
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && mIsInitNet) {
            mIsInitNet = false
            getData()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.appm_f_my_work_reporting_records, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no host activity, setup stops here, so neither the adapter nor any listener is
        // installed.
        val activity = pActivity ?: return
        // The action button label follows the entry type; it is hidden when browsing another
        // user's records, and for any other type it keeps the label from the layout.
        if (activity.isUserReportingRecords()) {//查询他人报工记录
            mHandleBtn.visibility = View.GONE
        } else if (activity.mPutTypeEnum == HomeItemEnum.我的报工记录) {
            mHandleBtn.text = "智能报工"
        } else if (activity.mPutTypeEnum == HomeItemEnum.扫码入菲3) {
            mHandleBtn.text = "点击扫菲"
        } else if (activity.mPutTypeEnum == HomeItemEnum.填数报工3) {
            mHandleBtn.text = "扫码报工"
        }
        // The info icon appears only when quantities are calculated by the last process, matching
        // the tap handler in initEvent, which also does nothing otherwise.
        if (mIsLastProcessQtyCalc) {
            mTotalQtyIv.setNewVisibility(View.VISIBLE)
        }
        initRv()
        initEvent()
    }

    /**
     * 初始化事件
     */
    private fun initEvent() {
        mTotalQtyLl.preventMultipoint(this).subscribe {
            // When last-process calculation is off, the tap is ignored.
            if (!mIsLastProcessQtyCalc) return@subscribe
            DFIosStyleHint.showIKnow(
                childFragmentManager,
                "若员工薪资结算方式开启的是“所有员工均按最后一道工序做工数结算”，报工记录中展示的薪资即为预估薪资，实际薪资以财务结算为准。"
            )
        }
        //取消批量审核
        mCancelMuchReviewBtn.setOnClickListener {
            clickBatchReview(true)
        }
        //全选按钮
        mAllCheckBtn.setOnClickListener {
            calSelectedQty(true)
        }

        //执行批量审核
        mDoMuchReviewBtn.setOnClickListener {
            // Only selected rows with a non-null friId are collected; selected rows without an id
            // are dropped silently.
            val friIds = ArrayList<String>()
            for (model in mAdapter.data) {
                if (model.isSelected) {
                    model.friId?.let { friIds.add(it) }
                }
            }
            // An empty selection shows a toast and never opens the confirm dialog.
            if (friIds.isEmpty()) {
                showToast("请选择报工单")
                return@setOnClickListener
            }
            JhtDialog.showConfirm(pActivity, "确认审核？") {
                reviewReport(friIds)
            }
        }

        //智能报工
        mHandleBtn.setOnClickListener {
            // Entry types other than the three checked here leave the button without an action.
            val mPutTypeEnum = pActivity?.mPutTypeEnum
            if (mPutTypeEnum == HomeItemEnum.填数报工3) {
                ScanDoActivity.startActivity(this, "填数报工3", "扫描工序单", "请扫描工序单二维码")
            } else if (mPutTypeEnum == HomeItemEnum.扫码入菲3) {
                ScanDoActivity.startActivity(this, "扫菲3")
            } else if (mPutTypeEnum == HomeItemEnum.我的报工记录) {
                ScanWorkReportingActivity.startActivity(requireContext())
            }
        }

        //item长按事件
        mAdapter.setOnItemChildLongClickListener { _, view, position ->
            val model = mAdapter.getItem(position)
            // A long press on a print button opens printer selection instead of printing.
            // Returning true consumes the press, while false for other children lets it go on to
            // normal handling.
            if (view.id == R.id.btn_print) {//打印
                // Ticket printing needs both the isPrintBf flag and a non-empty pcbId; otherwise
                // it falls back to production-process printing if that flag is set, and it does
                // nothing if neither applies.
                if ((model.printTypeInfo?.isPrintBf == true) && !model.pcbId.isNullOrEmpty()) {//打印菲票
                    PrintManager(PrintTypeEnum.BF_TICKET).showPrintersDialog()
                } else if (model.printTypeInfo?.isPrintProductionProcesses == true) {//打印生产工序
                    PrintManager(PrintTypeEnum.PRODUCTION_PROCESSES).showPrintersDialog()
                }
                true
            } else if (view.id == R.id.btn_p_print) {//打印菲票
                if (!model.pcbId.isNullOrEmpty()) {
                    PrintManager(PrintTypeEnum.BF_TICKET).showPrintersDialog()
                }
                true
            } else {
                false
            }
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val model = mAdapter.getItem(position)
            val mActivity = pActivity ?: return@setOnItemChildClickListener
            // The same tap means two things: outside batch mode it opens the detail screen, and
            // inside batch mode it toggles the row's selection.
            if (view.id == R.id.content_ll || view.id == R.id.item_v) {//打开报工详情
                if (!mAdapter.isEditStatus) {//不是批量审核状态
                    // Other users' records open in review mode and the user's own records in
                    // detail mode; the last argument is true only for the user's own records.
                    val type = if (mActivity.isUserReportingRecords()) {//进入查询他人的报工记录
                        BaoGongDetail3Activity.BAO_GONG_REVIEW
                    } else {
                        BaoGongDetail3Activity.BAO_GONG_DETAIL
                    }
                    BaoGongDetail3Activity.startActivityForResult(mActivity, type, model.friId, !mActivity.isUserReportingRecords())
                } else {
                    // Rows the adapter forbids from review ignore taps in batch mode, so they can
                    // never enter the selection.
                    if (mAdapter.isForbidReviewStatus(model)) {//不能审核的

                    } else {//添加或取消集合
                        model.isSelected = !model.isSelected
                        // Only this row's status icon is updated instead of notifying the whole
                        // adapter; calSelectedQty with no argument then recounts and syncs the
                        // select-all button.
                        mAdapter.getViewByPosition(position, R.id.iv_status)?.isSelected = model.isSelected
                        calSelectedQty()
                    }
                }
            } else if (view.id == R.id.btn_del) {//删除报工
                JhtDialog.showConfirm(mActivity, "确认删除此报工？") {
                    showProgress()
                    // Deletion sends a one-item id list; on success the list reloads from page 1,
                    // which also resets the running totals.
                    ProductManageApi.cancelBfReport(arrayListOf(model.friId ?: "")).autoDispose2MainE(viewLifecycleOwner).subscribe({
                        dismissProgress()
                        ToastUtil.getInstance().showSuccess("删除成功")
                        mPageIndex = 1
                        getData()
                    }, {
                        dismissProgress()
                        JhtDialog.showError(mActivity, it.message)
                    })
                }
            } else if (view.id == R.id.btn_review) {//审核
                JhtDialog.showConfirm(mActivity, "确认审核？") {
                    // The confirm dialog opens even when the row has no friId, but in that case no
                    // review request is sent.
                    model.friId?.let { friId ->
                        reviewReport(arrayListOf(friId))
                    }
                }
            } else if (view.id == R.id.btn_print) {//打印
                if ((model.printTypeInfo?.isPrintBf == true) && !model.pcbId.isNullOrEmpty()) {
                    // Null reportType or friId are passed as empty strings rather than skipping
                    // the print.
                    PrintManager(PrintTypeEnum.BF_TICKET).printBfTicket(model.fromCoId, model.reportType ?: "", arrayListOf(model.friId ?: ""))
                } else if (model.printTypeInfo?.isPrintProductionProcesses == true) {
                    PrintManager(PrintTypeEnum.PRODUCTION_PROCESSES).printProductionProcesses(model.fromCoId, model.reportType ?: "", arrayListOf(model.friId ?: ""))
                }
            } else if (view.id == R.id.btn_p_print) {//打印菲票
                PrintManager(PrintTypeEnum.BF_TICKET).printBfTicketP(model.fromCoId, arrayListOf((model.pcbId ?: "")))
            } else {//查看日志
                // Any clickable child not matched above falls through to the log dialog for the
                // row.
                MyBaoGongLogsDialog.showNow(childFragmentManager, model.friId)
            }
        }
    }

    private fun initRv() {
        // Pull-to-refresh reloads page 1 and clears the accumulated totals and bundle keys.
        mRefreshLayout.setOnRefreshListener {
            getData()
        }
        // Without a host activity the adapter falls back to the 我的报工记录 type.
        val mPutTypeEnum = pActivity?.mPutTypeEnum ?: HomeItemEnum.我的报工记录
        mAdapter.typeEnum = mPutTypeEnum
        mAdapter.loadMoreModule.isEnableLoadMore = true
        // Load-more calls getData(false), which advances mPageIndex before requesting.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getData(false)
        }
        mRecyclerView.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.layout_empty)
    }

    //获取数据
    var mPageIndex = 1
    /**
     * With isRefresh true the page index and all accumulators reset; with false the next page is
     * appended. isInitOtherNet puts a components request ahead of the page request so the saved
     * process selection is applied to the filter first.
     */
    fun getData(isRefresh: Boolean = true, isInitOtherNet: Boolean = false) {
        val activity = pActivity ?: return
        // Kept so a failed request can restore the index it had before this call.
        val lastPageIndex = mPageIndex
        if (isRefresh) {
            mPageIndex = 1
            totalSalaryStr = ""
            totalQtyStr = ""
            totalBundleHm.clear()
        } else {
            mPageIndex++
        }
        showProgress()
        // The request object is built once and may be modified by the components step; the page
        // request reads it afterwards because it runs inside flatMap.
        val requestModel = activity.getRequest(true)
        (if (isInitOtherNet) {//需要初始化获取的网络
            // Stores the non-null components on the activity, then matches them against the ids
            // saved as a JSON string list in mOldSelectProcessModelStr. For example, saved ids [a,
            // b] and components a and c give processIds [a] and one name/id entry for a in
            // localInitOnceProcessIdList.
            ProductManageApi.getComponents().map {
                if (!it.isNullOrEmpty()) {
                    activity.processModelList = ArrayList(it.filterNotNull())
                    //初始化一次选择的工序
                    val selectIds = GsonFactory.getSingletonGson().fromJson<ArrayList<String>>(activity.mOldSelectProcessModelStr, object : TypeToken<ArrayList<String>>() {}.type).toSet()
                    //本地选择的
                    val selectModels = ArrayList<String>()
                    for (processModel in it.filterNotNull()) {
                        if (selectIds.contains(processModel.cId)) {
                            selectModels.add(processModel.cId ?: "")
                            if (requestModel.localInitOnceProcessIdList == null) {
                                requestModel.localInitOnceProcessIdList = ArrayList()
                            }
                            requestModel.localInitOnceProcessIdList?.add(DFModelBeanImpl(processModel.cName ?: "", processModel.cId ?: ""))
                        }
                    }
                    // processIds is replaced only when at least one saved id matched; otherwise
                    // the request keeps the filter it already had.
                    if (selectModels.isNotEmpty()) {
                        requestModel.processIds = selectModels
                    }
                }
                // Emits true whether or not anything matched, so the page request always follows;
                // Maybe.just(true) skips the components step the same way.
                true
            }
        } else {
            Maybe.just(true)
        }).flatMap {
            // Uses mPageIndex after it was reset or advanced above, so a refresh always asks for
            // page 1.
            ProductManageApi.getPageReportHistory(mPageIndex, requestModel)
        }.autoDispose2MainE(this).subscribe({
            dismissProgress()
            mRefreshLayout.finishRefresh()
            it?.data?.let { model ->
                bindData(model)
            }
            // The server-side total, or -1 when the response has no page info, feeds the record
            // count label shown in batch mode.
            mAdapter.count = it?.page?.count ?: -1
            // A refresh clears every selection; a load-more only unchecks select-all, because the
            // newly appended rows were not part of the earlier selection.
            if (isRefresh) {
                calSelectedQty(false)
            } else {
                mAllCheckBtn.isSelected = false
            }

            //累加数量
            it?.data?.totalSalary?.let { salary ->
                totalSalaryStr = NumberUtils.add(totalSalaryStr, salary)
            }
            // Each page's totals are passed with the running string to NumberUtils.add; the
            // running strings start empty after a refresh and are shown only by showSummaryData.
            it?.data?.totalQty?.let { qty ->
                totalQtyStr = NumberUtils.add(totalQtyStr, qty)
            }
            // While more pages remain, the summary is replaced by a tip for date filters other
            // than today or yesterday, since the running totals still cover only part of the
            // records.
            if (it?.page?.hasNextPages(mPageIndex) == true) {
                if (!requestModel.dateTypeStr.equals("今天") && !requestModel.dateTypeStr.equals("昨天")) {
                    mBottomSummaryLayout.visibility = View.GONE
                    mTipTv.visibility = View.VISIBLE
                }
                mAdapter.loadMoreModule.loadMoreComplete()
            } else {
                // The last page ends load-more and shows the totals accumulated over all loaded
                // pages.
                mAdapter.loadMoreModule.loadMoreEnd()
                showSummaryData()
            }
        }, {
            dismissProgress()
            mRefreshLayout.finishRefresh()
            JhtDialog.showError(activity, it.message)
            // The index was changed before the request, so a failed load puts it back. Example:
            // loading page 3 fails, the index returns to 2, and the next load-more asks for page 3
            // again; a failed refresh returns to the last page still shown in the list.
            mPageIndex = lastPageIndex
            if (!isRefresh) {
                mAdapter.loadMoreModule.loadMoreFail()
            }
        })
    }


    /**
     * 展示汇总信息
     */
    private fun showSummaryData() {
        // The tip is always hidden here; for today or yesterday the bottom layout keeps the
        // per-page texts that bindData set.
        mTipTv.visibility = View.GONE
        val activity = pActivity ?: return
        val request = activity.getRequest() ?: return
        if (request.dateTypeStr.equals("今天") || request.dateTypeStr.equals("昨天")) {
            return
        }
        mBottomSummaryLayout.visibility = View.VISIBLE
        mTotalQtyText.text = totalQtyStr.formatNumber()
        mTotalSalaryText.text = totalSalaryStr.formatNumberPrice()
        // The bundle count is the number of distinct keys collected by bindData, so duplicate
        // records count once.
        mTotalBundleText.text = if (totalBundleHm.isEmpty()) "--" else totalBundleHm.size.toString().formatNumber()
    }

    private fun bindData(data: ReportRecord3Model) {
        val list = ArrayList<ReportRecordInfo3Model>()
        // Flattens the reportInfos of every item into one list for the adapter; items with null
        // reportInfos add nothing.
        data.items?.let {
            for (item in it) {
                item.reportInfos?.let { infos ->
                    for (model in infos) {
                        if (model.isReportTypeSingleScan()) {
                            // Only single-scan records add a key made of pcbId, fpniId and
                            // processId. Two records with pcbId p1, fpniId f1 and processId x give
                            // one key, and the map keeps keys from earlier pages until the next
                            // refresh.
                            val bundleType = "${model.pcbId}_${model.fpniId}_${model.processId}"
                            totalBundleHm[bundleType] = bundleType
                        }
                        list.add(model)
                    }
                }
            }
        }
        // Page 1 replaces the list and scrolls to the top; later pages append their rows.
        if (mPageIndex == 1) {
            mAdapter.setList(list)
            mRecyclerView.scrollToPosition(0)
        } else {
            mAdapter.addData(list)
        }

        // Shows this page's own totals, or "--" when they are missing; on the last page
        // showSummaryData replaces them with the accumulated totals unless the filter is today or
        // yesterday.
        mTotalQtyText.text = if (data.totalQty.isNullOrEmpty()) "--" else data.totalQty?.formatNumber()
        mTotalSalaryText.text = if (data.totalSalary.isNullOrEmpty()) "--" else data.totalSalary?.formatNumberPrice()
        mTotalBundleText.text = if (totalBundleHm.isEmpty()) "--" else totalBundleHm.size.toString().formatNumber()
    }

    /**
     * 点击批量审核
     */
    fun clickBatchReview(isCancel: Boolean = false) {
        // Cancel acts only while batch mode is on; the other path toggles the mode. Both paths
        // clear every selection.
        if (isCancel) {
            if (!mAdapter.isEditStatus) return
            changeSelectQtyLayoutUi(false)
            calSelectedQty(false)
        } else {
            changeSelectQtyLayoutUi(!mAdapter.isEditStatus)
            calSelectedQty(false)
        }
    }

    /**
     * 切换底部弹出，切换批量审核
     */
    private fun changeSelectQtyLayoutUi(isShow: Boolean) {
        // isEditStatus controls both what a row tap does and whether the batch review panel is
        // visible.
        mAdapter.isEditStatus = isShow
        mMuchReviewLayout.setNewVisibility(if (isShow) View.VISIBLE else View.GONE)
    }

    /**
     * 刷新底部总计UI
     */
    fun refreshBottomSummaryLayout(isVisible: Boolean) {
        mBottomSummaryLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * 计算已选择的数量
     * @param isCal 是否重新计算 null 不计算  true 点击了全选 false 完全取消选择
     */
    private fun calSelectedQty(isCal: Boolean? = null) {
        // Three modes. null recounts without changing selections, true toggles select-all across
        // reviewable rows, and false clears every row, including forbidden ones. For example, with
        // three reviewable rows of which two are selected, null gives qty 2 and leaves select-all
        // unchecked.
        var qty = 0
        // The server total from getData, not the number of loaded rows, so the label can exceed
        // what the list holds.
        val count = mAdapter.count
        if (isCal == null) {//只计算已选好的数量
            // This stays true when there are no reviewable rows, which leaves select-all shown as
            // checked.
            var isAllCheck = true//是不是已经全选择中
            for (model in mAdapter.data) {
                if (!mAdapter.isForbidReviewStatus(model)) {
                    if (model.isSelected) {
                        qty++
                    } else {
                        isAllCheck = false
                    }
                }
            }
            mAllCheckBtn.isSelected = isAllCheck
        } else if (isCal) {//点击了全选
            // The button's new state decides the value for every reviewable row; forbidden rows
            // keep their state and are not counted.
            mAllCheckBtn.isSelected = !mAllCheckBtn.isSelected
            for (model in mAdapter.data) {
                if (!mAdapter.isForbidReviewStatus(model)) {
                    model.isSelected = mAllCheckBtn.isSelected
                    if (model.isSelected) {
                        qty++
                    }
                }
            }
            mAdapter.notifyDataSetChanged()
        } else {//取消选择
            mAllCheckBtn.isSelected = false
            for (model in mAdapter.data) {
                model.isSelected = false
            }
            mAdapter.notifyDataSetChanged()
            qty = 0
        }
        mMuchReviewAllQtyText.setMoreStyle(
            TextMoreStyle.builder("共").setTextStyle(Typeface.NORMAL).build(),
            TextMoreStyle.builder(count.toString()).setTextStyle(Typeface.BOLD).build(),
            TextMoreStyle.builder("条记录").setTextStyle(Typeface.NORMAL).build()
        )

        mMuchReviewQtyText.setMoreStyle(
            TextMoreStyle.builder("已选").setTextStyle(Typeface.NORMAL).build(),
            TextMoreStyle.builder(qty.toString()).setTextStyle(Typeface.BOLD).build(),
            TextMoreStyle.builder("条").setTextStyle(Typeface.NORMAL).build()
        )
    }

    companion object {
        fun newInstance(): MyWorkReportingRecordsFragment {
            return MyWorkReportingRecordsFragment()
        }
    }

    /**
     * On success it leaves batch mode, which also clears selections, and reloads from page 1. On
     * failure the mode and selections stay as they were so the review can be retried.
     */
    private fun reviewReport(friIds: ArrayList<String>) {
        showProgress()
        ProductManageApi.reviewReport(friIds).autoDispose2MainE(this).subscribe({
            showToast("操作成功")
            clickBatchReview(true)
            getData()
        }, {
            dismissProgress()
            JhtDialog.showError(pActivity, it.message)
        })
    }
}
