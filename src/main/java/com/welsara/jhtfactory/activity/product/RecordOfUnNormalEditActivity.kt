/*
 * Edits an existing abnormal production record by reusing the detail screen from
 * RecordDetailOfUnNormalActivity and switching it into edit mode. initView turns on editing, then
 * bindData fills the editable fields and locks some of them based on the purchase-in state and the
 * order status. One shared click listener, gated by purchaseInIndex, opens the date, supplier,
 * warehouse, spec-filter and fee dialogs, which write their results back into TextViews.
 * calculateTotalQtyAndAmount recomputes totals after any change, and doCommit sends a copy built
 * by getRequestModel from those TextViews to ProductionApi.updateSmartRecord.
 */
package com.welsara.jhtfactory.activity.product

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.dialog.DFModelBottom
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.basemodule.utils.CurrencyUtil
import com.welsara.basemodule.utils.DateUtil
import com.welsara.basemodule.utils.StringUtil
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.picselector.PictureSelectorHelper
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.widget.FloatTextWatcher
import com.welsara.basemodule.widget.SlideSwitch
import com.welsara.basemodule.widget.wheelpicker.DateSinglePickerWindow
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.main.MainActivity
import com.welsara.jhtfactory.adapter.RecordDetailSkuAdapter
import com.welsara.jhtfactory.utils.SupplierManagerUtil
import com.welsara.midappmodule.dialog.JhtDialog
import com.welsara.midappmodule.model.response.WmsModel
import com.welsara.midappmodule.model.response.process.RecordDetailModel
import com.welsara.midappmodule.model.response.production.InputNodeModel
import com.welsara.midappmodule.model.response.supplier.SupplierModel
import com.welsara.midappmodule.netservice.QnUploadHelper
import com.welsara.midappmodule.netservice.config.ConfigApi
import com.welsara.midappmodule.netservice.production.ProductionApi
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.util.ArrayList

/**
 * Relies on the base class for the list adapter, mModel, mAllData, supplier state and the shared
 * total TextViews; this subclass only adds the editing behaviour.
 */
class RecordOfUnNormalEditActivity : RecordDetailOfUnNormalActivity() {

    private val mRemarkEdit: EditText by lazy { findViewById(R.id.ed_remark) }
    private val mRecordBaseView: View by lazy { findViewById(R.id.record_view) }
    private val mShuJuLuRuHuanJieTv: TextView by lazy { findViewById(R.id.tv_shujulruhuanjie) }
    private val mFilterAndFillQtyAndPriceLayout: View by lazy { findViewById(R.id.layout_filter_and_fill) }
    private val mPaifaTv: TextView by lazy { findViewById(R.id.tv_paifa_date) }
    private val mJiaohuoTv: TextView by lazy { findViewById(R.id.tv_jiaohuo_date) }
    private val mWmsTv: TextView by lazy { findViewById(R.id.tv_wms) }
    private val mUserGroupLl: LinearLayout by lazy { findViewById(R.id.user_group_ll) }
    private val mUserGroupTv: TextView by lazy { findViewById(R.id.user_group_tv) }
    private val mWorkProcessManageLayout: View by lazy { findViewById(R.id.layout_work_process_manage) }
    private val mWmsLayout: View by lazy { findViewById(R.id.layout_wms) }
    private val mPriceSwitch: SlideSwitch by lazy { findViewById(R.id.swich) }
    private val mIsManageProcessTv: TextView by lazy { findViewById(R.id.tv_is_manage_process) }
    private val mOriginOrderDateLayout: View by lazy { findViewById(R.id.layout_origin_order_date) }
    private val mChooseColorTv: TextView by lazy { findViewById(R.id.tv_choose_color) }
    private val mChooseSizeTv: TextView by lazy { findViewById(R.id.tv_choose_size) }

    private val mFillQtyEdit: EditText by lazy { findViewById(R.id.ed_qty_fill) }
    private val mFillPriceEdit: EditText by lazy { findViewById(R.id.ed_price_fill) }
    private val mFillQtyPriceBtn: TextView by lazy { findViewById(R.id.tv_fill_qty_price) }
    private val mEditOtherAmountBtn: View by lazy { findViewById(R.id.iv_edit) }
    private val mEditGoodsAmountBtn: View by lazy { findViewById(R.id.iv_edit_goods_amount) }
    private val mWmsArrowImg: View by lazy { findViewById(R.id.iv_wms_arrow) }
    /**
     * The chosen warehouse. It stays null until bindData finds a positive wmsCoId or the user
     * picks one, and getRequestModel writes it back only when it is set.
     */
    private var mSelectWmsDFModel: DFModelBeanImpl? = null
    /**
     * Warehouse list cached after the first successful getWms; while it is null or empty, tapping
     * the warehouse field fetches it again.
     */
    private var wmsModels: ArrayList<WmsModel>? = null
    /**
     * Set from the record in initPurchaseStatus. Any value above 0 blocks the supplier, date,
     * warehouse and goods-amount controls, and the value 2 also blocks quantity editing.
     */
    private var purchaseInIndex = -1//采购进仓状态
    /**
     * Reused holder for the warehouse dialog entries, cleared and rebuilt on every
     * showWmsChooseDialog call.
     */
    private val mWmsDfModelList = ArrayList<DFModelBeanImpl>()
    /**
     * super.initView runs first so the base views exist before their visibility and adapter flags
     * are overridden for edit mode.
     */
    override fun initView() {
        super.initView()
        mFooterSupplierSkuIdTv.visibility = View.GONE
        mShowSupplierSkuIdBtn.visibility = View.GONE
        mContentAdapter.showSupplierSkuId = false
        isEditOrder = true
        initTitleLayout("编辑")
        mContentAdapter.showEdit = true
        mMoreBtn.visibility = View.GONE
        mEditBtn.visibility = View.GONE
        mFlowLayout.visibility = View.GONE
        mRemarkTv.visibility = View.GONE
        mRemarkEdit.visibility = View.VISIBLE
        mRecordBaseView.visibility = View.VISIBLE
        mEditOtherAmountBtn.visibility = View.VISIBLE//其他费用
        mFilterAndFillQtyAndPriceLayout.visibility = View.VISIBLE
        mCommitBtn.text = "保存"
        mFillQtyEdit.addTextChangedListener(object : FloatTextWatcher(8, 4) {})
        mFillPriceEdit.addTextChangedListener(object : FloatTextWatcher(8, 4) {})
        // Only an explicit lack of price permission hides the bulk price field; a null permission
        // model leaves it visible.
        MainActivity.permissionModel?.let {
            if (!it.hasRecordNodePricePower) {
                mFillPriceEdit.visibility = View.INVISIBLE
            }
        }
        // Any row edit in the adapter recomputes the quantity and amount totals.
        mContentAdapter.setOnInputChangeListener2(object :
            RecordDetailSkuAdapter.OnInputChangeListener {
            override fun onInputChange() {
                calculateTotalQtyAndAmount()
            }
        })
        mUploadView.setShowType(0)
        initListener()
    }

    /**
     * A negative or zero index leaves everything editable. The hidden arrows match the gate at the
     * top of clickListener, which ignores taps on those fields.
     */
    private fun initPurchaseStatus(model: RecordDetailModel) {
        purchaseInIndex = model.getPurchaseInIndex()
        if (purchaseInIndex > 0) {
            // Quantity is locked only for index 2, so doFillQtyAndPrice also skips quantities in
            // this state.
            if (purchaseInIndex == 2) {
                mContentAdapter.canEditQty = false
                mFillQtyEdit.alpha = 0.4f
                mFillQtyEdit.isEnabled = false
            }
            findViewById<View>(R.id.iv_arrow_supplier).visibility = View.INVISIBLE
            findViewById<View>(R.id.iv_arrow_paifa).visibility = View.INVISIBLE
            findViewById<View>(R.id.iv_arrow_jiaohuo).visibility = View.INVISIBLE
            findViewById<View>(R.id.iv_arrow_origin).visibility = View.INVISIBLE
            mWmsArrowImg.visibility = View.INVISIBLE
        }
    }

    /**
     * Asks only for the remaining slots out of 9; for example, with 3 pictures already attached
     * the picker allows 6 more. Cancelling or returning nothing starts no upload.
     */
    override fun doChoosePic() {
        super.doChoosePic()
        PictureSelectorHelper.choosePicLowQuality(
            this, 9 - mPicList.size,
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                    if (result != null && result.isNotEmpty()) {
                        uploadPicToQiniu(result)
                    }
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Every editable control shares this listener. When purchaseInIndex is above 0, taps on the
     * supplier, dates, warehouse and goods-amount controls return early, while bulk fill, spec
     * filters and other fee stay usable.
     */
    private val clickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            if (purchaseInIndex > 0) {
                if (v in arrayOf(
                        mHjhzSupplierTv, mPaifaTv, mJiaohuoTv,
                        mOriginOrderDateTv, mWmsTv, mEditGoodsAmountBtn
                    )
                ) {
                    return
                }
            }
            when (v) {
                mHjhzSupplierTv -> {
                    showSupplierChooseDialog()
                }
                mFillQtyPriceBtn -> {
                    doFillQtyAndPrice()
                }
                mPaifaTv, mJiaohuoTv, mOriginOrderDateTv -> {
                    showDateDialog(v as TextView)
                }
                mChooseColorTv, mChooseSizeTv -> {
                    showChooseSpecDialog(v as TextView)
                }
                mEditOtherAmountBtn -> {
                    showOtherFeeInputDialog()
                }
                mEditGoodsAmountBtn -> {
                    showGoodsAmountInputDialog()
                }
                // Fetches the warehouses on the first tap and opens the chooser from the fetch
                // callback; later taps reuse the cached list.
                mWmsTv -> {
                    val list = wmsModels
                    if (list.isNullOrEmpty()) {
                        getWms()
                    } else {
                        showWmsChooseDialog()
                    }
                }

            }
        }
    }
    private fun initListener() {
        mHjhzSupplierTv.setOnClickListener(clickListener)
        mFillQtyPriceBtn.setOnClickListener(clickListener)
        mPaifaTv.setOnClickListener(clickListener)
        mJiaohuoTv.setOnClickListener(clickListener)
        mOriginOrderDateTv.setOnClickListener(clickListener)
        mChooseColorTv.setOnClickListener(clickListener)
        mChooseSizeTv.setOnClickListener(clickListener)
        mEditOtherAmountBtn.setOnClickListener(clickListener)
        mEditGoodsAmountBtn.setOnClickListener(clickListener)
        mWmsTv.setOnClickListener(clickListener)
        // Opening the switch selects unit-price mode: per-row prices drive the amount, bulk price
        // fill is enabled and the manual goods-amount button is hidden. Closing it does the
        // reverse. Both branches recompute totals because the source of the goods amount changes.
        mPriceSwitch.setSlideSwitchListener(object : SlideSwitch.SlideSwitchListener {
            override fun open(slideView: SlideSwitch?) {
                mContentAdapter.isUnitPriceBased = true
                mContentAdapter.notifyDataSetChanged()
                mEditGoodsAmountBtn.visibility = View.GONE
                mFillPriceEdit.alpha = 1f
                mFillPriceEdit.isEnabled = true
                calculateTotalQtyAndAmount()
            }

            override fun close(slideView: SlideSwitch?) {
                mContentAdapter.isUnitPriceBased = false
                mContentAdapter.notifyDataSetChanged()
                mEditGoodsAmountBtn.visibility = View.VISIBLE
                mFillPriceEdit.alpha = 0.4f
                mFillPriceEdit.isEnabled = false
                calculateTotalQtyAndAmount()
            }
        })

    }

    /**
     * Unit-price mode applies when the record says so or when the current node is explicitly not
     * work-process managed; a null answer from isWorkProcessManage does not count. It is set
     * before super.bindData(model) runs.
     */
    override fun bindData(model: RecordDetailModel) {
        mContentAdapter.isUnitPriceBased = model.isUnitPriceBased == true
                || mModel?.curNodeItemInfo?.isWorkProcessManage == false
        // The manual goods-amount button shows only when the record explicitly says it is not
        // unit-price based; a null value hides it.
        mEditGoodsAmountBtn.visibility = if (model.isUnitPriceBased == false) View.VISIBLE else View.GONE
        // The adapter mode is set before the base binding, so the rows are first drawn in the
        // right mode.
        super.bindData(model)
        initPurchaseStatus(model)
        doChooseShuJuLuRu()
        // A null date shows "-". A value containing a space keeps only the part before the first
        // space, which drops the time from a date-time string.
        var dispatchDate = model.dispatchDate ?: "-"
        if (dispatchDate.contains(" ")) {
            dispatchDate = dispatchDate.split(" ")[0]
        }
        mPaifaTv.text = dispatchDate
        var requiredDeliveryDate = model.requiredDeliveryDate ?: "-"
        if (requiredDeliveryDate.contains(" ")) {
            requiredDeliveryDate = requiredDeliveryDate.split(" ")[0]
        }
        mJiaohuoTv.text = requiredDeliveryDate
        // The switch mirrors the same condition used for the adapter flag, so its state and the
        // adapter agree after binding.
        mPriceSwitch.state = model.isUnitPriceBased == true
                || mModel?.curNodeItemInfo?.isWorkProcessManage == false


        mOriginOrderDateTv.text = model.originalOrderDate
        mWmsTv.text = model.wmsAndWhName
        mRemarkEdit.setText(model.remark)
        mUserGroupTv.text = model.affiliatedGroupNames?.joinToString(",")
        mUploadView.setShowType(0)
        mWmsTv.text = model.wmsAndWhName

        // An empty status leaves quantity editable. A non-empty status locks quantity unless it is
        // WaitConfirmed or Rejected.
        var status = model.processOrderStatus
        if (!StringUtil.isEmpty(status)) {
            if (status != "WaitConfirmed" && status != "Rejected") {
                mFillQtyEdit.isEnabled = false
                mFillQtyEdit.alpha = 0.4f
                mContentAdapter.canEditQty = false
            }
        }
        // Seeds the warehouse selection from the record so the chooser highlights it and
        // getRequestModel resends it even if the user never opens the dialog.
        if (StringUtil.toInt(model.wmsCoId) > 0) {
            val model1 = WmsModel(
                model.wmsCoId,
                model.wmsAndWhName, model.wmsAndWhName, model.whId
            )
            mSelectWmsDFModel =
                DFModelBeanImpl(model1.showName ?: "", model1.getOnlyId(), model = model1)
            mWmsTv.text = mSelectWmsDFModel?.name
        }
        // When a forbid-update tip exists the arrow is hidden, and showWmsChooseDialog shows that
        // tip instead of the list.
        mWmsArrowImg.visibility =
            if (StringUtil.isNotEmpty(model.getForbidUpdateWmsTip())) View.INVISIBLE else View.VISIBLE
    }



    /**
     * The subscription is auto-disposed with this activity. On success the list is cached and the
     * chooser opens right away; on failure the progress is dismissed and the error message is
     * shown.
     */
    private fun getWms() {
        showProgress()
        ConfigApi.getWarehouses()
            .autoDispose2MainE(this)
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
     * Returns before building the list when the record forbids changing the warehouse.
     */
    private fun showWmsChooseDialog() {
        val forbidUpdateWmsTip = mModel?.getForbidUpdateWmsTip()
        if (StringUtil.isNotEmpty(forbidUpdateWmsTip)) {
            JhtDialog.showTip(this, forbidUpdateWmsTip)
            return
        }
        mWmsDfModelList.clear()
        wmsModels?.let {
            for (item in it) {
                // Entries without a display name or a wmsCoId are left out of the chooser.
                if (StringUtil.isNotEmpty(item.showName) && StringUtil.isNotEmpty(item.wmsCoId)) {
                    mWmsDfModelList.add(
                        DFModelBeanImpl(
                            item.showName!!,
                            item.getOnlyId(), model = item
                        )
                    )
                }
            }
        }
        DFModelBottom.show(
            supportFragmentManager,
            "选择仓库", mWmsDfModelList, mSelectWmsDFModel
        ) {
            // The picked entry replaces the selection that getRequestModel later reads.
            mSelectWmsDFModel = it
            mWmsTv.text = it.name
        }
    }

    /**
     * A null isManageProcess falls into the second branch, the same as true. refreshUserGroupUi
     * must run after the label is set because it parses that text.
     */
    override fun onInitSupplierSuccess() {
        mIsManageProcessTv.text =
            if (mModel?.isManageProcess == false) getDefaultManageProcess(
                mSupplierModel,
                "不需要"
            )
            else getDefaultManageProcess(mSupplierModel, "需要")
        refreshUserGroupUi()
    }

    /**
     * The pair carries the uploaded pictures first and a message second. An empty list is treated
     * as failure and shows that message; otherwise the new pictures are appended and the upload
     * view is redrawn.
     */
    private fun uploadPicToQiniu(selectList: List<LocalMedia>) {
        showProgress()
        QnUploadHelper.uploadPics(selectList)
            .autoDispose2MainE(this)
            .subscribe({
                dismissProgress()
                val newList = it.first
                if (newList.isEmpty()) {
                    JhtDialog.showError(this, it.second)
                    return@subscribe
                }
                mPicList.addAll(newList)
                updateUploadView()
            }, {
                dismissProgress()
                JhtDialog.showError(this, it.message)
            })
    }

    private fun updateUploadView() {
        mUploadView.updateShowUi(mPicList)
    }

    /**
     * Does nothing while mModel is null. On success the activity finishes with RESULT_OK for the
     * caller that started it for a result; only the error path dismisses the progress.
     */
    override fun doCommit() {
        mModel?.let {
            val requestModel = getRequestModel(it)
            showProgress()
            ProductionApi.updateSmartRecord(requestModel)
                .autoDispose2MainE(this)
                .subscribe({
                    showToast("保存成功")
                    setResult(Activity.RESULT_OK)
                    finish()
                }, {
                    dismissProgress()
                    JhtDialog.showError(this, it.message)
                })
        }
    }

    /**
     * Round-tripping through fastjson gives a separate copy, so clearing the display-only
     * collections and node info below does not change the model still shown on screen.
     */
    private fun getRequestModel(model: RecordDetailModel): RecordDetailModel {
        val model1 = JSON.parseObject(JSON.toJSONString(model), RecordDetailModel::class.java)
        model1.curNodeItemInfo = null

        model1.showFpniColumns.clear()
        for (fiDetail in model1.fiDetails) {
            for (pcDetail in fiDetail.pcDetails) {
                for (detail in pcDetail.details) {
                    detail.processQtyDetail?.clear()
                    detail.showMoreLists.clear()
                }
            }
        }
        // Pictures are rebuilt from mPicList, and only entries that have a remotePath after upload
        // are kept.
        if (model1.remarkPics == null) {
            model1.remarkPics = ArrayList()
        }
        model1.remarkPics?.clear()
        for (item in mPicList) {
            item.remotePath?.let {
                model1.remarkPics?.add(it)
            }
        }
        // The saved price mode follows the switch, not the flag that was loaded with the record.
        model1.isUnitPriceBased = mPriceSwitch.state
        mSelectWmsDFModel?.let {
            val wmsModel = it.model as? WmsModel
            wmsModel?.let { wmsModel1 ->
                model1.wmsCoId = wmsModel1.wmsCoId
                model1.whId = wmsModel1.warehouseId
                model1.wmsAndWhName = wmsModel1.showName
            }
        }
        // nodeSupplierId is overwritten only when a supplier model is present; otherwise the
        // copied value is kept.
        if (mSupplierModel != null) {
            model1.nodeSupplierId = mSupplierModel?.supplierId
        }
        // Header fields are read back from their TextViews, so the request carries whatever the
        // dialogs and the last total calculation wrote there.
        model1.remark = mRemarkEdit.text.toString()
        model1.otherFee = mOtherFeeTv.text.toString()
        model1.amount = mTotalAmountTv.text.toString()//订单金额
        model1.dispatchDate = mPaifaTv.text.toString()
        model1.requiredDeliveryDate = mJiaohuoTv.text.toString()
        model1.originalOrderDate = mOriginOrderDateTv.text.toString()
        return model1
    }

    /**
     * When the node syncs ERP quantity, the original-order-date row is dimmed and not clickable
     * and the warehouse row is shown; otherwise the warehouse row is hidden. A null node counts as
     * not syncing.
     */
    private fun doChooseShuJuLuRu() {
        val model: InputNodeModel? = mModel?.curNodeItemInfo
        mShuJuLuRuHuanJieTv.text = mModel?.curNodeItemInfo?.fpniName
        mOriginOrderDateLayout.alpha = if (model?.isSyncErpQty == true) 0.4f else 1f
        mOriginOrderDateTv.isClickable = model?.isSyncErpQty != true
        // 管理工序
        mWorkProcessManageLayout.visibility =
            if (model?.isWorkProcessManage == true) View.VISIBLE else View.GONE
        //仓库
        mWmsLayout.visibility = if (model?.isSyncErpQty == true) View.VISIBLE else View.GONE
    }

    /**
     * The chosen entry must carry a SupplierModel, because the cast here is unchecked.
     */
    private fun showSupplierChooseDialog() {
        SupplierManagerUtil.showDFSupplier(
            this,
            supportFragmentManager,
            false,
            mSelectSupplierModel
        ) {
            this.mSelectSupplierModel = it
            this.mSupplierModel = it.model as SupplierModel
            mHjhzSupplierTv.text = mSupplierModel?.name
        }
    }

    /**
     * The user-group row shows only when the node is work-process managed, the manage-process
     * label is non-empty and does not contain "我不需要", and the supplier explicitly reports
     * isDeepCooperative == false. A null supplier hides the row.
     */
    private fun refreshUserGroupUi() {
        val model: InputNodeModel? = mModel?.curNodeItemInfo
        val manageProcess = mIsManageProcessTv.text.toString()
        val isOuterJia = manageProcess.isNotEmpty()
                && !manageProcess.contains("我不需要")
                && mSupplierModel?.isDeepCooperative == false
        mUserGroupLl.setNewVisibility(if (model?.isWorkProcessManage == true && isOuterJia) View.VISIBLE else View.GONE)
    }

    /**
     * Returns when both inputs are empty. Quantity goes to every adapter row that is not
     * forbidEdit, unless purchaseInIndex is 2. Price goes to every row, but only in unit-price
     * mode. Either value can be applied on its own.
     */
    private fun doFillQtyAndPrice() {

        val qty = mFillQtyEdit.text.toString()
        val price = mFillPriceEdit.text.toString()
        if (!StringUtil.isNotEmpty(qty)
            && !StringUtil.isNotEmpty(price)
        ) {
            return
        }
        for (item in mContentAdapter.data) {
            if (!item.forbidEdit && StringUtil.isNotEmpty(qty) && purchaseInIndex != 2) {
                item.qty = qty
            }
            if (mContentAdapter.isUnitPriceBased && StringUtil.isNotEmpty(price)) {
                item.costPrice = price
            }
        }
        mContentAdapter.notifyDataSetChanged()
        calculateTotalQtyAndAmount()
    }

    /**
     * A manually typed goods amount, used as the goods total only while the price switch is off;
     * it starts empty.
     */
    private var editGoodsAmount = ""
    /**
     * A zero fee opens the dialog with an empty field rather than a prefilled 0. Saving writes the
     * text into mOtherFeeTv, which the totals and the request read.
     */
    private fun showOtherFeeInputDialog() {
        val fee = mOtherFeeTv.text.toString()
        val value = if (StringUtil.toFloat(fee) == 0f) "" else fee
        JhtDialog(this)
            .setType(JhtDialog.TYPE.INPUT)
            .setNumInputText(value)
            .setInputType(JhtDialog.INPUT_TYPE.FLOAT)
            .setOnSureClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    val value = (view?.tag as EditText).text.toString()
                    mOtherFeeTv.setText(value)
                    calculateTotalQtyAndAmount()
                }
            })
            .setTitle("其他费用")
            .setShowTitle(true)
            .setSureText("保存")
            .setHint("请输入")
            .showIme(JhtDialog.INPUT_TYPE.FLOAT)
    }

    /**
     * The entered text is stored in editGoodsAmount so later recalculations keep it while the
     * switch is off.
     */
    private fun showGoodsAmountInputDialog() {
        JhtDialog(this)
            .setType(JhtDialog.TYPE.INPUT)
            .setOnSureClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    editGoodsAmount = (view?.tag as EditText).text.toString()
                    mGoodsAmountTv.text = editGoodsAmount
                    calculateTotalQtyAndAmount()
                }
            })
            .setTitle("商品金额")
            .setShowTitle(true)
            .setSureText("保存")
            .setHint("请输入")
            .showIme(JhtDialog.INPUT_TYPE.TEXT)
    }

    /**
     * Only the original-order date picks hours, minutes and seconds. For the dispatch and delivery
     * dates, the callback returns false and leaves the text unchanged when DateUtil.compareDate
     * rejects the pick against the day from getNextDay(0).
     */
    private fun showDateDialog(dateTv: TextView) {
        val isNeedHms = dateTv == mOriginOrderDateTv
        val datePicker = DateSinglePickerWindow(this, isNeedHms) {
            return@DateSinglePickerWindow if ((dateTv == mPaifaTv || dateTv == mJiaohuoTv)
                && !DateUtil.compareDate(it, DateUtil.getNextDay(0))
            ) {
                showToast("时间不能小于今天")
                false
            } else {
                dateTv.text = it
                true
            }
        }
        datePicker.show()

        val date = dateTv.text.toString()
        val title =
            if (dateTv == mPaifaTv) {
                "派发"
            } else if (dateTv == mJiaohuoTv) {
                "交货"
            } else {
                "原单"
            }
        // The picker opens on the field's current text, or on a default from DateUtil.getNextDay
        // with offset 0 when the field is empty.
        datePicker.initDate(
            "$title" + "日期:",
            if (StringUtil.isEmpty(date)) {
                if (isNeedHms) {
                    DateUtil.getNextDay(0)
                } else {
                    DateUtil.getNextDay(DateUtil.YMDHMS, 0)
                }
            } else date
        )
    }

    /**
     * The chosen color or size becomes mSelectColor or mSelectSize, and doFilterAdapter then
     * narrows the rows shown by the adapter.
     */
    private fun showChooseSpecDialog(specTv: TextView) {
        var title: String
        val dfList = ArrayList<DFModelBeanImpl>()
        val list: ArrayList<String>
        if (specTv == mChooseColorTv) {
            list = getColorArray()
            title = "选择颜色"
        } else if (specTv == mChooseSizeTv) {
            list = getSizeArray()
            title = "选择尺码"
        } else {
            list = ArrayList()
            title = ""
        }
        for (item in list) {
            dfList.add(DFModelBeanImpl(item, item, model = item))
        }

        // The "全部" entry with id "-1" is added only when there are options. Picking it stores an
        // empty name, which clears that filter.
        if (dfList.isNotEmpty()) {
            dfList.add(0, DFModelBeanImpl("全部", "-1"))
        }

        // No current selection is passed, so the dialog opens without a highlighted entry.
        DFModelBottom.show(supportFragmentManager, title, dfList, null) {
            var name = it.name
            if (it.name == "全部" && it.id == "-1") {
                name = ""
            }
            specTv.text = name
            if (specTv == mChooseColorTv) {
                mSelectColor = name
            } else if (specTv == mChooseSizeTv) {
                mSelectSize = name
            }
            doFilterAdapter()
        }
    }

    companion object {
        //编辑处理
        fun startActivity(activity: BaseActivity, ppiId: String) {
            // Request code 10 and the ppiId extra are what the caller and the base screen use to
            // find this record and receive RESULT_OK after a save.
            val intent = Intent(activity, RecordOfUnNormalEditActivity::class.java)
            intent.putExtra("ppiId", ppiId)
            activity.startActivityForResult(intent, 10)
        }
    }

    /**
     * Sums over mAllData, not the filtered adapter rows, so spec filters do not change the totals.
     * For example, rows with qty 2 at 3.5 and qty 1 at 10 give quantity 3 and goods amount 17; a
     * fee of 5 makes the order amount 22 before CurrencyUtil.getTwoDot formats it.
     */
    fun calculateTotalQtyAndAmount() {
        var totalQty = "0"
        var totalAmount = "0"
        for (item in mAllData) {
            totalQty = NumberUtils.add(totalQty, item.qty)
            totalAmount =
                NumberUtils.add(totalAmount, NumberUtils.mul(item.qty, item.costPrice))
        }
        // With the switch off, the per-row sum is discarded and the manually entered goods amount
        // is used instead.
        if (!mPriceSwitch.state) {//商品非单价
            totalAmount = editGoodsAmount
        }
        mGoodsAmountTv.text = CurrencyUtil.getTwoDot(totalAmount)
        mTotalGoodsQtyTv.text = StringUtil.filterEndZero(totalQty)
        //订单金额
        val otherFeeAmount = mOtherFeeTv.text.toString()
        val totalOrderAmount = NumberUtils.add(totalAmount, otherFeeAmount)
        mTotalAmountTv.text = CurrencyUtil.getTwoDot(totalOrderAmount)
        //底部文本
        mFooterRecordQtyTv.text = StringUtil.filterEndZero(totalQty)
        // The footer amount and price show only in unit-price mode, and a null permission model
        // counts as having price permission.
        mFooterGoodsAmountTv.visibility =
            if (mContentAdapter.isUnitPriceBased &&
                MainActivity.permissionModel?.hasRecordNodePricePower != false
            ) View.VISIBLE else View.GONE
        mFooterPriceTv.visibility =
            if (mContentAdapter.isUnitPriceBased &&
                MainActivity.permissionModel?.hasRecordNodePricePower != false
            ) View.VISIBLE else View.GONE
    }

}
