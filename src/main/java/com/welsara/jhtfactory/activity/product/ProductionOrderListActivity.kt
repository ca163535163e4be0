/*
 * Shows a paged, filterable list of production orders and lets the user open, approve, edit or
 * record data for each one. Every reload goes through netData, which fills in a default process if
 * none is set, refreshes the permission list, then fetches one page of orders into mShowList for
 * the adapter. The status bar, overdue bar, filter pop, search box and scan result all write into
 * the shared mRequestModel and then call netData. The chosen statuses are stored in preferences so
 * the next launch starts with them. The adapter reads the permission list on each bind to decide
 * how each row's action button looks and acts.
 */
package com.welsara.jhtfactory.activity.product

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.reflect.TypeToken
import com.welsara.basemodule.BaseApp
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.utils.GsonFactory
import com.welsara.basemodule.utils.kotlin.dp2px
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.basemodule.utils.kotlin.glideIntoAsBitmapPath
import com.welsara.basemodule.utils.kotlin.no
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.kotlin.yes
import com.welsara.basemodule.utils.preference.PreferencesBy
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.other2Main
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText
import com.welsara.basemodule.widget.rv.decoration.UniversalItemDecoration
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.ScanDoActivity
import com.welsara.jhtfactory.activity.customer.SelectSimpleCustomerListActivity
import com.welsara.jhtfactory.activity.main.MainActivity
import com.welsara.jhtfactory.activity.product.orderdetail.ProductionOrderDetailActivity
import com.welsara.jhtfactory.activity.product.orderdetailedit.ProductionOrderDetailEditActivity
import com.welsara.jhtfactory.dialog.ProductionOrderListFilterSortPopu
import com.welsara.jhtfactory.utils.SupplierManagerUtil
import com.welsara.midappmodule.model.request.production.ProductionOrderListRequestModel
import com.welsara.midappmodule.model.response.customer.CustomerSimpleModel
import com.welsara.midappmodule.model.response.production.ProductionOrderListModel
import com.welsara.midappmodule.model.response.set.SetEnableModel
import com.welsara.midappmodule.netservice.process.ProcessApi
import com.welsara.midappmodule.netservice.production.ProductionApi
import com.welsara.midappmodule.netservice.set.SetApi
import com.welsara.midappmodule.popup.topmodelsingleselectpop.TopModelMultipleSelectPop
import com.welsara.midappmodule.popup.topmodelsingleselectpop.TopModelMultipleSelectPopCallback
import com.welsara.midappmodule.popup.topmodelsingleselectpop.TopModelSingleSelectPop
import com.welsara.midappmodule.popup.topmodelsingleselectpop.TopModelSingleSelectPopCallback
import com.welsara.midappmodule.popup.topmodelsingleselectpop.TopModelSingleSelectPopModel
import com.welsara.midappmodule.utils.kotlin.parsePermission
import com.welsara.midappmodule.widget.image.ShowImageListActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import io.reactivex.rxjava3.core.Maybe

/**
 * Screen listing production orders; the layout views are looked up lazily, so they must not be
 * touched before setContentView in onCreate.
 */
class ProductionOrderListActivity : BaseActivity() {

    private val mSearchEt by lazy { findViewById<CleanEditText>(R.id.search_et) }
    private val mScanIv by lazy { findViewById<ImageView>(R.id.scan_iv) }
    private val mSearchTv by lazy { findViewById<TextView>(R.id.search_tv) }

    private val mStatusLl by lazy { findViewById<LinearLayout>(R.id.status_ll) }
    private val mStatusTv by lazy { findViewById<TextView>(R.id.status_tv) }
    private val mOverdueSituationLl by lazy { findViewById<LinearLayout>(R.id.overdue_situation_ll) }
    private val mOverdueSituationTv by lazy { findViewById<TextView>(R.id.overdue_situation_tv) }
    private val mFilterLl by lazy { findViewById<LinearLayout>(R.id.filter_ll) }

    private val mSrl by lazy { findViewById<SmartRefreshLayout>(R.id.srl) }
    private val mRv by lazy { findViewById<RecyclerView>(R.id.rv) }

    /**
     * Backing list handed to the adapter; only netData changes it, clearing it on refresh and
     * appending on load-more.
     */
    private val mShowList = ArrayList<ProductionOrderListModel>()
    /**
     * Permission entries fetched in netData; the adapter looks them up by name on every bind, so
     * rows drawn after a reload use the latest values.
     */
    private val mSetEnableList = ArrayList<SetEnableModel>()
    /**
     * Status filter kept as a JSON string list in the "jhtFactorySp" preferences under a fixed
     * key; showStatusPop writes it and onCreate reads it back.
     */
    private var defaultStatus by PreferencesBy<String>(
        BaseApp.app,
        "[待审核,生产中,审核未通过]",
        { "ProductionOrderListActivity_defaultStatus" },
        "jhtFactorySp"
    )
    /**
     * Current query; the filter pop may replace this object outright, so code reads the field each
     * time instead of keeping a reference.
     */
    private var mRequestModel = ProductionOrderListRequestModel()
    /**
     * One-based page number of the last requested page; netData moves it before each request and
     * steps it back when a load-more fails.
     */
    private var mIndex = 1

    /**
     * Open filter pop, or null once it is dismissed; supplier and customer choices made in other
     * screens are pushed into it only while it is open.
     */
    private var filterPop: ProductionOrderListFilterSortPopu? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.appm_a_production_order_list)
        initTitleLayout("生产单列表")
        // Restores the stored status list before the first load so the first page is already
        // filtered; the status bar is highlighted only when that list is non-empty.
        if (defaultStatus.isNotEmpty()){
            mRequestModel.statuss = GsonFactory.getSingletonGson().fromJson(defaultStatus,
                    object : TypeToken<ArrayList<String>>() {}.type)
            mStatusLl.isSelected = mRequestModel.statuss.isNotEmpty()
        }
        // Listeners and the adapter are set up before netData so results have a list to land in.
        initEvent()
        initRv()
        // The overdue label is shown before the first load, when deliveryStatus still has its
        // starting value.
        refreshOverdueSituationUI()
        netData()
    }

    private fun initEvent(){
        // Each click is passed through preventMultipoint before it is handled; the scan screen's
        // answer returns through onActivityResult under ScanDoActivity.REQUEST_CODE.
        mScanIv.preventMultipoint(this).subscribe {
            ScanDoActivity.startActivity(this,"DO","扫描","请扫描生产卡",null,null)
        }
        // The search button needs no handler of its own, because netData reads the search box text
        // itself.
        mSearchTv.preventMultipoint(this).subscribe{
            netData()
        }
        mStatusLl.preventMultipoint(this).subscribe{
            netShowStatusPop()
        }
        mOverdueSituationLl.preventMultipoint(this).subscribe{
            showOverdueSituationPop()
        }
        mFilterLl.preventMultipoint(this).subscribe{
            showFilterPop()
        }
    }

    /**
     * Opens the filter and sort pop on a copy of the current query; the first callback gets the
     * built pop, the second gets a key with optional data for each action the user takes in it.
     */
    private fun showFilterPop(){
        ProductionOrderListFilterSortPopu.create(this@ProductionOrderListActivity,supportFragmentManager,
                mRequestModel,{ pop ->
            filterPop = pop
            pop.addDimView(mSrl)
            pop.showAsDropDown(mFilterLl)
            pop.setOnDismissListener { filterPop = null }
        },{key,data ->
            when (key) {
                "" -> {
                    // The pop builds its request afresh; the status and overdue bars keep their choice.
                    mRequestModel = (data ?: ProductionOrderListRequestModel()).also {
                        // Example: status bar set to two statuses and overdue set to "已超期";
                        // whatever the pop returns, the new request keeps those two statuses and
                        // "已超期". If data is null, a blank request is used; its empty fpId makes
                        // netData fetch the default process again.
                        it.statuss = mRequestModel.statuss
                        it.deliveryStatus = mRequestModel.deliveryStatus
                    }
                    netData()
                }
                /**
                 * 订单生产商
                 */
                "订单生产商" -> {
                    // The picker starts with the supplier ids from mRequestModel, not the ones
                    // picked so far in the open pop; the chosen ids and a comma-joined name string
                    // are sent back to the pop.
                    SupplierManagerUtil.showDFSupplierMul(this,supportFragmentManager,
                            true,mRequestModel.orderSupplierIds) { list ->
                        val ids = list.map { it.id }
                        val names = list.map { it.name }
                        filterPop?.updateSellerId(ArrayList(ids),names.joinToString(","))
                    }
                }
                /**
                 * 环节合作商
                 */
                "环节合作商" -> {
                    // Same flow as the order-supplier picker, but the boolean is false and the
                    // result is written to the pop's node-supplier field.
                    SupplierManagerUtil.showDFSupplierMul(this,supportFragmentManager,
                            false,mRequestModel.nodeSupplierIds) { list ->
                        val ids = list.map { it.id }
                        val names = list.map { it.name }
                        filterPop?.updateNodeSupplierId(ArrayList(ids),names.joinToString(","))
                    }
                }
                /**
                 * 选择客户
                 */
                "选择客户" -> {
                    // The chosen customer comes back in onActivityResult and is handed to
                    // filterPop there.
                    SelectSimpleCustomerListActivity.startActivityForResult(this)
                }
            }

        })
    }

    /**
     * Single-choice pop for the overdue filter; the option with an empty id clears the filter, and
     * the other ids are sent as deliveryStatus as they are.
     */
    private fun showOverdueSituationPop(){
        val initShowList = arrayListOf(
            TopModelSingleSelectPopModel("", "全部"),
            TopModelSingleSelectPopModel("即将超期", "即将超期"),
            TopModelSingleSelectPopModel("已超期", "已超期"),
            TopModelSingleSelectPopModel("安全期", "安全期"),
        )
        // The current choice is found by id; a deliveryStatus that matches no option gives null,
        // so nothing is marked.
        val selectModel = initShowList.firstOrNull{ it.id == mRequestModel.deliveryStatus }
        // The bar is highlighted while the pop is open; when it closes it stays highlighted only
        // if a delivery status is set.
        mOverdueSituationLl.isSelected = true
        val pop = TopModelSingleSelectPop.create(this@ProductionOrderListActivity,initShowList,selectModel,null,
                object :TopModelSingleSelectPopCallback{
                    override fun callback(selectModel: TopModelSingleSelectPopModel) {
                        // The filter is applied at once: the label is updated and the list reloads
                        // from page 1.
                        mRequestModel.deliveryStatus = selectModel.id
                        refreshOverdueSituationUI()
                        netData()
                    }
                })
        pop.addDimView(mSrl)
        pop.showAsDropDown(mOverdueSituationLl)
        pop.setOnDismissListener {
            mOverdueSituationLl.isSelected = mRequestModel.deliveryStatus.isNotEmpty()
        }
    }

    /**
     * Fetches order counts for the current process so each status option can show its count; a
     * progress dialog covers the request.
     */
    private fun netShowStatusPop(){
        showProgress()
        ProductionApi.getProductOrdersQtyAnalysis(mRequestModel.fpId)
            .autoDispose2MainE(this)
            .subscribe({
                dismissProgress()
                val initSelectList = ArrayList<TopModelSingleSelectPopModel>()
                val showList = ArrayList<TopModelSingleSelectPopModel>()
                // Example: producingQty 12 gives the label "生产中(12)" with id "生产中"; "已作废" never
                // shows a count.
                initSelectList.add(TopModelSingleSelectPopModel("生产中","生产中(${it.producingQty})"))
                initSelectList.add(TopModelSingleSelectPopModel("生产完成","生产完成(${it.finishedQty})"))
                initSelectList.add(TopModelSingleSelectPopModel("待审核","待审核(${it.waitApprovedQty})"))
                initSelectList.add(TopModelSingleSelectPopModel("已作废","已作废"))
                initSelectList.add(TopModelSingleSelectPopModel("审核未通过","审核未通过(${it.notApprovedQty})"))
                // Preselects the stored statuses in stored order; a stored id that matches no
                // option is dropped.
                showList.addAll(mRequestModel.statuss.mapNotNull { sta ->
                    initSelectList.firstOrNull { it.id == sta }
                })
                showStatusPop(initSelectList,showList)
            },{
                // When the count request fails, the pop still opens with the same ids but plain
                // labels, so filtering by status keeps working without counts.
                dismissProgress()
                val initSelectList = ArrayList<TopModelSingleSelectPopModel>()
                val showList = ArrayList<TopModelSingleSelectPopModel>()
                initSelectList.add(TopModelSingleSelectPopModel("生产中","生产中"))
                initSelectList.add(TopModelSingleSelectPopModel("生产完成","生产完成"))
                initSelectList.add(TopModelSingleSelectPopModel("待审核","待审核"))
                initSelectList.add(TopModelSingleSelectPopModel("已作废","已作废"))
                initSelectList.add(TopModelSingleSelectPopModel("审核未通过","审核未通过"))
                showList.addAll(mRequestModel.statuss.mapNotNull { sta ->
                    initSelectList.firstOrNull { it.id == sta }
                })
                showStatusPop(initSelectList,showList)
            })

    }

    /**
     * The first argument is every option to show and the second is the preselected subset;
     * netShowStatusPop passes them in that order.
     */
    private fun showStatusPop(showList : ArrayList<TopModelSingleSelectPopModel>,
                              selectList : ArrayList<TopModelSingleSelectPopModel>){
        mStatusLl.isSelected = true
        val pop = TopModelMultipleSelectPop.create(this@ProductionOrderListActivity,
            showList,selectList,object : TopModelMultipleSelectPopCallback{
                override fun callback(selectModel: ArrayList<TopModelSingleSelectPopModel>) {
                    // The list is cleared and refilled in place, so the request keeps the same
                    // list object; choosing nothing leaves it empty, which removes the status
                    // filter.
                    mRequestModel.statuss.clear()
                    mRequestModel.statuss.addAll(selectModel.map { it.id })
                    // The choice is saved to preferences so onCreate restores it on the next
                    // launch.
                    defaultStatus = GsonFactory.getSingletonGson().toJson(mRequestModel.statuss)
                    netData()
                }
            },true)
        pop.addDimView(mSrl)
        pop.showAsDropDown(mStatusLl)
        // On close the bar stays highlighted only if at least one status is selected.
        pop.setOnDismissListener { mStatusLl.isSelected = mRequestModel.statuss.isNotEmpty() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK is ignored for all three request codes.
        if (resultCode == RESULT_OK){
            when(requestCode){
                ScanDoActivity.REQUEST_CODE -> {
                    val text = data?.getStringExtra("text")
                    // An empty or missing scan result changes nothing; otherwise the scanned text
                    // goes into the search box, which netData sends as strPcId.
                    if (text.isNullOrEmpty()) return
                    mSearchEt.setText(text)
                    netData()
                }
                ProductionOrderDetailEditActivity.REQUEST_CODE -> {
                    // Returning from approve or edit with RESULT_OK reloads from page 1 so the row
                    // shows its new status.
                    netData()
                }
                /**
                 * 客户列表返回
                 */
                SelectSimpleCustomerListActivity.REQUEST_CODE -> {
                    // Without a "model" extra nothing happens; with one it is passed to the filter
                    // pop if that pop is still open.
                    val model = data?.getParcelableExtra<CustomerSimpleModel>("model") ?: return
                    filterPop?.updateCustomer(model)
                }
            }
        }
    }

    /**
     * An empty deliveryStatus shows the placeholder "超期情况"; any other value is shown as the label
     * itself.
     */
    private fun refreshOverdueSituationUI(){
        mRequestModel.deliveryStatus.isEmpty().yes {
            mOverdueSituationTv.text = "超期情况"
        }.no {
            mOverdueSituationTv.text = mRequestModel.deliveryStatus
        }
    }

    private fun initRv(){
        // Pull-down reloads page 1 and pull-up asks for the next page; both go through netData.
        mSrl.setOnRefreshListener {
            netData()
        }
        mSrl.setOnLoadMoreListener {
            netData(false)
        }
        mRv.addItemDecoration(UniversalItemDecoration(8.dp2px()))
        // Row adapter bound to mShowList; it reads the permission flags and status fields each
        // time a row is bound.
        mRv.adapter = object :BaseRecyclerViewAdapter<ProductionOrderListModel>(R.layout.appm_item_a_production_order_list,mShowList) {
            override fun convert(holder: BaseViewHolder, t: ProductionOrderListModel, position: Int) {
                // A permission missing from mSetEnableList counts as disabled, so before the first
                // netData finishes every action button shows as disabled.
                val editPer = this@ProductionOrderListActivity.mSetEnableList.firstOrNull { it.name == "编辑" }?.enable ?: false
                val approvePer = this@ProductionOrderListActivity.mSetEnableList.firstOrNull { it.name == "审核" }?.enable ?: false
                val dataPer = this@ProductionOrderListActivity.mSetEnableList.firstOrNull { it.name == "数据录入" }?.enable ?: false
                holder.getView<TextView>(R.id.pcbid_tv).text = t.strPcId
                val productionStatusTv = holder.getView<TextView>(R.id.production_status_tv)
                // Each status chip is hidden when its field is null or empty; known values get
                // their own background and text colour, anything else gets the default style.
                if (t.status.isNullOrEmpty()){
                    productionStatusTv.setNewVisibility(View.GONE)
                }else{
                    productionStatusTv.setNewVisibility(View.VISIBLE)
                    when(t.status){
                        "待审核" -> {
                            productionStatusTv.setBackgroundResource(com.welsara.midappmodule.R.drawable.bg_status_red)
                            productionStatusTv.setTextColor(productionStatusTv.resources.getColor(com.welsara.basemodule.R.color.accent_red))
                        }
                        "生产中" -> {
                            productionStatusTv.setBackgroundResource(com.welsara.midappmodule.R.drawable.bg_status_blue)
                            productionStatusTv.setTextColor(productionStatusTv.resources.getColor(com.welsara.basemodule.R.color.accent_blue))
                        }
                        "生产完成" -> {
                            productionStatusTv.setBackgroundResource(com.welsara.midappmodule.R.drawable.bg_status_green)
                            productionStatusTv.setTextColor(productionStatusTv.resources.getColor(com.welsara.basemodule.R.color.accent_green))
                        }
                        "审核未通过" -> {
                            productionStatusTv.setBackgroundResource(com.welsara.midappmodule.R.drawable.bg_status_purple)
                            productionStatusTv.setTextColor(productionStatusTv.resources.getColor(com.welsara.basemodule.R.color.accent_purple))
                        }
                        "已作废" -> {
                            productionStatusTv.setBackgroundResource(com.welsara.midappmodule.R.drawable.bg_status_default)
                            productionStatusTv.setTextColor(productionStatusTv.resources.getColor(com.welsara.basemodule.R.color.basic_one))
                        }
                        else -> {
                            productionStatusTv.setBackgroundResource(com.welsara.midappmodule.R.drawable.bg_status_default)
                            productionStatusTv.setTextColor(productionStatusTv.resources.getColor(com.welsara.basemodule.R.color.basic_one))
                        }

                    }
                    productionStatusTv.text = t.status
                }
                val cutStatusTv = holder.getView<TextView>(R.id.cut_status_tv)
                if (t.cutbedStatus.isNullOrEmpty()){
                    cutStatusTv.setNewVisibility(View.GONE)
                }else{
                    cutStatusTv.setNewVisibility(View.VISIBLE)
                    cutStatusTv.text = t.cutbedStatus
                    when (t.cutbedStatus) {
                        "裁剪中" -> {
                            cutStatusTv.setBackgroundResource(com.welsara.midappmodule.R.drawable.bg_status_blue)
                            cutStatusTv.setTextColor(cutStatusTv.resources.getColor(com.welsara.basemodule.R.color.accent_blue))
                        }
                        "裁剪完成" -> {
                            cutStatusTv.setBackgroundResource(com.welsara.midappmodule.R.drawable.bg_status_green)
                            cutStatusTv.setTextColor(cutStatusTv.resources.getColor(com.welsara.basemodule.R.color.accent_green))
                        }
                        else -> {
                            cutStatusTv.setBackgroundResource(com.welsara.midappmodule.R.drawable.bg_status_default)
                            cutStatusTv.setTextColor(cutStatusTv.resources.getColor(com.welsara.basemodule.R.color.basic_one))
                        }
                    }
                }
                val statusAccountTv = holder.getView<TextView>(R.id.account_status_tv)
                if (t.statementStatus.isNullOrEmpty()){
                    statusAccountTv.setNewVisibility(View.GONE)
                }else{
                    statusAccountTv.setNewVisibility(View.VISIBLE)
                    statusAccountTv.text = t.statementStatus
                    when (t.statementStatus) {
                        "未核算" -> {
                            statusAccountTv.setBackgroundResource(com.welsara.midappmodule.R.drawable.bg_status_red)
                            statusAccountTv.setTextColor(statusAccountTv.resources.getColor(com.welsara.basemodule.R.color.accent_red))
                        }
                        "核算中" -> {
                            statusAccountTv.setBackgroundResource(com.welsara.midappmodule.R.drawable.bg_status_blue)
                            statusAccountTv.setTextColor(statusAccountTv.resources.getColor(com.welsara.basemodule.R.color.accent_blue))
                        }
                        "已确认" -> {
                            statusAccountTv.setBackgroundResource(com.welsara.midappmodule.R.drawable.bg_status_green)
                            statusAccountTv.setTextColor(statusAccountTv.resources.getColor(com.welsara.basemodule.R.color.accent_green))
                        }
                        "待确认" -> {
                            statusAccountTv.setBackgroundResource(com.welsara.midappmodule.R.drawable.bg_status_purple)
                            statusAccountTv.setTextColor(statusAccountTv.resources.getColor(com.welsara.basemodule.R.color.accent_purple))
                        } else -> {
                            statusAccountTv.setBackgroundResource(com.welsara.midappmodule.R.drawable.bg_status_default)
                            statusAccountTv.setTextColor(statusAccountTv.resources.getColor(com.welsara.basemodule.R.color.basic_one))
                        }
                    }
                }

                val purchaseStatusTv = holder.getView<TextView>(R.id.pre_order_status_tv)
                if (t.purchaseStatusText.isNullOrEmpty()){
                    purchaseStatusTv.setNewVisibility(View.GONE)
                }else{
                    purchaseStatusTv.setNewVisibility(View.VISIBLE)
                    purchaseStatusTv.text = t.purchaseStatusText
                    when (t.purchaseStatusText) {
                        "待采购" -> {
                            purchaseStatusTv.setBackgroundResource(com.welsara.midappmodule.R.drawable.bg_status_red)
                            purchaseStatusTv.setTextColor(purchaseStatusTv.resources.getColor(com.welsara.basemodule.R.color.accent_red))
                        }
                        "采购中" -> {
                            purchaseStatusTv.setBackgroundResource(com.welsara.midappmodule.R.drawable.bg_status_blue)
                            purchaseStatusTv.setTextColor(purchaseStatusTv.resources.getColor(com.welsara.basemodule.R.color.accent_blue))
                        }
                        "无需采购" -> {
                            purchaseStatusTv.setBackgroundResource(com.welsara.midappmodule.R.drawable.bg_status_default)
                            purchaseStatusTv.setTextColor(purchaseStatusTv.resources.getColor(com.welsara.basemodule.R.color.basic_one))
                        } "采购完成" -> {
                            purchaseStatusTv.setBackgroundResource(com.welsara.midappmodule.R.drawable.bg_status_green)
                            purchaseStatusTv.setTextColor(purchaseStatusTv.resources.getColor(com.welsara.basemodule.R.color.accent_green))
                        }
                        else -> {
                            purchaseStatusTv.setBackgroundResource(com.welsara.midappmodule.R.drawable.bg_status_default)
                            purchaseStatusTv.setTextColor(purchaseStatusTv.resources.getColor(com.welsara.basemodule.R.color.basic_one))
                        }
                    }
                }

                val picIv = holder.getView<ImageView>(R.id.pic_iv)
                // Loads only the first picture, with 8 as the last argument; tapping it opens the
                // full picture list.
                picIv.glideIntoAsBitmapPath(this@ProductionOrderListActivity,t.getShowPics().firstOrNull(),8)
                picIv.preventMultipoint(this@ProductionOrderListActivity).subscribe {
                    ShowImageListActivity.statActivity4Url(this@ProductionOrderListActivity, t.getShowPics())
                }
                // Example: iId "A1" and supplierIId "S9" give "A1(S9)"; a null iId with an empty
                // supplierIId gives "--".
                val iidS = listOfNotNull(
                    t.iId ?: "--",
                    (if (t.supplierIId.isNullOrEmpty()) null else "(${t.supplierIId})")
                ).joinToString(separator = "")
                holder.getView<TextView>(R.id.iid_tv).text = iidS
                holder.getView<TextView>(R.id.iid_name_tv).text = t.iName ?: "--"
                // Quantities that are null or empty show "--"; the rest are formatted with
                // formatNumber.
                holder.getView<TextView>(R.id.task_number_tv).text = if (t.taskQty.isNullOrEmpty())"--" else t.taskQty.formatNumber()
                holder.getView<TextView>(R.id.cut_number_tv).text = if (t.baseNodeQty.isNullOrEmpty())"--" else t.baseNodeQty.formatNumber()
                holder.getView<TextView>(R.id.create_time_tv).text = t.created ?: "--"
                // The warehouse row is hidden only when the row has no warehouse name and the
                // global config does not enable it; if either holds, the row shows, with "--" when
                // the name is empty.
                if (t.inWmsCoName.isNullOrEmpty() && MainActivity.permissionModel?.productionBasicConfigModel?.enableInWms != true){
                    holder.getView<View>(R.id.wms_in_str_tv).setNewVisibility(View.GONE)
                    holder.getView<View>(R.id.wms_in_tv).setNewVisibility(View.GONE)
                }else{
                    holder.getView<View>(R.id.wms_in_str_tv).setNewVisibility(View.VISIBLE)
                    val wmsInTv = holder.getView<TextView>(R.id.wms_in_tv)
                    wmsInTv.setNewVisibility(View.VISIBLE)
                    wmsInTv.text = if (t.inWmsCoName.isNullOrEmpty()) "--" else t.inWmsCoName
                }

                val tagRv = holder.getView<RecyclerView>(R.id.tag_rv)
                if (t.labels.isNullOrEmpty()){
                    tagRv.setNewVisibility(View.GONE)
                }else{
                    tagRv.setNewVisibility(View.VISIBLE)
                    // A new flexbox layout manager and adapter are made on every bind, so tags
                    // wrap onto new lines instead of scrolling, and a recycled row never shows
                    // another order's tags.
                    val flexboxLayoutManager = FlexboxLayoutManager(this@ProductionOrderListActivity)
                    flexboxLayoutManager.flexDirection = FlexDirection.ROW // 主轴为水平方向，起点在左端
                    flexboxLayoutManager.flexWrap = FlexWrap.WRAP // 按正常方向换行
                    flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START // 主轴的起点对齐
                    tagRv.layoutManager = flexboxLayoutManager
                    tagRv.adapter = object : BaseRecyclerViewAdapter<String>(R.layout.appm_item_a_production_order_list_tag,t.labels) {
                        override fun convert(cHolder: BaseViewHolder, cT: String, cPosition: Int) {
                            cHolder.getView<TextView>(R.id.item_tag_tv).text = cT
                        }

                    }
                }

                val deliveryDateTv = holder.getView<TextView>(R.id.delivery_date_tv)
                // Keeps the first ten characters of the date; a shorter value is shown whole.
                val showDate = t.beforeDeliveryDate?.take(10) ?: "--"
                deliveryDateTv.text = "预计交货日期：$showDate"

                val remainingIv = holder.getView<ImageView>(R.id.remaining_time_iv)
                val remainingTv = holder.getView<TextView>(R.id.remaining_time_tv)
                // When there is no remaining-time count, the icon and text become INVISIBLE rather
                // than GONE, so they still take their space in the row.
                if (t.deliveryTimeInfo?.deliveryTimeCount.isNullOrEmpty()){
                    remainingIv.setNewVisibility(View.INVISIBLE)
                    remainingTv.setNewVisibility(View.INVISIBLE)
                }else{
                    remainingIv.setNewVisibility(View.VISIBLE)
                    remainingTv.setNewVisibility(View.VISIBLE)
                    // "已超期" is red, "即将超期" is orange, and any other or missing label is blue.
                    when (t.deliveryTimeInfo?.deliveryLabel) {
                        "已超期" -> {
                            remainingIv.setImageResource(com.welsara.midappmodule.R.drawable.ic_alert_fill)
                            remainingTv.setTextColor(this@ProductionOrderListActivity.resources.getColor(com.welsara.basemodule.R.color.accent_red))
                        }
                        "即将超期" -> {
                            remainingIv.setImageResource(com.welsara.midappmodule.R.drawable.ic_time_fill_orgen)
                            remainingTv.setTextColor(this@ProductionOrderListActivity.resources.getColor(com.welsara.basemodule.R.color.accent_orange))
                        }
                        else -> {
                            remainingIv.setImageResource(com.welsara.midappmodule.R.drawable.ic_time_fill_blue)
                            remainingTv.setTextColor(this@ProductionOrderListActivity.resources.getColor(com.welsara.basemodule.R.color.accent_blue))
                        }
                    }
                    remainingTv.text = t.deliveryTimeInfo?.deliveryTimeCount
                }

                val optionTv = holder.getView<TextView>(R.id.option_tv)
                // The action button's text follows the order status, and it is drawn at half
                // opacity when the matching permission is missing; any other status gives an
                // empty, fully transparent button.
                when(t.status){
                    "待审核" -> {
                        optionTv.text = "审核"
                        optionTv.alpha = if (approvePer) 1f else 0.5f
                    }
                    "生产中" -> {
                        optionTv.text = "数据录入"
                        optionTv.alpha = if (dataPer) 1f else 0.5f
                    }
                    "已作废","生产完成","审核未通过" -> {
                        optionTv.text = "编辑"
                        optionTv.alpha = if (editPer) 1f else 0.5f
                    }
                    else -> {
                        optionTv.text = ""
                        optionTv.alpha = 0f
                    }
                }

                // Tapping a row opens the detail screen; a null pcId is sent as an empty string.
                holder.itemView.preventMultipoint(this@ProductionOrderListActivity).subscribe{
                    ProductionOrderDetailActivity.startActivity(this@ProductionOrderListActivity,t.pcId ?: "")
                }
                // The click uses the same status cases as the label above; without the permission
                // it shows a toast and stops, and a status outside these cases does nothing.
                holder.getView<View>(R.id.option_tv).preventMultipoint(this@ProductionOrderListActivity).subscribe {
                    val id = t.pcId ?: ""
                    when (t.status) {
                        "待审核" -> {
                            if (!approvePer) return@subscribe showToast("审核".parsePermission())
                            // Approve and edit are started for a result so the list reloads on
                            // return; data entry for "生产中" is started without one.
                            ProductionOrderDetailEditActivity.startActivityForResult(this@ProductionOrderListActivity,id)
                        }
                        "生产中" -> {
                            if (!dataPer) return@subscribe showToast("数据录入".parsePermission())
                            ProductionRecordActivity.startActivity(this@ProductionOrderListActivity,id)
                        }
                        "已作废","生产完成","审核未通过" -> {
                            if (!editPer) return@subscribe showToast("编辑".parsePermission())
                            ProductionOrderDetailEditActivity.startActivityForResult(this@ProductionOrderListActivity,id)
                        }
                    }

                }

            }

        }
    }

    /**
     * Loads one page of orders; isRefresh true restarts at page 1 and replaces the list, false
     * asks for the next page and appends it.
     */
    private fun netData(isRefresh : Boolean = true){
        showProgress()
        if (isRefresh){
            mIndex = 1
        }else{
            // The page is moved forward before the request and moved back in the error handler, so
            // a failed load-more asks for the same page again next time.
            mIndex ++
        }
        // The search box text is copied into the request on every load, so typing alone does
        // nothing until some action calls netData.
        mRequestModel.strPcId = mSearchEt.text.toString()
        (if (mRequestModel.fpId.isNullOrEmpty()) { /**
         * 获取工艺列表
         */
        ProcessApi.getProcessList()
            .map {
                // Picks the process marked default, or the first one if none is marked; with an
                // empty list all four fields become empty, so the next load tries the list again.
                val model = it.firstOrNull { f -> f.isDefault == true }?:it.firstOrNull()
                mRequestModel.fpId = model?.fpId ?: ""
                mRequestModel.fpName = model?.fpName ?: ""
                mRequestModel.localDefaultFpId = model?.fpId ?: ""
                mRequestModel.localDefaultFpName = model?.fpName ?: ""
                mRequestModel
            }
        }else{
            // When a process is already set, the chain starts straight from the current request.
            Maybe.just(mRequestModel)
        }).flatMap {
            /**
             * 获取权限列表
             */
            SetApi.getEnable("jht.factory.productioncard.actionrole")
                .other2Main()
                .map {
                    // The permission list is replaced on every load, before the orders are
                    // fetched, so rows bound from the new page see the new flags; the value this
                    // step returns is not used by the next step.
                    mSetEnableList.clear()
                    mSetEnableList.addAll(it)
                }
        }.flatMap {
            /**
             * 获取生产单列表
             */
            ProductionApi.getProductOrders(mRequestModel,mIndex)
        }
        .autoDispose2MainE(this)
        .subscribe({
            dismissProgress()
            mSrl.closeHeaderOrFooter()
            // Load-more stays on only while the page info says there are pages after mIndex; a
            // missing page object turns it off.
            mSrl.setEnableLoadMore(it.page?.hasNextPages(mIndex) == true)
            // A missing data list is treated as empty; on refresh that empties the screen, and on
            // load-more it adds nothing.
            val list = it.data ?: arrayListOf()
            if (isRefresh){
                mShowList.clear()
                mShowList.addAll(list)
                mRv.adapter?.notifyDataSetChanged()
            }else{
                // Example: 20 rows shown and 10 returned means rows 20 to 29 are marked as
                // inserted.
                val lastSize = mShowList.size
                mShowList.addAll(list)
                mRv.adapter?.notifyItemRangeInserted(lastSize,list.size)
                mRv.adapter?.notifyItemRangeChanged(lastSize,list.size)
            }
        },{
            dismissProgress()
            mSrl.closeHeaderOrFooter()
            // Only load-more moves the page back; a failed refresh leaves the index at 1 and keeps
            // the old rows on screen.
            if (!isRefresh){
                mIndex --
            }
            showToast(it.message)
        })
    }

    /**
     * Starts this screen with no extras; it reads all of its state from preferences and the
     * network.
     */
    companion object {
        fun startActivity(context: Context){
            context.startActivity(Intent(context,ProductionOrderListActivity::class.java))
        }
    }
}
