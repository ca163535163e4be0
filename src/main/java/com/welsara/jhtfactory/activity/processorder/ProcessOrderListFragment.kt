/*
 * Shows a paged, filterable list of process orders of one type, chosen by the "type" argument, and
 * runs single and batch status changes on them. Every filter input (search text read by a
 * persisted search type, the status popup, the extra-filter popup, scan results) ends in netData,
 * which rewrites the shared mRequestModel and loads page 1 or appends the next page into
 * mShowList, the list the adapter draws from. Per-order actions come back from the adapter through
 * doOption and doMore, pass a confirm dialog, and go through netOrderStatus. The host activity
 * switches batch mode with refreshEditUi, and netBatchOption submits the ids gathered in
 * mSelectSet. mRequestModel is lateinit, so initRequestModel in onViewCreated must run before any
 * netData call.
 */
package com.welsara.jhtfactory.activity.processorder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.BaseApp
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.baseclass.BaseFragment
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.dialog.DFModelBottom
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.basemodule.model.PageModel
import com.welsara.basemodule.popup.bubble.BubblePopup
import com.welsara.basemodule.popup.bubble.BubblePopupCallback
import com.welsara.basemodule.utils.ActivityUtils
import com.welsara.basemodule.utils.CommonUtils
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.preference.PreferencesBy
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.ScanDoActivity
import com.welsara.jhtfactory.activity.bf.BaoGong3Activity
import com.welsara.midappmodule.model.request.processorder.ProcessOrdersListRequestModel
import com.welsara.midappmodule.model.response.processorder.ProcessOrdersListModel
import com.welsara.midappmodule.netservice.process.ProcessOrderApi
import com.welsara.midappmodule.popup.topmodelsingleselectpop.TopModelMultipleSelectPop
import com.welsara.midappmodule.popup.topmodelsingleselectpop.TopModelMultipleSelectPopCallback
import com.welsara.midappmodule.popup.topmodelsingleselectpop.TopModelSingleSelectPopModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 工序单-列表
 */
class ProcessOrderListFragment : BaseFragment() {
    //region v
    private val mInputTypeLl: LinearLayout by lazy { requireView().findViewById(R.id.input_type_ll) }
    /**
     * These lookups use requireView, so each must first be read after onCreateView has returned a
     * view; lazy keeps the first view found for as long as the fragment object lives.
     */
    private val mInputTypeTv: TextView by lazy { requireView().findViewById(R.id.input_type_tv) }
    private val mSearchEt: EditText by lazy { requireView().findViewById(R.id.input_et) }
    private val mSearchTv: TextView by lazy { requireView().findViewById(R.id.search_tv) }
    private val mScanLl: LinearLayout by lazy { requireView().findViewById(R.id.scan_ll) }
    private val mStatusLl: ConstraintLayout by lazy { requireView().findViewById(R.id.status_ll) }
    private val mStatusTv: TextView by lazy { requireView().findViewById(R.id.status_tv) }
    private val mMoreLl: ConstraintLayout by lazy { requireView().findViewById(R.id.more_ll) }
    private val mSrl: SmartRefreshLayout by lazy { requireView().findViewById(R.id.srl) }
    private val mRv: RecyclerView by lazy { requireView().findViewById(R.id.rv) }
    private val mBottomOptionLl: LinearLayout by lazy { requireView().findViewById(R.id.bottom_option_ll) }
    private val mSelectQtyTv: TextView by lazy { requireView().findViewById(R.id.select_qty_tv) }
    private val mBottomCancelOptionTv: TextView by lazy { requireView().findViewById(R.id.bottom_cancel_option_tv) }
    private val mBottomEnsureOptionTv: TextView by lazy { requireView().findViewById(R.id.bottom_ensure_option_tv) }
    //endregion

    private var mCurrentPage = 0
    /**
     * One instance is reused for every request: netData rewrites its search and status fields each
     * time, and the more-filter popup changes the same object directly.
     */
    private lateinit var mRequestModel: ProcessOrdersListRequestModel
    /**
     * Falls back to TYPE_ZI when no "type" argument was given; it also picks the processOrderType
     * sent to the server and the preference key of mSearchType.
     */
    internal val mPutType: String by lazy { arguments?.getString("type") ?: TYPE_ZI }
    /**
     * Comma-separated ids passed in through newInstance, placed in the search box once in
     * onViewCreated.
     */
    private val mPutSearchPpids: String? by lazy { arguments?.getString("searchPpids") }
    /**
     * The adapter gets this same list instance, so every clear or addAll must be followed by a
     * notify call on the adapter.
     */
    private val mShowList = ArrayList<ProcessOrdersListModel>()
    /**
     * Ids picked in batch mode; emptied on every refresh load and whenever edit mode is left, and
     * sent as-is by netBatchOption.
     */
    internal val mSelectSet = mutableSetOf<String>()
    /**
     * The key lambda includes mPutType, so each list type stores its own search type; the value is
     * one of "款号", "工序单号" or "生产单号".
     */
    private var mSearchType by PreferencesBy(
        BaseApp.app,
        "工序单号",
        { "ProcessOrderListFragment_${mPutType}_SearchType" },
        "jhtFactorySp"
    )

    internal var mIsEdit = false//是否正在编辑

    /**
     * Every status the status popup offers; only the first two are built with the third argument
     * set to true.
     */
    private val mProcessOrderStatussShowList = arrayListOf(
        TopModelSingleSelectPopModel("WaitConfirmed", "未接单", true),
        TopModelSingleSelectPopModel("Confirmed", "生产中", true),
        TopModelSingleSelectPopModel("Finished", "已完成"),
        TopModelSingleSelectPopModel("Cancelled", "已作废"),
        TopModelSingleSelectPopModel("Rejected", "已拒绝")
    )
    /**
     * Current status filter, starting with the two in-progress states; netData sends their ids as
     * processOrderStatuss, and the popup callback replaces the contents in place.
     */
    private val mSelectProcessOrderStatussList = arrayListOf(
        TopModelSingleSelectPopModel("WaitConfirmed", "未接单", true),
        TopModelSingleSelectPopModel("Confirmed", "生产中", true),
    )

    override fun onLazyLoad() {
        super.onLazyLoad()
        // First data load of the fragment, relying on mRequestModel having been created in
        // onViewCreated.
        netData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result does nothing; any OK result reloads page 1, and a scan
        // result first replaces the search text (a missing "text" extra clears the box).
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            ScanDoActivity.REQUEST_CODE -> {
                mSearchEt.setText(data?.getStringExtra("text") ?: "")
            }

            else -> {}
        }
        netData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.appm_f_process_order_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRequestModel()
        refreshInputTypeUi()
        // Preset ids are only used when the stored search type is not "款号"; netData then splits
        // them on commas as 工序单号 or 生产单号 values.
        if (mSearchType != "款号" && !mPutSearchPpids.isNullOrEmpty()) {
            mSearchEt.setText(mPutSearchPpids)
        }
        mStatusTv.text = mSelectProcessOrderStatussList.joinToString("、") { it.des }
        initEvent()
        initRv()
    }

    //根据输入类型刷新扫描入口、类型文字和输入提示
    private fun refreshInputTypeUi() {
        // The scan entry appears only for "工序单号", because scanning fills in a process order code.
        setNewVisibility(mScanLl, if (mSearchType == "工序单号") View.VISIBLE else View.GONE)
        mInputTypeTv.text = mSearchType
        mSearchEt.hint = when (mSearchType) {
            "工序单号" -> "请输入工序单号"
            "生产单号" -> "请输入生产单号"
            "款号" -> "请输入款号"
            else -> "请输入查询内容"
        }
    }

    private fun initRequestModel() {
        mRequestModel = ProcessOrdersListRequestModel()
        // A type outside the three constants sends an empty processOrderType.
        mRequestModel.processOrderType = when (mPutType) {
            TYPE_JIE -> "Receive"
            TYPE_WAI -> "OutProcess"
            TYPE_ZI -> "SelfProcess"
            else -> ""
        }
    }

    private fun initRv() {
        // Pull to refresh reloads from page 1, while load more keeps the list and appends the page
        // after mCurrentPage.
        mSrl.setOnRefreshListener { netData() }
        mSrl.setOnLoadMoreListener { netData(false) }
        mRv.adapter = ProcessOrderListAdapter(this, R.layout.appm_item_process_order_list, mShowList)
    }

    /**
     * Tags are the button labels passed from the adapter; any other tag is ignored.
     */
    internal fun doOption(item: ProcessOrdersListModel, tag: String) {
        if (tag == "去报工") {
            BaoGong3Activity.startActivity(this, "填数报工", processOrderId = item.ppiId)
        } else if (tag == "接单") {
            DFIosStyleHint.showNow(
                childFragmentManager,
                "确定接单？",
                "取消",
                "确认",
                object : DFIosStyleHint.Callback {
                    override fun rightClick() {
                        // Accepting sends the status text "确认接单" to the server, and netOrderStatus
                        // maps it to its success toast.
                        netOrderStatus(item.ppiId, "确认接单")
                    }
                }
            )
        }
    }

    /**
     * "拒单/作废" only opens a bottom sheet; the chosen item's id ("拒单" or "作废") calls doMore again
     * and lands in one of the branches below.
     */
    internal fun doMore(model: ProcessOrdersListModel, tag: String) {
        when (tag) {
            "拒单/作废" -> {
                DFModelBottom.show(
                    childFragmentManager,
                    "更多",
                    arrayListOf(
                        DFModelBeanImpl("拒单", "拒单"),
                        DFModelBeanImpl("作废", "作废")
                    ),
                    object : DFModelBottom.Callback<DFModelBeanImpl> {
                        override fun onItemClick(item: DFModelBeanImpl) {
                            doMore(model, item.id)
                        }
                    }
                )
            }

            "拒单" -> {
                DFIosStyleHint.showNow(
                    childFragmentManager,
                    "确定拒单？",
                    "取消",
                    "确认",
                    object : DFIosStyleHint.Callback {
                        override fun rightClick() {
                            netOrderStatus(model.ppiId, "拒单")
                        }
                    }
                )
            }

            "作废" -> {
                DFIosStyleHint.showNow(
                    childFragmentManager,
                    "确定作废？",
                    "取消",
                    "确认",
                    object : DFIosStyleHint.Callback {
                        override fun rightClick() {
                            netOrderStatus(model.ppiId, "作废")
                        }
                    }
                )
            }

            "取消接单" -> {
                // The warning text appears only when isProcessReport is true; false and null both
                // give an empty content line.
                val contentStr = if (model.isProcessReport == true) "已有员工报工，取消接单不会删除员工报工记录，需员工自行删除。" else ""
                DFIosStyleHint.showNow(
                    childFragmentManager,
                    "确定取消接单？",
                    contentStr,
                    "取消",
                    "确认",
                    object : DFIosStyleHint.Callback {
                        override fun rightClick() {
                            // Cancelling an accepted order sends "待接单", putting it back to the
                            // not-yet-accepted state.
                            netOrderStatus(model.ppiId, "待接单")
                        }
                    }
                )
            }
        }
    }

    private fun netOrderStatus(ppiId: String?, status: String) {
        // Each status text gets its own success toast; any other value gets the generic one.
        var toast = when (status) {
            "拒单" -> "拒单成功"
            "作废" -> "作废成功"
            "确认接单" -> "接单成功"
            "待接单" -> "取消接单成功"
            else -> "操作成功"
        }
        // A null id is sent as an empty string; on success the list reloads from page 1, which
        // also clears mSelectSet.
        ProcessOrderApi.updateProcessOrderStatus(ppiId ?: "", status)
            .autoDispose2MainE(viewLifecycleOwner)
            .subscribe({
                showToast(toast)
                netData()
            }, {
                DFIosStyleHint.showIKnow(childFragmentManager, it.message ?: "")
            })
    }

    private fun initEvent() {
        //扫描
        mScanLl.preventMultipoint(viewLifecycleOwner).subscribe {
            closeKeyboard()
            ScanDoActivity.startActivity(this, "DO", "扫描工序码", "请扫描工序码二维码")
        }

        //输入框的类型
        mInputTypeLl.preventMultipoint(viewLifecycleOwner).subscribe {
            closeKeyboard()
            showInputTypePopup()
        }

        //查询
        mSearchEt.setOnEditorActionListener { textView: TextView?, actionId: Int, event: KeyEvent? ->
            if (isKeyEnter(actionId, event)) {
                closeKeyboard()
                netData()
            }
            true
        }
        mSearchTv.preventMultipoint(viewLifecycleOwner).subscribe {
            closeKeyboard()
            netData()
        }

        //状态
        mStatusLl.preventMultipoint(viewLifecycleOwner).subscribe {
            closeKeyboard()
            showStatusPopup()
        }

        //更多过滤
        mMoreLl.preventMultipoint(viewLifecycleOwner).subscribe {
            closeKeyboard()
            showMoreFilterPop()
        }

        //底部操作按钮
        mBottomCancelOptionTv.setOnClickListener { (activity as ProcessOrderListActivity).doClickNoEdit() }
        mBottomEnsureOptionTv.preventMultipoint(viewLifecycleOwner).subscribe {
            // Clicks outside edit mode are ignored, and an empty selection only shows a toast; the
            // confirm title reuses the button text, e.g. "确定批量完成？".
            if (!mIsEdit) {
                return@subscribe
            } else if (mSelectSet.isEmpty()) {
                showToast("请选择工序单")
                return@subscribe
            } else {
                DFIosStyleHint.showNow(
                    childFragmentManager,
                    "确定${mBottomEnsureOptionTv.text}？",
                    "取消",
                    "确认",
                    object : DFIosStyleHint.Callback {
                        override fun rightClick() {
                            netBatchOption()
                        }
                    }
                )
            }
        }
    }

    internal fun netBatchOption() {
        showProgress()
        // The target status comes from the button tag that refreshEditUi set: "批量完成" gives
        // Finished, "批量接单" gives Confirmed, and anything else stops with a toast.
        val status = when {
            isBatchFinished() -> "Finished"
            isBatchConfirmed() -> "Confirmed"
            else -> ""
        }
        if (status.isBlank()) {
            dismissProgress()
            showToast("请选择正确的操作")
            return
        }
        ProcessOrderApi.updateProcessOrdersStatus(mSelectSet, status)
            .autoDispose2MainE(viewLifecycleOwner)
            .subscribe({
                showToast("批量操作成功")
                // The progress shown above stays up here and is dismissed when netData's own
                // request finishes.
                netData()
            }, {
                dismissProgress()
                DFIosStyleHint.showIKnow(childFragmentManager, it.message ?: "")
            })
    }

    /**
     *更多过滤
     */
    private fun showMoreFilterPop() {
        mMoreLl.isSelected = true
        // The popup gets the same mRequestModel and writes its filters into it; its callback
        // reloads with those filters.
        val pop = ProcessOrderListMoreFilterPop(
            ActivityUtils.getCurrentActivity() as BaseActivity,
            mRequestModel,
            mPutType
        ) { netData() }
        pop.addDimView(mSrl)
        pop.setOnDismissListener {
            // Once the popup closes, the button stays highlighted only while at least one extra
            // filter is still set.
            mMoreLl.isSelected = mRequestModel.localPfhj != null ||
                    mRequestModel.localHjhzs != null ||
                    !mRequestModel.poIds.isNullOrEmpty() ||
                    !mRequestModel.propertiesValue.isNullOrEmpty() ||
                    !mRequestModel.bedWave.isNullOrEmpty()
        }
        pop.showAsDropDown(mMoreLl)
    }

    //状态选择
    private fun showStatusPopup() {
        mStatusLl.isSelected = true
        val mStatusPopup = TopModelMultipleSelectPop.create(
            requireContext(),
            mProcessOrderStatussShowList,
            ArrayList(mSelectProcessOrderStatussList),
            object : TopModelMultipleSelectPopCallback {
                override fun callback(selectModel: ArrayList<TopModelSingleSelectPopModel>) {
                    mSelectProcessOrderStatussList.clear()
                    mSelectProcessOrderStatussList.addAll(selectModel)
                    mStatusTv.text = mSelectProcessOrderStatussList.joinToString("、") { it.des }
                    netData()
                }
            },
            false
        )
        mStatusPopup.addDimView(mSrl)
        mStatusPopup.showAsDropDown(mStatusLl)
        mStatusPopup.setOnDismissListener {
            // Any selection not of exactly two items is highlighted, e.g. picking three statuses
            // or only one; with two, the highlight depends on whether any item's isDefault is
            // false.
            mStatusLl.isSelected = when {
                mSelectProcessOrderStatussList.size != 2 -> true
                else -> mSelectProcessOrderStatussList.any { !it.isDefault }
            }
        }
    }

    private fun closeKeyboard() {
        CommonUtils.closeKeyboard(requireContext(), mSearchEt)
    }

    //显示输入框输入类型选择的弹窗
    private fun showInputTypePopup() {
        BubblePopup.create(
            requireContext(),
            arrayListOf("款号", "工序单号", "生产单号")
        )
            .setItemClick(object : BubblePopupCallback {
                override fun click(name: String) {
                    // Changing the type clears the box and saves the new type but does not reload;
                    // the next search uses it.
                    mSearchEt.setText("")
                    mSearchType = name
                    refreshInputTypeUi()
                }
            })
            .showAs(mInputTypeLl, 2, 4, 0, 0)
    }

    private fun netData(isRefresh: Boolean = true) {
        showProgress()
        // Kept so that a failed request can restore the counter.
        val lastPage = mCurrentPage
        if (isRefresh) mCurrentPage = 0
        mCurrentPage++
        mRequestModel.iId = null
        mRequestModel.ppiIds = null
        mRequestModel.pcIds = null
        if (mSearchEt.text.isNotEmpty()) {
            val searchShow = mSearchEt.text.toString()
            when (mSearchType) {
                "工序单号" -> mRequestModel.ppiIds = ArrayList(searchShow.split(",", "，"))
                "生产单号" -> mRequestModel.pcIds = ArrayList(searchShow.split(",", "，"))
                "款号" -> mRequestModel.iId = searchShow
            }
        }

        mRequestModel.processOrderStatuss = ArrayList(mSelectProcessOrderStatussList.map { it.id })

        ProcessOrderApi.getProcessOrders(mRequestModel, mCurrentPage)
            .map(NetDataMapper)
            .autoDispose2MainE(this)
            .subscribe({
                dismissProgress()
                mSrl.closeHeaderOrFooter()
                val p: PageModel? = it.first
                val dataList: ArrayList<ProcessOrdersListModel> = it.second
                if (isRefresh) {//刷新
                    mShowList.clear()
                    mSelectSet.clear()
                }
                mShowList.addAll(dataList)
                if (isRefresh) {
                    mRv.adapter?.notifyDataSetChanged()
                } else {
                    // Appending notifies only the new range: with 20 rows shown and 10 received,
                    // the list holds 30 and the range starts at 30 - 10 = 20 with 10 items.
                    mRv.adapter?.notifyItemRangeInserted(mShowList.size - dataList.size, dataList.size)
                    mRv.adapter?.notifyItemRangeChanged(mShowList.size - dataList.size, dataList.size)
                }
                refreshSelectAllUi()
                // Load more stays on only while the page model reports more pages after
                // mCurrentPage; a null page model turns it off.
                mSrl.setEnableLoadMore(p?.hasNextPages(mCurrentPage) == true)
            }, {
                dismissProgress()
                mSrl.closeHeaderOrFooter()
                // A failed request restores the counter to the last page still shown, so the next
                // load-more asks for the page after it.
                mCurrentPage = lastPage
                DFIosStyleHint.showIKnow(childFragmentManager, it.message)
            })
    }

    //是否是批量完成
    internal fun isBatchFinished(): Boolean {
        // The check reads the tag rather than the shown text.
        return mBottomEnsureOptionTv.tag as? String == "批量完成"
    }

    //是否是批量接单
    internal fun isBatchConfirmed(): Boolean {
        return mBottomEnsureOptionTv.tag as? String == "批量接单"
    }

    /**
     * Called by the host activity. Nothing happens when isEdit is unchanged, and then
     * batchOptionType is ignored as well; leaving edit mode clears the selection and its count
     * before hiding the bottom bar.
     */
    fun refreshEditUi(isEdit: Boolean, batchOptionType: String) {
        if (mIsEdit != isEdit) {
            mIsEdit = isEdit
            mBottomEnsureOptionTv.text = batchOptionType
            mBottomEnsureOptionTv.tag = batchOptionType
            if (mIsEdit) {
                setNewVisibility(mBottomOptionLl, View.VISIBLE)
            } else {
                mSelectSet.clear()
                refreshSelectAllUi()
                setNewVisibility(mBottomOptionLl, View.GONE)
            }
            mRv.adapter?.notifyDataSetChanged()
        }
    }

    //更新批量操作的数量
    internal fun refreshSelectAllUi() {
        // Shows the number of selected ids, e.g. three picks give "已选3条".
        mSelectQtyTv.text = "已选${mSelectSet.size}条"
    }

    companion object {
        const val TYPE_JIE = "接收工序单"
        const val TYPE_WAI = "外发工序单"
        const val TYPE_ZI = "自产工序单"

        /**
         * type picks the order kind; a null searchPpids is stored as null, which leaves the search
         * box empty.
         */
        fun newInstance(type: String, searchPpids: String? = null): ProcessOrderListFragment {
            val args = Bundle()
            args.putString("type", type)
            val fragment = ProcessOrderListFragment()
            fragment.arguments = args.apply {
                putString("searchPpids", searchPpids)
            }
            return fragment
        }
    }
}
