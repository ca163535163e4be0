/*
 * Lets a user enter quantities and prices for one production card against a chosen input node,
 * then sends the record to the server. onCreate wires the views, then getData loads a permission
 * setting and the card detail; bindData fills the header, bindAdapter builds the colour and size
 * indexes and the per-item process quantity map, and doFilterAdapter derives the visible rows.
 * Picking a node in doChooseShuJuLuRu switches between per-item and total input modes, sets up the
 * buttons and reloads last prices. Cell edits, fill buttons, header edits and the price switch all
 * lead to calculateTotalQtyAndAmount. doRecord then builds the request from the current view state
 * through getRequestModel.
 */
package com.welsara.jhtfactory.activity.product

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.welsara.basemodule.BaseApp
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.dialog.DFModelBottom
import com.welsara.basemodule.dialog.DFSearchModelBottom
import com.welsara.basemodule.dialog.DFSearchMulModelBottom
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.basemodule.model.ShowImageModel
import com.welsara.basemodule.utils.CurrencyUtil
import com.welsara.basemodule.utils.DateUtil
import com.welsara.basemodule.utils.GsonFactory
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
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.FloatTextWatcher
import com.welsara.basemodule.widget.SlideSwitch
import com.welsara.basemodule.widget.UploadPicView
import com.welsara.basemodule.widget.maxheight.HorLinearLayoutManager
import com.welsara.basemodule.widget.mytext.CleanTextView
import com.welsara.basemodule.widget.rv.hrv.HorizontalRecyclerView
import com.welsara.basemodule.widget.rv.hrv.SwipeHorizontalScrollView
import com.welsara.basemodule.widget.wheelpicker.DateSinglePickerWindow
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.ScanAddSkuActivity
import com.welsara.jhtfactory.activity.main.MainActivity
import com.welsara.jhtfactory.activity.product.dialog.InputFillDialog
import com.welsara.jhtfactory.adapter.FooterQtyAdapter
import com.welsara.jhtfactory.adapter.ProductionRecordContentAdapter
import com.welsara.jhtfactory.utils.SupplierManagerUtil
import com.welsara.midappmodule.dialog.JhtDialog
import com.welsara.midappmodule.model.model.DFLeftRightTwoLevelSelectBottomModel
import com.welsara.midappmodule.model.request.production.Item
import com.welsara.midappmodule.model.request.production.ProcessRequestModel
import com.welsara.midappmodule.model.request.production.ProductionRecordRequestModel
import com.welsara.midappmodule.model.response.WmsModel
import com.welsara.midappmodule.model.response.production.CardItem
import com.welsara.midappmodule.model.response.production.InputNodeModel
import com.welsara.midappmodule.model.response.production.ProductionOrderDetailRecordNodeModel
import com.welsara.midappmodule.model.response.supplier.SupplierModel
import com.welsara.midappmodule.model.response.user.PassportModel
import com.welsara.midappmodule.netservice.QnUploadHelper
import com.welsara.midappmodule.netservice.config.ConfigApi
import com.welsara.midappmodule.netservice.production.ProductionApi
import com.welsara.midappmodule.netservice.set.SetApi
import com.welsara.midappmodule.netservice.supplier.SupplierApi
import com.welsara.midappmodule.netservice.user.UserApi
import com.welsara.midappmodule.utils.JustSP
import com.welsara.midappmodule.utils.MenuConfigManager
import com.welsara.midappmodule.widget.image.ShowImageListActivity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import io.reactivex.rxjava3.core.Maybe
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.Pair

/**
 * Most state sits in nullable view fields that initHeaderView and initFooterView fill from the
 * adapter's header and footer, so they stay null until initView runs. Displayed TextView text also
 * serves as state: totals, dates, the manage-process choice and the other fee are read back from
 * the views by calculateTotalQtyAndAmount and getRequestModel.
 */
class ProductionRecordActivity : BaseActivity() {
    private var mRemarkEdit: EditText? = null
    private var mJiaohuoTv: TextView? = null
    private var mWmsTv: TextView? = null
    private var mHjhzSupplierTv: TextView? = null
    private var mPaifaTv: TextView? = null
    private var mShuJuLuRuHuanJieTv: TextView? = null
    private var mViewHistoryRecordTv: TextView? = null
    /**
     * Set in doChooseShuJuLuRu when the node's inputMode equals "total", ignoring case. When true,
     * totals come from the two header edits instead of the card items, and the item list is
     * emptied.
     */
    private var isTotalRecord = false
    /**
     * Horizontal list of card items; its horizontal scroll is bound to the footer's scroll view in
     * initView.
     */
    private val mContentRecyclerView by lazy {
        findViewById<HorizontalRecyclerView>(R.id.rv_content)
    }
    private val mFooterQtyAdapter by lazy {
        FooterQtyAdapter()
    }
    /**
     * Holds the card item rows plus the header and footer views, which contain most of the fields
     * below.
     */
    private val mContentAdapter by lazy {
        ProductionRecordContentAdapter()
    }
    private val mDoRecordWaitConfirmBtn by lazy {
        findViewById<TextView>(R.id.btn_record_wait_confirm)
    }
    private val mDoRecordBtn by lazy {
        findViewById<TextView>(R.id.btn_record)
    }
    private var mGoodsImg: ImageView? = null
    private var mIIdTv: TextView? = null
    private var mPcNameTv: TextView? = null
    private var mPcIdTv: TextView? = null
    private var mSupplierTv: TextView? = null
    private var mChooseColorTv: TextView? = null
    private var mChooseSizeTv: TextView? = null
    private var mOriginOrderDateTv: TextView? = null
    private var mSwipeHorizontalView: SwipeHorizontalScrollView? = null
    private var mCutOverTv: TextView? = null
    private var mInputFillBtn: View? = null
    private var mTaskFillBtn: View? = null
    private var mUnSentFillBtn: View? = null
    private var mBasicFillBtn: TextView? = null
    private var mScanAddBtn: View? = null
    /**
     * The chosen input node; its model is read as InputNodeModel. The input-fill button, history
     * view, user-group row, manage-process cache and request building all need it to be set.
     */
    private var mSelectSjlrhjDFModel: DFModelBeanImpl? = null
    private var mSelectWmsDFModel: DFModelBeanImpl? = null
    /**
     * The supplier dialog model and mSupplierModel are always assigned together: on a dialog pick,
     * on a match in the cached or fetched supplier list, and on a result from another activity.
     */
    private var mSelectSupplierModel: DFLeftRightTwoLevelSelectBottomModel? = null
    private var mDataModel: ProductionOrderDetailRecordNodeModel? = null
    private var mSupplierModel: SupplierModel? = null

    private var mBeforeDeliveryDateTv: TextView? = null
    private var mSpaceView: View? = null
    private var mRecordTotalLayout: View? = null
    private var mFilterAndFillLayout: View? = null
    private var mWorkProcessManageLayout: View? = null
    private var mWmsLayout: View? = null
    private var mOriginOrderDateLayout: View? = null
    private var mQtyLayout: View? = null
    private var mTotalAmountTv: TextView? = null
    private var mAllTotalAmountTv: TextView? = null
    private var mOtherAmountTv: TextView? = null
    private var mEditOtherAmountTv: View? = null
    private var mEditTotalAmountTv: View? = null
    private var mIsManageProcessTv: TextView? = null
    private var mUploadView: UploadPicView? = null

    private var mFooterTotalQtyRecyclerView: RecyclerView? = null
    private var mFillTotalQtyEdit: EditText? = null
    private var mTotalPerPriceEdit: EditText? = null


    private var mFooterTotalQtyTv: TextView? = null
    private var mFooterGoodsAmountTv: TextView? = null
    private var mFooterTotalTaskTv: TextView? = null
    private var mTotalQtyTv: TextView? = null
    private var mPriceSwitch: SlideSwitch? = null
    private var mFooterPriceAmountTv: TextView? = null

    /**
     * Maps each card item's pciId to a map of fpniId to qty, built in bindAdapter. The adapter
     * reads the same instance, and doChooseShuJuLuRu sums it per show item for the footer row.
     */
    private val qtyMap = HashMap<String, HashMap<String, String>>()
    /**
     * Pictures uploaded so far; each non-null remotePath is sent in remarkPics.
     */
    private val mPicList = ArrayList<ShowImageModel>()

    /**
     * Comes from the named entry of the action-role setting in getData and goes to the adapter in
     * bindAdapter.
     */
    private var isEditCutStatus = false

    private var mIsShowQtyDataLl: LinearLayout? = null

    private var userGroupList: ArrayList<PassportModel>? = null

    /**
     * Read from the "pcid" extra that startActivity puts in the intent. getData does nothing while
     * it is empty.
     */
    private val pcid by lazy {
        intent.getStringExtra("pcid")
    }

    /**
     * Persisted boolean in the named preference file, so it survives restarts. When true,
     * doFilterAdapter hides rows that carry no quantity data.
     */
    private var mIsShowQtyData by PreferencesBy(
        BaseApp.app,
        false,
        { "sjrl_show_qty_data" },
        "jhtFactorySp"
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_production_record)
        // System back and the title back button both go through doBackPress, so entered quantities
        // are not dropped without a prompt.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                doBackPress()
            }
        })
        initView()
        initListener()
        getData()
    }

    private fun doBackPress() {
        // mTotalQtyTv holds the formatted sum written by calculateTotalQtyAndAmount. A value above
        // 0 means something was entered, so a confirm dialog is shown and only its right button
        // finishes the activity.
        if (NumberUtils.compareTo(mTotalQtyTv?.text.toString(), "0") > 0) {
            DFIosStyleHint.showNow(
                supportFragmentManager,
                "当前页面中存在商品信息，返回后已有信息将被清空",
                "返回",
                "确认",
                object : DFIosStyleHint.Callback {
                    override fun rightClick() {
                        finish()
                    }
                })
        } else {
            finish()
        }
    }

    private fun initView() {
        initTitleLayout("数据录入")
        findViewById<View>(com.welsara.basemodule.R.id.top_back_btn)?.setOnClickListener {
            doBackPress()
        }
        // The adapter must be set before the header and footer are added, because those views live
        // inside the adapter and not in the activity layout.
        mContentRecyclerView?.adapter = mContentAdapter
        run {
            // Every header and footer field is looked up here. initListener and getData run after
            // this, so they find the fields already assigned.
            val headerView = layoutInflater.inflate(R.layout.header_production_record,null)
            (mContentAdapter as BaseQuickAdapter<CardItem, BaseViewHolder>).addHeaderView(headerView)
            val footerView = layoutInflater.inflate(R.layout.footer_production_record,null)
            (mContentAdapter as BaseQuickAdapter<CardItem, BaseViewHolder>).addFooterView(footerView)
            initHeaderView(headerView)
            initFooterView(footerView)
        }

        // Footer quantity totals are laid out horizontally, one cell per show item set in
        // doChooseShuJuLuRu.
        mFooterTotalQtyRecyclerView?.layoutManager = HorLinearLayoutManager(this)
        mFooterTotalQtyRecyclerView?.adapter = mFooterQtyAdapter
        // mSwipeHorizontalView is assigned by initFooterView just above; the binding keeps the
        // content rows and the footer scrolling together, and the non-null assertion depends on
        // that order.
        mContentRecyclerView.bindHeadScrollView(mSwipeHorizontalView!!)

        // Without the record-node price power, the amount rows are GONE and the unit price row is
        // INVISIBLE, so it still takes its space. When no permission model is available, nothing
        // is hidden.
        val permissionModel = MainActivity.getPermissionModel()
        if (permissionModel != null) {
            if (!permissionModel.hasRecordNodePricePower) {
                (mTotalAmountTv?.parent as View).visibility = View.GONE
                (mOtherAmountTv?.parent as View).visibility = View.GONE
                (mAllTotalAmountTv?.parent as View).visibility = View.GONE
                (mTotalPerPriceEdit?.parent as View).visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Binds header fields and restores the persisted "show qty data" selection onto its toggle
     * row.
     */
    private fun initHeaderView(headerView: View) {
        mGoodsImg = headerView.findViewById(R.id.iv_goods_header)
        mIIdTv = headerView.findViewById(R.id.tv_i_id)
        mPcNameTv = headerView.findViewById(R.id.tv_pc_name)
        mPcIdTv = headerView.findViewById(R.id.tv_pc_id)
        mSupplierTv = headerView.findViewById(R.id.tv_supplier)
        mFillTotalQtyEdit = headerView.findViewById(R.id.ed_fill_total_qty)
        mTotalPerPriceEdit = headerView.findViewById(R.id.ed_total_per_price)
        mWorkProcessManageLayout = headerView.findViewById(R.id.layout_work_process_manage)
        mWmsLayout = headerView.findViewById(R.id.layout_wms)
        mPriceSwitch = headerView.findViewById(R.id.swich)
        mUserGroupLl = headerView.findViewById(R.id.user_group_ll)
        mUserGroupStrTv = headerView.findViewById(R.id.user_group_str_tv)
        mUserGroupTv = headerView.findViewById(R.id.user_group_tv)

        mHjhzSupplierTv = headerView.findViewById(R.id.tv_supplier_hjhz)
        mPaifaTv = headerView.findViewById(R.id.tv_paifa_date)
        mJiaohuoTv = headerView.findViewById(R.id.tv_jiaohuo_date)
        mWmsTv = headerView.findViewById(R.id.tv_wms)
        mShuJuLuRuHuanJieTv = headerView.findViewById(R.id.tv_shujulruhuanjie)
        mViewHistoryRecordTv = headerView.findViewById(R.id.tv_view_history_record)
        mBeforeDeliveryDateTv = headerView.findViewById(R.id.tv_before_delivery_date)
        mInputFillBtn = headerView.findViewById(R.id.btn_input)
        mTaskFillBtn = headerView.findViewById(R.id.btn_task)
        mUnSentFillBtn = headerView.findViewById(R.id.btn_unsent)
        mBasicFillBtn = headerView.findViewById(R.id.btn_basic)
        mScanAddBtn = headerView.findViewById(R.id.btn_scan_add)
        mIsManageProcessTv = headerView.findViewById(R.id.tv_is_manage_process)
        mChooseColorTv = headerView.findViewById(R.id.tv_choose_color)
        mChooseSizeTv = headerView.findViewById(R.id.tv_choose_size)
        mRecordTotalLayout = headerView.findViewById(R.id.layout_record_total)
        mFilterAndFillLayout = headerView.findViewById(R.id.layout_filter_and_fill)
        mIsShowQtyDataLl = headerView.findViewById(R.id.is_show_qty_data_ll)
        mIsShowQtyDataLl?.isSelected = mIsShowQtyData
    }

    /**
     * Binds footer fields: totals, amount editors, original-order date, picture upload, remark and
     * the footer quantity list.
     */
    private fun initFooterView(footerView: View) {
        mTotalQtyTv = footerView.findViewById(R.id.tv_total_qty)
        mTotalAmountTv = footerView.findViewById(R.id.tv_total_amount)
        mAllTotalAmountTv = footerView.findViewById(R.id.tv_total_amount_all)
        mOtherAmountTv = footerView.findViewById(R.id.tv_amount_other)
        mEditOtherAmountTv = footerView.findViewById(R.id.iv_edit)
        mEditTotalAmountTv = footerView.findViewById(R.id.iv_edit_total)
        mOriginOrderDateLayout = footerView.findViewById(R.id.layout_origin_order_date)
        mOriginOrderDateTv = footerView.findViewById(R.id.tv_origin_order_date)
        mUploadView = footerView.findViewById(R.id.pic_upload)
        mRemarkEdit = footerView.findViewById(R.id.ed_remark)
        mSpaceView = footerView.findViewById(R.id.layout_space)

        mFooterTotalQtyRecyclerView = footerView.findViewById(R.id.rv_qty_total)
        mSwipeHorizontalView = footerView.findViewById(R.id.swipeHorizontalView)
        mFooterTotalQtyTv = footerView.findViewById(R.id.tv_qty_total_record)
        mFooterGoodsAmountTv = footerView.findViewById(R.id.tv_amount_total)
        mFooterPriceAmountTv = footerView.findViewById(R.id.tv_price_total)
        mFooterTotalTaskTv = footerView.findViewById(R.id.tv_qty_total_task)
        mCutOverTv = footerView.findViewById(R.id.tv_footer_cut_over)
        mQtyLayout = footerView.findViewById(R.id.layout_qty_total)
    }

    /**
     * One listener that dispatches by view identity. When the card detail is missing, a reload is
     * started first, and the branch for the clicked view still runs in the same click.
     */
    private val clickListener = View.OnClickListener { v ->
        if (mDataModel == null) {
            getData()
        }
        if (v == mShuJuLuRuHuanJieTv) {
            showShuJuLuRuHuanJieDialog()
        } else if (v == mViewHistoryRecordTv) {
            doViewHistoryRecord()
        } else if (v == mHjhzSupplierTv) {
            // On a pick, both supplier fields and the label are updated, then onSupplierSelected
            // restores the cached manage-process choice and may fill the user group.
            SupplierManagerUtil.showDFSupplier(
                this,
                supportFragmentManager,
                false,
                mSelectSupplierModel
            ) { model ->
                mSelectSupplierModel = model
                mSupplierModel = model.model as SupplierModel
                mHjhzSupplierTv?.text = mSupplierModel?.name
                onSupplierSelected()
            }
        } else if (v == mPaifaTv || v == mJiaohuoTv || v == mOriginOrderDateTv) {
            showDateDialog(v as TextView)
        } else if (v == mWmsTv) {
            // The warehouse list is fetched on the first click. Later clicks reuse wmsModels and
            // open the picker directly.
            if (wmsModels == null || wmsModels!!.isEmpty()) {
                getWms()
            } else {
                showWmsChooseDialog()
            }
        } else if (v == mChooseColorTv || v == mChooseSizeTv) {
            showChooseSpecDialog(v as TextView)
        } else if (v == mIsManageProcessTv) {
            showIsManageProcessDialog()
        } else if (v == mDoRecordWaitConfirmBtn) {
            // The wait-confirm button passes false and the save button passes true. doRecord then
            // sends true only when the node also has isSyncErpQty.
            doRecord(false)
        } else if (v == mDoRecordBtn) {
            doRecord(true)
        } else if (v == mInputFillBtn) {
            // Needs a chosen node; without one this click does nothing.
            if (mSelectSjlrhjDFModel != null) {
                val inputFillDialog = InputFillDialog()
                inputFillDialog.setCallBack { qty, price ->
                    doFillQtyAndPrice(qty, price)
                }
                inputFillDialog.show(supportFragmentManager, "")
            }
        } else if (v == mTaskFillBtn) {
            doFillTaskQty()
        } else if (v == mUnSentFillBtn) {
            doFillUnSentQty()
        } else if (v == mBasicFillBtn) {
            doFillBasicQty()
        } else if (v == mScanAddBtn) {
            gotoScanActivity()
        }
    }

    private fun initListener() {
        mShuJuLuRuHuanJieTv?.setOnClickListener(clickListener)
        mViewHistoryRecordTv?.setOnClickListener(clickListener)
        mHjhzSupplierTv?.setOnClickListener(clickListener)

        mPaifaTv?.setOnClickListener(clickListener)
        mJiaohuoTv?.setOnClickListener(clickListener)
        mWmsTv?.setOnClickListener(clickListener)

        mInputFillBtn?.setOnClickListener(clickListener)
        mTaskFillBtn?.setOnClickListener(clickListener)
        mUnSentFillBtn?.setOnClickListener(clickListener)
        mBasicFillBtn?.setOnClickListener(clickListener)

        mChooseColorTv?.setOnClickListener(clickListener)
        mChooseSizeTv?.setOnClickListener(clickListener)
        mOriginOrderDateTv?.setOnClickListener(clickListener)
        mIsManageProcessTv?.setOnClickListener(clickListener)

        mDoRecordWaitConfirmBtn.setOnClickListener(clickListener)
        mDoRecordBtn.setOnClickListener(clickListener)

        mScanAddBtn?.setOnClickListener(clickListener)

        // The user group label opens an information hint, and the row opens the group picker.
        mUserGroupStrTv?.let {
            it.preventMultipoint(this)?.subscribe{
                DFIosStyleHint.showIKnow(supportFragmentManager,"仅针对本厂工序管理时可指定用户组；如设置用户组，则仅在该用户组的账号可查看工序单执行报工；未设置则“未设置外协组的员工”可见。")
            }
        }

        mUserGroupLl?.let {
            it.preventMultipoint(this)?.subscribe{
                showDFUserGroup()
            }
        }

        mUserGroupTv?.let {
            // Clearing the text drops the selected ids kept in the tag, so getRequestModel sends
            // no group ids.
            it.setClearListener {
                mUserGroupTv?.tag = null
            }
        }

        // Every cell edit in the adapter recalculates both totals.
        mContentAdapter.setOnInputChangeListener2(object : ProductionRecordContentAdapter.OnInputChangeListener {
            override fun onInputChange() {
                calculateTotalQtyAndAmount()
            }
        })
        // The dialog's EditText is carried in the clicked view's tag. Its text replaces the other
        // fee, which calculateTotalQtyAndAmount adds into the grand total and getRequestModel
        // sends as otherFee.
        mEditOtherAmountTv?.setOnClickListener {
            JhtDialog(this).setType(JhtDialog.TYPE.INPUT)
                .setOnSureClickListener {
                    val s = (it.tag as EditText).text.toString()
                    mOtherAmountTv?.text = s
                    calculateTotalQtyAndAmount()
                }
                .setTitle("额外成本")
                .setShowTitle(true)
                .setSureText("保存")
                .setHint("请输入").showIme(JhtDialog.INPUT_TYPE.TEXT)
        }

        // Shown only while the price switch is off. In that mode calculateTotalQtyAndAmount takes
        // the goods amount from this text instead of summing items.
        mEditTotalAmountTv?.setOnClickListener {
            JhtDialog(this).setType(JhtDialog.TYPE.INPUT)
                .setOnSureClickListener {
                    val s = (it.tag as EditText).text.toString()
                    mTotalAmountTv?.text = s
                    calculateTotalQtyAndAmount()
                }
                .setTitle("预计总加工费")
                .setShowTitle(true)
                .setSureText("保存")
                .setHint("请输入").showIme(JhtDialog.INPUT_TYPE.TEXT)
        }

        mUploadView?.setCallback(object : UploadPicView.Callback {
            override fun clickAdd() {
                super.clickAdd()
                // Up to 9 pictures per pick; a non-null result is uploaded and the returned models
                // are appended to mPicList.
                PictureSelectorHelper.choosePicLowQuality(
                    this@ProductionRecordActivity, 9,
                    object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            result?.let {
                                uploadPicToQiniu(it)
                            }
                        }

                        override fun onCancel() {
                        }
                    })
            }

            override fun clickDel(t: ShowImageModel): Boolean {
                return super.clickDel(t)
            }

            // Opens the viewer over the whole mPicList, starting at the tapped picture's index.
            override fun clickShow(t: ShowImageModel) {
                super.clickShow(t)
                val position = mPicList.indexOf(t)
                ShowImageListActivity.statActivity(
                    this@ProductionRecordActivity,
                    mPicList, position
                )
            }

        })

        // Switching on means unit-price mode. Footer amount views follow the price permission
        // (visible when no permission model exists), the manual total editor is hidden, and the
        // rows are redrawn so they show price input.
        mPriceSwitch?.setSlideSwitchListener(object : SlideSwitch.SlideSwitchListener{
            override fun open(slideView: SlideSwitch) {

                mContentAdapter.isUnitPriceBased = true

                mFooterGoodsAmountTv?.let {
                    it.visibility = if (mContentAdapter.isUnitPriceBased) {
                        val permissionModel = MainActivity.getPermissionModel()
                        if (permissionModel != null) {
                            if (permissionModel.hasRecordNodePricePower) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        } else {
                            View.VISIBLE
                        }
                    } else {
                        View.GONE
                    }
                }
                mFooterPriceAmountTv?.let {
                    it.visibility = if (mContentAdapter.isUnitPriceBased) {
                        val permissionModel = MainActivity.getPermissionModel()
                        if (permissionModel != null) {
                            if (permissionModel.hasRecordNodePricePower) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        } else {
                            View.VISIBLE
                        }
                    } else {
                        View.GONE
                    }
                }
                // Rows are redrawn before the recalculation so the adapter shows the new price
                // mode, then the totals are summed from item prices again.
                mContentAdapter.notifyDataSetChanged()
                mEditTotalAmountTv?.visibility = View.GONE
                calculateTotalQtyAndAmount()

            }

            // Switching off hides the footer amount views whatever the permission, shows the
            // manual total editor, and makes calculateTotalQtyAndAmount use the typed total
            // instead of item prices.
            override fun close(slideView: SlideSwitch) {
                mContentAdapter.isUnitPriceBased = false
                mFooterGoodsAmountTv?.let {
                    it.visibility = if (mContentAdapter.isUnitPriceBased) {
                        val permissionModel = MainActivity.getPermissionModel()
                        if (permissionModel != null) {
                            if (permissionModel.hasRecordNodePricePower) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        } else {
                            View.VISIBLE
                        }
                    } else {
                        View.GONE
                    }
                }
                mFooterPriceAmountTv?.let {
                    it.visibility = if (mContentAdapter.isUnitPriceBased) {
                        val permissionModel = MainActivity.getPermissionModel()
                        if (permissionModel != null) {
                            if (permissionModel.hasRecordNodePricePower) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        } else {
                            View.VISIBLE
                        }
                    } else {
                        View.GONE
                    }
                }
                mContentAdapter.notifyDataSetChanged()
                mEditTotalAmountTv?.visibility = View.VISIBLE
                calculateTotalQtyAndAmount()
            }

        })

        // Both total-mode header edits share one watcher, so a change to either quantity or unit
        // price updates the amount.
        mFillTotalQtyEdit?.addTextChangedListener(totalInputWatcher)
        mTotalPerPriceEdit?.addTextChangedListener(totalInputWatcher)

        // Flips the toggle's selected state and the persisted flag together, then rebuilds the
        // visible rows.
        mIsShowQtyDataLl?.setOnClickListener {
            val isSelected = mIsShowQtyDataLl?.isSelected == true
            mIsShowQtyDataLl?.isSelected = !isSelected
            mIsShowQtyData = !isSelected
            doFilterAdapter()
        }
    }

    /**
     * FloatTextWatcher is built with arguments 8 and 4; after each change the totals are
     * recalculated.
     */
    private val totalInputWatcher: FloatTextWatcher = object : FloatTextWatcher(8, 4) {
        override fun afterTextChanged(s: Editable) {
            calculateTotalQtyAndAmount()
        }
    }

    /**
     * The user group text shows the chosen names joined by commas. The tag of mUserGroupTv holds a
     * List of the matching uId strings, which getRequestModel sends.
     */
    private var mUserGroupLl: LinearLayout? = null
    private var mUserGroupStrTv: TextView? = null
    private var mUserGroupTv: CleanTextView? = null
    /**
     * Uses userGroupList when it has entries, otherwise loads the groups. With isShowDialog it
     * opens a multi-select picker with the groups whose uId is in the tag pre-checked. Otherwise
     * it looks for a group whose name equals keyword exactly. Example: keyword "A" matching the
     * third group sets the text to "A" and the tag to a one-element list with that group's uId; no
     * match leaves both unchanged.
     */
    private fun showDFUserGroup(isShowDialog: Boolean = true, keyword: String = "") {
        showProgress()
        val maybe: Maybe<ArrayList<PassportModel>>
        val selectModelList = ArrayList<DFModelBeanImpl>()
        if (userGroupList == null || userGroupList!!.isEmpty()) {
            maybe = UserApi.loadUserGroups("外协成员")
        } else {
            maybe = Maybe.just(userGroupList!!)
        }
        if (isShowDialog) {
            // selectModelList is filled as a side effect inside map, so it is complete only by the
            // time the subscriber opens the picker.
            val modelMaybe = maybe.map {
                ArrayList(it.map { model ->
                    val impl = DFModelBeanImpl(
                        model.name ?: "",
                        model.uId ?: ""
                    )
                    if (mUserGroupTv?.tag is List<*> &&
                        (mUserGroupTv?.tag as List<*>).contains(model.uId)) {
                        selectModelList.add(impl);
                    }
                    impl
                })
            }
            modelMaybe.autoDispose2MainE(this).subscribe({
                dismissProgress()
                DFSearchMulModelBottom.show(
                    supportFragmentManager,
                    "指定外协用户组",
                    it,
                    selectModelList
                ) { selected ->
                    mUserGroupTv?.text = selected.joinToString(",") { item -> item.name }
                    // The tag is replaced as a whole, so deselecting a group in the picker removes
                    // its id.
                    mUserGroupTv?.tag = selected.map { m ->
                        m.id
                    }
                }
            },{
                dismissProgress()
                DFIosStyleHint.showIKnow(supportFragmentManager, it.message)
            })
        } else {
            val matchMaybe = maybe.map{
                var index = -1
                for ((i,v) in it.withIndex()) {
                    if (keyword == v.name) {
                        index = i
                        break
                    }
                }
                // With no match, index stays -1 and getOrNull gives null. An empty keyword never
                // counts as a match, even if a group has an empty name.
                Pair(index != -1 && keyword.isNotEmpty(), it.getOrNull(index))
            }
            matchMaybe.autoDispose2MainE(this).subscribe({
                dismissProgress()
                if (it.first) {
                    mUserGroupTv?.text = it.second?.name
                    mUserGroupTv?.tag = listOf(it.second?.uId?:"")
                }
            },{
                dismissProgress()
                DFIosStyleHint.showIKnow(supportFragmentManager, it.message)
            })
        }
    }

    /**
     * The user group row is shown only when the node manages its work process and the
     * manage-process text is non-empty and does not contain "我不需要". This matches the text
     * getDefaultManageProcess returns for the "不需要" option.
     */
    private fun refreshUserGroupUi() {
        val model = mSelectSjlrhjDFModel?.model as? InputNodeModel
        var isShow = false;
        val selectProcess = mIsManageProcessTv?.text.toString()
        if (selectProcess.isNotEmpty() && !selectProcess.contains("我不需要")) {
            isShow = true
        }
        val visibility = if (model?.isWorkProcessManage == true && isShow) View.VISIBLE else View.GONE
        mUserGroupLl.setNewVisibility(visibility)
    }

    private fun doViewHistoryRecord() {
        if (mSelectSjlrhjDFModel == null) {
            showToast("请先选择数据录入环节")
            return
        }
        if (!MenuConfigManager.isMenuPermissions(
                supportFragmentManager,
                "@数据录入管理"
            )
        ) {
            return
        }
        val model = mSelectSjlrhjDFModel?.model as? InputNodeModel
        val filterModel = ProcessRequestModel()
        mDataModel?.iId?.let { filterModel.iIds = arrayListOf(it) }
        filterModel.status = "Confirmed"
        filterModel.fpniId = model?.fpniId
        filterModel.fpniIdName = model?.fpniName

        RecordListActivity.startActivityWithFilterForResult(this, filterModel, "数据录入")
    }

    /**
     * skuIdArray is filled by bindAdapter. While it is empty the detail is reloaded instead of
     * opening the scan screen, so the user has to tap again.
     */
    private fun gotoScanActivity() {
        if (skuIdArray.isEmpty()) {
            getData()
            return
        }
        ScanAddSkuActivity.startActivity(this, skuIdArray)
    }

    /**
     * getRequestModel shows a toast and returns null when input is missing, and then nothing is
     * sent. On success the activity returns RESULT_OK to its caller and closes; on failure the
     * error is shown and the input is kept.
     */
    private fun doRecord(autoConfirmInout: Boolean = false) {
        val requestModel = getRequestModel()
        // Example: a node with isSyncErpQty true gets true from the save button and false from the
        // wait-confirm button. A node without it always gets false.
        requestModel?.autoConfirmInout =
            ((mSelectSjlrhjDFModel?.model as? InputNodeModel)?.isSyncErpQty
                ?: false) && autoConfirmInout
        requestModel?.let {
            showProgress()
            ProductionApi.recordProductNode(it).autoDispose2MainE(this).subscribe({
                dismissProgress()
                setResult(Activity.RESULT_OK)
                showToast("录入成功")
                finish()
            }, {
                dismissProgress()
                JhtDialog.showError(this, it.message)
            })
        }
    }

    /**
     * Colour to items in first-seen order. bindAdapter and doFilterAdapter both rebuild it in
     * place, and the same instance is passed to the adapter, so the adapter always sees the latest
     * grouping.
     */
    private val colorLM = LinkedHashMap<String, ArrayList<CardItem>>()
    private var mSelectColor = ""
    private var mSelectSize = ""
    /**
     * Colour and size choices for the spec dialog, in first-seen card order. Only bindAdapter
     * fills them, so filtering does not shrink the options.
     */
    private val colorArray = ArrayList<String>()
    private val sizeArray = ArrayList<String>()
    /**
     * Distinct skuIds in card order, passed to the scan screen.
     */
    private val skuIdArray = ArrayList<String>()
    /**
     * Sum of all items' task qty as text, shown in the footer; empty until bindAdapter runs.
     */
    var totalTaskQty: String = ""

    /**
     * Builds the options from the colour or size list. A "全部" entry with id "-1" is added first
     * when there are any options, and picking it sets an empty filter. Example: sizes S and M give
     * "全部", S, M; picking "全部" clears mSelectSize and the size label.
     */
    private fun showChooseSpecDialog(specTv: TextView) {
        val modelList = ArrayList<DFModelBeanImpl>()
        var title = ""
        var seleArray = ArrayList<String>()
        if (specTv == mChooseColorTv) {
            seleArray = colorArray
            title = "选择颜色"
        } else if (specTv == mChooseSizeTv) {
            seleArray = sizeArray
            title = "选择尺码"
        }

        for (s in seleArray) {
            modelList.add(DFModelBeanImpl(s, s, "", s))
        }
        if (modelList.isNotEmpty()) {
            modelList.add(0, DFModelBeanImpl("全部", "-1"))
        }
        DFModelBottom.show(
            supportFragmentManager,
            title,
            modelList,
            null
        ) { t ->
            var name: String? = t.name
            if (t.name == "全部" && t.id == "-1") {
                name = ""
            }
            specTv.text = name
            if (specTv == mChooseColorTv) {
                mSelectColor = name ?: ""
            } else if (specTv == mChooseSizeTv) {
                mSelectSize = name ?: ""
            }
            doFilterAdapter()
        }
    }

    /**
     * Blank inputs leave that field as it is. Only rows in mContentAdapter.data change, which are
     * the rows left after filtering, and values are formatted by formatNumber(4).
     */
    private fun doFillQtyAndPrice(qty: String, price: String) {
        if (StringUtil.isNotEmpty(qty) || StringUtil.isNotEmpty(price)) {
            for (item in mContentAdapter.data) {
                if (StringUtil.isNotEmpty(qty)) {
                    item.checkQty = qty.formatNumber(4)
                }
                if (StringUtil.isNotEmpty(price)) {
                    item.checkPrice = price.formatNumber(4)
                }
            }
            mContentAdapter.notifyDataSetChanged()
            calculateTotalQtyAndAmount()
        }
    }

    /**
     * Copies each visible row's task qty into its entered qty.
     */
    private fun doFillTaskQty() {
        for (item in mContentAdapter.data) {
            item.checkQty = item.qty.formatNumber(4)
        }
        mContentAdapter.notifyDataSetChanged()
        calculateTotalQtyAndAmount()
    }

    /**
     * Uses the keys of the node's first two show items. Entered qty becomes the first node's qty
     * minus the second's, and a negative result becomes "0". Example: 100 and 30 give 70; 20 and
     * 30 give "-10", which contains "-" and becomes "0". Rows are redrawn and totals recalculated
     * even when the node has no show items.
     */
    private fun doFillUnSentQty() {
        val model = mSelectSjlrhjDFModel?.model as? InputNodeModel
        val showItems = model?.showItems
        if (showItems != null) {
            if (showItems.isNotEmpty()) {
                val selectId1 = showItems[0].key;
                var selectId2 = "";
                if (showItems.size > 1) {
                    selectId2 = showItems[1].key ?: ""
                }
                for (item in mContentAdapter.data) {
                    val model1 =
                        item.processQtyDetail?.find { selectId1 == it.fpniId }
                    val model2 =
                        item.processQtyDetail?.find { selectId2 == it.fpniId }
                    var unSendQty = NumberUtils.sub(model1?.qty, model2?.qty)
                    if (unSendQty.contains("-")) {
                        unSendQty = "0"
                    }
                    item.checkQty = unSendQty.formatNumber(4)
                }
            }
        }
        mContentAdapter.notifyDataSetChanged()
        calculateTotalQtyAndAmount()
    }

    /**
     * Node flagged isProduceQtyBaseCalc, set in bindData; it decides the basic-fill label and
     * whether that button is enabled.
     */
    private var mBasicNode: InputNodeModel? = null

    /**
     * Finds the base-calc node again from the card data. Each visible row gets that node's qty
     * from its processQtyDetail, or "0" when the node or the entry is missing.
     */
    private fun doFillBasicQty() {
        val basicNode = mDataModel?.productProcessNodeItems?.find {
            it.isProduceQtyBaseCalc == true
        }
        for (item in mContentAdapter.data) {
            var qty = "0"
            if (basicNode != null) {
                val model =
                    item.processQtyDetail?.find { basicNode.fpniId == it.fpniId }
                if (model != null && model.qty != null) {
                    qty = model.qty!!
                }
            }
            item.checkQty = qty.formatNumber(4)
        }
        mContentAdapter.notifyDataSetChanged()
        calculateTotalQtyAndAmount()
    }


    /**
     * Total mode: qty comes from the header edit and amount is qty times the unit price edit. Item
     * mode: sums over all card items, including filtered-out ones, of checkQty times checkPrice
     * and of checkQty. With the switch off, the amount is the typed total text instead. Example:
     * items 2 × 3.5 and 1 × 4 give qty 3 and amount 11; an other fee of 5 gives a grand total of
     * 16.
     */
    private fun calculateTotalQtyAndAmount() {
        var totalQty = ""
        var totalAmount: String? = null
        if (isTotalRecord) {
            totalQty = mFillTotalQtyEdit?.text.toString()
            totalAmount = CurrencyUtil.multiplyBigDecimal(
                totalQty, mTotalPerPriceEdit?.text.toString()
            )
            mTotalAmountTv?.text = CurrencyUtil.getMaxFourFloatFormat(totalAmount)
        } else {
            totalQty = "0"
            mDataModel?.cardItems?.forEach {
                totalAmount = CurrencyUtil.addBigDecimal(
                    CurrencyUtil.multiplyBigDecimal(it.checkQty, it.checkPrice), totalAmount
                )
                totalQty = NumberUtils.add(totalQty, it.checkQty)
            }
            if (mPriceSwitch != null && !mPriceSwitch!!.state) {
                // Off means the user types the total, so the computed sum is dropped and the
                // displayed total is left unchanged.
                totalAmount = mTotalAmountTv?.text.toString()
            } else {
                mTotalAmountTv?.text = CurrencyUtil.getMaxFourFloatFormat(totalAmount)
                mFooterGoodsAmountTv?.text =
                    CurrencyUtil.getMaxFourFloatFormat(totalAmount.toString())
            }
        }
        // The grand total adds the other fee text to the goods amount, in every mode.
        var allAmount: String? = mOtherAmountTv?.text.toString()
        mTotalQtyTv?.text = CurrencyUtil.getMaxFourFloatFormat(totalQty)
        // 总数量
        mFooterTotalQtyTv?.text = CurrencyUtil.getMaxFourFloatFormat(totalQty)
        allAmount = CurrencyUtil.addBigDecimal(allAmount, totalAmount)
        mAllTotalAmountTv?.text = CurrencyUtil.getMaxFourFloatFormat(allAmount)
    }

    /**
     * The setting call runs first and the card detail is loaded in flatMap, so isEditCutStatus is
     * set before bindAdapter hands it to the adapter. On success the order matters: bindAdapter
     * builds the option lists and qtyMap, then doFilterAdapter rebuilds the grouping with the
     * current filters.
     */
    private fun getData() {
        if (StringUtil.isEmpty(pcid)) {
            return
        }
        showProgress()
        val maybe = SetApi.getEnable("jht.factory.productioncard.actionrole").flatMap {
            isEditCutStatus = it.firstOrNull {
                it.name == "裁剪状态更新权限"
            }?.enable ?: false
            ProductionApi.getCardDetailForRecordNode(pcid!!)
        }
        maybe.autoDispose2MainE(this).subscribe({
            dismissProgress()
            mDataModel = it
            bindData()
            bindAdapter()
            doFilterAdapter()
        }, {
            dismissProgress()
            JhtDialog.showError(this, it.message)
        })
    }

    /**
     * Footer amount visibility follows the same rule as the price switch. The basic-fill button
     * label names the base-calc node, or says it is not set.
     */
    private fun bindData() {
        mFooterGoodsAmountTv?.let {
            it.visibility = if (mContentAdapter.isUnitPriceBased) {
                val permissionModel = MainActivity.getPermissionModel()
                if (permissionModel != null) {
                    if (permissionModel.hasRecordNodePricePower) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                } else {
                    View.VISIBLE
                }
            } else {
                View.GONE
            }
        }
        mFooterPriceAmountTv?.let {
            it.visibility = if (mContentAdapter.isUnitPriceBased) {
                val permissionModel = MainActivity.getPermissionModel()
                if (permissionModel != null) {
                    if (permissionModel.hasRecordNodePricePower) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                } else {
                    View.VISIBLE
                }
            } else {
                View.GONE
            }
        }

        mBasicNode = mDataModel?.productProcessNodeItems?.find {
            it.isProduceQtyBaseCalc ?: false
        }
        mBasicFillBtn?.text = if (mBasicNode == null) {
            "按基础值填充（未设置）"
        } else {
            "按${mBasicNode!!.fpniName}填充"
        }
        ImageLoaderManager.loadRounderCornerImage(
            this, mDataModel?.pic, mGoodsImg, 4
        )
        // Example: iId "X" with supplierIId "Y" shows "X(Y)"; a null iId shows "--", and an empty
        // supplierIId adds nothing.
        val iidSupplier = listOfNotNull(
            mDataModel?.iId ?: "--",
            if (!mDataModel?.supplierIId.isNullOrEmpty()) "(${mDataModel?.supplierIId})" else null
        ).joinToString("")
        mIIdTv?.text = iidSupplier
        mPcNameTv?.text = mDataModel?.pcName
        mPcIdTv?.text = mDataModel?.pcId
        mSupplierTv?.text = mDataModel?.supplierName

        // Strips a midnight time from the delivery date, and shows "-" when there is no date.
        mBeforeDeliveryDateTv?.text =
            mDataModel?.beforeDeliveryDate?.replace("00:00:00", "") ?: "-"

        // 尝试获取合作商列表
        val permissionModel = MainActivity.getPermissionModel()
        // With isTakeOrderSupplierId, the card's supplier is preselected from the supplier list
        // cached under "key_supplier_list". If that cache is non-empty, the method returns whether
        // or not a match is found; only an empty cache fetches the list from the server.
        if (permissionModel != null) {
            if (permissionModel.isTakeOrderSupplierId) {
                val supplierStr = JustSP.getInstance().getJustSetting("key_supplier_list")
                if (supplierStr != null && supplierStr.isNotEmpty()) {
                    val supplierList = GsonFactory.getSingletonGson().fromJson<ArrayList<SupplierModel>>(
                        supplierStr,
                        object:TypeToken<ArrayList<SupplierModel>>(){}.type
                    )
                    mSupplierModel = supplierList.find { p ->  p.supplierId == mDataModel?.supplierId.toString()};
                    if (mSupplierModel != null) {
                        mHjhzSupplierTv?.text = mSupplierModel!!.name
                        mSelectSupplierModel = DFLeftRightTwoLevelSelectBottomModel(
                            mSupplierModel?.supplierId ?: "", mSupplierModel?.name ?: ""
                        )
                    }
                    return
                }
                SupplierApi.getProcessList().autoDispose2MainE(this@ProductionRecordActivity)
                    .subscribe {
                        mSupplierModel = it.find { p ->  p.supplierId == mDataModel?.supplierId.toString()}
                        if (mSupplierModel != null) {
                            mHjhzSupplierTv?.text = mSupplierModel!!.name
                            mSelectSupplierModel = DFLeftRightTwoLevelSelectBottomModel(
                                mSupplierModel?.supplierId ?: "", mSupplierModel?.name ?: ""
                            )
                        }
                    }
            }
        }

    }

    /**
     * Rebuilds every index from the card detail. It sums task qty, collects sizes, and groups
     * items by colour with isFirst marking each colour's first item and isSelect taken from
     * isFinishCut. It also maps each pciId to its fpniId-to-qty entries, keeping only entries
     * where both are non-empty. Items with no colour are left out of the shown list.
     */
    private fun bindAdapter() {
        mContentAdapter.updateModel(mDataModel, colorLM, isEditCutStatus)
        totalTaskQty = ""
        qtyMap.clear()
        colorArray.clear()
        sizeArray.clear()
        colorLM.clear()
        // skuIdArray is not cleared here, and the contains check keeps it free of duplicates
        // across reloads.
        mDataModel?.cardItems?.forEach {
            if (!skuIdArray.contains(it.skuId)){
                it.skuId?.let {
                    skuIdArray.add(it)
                }
            }
            if (StringUtil.isNotEmpty(it.qty)) {
                totalTaskQty = NumberUtils.add(totalTaskQty, it.qty)
            }
            if (StringUtil.isNotEmpty(it.color)) {
                val color = it.color!!
                val list = if (!colorArray.contains(color)) {
                    it.isFirst = true
                    colorArray.add(color)
                    ArrayList<CardItem>().apply {
                        colorLM[color] = this
                    }
                } else {
                    colorLM[color]!!
                }

                it.isSelect = it.isFinishCut ?: false;

                list.add(it)
            }
            if (StringUtil.isNotEmpty(it.size)) {
                if (!sizeArray.contains(it.size)) {
                    sizeArray.add(it.size!!)
                }
            }
            val fQMap = HashMap<String, String>()
            it.processQtyDetail?.forEach { q ->
                if (StringUtil.isNotEmpty(q.fpniId) && StringUtil.isNotEmpty(q.qty)) {
                    fQMap[q.fpniId!!] = q.qty!!
                }
            }
            if (StringUtil.isNotEmpty(it.pciId)) {
                qtyMap[it.pciId!!] = fQMap
            }
        }

        val showList = ArrayList<CardItem>()
        colorArray.forEach {
            val cardItems = colorLM[it]!!
            showList.addAll(cardItems)
        }
        // The adapter gets the map before setList, so rows bound by setList already see the
        // quantities.
        mContentAdapter.qtyMap = qtyMap;
        mContentAdapter.setList(showList)
        mFooterTotalTaskTv?.text = totalTaskQty
    }

    /**
     * Local colour and size lists shadow the fields, so the dialog options keep every value from
     * bindAdapter, and only colorLM is rebuilt. Items must match the selected colour and size when
     * those are set. With mIsShowQtyData they must also have a task qty above 0, an on-way qty
     * above 0, no process detail, or any process qty above 0.
     */
    private fun doFilterAdapter() {
        val colorArray = ArrayList<String>()
        val sizeArray = ArrayList<String>()
        colorLM.clear()
        mDataModel?.cardItems?.forEach {
            // isFirst is cleared on every item first and set again only on the first kept item of
            // each colour, so group headers follow the filtered rows.
            it.isFirst = false
            if (StringUtil.isNotEmpty(it.color)) {
                if ((StringUtil.isNotEmpty(mSelectColor) && it.color != mSelectColor) || (StringUtil.isNotEmpty(
                        mSelectSize
                    ) && it.size != mSelectSize)
                ) {
                } else {
                    if (mIsShowQtyData) {
                        val isHad = when {
                            NumberUtils.compareTo(it.qty, "0") > 0 -> true
                            NumberUtils.compareTo(it.productOnWayQty, "0") > 0 -> true
                            else -> {
                                val processQtyDetail = it.processQtyDetail
                                // An item with no process detail at all still counts as having
                                // data and stays visible.
                                var has = processQtyDetail == null
                                if (processQtyDetail != null) {
                                    val find = processQtyDetail.find { p ->
                                        NumberUtils.compareTo(
                                            p.qty,
                                            "0"
                                        ) > 0
                                    }
                                    if (find != null) {
                                        has = true;
                                    }
                                }
                                has
                            }
                        }
                        if (!isHad) {
                            return@forEach
                        }
                    }
                    val color = it.color!!
                    val list = if (!colorArray.contains(color)) {
                        colorArray.add(color)
                        ArrayList<CardItem>().apply {
                            colorLM[color] = this
                        }.also { _ ->
                            it.isFirst = true
                        }
                    } else {
                        colorLM[color]!!
                    }
                    list.add(it)
                }
            }
            if (StringUtil.isNotEmpty(it.size)) {
                if (!sizeArray.contains(it.size)) {
                    sizeArray.add(it.size!!)
                }
            }
        }

        val showList = ArrayList<CardItem>()
        colorArray.forEach {
            val cardItems = colorLM[it]!!
            showList.addAll(cardItems)
        }

        mContentAdapter.setList(showList)

    }

    /**
     * Options for the node picker, rebuilt every time the dialog opens.
     */
    private val mSjlrhjModelList = ArrayList<DFModelBeanImpl>()
    /**
     * Only nodes with a name and an id are offered. When the card's cutbedStatus is "裁剪完成", the
     * base-calc node is still listed but cannot be picked and carries an error text. Picking a
     * node sets up the whole screen through doChooseShuJuLuRu.
     */
    private fun showShuJuLuRuHuanJieDialog() {
        mSjlrhjModelList.clear()
        mDataModel?.productProcessNodeItems?.forEach {
            if (StringUtil.isNotEmpty(it.fpniName) && StringUtil.isNotEmpty(it.fpniId)) {
                var canSelect = true;
                var error = "";
                if (mDataModel?.cutbedStatus == "裁剪完成" && it.isProduceQtyBaseCalc == true) {
                    canSelect = false;
                    error = "当前生产单已经裁剪完成，不允许继续录入「基础值」名称。";
                }
                mSjlrhjModelList.add(
                    DFModelBeanImpl(
                        it.fpniName!!, it.fpniId!!, "",
                        it, canSelect, error
                    )
                )
            }
        }
        DFSearchModelBottom.show(
            supportFragmentManager,
            "选择数据录入环节",
            "",
            mSjlrhjModelList,
            mSelectSjlrhjDFModel,
            object : DFSearchModelBottom.Callback<DFModelBeanImpl> {
                override fun onItemClick(t: DFModelBeanImpl) {
                    mSelectSjlrhjDFModel = t
                    doChooseShuJuLuRu()
                }
            }
        )
    }

    /**
     * Sets up the screen for the chosen node. It enables the fill buttons and switches between
     * total and per-item layouts, then sets the record buttons, the date defaults, the show
     * columns and the price mode. After that it restores the manage-process choice, which also
     * reloads last prices, recalculates totals and rebuilds the footer quantity row.
     */
    private fun doChooseShuJuLuRu() {
        mShuJuLuRuHuanJieTv?.text = mSelectSjlrhjDFModel?.name

        val inputNodeModel = mSelectSjlrhjDFModel?.model as? InputNodeModel

        val isBasic = inputNodeModel?.isProduceQtyBaseCalc ?: false
        val isAssign = inputNodeModel?.assignSetting ?: false

        mInputFillBtn?.isClickable = true
        mInputFillBtn?.alpha = 1.0f
        mTaskFillBtn?.isClickable = true
        mTaskFillBtn?.alpha = 1.0f
        // 当选择生产环节是基础值环节时，按基础值填充不可正常点击
        mBasicFillBtn?.isClickable = !isBasic && mBasicNode != null
        mBasicFillBtn?.alpha = if (mBasicNode != null && !isBasic) 1.0f else 0.4f

        // Unsent fill needs the node's assignSetting, since it relies on the node's show items.
        mUnSentFillBtn?.isClickable = isAssign
        mUnSentFillBtn?.alpha = if (isAssign) 1.0f else 0.4f

        // Total mode shows the total-input layout and hides the filter and fill bar, the footer
        // quantity row and, below, all rows.
        isTotalRecord = "total".equals(inputNodeModel?.inputMode, true)
        mRecordTotalLayout?.visibility = if (isTotalRecord) View.VISIBLE else View.GONE
        mFilterAndFillLayout?.visibility = if (isTotalRecord) View.GONE else View.VISIBLE
        mContentAdapter.updateIsTotalRecord(isTotalRecord)
        mQtyLayout?.visibility = if (isTotalRecord) View.GONE else View.VISIBLE

        mSpaceView?.setBackgroundColor(
            Color.parseColor(
                if (isTotalRecord) {
                    "#ffffff"
                } else {
                    "#f9f9f9"
                }
            )
        )

        // The wait-confirm button appears only for sync nodes whose create option is
        // only-wait-confirm or all.
        mDoRecordWaitConfirmBtn.visibility =
            if (inputNodeModel?.isSyncErpQty == true && (inputNodeModel.isCreateInoutOptionOnlyWaitConfirm || inputNodeModel.isCreateInoutOptionAll)) View.VISIBLE else View.GONE
        // The save button is hidden only for sync nodes that allow neither only-confirmed nor all.
        // Its label changes for sync nodes, and non-sync nodes always show it.
        mDoRecordBtn.setNewVisibility(if (inputNodeModel?.isSyncErpQty == true && (!inputNodeModel.isCreateInoutOptionOnlyConfirmed && !inputNodeModel.isCreateInoutOptionAll)) View.GONE else View.VISIBLE)
        mDoRecordBtn.text = if (inputNodeModel?.isSyncErpQty == true) "生成已确认入库单" else "保存"

        // For sync nodes the original-order date is dimmed and cannot be clicked.
        mOriginOrderDateLayout?.alpha = if (inputNodeModel?.isSyncErpQty == true) 0.4f else 1.0f
        mOriginOrderDateTv?.isClickable = !(inputNodeModel?.isSyncErpQty == true)

        mWorkProcessManageLayout?.visibility =
            if (inputNodeModel?.isWorkProcessManage == true) View.VISIBLE else View.GONE

        mContentAdapter.isWorkProcessManage = inputNodeModel?.isWorkProcessManage ?: false

        mWmsLayout?.visibility =
            if (inputNodeModel?.isSyncErpQty == true) View.VISIBLE else View.GONE

        // Dispatch date defaults to today and delivery date to today plus the node's cycle in
        // days, or today when there is no cycle.
        mPaifaTv?.text = DateUtil.getNextDay(DateUtil.YMD, 0)
        mJiaohuoTv?.text = DateUtil.getNextDay(DateUtil.YMD, inputNodeModel?.cycle ?: 0)

        // Show items decide which process quantity columns the rows and the footer list show.
        mContentAdapter.setShowListData(inputNodeModel?.showItems, inputNodeModel?.assignSetting)

        // Every node change resets the price switch to on and the adapter to unit-price mode, so
        // an earlier manual total mode does not carry over.
        mPriceSwitch?.setState(true,false)
        mContentAdapter.isUnitPriceBased = true

        mContentAdapter.updateJudgeCutStatusOnSku(isBasic)
        // In per-item mode, an empty list is rebuilt, for example after leaving total mode;
        // otherwise the rows are only redrawn.
        if (isTotalRecord) {
            mContentAdapter.setList(null)
        } else {
            if (mContentAdapter.data.isEmpty()) {
                doFilterAdapter()
            } else {
                mContentAdapter.notifyDataSetChanged()
            }
        }
        mCutOverTv?.visibility =
            if (mContentAdapter.judgeCutStatusOnSku) View.VISIBLE else View.GONE
        // initIsManageProcess also calls getSkuLastRecordPrice. That request later replaces item
        // prices, refilters and recalculates, so the totals computed here are temporary.
        initIsManageProcess()
        calculateTotalQtyAndAmount()

        // 统计底部列表
        val lists = mContentAdapter.showLists
        val qtyList = ArrayList<String>()
        // For each show item, sums that key's qty over the visible rows with an entry in qtyMap.
        // The "剩余未发" column with exactly three show items instead adds the first key's qty minus
        // the second's for rows that have the column's key. Example: 50 and 20 add 30.
        lists?.forEach {
            var total = ""
            mContentAdapter.data.forEach { c ->
                if (StringUtil.isNotEmpty(c.pciId) && qtyMap.containsKey(c.pciId)) {
                    val fQMap = qtyMap[c.pciId!!]!!
                    if (fQMap.containsKey(it.key)) {
                        if (it.key == "剩余未发" && it.name == "剩余未发" && lists.size == 3) {
                            val qty1 = fQMap[lists[0].key]
                            val qty2 = fQMap[lists[1].key]
                            total = NumberUtils.add(total, NumberUtils.sub(qty1, qty2))
                        } else {
                            total = NumberUtils.add(total, fQMap[it.key] ?: "")
                        }
                    }
                }
            }
            qtyList.add(total)
        }

        mFooterQtyAdapter.setList(qtyList);
    }

    /**
     * Dispatch and delivery dates reject a pick that DateUtil.compareDate does not accept against
     * today, and show a toast instead; the original-order date takes any pick. The picker starts
     * at the field's current text, or today in a format that depends on the field.
     */
    private fun showDateDialog(dateTv: TextView) {
        val isOriginOrder = dateTv == mOriginOrderDateTv
        val datePicker = DateSinglePickerWindow(
            this, isOriginOrder
        ) { date ->

            if (dateTv == mPaifaTv || dateTv == mJiaohuoTv) {
                if (DateUtil.compareDate(date, DateUtil.getNextDay(0))) {
                    dateTv.text = date
                    return@DateSinglePickerWindow true
                }
                showToast("时间不能小于今天")
                return@DateSinglePickerWindow false
            }
            dateTv.text = date
            return@DateSinglePickerWindow true
        }
        datePicker.show()
        val title = if (dateTv == mPaifaTv) {
            "派发"
        } else if (dateTv == mJiaohuoTv) {
            "交货"
        } else {
            "原单"
        }

        var dateText: String = dateTv.text.toString()
        if (StringUtil.isEmpty(dateText)) {
            dateText =
                if (isOriginOrder) DateUtil.getNextDay(0) else DateUtil.getNextDay(DateUtil.YMDHMS, 0)
        }
        datePicker.initDate("$title" + "日期:", dateText)
    }


    /**
     * Keeps warehouses whose wmsCoId equals the card's inWmsCoId, or all of them when the card has
     * none. An empty result becomes a ServerException, so the error dialog shows the set-warehouse
     * message.
     */
    private fun getWms() {
        showProgress()
        ConfigApi.getWarehouses()
            .map {
                val list = ArrayList<WmsModel>()
                it.forEach {
                    if (mDataModel?.inWmsCoId.isNullOrEmpty() || it.wmsCoId == mDataModel?.inWmsCoId) {
                        list.add(it)
                    }
                }
                if (list.isEmpty()) {
                    throw ServerException(-99999, "请先设置收货仓")
                }
                list
            }.autoDispose2MainE(this)
            .subscribe({
                wmsModels = it
                dismissProgress()
                showWmsChooseDialog()
            }, {
                dismissProgress()
                JhtDialog.showError(this, it.message)
            })
    }

    /**
     * Cached warehouse list; null or empty makes the next warehouse click fetch it again.
     */
    private var wmsModels: ArrayList<WmsModel>? = null

    private val mWmsDfModelList = ArrayList<DFModelBeanImpl>()
    /**
     * Only warehouses with both showName and wmsCoId are offered, each keyed by getOnlyId. The
     * previous selection is passed in as the current choice.
     */
    private fun showWmsChooseDialog() {
        mWmsDfModelList.clear()
        wmsModels?.let {
            for (wmsModel in it) {
                if (StringUtil.isNotEmpty(wmsModel.showName) && StringUtil.isNotEmpty(wmsModel.wmsCoId)) {
                    mWmsDfModelList.add(
                        DFModelBeanImpl(
                            wmsModel.showName!!,
                            wmsModel.getOnlyId(),
                            "",
                            wmsModel
                        )
                    )
                }
            }
        }
        DFModelBottom.show(
            supportFragmentManager,
            "选择仓库",
            mWmsDfModelList,
            mSelectWmsDFModel
        ) {
            mSelectWmsDFModel = it
            mWmsTv?.text = it.name
        }
    }

    /**
     * Needs a supplier. Offers the two texts from getDefaultManageProcess, saves the pick per
     * supplier and node, and refreshes user-group visibility.
     */
    private fun showIsManageProcessDialog() {
        if (mSupplierModel == null) {
            showToast("请先选择环节合作商")
            return;
        }
        val needManageProcess = getDefaultManageProcess(mSupplierModel, "需要")
        val notNeedManageProcess = getDefaultManageProcess(mSupplierModel, "不需要")
        val list = ArrayList<DFModelBeanImpl>()
        list.add(DFModelBeanImpl(needManageProcess, needManageProcess))
        list.add(DFModelBeanImpl(notNeedManageProcess, notNeedManageProcess))
        DFModelBottom.show(supportFragmentManager,"是否管理工序", list, null) { t ->
            mIsManageProcessTv?.text = t.name
            doCacheSupplierProcess()
            refreshUserGroupUi()
        }
    }

    /**
     * "不需要" always gives the fixed no-process text. Otherwise the text depends on whether the
     * supplier isDeepCooperative, and the other screens tell the two choices apart by whether the
     * text contains "不需要".
     */
    private fun getDefaultManageProcess(supplierModel: SupplierModel?, isNeed: String): String {
        if (isNeed == "不需要") {
            return "我不需要监控工序进度:不生成工序单"
        }
        return if (supplierModel?.isDeepCooperative == true) {
            "我要推送给「${mSupplierModel?.name}」监控工序进度:生成一条「待接单」的工序单"
        } else {
            "我需要自己监控工序进度:本厂生成一个工序单"
        }
    }

    /**
     * JSON object string in preferences, "{}" by default. Keys are "supplierId+fpniId" and values
     * "需要" or "不需要", so each supplier and node pair keeps its own choice.
     */
    private var supplierProcessArray: String by PreferencesBy(
        BaseApp.app,
        "{}",
        { "supplierProcessArray" },
        "jhtFactorySp"
    )

    /**
     * Needs a supplier, a node and non-empty text. Example: supplier "S1" and node "N2" with the
     * no-process text store "S1+N2" as "不需要", overwriting any earlier value.
     */
    private fun doCacheSupplierProcess() {
        val model = mSelectSjlrhjDFModel?.model as? InputNodeModel
        val processText = mIsManageProcessTv?.text.toString()
        if (mSupplierModel != null && model != null && processText.isNotEmpty()) {
            val userObject = JSON.parseObject(supplierProcessArray)
            val key = "${mSupplierModel!!.supplierId}+${model.fpniId}"
            val value: String =
                if (processText.contains("不需要")) {
                    "不需要"
                } else {
                    "需要"
                }
            userObject[key] = value
            supplierProcessArray = userObject.toJSONString()
        }
    }

    /**
     * 按缓存恢复当前合作商与环节上次选择的是否管理工序
     */
    private fun initIsManageProcess() {
        if (mSupplierModel == null) {
            return;
        }
        // Without a chosen node, the "需要" text is shown, because the cache key needs the node's
        // fpniId.
        val model = mSelectSjlrhjDFModel?.model as? InputNodeModel
        var res = getDefaultManageProcess(mSupplierModel, "需要")
        if (mSupplierModel != null && model != null) {
            val userObject = JSON.parseObject(supplierProcessArray)
            val key = "${mSupplierModel!!.supplierId}+${model.fpniId}"
            if (userObject.containsKey(key)) {
                if (userObject[key] == "不需要") {
                    res = getDefaultManageProcess(mSupplierModel, "不需要")
                } else {
                    res = getDefaultManageProcess(mSupplierModel, "需要")
                }
            }
        }
        mIsManageProcessTv?.text = res;
        refreshUserGroupUi()
        // Runs after each node or supplier change; with no node the node id sent is empty.
        getSkuLastRecordPrice(model?.fpniId ?: "",mSupplierModel?.supplierId ?: "")
    }

    // 当选中供应商后联动指定用户组
    private fun onSupplierSelected() {
        initIsManageProcess()
        // Auto-fill runs only when the user group row is visible and still empty. It picks the
        // group whose name equals the supplier name exactly.
        if (mUserGroupLl.isEqualsVisibility(View.VISIBLE) && mUserGroupTv?.text?.length == 0) {
            showDFUserGroup(false,mSupplierModel?.name ?: "")
        }
    }

    /**
     * 查询各SKU上次录入的单价
     */
    private fun getSkuLastRecordPrice(nodeId: String, sellerId: String) {
        // Sends every item's skuId, including filtered-out ones, so all rows get a price.
        val skuIds = ArrayList<String>()
        mDataModel?.cardItems?.forEach {
            it.skuId?.let {
                skuIds.add(it)
            }
        }
        showProgress()
        ProductionApi.getSkuLastRecordPrice(nodeId,sellerId, skuIds)
            .autoDispose2MainE(this)
            .subscribe({ t ->
                dismissProgress()
                // The response is a JSON array. Each item's checkPrice is cleared, then set from
                // any element that has the skuId among its values and a "price" key, with later
                // elements winning. Prices typed earlier are therefore replaced, and items with no
                // match end up blank.
                mDataModel?.cardItems?.forEach {
                    it.checkPrice = ""
                    it.skuId?.let { skuId ->
                        t.forEachIndexed { index, _ ->
                            val jObject = t.getJSONObject(index)
                            if(jObject.containsValue(skuId) && jObject.containsKey("price")){
                                it.checkPrice = jObject.getString("price")
                            }
                        }
                    }
                }
                // In total mode the list stays empty, so only the totals are recalculated.
                if (!isTotalRecord) {
                    doFilterAdapter()
                }
                calculateTotalQtyAndAmount()
            }, {
                dismissProgress()
                JhtDialog.showError(this, it.message)
            })
    }

    /**
     * Also clears focus from whichever view in the window holds it.
     */
    override fun hideIme() {
        super.hideIme()
        decorView?.findFocus()?.clearFocus()
    }

    /**
     * The result pair holds the uploaded picture models and a message. An empty model list shows
     * the message as an error and adds nothing.
     */
    internal fun uploadPicToQiniu(selectList: List<LocalMedia>) {
        showProgress()
        QnUploadHelper.uploadPics(selectList).autoDispose2MainE(this)
            .subscribe({
                dismissProgress()
                if (it.first.isEmpty()) {
                    JhtDialog.showError(this, it.second)
                    return@subscribe
                }
                mPicList.addAll(it.first)
                // 刷新ui
                updateUploadView()
            }, {
                dismissProgress()
                JhtDialog.showError(this, it.message)
            })
    }

    private fun updateUploadView() {
        mUploadView?.updateShowUi(mPicList)
    }

    /**
     * Checks run in this order, each stopping with a toast: a node is chosen, a warehouse is
     * chosen for sync nodes, the total qty is above 0 in total mode, and the displayed total qty
     * is above 0. Item mode sends every card item, including filtered-out rows. Amount is the
     * grand total text, and dates are sent as displayed.
     */
    private fun getRequestModel(): ProductionRecordRequestModel? {
        val selectNodeModel = mSelectSjlrhjDFModel?.model as? InputNodeModel ?: kotlin.run {
            showToast("请选择数据录入环节")
            return null
        }
        if (selectNodeModel.isSyncErpQty == true && mSelectWmsDFModel == null) {
            showToast("请选择仓库")
            return null
        }

        val totalQty = mFillTotalQtyEdit?.text.toString()

        if (isTotalRecord && NumberUtils.compareTo(totalQty, "0") <= 0) {
            showToast("请输入总数")
            return null
        }
        // calculateTotalQtyAndAmount writes this from the header edit in total mode and from the
        // item sum otherwise, so it covers both modes.
        if (NumberUtils.compareTo(mTotalQtyTv?.text.toString(), "0") <= 0) {
            showToast("请输入数量")
            return null
        }
        // In total mode this is the unit price edit, which is sent as priceForTotalMode.
        val totalAmount = mTotalPerPriceEdit?.text.toString()

        val model = ProductionRecordRequestModel()
        model.pcId = mDataModel?.pcId
        mPicList.forEach {
            it.remotePath?.let { p ->
                model.remarkPics.add(p)
            }
        }
        model.remark = mRemarkEdit?.text.toString()
        model.fpniId = selectNodeModel.fpniId
        model.fpniName = selectNodeModel.fpniName
        model.onlyRecordNode = true

        // Group ids are sent only while the user group row is visible, so a selection stays unsent
        // after the row is hidden.
        val userGroup: List<String>? = mUserGroupTv?.tag as? List<String>
        if (mUserGroupLl.isEqualsVisibility(View.VISIBLE) && userGroup?.isNotEmpty() == true) {
            val ids: ArrayList<String>? = ArrayList(userGroup)
            model.affiliatedGroupIds = ids
        }


        if (isTotalRecord) {
            model.qtyForTotalMode = totalQty
            model.priceForTotalMode = totalAmount
            model.items = null
        } else {
            if (model.items == null) {
                model.items = ArrayList()
            }
            mDataModel?.cardItems?.forEach {
                model.items?.add(Item.parseModel(it))
            }
        }
        val selectWmsModel = mSelectWmsDFModel?.model as? WmsModel
        model.wmsCoId = selectWmsModel?.wmsCoId
        model.whId = selectWmsModel?.warehouseId
        model.nodeSupplierId = mSupplierModel?.supplierId
        model.otherFee = mOtherAmountTv?.text.toString()
        model.amount = mAllTotalAmountTv?.text.toString()
        val manageProcess = mIsManageProcessTv?.text.toString()
        if (StringUtil.isNotEmpty(manageProcess)) {
            // Manage-process is left unset when no choice text is shown; otherwise it is true
            // unless the text contains "不需要".
            model.isManageProcess = !(manageProcess.contains("不需要"))
        }
        model.dispatchDate = mPaifaTv?.text.toString()
        model.requiredDeliveryDate = mJiaohuoTv?.text.toString()

        // Null when the switch view is missing; otherwise true in unit-price mode.
        model.isUnitPriceBased = mPriceSwitch?.let { it.state };

        val orderDate = mOriginOrderDateTv?.text.toString()
        model.originalOrderDate = orderDate
        return model
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Activity, pcid: String) {
            val intent = Intent(context, ProductionRecordActivity::class.java)
            intent.putExtra("pcid", pcid)
            context.startActivityForResult(intent, 996)
        }
    }

    /**
     * Only RESULT_OK results are handled. Code 996 and the scan screen's code add scanned
     * quantities, and code 997 applies a supplier picked elsewhere.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 996 || requestCode == ScanAddSkuActivity.REQUEST_CODE) {
                onChooseSkuResult(data);
            } else if (requestCode == 997) {
                onSelectSupplierResult(data);
            }
        }
    }

    /**
     * 选择级联供应商返回
     */
    private fun onSelectSupplierResult(data: Intent?) {
        val supplierId = data?.getStringExtra("supplierId")
        val supplierName = data?.getStringExtra("supplierName")
        // Both supplierId and supplierName extras must be non-empty, otherwise the result is
        // ignored. The new SupplierModel carries only these two fields.
        if (!supplierId.isNullOrEmpty() && !supplierName.isNullOrEmpty()) {
            mHjhzSupplierTv?.text = supplierName
            mSupplierModel = SupplierModel(
                supplierId = supplierId,
                name = supplierName
            )
            mSelectSupplierModel = DFLeftRightTwoLevelSelectBottomModel(
                supplierId, supplierName
            )
            onSupplierSelected();
            showToast("已选择合作商：$supplierName")
        }
    }

    /**
     * 选择sku
     */
    private fun onChooseSkuResult(data: Intent?) {
        // The "skuQtyMap" extra maps skuId to a scanned qty, which is added to each matching
        // item's entered qty. Example: checkQty "3" plus "2" gives "5". A missing or non-map extra
        // changes nothing, but the rows are still redrawn and the totals recalculated.
        var skuQtyMap: HashMap<String, String>? = null
        val skuQtyMapSerial = data?.getSerializableExtra("skuQtyMap")
        if (skuQtyMapSerial != null && skuQtyMapSerial is HashMap<*, *>) {
            skuQtyMap = skuQtyMapSerial as HashMap<String, String>;
        }
        mDataModel?.cardItems?.forEach {
            if (skuQtyMap != null && skuQtyMap.containsKey(it.skuId)) {
                it.checkQty = NumberUtils.add(it.checkQty, skuQtyMap[it.skuId])
            }
        }
        mContentAdapter.notifyDataSetChanged();
        calculateTotalQtyAndAmount()
    }

}
