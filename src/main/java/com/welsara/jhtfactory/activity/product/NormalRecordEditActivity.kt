/*
 * Edits an existing production record for its current node: shows the order header, per-SKU rows
 * grouped by color, per-node quantity totals, cost fields, warehouse, supplier and pictures, then
 * sends the record through ProductionApi.updateHistoryNodeRecord and returns RESULT_OK. onCreate
 * reads the parcelable model and getData fetches a permission setting, then calls bindData whether
 * or not that request succeeds. bindData fills the views from the model and the node matching
 * curFpniId, builds qtyMap, filters rows and computes totals. The CardItem objects in
 * mDataModel.cardItems are shared: the adapter shows a filtered subset, fill actions write into
 * those same objects, and totals and save read all of them. Several values live only in view text
 * or tags and doSave reads them back from there.
 */
package com.welsara.jhtfactory.activity.product

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.BaseApp
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.dialog.DFModelBottom
import com.welsara.basemodule.dialog.DFSearchMulModelBottom
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.basemodule.model.ShowImageModel
import com.welsara.basemodule.utils.CurrencyUtil
import com.welsara.basemodule.utils.DateUtil
import com.welsara.basemodule.utils.ImageLoaderManager
import com.welsara.basemodule.utils.StringUtil
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.basemodule.utils.kotlin.isEqualsVisibility
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.net.exception.ServerException
import com.welsara.basemodule.utils.picselector.PictureSelectorHelper
import com.welsara.basemodule.utils.preference.PreferencesBy
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.widget.SlideSwitch
import com.welsara.basemodule.widget.UploadPicView
import com.welsara.basemodule.widget.maxheight.HorLinearLayoutManager
import com.welsara.basemodule.widget.mytext.CleanTextView
import com.welsara.basemodule.widget.wheelpicker.DateSinglePickerWindow
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.main.MainActivity
import com.welsara.jhtfactory.activity.product.dialog.InputFillDialog
import com.welsara.jhtfactory.adapter.FooterQtyAdapter
import com.welsara.jhtfactory.adapter.NormalRecordEditAdapter
import com.welsara.jhtfactory.adapter.ProductionRecordSpecAdapter
import com.welsara.jhtfactory.utils.SupplierManagerUtil
import com.welsara.midappmodule.dialog.JhtDialog
import com.welsara.midappmodule.model.model.DFLeftRightTwoLevelSelectBottomModel
import com.welsara.midappmodule.model.request.production.Item
import com.welsara.midappmodule.model.request.production.ProductionRecordRequestModel
import com.welsara.midappmodule.model.response.WmsModel
import com.welsara.midappmodule.model.response.production.CardItem
import com.welsara.midappmodule.model.response.production.InputNodeModel
import com.welsara.midappmodule.model.response.production.ProductionOrderDetailRecordNodeModel
import com.welsara.midappmodule.model.response.supplier.SupplierModel
import com.welsara.midappmodule.netservice.QnUploadHelper
import com.welsara.midappmodule.netservice.config.ConfigApi
import com.welsara.midappmodule.netservice.production.ProductionApi
import com.welsara.midappmodule.netservice.set.SetApi
import com.welsara.midappmodule.netservice.user.UserApi
import com.welsara.midappmodule.widget.image.ShowImageListActivity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * 编辑普通数据录入记录：环节固定为记录的当前环节，保存走 updatehistorynoderecord
 */
class NormalRecordEditActivity : BaseActivity() {

    companion object {
        /**
         * The record is passed as a Parcelable extra under "model" and read back with
         * getParcelableExtra in onCreate.
         */
        fun startActivity(activity: BaseActivity, model: ProductionOrderDetailRecordNodeModel) {
            val intent = Intent(activity, NormalRecordEditActivity::class.java)
            intent.putExtra("model", model)
            // 详情页收到 RESULT_OK 后刷新
            activity.startActivityForResult(intent, 10)
        }
    }

    private val mSpecRecyclerView by lazy { findViewById<RecyclerView>(R.id.rv_spec) }
    private val mContentRecyclerView by lazy { findViewById<RecyclerView>(R.id.rv_content) }
    private val mFooterQtyRecyclerView by lazy { findViewById<RecyclerView>(R.id.rv_qty_total) }
    private val mGoodsImg by lazy { findViewById<ImageView>(R.id.iv_goods) }
    private val mPpIIdTv by lazy { findViewById<TextView>(R.id.tv_ppiId) }
    private val mPcIdTv by lazy { findViewById<TextView>(R.id.tv_pcid) }
    private val mPcNameTv by lazy { findViewById<TextView>(R.id.tv_pc_name) }
    private val mIIdTv by lazy { findViewById<TextView>(R.id.tv_iid) }
    private val mIIdNameTv by lazy { findViewById<TextView>(R.id.tv_iid_name) }
    private val mCustomerTv by lazy { findViewById<TextView>(R.id.tv_customer) }
    private val mContractTv by lazy { findViewById<TextView>(R.id.tv_contract) }

    private val mShuJuLuRuHuanJieTv by lazy { findViewById<TextView>(R.id.tv_shujulruhuanjie) }
    private val mHjhzSupplierTv by lazy { findViewById<TextView>(R.id.tv_supplier_hjhz) }
    private val mPaifaTv by lazy { findViewById<TextView>(R.id.tv_paifa_date) }
    private val mJiaohuoTv by lazy { findViewById<TextView>(R.id.tv_jiaohuo_date) }
    private val mWmsTv by lazy { findViewById<TextView>(R.id.tv_wms) }
    private val mWmsLayout by lazy { findViewById<View>(R.id.layout_wms) }
    private val mWorkProcessManageLayout by lazy { findViewById<View>(R.id.layout_work_process_manage) }
    private val mIsManageProcessTv by lazy { findViewById<TextView>(R.id.tv_is_manage_process) }
    private val mUserGroupLl by lazy { findViewById<View>(R.id.user_group_ll) }
    private val mUserGroupTv by lazy { findViewById<CleanTextView>(R.id.user_group_tv) }
    private val mPriceSwitch by lazy { findViewById<SlideSwitch>(R.id.swich) }
    private val mRecordTotalLayout by lazy { findViewById<View>(R.id.layout_record_total) }
    private val mChooseColorTv by lazy { findViewById<TextView>(R.id.tv_choose_color) }
    private val mChooseSizeTv by lazy { findViewById<TextView>(R.id.tv_choose_size) }
    private val mIsShowQtyDataLl by lazy { findViewById<View>(R.id.is_show_qty_data_ll) }
    private val mInputFillBtn by lazy { findViewById<View>(R.id.btn_input) }
    private val mTaskFillBtn by lazy { findViewById<View>(R.id.btn_task) }
    private val mUnSentFillBtn by lazy { findViewById<View>(R.id.btn_unsent) }
    private val mBasicFillBtn by lazy { findViewById<TextView>(R.id.btn_basic) }

    private val mRemarkEdit by lazy { findViewById<EditText>(R.id.ed_remark) }
    private val mUploadView by lazy { findViewById<UploadPicView>(R.id.pic_upload) }
    private val mOriginOrderDateLayout by lazy { findViewById<View>(R.id.layout_origin_order_date) }
    private val mOriginOrderDateTv by lazy { findViewById<TextView>(R.id.tv_origin_order_date) }
    private val mTotalQtyTv by lazy { findViewById<TextView>(R.id.tv_total_qty) }
    private val mTotalAmountTv by lazy { findViewById<TextView>(R.id.tv_total_amount) }
    private val mEditTotalAmountBtn by lazy { findViewById<View>(R.id.iv_edit_total) }
    private val mOtherAmountTv by lazy { findViewById<TextView>(R.id.tv_amount_other) }
    private val mEditOtherAmountBtn by lazy { findViewById<View>(R.id.iv_edit) }
    private val mAllTotalAmountTv by lazy { findViewById<TextView>(R.id.tv_total_amount_all) }
    private val mDoRecordWaitConfirmBtn by lazy { findViewById<TextView>(R.id.btn_record_wait_confirm) }
    private val mDoRecordBtn by lazy { findViewById<TextView>(R.id.btn_record) }

    private val mSpecAdapter = ProductionRecordSpecAdapter()
    private val mContentAdapter = NormalRecordEditAdapter()
    private val mFooterQtyAdapter = FooterQtyAdapter()

    /**
     * When the extra is missing, this stays null: getData and doSave return early and nothing is
     * bound.
     */
    private var mDataModel: ProductionOrderDetailRecordNodeModel? = null
    /** 记录所在的数据录入环节 */
    private var mNode: InputNodeModel? = null
    /**
     * Node flagged isProduceQtyBaseCalc, the source for the "fill by basic node" action; when null
     * that button is dimmed and made unclickable.
     */
    private var mBasicNode: InputNodeModel? = null
    /**
     * Set together with mSelectSupplierModel, either from the record or from the picker; it drives
     * the manage-process wording and nodeSupplierId on save.
     */
    private var mSupplierModel: SupplierModel? = null
    private var mSelectSupplierModel: DFLeftRightTwoLevelSelectBottomModel? = null
    /**
     * Warehouses are fetched once and cached; a fetch happens again only while this is null or
     * empty.
     */
    private var wmsModels: ArrayList<WmsModel>? = null
    /**
     * Selected warehouse; required by doSave when the node syncs ERP quantity.
     */
    private var mSelectWmsDFModel: DFModelBeanImpl? = null
    /**
     * Holds both the record's existing pictures and newly uploaded ones; the picker is limited to
     * 9 minus this size.
     */
    private val mPicList = ArrayList<ShowImageModel>()
    /**
     * Stays false unless the permission setting's entry is enabled, including when that request
     * fails.
     */
    private var isEditCutStatus = false

    /** 颜色 -> 商品，按首次出现顺序 */
    private val colorLM = LinkedHashMap<String, ArrayList<CardItem>>()
    /**
     * pciId -> (fpniId -> quantity) built by bindAdapter and handed to the content adapter by
     * reference, so clearing it in place also affects the adapter.
     */
    private val qtyMap = HashMap<String, HashMap<String, String>>()
    /**
     * An empty color or size means no filter on that field.
     */
    private var mSelectColor = ""
    private var mSelectSize = ""

    /**
     * Persisted "only rows with data" choice, restored into the toggle in initView.
     */
    private var mIsShowQtyData by PreferencesBy(BaseApp.app, false, { "sjrl_show_qty_data" }, "jhtFactorySp")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_normal_record_edit)
        mDataModel = intent.getParcelableExtra("model")
        initView()
        initListener()
        getData()
    }

    private fun initView() {
        initTitleLayout("编辑")
        mSpecRecyclerView.adapter = mSpecAdapter
        mContentRecyclerView.adapter = mContentAdapter
        mFooterQtyRecyclerView.layoutManager = HorLinearLayoutManager(this)
        mFooterQtyRecyclerView.adapter = mFooterQtyAdapter
        // 编辑时按商品录入，不使用总数录入
        mRecordTotalLayout.visibility = View.GONE
        mIsShowQtyDataLl.isSelected = mIsShowQtyData
        mUploadView.setShowType(0)
        // The amount rows are hidden only when the permission is explicitly false; the amounts are
        // still computed and sent on save.
        if (MainActivity.permissionModel?.hasRecordNodePricePower == false) {
            (mTotalAmountTv.parent as View).visibility = View.GONE
            (mOtherAmountTv.parent as View).visibility = View.GONE
            (mAllTotalAmountTv.parent as View).visibility = View.GONE
        }
    }

    /**
     * One listener for many views, dispatched by view identity; it is registered on each view
     * listed in initListener.
     */
    private val clickListener = View.OnClickListener { v ->
        when (v) {
            // Picking a supplier resets the manage-process text to the "需要" wording for that
            // supplier, then re-checks whether the user-group row shows.
            mHjhzSupplierTv -> SupplierManagerUtil.showDFSupplier(this, supportFragmentManager, false, mSelectSupplierModel) {
                mSelectSupplierModel = it
                mSupplierModel = it.model as SupplierModel
                mHjhzSupplierTv.text = mSupplierModel?.name
                mIsManageProcessTv.text = getDefaultManageProcess(mSupplierModel, "需要")
                refreshUserGroupUi()
            }
            mPaifaTv, mJiaohuoTv, mOriginOrderDateTv -> showDateDialog(v as TextView)
            // The first tap fetches and shows warehouses; later taps reuse the cached list.
            mWmsTv -> if (wmsModels.isNullOrEmpty()) getWms() else showWmsChooseDialog()
            mChooseColorTv, mChooseSizeTv -> showChooseSpecDialog(v as TextView)
            mIsManageProcessTv -> showIsManageProcessDialog()
            mUserGroupLl -> showDFUserGroup()
            // Writes the typed quantity, rounded to 4 decimals, into every shown row; price is
            // overwritten only when one was entered.
            mInputFillBtn -> InputFillDialog().apply {
                setCallBack { qty, price -> doFillQty { it.checkQty = qty.formatNumber(4); if (StringUtil.isNotEmpty(price)) it.checkPrice = price.formatNumber(4) } }
            }.show(supportFragmentManager, "")
            mTaskFillBtn -> doFillQty { it.checkQty = it.qty.formatNumber(4) }
            mUnSentFillBtn -> doFillUnSentQty()
            // Takes each row's quantity at the basic node from processQtyDetail, using "0" when
            // that node has no entry.
            mBasicFillBtn -> doFillQty { item ->
                val qty = item.processQtyDetail?.find { mBasicNode?.fpniId == it.fpniId }?.qty ?: "0"
                item.checkQty = qty.formatNumber(4)
            }
            mDoRecordWaitConfirmBtn -> doSave(false)
            mDoRecordBtn -> doSave(true)
        }
    }

    private fun initListener() {
        listOf(
            mHjhzSupplierTv, mPaifaTv, mJiaohuoTv, mOriginOrderDateTv, mWmsTv, mChooseColorTv, mChooseSizeTv,
            mIsManageProcessTv, mUserGroupLl, mInputFillBtn, mTaskFillBtn, mUnSentFillBtn, mBasicFillBtn,
            mDoRecordWaitConfirmBtn, mDoRecordBtn
        ).forEach { it.setOnClickListener(clickListener) }
        // Clearing the text also drops the chosen ids, so doSave sends no user group.
        mUserGroupTv.setClearListener { mUserGroupTv.tag = null }
        // Any quantity or price edit in a row recalculates the footer totals.
        mContentAdapter.setOnInputChangeListener2(object : NormalRecordEditAdapter.OnInputChangeListener {
            override fun onInputChange() {
                calculateTotalQtyAndAmount()
            }
        })
        mIsShowQtyDataLl.setOnClickListener {
            // The new state is the opposite of the toggle's current state; it is persisted and the
            // row list is filtered again.
            mIsShowQtyData = !mIsShowQtyDataLl.isSelected
            mIsShowQtyDataLl.isSelected = mIsShowQtyData
            doFilterAdapter()
        }
        mEditOtherAmountBtn.setOnClickListener {
            JhtDialog(this).setType(JhtDialog.TYPE.INPUT)
                .setOnSureClickListener {
                    // The typed text is stored unchecked in the view; calculateTotalQtyAndAmount
                    // and doSave read it from there.
                    mOtherAmountTv.text = (it.tag as EditText).text.toString()
                    calculateTotalQtyAndAmount()
                }
                .setTitle("额外成本").setShowTitle(true).setSureText("保存")
                .setHint("请输入").showIme(JhtDialog.INPUT_TYPE.TEXT)
        }
        // Visible only in manual mode; the typed value replaces the computed processing fee.
        mEditTotalAmountBtn.setOnClickListener {
            JhtDialog(this).setType(JhtDialog.TYPE.INPUT)
                .setOnSureClickListener {
                    mTotalAmountTv.text = (it.tag as EditText).text.toString()
                    calculateTotalQtyAndAmount()
                }
                .setTitle("预计总加工费").setShowTitle(true).setSureText("保存")
                .setHint("请输入").showIme(JhtDialog.INPUT_TYPE.TEXT)
        }
        mUploadView.setCallback(object : UploadPicView.Callback {
            override fun clickAdd() {
                PictureSelectorHelper.choosePicLowQuality(this@NormalRecordEditActivity, 9 - mPicList.size,
                    object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            if (!result.isNullOrEmpty()) uploadPicToQiniu(result)
                        }

                        override fun onCancel() {}
                    })
            }

            override fun clickShow(model: ShowImageModel) {
                // The start index comes from indexOf, so it depends on ShowImageModel equality.
                ShowImageListActivity.statActivity(this@NormalRecordEditActivity, mPicList, mPicList.indexOf(model))
            }
        })
        // 开：按单价计算金额；关：手动输入预计总加工费
        mPriceSwitch.setSlideSwitchListener(object : SlideSwitch.SlideSwitchListener {
            override fun open(slideView: SlideSwitch) = onPriceModeChanged(true)
            override fun close(slideView: SlideSwitch) = onPriceModeChanged(false)
        })
    }

    /**
     * Rows are redrawn for the new mode; in manual mode the total keeps whatever text the amount
     * view already holds.
     */
    private fun onPriceModeChanged(isUnitPriceBased: Boolean) {
        mContentAdapter.isUnitPriceBased = isUnitPriceBased
        mContentAdapter.notifyDataSetChanged()
        mEditTotalAmountBtn.visibility = if (isUnitPriceBased) View.GONE else View.VISIBLE
        calculateTotalQtyAndAmount()
    }

    /**
     * 先取裁剪状态更新权限，再绑定记录
     */
    private fun getData() {
        val model = mDataModel ?: return
        showProgress()
        SetApi.getEnable("jht.factory.productioncard.actionrole")
            .autoDispose2MainE(this)
            .subscribe({
                dismissProgress()
                // Only the entry named "裁剪状态更新权限" is read; if absent the flag stays false.
                isEditCutStatus = it.firstOrNull { e -> e.name == "裁剪状态更新权限" }?.enable ?: false
                bindData(model)
            }, {
                dismissProgress()
                bindData(model)
            })
    }

    private fun bindData(model: ProductionOrderDetailRecordNodeModel) {
        ImageLoaderManager.loadRounderCornerImage(this, model.pic, mGoodsImg, 4)
        mPpIIdTv.text = "记录id：${model.ppiId}"
        mPcIdTv.text = "生产单：${model.pcId}"
        mPcNameTv.text = "生产单名称：${model.pcName}"
        mIIdTv.text = "款号：${model.iId}"
        mIIdNameTv.text = "款名称：${model.name}"
        mCustomerTv.text = "客户：${model.cusName ?: ""}"
        mContractTv.text = "合同：${model.contractNo ?: ""}"

        // May be null when no node matches curFpniId; every node-based toggle below then falls to
        // its off state.
        val node = model.productProcessNodeItems?.firstOrNull { it.fpniId == model.curFpniId }
        mNode = node
        mBasicNode = model.productProcessNodeItems?.find { it.isProduceQtyBaseCalc == true }
        mShuJuLuRuHuanJieTv.text = model.curFpniName
        val isBasic = node?.isProduceQtyBaseCalc == true
        mBasicFillBtn.text = if (mBasicNode == null) "按基础值填充（未设置）" else "按${mBasicNode!!.fpniName}填充"
        // bindData runs from an async callback after initListener, which matters because
        // setOnClickListener makes a view clickable again and would undo these isClickable
        // settings.
        mBasicFillBtn.isClickable = !isBasic && mBasicNode != null
        mBasicFillBtn.alpha = if (!isBasic && mBasicNode != null) 1f else 0.4f
        mUnSentFillBtn.isClickable = node?.assignSetting == true
        mUnSentFillBtn.alpha = if (node?.assignSetting == true) 1f else 0.4f

        val isSyncErp = node?.isSyncErpQty == true
        // Example: a sync-ERP node with the "only wait-confirm" option shows this button and hides
        // the record button; with the "all" option both show; a non-sync node shows only the
        // record button as "保存".
        mDoRecordWaitConfirmBtn.visibility =
            if (isSyncErp && (node!!.isCreateInoutOptionOnlyWaitConfirm || node.isCreateInoutOptionAll)) View.VISIBLE else View.GONE
        mDoRecordBtn.setNewVisibility(if (isSyncErp && !node!!.isCreateInoutOptionOnlyConfirmed && !node.isCreateInoutOptionAll) View.GONE else View.VISIBLE)
        mDoRecordBtn.text = if (isSyncErp) "生成已确认入库单" else "保存"
        // Sync-ERP nodes lock the original order date and show the warehouse row instead.
        mOriginOrderDateLayout.alpha = if (isSyncErp) 0.4f else 1f
        mOriginOrderDateTv.isClickable = !isSyncErp
        mWmsLayout.visibility = if (isSyncErp) View.VISIBLE else View.GONE
        mWorkProcessManageLayout.visibility = if (node?.isWorkProcessManage == true) View.VISIBLE else View.GONE

        // 记录原有的合作商、日期、仓库、备注、图片与费用
        if (!model.curNodeSupplierId.isNullOrEmpty()) {
            mSupplierModel = SupplierModel(supplierId = model.curNodeSupplierId, name = model.curNodeSupplierName)
            mSelectSupplierModel = DFLeftRightTwoLevelSelectBottomModel(
                model.curNodeSupplierId, model.curNodeSupplierName ?: "", model = mSupplierModel
            )
        }
        mHjhzSupplierTv.text = model.curNodeSupplierName
        // A null isManageProcess is treated as "需要".
        mIsManageProcessTv.text = getDefaultManageProcess(mSupplierModel, if (model.isManageProcess == false) "不需要" else "需要")
        refreshUserGroupUi()
        // Keeps only the text before the first space, dropping any time part; null becomes an
        // empty string.
        mPaifaTv.text = (model.dispatchDate ?: "").split(" ")[0]
        mJiaohuoTv.text = (model.requiredDeliveryDate ?: "").split(" ")[0]
        mOriginOrderDateTv.text = model.originalOrderDate
        if (StringUtil.isNotEmpty(model.wmsCoId)) {
            val wms = WmsModel(model.wmsCoId, model.wmsAndWhName, model.wmsAndWhName, model.whId)
            mSelectWmsDFModel = DFModelBeanImpl(wms.showName ?: "", wms.getOnlyId(), model = wms)
            mWmsTv.text = model.wmsAndWhName
        }
        mRemarkEdit.setText(model.remark)
        mPicList.clear()
        model.remarkPics?.forEach { mPicList.add(ShowImageModel(null, it)) }
        mUploadView.updateShowUi(mPicList)
        mOtherAmountTv.text = StringUtil.filterEndZero(model.otherFee)
        // A null flag counts as unit-price mode; in manual mode the fee view gets amount minus
        // otherFee, e.g. amount 120 and otherFee 20 give 100, undoing the sum doSave sends.
        val isUnitPriceBased = model.isUnitPriceBased != false
        if (!isUnitPriceBased) {
            mTotalAmountTv.text = NumberUtils.sub(model.amount, model.otherFee)
        }
        mPriceSwitch.setState(isUnitPriceBased, false)
        mEditTotalAmountBtn.visibility = if (isUnitPriceBased) View.GONE else View.VISIBLE

        mContentAdapter.isUnitPriceBased = isUnitPriceBased
        mContentAdapter.isWorkProcessManage = node?.isWorkProcessManage ?: false
        mContentAdapter.setShowListData(node?.showItems, node?.assignSetting)
        // colorLM is passed by reference and is filled later by doFilterAdapter, so the adapter is
        // configured before rows and quantities arrive.
        mContentAdapter.updateModel(model, colorLM, isEditCutStatus)
        mContentAdapter.updateJudgeCutStatusOnSku(isBasic)
        bindAdapter(model)
        doFilterAdapter()
        calculateTotalQtyAndAmount()
    }

    /**
     * 按颜色分组并建立 pciId -> (环节id -> 数量) 的数量表
     */
    private fun bindAdapter(model: ProductionOrderDetailRecordNodeModel) {
        qtyMap.clear()
        model.cardItems?.forEach {
            // The ticked flag starts from isFinishCut, with null meaning unticked.
            it.isSelect = it.isFinishCut ?: false
            val fQMap = HashMap<String, String>()
            it.processQtyDetail?.forEach { q ->
                if (StringUtil.isNotEmpty(q.fpniId) && StringUtil.isNotEmpty(q.qty)) fQMap[q.fpniId!!] = q.qty!!
            }
            // Items without pciId get no quantity map, and refreshFooterQty skips them.
            if (StringUtil.isNotEmpty(it.pciId)) qtyMap[it.pciId!!] = fQMap
        }
        mContentAdapter.qtyMap = qtyMap
    }

    /**
     * 按颜色、尺码和"只看有数据"筛选，同色商品连续显示，每色第一行显示颜色
     */
    private fun doFilterAdapter() {
        // The grouping is rebuilt from scratch on every filter change, and isFirst is cleared on
        // every item, including those filtered out.
        colorLM.clear()
        mDataModel?.cardItems?.forEach {
            it.isFirst = false
            // Items without a color are never shown.
            if (StringUtil.isEmpty(it.color)) return@forEach
            if (StringUtil.isNotEmpty(mSelectColor) && it.color != mSelectColor) return@forEach
            if (StringUtil.isNotEmpty(mSelectSize) && it.size != mSelectSize) return@forEach
            // With the toggle on, a row is hidden only if quantity, in-transit quantity and all
            // node quantities compare at or below "0"; a null processQtyDetail keeps the row.
            if (mIsShowQtyData && NumberUtils.compareTo(it.qty, "0") <= 0 &&
                NumberUtils.compareTo(it.productOnWayQty, "0") <= 0 &&
                it.processQtyDetail?.all { p -> NumberUtils.compareTo(p.qty, "0") <= 0 } == true
            ) return@forEach
            // The getOrPut block runs only for a color's first row, marking it first; source order
            // red-S, blue-S, red-M shows red-S, red-M, blue-S.
            colorLM.getOrPut(it.color!!) { it.isFirst = true; ArrayList() }.add(it)
        }
        val showList = ArrayList<CardItem>()
        colorLM.values.forEach { showList.addAll(it) }
        mSpecAdapter.setList(showList)
        mContentAdapter.setList(showList)
        refreshFooterQty()
    }

    /**
     * 底部各环节数量合计；三列且第三列为"剩余未发"时按前两列相减
     */
    private fun refreshFooterQty() {
        // One total per displayed column, summed over the shown rows only.
        val lists = mContentAdapter.showLists
        val qtyList = ArrayList<String>()
        lists.forEach {
            var total = ""
            mContentAdapter.data.forEach { c ->
                val fQMap = qtyMap[c.pciId ?: ""] ?: return@forEach
                // Example: columns A, B and "剩余未发" with A=10 and B=4 on a row add 6 to the third
                // column.
                if (it.key == "剩余未发" && it.name == "剩余未发" && lists.size == 3) {
                    total = NumberUtils.add(total, NumberUtils.sub(fQMap[lists[0].key ?: ""], fQMap[lists[1].key ?: ""]))
                } else if (fQMap.containsKey(it.key ?: "")) {
                    total = NumberUtils.add(total, fQMap[it.key ?: ""] ?: "")
                }
            }
            // A column with no contributing rows keeps an empty string.
            qtyList.add(total)
        }
        mFooterQtyAdapter.setList(qtyList)
    }

    private fun doFillQty(fill: (CardItem) -> Unit) {
        // Only rows passing the current filter are filled; hidden rows keep their values but still
        // count in the totals.
        mContentAdapter.data.forEach(fill)
        mContentAdapter.notifyDataSetChanged()
        calculateTotalQtyAndAmount()
    }

    /**
     * 未发数 = 第一个展示环节数量 - 第二个展示环节数量，小于0按0
     */
    private fun doFillUnSentQty() {
        // Uses the node's own showItems; nothing happens when it has none.
        val showItems = mNode?.showItems
        if (showItems.isNullOrEmpty()) return
        val id1 = showItems[0].key
        // With a single show item the second id is empty and matches only an entry whose fpniId
        // equals it.
        val id2 = showItems.getOrNull(1)?.key ?: ""
        doFillQty { item ->
            val qty1 = item.processQtyDetail?.find { id1 == it.fpniId }?.qty
            val qty2 = item.processQtyDetail?.find { id2 == it.fpniId }?.qty
            var unSent = NumberUtils.sub(qty1, qty2)
            // A negative result is detected by its minus sign: 3 - 5 gives "-2", stored as "0".
            if (unSent.contains("-")) unSent = "0"
            item.checkQty = unSent.formatNumber(4)
        }
    }

    /**
     * 合计全部商品（含被筛选隐藏的）；单价模式金额=数量×单价之和，否则取手动输入的加工费
     */
    private fun calculateTotalQtyAndAmount() {
        var totalQty = "0"
        // Starts null so the first addition takes the first product as its base.
        var totalAmount: String? = null
        mDataModel?.cardItems?.forEach {
            totalAmount = CurrencyUtil.addBigDecimal(CurrencyUtil.multiplyBigDecimal(it.checkQty, it.checkPrice), totalAmount)
            totalQty = NumberUtils.add(totalQty, it.checkQty)
        }
        // In manual mode the fee is read from the view; in unit-price mode the computed sum is
        // written into it, so the view always holds the processing fee.
        if (!mPriceSwitch.state) {
            totalAmount = mTotalAmountTv.text.toString()
        } else {
            mTotalAmountTv.text = CurrencyUtil.getMaxFourFloatFormat(totalAmount)
        }
        mTotalQtyTv.text = CurrencyUtil.getMaxFourFloatFormat(totalQty)
        // Grand total is the extra cost plus the processing fee, the value doSave sends as amount.
        mAllTotalAmountTv.text =
            CurrencyUtil.getMaxFourFloatFormat(CurrencyUtil.addBigDecimal(mOtherAmountTv.text.toString(), totalAmount))
    }

    /**
     * refreshUserGroupUi and doSave look for "我不需要" and "不需要" in the returned text, so these
     * wordings must keep those substrings.
     */
    private fun getDefaultManageProcess(supplierModel: SupplierModel?, isNeed: String): String {
        if (isNeed == "不需要") {
            return "我不需要监控工序进度:不生成工序单"
        }
        return if (supplierModel?.isDeepCooperative == true) {
            "我要推送给「${supplierModel.name}」监控工序进度:生成一条「待接单」的工序单"
        } else {
            "我需要自己监控工序进度:本厂生成一个工序单"
        }
    }

    private fun showIsManageProcessDialog() {
        if (mSupplierModel == null) {
            showToast("请先选择环节合作商")
            return
        }
        // Options are built by the same function as the shown text, so the picked name drops
        // straight into the view.
        val list = arrayListOf("需要", "不需要").map {
            val text = getDefaultManageProcess(mSupplierModel, it)
            DFModelBeanImpl(text, text)
        }
        DFModelBottom.show(supportFragmentManager, "是否管理工序", ArrayList(list), null) {
            mIsManageProcessTv.text = it.name
            refreshUserGroupUi()
        }
    }

    /**
     * 工序管理环节且选择了管理工序时才可指定外协用户组
     */
    private fun refreshUserGroupUi() {
        val manageProcess = mIsManageProcessTv.text.toString()
        // Shown only on a work-process node when the text is non-empty and does not contain
        // "我不需要".
        val isShow = mNode?.isWorkProcessManage == true && manageProcess.isNotEmpty() && !manageProcess.contains("我不需要")
        mUserGroupLl.setNewVisibility(if (isShow) View.VISIBLE else View.GONE)
    }

    private fun showDFUserGroup() {
        showProgress()
        UserApi.loadUserGroups("外协成员")
            .autoDispose2MainE(this)
            .subscribe({ groups ->
                dismissProgress()
                // The tag holds ids from the last pick and preselects them in the dialog.
                val selectIds = mUserGroupTv.tag as? List<*>
                val list = ArrayList(groups.map { DFModelBeanImpl(it.name ?: "", it.uId ?: "") })
                val selectList = ArrayList(list.filter { selectIds?.contains(it.id) == true })
                DFSearchMulModelBottom.show(supportFragmentManager, "指定外协用户组", list, selectList) { selected ->
                    mUserGroupTv.text = selected.joinToString(",") { it.name }
                    // doSave reads these ids back from the tag.
                    mUserGroupTv.tag = selected.map { it.id }
                }
            }, {
                dismissProgress()
                DFIosStyleHint.showIKnow(supportFragmentManager, it.message)
            })
    }

    private fun showDateDialog(dateTv: TextView) {
        // The original-order picker gets a true flag and, when empty, a default from getNextDay(0)
        // instead of the YMDHMS form used for the other dates.
        val isOriginOrder = dateTv == mOriginOrderDateTv
        val datePicker = DateSinglePickerWindow(this, isOriginOrder) { date ->
            // 派发、交货日期不能早于今天
            if ((dateTv == mPaifaTv || dateTv == mJiaohuoTv) && !DateUtil.compareDate(date, DateUtil.getNextDay(0))) {
                showToast("时间不能小于今天")
                return@DateSinglePickerWindow false
            }
            dateTv.text = date
            true
        }
        datePicker.show()
        val title = if (dateTv == mPaifaTv) "派发" else if (dateTv == mJiaohuoTv) "交货" else "原单"
        var dateText = dateTv.text.toString()
        if (StringUtil.isEmpty(dateText)) {
            dateText = if (isOriginOrder) DateUtil.getNextDay(0) else DateUtil.getNextDay(DateUtil.YMDHMS, 0)
        }
        datePicker.initDate("$title" + "日期:", dateText)
    }

    private fun showChooseSpecDialog(specTv: TextView) {
        val isColor = specTv == mChooseColorTv
        // Distinct non-empty values in first-appearance order; "全部" with id "-1" is prepended only
        // when there is at least one option.
        val options = mDataModel?.cardItems?.mapNotNull { if (isColor) it.color else it.size }
            ?.filter { it.isNotEmpty() }?.distinct() ?: listOf()
        val list = ArrayList(options.map { DFModelBeanImpl(it, it, model = it) })
        if (list.isNotEmpty()) list.add(0, DFModelBeanImpl("全部", "-1"))
        DFModelBottom.show(supportFragmentManager, if (isColor) "选择颜色" else "选择尺码", list, null) {
            // Choosing "全部" clears that filter.
            val name = if (it.name == "全部" && it.id == "-1") "" else it.name
            specTv.text = name
            if (isColor) mSelectColor = name else mSelectSize = name
            doFilterAdapter()
        }
    }

    private fun getWms() {
        showProgress()
        ConfigApi.getWarehouses()
            .map {
                // 生产单指定了收货仓时只保留该仓
                val list = ArrayList(it.filter { w -> mDataModel?.inWmsCoId.isNullOrEmpty() || w.wmsCoId == mDataModel?.inWmsCoId })
                if (list.isEmpty()) throw ServerException(-99999, "请先设置收货仓")
                list
            }
            .autoDispose2MainE(this)
            .subscribe({
                dismissProgress()
                wmsModels = it
                showWmsChooseDialog()
            }, {
                dismissProgress()
                JhtDialog.showError(this, it.message)
            })
    }

    private fun showWmsChooseDialog() {
        val list = ArrayList<DFModelBeanImpl>()
        wmsModels?.forEach {
            // Entries lacking a display name or wmsCoId are not offered.
            if (StringUtil.isNotEmpty(it.showName) && StringUtil.isNotEmpty(it.wmsCoId)) {
                list.add(DFModelBeanImpl(it.showName!!, it.getOnlyId(), model = it))
            }
        }
        DFModelBottom.show(supportFragmentManager, "选择仓库", list, mSelectWmsDFModel) {
            mSelectWmsDFModel = it
            mWmsTv.text = it.name
        }
    }

    private fun uploadPicToQiniu(selectList: List<LocalMedia>) {
        showProgress()
        QnUploadHelper.uploadPics(selectList)
            .autoDispose2MainE(this)
            .subscribe({
                dismissProgress()
                // The pair holds uploaded pictures and a message; an empty list means nothing is
                // added and the message is shown.
                if (it.first.isEmpty()) {
                    JhtDialog.showError(this, it.second)
                    return@subscribe
                }
                mPicList.addAll(it.first)
                mUploadView.updateShowUi(mPicList)
            }, {
                dismissProgress()
                JhtDialog.showError(this, it.message)
            })
    }

    /**
     * @param autoConfirmInout 同步ERP数量的环节是否直接生成已确认入库单
     */
    private fun doSave(autoConfirmInout: Boolean) {
        val dataModel = mDataModel ?: return
        // A sync-ERP node must have a warehouse before any other check runs.
        if (mNode?.isSyncErpQty == true && mSelectWmsDFModel == null) {
            showToast("请选择仓库")
            return
        }
        // Reads the total from the view; a total of "0" blocks saving.
        if (NumberUtils.compareTo(mTotalQtyTv.text.toString(), "0") <= 0) {
            showToast("请输入数量")
            return
        }
        val model = ProductionRecordRequestModel()
        model.ppiId = dataModel.ppiId
        model.pcId = dataModel.pcId
        model.fpniId = dataModel.curFpniId
        model.fpniName = dataModel.curFpniName
        model.onlyRecordNode = true
        // Direct confirmation is sent only for sync-ERP nodes, whichever button was pressed.
        model.autoConfirmInout = mNode?.isSyncErpQty == true && autoConfirmInout
        // Every card item is sent, including rows hidden by the filter.
        model.items = ArrayList(dataModel.cardItems?.map { Item.parseModel(it) } ?: listOf())
        // Only pictures with a remote path are sent.
        mPicList.forEach { pic -> pic.remotePath?.let { model.remarkPics.add(it) } }
        model.remark = mRemarkEdit.text.toString()
        val userGroup = mUserGroupTv.tag as? List<*>
        // Ids are sent only while the user-group row is visible.
        if (mUserGroupLl.isEqualsVisibility(View.VISIBLE) && !userGroup.isNullOrEmpty()) {
            model.affiliatedGroupIds = ArrayList(userGroup.map { it.toString() })
        }
        val wmsModel = mSelectWmsDFModel?.model as? WmsModel
        model.wmsCoId = wmsModel?.wmsCoId
        model.whId = wmsModel?.warehouseId
        model.nodeSupplierId = mSupplierModel?.supplierId
        model.otherFee = mOtherAmountTv.text.toString()
        // Sends the grand total including the extra cost; bindData subtracts otherFee again when
        // reopening in manual mode.
        model.amount = mAllTotalAmountTv.text.toString()
        val manageProcess = mIsManageProcessTv.text.toString()
        // Left unset when the manage-process text is empty.
        if (StringUtil.isNotEmpty(manageProcess)) model.isManageProcess = !manageProcess.contains("不需要")
        model.dispatchDate = mPaifaTv.text.toString()
        model.requiredDeliveryDate = mJiaohuoTv.text.toString()
        model.isUnitPriceBased = mPriceSwitch.state
        model.originalOrderDate = mOriginOrderDateTv.text.toString()
        showProgress()
        ProductionApi.updateHistoryNodeRecord(model)
            .autoDispose2MainE(this)
            .subscribe({
                dismissProgress()
                showToast("保存成功")
                setResult(Activity.RESULT_OK)
                finish()
            }, {
                dismissProgress()
                JhtDialog.showError(this, it.message)
            })
    }
}
