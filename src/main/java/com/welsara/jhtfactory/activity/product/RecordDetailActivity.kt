/*
 * Shows one production record node in detail. It takes the record and production-order ids from
 * its launch extras and loads the node from ProductionApi. It then fills the header lines, the
 * base-info map, the per-item tables, the totals and the remark pictures. A toggle regroups the
 * items by color and can hide rows whose quantities are all zero or less. Coming back from a
 * screen with RESULT_OK reloads everything. Views, adapters and shared flags come from
 * RecordDetailBaseActivity.
 */
package com.welsara.jhtfactory.activity.product

import android.annotation.SuppressLint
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
import com.welsara.midappmodule.model.response.production.CardItem
import com.welsara.midappmodule.model.response.production.KeyValueModel
import com.welsara.midappmodule.model.response.production.ProductionOrderDetailRecordNodeModel
import com.welsara.midappmodule.netservice.production.ProductionApi
import com.welsara.midappmodule.widget.image.ShowImageListActivity

/**
 * 记录节点详情页
 */
class RecordDetailActivity : RecordDetailBaseActivity() {

    companion object {

        /**
         * Puts the four arguments into the intent as extras under their own names.
         * hasUnCancelLabel defaults to false and fromSource to null. The caller receives the
         * result under request code 10.
         */
        fun startActivityForResult(
            activity: BaseActivity,
            ppiId: String,
            pcId: String?,
            hasUnCancelLabel: Boolean? = false,
            fromSource: String? = null,
        ) {
            val intent = Intent(activity, RecordDetailActivity::class.java)
            intent.putExtra("ppiId", ppiId)
            intent.putExtra("pcId", pcId)
            intent.putExtra("hasUnCancelLabel", hasUnCancelLabel)
            intent.putExtra("fromSource", fromSource)
            activity.startActivityForResult(intent, 10)
        }
    }

    /*** [记录id]tv */
    private val mPpIIdTv: TextView by lazy { findViewById(R.id.tv_ppiId) }

    /*** [生产单]tv */
    private val mPcIdTv: TextView by lazy { findViewById(R.id.tv_pcid) }

    /*** [生产单名称]tv */
    private val mPcNameTv: TextView by lazy { findViewById(R.id.tv_pc_name) }

    /*** [款号]tv */
    private val mIIdTv: TextView by lazy { findViewById(R.id.tv_iid) }

    /*** [款名称]tv */
    private val mIIdNameTv: TextView by lazy { findViewById(R.id.tv_iid_name) }

    /*** [客户]tv */
    private val mCustomerTv: TextView by lazy { findViewById(R.id.tv_customer) }

    /*** [合同]tv */
    private val mContractTv: TextView by lazy { findViewById(R.id.tv_contract) }

    /**
     * Set only by bindData, so it stays null until the first load succeeds. While it is null, the
     * status checks below return false and the edit button does nothing.
     */
    private var mModel: ProductionOrderDetailRecordNodeModel? = null


    /**
     * setContentView must run before initView, because the lazy TextViews call findViewById on
     * first access. Listeners are attached before the first load starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_record_detail)
        initView()
        getDetail()
    }

    override fun initView() {
        super.initView()
        initTitleLayout("详情")
        //设置id
        mPpIIdTv.text = "记录id：${ppiId}"
        mPcIdTv.text = "生产单：${pcId}"
        mSpecAdapter.showIIdLayout = false
        mContentAdapter.showIIdLayout = false
        //判断是否从数据录入过来
        if (intent.getStringExtra("fromSource") == "数据录入") {
            mIsClickHjhzs = true
        }
        // A tap before the detail has loaded does nothing. If canEditTip is non-empty, only the
        // tip dialog is shown and the edit screen is not opened.
        mEditBtn.setOnClickListener {
            mModel?.let {
                //存在不可编辑提示时仅弹出提示
                if (StringUtil.isNotEmpty(it.canEditTip)) {
                    JhtDialog.showTip(this@RecordDetailActivity, it.canEditTip)
                    return@let
                }
                NormalRecordEditActivity.startActivity(this@RecordDetailActivity, it)
            }
        }
        mIsShowQtyDataLl.isSelected = mIsShowQtyData
        // The new value is the inverse of the view's selected state, so the flag and the view stay
        // in step. The toggle only re-filters the data already loaded; it does not call the API
        // again.
        mIsShowQtyDataLl.setOnClickListener {
            mIsShowQtyData = !mIsShowQtyDataLl.isSelected
            mIsShowQtyDataLl.isSelected = mIsShowQtyData
            //筛选数据过滤
            doFilterAdapter()
        }
    }

    /**
     * A null pcId is sent as an empty string. On success, bindData must run before
     * doFilterAdapter: bindData sets mModel, which the filter reads, and then the filter replaces
     * the unfiltered lists bindData gave the adapters. On error the progress is dismissed and the
     * throwable's message is shown.
     */
    override fun getDetail() {
        showProgress()
        ProductionApi.getCardDetailForRecordNode(pcId ?: "", ppiId)
            .autoDispose2MainE(this)
            .subscribe({
                hasRequestData = true
                mDetail = it
                dismissProgress()
                bindData(it)
                //筛选数据过滤
                doFilterAdapter()
                onLoadOver()
            }, {
                dismissProgress()
                JhtDialog.showError(this@RecordDetailActivity, it.message)
            })
    }

    @SuppressLint("SetTextI18n")
    private fun bindData(model: ProductionOrderDetailRecordNodeModel) {
        // A missing ppiId in the response is filled from the launch id, so the model handed to the
        // edit screen always carries one.
        if (StringUtil.isEmpty(model.ppiId)) {
            model.ppiId = ppiId
        }
        mModel = model
        ImageLoaderManager.loadRounderCornerImage(
            this@RecordDetailActivity,
            model.pic,
            mGoodsImg,
            4
        )
        //不可编辑时按钮半透明
        mEditBtn.alpha = (if (StringUtil.isNotEmpty(model.canEditTip)) 0.4f else 1f)
        //是否显示待确认/已确认标签
        val isWaitConfirmed: Boolean = isWaitConfirmed()
        val isConfirmed: Boolean = isConfirmed()
        mWaitConfirmTv.visibility = (if (isWaitConfirmed) View.VISIBLE else View.GONE)
        mConfirmedTv.visibility = (if (isConfirmed) View.VISIBLE else View.GONE)
        //是否取消
        val isCancel = isCancel()
        mCancelTv.visibility = if (isCancel) View.VISIBLE else View.GONE
        //生产单名称
        mPcNameTv.text = "生产单名称：${model.pcName}"
        //款号
        mIIdTv.text = "款号：${model.iId}"
        //款名称
        mIIdNameTv.text = "款名称：${model.name}"
        //客户
        mCustomerTv.text = "客户：${model.cusName ?: ""}"
        //合同
        mContractTv.text = "合同：${model.contractNo ?: ""}"
        //备注
        mRemarkTv.text = model.remark ?: ""
        //原单时间
        mOriginOrderDateTv.text = model.originalOrderDate ?: ""
        // Each call passes the view, the label prefix its text begins with, and the same grey
        // color.
        StringUtil.setSignedTxtSpan(
            mPpIIdTv, 0, Color.parseColor("#4E5969"), 0, "记录id："
        )
        StringUtil.setSignedTxtSpan(
            mPcIdTv, 0, Color.parseColor("#4E5969"), 0, "生产单："
        )
        StringUtil.setSignedTxtSpan(
            mPcNameTv, 0, Color.parseColor("#4E5969"), 0, "生产单名称："
        )
        StringUtil.setSignedTxtSpan(
            mIIdTv, 0, Color.parseColor("#4E5969"), 0, "款号："
        )
        StringUtil.setSignedTxtSpan(
            mIIdNameTv, 0, Color.parseColor("#4E5969"), 0, "款名称："
        )
        StringUtil.setSignedTxtSpan(
            mCustomerTv, 0, Color.parseColor("#4E5969"), 0, "客户："
        )
        StringUtil.setSignedTxtSpan(
            mContractTv, 0, Color.parseColor("#4E5969"), 0, "合同："
        )
        //根据节点的配置的是否管理工序和是否同步ERP选择基础信息显示的数组
        val firstArr = model.productProcessNodeItems?.firstOrNull { it.fpniId == model.curFpniId }
        firstArr?.let {
            showBaseMsgArray = when {
                it.isSyncErpQty == true -> {
                    baseSecondArray
                }

                it.isWorkProcessManage == true -> {
                    baseThirdArray
                }

                else -> {
                    baseFirstArray
                }
            }
            initMap(model)
        }

        // The totals are kept as numeric strings and combined with NumberUtils. For example, items
        // with prevFillQty 3 at price 1.5 and 2 at price 2 give prevFillQtySum 5 and onWayMoney
        // 3×1.5+2×2 = 8.5.
        val cardItems = ArrayList<CardItem>()
        val cardStrs = mutableListOf<String>()
        var cardItemQty = ""
        var onWayQty = ""
        var prevFillQtySum = "0"
        // 计算金额
        var onWayMoney = "0"
        //合计
        model.cardItems?.forEach { cardItem ->
            cardItem.qty?.let { it ->
                if (StringUtil.isNotEmpty(it)) cardItemQty = NumberUtils.add(cardItemQty, it)
            }
            //在途数量
            cardItem.productOnWayQty?.let { it ->
                if (StringUtil.isNotEmpty(it)) onWayQty = NumberUtils.add(onWayQty, it)
            }
            // The edit fields start from the previous fill values, with trailing zeros removed.
            cardItem.checkQty = StringUtil.filterEndZero(cardItem.prevFillQty)
            cardItem.checkPrice = StringUtil.filterEndZero(cardItem.prevFillPrice)
            prevFillQtySum = NumberUtils.add(prevFillQtySum, cardItem.prevFillQty)
            // 计算金额
            onWayMoney = NumberUtils.add(onWayMoney, NumberUtils.mul(cardItem.prevFillQty, cardItem.prevFillPrice))
            cardItems.add(cardItem)
            // For each shown column of the current node, the item's qty is looked up in
            // processQtyDetail by fpniId, or "" if absent. The current node's own column is
            // inserted first. cardStrs gains one empty slot for every column of every item.
            model.productProcessNodeItems?.let { itList ->
                val currentFpniId = itList.firstOrNull { it.fpniId == model.curFpniId }
                currentFpniId?.let { nodeItem ->
                    nodeItem.showItems?.let { list ->
                        list.forEach {
                            val qty = cardItem.processQtyDetail?.firstOrNull { t ->
                                t.fpniId == it.key
                            }?.qty ?: ""
                            if (it.key == model.curFpniId) {
                                cardItem.showMoreLists.add(0, KeyValueModel(it.name, qty))
                            } else {
                                cardItem.showMoreLists.add(KeyValueModel(it.name, qty))
                            }
                            cardStrs.add("")
                        }
                    }
                }
            }
        }
        // Entry id of each item's showMoreLists is merged into cardStrs[id] by position, skipping
        // empty names. The index stays in range because cardStrs received one slot for every entry
        // added above.
        model.cardItems?.forEach {
            it.showMoreLists.forEachIndexed { id, it1 ->
                var str = cardStrs[id]
                if (StringUtil.isNotEmpty(it1.name)) {
                    str = NumberUtils.add(str, it1.name)
                    cardStrs[id] = str
                }
            }
        }
        // The spec and content adapters get every item here. doFilterAdapter replaces their lists
        // right after, in getDetail.
        mFooterQtyAdapter.setList(cardStrs)
        mSpecAdapter.setList(cardItems)
        mContentAdapter.setList(cardItems)
        // 获取合计金额显示
        if (model.isUnitPriceBased == false) {
            onWayMoney = NumberUtils.sub(model.amount, model.otherFee)
        }
        mOtherFeeTv.text = StringUtil.filterEndZero(model.otherFee)
        mTotalAmountTv.text = CurrencyUtil.getTwoDot(model.amount)
        mTotalGoodsQtyTv.text = StringUtil.filterEndZero(prevFillQtySum)
        mGoodsAmountTv.text = CurrencyUtil.getTwoDot(onWayMoney)
        //上传图片
        val pics = ArrayList<ShowImageModel>()
        model.remarkPics?.forEach {
            pics.add(ShowImageModel(null, it))
        }
        mUploadView.updateShowUi(pics)
        //设置显示点击事件
        mUploadView.setCallback(object : UploadPicView.Callback {
            override fun clickShow(model: ShowImageModel) {
                super.clickShow(model)
                val showPos: Int = pics.indexOf(model)
                ShowImageListActivity.statActivity(this@RecordDetailActivity, pics, showPos)
            }
        })
        mFooterRecordQtyTv.text = StringUtil.filterEndZero(prevFillQtySum)
        mFooterGoodsAmountTv.text = CurrencyUtil.getTwoDot(onWayMoney)
        mFooterTaskQtyTv.text = StringUtil.filterEndZero(cardItemQty)
        // The footer price and amount show when no permission model is loaded, or when it grants
        // hasRecordNodePricePower.
        mFooterGoodsAmountTv.visibility = (
                if (null == MainActivity.permissionModel || MainActivity.permissionModel!!.hasRecordNodePricePower) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                )
        mFooterPriceTv.visibility = (
                if (null == MainActivity.permissionModel || MainActivity.permissionModel!!.hasRecordNodePricePower) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                )
        mFooterOnWayQtyTv.visibility = View.VISIBLE
        mFooterOnWayQtyTv.text = StringUtil.filterEndZero(onWayQty)

    }

    /**
     * 筛选数据
     */
    private fun doFilterAdapter() {
        val cardStrs: MutableList<String> = mutableListOf()
        val cardStrsMap: HashMap<String, ArrayList<CardItem>> = HashMap()
        //筛选数据过滤
        mModel?.let {
            it.cardItems?.forEach { it ->
                it.showFirst = false
                if (StringUtil.isNotEmpty(it.color)) {
                    // Applies only when the toggle is on. An item is skipped when its qty and
                    // on-way qty are both at most 0 and processQtyDetail is non-null with every
                    // qty at most 0. An empty detail list counts as all zero.
                    if (mIsShowQtyData &&
                        NumberUtils.compareTo(
                            it.qty,
                            "0"
                        ) <= 0 &&
                        NumberUtils.compareTo(it.productOnWayQty, "0") <= 0 &&
                        null != it.processQtyDetail &&
                        it.processQtyDetail!!.all { data ->
                            NumberUtils.compareTo(
                                data.qty,
                                "0"
                            ) <= 0
                        }
                    ) {
                        return@forEach
                    }
                    val color = it.color!!
                    var infos = arrayListOf<CardItem>()
                    if (!cardStrs.contains(color)) {
                        cardStrs.add(color)
                        cardStrsMap[color] = infos
                    } else {
                        infos = cardStrsMap[color]!!
                    }
                    infos.add(it)
                }
            }
        }
        val cardStrsList: MutableList<CardItem> = mutableListOf()
        cardStrs.forEach {
            cardStrsList.addAll(cardStrsMap[it]!!)
        }
        cardStrsList.firstOrNull()?.showFirst = true
        mContentAdapter.setList(cardStrsList)
        mSpecAdapter.setList(cardStrsList)

    }

    override fun doCommit() {

    }

    /**
     * Compares reviewStatus without regard to case. A cancelled record is never reported as
     * waiting.
     */
    override fun isWaitConfirmed(): Boolean {
        if (mModel == null) {
            return false
        }
        return !isCancel() && mModel?.reviewStatus.equals(
            "WaitConfirmed",
            true
        )
    }

    /**
     * Uses the same rule as isWaitConfirmed, but matches "Approved".
     */
    override fun isConfirmed(): Boolean {
        if (mModel == null) {
            return false
        }
        return !isCancel() && mModel?.reviewStatus.equals(
            "Approved",
            true
        )
    }

    /**
     * True only when a model is loaded and its status equals "Cancelled", ignoring case.
     */
    override fun isCancel(): Boolean {
        return if (null == mModel) {
            false
        } else mModel?.status.equals("Cancelled", true)
    }

    override fun isFinalPassed(): Boolean {
        return mModel?.isFinalPassed ?: false
    }

    override fun getForbidCancelTip(): String {
        return mModel?.forbidCancelTip ?: ""
    }

    override fun isWaitPurchaseIn(): Boolean {
        return mModel?.isWaitPurchaseIn ?: false
    }

    /**
     * Missing values show as "-". The map must be complete before bindBaseMsgData runs at the end.
     */
    private fun initMap(model: ProductionOrderDetailRecordNodeModel) {
        baseMap["环节"] = model.curFpniName ?: "-"
        baseMap["环节合作商"] = model.curNodeSupplierName ?: "-"
        baseMap["记录员"] = model.recordCreator ?: "-"
        baseMap["记录时间"] = model.recordCreated ?: "-"
        baseMap["修改时间"] = model.recordModified ?: "-"
        baseMap["原单时间"] = model.originalOrderDate ?: "-"
        baseMap["仓库"] = model.wmsAndWhName ?: "-"
        var dispatchDate = model.dispatchDate ?: "-"
        // A value with a time part keeps only the text before its first space. "-" and values with
        // no space pass through unchanged.
        dispatchDate = if (dispatchDate.contains(" ")) {
            dispatchDate.split(" ")[0]
        } else {
            dispatchDate
        }
        baseMap["派发日期"] = dispatchDate
        var deliveryDate = model.requiredDeliveryDate ?: "-"
        deliveryDate = if (deliveryDate.contains(" ")) {
            deliveryDate.split(" ")[0]
        } else {
            deliveryDate
        }
        baseMap["交货日期"] = deliveryDate
        baseMap["是否管理工序"] = if (model.isManageProcess == true) "是" else "否"
        baseMap["按单件计算加工费"] = if (model.isUnitPriceBased == true) "是" else "否"
        bindBaseMsgData()
    }

    /**
     * The request code is not checked, so any child that returns RESULT_OK triggers a full reload.
     * The toggle view is re-synced with the flag first.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (RESULT_OK == resultCode) {
            mIsShowQtyDataLl.isSelected = mIsShowQtyData
            getDetail()
        }
    }
}
