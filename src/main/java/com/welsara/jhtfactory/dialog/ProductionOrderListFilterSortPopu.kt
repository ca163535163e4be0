/*
 * Shows production-order filters as a scrollable list of ProductionOrderListFilterSortModel rows,
 * one per filter type, and turns the user's choices into a ProductionOrderListRequestModel. Each
 * row keeps its current value in its bean, whose shape depends on the row type. The show* methods
 * show a loading state, fetch options from the network, open a selection dialog, then write the
 * picked value back into that bean and call notifyDataSetChanged so the adapter redraws. On
 * confirm, doEnsure reads every bean with safe casts, so each writer and doEnsure must agree on
 * the shape; a bean of the wrong shape quietly becomes an empty value. The process choice is
 * shared state: fpId and the mSelect* row references tie the process-node rows to it, and
 * showDFProcess clears those rows whenever a process is picked.
 */
package com.welsara.jhtfactory.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow.INPUT_METHOD_NEEDED
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.dialog.DFModelBottom
import com.welsara.basemodule.dialog.DFMulModelBottom
import com.welsara.basemodule.dialog.DFSearchMulModelBottom
import com.welsara.basemodule.dialog.date.DFDateSelect
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.basemodule.popup.easypopu.BasePopup
import com.welsara.basemodule.utils.ActivityUtils
import com.welsara.basemodule.utils.CommonUtils
import com.welsara.basemodule.utils.StringUtil
import com.welsara.basemodule.utils.kotlin.dp2px
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.net.exception.ServerException
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.widget.DialogJst
import com.welsara.basemodule.widget.maxheight.MaxHeightRecyclerView
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText
import com.welsara.basemodule.widget.mytext.CleanTextView
import com.welsara.basemodule.widget.rv.decoration.UniversalItemDecoration
import com.welsara.basemodule.widget.rv.w.ProcessNodeItemModel
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.setting.ProductionOrderFilterSortSetActivity
import com.welsara.midappmodule.constant.LocalTagManager
import com.welsara.midappmodule.constant.ProductionOrderFilterSortEnum
import com.welsara.midappmodule.dialog.multilevel.DFLeftRightTwoLevelSelectBottom
import com.welsara.midappmodule.dialog.multilevel.DFLeftRightTwoLevelSingleSelectBottom
import com.welsara.midappmodule.dialog.multilevel.DFMultiLevelSelectBottom
import com.welsara.midappmodule.dialog.multilevel.DFThreeLevelSingleSelectBottom2
import com.welsara.midappmodule.dialog.multilevel.DFThreeLevelSingleSelectBottomModel
import com.welsara.midappmodule.model.model.DFLeftRightTwoLevelSelectBottomModel
import com.welsara.midappmodule.model.model.DFMultiLevelSelectBottomModel
import com.welsara.midappmodule.model.request.production.ProductionOrderListRequestModel
import com.welsara.midappmodule.model.response.WmsModel
import com.welsara.midappmodule.model.response.customer.CustomerSimpleModel
import com.welsara.midappmodule.model.response.good.CategoryModel
import com.welsara.midappmodule.model.response.good.ThemeModel
import com.welsara.midappmodule.netservice.config.ConfigApi
import com.welsara.midappmodule.netservice.login.ItemApi
import com.welsara.midappmodule.netservice.process.ProcessApi
import com.welsara.midappmodule.netservice.user.UserApi
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.HashMap
import kotlin.collections.arrayListOf
import kotlin.collections.toCollection

/**
 * showList is handed to the adapter and edited in place, so a row's bean always holds its latest
 * pick until confirm; callback gets an empty string plus the built request model on both reset and
 * confirm.
 */
class ProductionOrderListFilterSortPopu(
    val context: Context,
    val fm: FragmentManager,
    val requestModel: ProductionOrderListRequestModel?,
    val showList: ArrayList<ProductionOrderListFilterSortModel>,
    val callback: (String, ProductionOrderListRequestModel?) -> Unit
) : BasePopup<ProductionOrderListFilterSortPopu>() {

    companion object {
        /**
         * Builds the rows from requestModel on the computation scheduler and hands the result to
         * the create consumer on the main thread, together with both callbacks; nothing happens on
         * the calling thread beyond subscribing.
         */
        fun create(
            context: Context,
            fm: FragmentManager,
            requestModel: ProductionOrderListRequestModel?,
            rPopuCallback: (ProductionOrderListFilterSortPopu) -> Unit,
            callback: (String, ProductionOrderListRequestModel?) -> Unit
        ) {
            // A null request model means no mapping, no popup and no callback.
            requestModel ?: return
            Maybe.just(requestModel)
                .map(ProductionOrderListFilterSortPopuCreateMapper(requestModel))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ProductionOrderListFilterSortPopuCreateConsumer(context, fm, requestModel, callback, rPopuCallback),
                    Consumer<Throwable> { ProductionOrderListFilterSortPopuCreateErrorConsumer.accept(it) }
                )
        }
    }

    /**
     * INPUT_METHOD_NEEDED with SOFT_INPUT_ADJUST_PAN lets the keyboard for row text fields open
     * over the popup and pan the content up, not cover the focused field; -1 and -2 are
     * MATCH_PARENT width and WRAP_CONTENT height, and the background is dimmed to 0.4.
     */
    override fun initAttributes() {
        setInputMethodMode(INPUT_METHOD_NEEDED)
        setSoftInputMode(SOFT_INPUT_ADJUST_PAN)
        setContext(context)
        setContentView(R.layout.appm_popu_production_order_list_filter_sort, -1, -2)
        setBackgroundDimEnable(true)
        setDimValue(.4f)
    }

    /**
     * Binds every view field first, because initRv and initEvent return early when their views are
     * still null; the hint strip is shown only while the stored LocalTagManager flag is true.
     */
    override fun initViews(
        view: View?,
        popu: ProductionOrderListFilterSortPopu
    ) {
        view ?: return
        mHintLl = view.findViewById(com.welsara.midappmodule.R.id.hint_ll)
        mHintCloseIv = view.findViewById(com.welsara.midappmodule.R.id.hint_close_iv)
        mHintTv = view.findViewById(com.welsara.midappmodule.R.id.hint_tv)
        mHintClickTv = view.findViewById(com.welsara.midappmodule.R.id.hint_click_tv)
        mHintClickTv!!.text = "去设置"
        mHintTv!!.text = "筛选项自定义排序"
        // The flag is persisted, so once the close button clears it the hint stays hidden in every
        // later popup.
        if (!LocalTagManager.productionOrderListFilterSortHint) {
            mHintLl.setNewVisibility(View.GONE)
        } else {
            mHintLl.setNewVisibility(View.VISIBLE)
        }
        mRv = view.findViewById(R.id.rv)
        mResetTv = view.findViewById(R.id.reset_tv)
        mEnsureTv = view.findViewById(R.id.ensure_tv)
        initRv()
        initEvent()
    }

    private var mHintLl: LinearLayout? = null
    private var mHintCloseIv: ImageView? = null
    private var mHintTv: TextView? = null
    private var mHintClickTv: TextView? = null
    /**
     * Internal so the show* methods and the adapter side can redraw rows through mRv's adapter.
     */
    internal var mRv: MaxHeightRecyclerView? = null
    private var mResetTv: TextView? = null
    private var mEnsureTv: TextView? = null

    /**
     * Returns before attaching any listener when the hint close view is missing, which leaves
     * reset and confirm without listeners too.
     */
    private fun initEvent() {
        mHintCloseIv ?: return
        mHintCloseIv?.setOnClickListener {
            // Writing the flag, not just hiding the view, keeps the hint gone in later opens as
            // well.
            LocalTagManager.productionOrderListFilterSortHint = false
            mHintLl.setNewVisibility(View.GONE)
        }
        mHintClickTv?.setOnClickListener {
            // The popup is dismissed after opening the sort settings screen, so the filter list is
            // rebuilt on the next open.
            ProductionOrderFilterSortSetActivity.startActivity(context)
            dismiss()
        }
        // Reset starts from a blank request model but keeps the default process: localDefaultFpId
        // and localDefaultFpName are copied over, and also set as fpId and fpName, so the list
        // falls back to the default process, not to no process. showList itself is left unchanged.
        mResetTv?.setOnClickListener {
            val t = ProductionOrderListRequestModel()
            t.localDefaultFpId = requestModel?.localDefaultFpId ?: ""
            t.localDefaultFpName = requestModel?.localDefaultFpName ?: ""
            t.fpId = requestModel?.localDefaultFpId ?: ""
            t.fpName = requestModel?.localDefaultFpName ?: ""
            callback("", t)
            dismiss()
        }
        mEnsureTv?.setOnClickListener {
            doEnsure()
        }
    }

    /**
     * Starts from a blank request model, so a filter with no row in showList keeps the model's
     * default. Each row overwrites only its own fields; with two rows of the same type the later
     * one wins. The as? casts check only the outer class because of generic type erasure, so a
     * Pair with unexpected element types passes the cast and fails only when an element is used.
     */
    private fun doEnsure() {
        val t = ProductionOrderListRequestModel()
        showList.forEach {
            when(it.type) {
                ProductionOrderFilterSortEnum.TIME -> {
                    val bean = it.bean
                    // Bean layout is Triple(date type, begin date, end date); a missing bean gives
                    // an empty type and empty bounds.
                    val triple = bean as? Triple<String, String, String>
                    t.updateSearchDateType(triple?.first ?: "")
                    t.beginDate = triple?.second ?: ""
                    t.endDate = triple?.third ?: ""
                }
                ProductionOrderFilterSortEnum.IID -> {
                    val bean = it.bean
                    t.iId = (bean as? String) ?: ""
                }
                ProductionOrderFilterSortEnum.BED -> {
                    val bean = it.bean
                    t.bedWave = (bean as? String) ?: ""
                }
                ProductionOrderFilterSortEnum.SUPPLIER_IID -> {
                    val bean = it.bean
                    t.supplierIId = (bean as? String) ?: ""
                }
                ProductionOrderFilterSortEnum.ORDER_NAME -> {
                    val bean = it.bean
                    t.name = (bean as? String) ?: ""
                }
                ProductionOrderFilterSortEnum.ORDER_MANUFACTURER -> {
                    val bean = it.bean
                    // Pair(id list, comma-joined names), the shape written by updateSellerId; the
                    // same layout is used for the process partner row below.
                    val pair = bean as? Pair<ArrayList<String>, String>
                    t.updateSellerId(pair?.first ?: arrayListOf(), pair?.second ?: "")
                }
                ProductionOrderFilterSortEnum.PROCESS_PARTNER -> {
                    val bean = it.bean
                    val pair = bean as? Pair<ArrayList<String>, String>
                    t.updateNodeSupplier(pair?.first ?: arrayListOf(), pair?.second ?: "")
                }
                ProductionOrderFilterSortEnum.CUSTOMER -> {
                    val bean = it.bean
                    // Pair(cusId, cusName), as written by updateCustomer.
                    val pair = bean as? Pair<String, String>
                    t.updateCustomer(pair?.first ?: "", pair?.second ?: "")
                }
                ProductionOrderFilterSortEnum.CUT_STATUS -> {
                    val bean = it.bean
                    // Cut status takes a single value: the last selected option wins, so with
                    // options A and C both selected cutbedStatus ends up as C's id, and with none
                    // selected it stays empty.
                    val findList = bean as? ArrayList<ProductionOrderListFilterSortMCModel>
                    t.cutbedStatus = ""
                    findList?.forEach { model ->
                        if (model.isSelect) {
                            t.cutbedStatus = model.id
                        }
                    }
                }
                // Clearing first means the status list holds only the options selected in this
                // row; every selected id is kept, in list order.
                ProductionOrderFilterSortEnum.COST_ACCOUNT_STATUS -> {
                    val bean = it.bean
                    val findList = bean as? ArrayList<ProductionOrderListFilterSortMCModel>
                    t.statementStatuss.clear()
                    findList?.forEach { model ->
                        if (model.isSelect) {
                            t.statementStatuss.add(model.id)
                        }
                    }
                }
                ProductionOrderFilterSortEnum.PRE_ORDER_STATUS -> {
                    val bean = it.bean
                    val findList = bean as? ArrayList<ProductionOrderListFilterSortMCModel>
                    t.purchaseStatuss.clear()
                    findList?.forEach { model ->
                        if (model.isSelect) {
                            t.purchaseStatuss.add(model.id)
                        }
                    }
                }
                // Pair(id, name) as written by showDFProcess when a process is picked.
                ProductionOrderFilterSortEnum.PROCESS_SELECTION -> {
                    val bean = it.bean
                    val pair = bean as? Pair<String, String>
                    t.fpId = pair?.first ?: ""
                    t.fpName = pair?.second ?: ""
                }
                // Bean is Pair(Pair(pname, pid), name) as written by showHuanjieOverDatePop, so
                // first.first is the node name and first.second the node id.
                ProductionOrderFilterSortEnum.HUANJIE_OVER_DATE -> {
                    val bean = it.bean
                    val pair = bean as? Pair<Pair<String, String>, String>
                    val pair2 = pair?.first
                    t.statusOverTimeFpnName = pair2?.first.orEmpty()
                    t.statusOverTimeFpnId = pair2?.second.orEmpty()
                    t.statusOverTimeStr = pair?.second ?: ""
                }
                // Bean is Pair(Pair(pid, fpniId), "pname-fpniName") as written by
                // showHuanjieStatusDialog; the same mapping repeats for the second and third
                // status rows.
                ProductionOrderFilterSortEnum.STATUS_STEP_NAME -> {
                    val bean = it.bean
                    val pair = bean as? Pair<Pair<String, String>, String>
                    val pair2 = pair?.first
                    t.normalFpnId1 = pair2?.first.orEmpty()
                    t.statusFpniId1 = pair2?.second.orEmpty()
                    t.statusFpnNameStr1 = pair?.second ?: ""
                }
                ProductionOrderFilterSortEnum.STATUS_STEP_NAME2 -> {
                    val bean = it.bean
                    val pair = bean as? Pair<Pair<String, String>, String>
                    val pair2 = pair?.first
                    t.normalFpnId2 = pair2?.first.orEmpty()
                    t.statusFpniId2 = pair2?.second.orEmpty()
                    t.statusFpnNameStr2 = pair?.second ?: ""
                }
                ProductionOrderFilterSortEnum.STATUS_STEP_NAME3 -> {
                    val bean = it.bean
                    val pair = bean as? Pair<Pair<String, String>, String>
                    val pair2 = pair?.first
                    t.normalFpnId3 = pair2?.first.orEmpty()
                    t.statusFpniId3 = pair2?.second.orEmpty()
                    t.statusFpnNameStr3 = pair?.second ?: ""
                }
                // Bean is Pair(Pair(node id, node name), Pair(user ids, user names)) as written by
                // showAssignDialog.
                ProductionOrderFilterSortEnum.ASSIGN_STEP -> {
                    val bean = it.bean
                    val pair = bean as? Pair<Pair<String, String>, Pair<ArrayList<String>, ArrayList<String>>>
                    val pair2 = pair?.first
                    t.assignFpnId = pair2?.first.orEmpty()
                    t.assignFpnName = pair2?.second.orEmpty()
                    val pair3 = pair?.second
                    t.assignUserIds = pair3?.first ?: arrayListOf()
                    t.assignUserNames = pair3?.second ?: arrayListOf()
                }
                // Both outsourcing rows use Pair(id list, comma-joined names), the shape written
                // by showUserGroupDialog and showOutsourceUsers.
                ProductionOrderFilterSortEnum.AUTH_OUTSOURCING_GROUP -> {
                    val bean = it.bean
                    val pair = bean as? Pair<ArrayList<String>, String>
                    t.userGroups = pair?.first ?: arrayListOf()
                    t.userGroupsName = pair?.second.orEmpty()
                }
                ProductionOrderFilterSortEnum.AUTH_OUTSOURCING_USER -> {
                    val bean = it.bean
                    val pair = bean as? Pair<ArrayList<String>, String>
                    t.userIds = pair?.first ?: arrayListOf()
                    t.usersName = pair?.second.orEmpty()
                }
                // The include and exclude tag rows both hold a plain list of label ids, the shape
                // showLabelsDialog writes.
                ProductionOrderFilterSortEnum.INCLUDE_TAG -> {
                    val bean = it.bean
                    t.labels = (bean as? ArrayList<String>) ?: arrayListOf()
                }
                ProductionOrderFilterSortEnum.EXCLUDE_TAG -> {
                    val bean = it.bean
                    t.notLabels = (bean as? ArrayList<String>) ?: arrayListOf()
                }
                ProductionOrderFilterSortEnum.COLOR_SPEC -> {
                    val bean = it.bean
                    t.propertiesValue = (bean as? String) ?: ""
                }
                // Pair(category ids, comma-joined names) from showCategoryDialog; the ids are the
                // collapsed selection, not every ticked node.
                ProductionOrderFilterSortEnum.PRODUCT_CATEGORY -> {
                    val bean = it.bean
                    t.categoryIds = (bean as? Pair<ArrayList<String>, String>)?.first ?: arrayListOf()
                    val bean1 = it.bean
                    t.cNames = (bean1 as? Pair<ArrayList<String>, String>)?.second.orEmpty()
                }
                // Brand names act as their own ids, so this list is the brand names themselves, as
                // written by showBrandDialog.
                ProductionOrderFilterSortEnum.PRODUCT_BRAND -> {
                    val bean = it.bean
                    t.brands = (bean as? ArrayList<String>) ?: arrayListOf()
                }
                ProductionOrderFilterSortEnum.PRODUCT_THEME -> {
                    val bean = it.bean
                    t.themeId = (bean as? Pair<String, String>)?.first ?: ""
                    t.themeName = (bean as? Pair<String, String>)?.second.orEmpty()
                }
                ProductionOrderFilterSortEnum.PRODUCTION_NOTE -> {
                    val bean = it.bean
                    t.remark = (bean as? String) ?: ""
                }
                ProductionOrderFilterSortEnum.LEAVE_MSG -> {
                    val bean = it.bean
                    t.leaveMsg = (bean as? String) ?: ""
                }
                ProductionOrderFilterSortEnum.CONTRACT_NUMBER -> {
                    val bean = it.bean
                    t.contractNo = (bean as? String) ?: ""
                }
                // Min and max task counts are passed through as text; nothing here checks that
                // they are numeric or that min is not above max.
                ProductionOrderFilterSortEnum.TASK_MIN_MAX -> {
                    val bean = it.bean
                    t.minTaskQty = (bean as? Pair<String, String>)?.first ?: ""
                    t.maxTaskQty = (bean as? Pair<String, String>)?.second.orEmpty()
                }
                // The single source order number is wrapped into a list: an empty string gives an
                // empty list, and "P1" gives a one-element list holding "P1".
                ProductionOrderFilterSortEnum.SOURCE_ORDER_NUMBER -> {
                    val bean = it.bean
                    val poId = (bean as? String) ?: ""
                    if (StringUtil.isEmpty(poId)) {
                        t.poIds = arrayListOf()
                    } else {
                        t.poIds = arrayListOf(poId)
                    }
                }
                // Ids come from first; names are read from second under a different element type,
                // which the erased cast does not check.
                ProductionOrderFilterSortEnum.BUSINESS_USER -> {
                    val bean = it.bean
                    t.businessUserIds = (bean as? Pair<ArrayList<String>, ArrayList<String>>)?.first ?: arrayListOf()
                    val bean1 = it.bean
                    t.localBusinessUserNames = (bean1 as? Pair<ArrayList<String>, ArrayList<DFLeftRightTwoLevelSelectBottomModel>>)?.second ?: arrayListOf()
                }
                // Pair(warehouse id, warehouse name) for the receiving warehouse.
                ProductionOrderFilterSortEnum.IN_WMS_CO_ID -> {
                    val bean = it.bean
                    t.inWmsCoId = (bean as? Pair<String, String>)?.first ?: ""
                    t.inWmsCoName = (bean as? Pair<String, String>)?.second.orEmpty()
                }
            }
        }
        // The callback runs before dismiss, so the receiver gets the model while the popup is
        // still attached.
        callback("", t)
        dismiss()
    }

    /**
     * Dragging the list hides the keyboard of the row field in focus. Rows are split by a 1dp
     * divider. The adapter gets this popup, so rows can call the show* methods, and gets showList
     * itself, so row edits land directly in the data doEnsure reads.
     */
    private fun initRv() {
        mRv ?: return

        mRv?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    // Only the start of a drag closes the keyboard; passing mRvFocusEt makes
                    // closeKeyboard's identity check pass whenever a field is tracked.
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        closeKeyboard(mRvFocusEt)
                    }
                    else -> return
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        mRv?.addItemDecoration(
            UniversalItemDecoration(
                1.dp2px(),
                ColorDrawable(context.resources.getColor(com.welsara.basemodule.R.color.bg_page_three))
            )
        )
        mRv?.adapter = ProductionOrderListFilterSortAdapter(this, ProductionOrderListFilterSortMultiTypeSupport(), showList)
    }



    /**
     * The first call fetches warehouses and caches them in mShowWarehouseList. The cache starts
     * with a fixed entry whose id is "0" and then holds only warehouses whose warehouseId equals
     * "1"; later calls reuse it without a network call. The list is mapped by InWmsMapper for this
     * row, and the result goes to InWmsResultConsumer on the main thread.
     */
    internal fun showInWmsDialog(t: ProductionOrderListFilterSortModel) {
        val cActivity = ActivityUtils.getCurrentActivity()
        DialogJst.startLoading(cActivity)
        (if (mShowWarehouseList == null) {
            ConfigApi.getWarehouses()
                .map {
                    val fModel = WmsModel("0", "未指定仓库")
                    // The cache is filled as a side effect of the map step, so it exists only
                    // after the first fetch has emitted.
                    mShowWarehouseList = ArrayList()
                    mShowWarehouseList?.add(fModel)
                    it.forEach { fW ->
                        if (fW.warehouseId == "1") {
                            mShowWarehouseList?.add(fW)
                        }
                    }
                    mShowWarehouseList!!
                }
        } else {
            if (mShowWarehouseList.isNullOrEmpty()) {
                Maybe.error(ServerException(-99999, "请先设置收货仓"))
            } else {
                Maybe.just(mShowWarehouseList!!)
            }
        })
            .map(InWmsMapper(t))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(InWmsResultConsumer(cActivity, t, this), Consumer<Throwable> {
                InWmsErrorConsumer().accept(it)
            })
    }

    /**
     * Loads departments with their users, maps them for this row and hands the result to the
     * consumer; autoDispose ties the subscription to the current activity, which must be non-null
     * here.
     */
    internal fun showUserDialog(t: ProductionOrderListFilterSortModel) {
        val cActivity = ActivityUtils.getCurrentActivity()
        DialogJst.startLoading(cActivity)
        UserApi.getDeptListWithUsers()
            .map(UserDeptMapper(t))
            .autoDispose2MainE(cActivity!!)
            .subscribe(ProductionOrderListFilterSortPopuUserDialogConsumer(cActivity, t, this), Consumer<Throwable> {
                ProductionOrderListFilterSortPopuUserDialogErrorConsumer(cActivity).accept(it)
            })
    }

    /**
     * After the process list loads, the picker opens only if the popup is still showing, so a
     * dismiss during loading suppresses it. The mapper's map carries "list" for the options and
     * "select" for the preselected entry, which may be null.
     */
    internal fun showDFProcess(m: ProductionOrderListFilterSortModel) {
        DialogJst.startLoading(ActivityUtils.getCurrentActivity())
        ProcessApi.getProcessList()
            .map(DFProcessMapper(m))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<HashMap<String, Any?>> { hs ->
                DialogJst.stopLoading()
                if (!isShowing) return@Consumer
                DFModelBottom.show(
                    fm, "进程选择",
                    hs["list"] as ArrayList<DFModelBeanImpl>,
                    hs["select"] as? DFModelBeanImpl
                ) {
                    // Picking a process, even the same one again, resets every process-node row,
                    // since node choices belong to the process they were picked under.
                    m.bean = Pair(it.id, it.name)
                    // Each reset value has the exact shape doEnsure reads for that row, so
                    // confirming right after a process change sends empty node filters, not stale
                    // ones; row references that are null are skipped.
                    mSelectHjcqModel?.bean = Pair(Pair("", ""), "")
                    mSelectHjStatusModel1?.bean = Pair(Pair("", ""), "")
                    mSelectHjStatusModel2?.bean = Pair(Pair("", ""), "")
                    mSelectHjStatusModel3?.bean = Pair(Pair("", ""), "")
                    mSelectAssignModel?.bean = Pair(
                        Pair("", ""),
                        Pair(arrayListOf<String>(), arrayListOf<String>())
                    )
                    mRv?.adapter?.notifyDataSetChanged()
                }
            }, Consumer<Throwable> {
                DFProcessErrorConsumer.accept(it)
            })
    }

    /**
     * Builds an unselected leaf model in which item fills the first, second and sixth arguments,
     * and the fpnId and fpnName arguments, with null turned into "", fill the fourth and fifth.
     */
    internal fun getChildModel(fpnId: String?, fpnName: String?, item: String): DFLeftRightTwoLevelSelectBottomModel {
        return DFLeftRightTwoLevelSelectBottomModel(
            item,
            item,
            null,
            fpnId ?: "",
            fpnName ?: "",
            item,
            false,
            ""
        )
    }

    /**
     * Warehouse cache, kept for the life of this popup instance.
     */
    private var mShowWarehouseList: ArrayList<WmsModel>? = null
    /**
     * Process id sent to the status and assign lookups; null is sent as "".
     */
    internal var fpId: String? = null
    /**
     * References to the process-dependent rows, reset by showDFProcess when the process changes.
     */
    internal var mSelectAssignModel: ProductionOrderListFilterSortModel? = null
    internal var mSelectHjcqModel: ProductionOrderListFilterSortModel? = null
    internal var mSelectHjStatusModel1: ProductionOrderListFilterSortModel? = null
    internal var mSelectHjStatusModel2: ProductionOrderListFilterSortModel? = null
    internal var mSelectHjStatusModel3: ProductionOrderListFilterSortModel? = null
    /**
     * The row text field tracked for keyboard closing; closeKeyboard acts only on this view.
     */
    internal var mRvFocusEt: CleanEditText? = null
    /**
     * Fetches the factory process nodes, maps them through HuanjieOverDateMapper with this popup,
     * and opens a single-select two-level picker only while the popup is still showing. The pick
     * is stored as Pair(Pair(pname, pid), name), the layout doEnsure reads for the over-date row.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun showHuanjieOverDatePop(m: ProductionOrderListFilterSortModel) {
        DialogJst.startLoading(ActivityUtils.getCurrentActivity())
        ProcessApi.getFactoryProcessNodeList()
            .map(HuanjieOverDateMapper(m, this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<HashMap<String, Any?>> { hs ->
                DialogJst.stopLoading()
                if (!isShowing) return@Consumer
                DFLeftRightTwoLevelSingleSelectBottom.showNow(
                    fm, "工序环节名",
                    hs["list"] as ArrayList<DFLeftRightTwoLevelSelectBottomModel>,
                    hs["select"] as? DFLeftRightTwoLevelSelectBottomModel,
                    {
                        m.bean = Pair(
                            Pair(it.pname, it.pid), it.name
                        )
                        mRv?.adapter?.notifyDataSetChanged()
                    }
                )
            }, Consumer<Throwable> {
                HuanjieOverDateErrorConsumer().accept(it)
            })
    }

    /**
     * Sends fpId and the node id stored in the row (first.second) so the server can mark the
     * current choice. The pick is stored with the parent id and node item id, and a label joining
     * parent name and item name with "-", so pname "Cut" with fpniName "Done" displays as
     * "Cut-Done".
     */
    @Suppress("UNCHECKED_CAST")
    internal fun showHuanjieStatusDialog(m: ProductionOrderListFilterSortModel) {
        DialogJst.startLoading(ActivityUtils.getCurrentActivity())
        val bean = m.bean as? Pair<Pair<String, String>, String>
        ProcessApi.getHuanjieStatusData(fpId ?: "", bean?.first?.second ?: "")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<HashMap<String, Any?>> {
                    DialogJst.stopLoading()
                    if (!isShowing) return@Consumer
                    DFLeftRightTwoLevelSingleSelectBottom.showNow(
                        fm, "工序环节名",
                        it["list"] as ArrayList<DFLeftRightTwoLevelSelectBottomModel>,
                        it["select"] as? DFLeftRightTwoLevelSelectBottomModel,
                        { item ->
                            val fp = item.model as? ProcessNodeItemModel
                            m.bean = Pair(
                                Pair(item.pid, fp?.fpniId),
                                item.pname + "-" + (fp?.fpniName)
                            )
                            mRv?.adapter?.notifyDataSetChanged()
                        }
                    )
                },
                Consumer<Throwable> {
                    HuanjieStatusErrorConsumer().accept(it)
                }
            )
    }
    /**
     * Multi-select over product labels; the current bean is turned into preselected models by
     * LabelsMapper. The confirmed items are reduced to their ids, the plain id list doEnsure reads
     * for tag rows. The map values are cast non-null, so the mapper must always supply both "list"
     * and "select".
     */
    @Suppress("UNCHECKED_CAST")
    internal fun showLabelsDialog(m: ProductionOrderListFilterSortModel) {
        DialogJst.startLoading(ActivityUtils.getCurrentActivity())
        ProcessApi.getProductLabel()
            .map(LabelsMapper(m))
            .autoDispose2MainE(ActivityUtils.getCurrentActivity()!!)
            .subscribe(
                Consumer<HashMap<String, Any>> {
                    DialogJst.stopLoading()
                    DFLeftRightTwoLevelSelectBottom.showNow(
                        fm, "请选择生产单标签",
                        it["list"] as ArrayList<DFLeftRightTwoLevelSelectBottomModel>,
                        it["select"] as ArrayList<DFLeftRightTwoLevelSelectBottomModel>,
                        { it1 ->
                            m.bean = arrayListOf<String>().apply {
                                it1.forEach {
                                    add(it.id)
                                }
                            }
                            mRv?.adapter?.notifyDataSetChanged()
                        },
                        inputHint = "搜索生产单标签"
                    )
                },
                Consumer<Throwable> {
                    LabelsErrorConsumer().accept(it)
                }
            )
    }

    /**
     * Sends fpId, the stored node id and the stored user ids to get assignable users with the
     * current ones preselected. The picker is limited to one left group (isSingleLeft = true). On
     * confirm, ids and names are collected in order, and the node id and name are taken from the
     * last picked item; an empty pick stores empty strings and empty lists.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun showAssignDialog(m: ProductionOrderListFilterSortModel) {
        DialogJst.startLoading(ActivityUtils.getCurrentActivity())
        val bean = m.bean as? Pair<Pair<String, String>, Pair<ArrayList<String>, ArrayList<String>>>
        ProcessApi.getAssignData(fpId ?: "", bean?.first?.first ?: "", bean?.second?.first ?: arrayListOf())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<HashMap<String, Any?>> {
                    DialogJst.stopLoading()
                    if (!isShowing) return@Consumer
                    DFLeftRightTwoLevelSelectBottom.showNow(
                        fm, "请选择指派人员",
                        it["list"] as ArrayList<DFLeftRightTwoLevelSelectBottomModel>,
                        it["select"] as ArrayList<DFLeftRightTwoLevelSelectBottomModel>,
                        { it1 ->
                            val iida = arrayListOf<String>()
                            val namea = arrayListOf<String>()
                            var fpniId = ""
                            var fpniName = ""
                            it1.forEach {
                                iida.add(it.id)
                                namea.add(it.name)
                                fpniId = it.pid
                                fpniName = it.pname
                            }
                            m.bean = Pair(Pair(fpniId, fpniName), Pair(iida, namea))
                            mRv?.adapter?.notifyDataSetChanged()
                        },
                        inputHint = "搜索指派人员", isSingleLeft = true
                    )
                },
                Consumer<Throwable> {
                    AssignErrorConsumer.accept(it)
                }
            )
    }

    /**
     * Builds a multi-level category tree via getCategoryMap2 and, on confirm, collapses each
     * top-level branch to its deepest selected level. For example, if top A is expanded with child
     * B ticked and B's leaf B1 ticked, only B1 is kept. If no leaf is ticked, the ticked children
     * are kept, and if none are, A itself is kept when ticked. Children are checked only under
     * expanded nodes.
     */
    internal fun showCategoryDialog(m: ProductionOrderListFilterSortModel) {
        DialogJst.startLoading(ActivityUtils.getCurrentActivity())
        ItemApi.getCategorys()
            .map { getCategoryMap2(m, it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<ArrayList<DFMultiLevelSelectBottomModel>> {
                    DialogJst.stopLoading()
                    DFMultiLevelSelectBottom.showNow(
                        fm, "选择商品分类", it, {
                            val selectList = arrayListOf<DFMultiLevelSelectBottomModel>()
                            it.forEach {
                                val selectTCList = arrayListOf<DFMultiLevelSelectBottomModel>()
                                val selectTMList = arrayListOf<DFMultiLevelSelectBottomModel>()
                                if (it.isExpanded) {
                                    it.children?.forEach {
                                        if (it.isSelected) {
                                            selectTCList.add(it)
                                        }
                                        if (it.isExpanded) {
                                            it.children?.forEach {
                                                if (it.isSelected) {
                                                    selectTMList.add(it)
                                                }
                                            }
                                        }
                                    }
                                }
                                if (selectTMList.isNotEmpty()) {
                                    selectList.addAll(selectTMList)
                                } else {
                                    if (selectTCList.isNotEmpty()) {
                                        selectList.addAll(selectTCList)
                                    } else {
                                        if (it.isSelected) {
                                            selectList.add(it)
                                        }
                                    }
                                }
                            }
                            val iida = arrayListOf<String>()
                            val namea = arrayListOf<String>()
                            selectList.forEach {
                                iida.add(it.id)
                                namea.add(it.name)
                            }
                            // Names are joined with commas to match the Pair(ids, names) shape
                            // doEnsure reads.
                            m.bean = Pair(iida, namea.joinToString(","))
                            mRv?.adapter?.notifyDataSetChanged()
                        })
                },
                Consumer<Throwable> {
                    CategoryErrorConsumer.accept(it)
                }
            )
    }

    private fun getCategoryMap(
        m: ProductionOrderListFilterSortModel,
        t: ArrayList<CategoryModel>
    ): HashMap<String, Any> {
        val fList = arrayListOf<DFThreeLevelSingleSelectBottomModel>()
        val cId = (m.bean as Pair<String, String>).first
        val allSelectIds = arrayListOf<String>()
        t.forEach {
            val sList = arrayListOf<DFThreeLevelSingleSelectBottomModel>()
            it.childs?.forEach { it2 ->
                val ddList = arrayListOf<DFThreeLevelSingleSelectBottomModel>()
                it2.childs?.forEach { it3 ->
                    val model = DFThreeLevelSingleSelectBottomModel(
                        it3.name.orEmpty(), it3.name.orEmpty(), it3.id.orEmpty(), null, it3
                    )
                    ddList.add(model)
                    if (cId == model.id) {
                        allSelectIds.add(it.id.orEmpty())
                        allSelectIds.add(it2.id.orEmpty())
                        allSelectIds.add(model.id.orEmpty())
                    }
                }
                val model = DFThreeLevelSingleSelectBottomModel(
                    it2.name.orEmpty(), it2.name.orEmpty(), it2.id.orEmpty(),
                    ddList.ifEmpty { null }, it2
                )
                sList.add(model)
                if (cId == model.id) {
                    allSelectIds.add(it.id.orEmpty())
                    allSelectIds.add(model.id.orEmpty())
                }
            }
            val model = DFThreeLevelSingleSelectBottomModel(
                it.name.orEmpty(), it.name.orEmpty(), it.id.orEmpty(),
                sList.ifEmpty { null }, it
            )
            fList.add(model)
            if (cId == it.id) {
                allSelectIds.add(it.id.orEmpty())
            }
        }
        return hashMapOf(
            "list" to fList,
            "selectIdArray" to allSelectIds
        )
    }

    /**
     * Rebuilds the category tree with selection taken from the stored ids. A node counts as
     * selected if its own id is stored, or if at least one child is selected and all of them are.
     * For example, if B has three leaves and two are stored, B stays unselected but gets true as
     * its fourth argument; with all three stored, B is selected. Top-level nodes use the same rule
     * over their selected children. The bean must be a Pair or the hard cast throws.
     */
    private fun getCategoryMap2(
        m: ProductionOrderListFilterSortModel,
        t: ArrayList<CategoryModel>
    ): ArrayList<DFMultiLevelSelectBottomModel> {
        val rList = arrayListOf<DFMultiLevelSelectBottomModel>()
        val cId = (m.bean as Pair<ArrayList<String>, String>).first
        t.forEach {
            var SelectCount = 0
            val sList = arrayListOf<DFMultiLevelSelectBottomModel>()
            it.childs?.forEach { it2 ->
                var DDSelectCount = 0
                val ddList = arrayListOf<DFMultiLevelSelectBottomModel>()
                it2.childs?.forEach { it3 ->
                    val isSelect = cId.contains(it3.id)
                    if (isSelect) {
                        DDSelectCount++
                    }
                    val model = DFMultiLevelSelectBottomModel(
                        it3.id.orEmpty(), it3.name.orEmpty(), isSelect,
                        model = it3
                    )
                    ddList.add(model)
                }
                val isSelect = if (cId.contains(it2.id)) {
                    true
                } else {
                    if (DDSelectCount > 0) {
                        DDSelectCount == it2.childs?.size
                    } else {
                        false
                    }
                }
                if (isSelect) {
                    SelectCount++
                }
                val model = DFMultiLevelSelectBottomModel(
                    it2.id.orEmpty(), it2.name.orEmpty(), isSelect, DDSelectCount > 0,
                    children = ddList.ifEmpty { null }, model = it2
                )
                sList.add(model)
            }
            val isSelect = if (cId.contains(it.id)) {
                true
            } else {
                if (SelectCount > 0) {
                    SelectCount == it.childs?.size
                } else {
                    false
                }
            }
            val model = DFMultiLevelSelectBottomModel(
                it.id.orEmpty(), it.name.orEmpty(), isSelect, SelectCount > 0,
                children = sList.ifEmpty { null }, model = it
            )
            rList.add(model)
        }
        return rList
    }
    /**
     * Each brand string serves as both id and name; brands already in the row's list are
     * preselected. Confirm stores the picked names as the new list, and the cancel button does
     * nothing.
     */
    internal fun showBrandDialog(m: ProductionOrderListFilterSortModel) {
        DialogJst.startLoading(ActivityUtils.getCurrentActivity())
        ItemApi.getItemSkuBrands()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<ArrayList<String>> { it ->
                    DialogJst.stopLoading()
                    val list = arrayListOf<DFModelBeanImpl>()
                    val selectList = arrayListOf<DFModelBeanImpl>()
                    it.forEach { brand ->
                        val bean = DFModelBeanImpl(brand, brand)
                        list.add(bean)
                        (m.bean as? ArrayList<String>)?.let {
                            if (it.contains(brand)) {
                                selectList.add(bean)
                            }
                        }
                    }
                    DFMulModelBottom.show(
                        fm, "选择商品品牌",
                        list,
                        selectList,
                        leftBt = "取消",
                        rightBt = "确定",
                        leftCallback = {}
                    ) {
                        m.bean = it.map { it.name }.toCollection(arrayListOf())
                        mRv?.adapter?.notifyDataSetChanged()
                    }
                },
                Consumer<Throwable> {
                    BrandErrorConsumer.accept(it)
                }
            )
    }
    /**
     * Selection is delivered through ThemeSelectCallback, which
     * receives this popup.
     */
    internal fun showThemeDialog(m: ProductionOrderListFilterSortModel) {
        DialogJst.startLoading(ActivityUtils.getCurrentActivity())
        ProcessApi.getFactoryThemes()
            .map { getThemeMap(m, it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<HashMap<String, Any>> {
                    DialogJst.stopLoading()
                    // selectIdArray gives the path down to the current theme, built by
                    // getThemeMap.
                    DFThreeLevelSingleSelectBottom2.show(fm, "选择主题",
                        it["list"] as ArrayList<DFThreeLevelSingleSelectBottomModel>,
                        it["selectIdArray"] as ArrayList<String>,
                        ThemeSelectCallback(m, this)
                    )
                },
                Consumer<Throwable> {
                    ThemeErrorConsumer().accept(it)
                }
            )
    }

    /**
     * Turns themes into a two-level tree keyed by fbcId. selectIdArray becomes the path to the
     * stored theme id: [parent, child] when a child matches, or [parent] when a top-level theme
     * matches; it is empty when nothing matches. The bean must be a Pair or the hard cast throws.
     */
    private fun getThemeMap(
        m: ProductionOrderListFilterSortModel,
        t: ArrayList<ThemeModel>
    ): HashMap<String, Any> {
        val fList = arrayListOf<DFThreeLevelSingleSelectBottomModel>()
        val cId = (m.bean as Pair<String, String>).first
        val allSelectIds = arrayListOf<String>()
        t.forEach {
            val sList = arrayListOf<DFThreeLevelSingleSelectBottomModel>()
            it.children?.forEach { it2 ->
                val model = DFThreeLevelSingleSelectBottomModel(
                    it2.name.orEmpty(), it2.name.orEmpty(), it2.fbcId.orEmpty(), null, it2
                )
                sList.add(model)
                if (cId == model.id) {
                    allSelectIds.add(it.fbcId.orEmpty())
                    allSelectIds.add(model.id.orEmpty())
                }
            }
            val model = DFThreeLevelSingleSelectBottomModel(
                it.name.orEmpty(), it.name.orEmpty(), it.fbcId.orEmpty(),
                sList.ifEmpty { null }, it
            )
            fList.add(model)
            if (cId == it.fbcId) {
                allSelectIds.add(it.fbcId.orEmpty())
            }
        }
        return hashMapOf(
            "list" to fList,
            "selectIdArray" to allSelectIds
        )
    }
    /**
     * selectList starts empty and is handed to both the mapper, together with the stored ids, and
     * the dialog, so the dialog's preselection is whatever the mapper puts in it. Confirm stores
     * Pair(ids, comma-joined names).
     */
    internal fun showUserGroupDialog(m: ProductionOrderListFilterSortModel) {
        DialogJst.startLoading(ActivityUtils.getCurrentActivity())
        val selectList = arrayListOf<DFModelBeanImpl>()
        UserApi.loadUserGroups("外协成员")
            .map(ProductionOrderListFilterSortPopuUserGroupMapper((m.bean as? Pair<ArrayList<String>, String>)?.first, selectList))
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose2MainE(ActivityUtils.getCurrentActivity()!!)
            .subscribe(
                Consumer<ArrayList<DFModelBeanImpl>> {
                    DialogJst.stopLoading()
                    DFSearchMulModelBottom.show(
                        fm, "授权外协用户组", it,
                        selectList
                    ) {
                        m.bean = Pair(it.map { it.id }.toCollection(arrayListOf()), it.joinToString(",") { it.name })
                        mRv?.adapter?.notifyDataSetChanged()
                    }
                },
                Consumer<Throwable> {
                    ProductionOrderListFilterSortPopuUserGroupErrorConsumer.accept(it)
                }
            )
    }

    /**
     * Works like the user group picker but over outsourced users, opened as a multi-select dialog;
     * the result shape is the same Pair(ids, comma-joined names).
     */
    internal fun showOutsourceUsers(m: ProductionOrderListFilterSortModel) {
        DialogJst.startLoading(ActivityUtils.getCurrentActivity())
        val selectList = arrayListOf<DFModelBeanImpl>()
        UserApi.loadUsers("外协成员")
            .map(OutsourceUsersMapper((m.bean as? Pair<ArrayList<String>, String>)?.first, selectList))
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose2MainE(ActivityUtils.getCurrentActivity()!!)
            .subscribe(
                Consumer<ArrayList<DFModelBeanImpl>> {
                    DialogJst.stopLoading()
                    DFMulModelBottom.show(
                        fm, "授权外协用户", it,
                        selectList
                    ) {
                        m.bean = Pair(it.map { it.id }.toCollection(arrayListOf()), it.joinToString(",") { it.name })
                        mRv?.adapter?.notifyDataSetChanged()
                    }
                },
                Consumer<Throwable> {
                    OutsourceUsersErrorConsumer().accept(it)
                }
            )
    }

    /**
     * Sets only the first row of the given type; if showList has no such row nothing is stored,
     * though the adapter is still told to redraw. The two methods below follow the same rule.
     */
    fun updateSellerId(supplierIds: ArrayList<String>, supplierNames: String) {
        showList.find {
            it.type == ProductionOrderFilterSortEnum.ORDER_MANUFACTURER
        }?.bean = Pair(supplierIds, supplierNames)
        mRv?.adapter?.notifyDataSetChanged()
    }

    fun updateNodeSupplierId(supplierIds: ArrayList<String>, supplierNames: String) {
        showList.find {
            it.type == ProductionOrderFilterSortEnum.PROCESS_PARTNER
        }?.bean = Pair(supplierIds, supplierNames)
        mRv?.adapter?.notifyDataSetChanged()
    }

    fun updateCustomer(model: CustomerSimpleModel) {
        showList.find {
            it.type == ProductionOrderFilterSortEnum.CUSTOMER
        }?.bean = Pair(model.cusId, model.cusName)
        mRv?.adapter?.notifyDataSetChanged()
    }

    /**
     * The bean must be a Triple or the cast throws. The picker opens with the stored begin and end
     * dates, and DFDateSelectCallback gets both text views, the row and the old triple to write
     * the result back.
     */
    internal fun showDFData(t: ProductionOrderListFilterSortModel, s: TextView, e: CleanTextView) {
        val bean = t.bean as Triple<String, String, String>
        DFDateSelect.show(
            fm,"时间", bean.second, bean.third, callback = DFDateSelectCallback(s, e, t, bean)
        )
    }

    val overList = arrayListOf<String>(
        "已超期(未完结)", "未超期", "已超期(已完结)"
    )

    /**
     * A null tracked field or a different view leaves the keyboard open; only the tracked field's
     * keyboard is closed.
     */
    internal fun closeKeyboard(v: View?) {
        mRvFocusEt?.let {
            if (it == v) {
                CommonUtils.closeKeyboard(context, it)
            }
        }
    }
}
