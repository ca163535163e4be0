/*
 * Shows the current user's work-report history as one scrolling list: each item code, then each
 * SKU under it, then one row per process and a SKU total row. getData fetches a page from
 * ProductManageApi and flattens the nested response into mShowList as (type, model) pairs, with 1
 * for item, 2 for SKU, 3 for process and 4 for SKU total. The adapter reads that same list to pick
 * a layout per row. A scroll listener drives a pinned header that shows the item and SKU the user
 * is currently inside. The action button and the grand-total area depend on the host
 * MyWorkReportingRecordsActivity and the last-process permission flag.
 */
package com.welsara.jhtfactory.activity.workreporting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.baseclass.BaseFragment
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.basemodule.utils.kotlin.glideIntoAsBitmapPath
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.FlowLayout
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.basemodule.widget.rv.w.MultiTypeSupport
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.ScanDoActivity
import com.welsara.jhtfactory.activity.main.MainActivity
import com.welsara.midappmodule.model.response.bf.PageItemReportHistoryIIdModel
import com.welsara.midappmodule.model.response.bf.PageItemReportHistoryProcessModel
import com.welsara.midappmodule.model.response.bf.PageItemReportHistorySkuModel
import com.welsara.midappmodule.model.response.main.HomeItemEnum
import com.welsara.midappmodule.netservice.productmanage.ProductManageApi
import com.welsara.midappmodule.widget.image.ShowImageListActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 我的报工记录 - 汇总（sku信息）
 */
class MyWorkReportingRecordsSkuFragment : BaseFragment() {

    companion object {
        fun newInstance() = MyWorkReportingRecordsSkuFragment()
    }

    /**
     * Each view is looked up through requireView() on first access and then cached, so none of
     * these may be touched before onViewCreated.
     */
    private val mSrl by lazy { requireView().findViewById<SmartRefreshLayout>(R.id.srl) }
    private val mRv by lazy { requireView().findViewById<RecyclerView>(R.id.rv) }

    /**
     * The pinned header at the top of the list; refreshFloatView fills it, and its height marks
     * where a following SKU row counts as pushing under it.
     */
    private val mItemFloatViewLl by lazy { requireView().findViewById<LinearLayout>(R.id.item_float_view_ll) }
    private val mItemFloatViewIv by lazy { requireView().findViewById<ImageView>(R.id.item_float_view_iv) }
    private val mItemFloatViewIidTv by lazy { requireView().findViewById<TextView>(R.id.item_float_view_iid_tv) }
    private val mItemFloatViewIidNameTv by lazy { requireView().findViewById<TextView>(R.id.item_float_view_iid_name_tv) }
    private val mItemFloatViewPropertyTv by lazy { requireView().findViewById<TextView>(R.id.item_float_view_property_tv) }

    private val mHintTv by lazy { requireView().findViewById<TextView>(R.id.hint_tv) }
    private val mFlowlayout by lazy { requireView().findViewById<FlowLayout>(R.id.flowlayout) }
    private val mTotalQtyLl by lazy { requireView().findViewById<LinearLayout>(R.id.ll_total_qty) }
    private val mTotalQtyTv by lazy { requireView().findViewById<TextView>(R.id.tv_total_qty) }
    private val mTotalQtyIv by lazy { requireView().findViewById<ImageView>(R.id.iv_total_qty) }
    private val mTotalSalaryTv by lazy { requireView().findViewById<TextView>(R.id.tv_total_salary) }

    private val mHandleBtn by lazy { requireView().findViewById<TextView>(R.id.btn_handle) }


    /**
     * Is null while the fragment is detached; otherwise the host is cast to
     * MyWorkReportingRecordsActivity, whose mode and request builder the rest of the fragment
     * relies on.
     */
    val pActivity get() = if (activity == null) null else activity as MyWorkReportingRecordsActivity

    /**
     * The page number is 1-based: a refresh resets it to 0 and getData increments it before the
     * request, so the first page sent is always 1.
     */
    private var mCurrentPager = 1
    /**
     * The adapter is built over this same list object, so every change here must be followed by a
     * notify call on mRv.adapter.
     */
    private val mShowList = ArrayList<Pair<Int, Any?>>()
    /**
     * Grand totals are kept as numeric strings; load-more pages are summed through NumberUtils.add
     * and only formatted for display.
     */
    private var mTotalQtyStr = ""
    private var mTotalSalaryStr = ""

    /**是否是末道工序计算报工（所有员工均按最后一道工序做工数结算）*/
    private val mIsLastProcessQtyCalc = MainActivity.permissionModel?.isLastProcessQtyCalc == true


    /**
     * Loads data lazily the first time the fragment is shown while mIsInitNet is still true, then
     * clears the flag so later show/hide cycles don't refetch.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && this.mIsInitNet) {
            this.mIsInitNet = false
            getData()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.appm_f_my_work_reporting_records_sku, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a host activity it returns before wiring the list and click handlers, so the
        // screen stays inert.
        val p = pActivity?.let { it } ?: return
        // Viewing a user's records hides the button; the three entry modes each relabel it, and
        // any other mode keeps the layout's own text.
        if (p.isUserReportingRecords()) {
            mHandleBtn.setVisibility(View.GONE)
        } else if (p.mPutTypeEnum == HomeItemEnum.我的报工记录) {
            mHandleBtn.text = "智能报工"
        } else if (p.mPutTypeEnum == HomeItemEnum.扫码入菲3) {
            mHandleBtn.text = "点击扫菲"
        } else if (p.mPutTypeEnum == HomeItemEnum.填数报工3) {
            mHandleBtn.text = "扫码报工"
        }
        // The info icon appears only in last-process mode, matching the total-area click that is
        // ignored in every other mode.
        if (mIsLastProcessQtyCalc) {
            mTotalQtyIv.setNewVisibility(View.VISIBLE)
        }
        initRv()
        initEvent()
    }

    private fun initEvent() {
        // Debounced click on the total area that explains, in last-process mode only, that the
        // salary shown is an estimate.
        mTotalQtyLl.preventMultipoint(this).subscribe {
            if (!mIsLastProcessQtyCalc) {
                return@subscribe
            }
            DFIosStyleHint.showIKnow(childFragmentManager, "若员工薪资结算方式开启的是“所有员工均按最后一道工序做工数结算”，报工记录中展示的薪资即为预估薪资，实际薪资以财务结算为准。"
            )
        }

        // Routes to the scan or reporting screen matching the host's mode; modes not listed here
        // do nothing.
        mHandleBtn.setOnClickListener {
            val p = pActivity ?: return@setOnClickListener
            if (p.mPutTypeEnum == HomeItemEnum.填数报工3) {
                ScanDoActivity.startActivity(this, "填数报工3", "扫描工序单", "请扫描工序单二维码")
            } else if (p.mPutTypeEnum == HomeItemEnum.扫码入菲3) {
                ScanDoActivity.startActivity(this, "扫菲3")
            } else if (p.mPutTypeEnum == HomeItemEnum.我的报工记录) {
                ScanWorkReportingActivity.startActivity(requireContext())
            }
        }

        // The tag holds the picture URL last put there by refreshFloatView; with no tag yet, or a
        // null picture, the tap is ignored.
        mItemFloatViewIv.preventMultipoint(viewLifecycleOwner).subscribe {
            val s = mItemFloatViewIv.tag as? String ?: return@subscribe
            ShowImageListActivity.statActivity4Url(requireContext(), arrayListOf(s))
        }
    }

    private fun initRv() {
        mSrl.setOnRefreshListener { this.getData() }
        mSrl.setOnLoadMoreListener { getData(false) }
        // Chooses which row feeds the pinned header. The first visible row is used unless it is
        // not an item row and a SKU row one or two places below has slid under the header, in
        // which case that SKU takes over. Example: position 5 is a total row, 6 an item row and 7
        // a SKU whose top is 40 with a header 60 tall; 6 is rejected for not being a SKU, so 7 is
        // shown.
        mRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val manager = recyclerView.layoutManager as LinearLayoutManager
                val position = manager.findFirstVisibleItemPosition()
                if (position == RecyclerView.NO_POSITION) {
                    return
                }
                // An empty list hides the header instead of indexing into it.
                if (this@MyWorkReportingRecordsSkuFragment.mShowList.isEmpty()) {
                    this@MyWorkReportingRecordsSkuFragment.refreshFloatView(true, null)
                    return
                }
                var t = this@MyWorkReportingRecordsSkuFragment.mShowList[position]
                if (t.first != 1 && this@MyWorkReportingRecordsSkuFragment.mShowList.size > position + 1) {
                    // 当前位置不是 iid 并且 下一个 item 存在

                    val nextPosition = position + 1
                    val lManager = mRv.layoutManager as LinearLayoutManager

                    val nextT = tryGetCoveredItem(lManager, nextPosition)
                        ?: tryGetCoveredItem(lManager, position + 2)
                    if (nextT != null) {
                        t = nextT
                    }
                }


                this@MyWorkReportingRecordsSkuFragment.refreshFloatView(false, t)
            }

            // Returns the row only if it is a SKU row that is laid out on screen and whose top has
            // reached the header's bottom edge; otherwise null.
            private fun tryGetCoveredItem(manager: LinearLayoutManager, nextPosition: Int): Pair<Int, Any>? {
                val item = this@MyWorkReportingRecordsSkuFragment.mShowList.getOrNull(nextPosition) as? Pair<Int, Any>
                    ?: return null
                if (item.first != 2) {
                    return null
                }
                val view = manager.findViewByPosition(nextPosition) ?: return null
                if (view.top <= this@MyWorkReportingRecordsSkuFragment.mItemFloatViewLl.height) {
                    return item
                }
                return null
            }
        })
        // Maps each row's type code to its layout; a null item or unknown code falls back to the
        // item-code layout.
        mRv.adapter = object : BaseRecyclerViewAdapter<Pair<Int, Any?>>(object : MultiTypeSupport<Pair<Int, Any?>> {
            override fun getLayoutId(item: Pair<Int, Any?>?, position: Int): Int {
                val type = item?.first ?: return R.layout.appm_item_f_my_work_reporting_records_iid
                return when (type) {
                    1 -> R.layout.appm_item_f_my_work_reporting_records_iid
                    2 -> R.layout.appm_item_f_my_work_reporting_records_property
                    3 -> R.layout.appm_item_f_my_work_reporting_records_item
                    4 -> R.layout.appm_item_f_my_work_reporting_records_item_total
                    else -> R.layout.appm_item_f_my_work_reporting_records_iid
                }
            }
        }, mShowList) {
            // Rows with a type code outside 1 to 4 are left unbound.
            override fun convert(holder: BaseViewHolder, dt: Pair<Int, Any?>, position: Int) {
                when (dt.first) {
                    1 -> this.showIidItem(holder, dt)
                    2 -> this.showPropertyItem(holder, dt)
                    3 -> this.showItemItem(holder, dt)
                    4 -> this.showItemSkuTotal(holder, dt)
                }
            }

            // Total rows carry the same SKU model as their SKU row, reading only its summed
            // quantity and salary.
            private fun showItemSkuTotal(holder: BaseViewHolder, dt: Pair<Int, Any?>) {
                val info = dt.second as PageItemReportHistorySkuModel
                holder.getView<TextView>(R.id.item_total_qty_tv).text = info.totalQty.formatNumber()
                holder.getView<TextView>(R.id.item_total_salary_tv).text = info.totalSalary.formatNumber()
            }

            private fun showItemItem(holder: BaseViewHolder, dt: Pair<Int, Any?>) {
                val info = dt.second as PageItemReportHistoryProcessModel
                // A process with a sub-name shows it in brackets, e.g. process "Sewing" with
                // fpniName "A" becomes "Sewing(A)".
                var itemName = info.processName
                if (!info.fpniName.isNullOrEmpty()) {
                    itemName += "(${info.fpniName})"
                }
                holder.getView<TextView>(R.id.item_name_tv).text = itemName
                holder.getView<TextView>(R.id.item_price_tv).text = info.price.formatNumber()
                holder.getView<TextView>(R.id.item_qty_tv).text = info.qty.formatNumber()
                holder.getView<TextView>(R.id.item_salary_tv).text = info.salary.formatNumber()
            }

            private fun showPropertyItem(holder: BaseViewHolder, dt: Pair<Int, Any?>) {
                val info = dt.second as PageItemReportHistorySkuModel
                val s = this@MyWorkReportingRecordsSkuFragment.getPropertiesShowStr(info)
                holder.getView<TextView>(R.id.property_tv).text = s
            }

            private fun showIidItem(holder: BaseViewHolder, dt: Pair<Int, Any?>) {
                val info = dt.second as PageItemReportHistoryIIdModel
                holder.getView<ImageView>(R.id.iid_iv).also { im ->
                    im.glideIntoAsBitmapPath(this@MyWorkReportingRecordsSkuFragment, info.pic, 4)
                    im.setOnClickListener {
                        // A missing picture is passed as an empty string so the viewer still
                        // receives a one-element list.
                        ShowImageListActivity.statActivity4Url(this@MyWorkReportingRecordsSkuFragment.requireContext(), arrayListOf(info.pic ?: ""))
                    }
                }
                holder.getView<TextView>(R.id.iid_tv).text = info.iId ?: ""
                holder.getView<TextView>(R.id.iid_name_tv).text = info.name ?: ""
            }
        }
    }

    /**
     * Starts true so the first show loads; setting it back to true makes the next onHiddenChanged
     * reveal fetch again.
     */
    var mIsInitNet = true

    /**
     * Refresh (the default) restarts at page 1 and replaces the list; isRefresh = false requests
     * the next page and appends. For example, after page 3 a load-more asks for 4, while a refresh
     * saves 3 in lastPager and asks for 1.
     */
    fun getData(isRefresh: Boolean = true) {
        val p = pActivity ?: return
        val lastPager = mCurrentPager

        if (isRefresh) {
            mCurrentPager = 0
        }

        mCurrentPager++

        showProgress()

        // The request is rebuilt from the host on every call, so filters changed there apply to
        // the next refresh or page.
        val requestModel = p.getRequest(true)

        ProductManageApi.getPageItemReportHistory(mCurrentPager, requestModel)
            .map {

                // Checked against the page just requested; false also disables load-more on the
                // refresh layout.
                val hasMore = it?.page?.hasNextPages(mCurrentPager) == true
                mSrl.setEnableLoadMore(hasMore)

                // A response without data throws here, which sends the call to the error handler
                // and rolls the page number back.
                val data = it?.data!!

                // A refresh replaces the grand totals; a load-more adds that page's totals unless
                // the request already loads everything, in which case they are left unchanged.
                if (isRefresh) {
                    // 刷新
                    this.mTotalQtyStr = data.totalQty ?: ""
                    this.mTotalSalaryStr = data.totalSalary ?: ""
                } else if (!requestModel.loadAllData) {
                    // 分页加载
                    this.mTotalQtyStr = NumberUtils.add(mTotalQtyStr, data.totalQty ?: "")
                    this.mTotalSalaryStr = NumberUtils.add(mTotalSalaryStr, data.totalSalary ?: "")
                }

                // Flattens item → SKU → process into ordered rows. One item with two SKUs of two
                // processes each yields 1,2,3,3,4,2,3,3,4, nine rows in all.
                val listData = ArrayList<Pair<Int, Any?>>()
                data.items?.forEach { iidEntity ->
                    // iid
                    listData.add(1 to iidEntity)
                    iidEntity.reportItems?.forEach { itemSku ->
                        // sku
                        itemSku.localIid = iidEntity.copy(localSku = null)
                        // Only the first SKU is stored on the item, which is what the header's
                        // property line shows when an item row is on top.
                        if (iidEntity.localSku == null) {
                            iidEntity.localSku = itemSku.copy(localIid = null)
                        }
                        listData.add(2 to itemSku)

                        itemSku.details?.forEach {
                            it.localSku = itemSku.copy()
                            // item
                            listData.add(3 to it)
                        }

                        // sku总计
                        listData.add(4 to itemSku)
                    }
                }

                hasMore to listData
            }
            .autoDispose2MainE(viewLifecycleOwner)
            .subscribe({ (hasNextPager, list) ->
                dismissProgress()
                mSrl.closeHeaderOrFooter()

                // Grand totals are only shown once no further page exists or all data was loaded;
                // until then a hint takes their place.
                if (hasNextPager && !requestModel.loadAllData) {
                    mHintTv.setNewVisibility(View.VISIBLE)
                    mFlowlayout.setNewVisibility(View.GONE)
                } else {
                    mHintTv.setNewVisibility(View.GONE)
                    mFlowlayout.setNewVisibility(View.VISIBLE)
                    mTotalQtyTv.text = mTotalQtyStr.formatNumber()
                    mTotalSalaryTv.text = mTotalSalaryStr.formatNumber()
                }

                // A refresh replaces the rows and jumps to the top; a load-more appends and
                // notifies only the inserted range starting at the old size.
                if (isRefresh) {
                    this.mShowList.clear()
                    this.mShowList.addAll(list)
                    mRv.adapter?.notifyDataSetChanged()
                    mRv.scrollToPosition(0)
                } else {
                    val ps = this.mShowList.size
                    this.mShowList.addAll(list)
                    mRv.adapter?.notifyItemRangeInserted(ps, list.size)
                    mRv.adapter?.notifyItemRangeChanged(ps, list.size)
                }

            }, {
                dismissProgress()
                if (!isRefresh) {
                    // A failed load-more steps the page back so the next pull retries the same
                    // page; a failed refresh returns to the last page still shown in the list.
                    mCurrentPager--
                } else {
                    mCurrentPager = lastPager
                }

                mSrl.closeHeaderOrFooter()

                showToast(it.message)
            })
    }

    /**
     * Hides or fills the pinned header from the chosen row; a total row, or a row whose model
     * lacks its back-links, leaves the current contents untouched.
     */
    private fun refreshFloatView(isGone: Boolean, firstItem: Pair<Int, Any?>?) {
        mItemFloatViewLl.setNewVisibility(if (isGone) View.GONE else View.VISIBLE)
        if (isGone || firstItem == null) {
            return
        }
        when (firstItem.first) {
            1 -> {
                // iid
                val info = firstItem.second as? PageItemReportHistoryIIdModel ?: return
                // The picture URL is kept in the tag for the header image's click handler.
                mItemFloatViewIv.tag = info.pic
                mItemFloatViewIv.glideIntoAsBitmapPath(this, info.pic, 4)
                mItemFloatViewIidTv.text = info.iId
                mItemFloatViewIidNameTv.text = info.name
                // Shows the item's first SKU properties, or "--" when the item has none.
                mItemFloatViewPropertyTv.text = this.getPropertiesShowStr(info.localSku)
            }
            2 -> {
                // sku
                val info = firstItem.second as? PageItemReportHistorySkuModel ?: return
                val iidEntity = info.localIid ?: return
                // Image and item text are reloaded only when a different item code is on display,
                // so scrolling within one item doesn't reload the picture.
                if (mItemFloatViewIidTv.text != iidEntity.iId) {
                    mItemFloatViewIv.tag = iidEntity.pic
                    mItemFloatViewIv.glideIntoAsBitmapPath(this, iidEntity.pic, 4)
                    mItemFloatViewIidTv.text = iidEntity.iId
                    mItemFloatViewIidNameTv.text = iidEntity.name
                }
                mItemFloatViewPropertyTv.text = this.getPropertiesShowStr(info)
            }
            3 -> {
                // item
                val info = firstItem.second as? PageItemReportHistoryProcessModel ?: return
                val skuEntity = info.localSku ?: return
                val iidEntity = skuEntity.localIid ?: return
                if (mItemFloatViewIidTv.text != iidEntity.iId) {
                    mItemFloatViewIv.tag = iidEntity.pic
                    mItemFloatViewIv.glideIntoAsBitmapPath(this, iidEntity.pic, 4)
                    mItemFloatViewIidTv.text = iidEntity.iId
                    mItemFloatViewIidNameTv.text = iidEntity.name
                }
                // The property line is compared with the raw propertiesValues, so a SKU with a
                // suiteType suffix is rewritten again on each scroll event.
                if (mItemFloatViewPropertyTv.text != skuEntity.propertiesValues) {
                    mItemFloatViewPropertyTv.text = this.getPropertiesShowStr(skuEntity)
                }
            }
        }
    }

    /**
     * A null model shows "--"; otherwise it shows the property values, followed by the suite type
     * in full-width brackets when present, e.g. "Red;L" with suite "Set" gives "Red;L（Set）".
     */
    fun getPropertiesShowStr(skuModel: PageItemReportHistorySkuModel?): String {
        if (skuModel == null) {
            return "--"
        }

        return StringBuilder().let {
            it.append(skuModel.propertiesValues)
            if (!skuModel.suiteType.isNullOrEmpty()) {
                it.append("（${skuModel.suiteType}）")
            }
            it.toString()
        }
    }
}
