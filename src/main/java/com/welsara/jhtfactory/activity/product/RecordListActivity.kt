/*
 * Shows a paged, searchable list of data-entry records where the user can review or unreview them
 * one at a time or in batch, void a record, view its log, or send a record's node supplier back to
 * the caller. onCreate reads the launch extras into mRequestModel, wires the listeners and loads
 * the first page. getData then fetches page currentIndex of pageSize rows. Search, refresh,
 * filters and each successful action reset to page 1 and reload. Batch mode saves the current
 * status, forces its own filters and collects checked ids in selectOIdArray, which getData uses to
 * re-mark rows after each reload.
 */
package com.welsara.jhtfactory.activity.product

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.dialog.DFModelBottom
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.basemodule.model.OnCallBack
import com.welsara.basemodule.popup.DropMenuPopu
import com.welsara.basemodule.utils.CopyUtil
import com.welsara.basemodule.utils.StringUtil
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.customer.SelectSimpleCustomerListActivity
import com.welsara.jhtfactory.activity.log.LogActionActivity
import com.welsara.jhtfactory.adapter.ProcessAdapter
import com.welsara.jhtfactory.dialog.RecordListFilterPop
import com.welsara.midappmodule.dialog.JhtDialog
import com.welsara.midappmodule.model.request.production.ProcessRequestModel
import com.welsara.midappmodule.model.response.customer.CustomerSimpleModel
import com.welsara.midappmodule.model.response.process.ProcessItemModel
import com.welsara.midappmodule.netservice.productmanage.ProductManageApi
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 数据录入记录列表
 */
class RecordListActivity : BaseActivity() {
    companion object {
        fun startActivity(context: Context) {
            val starter = Intent(context, RecordListActivity::class.java)
            context.startActivity(starter)
        }

        /**
         * Both launch values are compared by plain string equality, and FROM_NORMAL is used
         * whenever the "from" extra is missing.
         */
        const val FROM_NORMAL = "正常进入"
        const val FROM_PRODUCTION_RECORD = "数据录入"

        /**
         * 从快捷操作入口进入，有筛选数据
         * @param from 从哪个地方启动 数据录入 FROM_PRODUCTION_RECORD 快捷入口：FROM_NORMAL
         */
        fun startActivityWithFilterForResult(
            activity: BaseActivity,
            requestModel: ProcessRequestModel,
            from: String = FROM_PRODUCTION_RECORD
        ) {
            val starter = Intent(activity, RecordListActivity::class.java)
            starter.putExtra("requestModel", requestModel)
            starter.putExtra("from", from)
            // The caller gets back whatever result selectSupplierAndReturn or onActivityResult
            // sets, under request code 997.
            activity.startActivityForResult(starter, 997)
        }
    }

    /**
     * Created on the first showMoreFilterPop call and reused after that, so the popup keeps its
     * own state between openings.
     */
    private var bookOrderFilterPop: RecordListFilterPop? = null
    var dropMenuPopu: DropMenuPopu? = null

    /**
     * Changed by handleIntentData, the status popup and batch mode, and replaced entirely when the
     * more-filter popup commits.
     */
    private var mRequestModel: ProcessRequestModel = ProcessRequestModel() //请求参数
    private var mFromSource = FROM_NORMAL //从哪个地方启动
    private val mRecyclerView: RecyclerView by lazy { findViewById(R.id.rv) }
    private val mRefreshLayout: SmartRefreshLayout by lazy { findViewById(R.id.srl) }
    private val mStatusBtn: TextView by lazy { findViewById(R.id.btn_status) } //审核状态
    private val mMoreFilterBtn: TextView by lazy { findViewById(R.id.btn_more) } //更多筛选

    private val mSearchBtn: TextView by lazy { findViewById(R.id.search_tv) }
    private val mSearchEdit: EditText by lazy { findViewById(R.id.search_et) }
    private val mBottomLayout: ViewGroup by lazy { findViewById(R.id.layout_bottom) } //底部批量操作view
    private val mMuchHandleBtn: TextView by lazy { findViewById(R.id.btn_much_handle) } //批量操作
    private val mCancelMuchHandleBtn: TextView by lazy { findViewById(R.id.btn_cancel_much_handle) } //取消批量操作
    private val mCheckAllBtn: View by lazy { findViewById(R.id.btn_check_all) } //批量操作 全选
    private val mSelectQtyTv: TextView by lazy { findViewById(R.id.tv_select_qty) } //批量操作选择数量


    private val mAdapter = ProcessAdapter()
    /**
     * Page numbers start at 1. Load-more increments this value before fetching, and getData
     * decrements it again if that fetch fails.
     */
    internal var currentIndex = 1  //默认第一页
    private var pageSize = 50//默认每页长度

    //批量时，保存上一次的筛选条件
    private var lastReviewStatus = ""

    /**
     * Saved by showMuchHandle before batch mode overrides the status, and restored by
     * doCancelMuchHandle. lastReviewStatus is set only by the status popup, so cancelling batch
     * mode brings back the user's own review choice.
     */
    private var lastOrderStatus: String = ""


    /**
     * Survives reloads so getData can re-check rows by id. It is cleared only after a successful
     * batch review or unreview, or rebuilt by doAllCheck.
     */
    private val selectOIdArray = ArrayList<String>()//批量操作需要记录选中的单据id

    /**
     * handleIntentData must run before initView, because initView reads mFromSource to decide
     * whether rows show the supplier button.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_record_list)
        //1.处理传值
        handleIntentData()
        //2.初始化界面
        initView()
        initListener()
        getData()
    }

    //处理传值
    private fun handleIntentData() {
        mFromSource = intent.getStringExtra("from") ?: FROM_NORMAL
        // Passed values are copied only on the data-entry path. A null field in the passed model
        // leaves the default, and fpniIdName is copied only together with a non-null fpniId.
        if (mFromSource == FROM_PRODUCTION_RECORD) {
            val requestModel = intent.getParcelableExtra<ProcessRequestModel>("requestModel")
            if (requestModel != null) {
                requestModel.iIds?.let {
                    mRequestModel.iIds = it
                }
                requestModel.fpniId?.let {
                    mRequestModel.fpniId = it
                    mRequestModel.fpniIdName = requestModel.fpniIdName
                }
                requestModel.status?.let {
                    mRequestModel.status = it
                }
            }
        }
    }

    private fun initView() {
        initTitleLayout("数据录入管理")
        mRecyclerView.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.layout_empty)
        // The supplier button only makes sense when a caller is waiting for a result, which is the
        // data-entry launch.
        mAdapter.showSelectSupplierBtn = mFromSource == FROM_PRODUCTION_RECORD
    }

    private fun initListener() {
        // The lambda returns true for every editor action, so all IME actions are consumed even
        // when they do not trigger a refresh.
        mSearchEdit.setOnEditorActionListener { _, actionId, event ->
            if (isKeyEnter(actionId, event)) {
                doRefresh()
            }
            true
        }
        mSearchBtn.setOnClickListener {
            doRefresh()
        }
        mStatusBtn.setOnClickListener {
            // Batch mode sets reviewStatus itself, so the status filter is blocked until batch
            // mode is cancelled.
            if (mAdapter.getCheckStatus()) {
                showToast("请先取消批量审核")
                return@setOnClickListener
            }
            showStatusPop()
        }
        mMoreFilterBtn.setOnClickListener {
            showMoreFilterPop()
        }


        mAdapter.loadMoreModule.isEnableLoadMore = true
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // If page 2 fails to load, getData steps currentIndex back to 1, so the next scroll
            // asks for page 2 again.
            currentIndex += 1
            getData()
        }

        mAdapter.addChildClickViewIds(
            R.id.btn_confirm,
            R.id.btn_cancel_confirm,
            R.id.btn_more,
            R.id.iv_check,
            R.id.layout_content,
            R.id.iv_copy,
            R.id.btn_select_supplier
        )
        // All child clicks arrive here with the row position. Every branch works on the row's
        // model, keyed by its ppiId.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val model = mAdapter.getItem(position)
            if (view.id == R.id.layout_content) {//进入详情界面
                gotoDetailPage(model)
            } else if (view.id == R.id.btn_confirm) {//审核
                //财务终审后不操作
                if (model.isFinalPassed()) {
                    showToast("记录id:" + model.ppiId + "已财务终审不允许操作。")
                    return@setOnItemChildClickListener
                }
                model.ppiId?.let {
                    doConfirm(arrayListOf(it))
                }
            } else if (view.id == R.id.btn_cancel_confirm) {//反审核
                //财务终审后不操作
                if (model.isFinalPassed()) {
                    showToast("记录id:" + model.ppiId + "已财务终审不允许操作。")
                    return@setOnItemChildClickListener
                }
                model.ppiId?.let {
                    doUnConfirm(arrayListOf(it))
                }
            } else if (view.id == R.id.btn_more) {//更多
                showMoreDialog(model)
            } else if (view.id == R.id.iv_check) {//多选
                doItemCheck(model, view)
            } else if (view.id == R.id.iv_copy) {//复制
                CopyUtil.copyLabel(this, model.ppiId, "")
            } else if (view.id == R.id.btn_select_supplier) {  //选择节点合作商
                selectSupplierAndReturn(model)
            }
        }

        mRefreshLayout.setOnRefreshListener {
            doRefresh()
        }

        mMuchHandleBtn.setOnClickListener {
            // The batch action is chosen from the button text that showMuchHandle set.
            if (mMuchHandleBtn.text == "批量审核") {
                doConfirm(selectOIdArray)
            } else {
                doUnConfirm(selectOIdArray)
            }
        }
        mCancelMuchHandleBtn.setOnClickListener {
            doCancelMuchHandle()
        }
        mCheckAllBtn.setOnClickListener {
            doAllCheck()
        }
    }

    /**
     * 多选选中或者取消
     */
    private fun doItemCheck(model: ProcessItemModel, view: View) {
        //财务终审后不操作
        if (model.isFinalPassed()) {
            showToast("记录id:" + model.ppiId + "已财务终审不允许操作。")
            return
        }
        // The model flag and the view state are kept in step. A row with a null ppiId is toggled
        // visually but never enters selectOIdArray.
        model.isSelect = !model.isSelect
        view.isSelected = model.isSelect
        //选中时添加到选中数组中，否则从数组中删除
        if (view.isSelected) {
            if (!selectOIdArray.contains(model.ppiId)) {
                model.ppiId?.let {
                    selectOIdArray.add(it)
                }
            }
        } else {
            if (selectOIdArray.contains(model.ppiId)) {
                selectOIdArray.remove(model.ppiId)
            }
        }
        // The count shows the size of selectOIdArray, which may include rows outside the currently
        // loaded list.
        mSelectQtyTv.text = "共${selectOIdArray.size}条记录"
    }

    /**
     * 跳转详情界面
     */
    private fun gotoDetailPage(model: ProcessItemModel) {
        // The type is compared ignoring case. "Normal" records open RecordDetailActivity, any
        // other type the multi-style detail; both report back to onActivityResult.
        if ("Normal".equals(model.type, true)) {
            RecordDetailActivity.startActivityForResult(
                this,
                model.ppiId ?: "",
                model.pcId ?: "",
                model.hasUnCancelLabel(),
                mFromSource
            )
        } else {
            RecordDetailOfUnNormalActivity.startActivity(
                this,
                model.ppiId ?: "",
                mFromSource
            )
        }
    }

    private fun doAllCheck() {
        // Select-all toggles the button state, then rebuilds selectOIdArray from the rows loaded
        // so far. Rows loaded later by getData are checked only if their id is already in the
        // array.
        mCheckAllBtn.isSelected = !mCheckAllBtn.isSelected
        selectOIdArray.clear()
        mAdapter.data.forEach {
            it.isSelect = mCheckAllBtn.isSelected
            if (mCheckAllBtn.isSelected) {
                it.ppiId?.let { it1 -> selectOIdArray.add(it1) }
            }
        }
        mAdapter.notifyDataSetChanged()
        mSelectQtyTv.text = "共${selectOIdArray.size}条记录"
    }

    private fun doRefresh() {
        currentIndex = 1
        getData()
    }


    internal fun getData() {
        // ppiIds is rebuilt on every call, so non-empty search text becomes a single ppiId filter
        // and an empty box clears it.
        mRequestModel.ppiIds.clear()
        //判断搜索条件，传递
        if (StringUtil.isNotEmpty(mSearchEdit.text.toString())) {
            mRequestModel.ppiIds.add(mSearchEdit.text.toString())
        }
        showProgress()
        ProductManageApi.getProductProcessPageItems(mRequestModel, currentIndex, pageSize)
            .autoDispose2MainE(this)
            .subscribe({ result ->
                val models = ArrayList(result.orEmpty().filterNotNull())
                dismissProgress()
                models.forEach {
                    it.isSelect = selectOIdArray.contains(it.ppiId)
                }
                // Page 1 replaces the whole list, while later pages are appended.
                if (currentIndex == 1) {
                    mAdapter.setList(models)
                } else {
                    mAdapter.addData(models)
                }
                // With pageSize 50, a page of 37 rows ends loading. A full page of 50 completes
                // the load-more only when it was a load-more (page above 1), because page 1 has no
                // load-more in progress.
                if (models.size < pageSize) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    if (currentIndex > 1) {
                        mAdapter.loadMoreModule.loadMoreComplete()
                    }
                }
                if (mRefreshLayout.isRefreshing) {
                    mRefreshLayout.finishRefresh()
                }
            }, {
                dismissProgress()
                // Rollback example: if page 3 fails, currentIndex goes back to 2 and the load-more
                // is marked failed so it can be retried. A failed page 1 keeps the current list.
                if (currentIndex > 1) {
                    currentIndex -= 1
                    mAdapter.loadMoreModule.loadMoreFail()
                }
                if (mRefreshLayout.isRefreshing) {
                    mRefreshLayout.finishRefresh()
                }
                JhtDialog.showError(this, it.message)
            })
    }

    /**
     * 审核
     * @param ppiIds 记录id集合
     */
    private fun doConfirm(ppiIds: ArrayList<String>) {
        showProgress()
        ProductManageApi.batchReviewNodeRecords(ppiIds)
            .autoDispose2MainE(this)
            .subscribe({ _ ->
                showToast("审核成功")
                // The progress indicator stays up here, because getData shows it again and
                // dismisses it in its own callbacks. The selection is cleared because the reviewed
                // rows will change state.
                selectOIdArray.clear()
                currentIndex = 1
                getData()
            }, {
                dismissProgress()
                JhtDialog.showError(this, it.message)
            })
    }

    /**
     * 反审核
     * @param ppiIds 记录id集合
     */
    private fun doUnConfirm(ppiIds: ArrayList<String>) {
        showProgress()
        ProductManageApi.batchReversereViewNodeRecords(ppiIds)
            .autoDispose2MainE(this)
            .subscribe({ _ ->
                showToast("反审核成功")
                // This mirrors doConfirm: clear the selection, go back to page 1 and reload, which
                // also dismisses the progress.
                selectOIdArray.clear()
                currentIndex = 1
                getData()
            }, {
                dismissProgress()
                JhtDialog.showError(this, it.message)
            })
    }

    /**
     * 作废
     */
    private fun doCancel(model: ProcessItemModel) {
        //有提示 优先弹出提示
        val forbidCancelTip = model.getForbidCancelTip()
        // A forbid tip stops the void before any confirmation dialog is shown.
        if (StringUtil.isNotEmpty(forbidCancelTip)) {
            showToast(forbidCancelTip)
            return
        }
        DFIosStyleHint.showNow(
            supportFragmentManager,
            "是否确认作废？",
            "取消",
            "确认",
            object : DFIosStyleHint.Callback {
                override fun rightClick() {
                    showProgress()
                    // A null ppiId is sent as an empty string.
                    ProductManageApi.cancelNodeRecord(model.ppiId ?: "")
                        .autoDispose2MainE(this@RecordListActivity)
                        .subscribe({ _ ->
                            showToast("作废成功")
                            currentIndex = 1
                            getData()
                        }, {
                            dismissProgress()
                            JhtDialog.showError(this@RecordListActivity, it.message)
                        })
                }
            })
    }

    private fun showMoreDialog(model: ProcessItemModel) {
        val moreList = ArrayList<DFModelBeanImpl>()
        //已取消的 只能查看日志
        if ("Cancelled".equals(model.status, true)) {
            moreList.add(DFModelBeanImpl("查看日志", "查看日志"))
        } else {
            if (!model.isFinalPassed()) {
                // The batch entries depend on the adapter's view of this row's state, and are
                // offered only when the row is not finally approved.
                if (mAdapter.isWaitConfirmed(model)) moreList.add(
                    DFModelBeanImpl(
                        "批量审核",
                        "批量审核"
                    )
                )
                if (mAdapter.isConfirmed(model)) moreList.add(
                    DFModelBeanImpl(
                        "批量反审核",
                        "批量反审核"
                    )
                )
            }
            moreList.add(DFModelBeanImpl("查看日志", "查看日志"))

            if (!model.hasUnCancelLabel()) {
                // When a forbid tip exists the entry is still listed, but greyed out. Tapping it
                // reaches doCancel, which shows the tip instead of voiding.
                val textColor = if (StringUtil.isEmpty(model.getForbidCancelTip())) "#262A2E" else "#86909C"
                moreList.add(DFModelBeanImpl("作废", "作废", textColor))
            }
        }

        DFModelBottom.show(
            supportFragmentManager, "更多", moreList,
            object : DFModelBottom.Callback<DFModelBeanImpl> {
                override fun onItemClick(t: DFModelBeanImpl) {
                    // The dispatch uses the entry names built above, so a renamed entry must be
                    // renamed in both places.
                    when (t.name) {
                        "查看日志" -> {
                            gotoLogPage(model)
                        }

                        "批量审核" -> {
                            showMuchHandle("批量审核")
                        }

                        "批量反审核" -> {
                            showMuchHandle("批量反审核")
                        }

                        "作废" -> {
                            doCancel(model)
                        }
                    }
                }
            })
    }

    //批量审核
    private fun showMuchHandle(tag: String) {
        // The status is saved before it is overwritten, so doCancelMuchHandle can restore it.
        lastOrderStatus = mRequestModel.status
        mAdapter.setCheckStatus(true)
        mBottomLayout.visibility = View.VISIBLE
        mMuchHandleBtn.text = tag
        // Batch mode always lists Confirmed records: WaitConfirmed ones for batch review, Approved
        // ones for batch unreview.
        mRequestModel.status = "Confirmed"
        mRequestModel.reviewStatus = if (tag == "批量审核") "WaitConfirmed" else "Approved"
        mStatusBtn.text = if (tag == "批量审核") {
            "未审核"
        } else {
            "已审核"
        }
        mSelectQtyTv.text = "共${selectOIdArray.size}条记录"
        // The refresh reloads under the forced filters. selectOIdArray is not cleared here.
        doRefresh()
    }

    //取消批量操作
    private fun doCancelMuchHandle() {
        mAdapter.setCheckStatus(false)
        mBottomLayout.visibility = View.GONE
        // Both filters go back to their pre-batch values, and the status label is rebuilt from the
        // saved review status.
        mRequestModel.status = lastOrderStatus
        mRequestModel.reviewStatus = lastReviewStatus
        mStatusBtn.text = if (lastReviewStatus == "WaitConfirmed") {
            "未审核"
        } else if (lastReviewStatus == "Approved") {
            "已审核"
        } else {
            "审核状态"
        }

        doRefresh()
    }

    /**
     * 显示审核状态筛选弹框
     */
    private fun showStatusPop() {
        // The popup is built once, but its listeners are set again each time it opens.
        if (dropMenuPopu == null) {
            dropMenuPopu = DropMenuPopu(this)
            dropMenuPopu?.addDimView(mRefreshLayout)
            dropMenuPopu?.addDimView(mBottomLayout)
            dropMenuPopu?.initItems("全部", "未审核", "已审核")
            dropMenuPopu?.setCheckItem("全部")
        }
        dropMenuPopu?.setOnItemClickListener { item, _ ->
            if (item == "全部") {
                mRequestModel.reviewStatus = ""
                mStatusBtn.text = "审核状态"
            } else if (item == "未审核") {
                mRequestModel.reviewStatus = "WaitConfirmed"
                mStatusBtn.text = "未审核"
            } else {
                mRequestModel.reviewStatus = "Approved"
                mStatusBtn.text = "已审核"
            }
            // Remembered so that leaving batch mode can restore this choice.
            lastReviewStatus = mRequestModel.reviewStatus ?: ""
            doRefresh()
        }
        dropMenuPopu?.setOnDismissListener {
            // The button stays highlighted after closing only while a review filter is active.
            mStatusBtn.isSelected = StringUtil.isNotEmpty(mRequestModel.reviewStatus)
        }
        dropMenuPopu?.showAsDropDown(mStatusBtn)
        mStatusBtn.isSelected = true
    }

    /**
     * 显示更多筛选弹框
     */
    private fun showMoreFilterPop() {
        if (bookOrderFilterPop == null) {
            bookOrderFilterPop = RecordListFilterPop(this)
            bookOrderFilterPop?.addDimView(mRefreshLayout)
            bookOrderFilterPop?.addDimView(mBottomLayout)
            bookOrderFilterPop?.setOnDismissListener {
                mMoreFilterBtn.isSelected = false
            }
            bookOrderFilterPop?.onCommitListener = OnCallBack { input, _ ->
                mRequestModel = input as ProcessRequestModel
                doRefresh()
                true
            }
        }
        bookOrderFilterPop?.showAsDropDown(mMoreFilterBtn)
        // The current model is pushed into the popup on every opening, so it shows the latest
        // filters, including any set by batch mode or the status popup.
        bookOrderFilterPop?.setRequestModel(mRequestModel)
        // On the data-entry launch the node filter passed in through the intent cannot be changed.
        bookOrderFilterPop?.setNodeLocked(mFromSource == FROM_PRODUCTION_RECORD)
        mMoreFilterBtn.isSelected = true
    }


    //获取日志信息，跳转到日志界面
    private fun gotoLogPage(model: ProcessItemModel) {
        showProgress()
        model.ppiId?.let { ppiId ->
            ProductManageApi.getPageList(ppiId)
                .autoDispose2MainE(this)
                .subscribe({ modelArray ->
                    dismissProgress()
                    // A null log list opens the log page with an empty list.
                    LogActionActivity.startActivity(this, "数据录入日志", null, ArrayList(modelArray.orEmpty().filterNotNull()))
                }, {
                    dismissProgress()
                    JhtDialog.showError(this, it.message)
                })
        }
    }

    /**
     * 选择记录的合作商并返回
     */
    private fun selectSupplierAndReturn(model: ProcessItemModel) {
        // A supplier is returned only when both its id and its name are present.
        if (model.nodeSupplierName.isNullOrEmpty() || model.nodeSupplierId.isNullOrEmpty()) {
            showToast("该记录没有环节合作商信息")
            return
        }
        val starter = Intent()
        starter.putExtra("supplierId", model.nodeSupplierId)
        starter.putExtra("supplierName", model.nodeSupplierName)
        setResult(Activity.RESULT_OK, starter)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed child screens leave the list as it is, without a refresh.
        if (resultCode != Activity.RESULT_OK) return
        // The customer picker is started from the filter popup, so its pick is passed back to that
        // popup.
        if (requestCode == SelectSimpleCustomerListActivity.REQUEST_CODE) {
            val model = data?.getParcelableExtra<CustomerSimpleModel>("model")
            if (model != null) bookOrderFilterPop?.bindCustomer(model)
            return
        }
        // A child screen that returns a supplier has it forwarded to this screen's caller, and
        // this screen then closes. Any other OK result reloads page 1.
        val supplierId = data?.getStringExtra("supplierId")
        val supplierName = data?.getStringExtra("supplierName")
        if (!supplierId.isNullOrEmpty() && !supplierName.isNullOrEmpty()) {
            val starter = Intent()
            starter.putExtra("supplierId", supplierId)
            starter.putExtra("supplierName", supplierName)
            setResult(Activity.RESULT_OK, starter)
            finish()
        } else {
            doRefresh()
        }
    }
}
