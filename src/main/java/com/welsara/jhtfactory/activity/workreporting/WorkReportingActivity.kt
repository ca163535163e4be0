/*
 * Builds one work report from scanned tickets that sit in static state shared with the scan page.
 * That state is the ticket list, the process maps, the duplicate map, the source company and the
 * dispatch flag, plus the type and way preferences. WorkReportingEvent from RxBus and onNewIntent
 * both lead to refreshUi, which rebuilds the page from the shared state and shows only the newest
 * ticket. Choosing processes rebuilds each ticket's localItems, and totals and requests are
 * derived from those rows. netEnsure runs NetEnsureMapper to build requests and hints, submits
 * only when there are no hints and no work time is pending, and clears all shared state after a
 * successful submit.
 */
package com.welsara.jhtfactory.activity.workreporting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.BaseApp
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.constant.NoDataTypeEnum
import com.welsara.basemodule.constant.UserInfoManager
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.dialog.DFModelBottom
import com.welsara.basemodule.dialog.DFSearchModelBottom
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.basemodule.model.ShowImageModel
import com.welsara.basemodule.utils.DateUtil
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.kotlin.dp2px
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.basemodule.utils.kotlin.formatNumberPrice
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.net.exception.ServerException
import com.welsara.basemodule.utils.preference.PreferencesBy
import com.welsara.basemodule.utils.preference.preferencesE
import com.welsara.basemodule.utils.rxjava.RxBus
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.wheelpicker.DateSinglePickerWindow
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.dialog.DFCreateBaoGongLossHintAndPrint
import com.welsara.jhtfactory.dialog.DFHistoryRemarks
import com.welsara.jhtfactory.dialog.DFMaterialDetails3
import com.welsara.jhtfactory.dialog.DFProcessDescription3
import com.welsara.jhtfactory.dialog.DFSizeChart3
import com.welsara.midappmodule.constant.CustomizedWorkTimeManager
import com.welsara.midappmodule.constant.ReportTypeEnum
import com.welsara.midappmodule.dialog.DFUploadPic
import com.welsara.midappmodule.model.event.WorkReportingEvent
import com.welsara.midappmodule.model.request.DFProcessDescription3RequestModel
import com.welsara.midappmodule.model.request.DFProcessDescriptionItem3RequestModel
import com.welsara.midappmodule.model.request.workreporting.WorkReportingRequestModel
import com.welsara.midappmodule.model.response.WmsModel
import com.welsara.midappmodule.model.response.workreporting.WorkReportingModel
import com.welsara.midappmodule.model.response.workreporting.WorkReportingProcessInfoModel
import com.welsara.midappmodule.model.response.workreporting.WorkReportingReportModel
import com.welsara.midappmodule.netservice.config.ConfigApi
import com.welsara.midappmodule.netservice.workreporting.WorkReportingApi
import com.welsara.midappmodule.utils.MenuConfigManager
import com.welsara.midappmodule.utils.print.PrintManager
import com.welsara.midappmodule.utils.print.PrintTypeEnum
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 智能报工提交页：显示 ScanWorkReportingActivity 扫到的菲票（SHOW_LIST，最新在前），
 * 选工序、填数量/报废、仓库、图片、备注后一次提交（smartscanbfreport）。
 */
class WorkReportingActivity : BaseActivity() {

    /**
     * These fields outlive the activity. Leaving with an empty list, deleting the last ticket,
     * switching way and submitting successfully all reset them through clear().
     */
    companion object {
        /** 已扫菲票，最新的在首位 */
        val SHOW_LIST = ArrayList<WorkReportingModel>()

        /** 最新菲票的入库仓库（派工时只能入这些仓库） */
        val WMS_LIST = ArrayList<WmsModel>()

        /** 最新菲票全部工序：fpniId -> processId -> 工序 */
        val ALL_PROCESS_MAP = LinkedHashMap<String, LinkedHashMap<String, WorkReportingProcessInfoModel>>()

        /** 已选工序：fpniId -> processId -> 工序 */
        val SELECT_PROCESS_MAP = LinkedHashMap<String, LinkedHashMap<String, WorkReportingProcessInfoModel>>()

        /** onlyId -> 已扫菲票，用于识别重复扫菲 */
        val PCB_ID_MAP = HashMap<String, WorkReportingModel>()

        /** 本次报工的来源公司，空表示尚未确定 */
        var FROM_CO_ID: String = ""

        /** 最新菲票的床次是否已派工 */
        var IS_DISPATCH: Boolean = false

        /**
         * 报工方式：0 单菲，1 最小单位批量，2 整床，3 整床同sku，4 整床同颜色
         */
        fun getReportTypeEnum(way: Int): ReportTypeEnum = when (way) {
            // Any way outside 1..4, including an out-of-range stored preference, maps to SCAN_BF.
            1 -> ReportTypeEnum.FULL_BED_SCAN
            2 -> ReportTypeEnum.FULL_BED_SAME_ITEM
            3 -> ReportTypeEnum.FULL_BED_SAME_SKU
            4 -> ReportTypeEnum.FULL_BED_SAME_COLOR
            else -> ReportTypeEnum.SCAN_BF
        }

        /** 清空本次报工的全部数据 */
        fun clear() {
            // FROM_CO_ID goes back to "" so the next scan can set the source company again.
            SHOW_LIST.clear()
            WMS_LIST.clear()
            ALL_PROCESS_MAP.clear()
            SELECT_PROCESS_MAP.clear()
            PCB_ID_MAP.clear()
            FROM_CO_ID = ""
            IS_DISPATCH = false
        }

        /**
         * An open instance is brought back to the front rather than opened twice.
         */
        fun startActivity(context: Context, userModel: Pair<String, String>?) {
            val intent = Intent(context, WorkReportingActivity::class.java)
            // The reporter pair is stored as a Serializable extra; onCreate and onNewIntent read
            // it back with a safe cast.
            intent.putExtra("userModel", userModel)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }
    }

    internal val mNameTv: TextView by lazy { findViewById(R.id.name_tv) } //报工人，tag 为报工人id
    internal val mTypeTv: TextView by lazy { findViewById(R.id.type_tv) } //提交方式
    private val mTypeLl: LinearLayout by lazy { findViewById(R.id.type_ll) }
    private val mWayLl: LinearLayout by lazy { findViewById(R.id.way_ll) }
    private val mWayTv: TextView by lazy { findViewById(R.id.way_tv) } //报工方式
    private val mSelectProcessTv: TextView by lazy { findViewById(R.id.select_process_tv) }
    private val mProcessRv: RecyclerView by lazy { findViewById(R.id.process_rv) }
    private val mRv: RecyclerView by lazy { findViewById(R.id.rv) }
    private val mRowCountTv: TextView by lazy { findViewById(R.id.row_count_tv) }
    private val mExpandLl: LinearLayout by lazy { findViewById(R.id.expand_ll) }
    private val mWarehouseLl: LinearLayout by lazy { findViewById(R.id.warehouse_ll) }
    private val mWarehouseClickLl: LinearLayout by lazy { findViewById(R.id.warehouse_click_ll) }
    private val mWarehouseClickTv: TextView by lazy { findViewById(R.id.warehouse_click_tv) }
    private val mArtTv: TextView by lazy { findViewById(R.id.art_tv) } //工艺
    private val mPicRl: RelativeLayout by lazy { findViewById(R.id.pic_rl) }
    private val mPicDotV: View by lazy { findViewById(R.id.pic_dot_v) }
    private val mRemarkRl: RelativeLayout by lazy { findViewById(R.id.remark_rl) }
    private val mRemarkDotV: View by lazy { findViewById(R.id.remark_dot_v) }

    /** 0 手动提交，1 自动提交，其他 自动连扫（与扫码页共用） */
    internal var mWorkReportingActivityType: Int by preferencesE(0)

    /** 报工方式（与扫码页共用），见 getReportTypeEnum */
    internal var mWorkReportingActivityWay: Int by preferencesE(2)

    /**
     * Stored per user under a key built from the current user id, off by default; read elsewhere
     * and toggled in showDfMore.
     */
    internal var mShowSuccessDF by PreferencesBy(
        BaseApp.app,
        false,
        { UserInfoManager.getUId() + "_workreportingactivity_showsuccessdf" },
        "jhtFactorySp"
    )

    /**
     * Both permissions are read once, on first use, for the life of the activity.
     */
    internal val hasViewSalaryPower: Boolean by lazy { MenuConfigManager.isMenuPermissions(null, "@员工能查看工价和薪资") }
    private val isBedPermission: Boolean by lazy { MenuConfigManager.isMenuPermissions(null, "@整床报工") }

    /** 菲票信息每格的最小宽度：两格一行 */
    internal val itemShowMinW: Int by lazy { (resources.displayMetrics.widthPixels - 56.dp2px()) / 2 }

    /** 页面显示最新的一张菲票，其余在「已扫菲票」里查看 */
    private val mShowList = ArrayList<WorkReportingModel>()
    /**
     * The process strip shows every selected process of every fpni group, rebuilt from
     * SELECT_PROCESS_MAP on each refresh.
     */
    private val mProcessList = ArrayList<WorkReportingProcessInfoModel>()
    private val mSelectImageModel = arrayListOf<ShowImageModel>()
    /**
     * Not reset by clear(). refreshUi replaces it only when the bed is dispatched and the choice
     * is missing from WMS_LIST.
     */
    private var mSelectWmsModel: WmsModel? = null
    /**
     * Null until the first fetch of the user's warehouses, then kept for later picks.
     */
    private var mWarehouseList: ArrayList<WmsModel>? = null

    /**
     * first is the reporter id, second the display name.
     */
    private var mUserModel: Pair<String, String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.appm_a_work_reporting)
        updateKeyboardEnable()
        findViewById<TextView>(R.id.top_title).text = "报工"
        findViewById<View>(R.id.top_back_btn).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // The system back gesture and the top back button both end up here.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Leaving drops the scanned tickets, so a non-empty list asks first.
                if (SHOW_LIST.isEmpty()) {
                    // Shared state is cleared before finishing so the next report starts empty.
                    clear()
                    finish()
                } else {
                    // The confirm action is handled by BackPressedHintCallback.
                    DFIosStyleHint.showNow(supportFragmentManager, "工序未报工，是否确定返回", "取消", "确定", BackPressedHintCallback(this@WorkReportingActivity))
                }
            }
        })
        // The reporter is set before the first refreshUi so the name row is filled.
        setUserModel(intent.getSerializableExtra("userModel") as? Pair<String, String>)
        RxBus.get().register(WorkReportingEvent::class.java, this, Consumer { event ->
            // Type 1: the reporter was changed on the scan page.
            if (event.type == 1) setUserModel(event.data as? Pair<String, String>)
            refreshUi()
        }, Consumer { })
        initView()
        refreshWayUi(mWorkReportingActivityWay)
        refreshUi()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setUserModel(intent.getSerializableExtra("userModel") as? Pair<String, String>)
        refreshUi()
    }

    private fun setUserModel(userModel: Pair<String, String>?) {
        // A new value wins, otherwise the current one is kept, otherwise the logged-in user is
        // used. A null extra in onNewIntent therefore keeps the reporter already shown.
        mUserModel = userModel ?: mUserModel ?: Pair(UserInfoManager.getUId(), UserInfoManager.getUName())
        mNameTv.text = mUserModel?.second
        mNameTv.tag = mUserModel?.first
    }

    private fun initView() {
        findViewById<View>(R.id.name_iv).setNewVisibility(View.GONE)
        // The way row shows only with whole-bed permission, though the stored way is used whatever
        // the permission.
        mWayLl.setNewVisibility(if (isBedPermission) View.VISIBLE else View.GONE)
        mWayLl.preventMultipoint(this).subscribe { showDfWay() }
        mTypeLl.preventMultipoint(this).subscribe { showDfType() }
        mSelectProcessTv.preventMultipoint(this).subscribe { showDfProcess() }
        mExpandLl.preventMultipoint(this).subscribe { showDfCache() }
        mRowCountTv.preventMultipoint(this).subscribe { showDfCache() }
        mWarehouseClickLl.preventMultipoint(this).subscribe { showDfWarehouse() }
        mArtTv.preventMultipoint(this).subscribe { showDfArt() }
        mPicRl.preventMultipoint(this).subscribe { showDFPic() }
        mRemarkRl.preventMultipoint(this).subscribe { showDFRemark() }
        findViewById<View>(R.id.more_ll).preventMultipoint(this).subscribe { showDfMore() }
        findViewById<View>(R.id.scan_ll).preventMultipoint(this).subscribe {
            ScanWorkReportingActivity.startActivity(this, mUserModel)
        }
        findViewById<View>(R.id.ensure_tv).preventMultipoint(this).subscribe { netEnsure() }

        // Both adapters hold these lists by reference; refreshUi changes them in place and then
        // calls notifyDataSetChanged.
        mProcessRv.adapter = WorkReportingProcessAdapter(this, R.layout.appm_item_work_reporting_process, mProcessList, NoDataTypeEnum.NULL)
        mRv.itemAnimator = null
        mRv.adapter = WorkReportingAdapter(this, R.layout.appm_item_work_reporting, mShowList, NoDataTypeEnum.NO_DATA)
    }

    /** 整床权限下的报工方式；单次扫菲的方式只能手动提交 */
    internal fun isBed(): Boolean = mWorkReportingActivityWay in 1..4

    /**
     * True for the same ways, 2..4, for which refreshWayUi hides the type row.
     */
    private fun isOnlyOneScan(): Boolean = mWorkReportingActivityWay in 2..4

    internal fun refreshWayUi(way: Int) {
        mWayTv.text = getReportTypeEnum(way).des
        mTypeLl.setNewVisibility(if (way in 2..4) View.GONE else View.VISIBLE)
        // Ways 2..4 show "手动提交" without changing the stored type: way 3 with stored type 1 still
        // shows 手动提交.
        mTypeTv.text = when (if (way in 2..4) 0 else mWorkReportingActivityType) {
            0 -> "手动提交"
            1 -> "自动提交"
            else -> "自动连扫"
        }
    }

    private fun showDfWay() {
        val list = arrayListOf<DFModelBeanImpl>()
        for (way in 0..4) list.add(DFModelBeanImpl(getReportTypeEnum(way).des, way.toString()))
        // List positions equal the way numbers, so list[way] is the current way; coerceIn keeps a
        // bad stored value from going out of range.
        DFModelBottom.show(supportFragmentManager, "报工方式", list, list[mWorkReportingActivityWay.coerceIn(0, 4)], object : DFModelBottom.Callback<DFModelBeanImpl> {
            override fun onItemClick(t: DFModelBeanImpl) {
                val way = t.id.toInt()
                if (way == mWorkReportingActivityWay) return
                // Each choice gets its own confirm callback. With no tickets its rightClick is
                // called directly; WayPopClickCallback0 stores way 0, redraws the way row and
                // clears all data.
                val callback = when (way) {
                    0 -> WayPopClickCallback0(this@WorkReportingActivity)
                    1 -> WayPopCallback(this@WorkReportingActivity)
                    2 -> WayPopClickCallback2(this@WorkReportingActivity)
                    3 -> WayPopClickCallback3(this@WorkReportingActivity)
                    else -> WayPopClickCallback4(this@WorkReportingActivity)
                }
                // Switching clears the scanned tickets, so it is confirmed when there are any.
                if (SHOW_LIST.isEmpty()) callback.rightClick()
                else DFIosStyleHint.showNow(supportFragmentManager, "切换报工方式将清空已扫菲票，是否切换？", "取消", "确定", callback)
            }
        })
    }

    private fun showDfType() {
        // Item ids "0", "1" and "2" are the values stored in mWorkReportingActivityType.
        val list = arrayListOf(DFModelBeanImpl("手动提交", "0"), DFModelBeanImpl("自动提交", "1"), DFModelBeanImpl("自动连扫", "2"))
        DFModelBottom.show(supportFragmentManager, "提交方式", list, list[mWorkReportingActivityType.coerceIn(0, 2)], object : DFModelBottom.Callback<DFModelBeanImpl> {
            override fun onItemClick(t: DFModelBeanImpl) {
                val type = t.id.toInt()
                if (type == mWorkReportingActivityType) return
                // Only switching to auto submit goes through TypePopClickCallback; manual and
                // continuous scan are stored at once and keep the tickets.
                if (type == 1) {
                    // Auto submit drops what is listed, so it is confirmed when there is any.
                    if (SHOW_LIST.isEmpty()) TypePopClickCallback(this@WorkReportingActivity).rightClick()
                    else DFIosStyleHint.showNow(supportFragmentManager, "切换为自动提交将清空已扫菲票，是否切换？", "取消", "确定", TypePopClickCallback(this@WorkReportingActivity))
                    return
                }
                mWorkReportingActivityType = type
                mTypeTv.text = t.name
            }
        })
    }

    internal fun clearAndRefresh() {
        clear()
        refreshUi()
    }

    /** 重新选择工序：按新的选择重建每张菲票的工序行，已填数量保留 */
    private fun showDfProcess() {
        // Needs at least one ticket; the dialog uses the newest ticket's ids and picture.
        val first = SHOW_LIST.firstOrNull() ?: return showToast("请先扫描菲票")
        DFSelectProcessStage.showNow(supportFragmentManager, first.pcbId, first.iId, first.pic, ALL_PROCESS_MAP, SELECT_PROCESS_MAP,
            object : DFSelectProcessStage.Callback {
                override fun callback(selectMap: LinkedHashMap<String, LinkedHashMap<String, WorkReportingProcessInfoModel>>) {
                    // The shared selection is replaced wholesale by the dialog's result.
                    SELECT_PROCESS_MAP.clear()
                    SELECT_PROCESS_MAP.putAll(selectMap)
                    SHOW_LIST.forEach { m ->
                        m.items?.forEach { item ->
                            val old = item.localItems?.associateBy { "${it.fpniId}#${it.processId}" } ?: emptyMap()
                            val list = ArrayList<WorkReportingProcessInfoModel>()
                            selectMap.forEach { first ->
                                val p = item.localAllProcessMap?.get(first.key) ?: return@forEach
                                first.value.keys.forEach { key ->
                                    (old["${first.key}#$key"] ?: p[key]?.copy())?.let { list.add(it) }
                                }
                            }
                            item.localItems = list
                        }
                    }
                    refreshUi()
                }
            })
    }

    /** 已扫菲票：可删除或修改数量，确认后替换当前数据 */
    private fun showDfCache() {
        DFWorkReportingCache.showNow(supportFragmentManager, mNameTv.text.toString()) { _, list ->
            if (list != null) {
                SHOW_LIST.clear()
                SHOW_LIST.addAll(list)
            }
            PCB_ID_MAP.clear()
            SHOW_LIST.forEach { PCB_ID_MAP[it.getOnlyId()] = it }
            if (SHOW_LIST.isEmpty()) clear()
            refreshUi()
        }
    }

    /**
     * 刷新页面：最新菲票、已选工序、仓库、工艺、合计
     */
    internal fun refreshUi() {
        mShowList.clear()
        // Only the newest ticket is shown on the page; the rest are reached through the expand
        // row.
        SHOW_LIST.firstOrNull()?.let { mShowList.add(it) }
        mRv.adapter?.notifyDataSetChanged()
        mProcessList.clear()
        SELECT_PROCESS_MAP.values.forEach { mProcessList.addAll(it.values) }
        mProcessRv.adapter?.notifyDataSetChanged()
        // The expand row appears only when there is more than one ticket.
        mExpandLl.setNewVisibility(if (SHOW_LIST.size > 1) View.VISIBLE else View.GONE)
        // 入库仓库：所选工序需入库时必选
        if (mProcessList.any { it.reportInout == true }) {
            mWarehouseLl.setNewVisibility(View.VISIBLE)
            // For a dispatched bed, a choice outside WMS_LIST is replaced: one option is
            // auto-selected, several clear the choice. Choice B with WMS_LIST = [A] becomes A.
            if (IS_DISPATCH && WMS_LIST.none { it.getOnlyId() == mSelectWmsModel?.getOnlyId() }) {
                mSelectWmsModel = if (WMS_LIST.size == 1) WMS_LIST[0] else null
            }
            mWarehouseClickTv.text = mSelectWmsModel?.showName
        } else {
            mWarehouseLl.setNewVisibility(View.GONE)
        }
        mArtTv.setNewVisibility(if (mProcessList.any { it.hasLookRemark }) View.VISIBLE else View.GONE)
        // The dot reflects the newest ticket's remark; showDFRemark gives every ticket the same
        // remark.
        mRemarkDotV.setNewVisibility(if (SHOW_LIST.firstOrNull()?.localRemark.isNullOrEmpty()) View.GONE else View.VISIBLE)
        mPicDotV.setNewVisibility(if (mSelectImageModel.isEmpty()) View.GONE else View.VISIBLE)
        refreshAllCountUi()
    }

    /**
     * 合计：已勾选行的良品数，有工价权限时加上工资（含报废时按良品+报废计）
     */
    internal fun refreshAllCountUi() {
        var qty = "0"
        var salary = "0"
        SHOW_LIST.forEach { m ->
            m.items?.forEach { item ->
                item.localItems?.forEach { p ->
                    if (p.localSelect && p.localSelectHint.isEmpty()) {
                        qty = NumberUtils.add(qty, p.localQty)
                        var salaryQty = p.localQty ?: "0"
                        if (p.salaryIncludeLoss == true) {
                            // With salaryIncludeLoss, loss-type entries add to the pay quantity:
                            // 20 good plus 2 loss at price 0.5 gives 11.
                            p.localLossItem?.forEach { if (it.isLossType()) salaryQty = NumberUtils.add(salaryQty, it.qty) }
                        }
                        salary = NumberUtils.add(salary, NumberUtils.mul(salaryQty, p.price))
                    }
                }
            }
        }
        // Quantity is shown to 4 decimals; the salary appears only with the pay-viewing
        // permission.
        mRowCountTv.text = "已扫${SHOW_LIST.size}菲  良品${qty.formatNumber(4)}" +
                if (hasViewSalaryPower) "  ¥${salary.formatNumberPrice()}" else ""
    }

    /** 单张菲票的更多操作 */
    internal fun showDFItemMore(t: WorkReportingModel) {
        val list = arrayListOf(
            DFModelBeanImpl("用料明细", "用料明细"),
            DFModelBeanImpl("尺码对照", "尺码对照"),
            DFModelBeanImpl("类目明细", "类目明细"),
            DFModelBeanImpl("报工明细", "报工明细"),
            DFModelBeanImpl("删除", "删除", textColor = "0#FF5F5F")
        )
        DFModelBottom.show(supportFragmentManager, "更多", list, object : DFModelBottom.Callback<DFModelBeanImpl> {
            override fun onItemClick(item: DFModelBeanImpl) {
                when (item.id) {
                    "用料明细" -> DFMaterialDetails3.showNow(supportFragmentManager, t.fiId, t.iId)
                    "尺码对照" -> DFSizeChart3.showNow(supportFragmentManager, t.fiId, t.iId)
                    "类目明细" -> DFCategoryDetails.showNow(supportFragmentManager, t.fiId)
                    "报工明细" -> DfWorkReportingDetailUserLog.showNow(supportFragmentManager, t.pcbId)
                    "删除" -> DFIosStyleHint.showNow(supportFragmentManager, "是否确认删除该菲票？", "取消", "确认", object : DFIosStyleHint.Callback {
                        override fun rightClick() {
                            // Removing the ticket from both the list and the duplicate map lets it
                            // be scanned again; deleting the last one clears all state.
                            SHOW_LIST.remove(t)
                            PCB_ID_MAP.remove(t.getOnlyId())
                            if (SHOW_LIST.isEmpty()) clear()
                            refreshUi()
                        }
                    })
                }
            }
        })
    }

    /** 页面更多：自定义做工时间、报工成功提示 */
    private fun showDfMore() {
        val list = arrayListOf(
            DFModelBeanImpl("自定义做工时间", "自定义做工时间"),
            DFModelBeanImpl("提示报工成功数据", "提示报工成功数据")
        )
        DFModelBottom.show(supportFragmentManager, "更多", list, object : DFModelBottom.Callback<DFModelBeanImpl> {
            override fun onItemClick(t: DFModelBeanImpl) {
                when (t.id) {
                    "自定义做工时间" -> showDFCustomizedWorkTimeHint()
                    "提示报工成功数据" -> DFIosStyleHint.showNow(
                        supportFragmentManager,
                        "「报工完成提示报工成功」当前${if (mShowSuccessDF) "已开启" else "已关闭"}，是否切换？",
                        "不启用", "启用",
                        object : DFIosStyleHint.Callback {
                            // The left button turns the success prompt off and the right one turns
                            // it on; the stored value changes at once.
                            override fun leftClick() {
                                mShowSuccessDF = false
                            }

                            override fun rightClick() {
                                mShowSuccessDF = true
                            }
                        }, true)
                }
            }
        })
    }

    private fun showDFCustomizedWorkTimeHint() {
        showProgress()
        // Reads the current work-time setting so the prompt can show whether it is on;
        // CustomizedWorkTimeHintCallback handles the answer.
        CustomizedWorkTimeManager.netCustomizedWorkTimeConfig(true).autoDispose2MainE(this)
            .subscribe({
                dismissProgress()
                DFIosStyleHint.showNow(
                    supportFragmentManager,
                    "「自定义做工时间」报工功能当前${if (it) "已开启" else "已关闭"}，是否切换？",
                    "不启用", "启用", CustomizedWorkTimeHintCallback(this), true)
            }, {
                dismissProgress()
                showToast(it.message)
            })
    }

    internal fun netCustomizedWorkTimeConfig(isOpen: Boolean) {
        showProgress()
        // Saves the new on or off value; success only shows a toast and failure shows the error
        // message.
        CustomizedWorkTimeManager.updateCustomizedWorkTimeConfig(isOpen)
            .autoDispose2MainE(this)
            .subscribe({
                dismissProgress()
                showToast("设置成功")
            }, {
                dismissProgress()
                showToast(it.message)
            })
    }

    /** 工艺说明：最新菲票下所选工序 */
    private fun showDfArt() {
        // Does nothing without tickets. The request uses the newest ticket's ids with each
        // selected process, and a null processId is sent as "".
        val first = SHOW_LIST.firstOrNull() ?: return
        DFProcessDescription3.showNow(
            supportFragmentManager, DFProcessDescription3RequestModel(
                first.fiId, first.suiteTypeId,
                mProcessList.mapTo(ArrayList()) { DFProcessDescriptionItem3RequestModel(it.fpniId, it.processId ?: "") }
            )
        )
    }

    private fun showDFPic() {
        // Allows up to 9 pictures; the dialog's list replaces the current one.
        DFUploadPic.showNow(supportFragmentManager, "上传图片", 9, mSelectImageModel, object : DFUploadPic.Callback {
            override fun callback(list: ArrayList<ShowImageModel>) {
                mSelectImageModel.clear()
                mSelectImageModel.addAll(list)
                mPicDotV.setNewVisibility(if (mSelectImageModel.isEmpty()) View.GONE else View.VISIBLE)
            }
        })
    }

    /** 备注：用于本次报工的全部菲票 */
    private fun showDFRemark() {
        val first = SHOW_LIST.firstOrNull() ?: return showToast("请先扫描菲票")
        // The edited remark is written to every ticket now in SHOW_LIST.
        DFHistoryRemarks.showNow(supportFragmentManager, first.historyReportRemarks, first.localRemark) { remark ->
            SHOW_LIST.forEach { it.localRemark = remark }
            mRemarkDotV.setNewVisibility(if (remark.isEmpty()) View.GONE else View.VISIBLE)
        }
    }

    /** 入库仓库：派工的床次只能选其入库仓库，否则为用户仓库 */
    private fun showDfWarehouse() {
        // A dispatched bed uses WMS_LIST, which is never null; otherwise the cached user
        // warehouses are used, fetched on first use.
        val list = if (IS_DISPATCH) WMS_LIST else mWarehouseList
        if (list == null) {
            showProgress()
            ConfigApi.getWarehouses().autoDispose2MainE(this).subscribe({
                dismissProgress()
                mWarehouseList = ArrayList(it)
                // After a fetch the method calls itself. An empty result is cached, so later taps
                // show "请先设置入库仓库" without fetching again.
                if (it.isEmpty()) showToast("请先绑定仓库") else showDfWarehouse()
            }, {
                dismissProgress()
                DFIosStyleHint.showIKnow(supportFragmentManager, it.message)
            })
            return
        }
        if (list.isEmpty()) return showToast("请先设置入库仓库")
        var selectModel: DFModelBeanImpl? = null
        // Marks as selected the entry whose id matches the current choice.
        val showList = list.mapTo(ArrayList()) {
            DFModelBeanImpl(it.showName ?: "", it.getOnlyId(), model = it).also { m ->
                if (it.getOnlyId() == mSelectWmsModel?.getOnlyId()) selectModel = m
            }
        }
        DFSearchModelBottom.show(supportFragmentManager, "入库仓库", list = showList, selectModel = selectModel, callback = object :
            DFSearchModelBottom.Callback<DFModelBeanImpl> {
            override fun onItemClick(t: DFModelBeanImpl) {
                mSelectWmsModel = t.model as WmsModel
                mWarehouseClickTv.text = mSelectWmsModel?.showName
            }
        })
    }

    /**
     * 提交报工
     * @param isJudge 是否检查超报、打印并重新获取自定义做工时间配置
     * @param isPrintP 是否打印子菲票
     * @param customizedWorkTime 自定义做工时间，格式 yyyy-MM-dd HH:mm:ss
     */
    internal fun netEnsure(isJudge: Boolean = true, isPrintP: Boolean = false, customizedWorkTime: String = "") {
        if (SHOW_LIST.isEmpty()) return showToast("请先扫描菲票")
        // A warehouse is required only while the warehouse row is visible, that is, when some
        // selected process has reportInout.
        if (mWarehouseLl.visibility == View.VISIBLE && mSelectWmsModel == null) return showToast("请选择入库仓库")
        showProgress()
        // The source company and report type are taken before the async chain, because the success
        // branch calls clear() and then prints with them.
        val fromCoId = FROM_CO_ID
        val reportType = SHOW_LIST.first().localReportType
        var requestModel: List<WorkReportingRequestModel> = emptyList()
        // A judged submit reads the work-time setting from the server; a resubmit uses the cached
        // value, and null counts as off.
        val maybe = if (isJudge) CustomizedWorkTimeManager.netCustomizedWorkTimeConfig(true)
        else Maybe.just(CustomizedWorkTimeManager.isOpen() ?: false)
        // Requests and hints are built on the computation scheduler; results return to the main
        // thread.
        maybe.observeOn(Schedulers.computation())
            .flatMap(NetEnsureMapper(isPrintP, this, isJudge, customizedWorkTime))
            .flatMap<Any> { map ->
                @Suppress("UNCHECKED_CAST")
                requestModel = map["requestModel"] as List<WorkReportingRequestModel>
                // No rows to submit fails the chain, and the message appears in the error dialog.
                if (requestModel.isEmpty()) throw ServerException(-99999, "请填写本次报工数量")
                val hintList = map["hintList"] as ArrayList<*>
                // Hints, or a work time still to be picked, stop here and go back to the page.
                if (hintList.isEmpty() && map["isCustomizedWorkTime"] != true) {
                    // Sends every request model together with the warehouse, source company, bed
                    // flag, chosen work time and pictures.
                    WorkReportingApi.bfQuickReport(
                        requestModel.toMutableList(), mSelectWmsModel, fromCoId, isBed(), customizedWorkTime,
                        mSelectImageModel, map["asChildBf"] as Boolean?
                    ).map(NetEnsureReportMapper(this, requestModel))
                } else {
                    Maybe.just(map)
                }
            }
            .autoDispose2MainE(this)
            .subscribe({
                dismissProgress()
                // A map means nothing was submitted. No hints means a work time is still needed,
                // so the picker opens; otherwise a confirm dialog shows the hints.
                if (it is HashMap<*, *>) {
                    val canEnsure = it["canEnsure"] as Boolean
                    val isPrint = it["isPrint"] as Boolean
                    @Suppress("UNCHECKED_CAST")
                    val hintList = it["hintList"] as ArrayList<String>
                    if (hintList.isEmpty()) {
                        showDFCustomizedWorkTimeData(isPrint)
                        return@subscribe
                    }
                    // When canEnsure is false, the confirm button gets a blank label and printing
                    // is not offered.
                    DFCreateBaoGongLossHintAndPrint.showNow(
                        supportFragmentManager, "请确认是否提交报工？", hintList, isPrint && canEnsure, true,
                        "取消", if (canEnsure) "确认" else "", LossHintCallback(customizedWorkTime, this)
                    )
                } else if (it is Triple<*, *, *>) {
                    @Suppress("UNCHECKED_CAST")
                    val successList = it.second as ArrayList<Pair<Int, String>>
                    val model = it.third as WorkReportingReportModel
                    // The success list dialog appears only when the first value is true and the
                    // list is not empty; otherwise a toast is shown.
                    if (it.first == true && successList.isNotEmpty()) {
                        DfWorkReportingSuccessHint.showNow(supportFragmentManager, successList)
                    } else {
                        showToast("报工成功")
                    }
                    if (isPrintP) {
                        // Prints child tickets using the ids the server returns, or an empty list.
                        PrintManager(PrintTypeEnum.BF_TICKET).printBfTicket(fromCoId, reportType.id, model.friIds ?: arrayListOf())
                    }
                    // The result is set before clearing so the caller sees RESULT_OK; the pictures
                    // are cleared here because clear() leaves them.
                    setResult(RESULT_OK)
                    mSelectImageModel.clear()
                    clearAndRefresh()
                }
            }, {
                dismissProgress()
                DFIosStyleHint.showIKnow(supportFragmentManager, it.message)
            })
    }

    /** 自定义做工时间：选完后带时间重新提交 */
    internal fun showDFCustomizedWorkTimeData(isSelectPrint: Boolean) {
        val w = DateSinglePickerWindow(this) { str ->
            netEnsure(false, isSelectPrint, str!!)
            true
        }
        w.show()
        // Starts at the current time with seconds set to zero: a time ending ":34:56" becomes
        // ":34:00".
        w.initDate("自定义做工日期", DateUtil.getNextDay(DateUtil.YMDHMS, 0).replace(Regex(":\\d{2}$"), ":00"))
    }
}
