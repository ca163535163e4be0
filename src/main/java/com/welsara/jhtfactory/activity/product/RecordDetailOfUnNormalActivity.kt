/*
 * Shows the detail of a smart-entry record that spans several styles, each with several production
 * orders and goods rows. getDetail loads the record and stores it in both mDetail and mModel.
 * bindData then fills the header, base-info rows and totals, and flattens style → production order
 * → goods into mAllData. doFilterAdapter rebuilds the visible rows from mModel for the spec and
 * content adapters, reading mSelectColor, mSelectSize and mIsShowQtyData, so those must be set
 * before it is called. In edit mode bindData also resolves the node supplier and calls
 * onInitSupplierSuccess, which, like doChoosePic, is a hook left empty here for a subclass.
 */
package com.welsara.jhtfactory.activity.product

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.model.ShowImageModel
import com.welsara.basemodule.utils.CurrencyUtil
import com.welsara.basemodule.utils.ImageLoaderManager
import com.welsara.basemodule.utils.StringUtil
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.widget.UploadPicView
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.main.MainActivity
import com.welsara.midappmodule.dialog.JhtDialog
import com.welsara.midappmodule.model.model.DFLeftRightTwoLevelSelectBottomModel
import com.welsara.midappmodule.model.response.process.RecordDetailModel
import com.welsara.midappmodule.model.response.production.CardItem
import com.welsara.midappmodule.model.response.production.KeyValueModel
import com.welsara.midappmodule.model.response.supplier.SupplierModel
import com.welsara.midappmodule.netservice.productmanage.ProductManageApi
import com.welsara.midappmodule.netservice.supplier.SupplierApi
import com.welsara.midappmodule.widget.image.ShowImageListActivity

/**
 * 非普通（智能录入）记录详情页：一条记录含多款、多生产单的商品
 */
open class RecordDetailOfUnNormalActivity : RecordDetailBaseActivity() {

    companion object {
        /**
         * Puts the record id under "ppiId" and the caller's source under "fromSource"; initView
         * compares "fromSource" with "数据录入".
         */
        fun startActivity(activity: BaseActivity, ppiId: String, fromSource: String?) {
            val intent = Intent(activity, RecordDetailOfUnNormalActivity::class.java)
            intent.putExtra("ppiId", ppiId)
            intent.putExtra("fromSource", fromSource)
            // Request code 10, like the Normal detail: RESULT_OK reloads the list or hands a
            // picked supplier back.
            activity.startActivityForResult(intent, 10)
        }
    }

    private val mPpIIdTv: TextView by lazy { findViewById(R.id.tv_ppiId) }
    private val mPcIdTv: TextView by lazy { findViewById(R.id.tv_pcid) }
    private val mIIdTv: TextView by lazy { findViewById(R.id.tv_iid) }
    /**
     * Protected so a subclass can rewrite the node supplier name that bindData sets from
     * nodeSupplierName.
     */
    protected val mHjhzSupplierTv: TextView by lazy { findViewById(R.id.tv_supplier_hjhz) }

    /**
     * Null until the first successful load. The status checks below then return false, the edit
     * click does nothing and doFilterAdapter shows an empty list.
     */
    protected var mModel: RecordDetailModel? = null

    /** 当前环节合作商，编辑时可重新选择 */
    protected var mSupplierModel: SupplierModel? = null
    /**
     * Wraps mSupplierModel for a two-level picker. initSupplier fills it with the supplier id, its
     * name (blank if null) and the model itself.
     */
    protected var mSelectSupplierModel: DFLeftRightTwoLevelSelectBottomModel? = null

    /** 备注图片，与上传控件共用同一列表 */
    protected val mPicList = ArrayList<ShowImageModel>()

    /** 全部商品行（不受颜色、尺码、有数据筛选影响） */
    protected val mAllData = ArrayList<CardItem>()
    /**
     * An empty string means no filter; isShowItem only compares colour or size when the value is
     * non-empty.
     */
    protected var mSelectColor = ""
    protected var mSelectSize = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout has to be set before initView, because every lazy view is looked up by id on
        // first use.
        setContentView(R.layout.activity_record_detail)
        initView()
        getDetail()
    }

    override fun initView() {
        super.initView()
        initTitleLayout("详情")
        mPpIIdTv.text = "记录id：${ppiId}"
        // Colours only the "记录id：" prefix of the text set on the line above.
        StringUtil.setSignedTxtSpan(mPpIIdTv, 0, Color.parseColor("#4E5969"), 0, "记录id：")
        // 单款单生产单的信息行不适用于多款记录
        listOf(R.id.tv_pc_name, R.id.tv_iid_name, R.id.tv_customer, R.id.tv_contract).forEach {
            findViewById<View>(it).visibility = View.GONE
        }
        if (intent.getStringExtra("fromSource") == "数据录入") {
            // Only an exact "数据录入" source sets this inherited flag; any other source, or none,
            // leaves it as it was.
            mIsClickHjhzs = true
        }
        mEditBtn.setOnClickListener {
            // When the model reports a can-edit tip, the tip is shown and the edit page is not
            // opened.
            mModel?.let {
                val tip = it.getCanEditTip()
                if (StringUtil.isNotEmpty(tip)) {
                    JhtDialog.showTip(this, tip)
                    return@let
                }
                RecordOfUnNormalEditActivity.startActivity(this, ppiId ?: "")
            }
        }
        mIsShowQtyDataLl.isSelected = mIsShowQtyData
        mIsShowQtyDataLl.setOnClickListener {
            // The new state is the inverse of the row's selected state. It is stored in the flag
            // and mirrored back to the row before the list is refiltered.
            mIsShowQtyData = !mIsShowQtyDataLl.isSelected
            mIsShowQtyDataLl.isSelected = mIsShowQtyData
            doFilterAdapter()
        }
        mUploadView.setCallback(object : UploadPicView.Callback {
            override fun clickAdd() {
                doChoosePic()
            }

            override fun clickShow(model: ShowImageModel) {
                // Opens the viewer at the tapped picture's index in mPicList, the same list the
                // upload view shows.
                ShowImageListActivity.statActivity(this@RecordDetailOfUnNormalActivity, mPicList, mPicList.indexOf(model))
            }
        })
    }

    /** 添加图片，编辑页实现 */
    open fun doChoosePic() {}

    /** 合作商信息加载完成，编辑页据此显示是否管理工序 */
    open fun onInitSupplierSuccess() {}

    override fun getDetail() {
        showProgress()
        ProductManageApi.getSmartRecordDetail(ppiId ?: "")
            .autoDispose2MainE(this)
            .subscribe({ model ->
                dismissProgress()
                // A null response only dismisses the progress and leaves the screen unchanged.
                model ?: return@subscribe
                hasRequestData = true
                mDetail = model
                mModel = model
                // bindData must run before doFilterAdapter, because it sets each item's obj,
                // parentPic and showMoreLists, which the visible rows use.
                bindData(model)
                doFilterAdapter()
                onLoadOver()
            }, {
                dismissProgress()
                JhtDialog.showError(this, it.message)
            })
    }

    open fun bindData(model: RecordDetailModel) {
        // A non-empty can-edit tip dims the edit button to 40% but keeps it clickable, so the tap
        // shows the tip.
        mEditBtn.alpha = if (StringUtil.isNotEmpty(model.getCanEditTip())) 0.4f else 1f
        mWaitConfirmTv.visibility = if (isWaitConfirmed()) View.VISIBLE else View.GONE
        mConfirmedTv.visibility = if (isConfirmed()) View.VISIBLE else View.GONE
        mCancelTv.visibility = if (isCancel()) View.VISIBLE else View.GONE
        // Collects production-order ids from all styles, drops nulls and removes duplicates: two
        // styles that both use PC1 and PC2 show "PC1,PC2".
        val pcIds = model.fiDetails.flatMap { it.pcDetails }.mapNotNull { it.pcId }.distinct()
        mPcIdTv.text = "生产单：${pcIds.joinToString(",")}"
        // Style ids are joined as they come, without removing duplicates.
        mIIdTv.text = "款号：${model.fiDetails.mapNotNull { it.iId }.joinToString(",")}"
        // Only the first style's picture is shown; with no styles the loader is passed null.
        ImageLoaderManager.loadRounderCornerImage(this, model.fiDetails.firstOrNull()?.pic, mGoodsImg, 4)
        mRemarkTv.text = model.remark ?: ""
        mOriginOrderDateTv.text = model.originalOrderDate ?: ""
        mHjhzSupplierTv.text = model.nodeSupplierName

        val node = model.curNodeItemInfo
        // ERP quantity sync is checked first, so a node with both flags set uses baseSecondArray.
        // A null node falls to baseFirstArray.
        showBaseMsgArray = when {
            node?.isSyncErpQty == true -> baseSecondArray
            node?.isWorkProcessManage == true -> baseThirdArray
            else -> baseFirstArray
        }
        // showBaseMsgArray is chosen before initMap, which ends by calling bindBaseMsgData.
        initMap(model)

        // 展开 款 -> 生产单 -> 商品，商品行记住所属生产单与款图，并按环节列生成数量
        mAllData.clear()
        model.fiDetails.forEach { fi ->
            fi.pcDetails.forEach { pc ->
                if (pc.otherMsg.isNullOrEmpty()) pc.otherMsg = fi.name
                pc.details.forEach { item ->
                    item.obj = pc
                    item.parentPic = fi.pic
                    // Cleared first so a reload does not append a second set of columns.
                    item.showMoreLists.clear()
                    model.showFpniColumns.forEach { column ->
                        val qty = item.processQtyDetail?.firstOrNull { it.fpniId == column.fpniId }?.qty ?: ""
                        // 当前环节的数量列排在最前
                        if (column.fpniId == model.fpniId) {
                            // The current node's column is moved to the front and the rest keep
                            // showFpniColumns order: columns A, B, C with current node B give B,
                            // A, C.
                            item.showMoreLists.add(0, KeyValueModel(column.fpniName, qty))
                        } else {
                            item.showMoreLists.add(KeyValueModel(column.fpniName, qty))
                        }
                    }
                    mAllData.add(item)
                }
            }
        }
        // Totals are kept per column position, and the list grows to the widest showMoreLists
        // seen. Empty values are skipped, so a column with no values stays "".
        val columnTotals = ArrayList<String>()
        // Quantity and amount start at "0", so they always show a number. Task and on-way totals
        // start empty and stay empty when no row has a value.
        var totalQty = "0"
        var goodsAmount = "0"
        var taskQty = ""
        var onWayQty = ""
        mAllData.forEach { item ->
            item.showMoreLists.forEachIndexed { index, kv ->
                if (columnTotals.size <= index) columnTotals.add("")
                if (StringUtil.isNotEmpty(kv.name)) columnTotals[index] = NumberUtils.add(columnTotals[index], kv.name)
            }
            totalQty = NumberUtils.add(totalQty, item.qty)
            // Summed per row as qty × costPrice: rows 10 × 2.5 and 4 × 3 give 37.
            goodsAmount = NumberUtils.add(goodsAmount, NumberUtils.mul(item.qty, item.costPrice))
            if (StringUtil.isNotEmpty(item.taskQty)) taskQty = NumberUtils.add(taskQty, item.taskQty)
            if (StringUtil.isNotEmpty(item.productOnWayQty)) onWayQty = NumberUtils.add(onWayQty, item.productOnWayQty)
        }
        mFooterQtyAdapter.setList(columnTotals)
        // 非单价计价时商品金额 = 订单金额 - 其他费用
        if (model.isUnitPriceBased == false) {
            goodsAmount = NumberUtils.sub(model.amount, model.otherFee)
        }
        mOtherFeeTv.text = StringUtil.filterEndZero(model.otherFee)
        mTotalAmountTv.text = CurrencyUtil.getTwoDot(model.amount)
        mTotalGoodsQtyTv.text = StringUtil.filterEndZero(totalQty)
        mGoodsAmountTv.text = CurrencyUtil.getTwoDot(goodsAmount)
        mFooterRecordQtyTv.text = StringUtil.filterEndZero(totalQty)
        mFooterGoodsAmountTv.text = CurrencyUtil.getTwoDot(goodsAmount)
        mFooterTaskQtyTv.text = StringUtil.filterEndZero(taskQty)
        val priceVisibility =
            if (MainActivity.permissionModel?.hasRecordNodePricePower != false) View.VISIBLE else View.GONE
        mFooterGoodsAmountTv.visibility = priceVisibility
        mFooterPriceTv.visibility = priceVisibility
        // The on-way total is always visible on this page, even when it is empty.
        mFooterOnWayQtyTv.visibility = View.VISIBLE
        mFooterOnWayQtyTv.text = StringUtil.filterEndZero(onWayQty)

        // Rebuilt on each bind so a reload does not duplicate pictures; each remark picture is
        // wrapped with a null first argument.
        mPicList.clear()
        model.remarkPics?.forEach { mPicList.add(ShowImageModel(null, it)) }
        mUploadView.updateShowUi(mPicList)

        // Only edit mode looks up the supplier, so the hook never fires on a plain detail view.
        if (isEditOrder) initSupplier(model)
    }

    private fun initMap(model: RecordDetailModel) {
        // Any missing value is shown as "-".
        baseMap["环节"] = model.fpniName ?: "-"
        baseMap["环节合作商"] = model.nodeSupplierName ?: "-"
        baseMap["仓库"] = model.wmsAndWhName ?: "-"
        baseMap["指派外协用户组"] = model.affiliatedGroupNames?.joinToString(",") ?: "-"
        // 日期只显示空格前的日期部分
        baseMap["派发日期"] = (model.dispatchDate ?: "-").split(" ")[0]
        baseMap["交货日期"] = (model.requiredDeliveryDate ?: "-").split(" ")[0]
        baseMap["是否管理工序"] = if (model.isManageProcess == true) "是" else "否"
        baseMap["按单件计算加工费"] = if (model.isUnitPriceBased == true) "是" else "否"
        baseMap["记录员"] = model.creatorName ?: "-"
        baseMap["工序单号"] = model.sourceProcessOrderId ?: "-"
        baseMap["记录时间"] = model.created ?: "-"
        baseMap["修改时间"] = model.modified ?: "-"
        baseMap["原单时间"] = model.originalOrderDate ?: "-"
        bindBaseMsgData()
    }

    /**
     * 按记录的环节合作商id匹配合作商列表；列表中找不到时仅保留id与名称
     */
    private fun initSupplier(model: RecordDetailModel) {
        val supplierId = model.nodeSupplierId
        // With no supplier id, no request is made and the hook is called at once.
        if (supplierId.isNullOrEmpty()) {
            onInitSupplierSuccess()
            return
        }
        // On a failed request only an error dialog is shown; the supplier fields keep their old
        // values and the hook is not called.
        SupplierApi.getProcessList()
            .autoDispose2MainE(this)
            .subscribe({ list ->
                val supplier = list.find { it.supplierId == supplierId }
                    ?: SupplierModel(supplierId = supplierId, name = model.nodeSupplierName)
                // A supplier missing from the list is kept as a model with only its id and the
                // record's node supplier name.
                mSupplierModel = supplier
                mSelectSupplierModel = DFLeftRightTwoLevelSelectBottomModel(supplierId, supplier.name ?: "", model = supplier)
                onInitSupplierSuccess()
            }, {
                JhtDialog.showError(this, it.message)
            })
    }

    /**
     * 不需要管理工序时固定文案；需要时按合作商是否深度合作给出推送或自管文案
     */
    protected fun getDefaultManageProcess(supplierModel: SupplierModel?, isNeed: String): String {
        // Only the exact text "不需要" gives the no-process-order wording; any other value goes on to
        // the supplier check.
        if (isNeed == "不需要") {
            return "我不需要监控工序进度:不生成工序单"
        }
        // A null supplier, or one that is not deep-cooperative, gives the self-managed wording.
        return if (supplierModel?.isDeepCooperative == true) {
            "我要推送给「${supplierModel.name}」监控工序进度:生成一条「待接单」的工序单"
        } else {
            "我需要自己监控工序进度:本厂生成一个工序单"
        }
    }

    /**
     * Distinct non-empty colours in first-seen order, taken from mAllData so the current filters
     * never shrink the choices.
     */
    protected fun getColorArray(): ArrayList<String> =
        ArrayList(mAllData.mapNotNull { it.color }.filter { it.isNotEmpty() }.distinct())

    /**
     * Distinct non-empty sizes in first-seen order, built the same way as the colours.
     */
    protected fun getSizeArray(): ArrayList<String> =
        ArrayList(mAllData.mapNotNull { it.size }.filter { it.isNotEmpty() }.distinct())

    /**
     * 按颜色、尺码与"只看有数据"筛选；每款第一行显示款信息，每个生产单第一行显示生产单信息
     */
    protected fun doFilterAdapter() {
        // Walks mModel rather than mAllData, so rows stay in style → production order → goods
        // order and first-row flags can be worked out per group.
        val showList = ArrayList<CardItem>()
        mModel?.fiDetails?.forEach { fi ->
            var fiFirst = true
            fi.pcDetails.forEach { pc ->
                var pcFirst = true
                pc.details.forEach { item ->
                    item.showFirst = false
                    item.isFirst = false
                    // Both flags are reset on every row so a hidden row keeps no stale header. If
                    // order PC1 has X hidden and Y shown, Y gets isFirst = true.
                    if (isShowItem(item)) {
                        item.showFirst = fiFirst
                        item.isFirst = pcFirst
                        fiFirst = false
                        pcFirst = false
                        showList.add(item)
                    }
                }
            }
        }
        // Both adapters receive the same list instance.
        mSpecAdapter.setList(showList)
        mContentAdapter.setList(showList)
    }

    private fun isShowItem(item: CardItem): Boolean {
        // The colour and size filters are checked first; a row has to pass them even when "only
        // with data" is off.
        if (StringUtil.isNotEmpty(mSelectColor) && item.color != mSelectColor) return false
        if (StringUtil.isNotEmpty(mSelectSize) && item.size != mSelectSize) return false
        if (!mIsShowQtyData) return true
        // 只看有数据：数量、在途或任一环节数量大于0
        return NumberUtils.compareTo(item.qty, "0") > 0 ||
                NumberUtils.compareTo(item.productOnWayQty, "0") > 0 ||
                item.processQtyDetail != null &&
                item.processQtyDetail!!.any { NumberUtils.compareTo(it.qty, "0") > 0 }
    }

    override fun doCommit() {
    }

    override fun isWaitPurchaseIn(): Boolean = mModel?.isWaitPurchaseIn() ?: false

    /**
     * Matches "Cancelled" ignoring case; returns false before the record loads.
     */
    override fun isCancel(): Boolean = mModel?.status.equals("Cancelled", true)

    override fun isWaitConfirmed(): Boolean =
        mModel != null && !isCancel() && mModel?.reviewStatus.equals("WaitConfirmed", true)

    override fun isConfirmed(): Boolean =
        mModel != null && !isCancel() && mModel?.reviewStatus.equals("Approved", true)

    override fun getForbidCancelTip(): String = mModel?.getForbidCancelTip() ?: ""

    override fun isFinalPassed(): Boolean = mModel?.isFinalPassed() ?: false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code with RESULT_OK reloads the detail; other results are ignored.
        if (RESULT_OK == resultCode) {
            getDetail()
        }
    }
}
