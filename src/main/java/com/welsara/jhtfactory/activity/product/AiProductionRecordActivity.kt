/*
 * Builds one production-record submission and posts it through ProductionApi.smartRecordData. The
 * user picks a process input node, a node supplier and, for ERP-synced nodes, a warehouse, then
 * pulls SKU rows in from the scan and manual-add screens and edits quantities and prices. Rows
 * live in ZnsjlrSkuAdapter, and skusMap, mPcIdsMap and mScanBfMap track merged SKUs and scanned
 * tickets beside them, so every add or remove must update them together with the adapter. Nearly
 * every edit ends in calculateTotalQtyAndAmount, which recomputes totals, rebuilds the ticket chip
 * list and refreshes the ticket count. A node must be chosen before anything else works:
 * doChooseShuJuLuRu drives button visibility, default dates and the manage-process default, and
 * both add buttons stay blocked until a node is set.
 */
package com.welsara.jhtfactory.activity.product

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.welsara.basemodule.BaseApp
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.constant.NoDataTypeEnum
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.dialog.DFModelBottom
import com.welsara.basemodule.dialog.DFSearchModelBottom
import com.welsara.basemodule.dialog.DFSearchMulModelBottom
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.basemodule.model.ShowImageModel
import com.welsara.basemodule.utils.CurrencyUtil
import com.welsara.basemodule.utils.DateUtil
import com.welsara.basemodule.utils.StringUtil
import com.welsara.basemodule.utils.ViewUtil
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.kotlin.isEqualsVisibility
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.picselector.PictureSelectorHelper
import com.welsara.basemodule.utils.preference.PreferencesBy
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.SlideSwitch
import com.welsara.basemodule.widget.UploadPicView
import com.welsara.basemodule.widget.mytext.CleanTextView
import com.welsara.basemodule.widget.rv.hrv.HorizontalRecyclerView
import com.welsara.basemodule.widget.rv.hrv.SwipeHorizontalScrollView
import com.welsara.basemodule.widget.wheelpicker.DateSinglePickerWindow
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.ScanAddSkuActivity
import com.welsara.jhtfactory.activity.main.MainActivity
import com.welsara.jhtfactory.adapter.ZnsjlrSkuAdapter
import com.welsara.jhtfactory.utils.SupplierManagerUtil
import com.welsara.midappmodule.dialog.JhtDialog
import com.welsara.midappmodule.dialog.multilevel.DFLeftRightTwoLevelSingleSelectBottom
import com.welsara.midappmodule.model.model.DFLeftRightTwoLevelSelectBottomModel
import com.welsara.midappmodule.model.request.production.Item
import com.welsara.midappmodule.model.request.production.ProductionRecordRequestModel
import com.welsara.midappmodule.model.response.WmsModel
import com.welsara.midappmodule.model.response.production.BfSkuCardsModel
import com.welsara.midappmodule.model.response.production.CardItem
import com.welsara.midappmodule.model.response.production.InputNodeModel
import com.welsara.midappmodule.model.response.production.ProcessInputNodeModel
import com.welsara.midappmodule.model.response.supplier.SupplierModel
import com.welsara.midappmodule.model.response.user.PassportModel
import com.welsara.midappmodule.netservice.QnUploadHelper
import com.welsara.midappmodule.netservice.config.ConfigApi
import com.welsara.midappmodule.netservice.production.ProductionApi
import com.welsara.midappmodule.netservice.productmanage.ProductManageApi
import com.welsara.midappmodule.netservice.supplier.SupplierApi
import com.welsara.midappmodule.netservice.user.UserApi
import com.welsara.midappmodule.utils.MenuConfigManager
import com.welsara.midappmodule.widget.image.ShowImageListActivity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import io.reactivex.rxjava3.core.Maybe

/**
 * Holds all page state in fields, and that state is only valid while this activity lives. Results
 * from the add screens arrive through onActivityResult and are merged by onChooseSkuResult.
 */
class AiProductionRecordActivity : BaseActivity() {

    /**
     * Every view below is looked up lazily on first access, so none of them may be touched before
     * setContentView runs in onCreate.
     */
    private val mRecyclerView by lazy { findViewById<HorizontalRecyclerView>(R.id.rv_content) }
    private val mAdapter by lazy { ZnsjlrSkuAdapter() }
    private val mShuJuLuRuHuanJieTv by lazy { findViewById<TextView>(R.id.tv_shujulruhuanjie) }
    private val mHjhzSupplierTv by lazy { findViewById<TextView>(R.id.tv_supplier_hjhz) }
    private val mZhiDingSupplierTv by lazy { findViewById<CleanTextView>(R.id.tv_supplier_zhiding) }
    private val mPaifaTv by lazy { findViewById<TextView>(R.id.tv_paifa_date) }
    private val mJiaohuoTv by lazy { findViewById<TextView>(R.id.tv_jiaohuo_date) }
    private val mWmsTv by lazy { findViewById<TextView>(R.id.tv_wms) }
    private val mUserGroupLl by lazy { findViewById<LinearLayout>(R.id.user_group_ll) }
    private val mUserGroupStrTv by lazy { findViewById<TextView>(R.id.user_group_str_tv) }
    private val mUserGroupTv by lazy { findViewById<CleanTextView>(R.id.user_group_tv) }
    private val mWorkProcessManageLayout by lazy { findViewById<View>(R.id.layout_work_process_manage) }
    private val mWarnLayout by lazy { findViewById<View>(R.id.layout_warn) }
    private val mWmsLayout by lazy { findViewById<View>(R.id.layout_wms) }
    /**
     * The switch state decides the pricing mode: on means amounts come from quantity times unit
     * price, off means the total fee is typed in by hand through mEditTotalAmountTv.
     */
    private val mPriceSwitch by lazy { findViewById<SlideSwitch>(R.id.swich) }
    private val mFillQtyEdit by lazy { findViewById<EditText>(R.id.ed_qty_fill) }
    private val mFillPriceEdit by lazy { findViewById<EditText>(R.id.ed_price_fill) }
    private val mFillQtyPriceBtn by lazy { findViewById<TextView>(R.id.tv_fill_qty_price) }
    private val mTotalQtyTv by lazy { findViewById<TextView>(R.id.tv_total_qty) }
    private val mTotalAmountTv by lazy { findViewById<TextView>(R.id.tv_total_amount) }
    private val mAllTotalAmountTv by lazy { findViewById<TextView>(R.id.tv_total_amount_all) }
    private val mOtherAmountTv by lazy { findViewById<TextView>(R.id.tv_amount_other) }
    private val mEditTotalAmountTv by lazy { findViewById<View>(R.id.iv_edit_total) }
    private val mIsManageProcessTv by lazy { findViewById<TextView>(R.id.tv_is_manage_process) }
    /**
     * Shows mPicList; the add and preview callbacks are wired in initListener.
     */
    private val mUploadView by lazy { findViewById<UploadPicView>(R.id.pic_upload) }
    private val mRemarkEdit by lazy { findViewById<EditText>(R.id.ed_remark) }
    private val mDoRecordWaitConfirmBtn by lazy { findViewById<TextView>(R.id.btn_record_wait_confirm) }
    private val mDoRecordBtn by lazy { findViewById<TextView>(R.id.btn_record) }
    private val mScanAddBtn by lazy { findViewById<View>(R.id.btn_scan_add) }
    private val mHandleAddBtn by lazy { findViewById<View>(R.id.btn_handle_add) }

    private val mPriceTitleTv by lazy { findViewById<View>(R.id.tv_title_price) }
    private val mAmountTitleTv by lazy { findViewById<View>(R.id.tv_title_amount) }
    private val mTotalMsgLayout by lazy { findViewById<View>(R.id.layout_total_msg) }
    private val mPcidsRv by lazy { findViewById<RecyclerView>(R.id.pcids_rv) }
    private val mSwipeHorizontalView by lazy { findViewById<SwipeHorizontalScrollView>(R.id.swipeHorizontalView) }
    private val mOriginOrderDateLayout by lazy { findViewById<View>(R.id.layout_origin_order_date) }
    private val mOriginOrderDateTv by lazy { findViewById<TextView>(R.id.tv_origin_order_date) }
    private val mFpQtyLayout by lazy { findViewById<View>(R.id.layout_qty_fp) }
    private val mFpQtyTv by lazy { findViewById<TextView>(R.id.tv_qty_fp) }

    /**
     * Images that finished uploading, in the order they were added; each remotePath becomes one
     * entry of remarkPics in the request.
     */
    private val mPicList = ArrayList<ShowImageModel>()
    /**
     * Shown in mTipTv only when the selected node's inputMode equals "total", ignoring case; other
     * nodes get the split-by-style tip instead.
     */
    private val tipStr = "当前节点为 “总数录入” 模式，手动添加款下任一 SKU 录入数量后，系统将按照生产单创建时间，逐一匹配各 SKU 的 “基础值”或“任务数”，扣除该节点已录数据，自动填充剩余数量，请知悉！"
    private val mTipTv by lazy { findViewById<TextView>(R.id.tv_tip) }

    /** key 为 skuId，value 为对应的 CardItem */
    val skusMap = LinkedHashMap<String, CardItem>()
    /**
     * Keyed by a row's pcbId, as doItemRemove shows, and holds that ticket's BfSkuCardsModel list.
     * The distinct pcId values across all lists feed both the chip list and model.pcIds.
     */
    private val mPcIdsMap = HashMap<String, ArrayList<BfSkuCardsModel>>()

    /** key 菲票号 */
    private var mScanBfMap = HashMap<String, HashMap<String, String>>()

    /**
     * The chosen input-node entry: its model is an InputNodeModel and its pid is the process fpId.
     * Both are read by scanning, validation, pricing and the cached manage-process key.
     */
    var mSelectSjlrhjDFModel: DFLeftRightTwoLevelSelectBottomModel? = null
    /**
     * The dialog entry and the SupplierModel are kept in pairs; the entry reselects the item when
     * the dialog reopens, and the model is what the request and pricing read.
     */
    private var mSelectSupplierModel: DFLeftRightTwoLevelSelectBottomModel? = null
    private var mSupplierModel: SupplierModel? = null
    private var mSelectZhiDingSupplierModel: DFLeftRightTwoLevelSelectBottomModel? = null
    private var mZhiDingSupplierModel: SupplierModel? = null
    /**
     * Its model is a WmsModel; the wmsCoId is sent with the request and is compared against each
     * ticket's inWmsCoId.
     */
    private var mSelectWmsDFModel: DFModelBeanImpl? = null

    /**
     * Cleared and rebuilt every time the warehouse dialog opens, so it always mirrors wmsModels.
     */
    private val mWmsDfModelList = ArrayList<DFModelBeanImpl>()
    /**
     * Filled by the first successful getWms call; after that the dialog opens without a network
     * request.
     */
    private var wmsModels: ArrayList<WmsModel>? = null
    /**
     * Holds only processes that have at least one input node, after filtering in
     * getAllProcessInputNodes.
     */
    var mProcessInputNodeModels: ArrayList<ProcessInputNodeModel>? = null
    var supplierList: ArrayList<SupplierModel>? = null
    private var userGroupList: ArrayList<PassportModel>? = null

    /**
     * A JSON object string kept in the "jhtFactorySp" preferences, defaulting to "{}". It maps
     * "supplierId+fpniId" to the last manage-process choice, so the choice is remembered per
     * supplier and node pair.
     */
    private var supplierProcessArray by PreferencesBy(
        BaseApp.app,
        "{}",
        { "supplierProcessArray" },
        "jhtFactorySp"
    )

    /**
     * One listener shared by all clickable views; it branches on the identity of the clicked view.
     */
    private val clickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            when (v) {
                mShuJuLuRuHuanJieTv -> {
                    // The node list is fetched on demand when it is not cached yet;
                    // getAllProcessInputNodes(true) then opens the dialog itself.
                    if (mProcessInputNodeModels.isNullOrEmpty()) {
                        getAllProcessInputNodes(true)
                    } else {
                        showProcessInputNodeDialog()
                    }
                }

                mHjhzSupplierTv -> {
                    SupplierManagerUtil.showDFSupplier(
                        this@AiProductionRecordActivity,
                        supportFragmentManager,
                        false,
                        mSelectSupplierModel
                    ) {
                        // A supplier change re-derives the manage-process default and reloads
                        // prices for the rows already on screen, both inside initIsManageProcess.
                        mSelectSupplierModel = it
                        mSupplierModel = it.model as SupplierModel
                        mHjhzSupplierTv.text = mSupplierModel?.name
                        initIsManageProcess()
                        // The user group is auto-filled from the supplier name only when the group
                        // row is shown and still empty, so a group the user picked by hand is
                        // never overwritten.
                        if (mUserGroupLl.isEqualsVisibility(View.VISIBLE) && mUserGroupTv.text.isEmpty()) {
                            showDFUserGroup(false, mSupplierModel?.name ?: "")
                        }
                    }
                }

                mZhiDingSupplierTv -> {
                    SupplierManagerUtil.showDFSupplier(
                        this@AiProductionRecordActivity,
                        supportFragmentManager,
                        true,
                        mSelectZhiDingSupplierModel
                    ) {
                        mSelectZhiDingSupplierModel = it
                        mZhiDingSupplierModel = it.model as SupplierModel
                        mZhiDingSupplierTv.text = mZhiDingSupplierModel?.name
                    }
                }

                // All three date fields share one picker; showDateDialog tells them apart by view
                // identity.
                mPaifaTv, mJiaohuoTv, mOriginOrderDateTv -> {
                    showDateDialog(v as TextView)
                }

                mWmsTv -> {
                    // The warehouse list is fetched once and cached; later clicks only reopen the
                    // dialog.
                    if (wmsModels.isNullOrEmpty()) {
                        getWms()
                    } else {
                        showWmsChooseDialog()
                    }
                }

                mFillQtyPriceBtn -> {
                    doFillQtyAndPrice()
                }

                mIsManageProcessTv -> {
                    showIsManageProcessDialog()
                }

                mDoRecordWaitConfirmBtn -> doRecord(false)   //当前节点【同步ERP数量】 只生成待接单库存单
                // Passing true asks for auto-confirmation, but doRecord applies it only when the
                // node has isSyncErpQty set.
                mDoRecordBtn -> doRecord(true)
                mScanAddBtn -> {
                    // Scanning needs the node's fpId, fpniId and whether it is in "total" mode.
                    // The current ticket map is passed along as well, so the scan screen receives
                    // the tickets already scanned.
                    if (hasChooseSjlr()) {
                        val inpuNode = mSelectSjlrhjDFModel?.model as? InputNodeModel?
                        ScanAddSkuActivity.startActivity(
                            this@AiProductionRecordActivity,
                            mSelectSjlrhjDFModel?.pid,
                            inpuNode?.fpniId,
                            "total".equals(inpuNode?.inputMode, true),
                            mScanBfMap
                        )
                    }
                }

                mHandleAddBtn -> {
                    if (hasChooseSjlr()) {
                        // Manual add has the same precondition as scanning: a node must be
                        // selected first.
                        HandleAddGoodsActivity.startActivity(this@AiProductionRecordActivity)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Opens the screen with request code 996, and the same value is one of the two codes that
         * onActivityResult accepts.
         */
        @JvmStatic
        fun startActivity(context: Activity) {
            val intent = Intent(context, AiProductionRecordActivity::class.java)
            context.startActivityForResult(intent, 996)
        }
    }


    /**
     * Order matters here: the layout must be set before any lazy view is touched. The back
     * callback routes the system back gesture through the same confirmation as the title back
     * button. The node fetch runs without showing the list, so a single available node is selected
     * automatically.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_production_record_ai)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                doBackPress()
            }
        })
        initView()
        initListener()
        getAllProcessInputNodes()

    }

    /**
     * Compares the displayed total quantity with "0". For example, a total of "12" asks for
     * confirmation before leaving, while "0" finishes at once, because leaving discards every row.
     */
    private fun doBackPress() {
        if (NumberUtils.compareTo(mTotalQtyTv.text.toString(), "0") > 0) {
            DFIosStyleHint.showNow(
                supportFragmentManager,
                "当前页面中存在商品信息，返回后已有信息将被清空",
                "返回",
                "确认",
                object : DFIosStyleHint.Callback {
                    override fun rightClick() {
                        finish()
                    }
                }
            )
        } else {
            finish()
        }
    }


    private fun initView() {
        initTitleLayout("数据智能录入")
        findViewById<View>(com.welsara.basemodule.R.id.top_back_btn)?.setOnClickListener {
            doBackPress()
        }
        // The adapter is set here; the item callbacks and input callbacks are added later in
        // initListener.
        mRecyclerView?.adapter = mAdapter
        // The empty placeholder gets a fixed height of 180 dp so the horizontal list keeps a
        // visible area when it has no rows.
        val emptyView = layoutInflater.inflate(R.layout.layout_empty, null)
        emptyView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtil.dp2px(this, 180f))
        mAdapter.setEmptyView(emptyView)
        // Links the row list to the horizontal header scroller, so the header columns scroll
        // together with the rows.
        mRecyclerView.bindHeadScrollView(mSwipeHorizontalView)
        initPcidsRv()
        // The manual-add and scan-add buttons are each shown only when the matching menu
        // permission is granted.
        mHandleAddBtn.setVisibility(if (MenuConfigManager.isMenuPermissions(null, "@智能录入<手动添加>")) View.VISIBLE else View.GONE)
        mScanAddBtn.setVisibility(if (MenuConfigManager.isMenuPermissions(null, "@智能录入<扫描添加>")) View.VISIBLE else View.GONE)

        //当前节点若没有价格权限，部分内容隐藏
        MainActivity.permissionModel?.takeIf { !it.hasRecordNodePricePower }?.run {
            (mTotalAmountTv.parent as View).setVisibility(View.GONE)
            (mOtherAmountTv.parent as View).setVisibility(View.GONE)
            (mAllTotalAmountTv.parent as View).setVisibility(View.GONE)
            // INVISIBLE rather than GONE keeps the unified-price field's space, so the
            // unified-quantity field and fill button stay in place.
            mFillPriceEdit.setVisibility(View.INVISIBLE)
            mPriceTitleTv.setVisibility(View.GONE)
            mAmountTitleTv.setVisibility(View.GONE)
        }
    }

    /**
     * Lays the ticket chips out left to right and wraps them onto new rows when a line fills up.
     */
    private fun initPcidsRv() {
        val fb = FlexboxLayoutManager(this)
        //主轴方向
        fb.flexDirection = FlexDirection.ROW
        fb.setFlexWrap(FlexWrap.WRAP)
        fb.justifyContent = JustifyContent.FLEX_START
        mPcidsRv.layoutManager = fb
        // The adapter receives the mShowPcidsList instance itself, so calculateTotalQtyAndAmount
        // changes that same list in place and then only calls notifyDataSetChanged.
        mPcidsRv.adapter =
            PcidsAdapter(this, R.layout.appm_item_header_production_record_ai_pcids, mShowPcidsList, NoDataTypeEnum.NULL)
    }

    private fun initListener() {
        mShuJuLuRuHuanJieTv.setOnClickListener(clickListener)
        mHjhzSupplierTv.setOnClickListener(clickListener)
        mZhiDingSupplierTv.setOnClickListener(clickListener)
        mPaifaTv.setOnClickListener(clickListener)
        mJiaohuoTv.setOnClickListener(clickListener)
        mWmsTv.setOnClickListener(clickListener)
        mFillQtyPriceBtn.setOnClickListener(clickListener)
        mOriginOrderDateTv.setOnClickListener(clickListener)
        mIsManageProcessTv.setOnClickListener(clickListener)
        mDoRecordWaitConfirmBtn.setOnClickListener(clickListener)
        mDoRecordBtn.setOnClickListener(clickListener)
        mScanAddBtn.setOnClickListener(clickListener)
        mHandleAddBtn.setOnClickListener(clickListener)

        // Tapping the user-group label only shows a fixed explanation; it changes no state.
        mUserGroupStrTv.preventMultipoint(this).subscribe {
            DFIosStyleHint.showIKnow(
                supportFragmentManager,
                "仅针对本厂工序管理时可指定用户组；如设置用户组，则仅在该用户组的账号可查看工序单执行报工；未设置则“未设置外协组的员工”可见。"
            )
        }
        mUserGroupLl.preventMultipoint(this).subscribe {
            showDFUserGroup()
        }

        // Clearing the text also drops the stored id list, so getRequestModel cannot send ids for
        // a group that is no longer displayed.
        mUserGroupTv.setClearListener {
            mUserGroupTv.tag = null
        }

        //监听adapter录入信息：金额、数量等等
        mAdapter.setOnInputChangeListener(object : ZnsjlrSkuAdapter.OnInputChangeListener {
            override fun onInputChange() {
                calculateTotalQtyAndAmount()
            }
        })
        // Only the delete button inside a row is registered, so every child click here means
        // removing the row at that position.
        mAdapter.addChildClickViewIds(R.id.btn_del)
        mAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                doItemRemove(position)
            }
        })
        // Draws an 18 by 18 edit icon on the right of the extra-cost field.
        ViewUtil.setRightBtnImg(
            mOtherAmountTv,
            resources.getDrawable(com.welsara.midappmodule.R.drawable.icon_edit_blue),
            0,
            0,
            18,
            18
        )
        // The extra-cost dialog uses the FLOAT_FIX input type; the saved text goes straight into
        // mOtherAmountTv and is then added into the grand total.
        mOtherAmountTv.setOnClickListener {
            JhtDialog(this).setType(JhtDialog.TYPE.INPUT).setInputType(JhtDialog.INPUT_TYPE.FLOAT_FIX)
                .setOnSureClickListener(JhtDialog.OnClick {
                    val str = (it.tag as EditText).text.toString()
                    mOtherAmountTv.text = str
                    calculateTotalQtyAndAmount()
                }).setTitle("额外成本").setShowTitle(true).setSureText("保存").setHint("请输入")
                .showIme(JhtDialog.INPUT_TYPE.FLOAT_FIX)
        }
        // Whatever text is saved here becomes the processing fee that calculateTotalQtyAndAmount
        // reads when the price switch is off. This button is only visible in that mode.
        mEditTotalAmountTv.setOnClickListener {
            JhtDialog(this).setType(JhtDialog.TYPE.INPUT)
                .setOnSureClickListener(JhtDialog.OnClick {
                    val str = (it.tag as EditText).text.toString()
                    mTotalAmountTv.text = str
                    calculateTotalQtyAndAmount()
                }).setTitle("预计总加工费").setShowTitle(true).setSureText("保存").setHint("请输入")
                .showIme(JhtDialog.INPUT_TYPE.TEXT)
        }
        mUploadView.setCallback(object : UploadPicView.Callback {
            override fun clickAdd() {
                super.clickAdd()
                // Allows up to 9 images per pick; picked files are uploaded before they appear in
                // the list.
                PictureSelectorHelper.choosePicLowQuality(
                    this@AiProductionRecordActivity,
                    9,
                    object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            result?.let { uploadPicToQiniu(it) }
                        }

                        override fun onCancel() {}
                    }
                )
            }

            override fun clickShow(model: ShowImageModel) {
                super.clickShow(model)
                // 预览
                val index = mPicList.indexOfFirst {
                    it == model
                }
                ShowImageListActivity.statActivity(
                    this@AiProductionRecordActivity,
                    mPicList,
                    index
                )
            }
        })
        mPriceSwitch.setSlideSwitchListener(object : SlideSwitch.SlideSwitchListener {
            override fun open(slideView: SlideSwitch?) {
                // Unit-price mode: the adapter redraws its rows in that mode, manual total editing
                // is hidden, and the amount column appears only when the account has node price
                // power.
                mAdapter.isUnitPriceBased = true
                mAdapter.notifyDataSetChanged()

                mEditTotalAmountTv.setVisibility(View.GONE)
                mPriceTitleTv.setVisibility(View.VISIBLE)
                if (MainActivity.permissionModel?.hasRecordNodePricePower == true) {
                    mAmountTitleTv.setVisibility(View.VISIBLE)
                }
                calculateTotalQtyAndAmount()
            }

            override fun close(slideView: SlideSwitch?) {
                // Manual-total mode: the price and amount columns are hidden and the total fee
                // becomes the hand-entered value.
                mAdapter.isUnitPriceBased = false
                mAdapter.notifyDataSetChanged()

                mEditTotalAmountTv.setVisibility(View.VISIBLE)
                mPriceTitleTv.setVisibility(View.GONE)
                mAmountTitleTv.setVisibility(View.GONE)
                calculateTotalQtyAndAmount()
            }
        })
        // Clearing the designated supplier also drops its model, so getRequestModel sends a null
        // productSupplierId.
        mZhiDingSupplierTv.setClearListener {
            mZhiDingSupplierModel = null
        }
    }

    /**
     * Works in two modes on the same group list, which is loaded with the "外协成员" argument unless
     * userGroupList already has entries. With isShowDialog true it opens a multi-select dialog.
     * With false it looks for the first group whose name equals supplierName and, if one exists,
     * fills it in silently. For example, supplier "A" fills the text with "A" and the tag with
     * that group's single uId.
     */
    private fun showDFUserGroup(isShowDialog: Boolean = true, supplierName: String = "") {
        showProgress()
        val list = ArrayList<DFModelBeanImpl>()
        val observer =
            if (userGroupList.isNullOrEmpty()) UserApi.loadUserGroups("外协成员") else Maybe.just(userGroupList!!)
        if (isShowDialog) {
            observer.map {
                return@map it.map { import ->
                    val bean = DFModelBeanImpl(
                        import.name ?: "",
                        import.uId ?: ""
                    )
                    // While mapping groups to dialog items, any item whose uId is in the current
                    // tag list is also collected, so the dialog opens with the current selection
                    // already ticked.
                    if (mUserGroupTv.tag is List<*> && (mUserGroupTv.tag as List<*>).contains(import.uId)) {
                        list.add(bean)
                    }
                    bean
                }.toCollection(ArrayList())
            }.autoDispose2MainE(this).subscribe({
                dismissProgress()
                DFSearchMulModelBottom.show(
                    supportFragmentManager,
                    "指定外协用户组",
                    it,
                    list
                ) {
                    // The text shows the chosen names joined by commas, and the tag keeps the
                    // matching ids in the same order; getRequestModel reads the tag, not the text.
                    mUserGroupTv.text = it.joinToString(",") {
                        it.name
                    }
                    mUserGroupTv.tag = it.map {
                        it.id
                    }
                }
            }, {
                dismissProgress()
                DFIosStyleHint.showIKnow(supportFragmentManager, it.message)
            })
        } else {
            observer.map { passports ->
                val passport = passports.firstOrNull { it.name == supplierName }
                // The Boolean says whether a match was found; without a match the current text and
                // tag are left unchanged.
                Pair(passport != null, passport)
            }
                .autoDispose2MainE(this)
                .subscribe({
                    dismissProgress()
                    if (it.first) {
                        mUserGroupTv.text = it.second?.name
                        mUserGroupTv.tag = listOf(it.second?.uId ?: "")
                    }
                }, {
                    dismissProgress()
                    DFIosStyleHint.showIKnow(supportFragmentManager, it.message)
                })
        }
    }

    private fun doItemRemove(position: Int) {
        // A row without a pcbId is removed from skusMap by skuId, and any row from both ticket
        // maps by pcbId. This keeps
        // later merges and the scanned ticket count consistent with the list.
        val data = mAdapter.getItem(position)
        if (StringUtil.isEmpty(data.pcbId)) {
            skusMap.remove(data.skuId)
        }
        if (StringUtil.isNotEmpty(data.pcbId)) {
            mPcIdsMap?.remove(data.pcbId)
        }
        mScanBfMap?.remove(data.pcbId)
        // The adapter removal comes after the map updates, and the recalculation that follows also
        // refreshes the chips and the ticket count.
        mAdapter.removeAt(position)
        calculateTotalQtyAndAmount()
    }

    /**
     * Shows a prompt and returns false when no node is chosen; callers stop when it returns false.
     */
    private fun hasChooseSjlr(): Boolean {
        if (mSelectSjlrhjDFModel == null) {
            showToast("请选择数据录入环节")
            return false
        }
        return true
    }

    /**
     * Same guard pattern, applied to the node supplier before a record is submitted.
     */
    private fun hasChooseHjhzs(): Boolean {
        if (mSupplierModel == null) {
            showToast("请选择环节合作商")
            return false
        }
        return true
    }

    /**
     * Submission validates the supplier first; getRequestModel then runs its own checks and
     * returns null after showing a prompt. On success the screen reports RESULT_OK and closes.
     * When the response is not successful and lists reportedPcbIds, the user is offered a one-tap
     * removal of those tickets.
     */
    private fun doRecord(autoConfirmInout: Boolean = false) {
        if (!hasChooseHjhzs()) return
        val model = getRequestModel()
        val inputNode = mSelectSjlrhjDFModel?.model as? InputNodeModel?
        model?.autoConfirmInout = (inputNode?.isSyncErpQty == true) && autoConfirmInout
        if (model != null) {
            showProgress()
            ProductionApi.smartRecordData(model).autoDispose2MainE(this).subscribe({
                dismissProgress()
                if (it.success == true) {
                    setResult(Activity.RESULT_OK)
                    showToast("录入成功")
                    finish()
                } else {
                    //菲票上报
                    if (!it.reportedPcbIds.isNullOrEmpty()) {
                        showScanBf(it.reportedPcbIds!!)
                    }
                }
            }, {
                dismissProgress()
                JhtDialog.showError(this, it.message)
            })
        }
    }

    /**
     * Lists the reported ticket ids joined with "、". Confirming removes every row whose pcbId is
     * in that list, together with the ticket's entries in mPcIdsMap and mScanBfMap. skusMap is
     * left alone because rows that carry a pcbId are never put into it.
     */
    private fun showScanBf(reportedPcbIds: ArrayList<String>) {
        JhtDialog(this).setType(JhtDialog.TYPE.CONFIRM).setContent(
            "菲票号「" + StringUtil.listToString(reportedPcbIds, "、") + "已上报，请勿重复扫菲！" + "」"
        )
            .setSureText("一键删除已报工菲票").setOnSureClickListener(
                JhtDialog.OnClick {
                    // Matching rows are collected first and removed in one call afterwards, so the
                    // adapter data is not changed while it is being iterated.
                    val removeItems = ArrayList<CardItem>()
                    reportedPcbIds.forEach {
                        mAdapter.data.forEach { item ->
                            if (item.pcbId == it) {
                                removeItems.add(item)
                                mPcIdsMap?.remove(it)
                            }
                        }
                        mScanBfMap?.remove(it)

                    }
                    mAdapter.data.removeAll(removeItems)
                    mAdapter.notifyDataSetChanged()
                    calculateTotalQtyAndAmount()
                }).show()
    }

    /**填充统一数量、统一单价*/
    private fun doFillQtyAndPrice() {
        // Each field is applied on its own: with quantity "10" and the price field empty, every
        // row gets checkQty "10" and keeps its own price. When both fields are empty nothing
        // changes.
        val qty = mFillQtyEdit.text.toString()
        val price = mFillPriceEdit.text.toString()
        if (!StringUtil.isNotEmpty(qty) && !StringUtil.isNotEmpty(price)) {
            return
        }
        mAdapter.data.forEach {
            if (StringUtil.isNotEmpty(qty)) {
                it.checkQty = qty
            }
            if (StringUtil.isNotEmpty(price)) {
                it.checkPrice = price
            }
        }
        mAdapter.notifyDataSetChanged()
        calculateTotalQtyAndAmount()
    }

    /**录入总数 & 总金额*/
    private fun calculateTotalQtyAndAmount(isCalQty: Boolean = true) {
        if (isCalQty) {
            var totalAmoun: String? = null
            var totalQty = "0"
            // For example, rows (qty 2, price 1.5) and (qty 3, price 2) give a total quantity of 5
            // and an amount of 9 through BigDecimal helpers.
            mAdapter.data.forEach {
                totalAmoun = CurrencyUtil.addBigDecimal(
                    CurrencyUtil.multiplyBigDecimal(it.checkQty, it.checkPrice),
                    totalAmoun
                )
                totalQty = CurrencyUtil.addBigDecimal(totalQty, it.checkQty)
            }
            mTotalQtyTv.text = totalQty
            // When the switch is on, the computed amount is shown, formatted to at most four
            // decimals. When it is off, the hand-entered total is read back instead, so manual
            // entries survive any recalculation.
            if (mPriceSwitch.state) {
                mTotalAmountTv.text = CurrencyUtil.getMaxFourFloatFormat(totalAmoun)
            } else {
                totalAmoun = mTotalAmountTv.text.toString()
            }
            val otherAmount = mOtherAmountTv.text.toString()
            // The grand total is the extra cost plus the processing total; continuing the example,
            // an extra cost of 1 gives 10.
            val sum = CurrencyUtil.addBigDecimal(otherAmount, totalAmoun)
            mAllTotalAmountTv.text = CurrencyUtil.getMaxFourFloatFormat(sum)

            // The totals block is hidden whenever there are no rows.
            val setVisibility = if (mAdapter.data.isNotEmpty()) View.VISIBLE else View.GONE
            mTotalMsgLayout.setVisibility(setVisibility)
        }
        mShowPcidsList.clear()
        // This local is named fpniId but holds the selected warehouse's wmsCoId, which is compared
        // with each ticket's inWmsCoId below.
        val fpniId = (mSelectWmsDFModel?.model as? WmsModel)?.wmsCoId

           //cpd关联菲票
           val pcidsSet = mutableSetOf<String>()
           mPcIdsMap.values.forEach { pms ->
               pms.forEach {
                   val pcId = it.pcId
                   // pcIds are deduplicated across all tickets. Each chip is flagged true when its
                   // ticket names a stock-in warehouse that is not empty and differs from the
                   // selected one, and the chip carries that warehouse's name.
                   if (pcId != null && !pcidsSet.contains(pcId)) {
                       pcidsSet.add(pcId)
                       val triple = Triple(
                           pcId,
                           !it.inWmsCoId.isNullOrEmpty() && it.inWmsCoId != fpniId,
                           it.inWmsCoName ?: ""
                       )
                       mShowPcidsList.add(triple)
                   }
               }
           }

        if (mShowPcidsList.isNotEmpty()) {
            mPcidsRv.setNewVisibility(View.VISIBLE)
            // A blank Triple is put at index 0 as the header item, and only when at least one chip
            // exists.
            mShowPcidsList.add(0, Triple("", false, ""))      //增加头
        } else {
            mPcidsRv.setNewVisibility(View.GONE)
        }
        (mPcidsRv.adapter)?.notifyDataSetChanged()
        setScanBfQty()
    }

    /**
     * Accepts OK results from either request code 996, which also shows a success toast, or
     * ScanAddSkuActivity.REQUEST_CODE; both are merged the same way.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && (requestCode == 996 || requestCode == ScanAddSkuActivity.REQUEST_CODE)) {
            if (requestCode == 996) {
                showToast("添加成功")
            }
            onChooseSkuResult(data)
        }
    }

    /**
     * Merges one batch of results. It reads three serializable extras, uses the returned
     * supplierId only when no supplier is chosen yet, and merges the ticket maps with putAll, so
     * an existing key is replaced. Rows with a pcbId are always added as new rows. Rows without
     * one are merged by skuId.
     */
    private fun onChooseSkuResult(data: Intent?) {
        val selectList = data?.getSerializableExtra("selectList") as? ArrayList<CardItem>
        val pcIdsMap = data?.getSerializableExtra("pcIdsMap") as? HashMap<String, ArrayList<BfSkuCardsModel>>
        val scanBfMap = data?.getSerializableExtra("scanBfMap") as? HashMap<String, HashMap<String, String>>

        if (mSupplierModel == null) {
            val supplierId = data?.getStringExtra("supplierId")
            if (StringUtil.isNotEmpty(supplierId)) {
                matchSupplier(supplierId!!)
            }
        }
        if (scanBfMap != null) {
            mScanBfMap?.putAll(scanBfMap)
        }
        if (pcIdsMap != null) {
            mPcIdsMap.putAll(pcIdsMap)
        }

        val dataList = ArrayList<CardItem>()
        val skuIds = ArrayList<String>()
        selectList?.forEach {
            // The price is copied from a row already on screen with the same skuId; SKUs without
            // such a row are queued for a last-price lookup after the merge.
            val price = getSameSkuPrice(it.skuId ?: "")
            if (price != null) {
                it.checkPrice = price
            } else {
                skuIds.add(it.skuId!!)
            }
            if (StringUtil.isNotEmpty(it.pcbId)) {
                // Each new row is inserted at index 0 of the batch, so the batch ends up reversed
                // and is then placed at the top of the list.
                dataList.add(0, it)
            } else {
                // The stored entry is the same object as its adapter row, so adding quantities
                // here updates the row directly. For example, an existing 5 plus a new 3 gives 8
                // and creates no new row.
                if (skusMap.containsKey(it.skuId)) {//同款数量合并
                    skusMap[it.skuId]?.checkQty =
                        NumberUtils.add(it.checkQty, skusMap[it.skuId]?.checkQty)
                    return@forEach
                }
                skusMap[it.skuId!!] = it
                dataList.add(0, it)
            }
        }

        if (mAdapter.data.isEmpty()) {
            mAdapter.setList(dataList)
        } else {
            if (dataList.isNotEmpty()) {
                mAdapter.addData(0, dataList)
            }
        }
        // A size difference means some items were merged into existing rows; those rows changed in
        // place and need a full redraw.
        if (selectList?.size != dataList.size) {
            mAdapter.notifyDataSetChanged()
        }

        calculateTotalQtyAndAmount()

        // Runs without resetting prices, so only rows that match the server response change; rows
        // that got a price from a sibling keep it unless the response also lists their SKU.
        if (skuIds.isNotEmpty()) {
            val inpuNode = mSelectSjlrhjDFModel?.model as? InputNodeModel?
            getSkuLastRecordPrice(
                skuIds,
                inpuNode?.fpniId ?: "",
                mSupplierModel?.supplierId ?: "",
                false
            )
        }
    }

    /**
     * Returns the checkPrice of the first row with this skuId; a null checkPrice on that row
     * counts the same as no row.
     */
    private fun getSameSkuPrice(skuId: String): String? {
        mAdapter.data.forEach {
            if (it.skuId == skuId) {
                return it.checkPrice
            }
        }
        return null
    }

    /**显示日期选择控件*/
    private fun showDateDialog(dateTv: TextView) {
        // Only the original-order date uses the date-only picker; the dispatch and delivery fields
        // pass false.
        val isYmd = dateTv == mOriginOrderDateTv
        val picker = DateSinglePickerWindow(this, isYmd) {
            // Kotlin evaluates && before ||, so the original-order date is always accepted.
            // Dispatch and delivery dates are accepted only when DateUtil.compareDate against
            // today passes; otherwise a prompt is shown and the callback returns false.
            if (dateTv != mPaifaTv && dateTv != mJiaohuoTv || DateUtil.compareDate(
                    it,
                    DateUtil.getNextDay(0)
                )
            ) {
                dateTv.text = it
                return@DateSinglePickerWindow true
            }
            showToast("时间不能小于今天")
            return@DateSinglePickerWindow false
        }
        picker.show()
        val msg = when (dateTv) {
            mPaifaTv -> "派发"
            mJiaohuoTv -> "交货"
            else -> "原单"
        }
        // An empty field starts the picker at today, in the format that matches the picker mode.
        var currentDate = dateTv.text.toString()
        if (StringUtil.isEmpty(currentDate)) {
            currentDate = if (isYmd) {
                DateUtil.getNextDay(0)
            } else {
                DateUtil.getNextDay(DateUtil.YMDHMS, 0)
            }
        }
        picker.initDate("${msg}日期:", currentDate)
    }

    private fun getWms() {
        showProgress()
        // The list is stored before the dialog opens, so later clicks reuse it.
        ConfigApi.getWarehouses().autoDispose2MainE(this).subscribe({ data ->
            wmsModels = data
            dismissProgress()
            showWmsChooseDialog()
        }, {
            dismissProgress()
            JhtDialog.showError(this, it.message)
        })
    }

    private fun showWmsChooseDialog() {
        mWmsDfModelList.clear()
        wmsModels?.forEach {
            // Entries without a showName or a wmsCoId are left out of the choices.
            if (StringUtil.isNotEmpty(it.showName) && StringUtil.isNotEmpty(it.wmsCoId)) {
                mWmsDfModelList.add(
                    DFModelBeanImpl(it.showName!!, it.getOnlyId(), model = it)
                )
            }
        }
        DFSearchModelBottom.show(
            supportFragmentManager,
            "选择仓库",
            "",
            mWmsDfModelList,
            mSelectWmsDFModel,
            object : DFSearchModelBottom.Callback<DFModelBeanImpl> {
                override fun onItemClick(bean: DFModelBeanImpl) {
                    mSelectWmsDFModel = bean
                    mWmsTv.text = bean.name
                    // Recalculating after a warehouse change updates the chip flags that compare
                    // each ticket's warehouse with the selected one.
                    calculateTotalQtyAndAmount()
                }
            })
    }

    private fun showIsManageProcessDialog() {
        if (mSupplierModel == null) {
            showToast("请先选择环节合作商")
            return
        }
        // Both options come from getDefaultManageProcess, so the stored text is exactly what the
        // "不需要" and "我不需要" substring checks look for later.
        val isManageProcessStr = getDefaultManageProcess(mSupplierModel, "需要")
        val notManageProcessStr = getDefaultManageProcess(mSupplierModel, "不需要")
        val list = ArrayList<DFModelBeanImpl>()
        list.add(DFModelBeanImpl(isManageProcessStr, isManageProcessStr))
        list.add(DFModelBeanImpl(notManageProcessStr, notManageProcessStr))
        DFModelBottom.show(supportFragmentManager, "是否管理工序", list, null) { bean ->
            mIsManageProcessTv.text = bean.name
            doCacheSupplierProcess()
            refreshUserGroupUi()
        }
    }

    /**isManageProcess：需要 / 不需要，返回对应的是否管理工序文案*/
    private fun getDefaultManageProcess(supplierModel: SupplierModel?, isManageProcess: String): String {
        if (isManageProcess == "不需要") {
            return "我不需要监控工序进度:不生成工序单"
        }
        if (supplierModel?.isDeepCooperative == true) {       //deep+
            return "我要推送给「" + mSupplierModel?.name + "」监控工序进度:生成一条「待接单」的工序单"
        } else {                                                                     //deep-
            return "我需要自己监控工序进度:本厂生成一个工序单"
        }
    }

    /**确认后，缓存本次选择*/
    private fun doCacheSupplierProcess() {
        val pro = mSelectSjlrhjDFModel?.model as? InputNodeModel?
        val isManager = mIsManageProcessTv.text.toString()

        // Nothing is cached until a supplier, a node and a non-empty choice all exist.
        if (mSupplierModel == null || pro == null || isManager.isEmpty()) return
        val jsonData = JSON.parseObject(supplierProcessArray)
        // For example, supplier "S1" on node "N2" stores the key "S1+N2" with the value "不需要" or
        // "需要", overwriting any earlier value.
        val key = mSupplierModel?.supplierId + "+" + pro?.fpniId
        jsonData.put(key, if (isManager.contains("不需要")) "不需要" else "需要")
        supplierProcessArray = jsonData.toJSONString()
    }

    /**
     * Restores the cached choice for the current supplier and node, falling back to the "需要" text.
     * It then refreshes the user-group row and reloads last prices for the distinct SKUs on
     * screen, clearing every price first because the old prices belonged to the previous supplier
     * or node.
     */
    private fun initIsManageProcess() {
        if (mSupplierModel == null) return
        val currentNode = mSelectSjlrhjDFModel?.model as? InputNodeModel?
        var defaultStr = getDefaultManageProcess(mSupplierModel, "需要")

        if (mSupplierModel != null && currentNode != null) {
            val jsonData = JSON.parseObject(supplierProcessArray)
            val key = mSupplierModel?.supplierId + "+" + currentNode.fpniId
            if (jsonData.containsKey(key)) {
                defaultStr = if (jsonData.get(key) == "不需要") {
                    getDefaultManageProcess(mSupplierModel, "不需要")
                } else {
                    getDefaultManageProcess(mSupplierModel, "需要")
                }
            }
        }
        mIsManageProcessTv.text = defaultStr
        refreshUserGroupUi()
        val list = mAdapter.data
        if (list.isNotEmpty()) {
            val skuIds = ArrayList<String>()
            list.forEach() {
                val sku = it.skuId
                if (sku != null && !skuIds.contains(sku)) {
                    skuIds.add(sku)
                }
            }
            //切换工序，根据最新工序，重新统计统计价格，通知adapter刷新数据
            getSkuLastRecordPrice(
                skuIds,
                currentNode?.fpniId ?: "",
                mSupplierModel?.supplierId ?: "",
                true
            )
        }
    }

    /**
     * The group row is shown only when the node manages work processes and the chosen text is not
     * empty and does not contain "我不需要".
     */
    private fun refreshUserGroupUi() {
        val currentNode = mSelectSjlrhjDFModel?.model as? InputNodeModel?
        val noneManage = mIsManageProcessTv.text.toString()
        val isManage = noneManage.isNotEmpty() && !noneManage.contains("我不需要")
        mUserGroupLl.setNewVisibility(if (currentNode?.isWorkProcessManage == true && isManage) View.VISIBLE else View.GONE)
    }

    /**获取最后报价*/
    private fun getSkuLastRecordPrice(
        skuIds: ArrayList<String>,
        fpniId: String,
        sellerId: String,
        isResetPrice: Boolean
    ) {
        showProgress()
        ProductionApi.getSkuLastRecordPrice(fpniId, sellerId, skuIds).autoDispose2MainE(this).subscribe({ jsonArray ->
            dismissProgress()
            mAdapter.data.forEach {
                if (isResetPrice) {
                    it.checkPrice = ""
                }
                it.skuId?.let { skuId ->
                    for (i in 0 until jsonArray.size) {
                        val oldPriceJson = jsonArray.getJSONObject(i)
                        // A row matches any response object that contains its skuId as any value
                        // and has a "price" key, and a later match overwrites an earlier one.
                        if (oldPriceJson.containsValue(skuId) && oldPriceJson.containsKey("price")) {
                            it.checkPrice = oldPriceJson.getString("price")
                        }
                    }
                }
            }
            mAdapter.notifyDataSetChanged()
            calculateTotalQtyAndAmount()
        }, {
            dismissProgress()
            JhtDialog.showError(this@AiProductionRecordActivity, it.message)
        })
    }

    /**
     * Clears focus from whichever view holds it, in addition to the base behaviour.
     */
    override fun hideIme() {
        super.hideIme()
        decorView?.findFocus()?.clearFocus()
    }

    fun uploadPicToQiniu(selectList: MutableList<LocalMedia>) {
        showProgress()
        QnUploadHelper.uploadPics(selectList)
            .autoDispose2MainE(this)
            .subscribe({
                dismissProgress()
                // The upload result pairs the uploaded images with a message; an empty image list
                // is treated as failure, and the message is shown as the error.
                if (it.first.isEmpty()) {
                    JhtDialog.showError(this, it.second)
                } else {
                    mPicList.addAll(it.first)
                    updateUploadView()
                }
            }, {
                dismissProgress()
                JhtDialog.showError(this, it.message)
            })
    }

    private fun updateUploadView() {
        mUploadView.updateShowUi(mPicList)
    }

    /**
     * Checks run in this order: node chosen, warehouse chosen when the node syncs ERP quantities,
     * then a non-zero total quantity. Each failed check shows a prompt and returns null before any
     * model is built.
     */
    private fun getRequestModel(): ProductionRecordRequestModel? {
        val currentNode = mSelectSjlrhjDFModel?.model as? InputNodeModel? ?: run {
            showToast("请选择数据录入环节")
            return null
        }

        if (currentNode.isSyncErpQty == true && mSelectWmsDFModel == null) {
            showToast("请选择仓库")
            return null
        }
        // The total is read from the displayed text, so it reflects the last recalculation.
        if (StringUtil.toFloat(mTotalQtyTv.text.toString()) == 0f) {
            showToast("请选择商品")
            return null
        }

        val model = ProductionRecordRequestModel()
        mPicList.forEach {
            it.remotePath?.let { path -> model.remarkPics.add(path) }
        }
        model.fpId = mSelectSjlrhjDFModel?.pid
        model.remark = mRemarkEdit.text.toString()
        model.fpniId = currentNode.fpniId
        model.fpniName = currentNode.fpniName
        val userGroupIds = mUserGroupTv.tag as? List<String>
        // Group ids are sent only while the group row is visible, so a selection left over from a
        // hidden row is not submitted.
        if (mUserGroupLl.isEqualsVisibility(View.VISIBLE)) {
            if (!userGroupIds.isNullOrEmpty()) {
                model.affiliatedGroupIds = ArrayList(userGroupIds)
            }
        }

        //添加菲票
        model.pcIds = ArrayList()
        mPcIdsMap.values.forEach { pms ->
            pms.forEach {
                // pcIds are deduplicated across tickets, and a null pcId is sent as an empty
                // string.
                if (!model.pcIds!!.contains(it.pcId)) {
                    model.pcIds?.add(it.pcId ?: "")
                }
            }
        }

        model.onlyRecordNode = true

        if (model.items == null) {
            model.items = ArrayList()
        }
        mAdapter.data.forEach {
            model.items?.add(Item.parseModel(it))
        }
        val wmsModel = mSelectWmsDFModel?.model as? WmsModel?
        model.wmsCoId = wmsModel?.wmsCoId
        model.whId = wmsModel?.warehouseId
        model.nodeSupplierId = mSupplierModel?.supplierId
        model.productSupplierId = mZhiDingSupplierModel?.supplierId
        model.otherFee = mOtherAmountTv.text.toString()
        // The amount sent is the grand total, which includes the extra cost, and otherFee is also
        // sent separately.
        model.amount = mAllTotalAmountTv.text.toString()
        // isManageProcess is set only when a choice is shown; it is false exactly when the text
        // contains "不需要".
        mIsManageProcessTv.text.toString().takeIf { StringUtil.isNotEmpty(it) }?.run {
            model.isManageProcess = !contains("不需要")
        }

        // Dates are sent exactly as the fields display them.
        model.dispatchDate = mPaifaTv.text.toString()
        model.requiredDeliveryDate = mJiaohuoTv.text.toString()
        model.isUnitPriceBased = mPriceSwitch.state
        model.originalOrderDate = mOriginOrderDateTv.text.toString()///原单日期
        return model
    }

    private fun getAllProcessInputNodes(isShowList: Boolean = false) {
        showProgress()
        ProductManageApi.getAllProcessInputNodes()
            .autoDispose2MainE(this)
            .subscribe({
                dismissProgress()
                // Null processes and processes without input nodes are dropped before they are
                // cached.
                mProcessInputNodeModels = it.orEmpty().filterNotNull().filter { import ->
                    !import.inputNodes.isNullOrEmpty()
                } as ArrayList<ProcessInputNodeModel>

                // A user-initiated fetch opens the dialog or says there is nothing to show; the
                // startup fetch only tries auto-selection.
                if (isShowList) {
                    if (!mProcessInputNodeModels.isNullOrEmpty()) {
                        showProcessInputNodeDialog()
                    } else {
                        showToast("无可展示数据")
                    }
                } else {
                    setBindNodeIfOnlyOneNode()
                }
            }, {
                dismissProgress()
                JhtDialog.showError(this@AiProductionRecordActivity, it.message)
            })
    }


    private fun setBindNodeIfOnlyOneNode() {
        // Auto-selection happens only when there is exactly one process with exactly one node.
        if (mProcessInputNodeModels?.size != 1 || mProcessInputNodeModels?.get(0)?.inputNodes?.size != 1) {
            return
        }
        val inputNodeModel = mProcessInputNodeModels?.get(0)?.inputNodes?.get(0)
        // Builds the same entry shape as the dialog's child items, with pid set to fpId and pname
        // as "fpName/fpniName", so a later dialog highlights it.
        mSelectSjlrhjDFModel = DFLeftRightTwoLevelSelectBottomModel(
            inputNodeModel?.fpniId ?: "", inputNodeModel?.fpniName ?: "",
            null, mProcessInputNodeModels?.get(0)?.fpId ?: "",
            mProcessInputNodeModels?.get(0)?.fpName + "/" + (inputNodeModel?.fpniName ?: ""),
            inputNodeModel, false, ""
        )
        doChooseShuJuLuRu()
    }

    private fun showProcessInputNodeDialog() {
        val list = ArrayList<DFLeftRightTwoLevelSelectBottomModel>()
        // Each process becomes a parent entry whose children are its nodes; only a child's model
        // is an InputNodeModel.
        mProcessInputNodeModels?.forEach { process ->
            val children = ArrayList<DFLeftRightTwoLevelSelectBottomModel>()
            process.inputNodes?.forEach { node ->
                val leftLevel = DFLeftRightTwoLevelSelectBottomModel(
                    node.fpniId ?: "", node.fpniName ?: "", null, process.fpId ?: "",
                    process.fpName + "/" + (node.fpniName ?: ""), node, false, ""
                )
                children.add(leftLevel)
            }
            val leftLevel = DFLeftRightTwoLevelSelectBottomModel(
                process.fpId ?: "", process.fpName ?: "", children, process.fpId ?: "", process.fpName ?: "", process,
                false, ""
            )
            list.add(leftLevel)
        }

        DFLeftRightTwoLevelSingleSelectBottom.showNow(
            supportFragmentManager,
            "工序环节名",
            list,
            mSelectSjlrhjDFModel,
            {
                val currentNode = it.model as? InputNodeModel?
                if (mScanBfMap.isNotEmpty() && "total".equals(currentNode?.inputMode, true)) {
                    JhtDialog.showTip(
                        this@AiProductionRecordActivity,
                        "页面中存在菲票信息，不允许切换“总数录入”的节点，请先清空菲票或选择其他节点！"
                    )
                } else {
                    mSelectSjlrhjDFModel = it
                    doChooseShuJuLuRu()
                }
            },
            "请输入环节名称"
        )
    }

    /**
     * Resets the page for the chosen node. It also resets both dates, the price switch and the
     * adapter's pricing mode, then re-derives the manage-process default, which may reload prices.
     */
    private fun doChooseShuJuLuRu() {
        mShuJuLuRuHuanJieTv.text = mSelectSjlrhjDFModel?.pname
        val currentNode = mSelectSjlrhjDFModel?.model as? InputNodeModel?
        mDoRecordWaitConfirmBtn.setVisibility(if (currentNode?.isSyncErpQty == true && (currentNode.isCreateInoutOptionOnlyWaitConfirm || currentNode.isCreateInoutOptionAll)) View.VISIBLE else View.GONE)
        mDoRecordBtn
            .setNewVisibility(
                if (currentNode?.isSyncErpQty == true && !currentNode.isCreateInoutOptionOnlyConfirmed && !currentNode.isCreateInoutOptionAll) View.GONE else View.VISIBLE
            )
        mDoRecordBtn.text = if (currentNode?.isSyncErpQty == true) "生成已确认入库单" else "保存"
        mWorkProcessManageLayout.setVisibility(if (currentNode?.isWorkProcessManage == true) View.VISIBLE else View.GONE)
        refreshUserGroupUi()
        mWarnLayout.setVisibility(if (currentNode?.isWorkProcessManage == true || "total".equals(
                currentNode?.inputMode, true
            )
        ) View.VISIBLE else View.GONE)
        mTipTv.text = if ("total".equals(currentNode?.inputMode, true)) {
            tipStr
        } else {
            "如果同时录入多个款式且需要生成工序单管理，系统会按款式拆分多条数据记录，请知悉！"
        }
        // For ERP-synced nodes the original-order date is dimmed to 0.4 alpha and stops responding
        // to clicks.
        mOriginOrderDateLayout.alpha = if (currentNode?.isSyncErpQty == true) 0.4f else 1f
        mOriginOrderDateTv.isClickable = currentNode?.isSyncErpQty != true
        mWmsLayout.setVisibility(if (currentNode?.isSyncErpQty == true) View.VISIBLE else View.GONE)
        //默认派发时间 & 交货时间
        mPaifaTv.text = DateUtil.getNextDay(DateUtil.YMD, 0)
        // The delivery date defaults to today plus the node's cycle in days, so a cycle of 7 gives
        // a date a week ahead; without a cycle it is today.
        mJiaohuoTv.text = DateUtil.getNextDay(DateUtil.YMD, currentNode?.cycle ?: 0)
        mPriceSwitch.setState(true, false)

        mAdapter.isUnitPriceBased = true
        mAdapter.notifyDataSetChanged()
        initIsManageProcess()
    }

    private fun setScanBfQty() {
        // The count is the number of distinct ticket keys in mScanBfMap, and the row is hidden
        // when that count is zero.
        mFpQtyLayout.setVisibility(if (mScanBfMap?.isNotEmpty() == true) View.VISIBLE else View.GONE)
        mFpQtyTv.text = "" + (mScanBfMap?.size ?: 0)
    }

    /**
     * Uses the cached supplier list or fetches it once. When the id is not found, mSupplierModel
     * becomes null and initIsManageProcess returns early.
     */
    private fun matchSupplier(supplierId: String) {
        if (supplierList != null) {
            mSupplierModel = supplierList?.firstOrNull { it.supplierId == supplierId }
            mHjhzSupplierTv.text = mSupplierModel?.name
            initIsManageProcess()
        } else
            SupplierApi.getProcessList().autoDispose2MainE(this).subscribe { data ->
                supplierList = data
                mSupplierModel = data.firstOrNull { it.supplierId == supplierId }
                mHjhzSupplierTv.text = mSupplierModel?.name
                initIsManageProcess()
            }
    }

    //以下是Pcids相关变量
    val mShowPcidsList = ArrayList<Triple<String, Boolean, String>>()
}
