/*
 * Lets a worker report production quantities and losses for a processing order, one suite and one
 * process at a time. `startActivity` hands an optional detail model over through a static slot and
 * launches for a result. `getCardDetailByReport` turns the detail into `mShowList`: each item
 * followed by its details, filtered by the selected process. Picking a suite in `KitView3` runs
 * `getReportProcess`; picking a process runs `doChooseProcess`, which clears filled quantities and
 * re-filters the list. `doCommitReport` feeds `ReportCommitMapper` then `ScanReportMapper`, and
 * branches on whether a `HashMap` (confirmation step) or a `Triple` (submitted) comes back; the
 * internal fields are shared with those helpers and the adapter.
 */
package com.welsara.jhtfactory.activity.bf

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.BaseApp
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.constant.UserInfoManager
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.dialog.DFModelBottom
import com.welsara.basemodule.dialog.DFSearchModelBottom
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.basemodule.model.ShowImageModel
import com.welsara.basemodule.utils.DateUtil
import com.welsara.basemodule.utils.GsonFactory
import com.welsara.basemodule.utils.ViewUtil
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.kotlin.isEqualsVisibility
import com.welsara.basemodule.utils.kotlin.parseBigDecimal
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.net.exception.ServerException
import com.welsara.basemodule.utils.preference.PreferencesBy
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.wheelpicker.DateSinglePickerWindow
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.setting.UserList3Activity
import com.welsara.jhtfactory.activity.workreporting.DFCategoryDetails
import com.welsara.jhtfactory.activity.workreporting.DfWorkReportingSuccessHint
import com.welsara.jhtfactory.dialog.DFCreateBaoGongLossHintAndPrint
import com.welsara.jhtfactory.dialog.DFHistoryRemarks
import com.welsara.jhtfactory.dialog.DFMaterialDetails3
import com.welsara.jhtfactory.dialog.DFProcessDescription3
import com.welsara.jhtfactory.dialog.DFProcessDescription3Web
import com.welsara.jhtfactory.dialog.DFSizeChart3
import com.welsara.jhtfactory.widget.KitView3
import com.welsara.midappmodule.constant.CustomizedWorkTimeManager
import com.welsara.midappmodule.constant.ReportTypeEnum
import com.welsara.midappmodule.dialog.DFUploadPic
import com.welsara.midappmodule.dialog.JhtDialog
import com.welsara.midappmodule.model.model.DFLeftRightTwoLevelSelectBottomModel
import com.welsara.midappmodule.model.request.DFProcessDescription3RequestModel
import com.welsara.midappmodule.model.request.DFProcessDescriptionItem3RequestModel
import com.welsara.midappmodule.model.request.ReportCardRequest3Model
import com.welsara.midappmodule.model.response.WmsModel
import com.welsara.midappmodule.model.response.bf.LossReport3Model
import com.welsara.midappmodule.model.response.bf.ProductionCardDetail3Model
import com.welsara.midappmodule.model.response.good.Suite3Model
import com.welsara.midappmodule.model.response.good.SuiteProcess3Model
import com.welsara.midappmodule.model.response.workreporting.WorkReportingReportModel
import com.welsara.midappmodule.netservice.config.ConfigApi
import com.welsara.midappmodule.netservice.productmanage.ProductManageApi
import com.welsara.midappmodule.utils.MenuConfigManager
import com.welsara.midappmodule.utils.print.PrintManager
import com.welsara.midappmodule.utils.print.PrintTypeEnum
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Screen state lives in fields that several flows reset in a fixed order: choosing a suite clears
 * the process, choosing a process clears quantities, and a successful submit clears images,
 * remarks and losses before reloading.
 */
class BaoGong3Activity : BaseActivity() {
    companion object {
        /**
         * Used with startActivityForResult from both an activity and a fragment; the screen sets
         * RESULT_OK only after a submit is accepted.
         */
        const val REQUEST_CODE = 10012

        /**
         * With this type the process picker is disabled, the "more" button is hidden, and
         * `getReportProcess` refuses to run until a detail model has loaded.
         */
        const val TYPE_FULL = "整套填数报工"
        /**
         * Default when no "type" extra is given; any other string is also treated as not-full
         * reporting.
         */
        const val TYPE_MANUAL = "填数报工"

        /**
         * Carries the detail model to the next created instance instead of an intent extra.
         * `onCreate` takes a copy and clears it, so each handed-over model is used by one launch
         * only.
         */
        private var PUT_MODEL: ProductionCardDetail3Model? = null

        /**
         * Only a BaseActivity or a Fragment with a context can launch; any other caller returns
         * before `PUT_MODEL` is touched, so nothing is left in the static slot.
         */
        fun startActivity(
            any: Any?,
            type: String,
            processOrderId: String? = null,
            bindCode: String? = null,
            model: ProductionCardDetail3Model? = null
        ) {
            val activity: Context = when (any) {
                null -> return
                is BaseActivity -> any
                is Fragment -> any.context ?: return
                else -> return
            }

            val intent = Intent(activity, BaoGong3Activity::class.java)
            intent.putExtra("processOrderId", processOrderId)
            intent.putExtra("bindCode", bindCode)
            intent.putExtra("type", type)

            // Set just before launching so the new activity's `onCreate` finds it.
            PUT_MODEL = model
            when (any) {
                is BaseActivity -> any.startActivityForResult(intent, REQUEST_CODE)
                is Fragment -> any.startActivityForResult(intent, REQUEST_CODE)
            }
        }
    }

    /**
     * Read lazily from the intent, so these are valid only after the activity has its launch
     * intent.
     */
    private val mPutType by lazy { intent.getStringExtra("type") ?: TYPE_MANUAL }
    /**
     * Passed to `getPreReportDetail` only when the detail is fetched from the network; may be
     * null.
     */
    private val processOrderId by lazy { intent.getStringExtra("processOrderId") }
    private val bindCode by lazy { intent.getStringExtra("bindCode") }

    private val mMoreBtn: View by lazy { findViewById(R.id.btn_more) } //更多
    private val mCommitBtn: View by lazy { findViewById(R.id.btn_commit) } //确认提交
    private val mTitleText: TextView by lazy { findViewById(R.id.top_title) } //标题
    private val mPicRl: RelativeLayout by lazy { findViewById(R.id.pic_rl) } //图片
    private val mPicDotV: View by lazy { findViewById(R.id.pic_dot_v) }
    private val mRemarkRl: RelativeLayout by lazy { findViewById(R.id.remark_rl) } //备注
    private val mRemarkDotV: View by lazy { findViewById(R.id.remark_dot_v) }
    private val mStrPcIdText: TextView by lazy { findViewById(R.id.tv_str_pc_id) } //派工单号
    private val mIIdText: TextView by lazy { findViewById(R.id.tv_iid) } //款号
    private val mProcessAliasText: TextView by lazy { findViewById(R.id.tv_process_alias) } //工序别名
    private val mBfIdLl: View by lazy { findViewById(R.id.ll_bf_id) } //报工单号item
    private val mBfIdTv: TextView by lazy { findViewById(R.id.tv_bf_id) } //报工单号
    private val mChooseProcessBtn: View by lazy { findViewById(R.id.btn_choose_process) } //点击选择工序
    private val mProcessText: TextView by lazy { findViewById(R.id.tv_process) } //工序名称
    private val mProcessIv: View by lazy { findViewById(R.id.iv_process) } //选择工序图标
    private val mWarehouseLl: LinearLayout by lazy { findViewById(R.id.warehouse_ll) } //标准，入库仓库
    private val mWarehouseClickLl: LinearLayout by lazy { findViewById(R.id.warehouse_click_ll) } //标准，入库仓库点击区域
    private val mWarehouseClickTv: TextView by lazy { findViewById(R.id.warehouse_click_tv) } //标准，入库仓库value
    private val mArtText: TextView by lazy { findViewById(R.id.art_tv) } //工艺
    internal val mRecyclerView: RecyclerView by lazy { findViewById(R.id.recyclerView) } //列表

    /**
     * Starts as the logged-in user and is replaced when another user is picked from the title; it
     * is the worker id for network detail fetches made without an explicit user.
     */
    internal var mWorkerId: String = UserInfoManager.getUId()
    private var mSelectUserModel: DFLeftRightTwoLevelSelectBottomModel? = null

    //选择的布套类型
    private val mKitView: KitView3 by lazy { findViewById(R.id.kitview) }
    /**
     * Set to the first suite by `bindSuite` and changed through the kit view's `onCheckChanged`;
     * `getReportProcess` builds the process list from it.
     */
    internal var suiteTypeModel: Suite3Model? = null

    /**
     * Replaced on every successful `getCardDetailByReport`; the detail rows in `mShowList` belong
     * to this model, so their edited quantities are read back from here.
     */
    internal var mDetailModel: ProductionCardDetail3Model? = null// 获取明细model

    //初始化缺陷明细
    internal val mSkuLossHm = LinkedHashMap<String, ArrayList<LossReport3Model>>()
    /**
     * Warehouse chosen on the first warehouse-list load; `refreshSelectWarehouseUi` falls back to
     * it when called without an argument.
     */
    private var mDefaultWmsModel: WmsModel? = null

    //工序弹窗
    private val mProcessDfModelList = arrayListOf<DFModelBeanImpl>()
    internal var mSelectProcessDFModel: DFModelBeanImpl? = null// 选中的工序

    //列表显示
    internal val mShowList = arrayListOf<Any>()

    //是否拥有员工报损权限
    internal val mHasLossPower by lazy { MenuConfigManager.isMenuPermissions(null, "@员工报损权限") }

    //选择的备注
    internal val mRemarkSb = StringBuilder()

    // 增加保存上一次选中的仓库
    private var mSelectWmsModelStr by PreferencesBy(
        BaseApp.app,
        "",
        { UserInfoManager.getUId() + "_baogong3activity_selectwmsmodel" },
        "jhtFactorySp")

    /**
     * Per-user switch toggled from the "more" menu.
     */
    internal var mShowSuccessDF by PreferencesBy(
        BaseApp.app,
        false,
        { UserInfoManager.getUId() + "_workreportingactivity_showsuccessdf" },
        "jhtFactorySp"
    )

    //选择的仓库
    internal var mSelectWmsModel: WmsModel? = null
    /**
     * Shared with the upload dialog; replaced by its callback and cleared after a successful
     * submit.
     */
    internal val mSelectImageModel = arrayListOf<ShowImageModel>()

    /**
     * Null means the list was never loaded; an empty list means it loaded with no warehouses.
     * `showDfWarehouse` relies on this difference.
     */
    private var mShowWarehouseList: ArrayList<WmsModel>? = null

    private fun isTypeFullBaoGong() = mPutType == TYPE_FULL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must precede `initView`, because the view fields call `findViewById` lazily on first
        // use.
        setContentView(R.layout.activity_bao_gong3)

        initView()

        // The handed-over model is used as a copy and the slot cleared, so a later launch without
        // a model does not pick it up again. A null model makes `getCardDetailByReport` fetch from
        // the network.
        val model = PUT_MODEL?.copy()
        if (model != null) {
            PUT_MODEL = null
        }
        getCardDetailByReport(model)
    }

    private fun initView() {
        updateKeyboardEnable()

        initTitleLayout(UserInfoManager.getUName())
        // Full-suite reporting shows the process name as plain text; the click handler below also
        // returns early for this type.
        if (isTypeFullBaoGong()) {
            mChooseProcessBtn.setBackgroundDrawable(null)
            mProcessIv.setNewVisibility(View.GONE)
            mMoreBtn.setNewVisibility(View.GONE)
        }
        // Users with the "report for someone else" permission get a down arrow on the title, which
        // opens a user picker.
        if (MenuConfigManager.isMenuPermissions(null, "@代人报工")) {
            ViewUtil.setRightBtnImg(
                mTitleText,
                resources.getDrawable(com.welsara.midappmodule.R.drawable.icon_arrow_down_black),
                0,
                0,
                6,
                4
            )
            mTitleText.setOnClickListener {
                // Preselects the previously picked user, or the logged-in user on the first open.
                val model = mSelectUserModel ?: DFLeftRightTwoLevelSelectBottomModel(
                    UserInfoManager.getUId(),
                    UserInfoManager.getUName()
                )
                UserList3Activity.showUserSingleDialog(
                    this,
                    this,
                    supportFragmentManager,
                    model
                ) {
                    // Reloads from the network for the picked user; the title and `mWorkerId`
                    // change only if that load succeeds.
                    getCardDetailByReport(userModel = it)
                }
            }
        }

        //图片
        mPicRl.preventMultipoint(this).subscribe { showDFPic() }
        //备注
        mRemarkRl.preventMultipoint(this).subscribe { showDFRemark() }

        mChooseProcessBtn.setOnClickListener {
            if (isTypeFullBaoGong()) {
                return@setOnClickListener
            }

            showProcessDialog()
        }

        mWarehouseClickLl.preventMultipoint(this).subscribe { showDfWarehouse() }

        mArtText.preventMultipoint(this).subscribe {
            // Sends the detail's fiId, the suite type id, and the selected process's fpniId and
            // processId (empty when no process is selected).
            DFProcessDescription3.showNow(
                supportFragmentManager, DFProcessDescription3RequestModel(
                    mDetailModel?.fiId,
                    suiteTypeModel?.suiteTypeId,
                    arrayListOf(
                        DFProcessDescriptionItem3RequestModel(
                            selectProcessDFModelAsModel()?.fpniId,
                            selectProcessDFModelAsModel()?.processId ?: ""
                        )
                    )
                )
            )
        }

        mCommitBtn.setOnClickListener { doCommitReport() }
        mMoreBtn.setOnClickListener { showDfMore() }

        initRv()
    }

    //上传图片
    private fun showDFPic() {
        // The callback replaces the current selection with the dialog's list and then updates the
        // indicator dot.
        DFUploadPic.showNow(
            supportFragmentManager,
            "上传图片",
            9,
            mSelectImageModel,
            object : DFUploadPic.Callback {
                override fun callback(list: ArrayList<ShowImageModel>) {
                    mSelectImageModel.clear()
                    if (list.isNotEmpty()) {
                        mSelectImageModel.addAll(list)
                    }
                    refreshPicViewUi()
                }
            })
    }

    private fun refreshPicViewUi() {
        // The dot shows only while at least one image is selected.
        mPicDotV.setNewVisibility(if (mSelectImageModel.isEmpty()) View.GONE else View.VISIBLE)
    }

    /**
     * Lookup order: in-memory selection, then the saved JSON unless the order is a dispatch. A
     * parsed model is stored in `mSelectWmsModel`, so later calls return it at once. Returns null
     * when neither source has a value.
     */
    private fun getSelectWarehouseModel(): WmsModel? {
        mSelectWmsModel?.let { return it }

        if (mSelectWmsModelStr.isNotEmpty()) {
            //派工的不使用缓存
            if (mDetailModel?.isDispatch != true) {
                val wmsModel =
                    GsonFactory.getSingletonGson().fromJson(mSelectWmsModelStr, WmsModel::class.java)
                if (wmsModel != null) {
                    mSelectWmsModel = wmsModel
                    return wmsModel
                }
            }
        }
        return null
    }

    /**
     * Three cases. An unloaded list triggers a load that calls this method again on success. An
     * empty list only shows a toast. A loaded list opens the searchable picker with the current
     * warehouse preselected.
     */
    private fun showDfWarehouse() {
        val showList = mShowWarehouseList

        if (showList == null) {
            netWarehouseList(true)
            return
        }

        if (showList.isEmpty()) {
            showToast("请先绑定仓库")
            return
        }

        var selectModel: DFModelBeanImpl? = null

        val addArrList = arrayListOf<DFModelBeanImpl>()
        showList.forEach {
            val dfModelBeanImpl = DFModelBeanImpl(it.showName ?: "", it.getOnlyId(), model = it)
            // Matching uses `==` against the current selection; that entry is passed as the
            // picker's preselected item.
            if (it == getSelectWarehouseModel()) {
                selectModel = dfModelBeanImpl
            }
            addArrList.add(dfModelBeanImpl)
        }

        DFSearchModelBottom.show(supportFragmentManager, "入库仓库", list = addArrList, selectModel = selectModel, callback = object :
            DFSearchModelBottom.Callback<DFModelBeanImpl> {
            override fun onItemClick(t: DFModelBeanImpl) {
                // The pick is kept only in memory; it is saved to preferences after a successful
                // submit.
                mSelectWmsModel = t.model as WmsModel
                refreshSelectWarehouseUi(mSelectWmsModel)
            }
        })
    }

    /**
     * Source order: dispatch orders use the detail's `backWmsWhs` (an error when empty); otherwise
     * the network on the first load; otherwise the cached list replayed.
     */
    private fun netWarehouseList(isShowDialog: Boolean = false) {

        showProgress()

        val maybe: Maybe<out List<WmsModel>> = when {
            //派工的
            mDetailModel?.isDispatch == true -> {
                val backWmsWhs = mDetailModel?.backWmsWhs ?: arrayListOf()
                if (backWmsWhs.isEmpty()) {
                    // Surfaces as the hint dialog in the error handler below, with this message.
                    Maybe.error(ServerException(-99999, "请先设置入库仓库"))
                } else {
                    Maybe.just(backWmsWhs)
                }
            }
            //缓存为空
            mShowWarehouseList == null -> ConfigApi.getWarehouses()
            // 有缓存
            else -> Maybe.just(mShowWarehouseList!!.toList())
        }

        // Runs the default choice only on the first load. Rule: the last warehouse whose id
        // matches the saved one; if none, the only warehouse when there is exactly one. Example:
        // three warehouses with no match leave the default null and the saved choice erased. One
        // warehouse becomes the default and is saved (non-dispatch only).
        maybe.map { list ->
            if (mShowWarehouseList == null) {
                //倒序，后面的优先
                mShowWarehouseList = arrayListOf()

                // `findLast` makes the later entry win when ids repeat.
                var model = list.findLast { it.getOnlyId() == getSelectWarehouseModel()?.getOnlyId() }

                if (model == null) {
                    if (list.size == 1) {
                        model = list[0]
                        if (mDetailModel?.isDispatch != true) {
                            mSelectWmsModelStr = GsonFactory.getSingletonGson().toJson(model)
                        }
                    } else {
                        //派工的不更改
                        if (mDetailModel?.isDispatch != true) {
                            mSelectWmsModelStr = ""
                        }
                    }
                }

                mDefaultWmsModel = model
            }

            // Every load, cached or not, resets the current selection to the default, dropping any
            // manual pick made since.
            mSelectWmsModel = mDefaultWmsModel
            list
        }.autoDispose2MainE(this).subscribe({
            dismissProgress()

            //缓存
            mShowWarehouseList?.clear()
            if (it.isNotEmpty()) {
                mShowWarehouseList?.addAll(it)
            }

            refreshSelectWarehouseUi(mSelectWmsModel)

            if (it.isEmpty()) {
                // With the dialog flag set and warehouses present, reopening `showDfWarehouse` now
                // takes the picker path, since the cache is non-null.
                if (isShowDialog) {
                    showToast("请先绑定仓库")
                }
            } else if (isShowDialog) {
                showDfWarehouse()
            }
        }, {
            dismissProgress()
            DFIosStyleHint.showIKnow(supportFragmentManager, it.message)
        })
    }

    /**
     * Shows the warehouse row only when the selected process has `reportInout`. A null argument
     * falls back to the default, so calling without one discards a manual pick. Otherwise the
     * selection is nulled and the row hidden.
     */
    private fun refreshSelectWarehouseUi(selectWmsModel: WmsModel? = null) {
        if (selectProcessDFModelAsModel()?.reportInout == true) {
            mSelectWmsModel = selectWmsModel ?: mDefaultWmsModel
            mWarehouseLl.setNewVisibility(View.VISIBLE)
            mWarehouseClickTv.text = mSelectWmsModel?.showName
        } else {
            mSelectWmsModel = null
            mWarehouseLl.setNewVisibility(View.GONE)
        }
    }

    private fun showDFRemark() {
        // Does nothing until a detail model has loaded, since the dialog lists that detail's
        // history remarks.
        val detail = mDetailModel ?: return

        val historyRemarkList = detail.historyReportRemarks
        DFHistoryRemarks.showNow(
            supportFragmentManager,
            historyRemarkList,
            mRemarkSb.toString()
        ) {
            mRemarkSb.apply {
                clear()
                append(it)
            }
            refreshRemarkUi()
        }
    }

    private fun refreshRemarkUi() {
        if (mRemarkSb.isEmpty()) {
            mRemarkDotV.setNewVisibility(View.GONE)
        } else {
            mRemarkDotV.setNewVisibility(View.VISIBLE)
        }
    }

    private fun initRv() {
        // The adapter gets the activity, a layout support object and the shared `mShowList`, so
        // list updates here only need a notify call.
        val callback = BaoGongLayoutSupport()
        mRecyclerView.adapter = BaoGong3ItemAdapter(this, callback, mShowList)
    }

    private fun showDfMore() {
        // Every entry below reads ids from the detail, so the menu is refused until a detail has
        // loaded.
        if (mDetailModel == null) {
            showToast("请刷新数据重试！")
            return
        }

        // Each entry's id equals its label, and the callback dispatches on the id.
        val showList = arrayListOf(
            DFModelBeanImpl("工艺说明", "工艺说明"),
            DFModelBeanImpl("用料明细", "用料明细"),
            DFModelBeanImpl("尺码对照", "尺码对照"),
            DFModelBeanImpl("自定义做工时间", "自定义做工时间"),
            DFModelBeanImpl("提示报工成功数据", "提示报工成功数据"),
            DFModelBeanImpl("类目明细", "类目明细")
        )

        DFModelBottom.show(
            supportFragmentManager,
            "更多",
            showList,
            callback = {

                when (it.id) {
                    "工艺说明" -> {
                        DFProcessDescription3Web.showNow(
                            supportFragmentManager,
                            mDetailModel?.processOrderId
                        )
                    }
                    "用料明细" -> {
                        DFMaterialDetails3.showNow(
                            supportFragmentManager,
                            mDetailModel?.fiId,
                            mDetailModel?.iId
                        )
                    }

                    "尺码对照" -> {
                        DFSizeChart3.showNow(
                            supportFragmentManager,
                            mDetailModel?.fiId,
                            mDetailModel?.iId
                        )
                    }

                    "自定义做工时间" -> {
                        showDFCustomizedWorkTimeHint()
                    }

                    "提示报工成功数据" -> {
                        showDfSuccessHintSet()
                    }

                    "类目明细" -> {
                        DFCategoryDetails.showNow(supportFragmentManager, mDetailModel?.fiId)
                    }
                }
            }
        )
    }

    private fun showDfSuccessHintSet() {
        // The message shows the current state; the left button turns the success summary off and
        // the right turns it on.
        DFIosStyleHint.showNow(
            supportFragmentManager,
            "「报工完成提示报工成功」当前${if (mShowSuccessDF) "已开启" else "已关闭"}，" +
                    "是否切换？",
            "不启用",
            "启用",
            object : DFIosStyleHint.Callback {
                override fun leftClick() {
                    mShowSuccessDF = false
                }

                override fun rightClick() {
                    mShowSuccessDF = true
                }
            },
            true)
    }

    private fun showDfSuccessHint(showList: java.util.ArrayList<Pair<Int, String>>) {
        //  显示报工成功信息
        DfWorkReportingSuccessHint.showNow(supportFragmentManager, showList)
    }

    private fun showDFCustomizedWorkTimeHint() {
        // Fetches the current setting before showing its state; `CustomizedWorkTimeHintCallback`
        // receives this activity to act on the user's choice.
        CustomizedWorkTimeManager.netCustomizedWorkTimeConfig(true).autoDispose2MainE(this)
            .subscribe({
                DFIosStyleHint.showNow(
                    supportFragmentManager,
                    "「自定义做工时间」报工功能当前${if (it) "已开启" else "已关闭"}，" +
                            "是否切换？",
                    "不启用",
                    "启用",
                    CustomizedWorkTimeHintCallback(this),
                    true)
            }, {
                dismissProgress()
                showToast(it.message)
            })
    }

    /**
     * Internal so a callback outside this class can change the setting; the result is only
     * reported by a toast.
     */
    internal fun netCustomizedWorkTimeConfig(isOpen: Boolean) {
        showProgress()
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

    /**
     * Two sources: a given model is reused and moved to a computation thread; otherwise the
     * preview is fetched for the picked user or `mWorkerId`. Empty `mShowList` stays empty until a
     * process is picked. Details whose skuId is in the process's `noSkuIds` are dropped, and items
     * with no details left are omitted. Example: an item with three details, two excluded, adds
     * the item row plus one detail row.
     */
    private fun getCardDetailByReport(model: ProductionCardDetail3Model? = null, userModel: DFLeftRightTwoLevelSelectBottomModel? = null) {
        showProgress()

        val maybe = if (model == null) {
            ProductManageApi.getPreReportDetail(processOrderId, bindCode, userModel?.id ?: mWorkerId)
        } else {
            Maybe.just(model).observeOn(Schedulers.computation())
        }

        maybe.map {
            val arrayList = arrayListOf<Any>()

            //过滤无需数据
            if (mSelectProcessDFModel == null) {
                // Without a process the list stays empty, because quantity limits depend on the
                // chosen process.
                return@map it to arrayList
            }

            it?.items?.forEach { impl ->
                val list = impl.details?.filter { item ->
                    item.skuId !in (selectProcessDFModelAsModel()?.noSkuIds ?: emptyList())
                } ?: emptyList()

                if (list.isNotEmpty()) {
                    arrayList.add(impl)
                    arrayList.addAll(list)
                }
            }

            it to arrayList
        }.autoDispose2MainE(this).subscribe({
            dismissProgress()

            //用户切换处理
            if (userModel != null) {
                mSelectUserModel = userModel
                mTitleText.text = mSelectUserModel?.name ?: ""
                mWorkerId = mSelectUserModel?.id ?: UserInfoManager.getUId()
            }

            mDetailModel = it.first

            mShowList.clear()
            mShowList.addAll(it.second)
            mRecyclerView.adapter?.notifyDataSetChanged()

            // 选中工序重置，需要手动选择
            val selectProcess = mSelectProcessDFModel
            // No process yet: bind the header and suites, then ask for a process choice. The
            // request is made when the suite has more than one process, or only a scan-reported
            // one. A single manual process, or a null process list, asks nothing.
            if (selectProcess == null) {
                bindData()

                val suite = suiteTypeModel
                if (suite != null) {
                    val showDia = suite.processes?.let { processList ->
                        when {
                            processList.size == 1 -> processList.firstOrNull()?.isReportTypeScan() == true
                            else -> true
                        }
                    } ?: false
                    if (showDia) {
                        showToast("请先选择工序")
                        return@subscribe
                    }
                }
            } else {
                //重新从接口获取的详情，重新选择工序
                if (model == null) {
                    doChooseProcess(selectProcess)
                    return@subscribe
                }

                //标准，收货
                if (selectProcessDFModelAsModel()?.reportInout == true) {
                    netWarehouseList(false)
                    return@subscribe
                } else if (mWarehouseLl.isEqualsVisibility(View.VISIBLE)) {
                    refreshSelectWarehouseUi()
                }
            }
        }, {
            dismissProgress()
            JhtDialog.showError(this, it.message)
        })
    }

    private fun bindData() {
        // 顶部信息设置
        mStrPcIdText.text = mDetailModel?.processOrderId ?: "--"
        mIIdText.text = mDetailModel?.iId ?: "--"
        mProcessAliasText.text = mDetailModel?.processAliasName ?: "--"

        // 布套选择
        bindSuite(mDetailModel?.suiteList)
    }

    private fun bindSuite(suiteList: ArrayList<Suite3Model>?) {
        // Switching suites is free while nothing is filled in; otherwise a confirmation dialog
        // decides through `ConfirmCallback`. An accepted switch rebuilds the process list.
        mKitView.onCheckChangeListener = object : KitView3.OnCheckChangeListener {
            override fun onBeforeCheckChanged(isNext: (Boolean) -> Unit) {
                // 切换条件
                if (isChangeProcessCanNext()) {
                    isNext(true)
                } else {
                    DFIosStyleHint.showNow(
                        supportFragmentManager,
                        "切换工序或部件，将重置页面数据。",
                        "取消",
                        "确认",
                        ConfirmCallback(isNext))
                }
            }

            override fun onCheckChanged(model: Suite3Model?) {
                // 获取报工环节
                suiteTypeModel = model
                getReportProcess()
            }
        }

        // A null suite list leaves the kit view and `suiteTypeModel` untouched.
        suiteList?.let {
            //默认选中第一个
            suiteTypeModel = if (it.isNotEmpty()) it[0] else null

            // Dedupe by suiteTypeId, keeping the first occurrence and skipping null or empty ids.
            // Example: ids A, A, "", B give {A: first, B}.
            val hashMap = LinkedHashMap<String, Suite3Model>()
            for (item in it) {
                item.suiteTypeId?.let { id ->
                    if (id.isNotEmpty() && !hashMap.containsKey(id)) {
                        hashMap[id] = item
                    }
                }
            }

            mKitView.bindKitList(hashMap, null)
        }
    }


    // 报工明细中是否有填数不为空或者缺陷不为空的
    private fun isChangeProcessCanNext(): Boolean {
        mDetailModel?.items?.forEach {
            it.details?.forEach {
                if (NumberUtils.compareTo(it.reportQty, "0") > 0 || NumberUtils.compareTo(it.localLossItem.fold(0.toBigDecimal()) { acc, m ->
                        acc + m.qty.parseBigDecimal()
                    }.stripTrailingZeros().toPlainString(), "0") > 0) {
                    return false
                }
            }
        }
        return true
    }

    // 获取报工环节
    private fun getReportProcess() {
        // Full-suite reporting needs the detail loaded before processes can be listed.
        if (isTypeFullBaoGong() && mDetailModel == null) {
            showToast("请先获取套装信息")
            return
        }

        if (suiteTypeModel == null) {
            showToast("请选择套件类型")
            return
        }

        // 清空已选工序
        mProcessText.text = ""
        mSelectProcessDFModel = null
        refreshSelectWarehouseUi()
        mArtText.setNewVisibility(View.GONE)
        mProcessDfModelList.clear()
        showProgress()

        Maybe.just(suiteTypeModel!!).observeOn(Schedulers.computation()).map {

            // Cleared again on the worker thread just before refilling, so the list never holds
            // entries from two suites.
            mProcessDfModelList.clear()
            it.processes?.forEach {
                var processName = it.processName ?: ""

                // 显示灰色扫菲报工
                if(it.isReportTypeScan()){
                    processName = "<font color='#7C8598'>$processName</font>"
                }

                // 前置节点报工人员显示
                if (!it.reportedWorkerNames.isNullOrEmpty()) {
                    // Appends the workers who already reported, deduplicated and space-separated
                    // inside parentheses, with the logged-in user's name in its own color.
                    // Example: [X, Y, X] for user Y gives "name(X Y)" with Y highlighted.
                    processName = buildString {
                        append(processName)
                        append("<font color='#262A2E'>(</font>")
                        it.reportedWorkerNames!!.distinct().forEachIndexed { index, name ->
                            val color = if (UserInfoManager.getUName() == name) "#FF8F1F" else "#15927E"

                            if (index > 0) append(" ")
                            append("<font color='$color'>$name</font>")
                        }

                        append("<font color='#262A2E'>)</font>")
                    }
                }
                mProcessDfModelList.add(DFModelBeanImpl(processName, it.processId ?: "", model = it))
            }

            it.processes ?: arrayListOf()
        }.autoDispose2MainE(this).subscribe({
            dismissProgress()

            // 报工清除已填数量
            clearFillQty()

            if (it.isEmpty()) {
                showToast("当前员工没有配置报工工序")
            }

            //只有一个，并且不是扫菲报工，就直接显示，不用再选择
            if (mProcessDfModelList.size == 1) {
                val processDataModel = mProcessDfModelList[0]
                val model =
                    processDataModel.model as SuiteProcess3Model
                if (!model.isReportTypeScan()) {
                    doChooseProcess(processDataModel)
                }
            }
        }, {
            dismissProgress()
            JhtDialog.showError(this, it.message)
        })
    }

    /**
     * Resets entry state for a new process or suite. Each loss list is emptied, loss rows are
     * removed from `mShowList`, and each detail's quantity is blanked and its maximum recomputed.
     * The maximum uses the detail's limit, the current process and the suite.
     */
    private fun clearFillQty() {
        // 初始化已填数量
        mSkuLossHm.forEach { (_, u) -> u.clear() }

        // 清除已填数量UI
        //重新组装
        mShowList.filter {
            // `filter` builds a separate list first, so clearing `mShowList` below does not empty
            // the rows being re-added.
            it !is LossReport3Model
        }.apply {
            mShowList.clear()
            mShowList.addAll(this)
        }

        if (mDetailModel != null) {
            mDetailModel?.items?.forEach { item ->
                item.details?.forEach {
                    it.reportQty = ""
                    it.calMaxReportQty(mDetailModel?.limitReportNum, selectProcessDFModelAsModel(), suiteTypeModel?.suiteTypeId)
                }
            }

            mRecyclerView.adapter?.notifyDataSetChanged()
        }
    }

    internal fun selectProcessDFModelAsModel(): SuiteProcess3Model? {
        // Null when nothing is selected or the entry's model is not a `SuiteProcess3Model`.
        return mSelectProcessDFModel?.model as? SuiteProcess3Model
    }

    /**
     * `isJudge` false skips the filled-data check; it is used after the user confirms the reset.
     * The title appends the style number in parentheses only when it is non-empty.
     */
    private fun showProcessDialog(isJudge: Boolean = true) {
        if (mProcessDfModelList.isEmpty()) {
            showToast("请先设置报工环节的工序")
            return
        }

        // 条件检测
        if (!isChangeProcessCanNext() && isJudge) {
            DFIosStyleHint.showNow(
                supportFragmentManager,
                "切换工序或套件，将重置页面数据。",
                "取消",
                "确认",
                object : DFIosStyleHint.Callback {
                    override fun rightClick() {
                        // 再次清空已选数量数据
                        showProcessDialog(false)
                    }
                })

            return
        }

        BaoGong3SelectProcessDialog.show(
            supportFragmentManager,
            "选择报工工序${mDetailModel?.iId?.takeIf { it.isNotEmpty() }?.let { "($it)" } ?: ""}",
            mDetailModel?.processOrderId,
            mDetailModel?.pic,
            mProcessDfModelList,
            mSelectProcessDFModel
        ) {
            doChooseProcess(it)
        }
    }

    /**
     * Rejects scan-reported processes with a hint and keeps the previous selection. Otherwise it
     * sets the process, shows the tech-notes button when the process allows it, and clears
     * quantities. It then re-filters with the current detail; a null detail causes a network fetch
     * that returns here once with a non-null detail.
     */
    private fun doChooseProcess(t: DFModelBeanImpl) {
        val model =
            t.model as SuiteProcess3Model

        if (model.isReportTypeScan()) {
            DFIosStyleHint.showIKnow(
                supportFragmentManager,
                "工序：${model.processName}已扫菲报工，请重新选择工序或扫描菲票。"
            )
            return
        }

        mSelectProcessDFModel = t
        mProcessText.text = selectProcessDFModelAsModel()?.processName
        mArtText.setNewVisibility(if (selectProcessDFModelAsModel()?.hasLookRemark == true) View.VISIBLE else View.GONE)

        clearFillQty()

        mRecyclerView.adapter?.notifyDataSetChanged()

        //重新获取详情
        getCardDetailByReport(mDetailModel)
    }


    // 提交报工
    internal fun doCommitReport(
        isJudge: Boolean = true,//是否重新获取自定义做工时间配置
        isPrintP: Boolean = false,//是否打印生产加工数据凭证
        customizedWorkTime: String = "",//自定义做工时间,格式：yyyy-MM-dd HH:mm:ss
    ) {
        // Guard order: a process must be chosen, then a warehouse when that process reports
        // in/out.
        if (mSelectProcessDFModel == null) {
            showToast("请先选择工序")
            return
        }

        if (selectProcessDFModelAsModel()?.reportInout == true && mSelectWmsModel == null) {
            showToast("请选择入库仓库")
            return
        }

        showProgress()

        val requestModel = ReportCardRequest3Model()

        // A first submit refreshes the custom work-time setting from the server. A resubmit from
        // the date picker uses the cached value, treating null as off.
        val maybe =
            if (isJudge) CustomizedWorkTimeManager.netCustomizedWorkTimeConfig(true) else
                Maybe.just(CustomizedWorkTimeManager.isOpen() ?: false)
        maybe.observeOn(Schedulers.computation())
            .map(ReportCommitMapper(isPrintP,requestModel,this, selectProcessDFModelAsModel = selectProcessDFModelAsModel(), customizedWorkTime, isJudge))
            .flatMap(
                ScanReportMapper(customizedWorkTime,this)
            ).autoDispose2MainE(this)
            .subscribe(
                {
                    dismissProgress()

                    // A map result is the confirmation step: `canEnsure`, `isPrint` and
                    // `hintList`. An empty hint list goes straight to the work-time picker;
                    // otherwise the loss hint dialog is shown.
                    if (it is HashMap<*, *>) {
                        val canEnsure = it["canEnsure"] as Boolean
                        val isPrint = it["isPrint"] as Boolean
                        val hintList = it["hintList"] as java.util.ArrayList<String>
                        if (hintList.isEmpty()) {
                            // 检测自定义做工时间
                            showDFCustomizedWorkTimeData(false)
                            return@subscribe
                        }

                        showDFLossHint(canEnsure, Pair(isPrint, hintList), customizedWorkTime)
                    } else if (it is Triple<*, *, *>) {
                        val isSuccess = it.first as Boolean
                        val copySuccessDataList = it.second as java.util.ArrayList<Pair<Int, String>>
                        val model = it.third as WorkReportingReportModel
                        // The summary dialog needs both the success flag and at least one row;
                        // otherwise a plain toast is shown.
                        if (isSuccess && copySuccessDataList.isNotEmpty()) {
                            showDfSuccessHint(copySuccessDataList)
                        } else {
                            showToast("操作成功")
                        }

                        // 缓存上一次选择的仓库
                        mSelectWmsModel?.let {
                            //派工的不缓存
                            if (mDetailModel?.isDispatch != true) {
                                mSelectWmsModelStr = GsonFactory.getSingletonGson().toJson(it)
                            }
                        }

                        // 图片重置
                        mSelectImageModel.clear()
                        refreshPicViewUi()

                        // 备注重置
                        mRemarkSb.clear()
                        refreshRemarkUi()

                        // Losses are dropped entirely; the reload below rebuilds the list with
                        // blank quantities.
                        mSkuLossHm.clear()

                        //刷新列表
                        getCardDetailByReport()

                        // 设置返回结果
                        setResult(Activity.RESULT_OK)

                        // requestModel is the instance filled in by ReportCommitMapper, so
                        // fromCoId here is the one that was submitted.
                        if (isPrintP) {
                            // Prints the production voucher using the submitted fromCoId, the
                            // scan-code report type id and the returned friIds (empty when
                            // absent).
                            PrintManager(PrintTypeEnum.PRODUCTION_PROCESSES).printProductionProcesses(
                                requestModel.fromCoId,
                                ReportTypeEnum.SCAN_CODE.id,
                                model.friIds ?: arrayListOf()
                            )
                        }
                    }
                }, {
                    dismissProgress()
                    DFIosStyleHint.showIKnow(supportFragmentManager, it.message)
                }
            )
    }

    //根据缺陷数量显示提示
    private fun showDFLossHint(
        canEnsure: Boolean, //是否可以选择确认
        hintP: Pair<Boolean, java.util.ArrayList<String>>,
        customizedWorkTime: String = "",
    ) {
        // Without `canEnsure` the confirm button has no text, which also hides the print button.
        val okTv = (if (canEnsure) "确认" else "")

        val showPrintBtn = hintP.first && okTv.isNotEmpty()

        // `LossHintCallback` gets the work time chosen so far and this activity to continue or
        // cancel the submit.
        DFCreateBaoGongLossHintAndPrint.showNow(
            supportFragmentManager,
            "请确认是否提交报工？",
            hintP.second,
            showPrintBtn,
            false,
            "取消",
            okTv,
            LossHintCallback(customizedWorkTime, this)
        )
    }

    //自定义做工时间弹窗
    internal fun showDFCustomizedWorkTimeData(isSelectPrint: Boolean) {
        //显示时间弹窗
        val w = DateSinglePickerWindow(this) { str ->
            doCommitReport(
                isJudge = false,
                isPrintP = isSelectPrint,
                customizedWorkTime = str!!
            )

            true
        }
        w.show()
        // The initial value is the current time in the YMDHMS format with seconds replaced by
        // ":00", e.g. "…12:34:56" becomes "…12:34:00".
        w.initDate(
            "自定义做工日期",
            DateUtil.getNextDay(DateUtil.YMDHMS, 0).replace(Regex(":\\d{2}$"), ":00")
        )
    }

}
