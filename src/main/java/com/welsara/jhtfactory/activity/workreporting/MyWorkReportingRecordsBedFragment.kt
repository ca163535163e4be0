/*
 * Shows a paged history of bed work reports as a horizontally scrollable table, and its button's
 * label and action depend on the host activity's mode. getData requests one page and flattens the
 * nested response into Pair(type code, model) rows. It also keeps running totals, and the adapter
 * in initShowRv picks a layout and binder from each row's type code. The first load runs when the
 * fragment is first shown and mIsInitNet is still true. Pull-to-refresh restarts from page 1, and
 * load-more appends the next page.
 */
package com.welsara.jhtfactory.activity.workreporting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.baseclass.BaseFragment
import com.welsara.basemodule.model.ResponseModel
import com.welsara.basemodule.utils.kotlin.add
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.basemodule.utils.kotlin.glideIntoAsBitmapPath
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.widget.FlowLayout
import com.welsara.basemodule.widget.rv.hrv.HorizontalRecyclerView
import com.welsara.basemodule.widget.rv.hrv.SwipeHorizontalScrollView
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.basemodule.widget.rv.w.MultiTypeSupport
import com.welsara.basemodule.R as BaseR
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.ScanDoActivity
import com.welsara.jhtfactory.activity.main.MainActivity
import com.welsara.midappmodule.model.response.bf.PageBedBedItemReportHistoryModel
import com.welsara.midappmodule.model.response.bf.PageBedBedReportHistoryModel
import com.welsara.midappmodule.model.response.bf.PageBedProductionOrderReportHistoryModel
import com.welsara.midappmodule.model.response.bf.PageBedReportHistoryPModel
import com.welsara.midappmodule.model.response.main.HomeItemEnum
import com.welsara.midappmodule.netservice.productmanage.ProductManageApi
import com.welsara.midappmodule.widget.image.ShowImageListActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.rxjava3.functions.Function

/**
 * The host must be a MyWorkReportingRecordsActivity, because pActivity casts the activity
 * unchecked and any other host throws ClassCastException.
 */
class MyWorkReportingRecordsBedFragment : BaseFragment() {
    /**
     * Each view is looked up lazily through requireView(), so it may only be touched after
     * onCreateView has returned a view. Before that, requireView() throws IllegalStateException.
     */
    private val mSrl by lazy { requireView().findViewById<SmartRefreshLayout>(R.id.srl) }
    private val mShv by lazy { requireView().findViewById<SwipeHorizontalScrollView>(R.id.swipeHorizontalView) }
    private val mTitleItemRv by lazy { requireView().findViewById<RecyclerView>(R.id.title_item_rv) }
    private val mRv by lazy { requireView().findViewById<HorizontalRecyclerView>(R.id.rv) }
    private val mHintTv by lazy { requireView().findViewById<TextView>(R.id.hint_tv) }
    private val mBottomLl by lazy { requireView().findViewById<LinearLayout>(R.id.bottom_ll) }
    private val mFlowlayout by lazy { requireView().findViewById<FlowLayout>(R.id.flowlayout) }
    private val mTotalBedTv by lazy { requireView().findViewById<TextView>(R.id.total_bed_tv) }
    private val mTotalQtyTv by lazy { requireView().findViewById<TextView>(R.id.total_qty_tv) }
    private val mTotalSalaryTv by lazy { requireView().findViewById<TextView>(R.id.total_salary_tv) }
    private val mHandleBtn by lazy { requireView().findViewById<TextView>(R.id.btn_handle) }
    /**
     * This is null once the fragment has no activity, and every caller returns early in that case.
     */
    val pActivity: MyWorkReportingRecordsActivity? get() = if (activity == null) null else activity as MyWorkReportingRecordsActivity
    /**
     * This flag is read once when the fragment is constructed, and it is false when the permission
     * model or the flag is null. Later changes to MainActivity.permissionModel do not reach this
     * instance.
     */
    private val mIsLastProcessQtyCalc: Boolean = MainActivity.permissionModel?.isLastProcessQtyCalc?:false

    /**
     * The flag is cleared before getData runs, so only the first transition to shown triggers a
     * load. Later show and hide switches keep the current list.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden&&mIsInitNet) {
            mIsInitNet = false
            getData()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.appm_f_my_work_reporting_records_bed, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no host activity, the button label, adapters and listeners are all left unset.
        val pActivity = pActivity ?: return
        // In user-records mode the button is hidden. Otherwise its label follows mPutTypeEnum, and
        // an enum value not listed here keeps the text from the layout.
        if (pActivity.isUserReportingRecords()) {
            mHandleBtn.visibility = View.GONE
        } else {
            if (pActivity.mPutTypeEnum == HomeItemEnum.我的报工记录) {
                mHandleBtn.text = "智能报工"
            } else if (pActivity.mPutTypeEnum == HomeItemEnum.扫码入菲3) {
                mHandleBtn.text = "点击扫菲"
            } else if (pActivity.mPutTypeEnum == HomeItemEnum.填数报工3) {
                mHandleBtn.text = "扫码报工"
            }
        }
        initRv()
        initEvent()
    }

    private fun initEvent() {
        //我的报工记录、包括填数报工、扫码入菲页面
        mHandleBtn.setOnClickListener {
            val pActivity = pActivity?:return@setOnClickListener
            if (pActivity.mPutTypeEnum == HomeItemEnum.填数报工3){
                //填数报工-扫码报工
                ScanDoActivity.startActivity(this, "填数报工3", "扫描工序单", "请扫描工序单二维码")
            }else if (pActivity.mPutTypeEnum == HomeItemEnum.扫码入菲3){
                //点击扫菲-扫码入菲
                ScanDoActivity.startActivity(this, "扫菲3")
            }else if (pActivity.mPutTypeEnum == HomeItemEnum.我的报工记录) {
                //智能报工
                ScanWorkReportingActivity.startActivity(requireContext())
            }
        }
    }

    /**
     * These are the column headers, and their count is also the cell count. getData fills the
     * localItem of every type 3 and type 4 row with exactly eight values in this order, and the
     * cell binders colour the index equal to size - 1 red. Adding or removing a header without
     * changing getData misaligns the columns.
     */
    val mTitleItemList = arrayListOf<String>("规格", "套件", "环节名称", "工序", "本扎数量", "做工数", "工价", "薪资")
    private fun initRv() {
        // Refresh calls getData with isRefresh true, and load-more calls it with false, which
        // appends the next page.
        mSrl.setOnRefreshListener { getData() }
        mSrl.setOnLoadMoreListener { getData(false) }
        initTitleRv()
        initShowRv()
    }

    private fun initShowRv() {
        // Each row is Pair(type, model): 1 is a production order, 2 is a bed header, 3 is a bundle
        // item and 4 is a bed subtotal. Unknown codes fall back to layout 1, and getLayoutId and
        // convert must stay in step.
        mRv.adapter = object : BaseRecyclerViewAdapter<Pair<Int, Any>>(object :
            MultiTypeSupport<Pair<Int, Any>> {
            override fun getLayoutId(item: Pair<Int, Any>?, position: Int): Int {
                return when (item?.first) {
                    1 -> R.layout.appm_f_item_work_reporting_records_bed_item1
                    2 -> R.layout.appm_f_item_work_reporting_records_bed_item2
                    3 -> R.layout.appm_f_item_work_reporting_records_bed_item3
                    4 -> R.layout.appm_f_item_work_reporting_records_bed_item4
                    else -> R.layout.appm_f_item_work_reporting_records_bed_item1
                }
            }
        }, mShowList) {
            // These casts are unchecked. They rely on getData pairing code 1 with
            // PageBedProductionOrderReportHistoryModel, codes 2 and 4 with
            // PageBedBedReportHistoryModel, and code 3 with PageBedBedItemReportHistoryModel. A
            // wrong pairing fails only when a field is read.
            override fun convert(holder: BaseViewHolder, t: Pair<Int, Any>, position: Int) {
                when (t.first) {
                    1 -> initRv1(holder, t as Pair<Int, PageBedProductionOrderReportHistoryModel>)
                    2 -> initRv2(holder, t as Pair<Int, PageBedBedReportHistoryModel>)
                    3 -> initRv3(holder, t as Pair<Int, PageBedBedItemReportHistoryModel>)
                    4 -> initRv4(holder, t as Pair<Int, PageBedBedReportHistoryModel>)
                    else -> initRv1(holder, t as Pair<Int, PageBedProductionOrderReportHistoryModel>)
                }
            }

            private fun initRv4(
                holder: BaseViewHolder,
                t: Pair<Int, PageBedBedReportHistoryModel>
            ) {
                val model = t.second
                // Every bind creates a fresh nested adapter over the row's eight-cell localItem,
                // so recycled holders never keep another row's cells.
                val t4ItemRv = holder.getView(R.id.item_rv) as RecyclerView
                t4ItemRv.adapter =
                    object : BaseRecyclerViewAdapter<String>(
                        R.layout.appm_f_item_work_reporting_records_bed_item4_c,
                        model.localItem
                    ) {
                        override fun convert(holder: BaseViewHolder, t: String, position: Int) {
                            (holder.getView(R.id.t4_c_name_tv) as TextView).apply {
                                text = t
                                // With eight headers, the cell at position 7 (salary) is drawn red
                                // and positions 0 to 6 use basic_one.
                                setTextColor(if (position == mTitleItemList.size - 1) resources.getColor(
                                    BaseR.color.accent_red
                                ) else resources.getColor(
                                    BaseR.color.basic_one
                                )
                                )
                            }
                        }
                    }
            }

            private fun initRv3(
                holder: BaseViewHolder,
                t: Pair<Int, PageBedBedItemReportHistoryModel>
            ) {
                val model = t.second
                // Bundle rows show the bundle number and pcbId in front of their eight cells.
                holder.getView<View>(R.id.t3_bundle_num_tv).let { view ->
                    (view as TextView).text = model.bundle
                }
                holder.getView<View>(R.id.t3_pcbid_tv).let { view ->
                    (view as TextView).text = model.pcbId
                }
                val t3ItemRv = holder.getView(R.id.item_rv) as RecyclerView
                t3ItemRv.adapter =
                    object : BaseRecyclerViewAdapter<String>(
                        R.layout.appm_f_item_work_reporting_records_bed_item3_c,
                        model.localItem
                    ) {
                        override fun convert(holder: BaseViewHolder, t: String, position: Int) {
                            (holder.getView(R.id.t3_c_name_tv) as TextView).apply {
                                text = t
                                // This follows the same colouring rule as the subtotal rows, so
                                // the salary column is red in both row types.
                                setTextColor(
                                    if (position == mTitleItemList.size - 1) resources.getColor(
                                        BaseR.color.accent_red
                                    ) else resources.getColor(
                                        BaseR.color.basic_one
                                    )
                                )
                            }
                        }
                    }
            }

            private fun initRv2(
                holder: BaseViewHolder,
                t: Pair<Int, PageBedBedReportHistoryModel>
            ) {
                // The bed header shows the bed/wave label and the total bundle text exactly as the
                // server sent them, with no formatting.
                holder.getView<View>(R.id.t2_bed_num_tv).let { view ->
                    (view as TextView).text = t.second.bedWave
                }
                holder.getView<View>(R.id.t2_work_num_tv).let { view ->
                    (view as TextView).text = t.second.totalBundle
                }
            }

            private fun initRv1(
                holder: BaseViewHolder,
                t: Pair<Int, PageBedProductionOrderReportHistoryModel>
            ) {
                holder.getView<View>(R.id.t1_iid_iv).let { view ->
                    val mModel = t.second

                    (view as ImageView).apply {
                        // The image load receives this fragment as formType and rounds the corners
                        // to 4 dp.
                        glideIntoAsBitmapPath(formType = this@MyWorkReportingRecordsBedFragment,path = mModel.iIdPic,roundDp = 4)
                        setOnClickListener {
                            // A null picture path becomes an empty string, so the viewer always
                            // receives a one-element list.
                            ShowImageListActivity.statActivity4Url(
                                requireContext(),
                                arrayListOf(mModel.iIdPic ?: "")
                            )
                        }
                    }

                }
                holder.getView<View>(R.id.t1_product_order_tv).let { view ->
                    (view as TextView).text = t.second.pcId
                }
                holder.getView<View>(R.id.t1_iid_number_tv).let { view ->
                    (view as TextView).text = t.second.iId
                }
                holder.getView<View>(R.id.t1_iid_name_tv).let { view ->
                    (view as TextView).text = t.second.iIdName
                }
            }
        }
        // Ties the list's horizontal scrolling to mShv, which holds the header row, so the cells
        // stay under their column titles.
        mRv.bindHeadScrollView(mShv)
    }

    private fun initTitleRv() {
        // The header row reuses mTitleItemList, the same list that sets the cell count and the red
        // index.
        mTitleItemRv.adapter = object : BaseRecyclerViewAdapter<String>(
            R.layout.appm_f_item_work_reporting_records_bed_title_item,
            mTitleItemList
        ) {
            override fun convert(holder: BaseViewHolder, t: String, position: Int) {
                (holder.getView(R.id.title_item_name_tv) as TextView).text = t
            }
        }
    }

    /**
     * This is a 1-based page number. getData bumps it before each request and steps it back if the
     * request fails.
     */
    private var mCurrentPager = 1
    private val mShowList = ArrayList<Pair<Int, Any>>()

    /**
     * The totals are kept as strings and combined with the add extension. They are replaced on
     * refresh, accumulated on load-more unless loadAllData is set, and formatted with formatNumber
     * when shown.
     */
    private var mTotalBedWaveStr = ""//总床/层数
    private var mTotalBundleStr = ""//总扎数
    private var mTotalQtyStr = ""//总做工数量
    private var mTotalSalaryStr = ""//总工资

    companion object {
        fun newInstance() = MyWorkReportingRecordsBedFragment()
    }

    /**
     * Requests one page, flattens it into rows and updates the totals. The main-thread callback
     * then replaces or appends mShowList and shows either the hint or the totals. Disposal is
     * bound to viewLifecycleOwner.
     */
    fun getData(isRefresh: Boolean = true) {
        val pActivity = pActivity ?: return
        // This is kept so that a failed refresh can put the counter back to the page the list
        // still reflects.
        val lastPager = mCurrentPager
        // On refresh the counter goes 0 then 1. On load-more from page 3, it goes to 4.
        if (isRefresh) {
            mCurrentPager = 0
        }
        mCurrentPager++
        showProgress()
        // One request model serves the call, the map and the subscriber, so all three read the
        // same loadAllData value.
        val requestModel = pActivity.getRequest(true)
        ProductManageApi.getPageBedReportHistory(mCurrentPager, requestModel)
            .map(object :
                Function<ResponseModel<PageBedReportHistoryPModel?>?, Pair<Boolean, ArrayList<Pair<Int, Any>>>> {
                override fun apply(it: ResponseModel<PageBedReportHistoryPModel?>?): Pair<Boolean, ArrayList<Pair<Int, Any>>> {
                    // This is false when the response or its page info is null, and load-more is
                    // switched off in that case.
                    val hasNextPages = it?.page?.hasNextPages(mCurrentPager) ?: false
                    mSrl.setEnableLoadMore(hasNextPages)

                    // A null data throws NullPointerException here, which routes the call to the
                    // error callback. That callback restores the counter and shows a toast.
                    val mModel = it?.data!!
                    if (isRefresh) {
                        mTotalBedWaveStr = mModel.totalBedWave ?: ""
                        mTotalBundleStr = mModel.totalBundle ?: ""
                        mTotalQtyStr = mModel.totalQty ?: ""
                        mTotalSalaryStr =  (mModel.totalSalary ?: "")
                    } else {
                        // When loadAllData is set, load-more pages leave the totals as the refresh
                        // set them.
                        if (!requestModel.loadAllData) {
                            //分页累加合计
                            mTotalBedWaveStr = mTotalBedWaveStr.add(mModel.totalBedWave ?: "")
                            mTotalBundleStr = mTotalBundleStr.add(mModel.totalBundle ?: "")
                            mTotalQtyStr = mTotalQtyStr.add(mModel.totalQty ?: "")
                            mTotalSalaryStr = mTotalSalaryStr.add(mModel.totalSalary ?: "")
                        }
                    }
                    // Rows are flattened depth-first: order, then for each bed its header, its
                    // bundle rows, and finally its subtotal. For example, one order with two beds
                    // of three bundles each gives 1 + 2 × (1 + 3 + 1) = 11 rows.
                    val list = ArrayList<Pair<Int, Any>>()
                    mModel.items?.forEach {
                        list.add(1 to it)
                        it.bedWaveItems?.forEach {
                            list.add(2 to it)
                            it.bundleProcessReportItems?.forEach {
                                // Each of the eight cells follows the header order, and a null or
                                // empty value shows as "--".
                                it.localItem.add(it.propertiesValue?.ifEmpty { "--" } ?: "--")
                                it.localItem.add(it.suiteTypeName?.ifEmpty { "--" } ?: "--")
                                it.localItem.add(it.fpniName?.ifEmpty { "--" } ?: "--")
                                it.localItem.add(it.processName?.ifEmpty { "--" } ?: "--")
                                it.localItem.add(it.bundleQty?.ifEmpty { "--" } ?: "--")
                                it.localItem.add(it.qty?.ifEmpty { "--" } ?: "--")
                                it.localItem.add(it.priceRange?.ifEmpty { "--" } ?: "--")
                                it.localItem.add(it.salary?.ifEmpty { "--" } ?: "--")
                                list.add(3 to it)
                            }
                            // The subtotal leaves the text columns and the price column blank.
                            // Only the bundle quantity, work quantity and salary show, and salary
                            // lands at index 7, so it is drawn red.
                            it.localItem.add("")//规格
                            it.localItem.add("")//套件
                            it.localItem.add("")//环节名称
                            it.localItem.add("")//工序
                            it.localItem.add(it.totalBundleQty?.ifEmpty { "--" } ?: "--")//本扎数量 <- 总扎数
                            it.localItem.add(it.totalQty?.ifEmpty { "--" } ?: "--")//做工数 <- 总做工数量
                            it.localItem.add("")//工价
                            it.localItem.add(it.totalSalary?.ifEmpty { "--" } ?: "--")//薪资 <- 总工资
                            list.add(4 to it)
                        }
                    }
                    return Pair(hasNextPages, list)
                }
            })
            .autoDispose2MainE(viewLifecycleOwner)
            .subscribe({ (hasNextPages, list) ->
                dismissProgress()
                // Ends whichever refresh or load-more animation is running.
                mSrl.closeHeaderOrFooter()
                // The totals bar shows only once no further page exists or loadAllData is set.
                // While pages remain, the hint shows in its place.
                if (hasNextPages && !requestModel.loadAllData) {
                    mHintTv.setNewVisibility(View.VISIBLE)
                    mFlowlayout.setNewVisibility(View.GONE)
                } else {
                    mHintTv.setNewVisibility(View.GONE)
                    mFlowlayout.setNewVisibility(View.VISIBLE)

                    mTotalBedTv.text = "共" + mTotalBedWaveStr.formatNumber() + "床" + mTotalBundleStr.formatNumber() + "扎"
                    mTotalQtyTv.text = mTotalQtyStr.formatNumber()
                    mTotalSalaryTv.text = mTotalSalaryStr.formatNumber()
                }
                // A refresh swaps the whole list and scrolls to the top. Load-more appends the
                // rows and notifies only the range added after oldSize.
                if (isRefresh) {
                    mShowList.clear()
                    mShowList.addAll(list)
                    mRv.adapter?.notifyDataSetChanged()
                    mRv.scrollToPosition(0)
                } else {
                    val oldSize = mShowList.size
                    mShowList.addAll(list)
                    mRv.adapter?.notifyItemRangeInserted(oldSize, list.size)
                    mRv.adapter?.notifyItemRangeChanged(oldSize, list.size)
                }
            }, {
                // On failure the counter is rolled back, the animation is closed and the error
                // message is shown.
                dismissProgress()
                if (!isRefresh) {
                    // Undo the increment so that retrying load-more asks for the same page again.
                    // After a failed refresh the counter returns to the last page still shown in
                    // the list.
                    mCurrentPager--
                } else {
                    // For example, if pages 1 to 3 are shown and a refresh fails, the counter
                    // returns to 3, so the next load-more asks for page 4 again.
                    mCurrentPager = lastPager
                }
                mSrl.closeHeaderOrFooter()
                showToast(it.message)
            })
    }

    /**
     * This starts true and is cleared by onHiddenChanged on the first show. Because it is public,
     * outside code can set it again to make the next show reload.
     */
    var mIsInitNet = true
}
