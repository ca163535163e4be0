/*
 * Base screen for viewing, editing and reviewing a single production record, with subclasses
 * supplying the data and status checks. A subclass loads its data, fills baseMap and
 * showBaseMsgArray, calls initView to wire the shared views, and calls onLoadOver to switch the
 * button bars to match the record's state. The detail object, the record id ppiId and the edit
 * flag are shared state that the confirm, unconfirm, void and log actions read. Each server action
 * shows progress, reports errors in a dialog, and on success reloads through getDetail and sets
 * RESULT_OK so the caller can refresh.
 */
package com.welsara.jhtfactory.activity.product

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.BaseApp
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.dialog.DFModelBottom
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.basemodule.utils.CopyUtil
import com.welsara.basemodule.utils.StringUtil
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.preference.PreferencesBy
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.widget.FlowLayout
import com.welsara.basemodule.widget.SlideSwitch
import com.welsara.basemodule.widget.UploadPicView
import com.welsara.basemodule.widget.maxheight.HorLinearLayoutManager
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.log.LogActionActivity
import com.welsara.jhtfactory.activity.main.MainActivity
import com.welsara.jhtfactory.adapter.FooterQtyAdapter
import com.welsara.jhtfactory.adapter.RecordDetailSkuAdapter
import com.welsara.jhtfactory.adapter.RecordDetailSpecAdapter
import com.welsara.midappmodule.dialog.JhtDialog
import com.welsara.midappmodule.model.response.process.RecordDetailModel
import com.welsara.midappmodule.model.response.production.ProductionOrderDetailRecordNodeModel
import com.welsara.midappmodule.netservice.productmanage.ProductManageApi
import com.welsara.midappmodule.utils.JustSP

//记录详情基类
abstract class RecordDetailBaseActivity : BaseActivity() {

    /**
     * Set by subclasses; selectSupplierAndReturn only understands
     * ProductionOrderDetailRecordNodeModel or RecordDetailModel here, and any other type is
     * treated as having no link partner.
     */
    protected var mDetail: Any? = null

    protected val mWaitConfirmTv by lazy { findViewById<TextView>(R.id.tv_wait_confirm) }
    protected val mConfirmedTv by lazy { findViewById<TextView>(R.id.tv_confirmed) }
    protected val mCancelTv by lazy { findViewById<TextView>(R.id.tv_cancel) }
    protected val mFlowLayout by lazy { findViewById<FlowLayout>(R.id.layout_flow) }

    protected val mTotalGoodsQtyTv by lazy { findViewById<TextView>(R.id.tv_total_goods_qty) }
    protected val mGoodsAmountTv by lazy { findViewById<TextView>(R.id.tv_goods_amount) }
    protected val mOtherFeeTv by lazy { findViewById<TextView>(R.id.tv_other_fee) }
    protected val mTotalAmountTv by lazy { findViewById<TextView>(R.id.tv_total_amount) }
    protected val mRemarkTv by lazy { findViewById<TextView>(R.id.tv_remark) }
    protected val mOriginOrderDateTv by lazy { findViewById<TextView>(R.id.tv_origin_order_date) }
    protected val mUploadView by lazy { findViewById<UploadPicView>(R.id.pic_upload) }

    /**
     * Values for the info chips, keyed by the same labels used in showBaseMsgArray; insertion
     * order is kept, but the chips follow showBaseMsgArray's order, not this map's.
     */
    protected val baseMap = LinkedHashMap<String, String>()

    protected val mSpecRecyclerView by lazy { findViewById<RecyclerView>(R.id.rv_spec) }
    protected val mSpecAdapter by lazy { RecordDetailSpecAdapter() }
    protected val mContentRecyclerView by lazy { findViewById<RecyclerView>(R.id.rv_content) }
    protected val mContentAdapter by lazy { RecordDetailSkuAdapter() }
    protected val mGoodsImg by lazy { findViewById<ImageView>(R.id.iv_goods) }

    protected val mEditBtn by lazy { findViewById<View>(R.id.btn_edit) }
    protected val mMoreBtn by lazy { findViewById<View>(R.id.btn_more) }
    protected val mCommitBtn by lazy { findViewById<TextView>(R.id.btn_commit) }

    protected val mConfirmBtn by lazy { findViewById<TextView>(R.id.btn_confirm) }
    protected val mCancelConfirmBtn by lazy { findViewById<TextView>(R.id.btn_cancel_confirm) }
    private val mCheckLogBtn by lazy { findViewById<TextView>(R.id.btn_check_log) }

    /**
     * Defaults to false when the launching intent omits the extra; when true, initView hides the
     * More and Edit buttons.
     */
    protected val hasUnCancelLabel by lazy { intent.getBooleanExtra("hasUnCancelLabel", false) }
    /**
     * May be null; every call site substitutes an empty string before passing it to an API.
     */
    protected val ppiId by lazy { intent.getStringExtra("ppiId") }
    /**
     * When non-empty, bindBaseMsgData leaves out the "工序单号" chip entirely.
     */
    protected val pcId by lazy { intent.getStringExtra("pcId") }
    private val mCopyBtn by lazy { findViewById<View>(R.id.iv_copy) }

    private val mWaitPurchaseView by lazy { findViewById<View>(R.id.tv_wait_pruchase) }

    protected val mShowSupplierSkuIdBtn by lazy { findViewById<View>(R.id.btn_show_supplier_sku_id) }

    /**
     * Gate for showMoreDialog: until a subclass sets this to true, tapping More does nothing.
     */
    protected var hasRequestData = false

    //编辑还是查看
    protected var isEditOrder = false

    //展示数量清单
    protected val mFooterRecordQtyTv by lazy { findViewById<TextView>(R.id.tv_footer_record_qty) }
    protected val mFooterPriceTv by lazy { findViewById<TextView>(R.id.tv_footer_price) }
    protected val mFooterGoodsAmountTv by lazy { findViewById<TextView>(R.id.tv_footer_goods_amount) }
    protected val mFooterSupplierSkuIdTv by lazy { findViewById<TextView>(R.id.tv_footer_supplier_sku_id) }
    protected val mFooterTaskQtyTv by lazy { findViewById<TextView>(R.id.tv_footer_task_qty) }
    protected val mFooterOnWayQtyTv by lazy { findViewById<TextView>(R.id.tv_footer_onway_qty) }
    protected val mFooterRecyclerView by lazy { findViewById<RecyclerView>(R.id.rv_footer) }
    protected val mFooterQtyAdapter by lazy { FooterQtyAdapter() }
    protected val mIsShowQtyDataLl by lazy { findViewById<LinearLayout>(R.id.is_show_qty_data_ll) }
    /**
     * Persisted through the preference delegate under key "sjrl_show_qty_data" in the
     * "jhtFactorySp" store, defaulting to false; writes go straight to preferences.
     */
    protected var mIsShowQtyData by PreferencesBy(BaseApp.app, false, { "sjrl_show_qty_data" }, "jhtFactorySp")


    //有 hjhzs的接口使用该
    protected var mIsClickHjhzs = false


    /**
     * Only forwards to super; this two-argument overload is not the one the normal lifecycle
     * calls.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }


    /**
     * Views are fetched lazily with findViewById, so this must run after the content view is set,
     * and before onLoadOver relies on the listeners.
     */
    open fun initView() {
        mFooterRecyclerView.layoutManager = HorLinearLayoutManager(this)
        mFooterRecyclerView.adapter = mFooterQtyAdapter

        mSpecRecyclerView.adapter = mSpecAdapter
        mContentRecyclerView.adapter = mContentAdapter

        //已撤销
        if (hasUnCancelLabel) {
            mMoreBtn.visibility = View.GONE
            mEditBtn.visibility = View.GONE
        }

        mCommitBtn.setOnClickListener {
            doCommit()
        }

        mConfirmBtn.setOnClickListener {
            doConfirm(arrayListOf(ppiId ?: ""))
        }
        mCancelConfirmBtn.setOnClickListener {
            doUnConfirm(arrayListOf(ppiId ?: ""))
        }
        mMoreBtn.setOnClickListener {
            showMoreDialog()
        }
        mCheckLogBtn.setOnClickListener {
            gotoLogPage()
        }
        mCopyBtn.setOnClickListener {
            CopyUtil.copyLabel(this, ppiId, "")
        }

        // The supplier SKU id toggle starts from a stored setting, and the button state, the
        // adapter flag and the footer column are kept in step in both the initial setup and the
        // click handler.
        val showSupplier = JustSP.getInstance().getJustSettingBoolean("showSupplierSkuId", false)
        mShowSupplierSkuIdBtn.isSelected = showSupplier
        mContentAdapter.showSupplierSkuId = showSupplier
        mFooterSupplierSkuIdTv.visibility = if (showSupplier) View.VISIBLE else View.GONE
        mShowSupplierSkuIdBtn.setOnClickListener {
            val selected = mShowSupplierSkuIdBtn.isSelected
            mShowSupplierSkuIdBtn.isSelected = !selected
            mContentAdapter.showSupplierSkuId = !selected
            mFooterSupplierSkuIdTv.visibility = if (!selected) View.VISIBLE else View.GONE
            // A full refresh is needed because the flag changes how every row is drawn, not just
            // one item.
            mContentAdapter.notifyDataSetChanged()
            JustSP.getInstance().addJustSettingBoolean("showSupplierSkuId", !selected)
        }

        // Only an explicit false hides the amount rows; a null permission model or a null flag
        // both compare unequal to false and keep them visible. The parent containers are hidden so
        // labels vanish together with their values.
        if (MainActivity.permissionModel?.hasRecordNodePricePower != false) {
        } else {
            (mTotalAmountTv.parent as View).visibility = View.GONE
            (mOtherFeeTv.parent as View).visibility = View.GONE
            (mGoodsAmountTv.parent as View).visibility = View.GONE
        }

    }


    /**
     * Hooks a subclass implements; onLoadOver, showMoreDialog, doCancel and the review actions
     * call the status checks to decide visibility and whether an action is allowed.
     */
    abstract fun doCommit()
    abstract fun isWaitPurchaseIn(): Boolean
    abstract fun isCancel(): Boolean
    abstract fun isWaitConfirmed(): Boolean
    abstract fun isConfirmed(): Boolean
    abstract fun getForbidCancelTip(): String
    abstract fun isFinalPassed(): Boolean
    abstract fun getDetail()

    /**
     * Candidate label sets for the info chips; a subclass copies one into showBaseMsgArray, whose
     * order becomes the chip order.
     */
    val baseFirstArray = arrayListOf("环节", "环节合作商", "记录员", "工序单号", "记录时间", "修改时间", "原单时间")
    val baseSecondArray = arrayListOf("环节", "环节合作商", "仓库", "记录员", "工序单号", "记录时间", "修改时间", "原单时间")
    val baseThirdArray = arrayListOf("环节", "环节合作商", "指派外协用户组", "派发日期", "交货日期", "是否管理工序", "按单件计算加工费", "记录员", "工序单号", "记录时间", "修改时间", "原单时间")

    var showBaseMsgArray = ArrayList<String>()


    /**
     * Clears the flow layout first, so calling this again after a reload rebuilds the chips
     * instead of appending duplicates.
     */
    fun bindBaseMsgData() {
        mFlowLayout.removeAllViews()
        for (key in showBaseMsgArray) {
            // Rendered as a read-only switch: a value of "是" turns it on at full opacity; a
            // missing key falls back to "否", giving an off switch at 0.4 alpha.
            if (key == "按单件计算加工费") {
                val checkBox = layoutInflater.inflate(R.layout.record_item_check, null)
                val swich = checkBox.findViewById<SlideSwitch>(R.id.swich)
                val value = if (baseMap.containsKey(key)) baseMap[key]!! else "否"
                swich.state = value == "是"
                swich.alpha = if (value == "是") 1f else 0.4f
                swich.setSlideable(false)
                mFlowLayout.addView(checkBox)

            } else if (key == "环节合作商") {
                // The link partner chip shows "-" when there is no value, and its tap target
                // appears only when mIsClickHjhzs is true.
                val hjhzs = layoutInflater.inflate(R.layout.record_item_hjhzs, null)
                val hjhzsTv = hjhzs.findViewById<TextView>(R.id.value_tv)
                hjhzsTv.text = baseMap[key] ?: "-"
                val click_tv = hjhzs.findViewById<TextView>(R.id.click_tv)
                click_tv.setNewVisibility(if (mIsClickHjhzs) View.VISIBLE else View.GONE)
                click_tv.setOnClickListener {
                    selectSupplierAndReturn()
                }
                mFlowLayout.addView(hjhzs)
            } else if (StringUtil.isNotEmpty(pcId) && key == "工序单号") {

            } else {
                val textView = layoutInflater.inflate(R.layout.record_item, null)
                (textView as TextView).text = key + "\n" + (if (baseMap.containsKey(key)) baseMap[key]!! else "-")
                mFlowLayout.addView(textView)
                StringUtil.setSignedTxtSpan(textView, 0, Color.parseColor("#4E5969"), 0, key)
            }
        }
    }

    /**
     * Lets this screen double as a picker: the partner id and name come from whichever detail type
     * is loaded, and an empty or null id counts as no partner. On success the caller receives
     * supplierId and supplierName with RESULT_OK, and the screen closes.
     */
    private fun selectSupplierAndReturn() {
        var data: Pair<String?, String?>? = null
        when (val detail = mDetail) {
            is ProductionOrderDetailRecordNodeModel -> {
                if (!detail.curNodeSupplierId.isNullOrEmpty()) {
                    data = Pair(detail.curNodeSupplierId, detail.curNodeSupplierName)
                }
            }
            is RecordDetailModel -> {
                if (!detail.nodeSupplierId.isNullOrEmpty()) {
                    data = Pair(detail.nodeSupplierId, detail.nodeSupplierName)
                }
            }
        }

        if (data == null) {
            showToast("该记录没有环节合作商信息")
        } else {
            val intent = Intent()
            intent.putExtra("supplierId", data.first)
            intent.putExtra("supplierName", data.second)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Called by subclasses after data arrives. Edit mode shows only the commit bar; view mode sets
     * each control from the status hooks.
     */
    protected fun onLoadOver() {

        mWaitPurchaseView.visibility = if (isWaitPurchaseIn()) View.VISIBLE else View.GONE

        if (isEditOrder) {
            (mCommitBtn.parent as View).visibility = View.VISIBLE
            (mMoreBtn.parent as View).visibility = View.GONE
            (mCheckLogBtn.parent as View).visibility = View.GONE

        } else {
            (mMoreBtn.parent as View).visibility =
                if (isCancel()) View.GONE else View.VISIBLE
            // In view mode the More container and the log container are driven by opposite values
            // of isCancel, so exactly one route to the log is on screen: the dialog for active
            // records and the direct button for voided ones.
            mConfirmBtn.visibility =
                if (isWaitConfirmed()) View.VISIBLE else View.GONE
            mCancelConfirmBtn.visibility =
                if (isConfirmed()) View.VISIBLE else View.GONE
            (mCheckLogBtn.parent as View).visibility =
                if (isCancel()) View.VISIBLE else View.GONE

            // Dimmed rather than hidden after final financial approval; a tap still reaches
            // doConfirm or doUnConfirm, which reject it with a toast.
            mConfirmBtn.alpha = if (isFinalPassed()) 0.4f else 1f
            mCancelConfirmBtn.alpha = if (isFinalPassed()) 0.4f else 1f

        }


    }

    /**
     * A voided record offers only the log entry. Otherwise the void entry is added, greyed when
     * getForbidCancelTip returns text, but still tappable so doCancel can explain why.
     */
    private fun showMoreDialog() {
        if (!hasRequestData) return

        val list = ArrayList<DFModelBeanImpl>()
        if (isCancel()) {
            list.add(DFModelBeanImpl("查看日志", "查看日志"))
        } else {
            list.add(DFModelBeanImpl("查看日志", "查看日志"))
            val color = if (StringUtil.isEmpty(getForbidCancelTip())) "#262A2E" else "#86909C"
            list.add(DFModelBeanImpl("作废", "作废", color))
        }
        DFModelBottom.show(
            supportFragmentManager, "更多", list,
            object : DFModelBottom.Callback<DFModelBeanImpl> {
                override fun onItemClick(t: DFModelBeanImpl) {
                    // Dispatch is by the item's name, so the strings must match those used when
                    // building the list above.
                    when (t.name) {
                        "作废" -> {
                            doCancel()
                        }
                        "查看日志" -> {
                            gotoLogPage()
                        }
                    }

                }
            })
    }

    /**
     * A non-empty tip blocks voiding and is shown as a toast, except that a tip containing "出库单"
     * still lets the user continue to the confirmation. For example, an empty tip goes straight to
     * the dialog.
     */
    private fun doCancel() {
        val cancelTip = getForbidCancelTip()
        if (StringUtil.isNotEmpty(cancelTip) && !cancelTip.contains("出库单")) {
            showToast(cancelTip)
            return
        }
        DFIosStyleHint.showNow(supportFragmentManager, "是否确认作废？",
            "取消", "确认", object : DFIosStyleHint.Callback {
                override fun rightClick() {
                    showProgress()
                    // On success the detail is reloaded and RESULT_OK is set, but the screen stays
                    // open.
                    ProductManageApi.cancelNodeRecord(ppiId ?: "")
                        .autoDispose2MainE(this@RecordDetailBaseActivity)
                        .subscribe({
                            showToast("作废成功")
                            getDetail()
                            setResult(Activity.RESULT_OK)
                        }, {
                            dismissProgress()
                            JhtDialog.showError(this@RecordDetailBaseActivity, it.message)
                        })
                }
            })
    }

    /**
     * Fetches the record's log entries by ppiId before opening the log screen; a null list becomes
     * empty, and null entries are dropped before the list is passed on.
     */
    private fun gotoLogPage() {
        showProgress()
        ProductManageApi.getPageList(ppiId ?: "")
            .autoDispose2MainE(this)
            .subscribe({
                dismissProgress()
                LogActionActivity.startActivity(this, "数据录入日志", null, ArrayList(it.orEmpty().filterNotNull()))
            }, {
                dismissProgress()
                JhtDialog.showError(this, it.message)
            })
    }

    /**
     * Wraps the single record id into a list because the review endpoint takes a batch; final
     * approval blocks the request before any network call.
     */
    private fun doConfirm(ppiIds: ArrayList<String>) {
        if (isFinalPassed()) {
            showToast("已财务终审不允许操作。")
            return
        }

        showProgress()
        ProductManageApi.batchReviewNodeRecords(ppiIds)
            .autoDispose2MainE(this)
            .subscribe({
                showToast("审核成功")
                getDetail()
                setResult(Activity.RESULT_OK)
            }, {
                dismissProgress()
                JhtDialog.showError(this, it.message)
            })
    }

    /**
     * Mirrors doConfirm with the reverse-review endpoint: the same final-approval guard, and on
     * success the same reload and RESULT_OK.
     */
    private fun doUnConfirm(ppiIds: ArrayList<String>) {
        if (isFinalPassed()) {
            showToast("已财务终审不允许操作。")
            return
        }

        showProgress()
        ProductManageApi.batchReversereViewNodeRecords(ppiIds)
            .autoDispose2MainE(this)
            .subscribe({
                showToast("反审核成功")
                getDetail()
                setResult(Activity.RESULT_OK)
            }, {
                dismissProgress()
                JhtDialog.showError(this, it.message)
            })
    }


}
