/*
 * Bottom-sheet dialog for changing a production order's status and cut-sheet status. Unless the
 * order is voided, it also edits per-node details and submits everything in one request. showNow
 * passes the order as a Parcelable argument, and initView fills the status lists, attaches the
 * adapters and posts netInfo. netInfo loads the edit permissions, then the node detail, into the
 * shared lists. The adapters write selections straight into this fragment's internal fields and
 * the node models. The confirm button calls netEnsure, which may first ask a question through a
 * hint dialog and then calls itself again with the answer.
 */
package com.welsara.jhtfactory.dialog

import android.app.Activity
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.utils.ActivityUtils
import com.welsara.basemodule.utils.GsonFactory
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.widget.DialogJst
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.request.production.UpdateProductOrderStatusNodesRequestModel
import com.welsara.midappmodule.model.response.production.CardItem
import com.welsara.midappmodule.model.response.production.ProductionOrderDetailModel
import com.welsara.midappmodule.model.response.production.ProductionOrderDetailRecordNodeModel
import com.welsara.midappmodule.model.response.production.ProductionOrderDetailRecordNodeProcessNodeModel
import com.welsara.midappmodule.netservice.production.ProductionApi
import com.welsara.midappmodule.netservice.set.SetApi
import com.welsara.midappmodule.utils.toast.ToastUtil
import io.reactivex.rxjava3.core.Maybe

class DFProductionOrderDetailUpdateStatus : DFBase() {

    /**
     * Round-trips the argument through Gson into a new ProductionOrderDetailModel instance, so the
     * dialog works on its own copy of the caller's model.
     */
    private val mPutModel by lazy {
        val model = arguments?.getParcelable<ProductionOrderDetailModel>("model")
        GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(model), ProductionOrderDetailModel::class.java)
    }
    /**
     * These lookups use requireView, so they are only valid once the view exists; initView is the
     * first place that reads them.
     */
    private val mOrderStatusLL by lazy { requireView().findViewById<LinearLayout>(R.id.order_status_ll) }
    private val mOrderStatusRV by lazy { requireView().findViewById<RecyclerView>(R.id.order_status_rv) }
    private val mCutStatusLL by lazy { requireView().findViewById<LinearLayout>(R.id.cut_status_ll) }
    private val mCutStatusRV by lazy { requireView().findViewById<RecyclerView>(R.id.cut_status_rv) }
    private val mInfoTitleLL by lazy { requireView().findViewById<LinearLayout>(R.id.info_title_ll) }
    private val mInfoTitleBasicLL by lazy { requireView().findViewById<LinearLayout>(R.id.info_title_basic_ll) }
    private val mInfoTitleBasicV by lazy { requireView().findViewById<View>(R.id.info_title_basic_v) }
    private val mInfoTitleCutLL by lazy { requireView().findViewById<LinearLayout>(R.id.info_title_cut_ll) }
    private val mInfoTitleCutV by lazy { requireView().findViewById<View>(R.id.info_title_cut_v) }
    private val mInfoLL by lazy { requireView().findViewById<LinearLayout>(R.id.info_ll) }
    private val mInfoBasicLL by lazy { requireView().findViewById<LinearLayout>(R.id.info_basic_ll) }
    private val mInfoCutTitleBaseQtyStrTV by lazy { requireView().findViewById<TextView>(R.id.info_cut_title_base_qty_str_tv) }
    private val mInfoBasicRV by lazy { requireView().findViewById<RecyclerView>(R.id.info_rv) }
    private val mInfoCutLL by lazy { requireView().findViewById<ConstraintLayout>(R.id.info_cut_ll) }
    private val mInfoCutRV by lazy { requireView().findViewById<RecyclerView>(R.id.info_cut_rv) }
    private val mInfoCutTotalQtyTV by lazy { requireView().findViewById<TextView>(R.id.info_cut_total_qty_tv) }
    private val mInfoCutTotalBaseQtyTV by lazy { requireView().findViewById<TextView>(R.id.info_cut_total_base_qty_tv) }
    private val mInfoCutTotalUnCutQtyTV by lazy { requireView().findViewById<TextView>(R.id.info_cut_total_un_cut_qty_tv) }
    private val mLeftTV by lazy { requireView().findViewById<TextView>(R.id.left_tv) }
    private val mRightTV by lazy { requireView().findViewById<TextView>(R.id.right_tv) }

    /**
     * Set by showNow and called only after a successful update, just before the dialog closes.
     */
    private var success: (() -> Unit)? = null

    /** 生产单状态 */
    private val mOrderStatusList = ArrayList<Pair<String, String>>()

    /** 裁剪单状态 */
    private val mCutStatusList = ArrayList<String>()

    /** UI样式 */
    /** 0-基本信息  1-裁剪信息 */
    private var mShowUIType = 0

    /**
     * False when cardState is 已作废; then node detail is neither loaded nor sent, and the info panel
     * is hidden.
     */
    private var isShowInfo = false

    /** 列表 */
    private var mInfoModel: ProductionOrderDetailRecordNodeModel? = null
    /**
     * The same instance is the BasicInfoAdapter data list, and CycleTextWatcher writes into it by
     * position; netInfo clears and refills it.
     */
    internal val mInfoList = ArrayList<ProductionOrderDetailRecordNodeProcessNodeModel>()
    /**
     * Backing list for CutInfoAdapter, refilled only when the cut tab is shown.
     */
    private val mInfoCutList = ArrayList<CardItem>()

    /** 是否可编辑 */
    internal var isEditOrderStatus = false
    /**
     * Both flags stay false until netInfo's permission call returns; the adapters read them on
     * each click, not at bind time.
     */
    internal var isEditCutStatus = false

    /** 选择 */
    /** 生产单状态 */
    internal var mSelectOrderStatus = ""

    /** 裁剪单状态 */
    internal var mSelectCutStatus = ""

    /**
     * Sizes the sheet to 85% of the display height and anchors it at the bottom; e.g. a display
     * 2000 px tall gives a height of 1700.
     */
    override fun setDialogParams(window: Window) {
        val point = Point()
        window.windowManager.defaultDisplay.getSize(point)

        val layoutParams = window.attributes
        layoutParams.height = (0.85 * point.y).toInt()
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.windowAnimations = com.welsara.basemodule.R.style.anim_bottom_top_250
        window.attributes = layoutParams
    }

    override fun createView() = R.layout.appm_d_production_order_detail_update_status

    override fun initView(view: View) {
        // Both selections start at the order's current values, so the matching grid cells start
        // highlighted.
        mSelectOrderStatus = mPutModel?.cardState ?: ""
        mSelectCutStatus = mPutModel?.cutbedStatus ?: ""

        /** 是否显示详情 */
        isShowInfo = mPutModel?.cardState != "已作废"

        /** 显示列表 */
        mOrderStatusList.addAll(mPutModel?.getUpdateCardStateList() ?: arrayListOf())
        // An empty list hides its whole section just below.
        mCutStatusList.addAll(mPutModel?.getUpdateCutStateList() ?: arrayListOf())

        /** 生产单状态为空, 隐藏 */
        if (mOrderStatusList.isEmpty()) mOrderStatusLL.setNewVisibility((View.GONE))
        /** 剪裁单状态为空, 隐藏 */
        if (mCutStatusList.isEmpty()) mCutStatusLL.setNewVisibility((View.GONE))

        /** 不显示节点详情 */
        if (!isShowInfo) mInfoLL.setNewVisibility((View.GONE))

        /** 网络请求 */
        mLeftTV.post { netInfo() }

        /** 列表初始化 */
        initRv()

        /** 基础 */
        mInfoTitleBasicLL.setOnClickListener {
            // Switches the info panel to the basic node list.
            mShowUIType = 0
            refreshInfoTitleUI()
        }
        mInfoTitleCutLL.setOnClickListener {
            // Switches the info panel to the cut card list.
            mShowUIType = 1
            refreshInfoTitleUI()
        }

        mLeftTV.setOnClickListener { dismissAllowingStateLoss() }
        mRightTV.setOnClickListener {
            // Called with no argument, which means the purchase question has not been asked yet.
            netEnsure()
        }
    }

    /**
     *
     * @param isChgPurchRunStatus null 第一次未弹窗未询问, null以外已询问
     */
    private fun netEnsure(isChgPurchRunStatus: Boolean? = null) {
        // A question is only needed on the first call, and only when the chosen status is 生产完成 or
        // 已作废.
        val needAsk = isChgPurchRunStatus == null && (
                mSelectOrderStatus == "生产完成" || mSelectOrderStatus == "已作废")
        /** purchaseRunStatusTip有值, 弹窗交互 */
        if (isChgPurchRunStatus == null && needAsk && mPutModel.getPurchaseRunStatusTip().isNotEmpty()) {
            // The hint's texts depend on which of the two statuses is chosen.
            val isFinish = mSelectOrderStatus == "生产完成"
            DFIosStyleHint.showNow(
                childFragmentManager,
                mPutModel.getPurchaseRunStatusTip(),
                if (isFinish) "完结生产单" else "作废生产单",
                if (isFinish) "同步完结(生产单+预采单)" else "同步作废(生产单+预采单)",
                object : DFIosStyleHint.Callback {
                    // Either button calls netEnsure again with a non-null answer, so the hint is
                    // not shown a second time.
                    override fun leftClick() {
                        netEnsure(false)
                    }

                    override fun rightClick() {
                        netEnsure(true)
                    }
                }
            )
            // Nothing is sent until the user answers the hint.
            return
        }

        // The loading dialog is closed either in the success handler below or in
        // NetEnsureErrorConsumer.
        DialogJst.startLoading(ActivityUtils.getCurrentActivity() as Activity)
        val model =
            if (isShowInfo) {
                // Builds the request from the node detail loaded by netInfo, which the adapters
                // have edited in place, then sets the order id and both selected statuses.
                UpdateProductOrderStatusNodesRequestModel.parseModel(mInfoModel).also {
                    it.pcId = mPutModel?.pcId
                    it.cardState = mSelectOrderStatus
                    it.cutbedStatus = mSelectCutStatus
                }
            } else {
                // For a voided order, only the id and the two statuses are sent.
                UpdateProductOrderStatusNodesRequestModel().also {
                    it.pcId = mPutModel?.pcId
                    it.cardState = mSelectOrderStatus
                    it.cutbedStatus = mSelectCutStatus
                }
            }
        // Stays null when no question was needed, e.g. for a non-terminal status or an empty tip.
        model.isChgPurchRunStatus = isChgPurchRunStatus

        // autoDispose2MainE ties the subscription to viewLifecycleOwner, so a result that arrives
        // after the view is destroyed does not reach these handlers.
        ProductionApi.updateProductOrderStatusNodes(model)
            .autoDispose2MainE(viewLifecycleOwner)
            .subscribe({
                DialogJst.stopLoading()
                ToastUtil.getInstance().showToast("更新成功")

                success?.invoke()
                dismissAllowingStateLoss()
            }, NetEnsureErrorConsumer)
    }

    private fun netInfo() {
        DialogJst.startLoading(ActivityUtils.getCurrentActivity() as Activity)

        // Permissions load first, and flatMap chains the detail request after them, so both flags
        // are set before the success handler runs.
        SetApi.getEnable("jht.factory.productioncard.actionrole")
            .flatMap { list ->
                /** 生产单状态更新权限 */
                isEditOrderStatus = list.firstOrNull {
                    // A missing permission entry or a null enable both count as no permission.
                    it.name == "生产状态更新权限"
                }?.enable ?: false

                /** 裁剪单状态更新权限 */
                isEditCutStatus = list.firstOrNull {
                    it.name == "裁剪状态更新权限"
                }?.enable ?: false

                if (isShowInfo) {
                    ProductionApi.getCardDetailForRecordNode(mPutModel?.pcId ?: "")
                } else {
                    // For a voided order, an empty model keeps the chain's type; the success
                    // handler ignores it because isShowInfo is false.
                    Maybe.just(ProductionOrderDetailRecordNodeModel())
                }
            }.autoDispose2MainE(viewLifecycleOwner)
            .subscribe({
                DialogJst.stopLoading()
                // Status sections are only dimmed here; the adapters still get clicks and answer
                // with a toast when the flag is false.
                mOrderStatusLL.alpha = if (isEditOrderStatus) 1f else 0.4f
                mCutStatusLL.alpha = if (isEditCutStatus) 1f else 0.4f

                if (isShowInfo) {
                    mInfoModel = it
                    mInfoList.clear()
                    mInfoList.addAll(it.productProcessNodes ?: arrayListOf())
                    mInfoBasicRV.adapter?.notifyDataSetChanged()

                    // The cut tab is shown only when judgeCutStatusOnSku is true and cardItems is
                    // non-empty; otherwise the title bar keeps its visibility from the layout.
                    if (mInfoModel?.judgeCutStatusOnSku == true) {
                        if (mInfoModel?.cardItems.isNullOrEmpty()) {
                            return@subscribe
                        }
                        mInfoTitleLL.setNewVisibility(View.VISIBLE)

                        // The base-quantity header uses the name of the first node item marked
                        // isProduceQtyBaseCalc, or a fixed default label.
                        mInfoCutTitleBaseQtyStrTV.text =
                            mInfoModel?.productProcessNodeItems?.firstOrNull { it.isProduceQtyBaseCalc == true }?.fpniName
                                ?: "基础值\n（裁床数）"

                        refreshInfoTitleUI()

                        /** 列表 */
                        mInfoCutList.clear()
                        // Totals start as empty strings and are summed with NumberUtils.add; a
                        // null quantity is passed as an empty string.
                        var totalQty = ""
                        var totalBaseQty = ""
                        var totalNotCutQty = ""
                        it.cardItems?.forEach {
                            totalQty = NumberUtils.add(totalQty, it.qty.orEmpty())
                            totalBaseQty = NumberUtils.add(totalBaseQty, it.baseNodeQty.orEmpty())
                            totalNotCutQty = NumberUtils.add(totalNotCutQty, it.notCutBedQty.orEmpty())
                        }
                        mInfoCutTotalQtyTV.text = totalQty.formatNumber(4)
                        mInfoCutTotalBaseQtyTV.text = totalBaseQty.formatNumber(4)
                        mInfoCutTotalUnCutQtyTV.text = totalNotCutQty.formatNumber(4)

                        mInfoCutList.addAll(it.cardItems ?: arrayListOf())
                        mInfoCutRV.adapter?.notifyDataSetChanged()
                    }
                }
            }, NetInfoErrorConsumer)
    }

    /**
     * mShowUIType 0 shows the basic node panel and 1 shows the cut panel; each tab's selected
     * state and underline follow the same value.
     */
    private fun refreshInfoTitleUI() {
        if (mShowUIType == 0) {
            mInfoTitleBasicLL.isSelected = true
            mInfoTitleBasicV.setNewVisibility(View.VISIBLE)
            mInfoTitleCutLL.isSelected = false
            mInfoTitleCutV.setNewVisibility(View.GONE)
            mInfoBasicLL.setNewVisibility(View.VISIBLE)
            mInfoCutLL.setNewVisibility(View.GONE)
        } else {
            mInfoTitleBasicLL.isSelected = false
            mInfoTitleBasicV.setNewVisibility(View.GONE)
            mInfoTitleCutLL.isSelected = true
            mInfoTitleCutV.setNewVisibility(View.VISIBLE)
            mInfoBasicLL.setNewVisibility(View.GONE)
            mInfoCutLL.setNewVisibility(View.VISIBLE)
        }
    }

    /**
     * The column count is the number of statuses limited to 1..4; e.g. 6 statuses give 4 columns,
     * and an empty list gives 1, because GridLayoutManager rejects a span count below 1.
     */
    private fun initRv() {
        /** 生产单状态 */
        (mOrderStatusRV.layoutManager as GridLayoutManager).spanCount =
            mOrderStatusList.size.coerceIn(1, 4)
        mOrderStatusRV.adapter =
            OrderStatusAdapter(
                this,
                R.layout.appm_item_production_detail_update_status_order,
                mOrderStatusList
            )

        /** 裁剪单状态 */
        (mCutStatusRV.layoutManager as GridLayoutManager).spanCount =
            mCutStatusList.size.coerceIn(1, 4)
        mCutStatusRV.adapter =
            CutStatusAdapter(
                this,
                R.layout.appm_item_production_detail_update_status_order,
                mCutStatusList
            )

        // Both info adapters start on empty lists that netInfo fills later.
        initBasicRv()
        initCutRv()
    }

    private fun initCutRv() {
        mInfoCutRV.adapter = CutInfoAdapter(
            this,
            R.layout.appm_item_production_detail_update_status_info_cut,
            mInfoCutList
        )
    }

    private fun initBasicRv() {
        mInfoBasicRV.adapter = BasicInfoAdapter(
            this,
            R.layout.appm_item_production_detail_update_status_info,
            mInfoList
        )
    }

    companion object {
        const val TAG = "DFProductionOrderDetailUpdateStatus"

        /**
         * Opens the dialog for one order; success runs after a successful update.
         */
        fun showNow(
            fm: FragmentManager,
            model: ProductionOrderDetailModel?,
            success: (() -> Unit)? = null
        ) {
            // A null model shows a toast and opens nothing.
            if (model == null) {
                ToastUtil.getInstance().showToast("请刷新数据重试")
                return
            }
            val fragment = DFProductionOrderDetailUpdateStatus()
            fragment.arguments = Bundle().also {
                it.putParcelable("model", model)
            }
            fragment.showNow(fm, TAG)
            // Assigned after showNow; it is only read later, when the update request succeeds.
            fragment.success = success
        }
    }
}
