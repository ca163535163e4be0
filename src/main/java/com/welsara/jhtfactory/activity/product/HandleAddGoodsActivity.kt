/*
 * Pages through the factory SKU list with a search box and a filter popup, lets the user tick rows
 * and type or batch-fill quantities, and returns the ticked rows whose quantity is above zero to
 * the caller. Every load goes through getData, which copies the search text into the shared
 * request model. getData then uses currentIndex to decide whether the result replaces or extends
 * the adapter's list. doRefresh resets that index to 1 and the load-more listener advances it. The
 * filter popup writes its fields into the same request model, so search and filter combine in
 * every request. The check-all image is recomputed from the loaded rows after each load, toggle
 * and quantity callback.
 */
package com.welsara.jhtfactory.activity.product

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.model.OnCallBack
import com.welsara.basemodule.utils.StringUtil
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.widget.rv.hrv.HorizontalRecyclerView
import com.welsara.basemodule.widget.rv.hrv.SwipeHorizontalScrollView
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.adapter.FactorySkuContentAdapter
import com.welsara.jhtfactory.dialog.HandleAddGoodsFilterPop
import com.welsara.midappmodule.dialog.JhtDialog
import com.welsara.midappmodule.model.request.production.FactorySkusRequestModel
import com.welsara.midappmodule.model.response.production.CardItem
import com.welsara.midappmodule.netservice.productmanage.ProductManageApi
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 手动添加商品：分页查询工厂商品SKU，勾选并填写数量后带回数据智能录入（selectList）
 */
class HandleAddGoodsActivity : BaseActivity() {

    companion object {
        //返回码与数据智能录入页的 996 对应，返回后提示"添加成功"
        fun startActivity(activity: Activity) {
            // The request code 996 is what the caller must match in its result handling; the rows
            // come back under the "selectList" extra set in doCommit.
            activity.startActivityForResult(Intent(activity, HandleAddGoodsActivity::class.java), 996)
        }
    }

    private val mSearchEdit by lazy { findViewById<EditText>(R.id.ed_search) }
    private val mSearchBtn by lazy { findViewById<View>(R.id.btn_search) }
    private val mFilterBtn by lazy { findViewById<View>(R.id.btn_filter) }
    private val mRefreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.srl) }
    private val mRecyclerView by lazy { findViewById<HorizontalRecyclerView>(R.id.rv_content) }
    private val mSwipeHorizontalView by lazy { findViewById<SwipeHorizontalScrollView>(R.id.swipeHorizontalView) }
    private val mCheckAllImg by lazy { findViewById<View>(R.id.iv_check) }
    private val mFillQtyEdit by lazy { findViewById<EditText>(R.id.ed_qty_fill) }
    private val mFillQtyBtn by lazy { findViewById<View>(R.id.tv_fill_qty_price) }
    private val mCommitBtn by lazy { findViewById<View>(R.id.btn_commit) }
    private val mLayoutBottom by lazy { findViewById<ViewGroup>(R.id.layout_bottom) }

    private val mAdapter = FactorySkuContentAdapter()
    private var mFilterPop: HandleAddGoodsFilterPop? = null
    /**
     * One request object is reused for every page; the filter popup and getData mutate it in
     * place, so earlier filter values persist until changed.
     */
    private val mRequestModel = FactorySkusRequestModel()
    /**
     * One-based page number; page 1 replaces the list and any higher page appends to it.
     */
    private var currentIndex = 1
    /**
     * Also the end-of-data test: a page with fewer than 50 rows marks loading as finished.
     */
    private val pageSize = 50

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_handle_add_goods)
        initTitleLayout("手动添加")
        mRecyclerView.adapter = mAdapter
        mRecyclerView.bindHeadScrollView(mSwipeHorizontalView)
        initListener()
        getData()
    }

    private fun initListener() {
        mSearchBtn.setOnClickListener { doRefresh() }
        // Returning true consumes every editor action, not only the one isKeyEnter accepts.
        mSearchEdit.setOnEditorActionListener { _, actionId, event ->
            if (isKeyEnter(actionId, event)) doRefresh()
            true
        }
        mFilterBtn.setOnClickListener { showFilterPop() }
        mRefreshLayout.setOnRefreshListener { doRefresh() }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // The page is advanced before the request; the error branch of getData moves it back
            // so the same page is retried.
            currentIndex += 1
            getData()
        }
        // 输入数量即勾选，刷新全选状态
        mAdapter.setCallBack(OnCallBack { _, _ ->
            refreshCheckAllUi()
            true
        })
        mAdapter.addChildClickViewIds(R.id.iv_check_item)
        // Flips the row's flag and the tapped view directly instead of rebinding the row, then
        // re-evaluates check-all.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.getItem(position)
            item.isSelect = !item.isSelect
            view.isSelected = item.isSelect
            refreshCheckAllUi()
        }
        mCheckAllImg.setOnClickListener {
            // The new state is the opposite of the check-all image and is applied only to rows
            // already loaded; later pages arrive with their own flags.
            val isSelect = !mCheckAllImg.isSelected
            mAdapter.data.forEach { it.isSelect = isSelect }
            mAdapter.notifyDataSetChanged()
            refreshCheckAllUi()
        }
        mFillQtyBtn.setOnClickListener { doFillQty() }
        mCommitBtn.setOnClickListener { doCommit() }
    }

    private fun showFilterPop() {
        // The popup is built once and reused, so its callback and dim views are attached only on
        // the first opening.
        if (mFilterPop == null) {
            mFilterPop = HandleAddGoodsFilterPop(this)
            mFilterPop?.addDimView(mRefreshLayout)
            mFilterPop?.addDimView(mLayoutBottom)
            mFilterPop?.setOnDismissListener { mFilterBtn.isSelected = false }
            mFilterPop?.setCallBack(OnCallBack { obj, _ ->
                val map = obj as HashMap<*, *>
                mRequestModel.blurSkuIdStr = map["skuId"] as? String ?: ""
                mRequestModel.name = map["name"] as? String ?: ""
                mRequestModel.propertiesValue = map["spec"] as? String ?: ""
                // "仅生产中订单" 只查生产中订单的商品，"全部商品" 不限订单状态
                mRequestModel.productOrderStatuss =
                    if (map["status"] == "全部商品") arrayListOf() else arrayListOf("生产中")
                doRefresh()
                true
            })
        }
        mFilterPop?.showAsDropDown(mFilterBtn)
        mFilterBtn.isSelected = true
    }

    private fun doRefresh() {
        currentIndex = 1
        getData()
    }

    private fun getData() {
        // The search text is read on every load, including load-more, so text edited without
        // searching applies from the next page on.
        mRequestModel.blurIIdStr = mSearchEdit.text.toString().trim()
        showProgress()
        ProductManageApi.getFactoryItemSkus(currentIndex, pageSize, mRequestModel)
            .autoDispose2MainE(this)
            .subscribe({
                dismissProgress()
                mRefreshLayout.finishRefresh()
                // A null result becomes an empty list and null rows are dropped before the list
                // reaches the adapter.
                val list = ArrayList(it.orEmpty().filterNotNull())
                // 第1页替换列表，后续页追加；不足一页即无更多数据
                if (currentIndex == 1) mAdapter.setList(list) else mAdapter.addData(list)
                // Example: a page of 20 rows calls loadMoreEnd; a full page of 50 calls
                // loadMoreComplete, and an empty next page then ends loading.
                if (list.size < pageSize) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
                refreshCheckAllUi()
            }, {
                dismissProgress()
                mRefreshLayout.finishRefresh()
                // 加载更多失败时回退页码，下次重新请求同一页
                if (currentIndex > 1) {
                    currentIndex -= 1
                    mAdapter.loadMoreModule.loadMoreFail()
                }
                JhtDialog.showError(this, it.message)
            })
    }

    private fun refreshCheckAllUi() {
        // An empty list always shows check-all as unticked.
        mCheckAllImg.isSelected = mAdapter.data.isNotEmpty() && mAdapter.data.all { it.isSelect }
    }

    /**
     * 批量填充数量：只填充已勾选的商品
     */
    private fun doFillQty() {
        // The text is not checked as a number; any non-empty value is copied as-is into each
        // ticked row.
        val qty = mFillQtyEdit.text.toString()
        if (StringUtil.isEmpty(qty)) {
            showToast("请输入数量")
            return
        }
        val selectList = mAdapter.data.filter { it.isSelect }
        if (selectList.isEmpty()) {
            showToast("请先勾选商品")
            return
        }
        // Overwrites the quantity of every ticked loaded row, replacing values typed row by row.
        selectList.forEach { it.checkQty = qty }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * 只带回勾选且数量大于0的商品
     */
    private fun doCommit() {
        val selectList = ArrayList<CardItem>()
        mAdapter.data.forEach {
            // A ticked row whose quantity does not compare above "0" is left out rather than
            // rejected.
            if (it.isSelect && NumberUtils.compareTo(it.checkQty, "0") > 0) {
                selectList.add(it)
            }
        }
        if (selectList.isEmpty()) {
            showToast("请勾选商品并填写数量")
            return
        }
        val intent = Intent()
        intent.putExtra("selectList", selectList)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
