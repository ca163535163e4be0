/*
 * Shows one cutting ticket and submits work reports against its processes, in three modes read
 * from the launch intent: scan entry, manual entry and whole-bed entry. Scan and whole-bed modes
 * load the ticket from the scanned code, or reuse a model passed in the intent; manual mode first
 * collects a production card and bundle number in a search panel, with debounced suggestions for
 * the card field. netInfo is the single loader: it stores the result in mModel, rebuilds mLeftList
 * (info rows) and mRightList (processes), and restores the saved process selection into
 * mSelectPcpList. netEnsure validates mBundleNumSet and mSelectPcpList before posting the report,
 * then reloads or closes. The adapters read the internal lists and call back into showDFInput,
 * canReportLoss and netInfo.
 */
package com.welsara.jhtfactory.activity.bf

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.widget.textChanges
import com.welsara.basemodule.BaseApp
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.constant.NoDataTypeEnum
import com.welsara.basemodule.constant.UserInfoManager
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.dialog.DFModelBottom
import com.welsara.basemodule.dialog.DfInputNumber
import com.welsara.basemodule.model.BubblePopupModel
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.basemodule.popup.bubble.BubblePopup
import com.welsara.basemodule.popup.bubble.BubblePopupCallback
import com.welsara.basemodule.popup.bubble.BubblePopupUiCallback
import com.welsara.basemodule.utils.CommonUtils
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.basemodule.utils.kotlin.isEqualsVisibility
import com.welsara.basemodule.utils.kotlin.parseInt
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.net.exception.ServerException
import com.welsara.basemodule.utils.preference.PreferencesBy
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.other2Main
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.utils.rxjava.preventMultipointNo
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.ScanDoActivity
import com.welsara.jhtfactory.dialog.DFOutsourcedProcessingProgress
import com.welsara.jhtfactory.dialog.PrintOrderTagDialog
import com.welsara.jhtfactory.dialog.ReportLogsDialog
import com.welsara.jhtfactory.model.GroupItem
import com.welsara.midappmodule.model.model.MulTypeAdapterModel
import com.welsara.midappmodule.model.response.bf.BfFullInfoModel
import com.welsara.midappmodule.model.response.bf.ProductionCardProcessInfoModel
import com.welsara.midappmodule.model.response.bf.ReportInfoModel
import com.welsara.midappmodule.model.response.good.SkuModelModel
import com.welsara.midappmodule.model.response.good.SuiteModel
import com.welsara.midappmodule.netservice.bf.BfApi
import com.welsara.midappmodule.netservice.good.GoodApi
import com.welsara.midappmodule.utils.print.PrintManager
import com.welsara.midappmodule.utils.print.PrintTypeEnum
import com.welsara.midappmodule.utils.toast.ToastUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

/**
 *  菲票信息：扫码入菲、手动入菲、整床入菲
 */
@Deprecated("3.0版本废弃")
class BfTicketInfoActivity : BaseActivity() {

    companion object {
        /** 扫码入菲*/
        const val TYPE_SCAN = "扫码入菲"

        /** 手动入菲*/
        const val TYPE_MANUAL = "手动入菲"

        /** 整床入菲*/
        const val TYPE_ALL_BED = "整床入菲"

        /**
         * Opens this screen for scan or whole-bed entry. The extra keys must match the ones read
         * by initBundle and the lazy properties below. When bfFullInfoModel is given, the first
         * netInfo shows it without a network call.
         */
        fun startFromScanActivity(
            context: Context?,
            code: String,
            bfFullInfoModel: BfFullInfoModel?,
            type: String = TYPE_SCAN,
            substituteUserId: String? = "",
            substituteUserName: String? = "",
        ) {
            // A null context opens nothing.
            if (null == context) {
                return
            }
            context.startActivity(Intent(context, BfTicketInfoActivity::class.java).apply {
                putExtra("code", code)
                putExtra("type", type)
                putExtra("substituteUserId", substituteUserId)
                putExtra("substituteUserName", substituteUserName)
                if (null != bfFullInfoModel) {
                    putExtra("model", bfFullInfoModel)
                }
            })
        }

        /**
         * Opens this screen in manual mode, so no code or model is passed and the user types the
         * card and bundle into the search panel.
         */
        fun startFromManualActivity(
            context: Context?,
            substituteUserId: String? = "",
            substituteUserName: String? = "",
        ) {
            if (null == context) {
                return
            }
            context.startActivity(Intent(context, BfTicketInfoActivity::class.java).apply {
                putExtra("type", TYPE_MANUAL)
                putExtra("substituteUserId", substituteUserId)
                putExtra("substituteUserName", substituteUserName)
            })
        }
    }

    /** 关闭键盘和 popup*/
    private fun closeKeyboard() {
        // Hides the keyboard for both search fields and also dismisses the suggestion popup, so
        // any tap that leaves the search panel calls this.
        CommonUtils.closeKeyboard(this, mManualSearchPcidEt, mManualSearchBundleEt)
        showInputPop(false)
    }

    /**
     * A missing type extra falls back to scan mode, which then needs a code or model from the
     * intent.
     */
    private val mPutType: String by lazy { intent.getStringExtra("type") ?: TYPE_SCAN }

    /**
     * Whole-bed mode turns off loss reporting (see canReportLossType), changes the confirm label
     * and shows a different set of total rows.
     */
    private val mIsAllBed: Boolean by lazy { mPutType == TYPE_ALL_BED }

    /**
     * A non-empty substitute user id means the report is made on behalf of another worker. It
     * shows the scan-again button, turns off loss reporting and keeps the screen open after a
     * successful report.
     */
    private val mSubstituteUserId: String? by lazy { intent.getStringExtra("substituteUserId") }

    private val mSubstituteUserName: String? by lazy { intent.getStringExtra("substituteUserName") }


    private val mTopBackBtn: View by lazy { findViewById(R.id.top_back_btn) }
    private val mTopTitle: TextView by lazy { findViewById(R.id.top_title) }
    private val mMoreIv: ImageView by lazy { findViewById(R.id.more_iv) }
    private val mSfl: SmartRefreshLayout by lazy { findViewById(R.id.sfl) }

    private val mInfoV: LinearLayout by lazy { findViewById(R.id.info_v) }
    internal val mLeftRv: RecyclerView by lazy { findViewById(R.id.left_rv) }
    internal val mRightRv: RecyclerView by lazy { findViewById(R.id.right_rv) }

    private val mEnsureScanTv: TextView by lazy { findViewById(R.id.ensure_scan_tv) }
    private val mEnsureOlTv: TextView by lazy { findViewById(R.id.ensure_ol_tv) }

    // 手动视图
    private val mManualSearchV: LinearLayout by lazy { findViewById(R.id.manual_search_v) }
    private val mManualSearchCloseIv: ImageView by lazy { findViewById(R.id.manual_search_close_iv) }
    private val mManualSearchEnsureTv: TextView by lazy { findViewById(R.id.manual_search_ensure_tv) }
    private val mManualSearchPcidStrTv: TextView by lazy { findViewById(R.id.manual_search_pcid_str_tv) }
    private val mManualSearchPcidEt: CleanEditText by lazy { findViewById(R.id.manual_search_pcid_et) }
    private val mManualSearchBundleStrTv: TextView by lazy { findViewById(R.id.manual_search_bundle_str_tv) }
    private val mManualSearchBundleEt: CleanEditText by lazy { findViewById(R.id.manual_search_bundle_et) }
    private val mManualSearchMaskV: View by lazy { findViewById(R.id.manual_search_mask_v) }

    /**
     * Rows for the left info list, rebuilt from scratch on each successful netInfo.
     */
    internal val mLeftList: ArrayList<MulTypeAdapterModel> = arrayListOf()

    /**
     * Processes shown on the right, filled from mModel.cardProcessList with local loss fields
     * merged in.
     */
    private val mRightList: ArrayList<ProductionCardProcessInfoModel> = arrayListOf()
    /**
     * Processes the user has chosen to report. netEnsure refuses to report while this list is
     * empty and reads loss quantity from its first element.
     */
    internal val mSelectPcpList: ArrayList<ProductionCardProcessInfoModel> = arrayListOf()

    private val mTipTv: TextView by lazy { findViewById(R.id.tv_tip) }

    /** 方便用户操作，将上一次选择的符合条件的 processId 存起来*/
    private var mOldSelProcessId: String by PreferencesBy(BaseApp.app, "", {
        "${UserInfoManager.getUId()}_bf_ticket_info_select_process"
    }, "jhtFactorySp")

    /**
     * Suggestion popup for the card field. It is created on first show and set back to null on
     * dismiss, so the next show builds a new one.
     */
    private var mPop: BubblePopup? = null

    /**
     * Suggestion items for the card field; doInputPop only shows the popup when this list is
     * non-empty.
     */
    internal val mPopShowList: ArrayList<BubblePopupModel> = arrayListOf()

    /**
     * Scanned ticket code, read only in scan and whole-bed modes and used when no model was passed
     * in.
     */
    private var mPutScanCode: String? = null

    /**
     * Dismisses the quantity dialog with state loss allowed, so it does not outlive the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDfInputNumber?.dismissAllowingStateLoss()
    }

    /**
     * With isShow true, builds the popup once and later only swaps its data and re-shows it if
     * hidden; with false, dismisses and drops it.
     */
    private fun showInputPop(
        isShow: Boolean, showList: ArrayList<BubblePopupModel> = arrayListOf(),
    ) {
        if (isShow) {
            if (null == mPop) {
                mPop = BubblePopup.createCustomView(this, showList).setItemClick(object :
                    BubblePopupUiCallback {
                    override fun refreshItemView(view: View, t: BubblePopupModel) {
                        view.findViewById<TextView>(com.welsara.basemodule.R.id.tv).text = t.id
                    }

                    // Picking a suggestion puts its data string into the card field and moves the
                    // cursor to the end. closeKeyboard runs first, so the popup is also dismissed.
                    override fun click(t: BubblePopupModel) {
                        closeKeyboard()
                        mManualSearchPcidEt.setText(t.data as String)
                        mManualSearchPcidEt.setSelection(mManualSearchPcidEt.length())
                    }
                })
                mPop?.run {
                    // Keeps the popup unfocusable and ignores outside touches, so the edit text
                    // keeps focus and typing goes on while suggestions show.
                    setFocusable(false)
                    setOutsideTouchable(false)
                    showAs(mManualSearchPcidEt, 2, 3, 0, 0)
                }
            } else {
                mPop?.changData(showList)
                if ((null != mPop) && !mPop!!.isShowing()) {
                    mPop?.showAs(mManualSearchPcidEt, 2, 3, 0, 0)
                }
            }
        } else {
            mPop?.dismiss()
            mPop = null
        }
    }

    /**
     * Shows suggestions only if the card text and suggestion list are both non-empty, the search
     * panel is visible and the card field has focus; the two empty cases close the popup instead.
     */
    private fun doInputPop() {
        if (mManualSearchPcidEt.text.toString().isEmpty()) {
            showInputPop(false)
            return
        }
        if (mPopShowList.isEmpty()) {
            showInputPop(false)
            return
        }
        if (mManualSearchV.isEqualsVisibility(View.VISIBLE)
            && mManualSearchPcidEt.hasFocus()
        ) {
            showInputPop(true, mPopShowList)
        }
    }

    /**
     * Wires the card field to live suggestions. Focus gain re-evaluates the popup and focus loss
     * closes it.
     */
    private fun initMhEt() {
        mManualSearchPcidEt.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    doInputPop()
                } else {
                    showInputPop(false)
                }
            }
        // skip(1) drops the value RxBinding emits at subscription. debounce waits 200 ms after the
        // last keystroke, and switchMap drops a search still in flight when newer text arrives.
        mManualSearchPcidEt.textChanges()
            .skip(1)
            .debounce(200, TimeUnit.MILLISECONDS)
            .switchMap {
                val trim = mManualSearchPcidEt.text.toString()
                // Empty text or a field without focus is turned into an error so no search is
                // sent, and the error path below closes the popup.
                if (trim.isEmpty() || !mManualSearchPcidEt.hasFocus()) {
                    Observable.error(ServerException(-99999, ""))
                } else {
                    BfApi.searchPcIds(trim)
                        .other2Main()
                        .map(PopShowListMapper(this))
                        .toObservable()
                }
            }
            .autoDispose2MainE(this)
            .subscribe({
                // The mapped result is not used here; doInputPop re-reads mPopShowList and the
                // field state.
                doInputPop()
            }, {
                showInputPop(false)
                // Any error ends the Rx stream, so initMhEt is called again to subscribe anew;
                // this also sets the focus listener again.
                initMhEt()
            })
    }

    private var mDfInputNumber: DfInputNumber? = null

    /**
     * Opens the number dialog for changing the cut quantity, prefilled with the current value or
     * an empty string.
     */
    internal fun showDFInput(number: String?) {
        mDfInputNumber = DfInputNumber.showNow(
            supportFragmentManager,
            number ?: "",
            "修改裁床数",
            callback = object : DfInputNumber.Callback {
                // Input is rejected unless it parses as a whole number of at least 1: "3" passes,
                // while "2.5", "0" and "abc" (read as 0.0) fail.
                override fun rightClick(inputNumber: String): Boolean {
                    // The text must parse as a whole number of at least 1.
                    if ((inputNumber.toDoubleOrNull() ?: 0.0).let { it >= 1 && it % 1 == 0.0 }) {
                        // With a process selected for loss, the new quantity may not be below its
                        // local loss quantity: loss "5" with input "3" gives a positive compareTo
                        // and is rejected.
                        if (null != mSelectReportLossModel) {
                            if (NumberUtils.compareTo(mSelectReportLossModel?.localLossQty,
                                    inputNumber) > 0) {
                                showToast("报废数量大于整扎数量")
                                return false
                            }
                        }
                        //网络请求修改数量
                        netModifyCutBedBfInfo(inputNumber)
                        // Each branch returns false. On success, the dialog is closed explicitly
                        // in netModifyCutBedBfInfo.
                        return false
                    }
                    showToast("裁床数需要是大于0的整数")
                    return false
                }
            })
    }

    /**
     * Sends the new cut quantity for the ticket's pcbId and does nothing while no ticket is
     * loaded.
     */
    private fun netModifyCutBedBfInfo(inputNumber: String) {
        if (null == mModel) {
            return
        }
        showProgress()
        BfApi.modifyCutBedBfInfo(mModel?.pcbId ?: "", inputNumber)
            .autoDispose2MainE(this)
            .subscribe({
                showToast("修改成功")
                mDfInputNumber?.dismissAllowingStateLoss()
                // On success the progress indicator is not dismissed here. autoRefresh fires the
                // refresh listener, whose netInfo dismisses it when loading ends.
                mSfl.autoRefresh()
            }, {
                dismissProgress()
                DFIosStyleHint.showIKnow(supportFragmentManager, it.message)
            })
    }

    /**
     * Any child screen that returns RESULT_OK triggers a full reload through the refresh listener,
     * whatever the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                mSfl.autoRefresh()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views are found lazily, so the layout must be set before any view property is touched.
        setContentView(R.layout.appm_a_bf_ticket_info)
        updateKeyboardEnable()

        // initBundle must run before netInfo, since netInfo reads mModel and mPutScanCode.
        initBundle()
        initView()
        initEvent()

        // Scan and whole-bed modes load at once; manual mode opens the search panel and shows the
        // keyboard after a 200 ms delay with the cursor at the end of the card field.
        if (mPutType == TYPE_SCAN || mPutType == TYPE_ALL_BED)
            netInfo()
        else {
            refreshUi(true)
            mManualSearchV.postDelayed({
                CommonUtils.showKeyboard(this, mManualSearchPcidEt)
                val pose = mManualSearchPcidEt.text?.length ?: 0
                mManualSearchPcidEt.setSelection(pose)
            }, 200)
        }
    }

    private fun initBundle() {
        // Code and model are only taken from the intent in scan and whole-bed modes; manual mode
        // starts with both null.
        if (mPutType != TYPE_SCAN && mPutType != TYPE_ALL_BED) return
        mPutScanCode = intent.getStringExtra("code")
        mModel = intent.getParcelableExtra("model")
    }

    private fun initView() {
        mTopTitle.text = mPutType
        if (mIsAllBed) {
            mEnsureOlTv.text = "整床报工"
        }
        val userId = mSubstituteUserId
        // The scan-again button is shown only when reporting for a substitute user.
        if (!userId.isNullOrEmpty()) {
            mEnsureScanTv.setNewVisibility(View.VISIBLE)
        }
        mTipTv.visibility = if (mPutType == TYPE_ALL_BED) View.VISIBLE else View.GONE
        initMhEt()
        initRv()
    }

    private fun initRv() {
        // A pull-to-refresh clears mModel so that netInfo fetches from the server instead of
        // reusing the cached or intent-supplied model, and keeps the chosen part type.
        mSfl.setOnRefreshListener {
            mModel = null //刷新的时候，让接口重新获取数据
            netInfo(mSelectSuiteTypeId)
        }
        mLeftRv.adapter = BfInfoAdapter(this, BfInfoTypeSupport(), mLeftList, NoDataTypeEnum.NULL)
        mRightRv.adapter = TicketProcessAdapter(this,
            R.layout.appm_item_bf_info_process,
            mRightList,
            NoDataTypeEnum.NULL)
    }

    /**
     * Loss may be reported only in loss-capable mode. With no prior reports it is allowed;
     * otherwise the first report's real reporter must be the current user.
     */
    internal fun canReportLoss(list: ArrayList<ReportInfoModel>?): Boolean {
        if (!canReportLossType()) return false
        if (list.isNullOrEmpty()) {
            return true
        }
        val first = list.first()
        if (UserInfoManager.getUId() != first.realReporterId) {
            return false
        }
        return true
    }


    /**
     * Loss reporting is limited to single-ticket modes without a substitute user.
     */
    private fun canReportLossType(): Boolean {
        return mIsAllBed.not() && mSubstituteUserId.isNullOrEmpty()
    }

    /**
     * 当前菲票的完整信息
     */
    internal var mModel: BfFullInfoModel? = null

    /**
     * 选择的部件id
     */
    internal var mSelectSuiteTypeId: String? = null


    /** 部件选择弹窗*/
    private fun showDfSuite(list: ArrayList<SuiteModel>) {
        // Lists part types by name and id; the picked id is stored and passed to netInfo, which
        // then takes the manual fetch path.
        DFModelBottom.show(supportFragmentManager,
            "请选择入菲部件",
            list.map { DFModelBeanImpl(it.suiteType ?: "", it.suiteTypeId ?: "") } as ArrayList)
        { item ->
            mSelectSuiteTypeId = item.id
            // 重新调用
            netInfo(item.id)
        }
    }

    /** 选中报损的工序*/
    internal var mSelectReportLossModel: ProductionCardProcessInfoModel? = null

    /**
     * In manual mode, isClickSearch true shows the search panel and hides the more button's
     * container. The mask and close icon appear only when a ticket is already loaded to return to.
     * Any other call hides the panel and shows the info view.
     */
    private fun refreshUi(isClickSearch: Boolean = false) {
        if (mPutType == TYPE_MANUAL) {
            if (isClickSearch) {
                (mMoreIv.parent as ViewGroup).setNewVisibility(View.GONE)
                mManualSearchV.setNewVisibility(View.VISIBLE)
                if (null != mModel) {
                    mManualSearchMaskV.setNewVisibility(View.VISIBLE)
                    mManualSearchCloseIv.setNewVisibility(View.VISIBLE)
                }
                return
            }
            (mMoreIv.parent as ViewGroup).setNewVisibility(View.VISIBLE)
            mManualSearchV.setNewVisibility(View.GONE)
        }
        mInfoV.setNewVisibility(View.VISIBLE)
    }

    private fun initEvent() {
        // Back goes through the overridden finish, so in manual mode with a loaded ticket it
        // returns to the search panel instead of closing.
        mTopBackBtn.preventMultipoint(this).subscribe {
            finish()
        }
        mMoreIv.preventMultipoint(this).subscribe {
            showMore()
        }
        mEnsureScanTv.preventMultipoint(this).subscribe {
            // Opens the scanner in whole-bed or normal scan mode, passing the substitute user
            // along, and then closes this screen.
            ScanDoActivity.startActivity(this,
                if (mIsAllBed) "整床扫菲" else "扫菲",
                substituteUserId = mSubstituteUserId,
                substituteUserName = mSubstituteUserName)
            finish()
        }
        mEnsureOlTv.preventMultipoint(this).subscribe {
            netEnsure()
        }
        // The close icon goes back from the search panel to the loaded ticket's info view.
        mManualSearchCloseIv.preventMultipointNo(this).subscribe {
            closeKeyboard()
            refreshUi()
        }
        mManualSearchMaskV.preventMultipoint(this).subscribe {
            closeKeyboard()
        }
        // Searching always starts with no part type, so netInfo asks for the card's part types
        // first.
        mManualSearchEnsureTv.preventMultipoint(this).subscribe {
            closeKeyboard()
            netInfo()
        }
    }

    /**
     * Print and report log are always offered; the outsourcing entry appears only in manual or
     * scan mode when the loaded ticket has an outsourced order.
     */
    private fun showMore() {
        val l = ArrayList<String>()
        l.add("打印")
        l.add("报工记录")
        if (mPutType == TYPE_MANUAL || mPutType == TYPE_SCAN) {
            if (mModel?.hasOutOrder == true)
                l.add("外加工厂")
        }
        BubblePopup.create(this, l)
            .setItemClick(object : BubblePopupCallback {
                override fun click(t: String) {
                    when (t) {
                        // 打印
                        "打印" -> {
                            showPrintTagDialog()
                        }
                        "报工记录" -> {
                            showReportLogsDialog()
                        }

                        "外加工厂" -> {
                            getFactoryMoProgressList(mModel?.strPcId)
                        }
                    }
                }

                override fun longClick(t: String): Boolean {
                    // A long press on print opens the tag printer list instead of printing; other
                    // items are not consumed.
                    if ("打印" == t) {
                        // 长按打印弹出打印机列表
                        showPrinters(PrintTypeEnum.TAGS)
                        return true
                    }
                    return false
                }
            }).showAs(mMoreIv, 2, 4, 0, 0)
    }

    /*** 获取外加工厂的进度*/
    private fun getFactoryMoProgressList(strPCId: String?) {
        // A missing card id means no ticket has been loaded yet, so the user is asked to refresh.
        if (strPCId.isNullOrEmpty()) {
            showToast("请先下拉刷新获取到最新数据！")
            return
        }
        showProgress()
        BfApi.getFactoryMoProgressList(strPCId, true)
            .autoDispose2MainE(this)
            .subscribe({
                dismissProgress()
                // An empty progress list gives a toast instead of an empty dialog.
                if (it.isEmpty()) {
                    showToast("暂无外加工厂进度")
                    return@subscribe
                }
                DFOutsourcedProcessingProgress.showNow(supportFragmentManager, it)
            }, {
                dismissProgress()
                showToast(it.message)
            })
    }

    /**
     * Needs a loaded ticket, because the dialog is keyed by its pcbId.
     */
    private fun showReportLogsDialog() {
        if (null == mModel) {
            showToast("请先下拉刷新获取到最新数据！")
            return
        }
        ReportLogsDialog.showNow(supportFragmentManager, mModel?.pcbId)
    }

    private fun showPrinters(printTypeEnum: PrintTypeEnum) {
        PrintManager(printTypeEnum).showPrintersDialog()
    }

    /**
     * Builds a one-item SKU list from the loaded ticket, with skuId given in two argument
     * positions and bundleNum as the quantity argument, then prints what the user picks in the tag
     * dialog.
     */
    private fun showPrintTagDialog() {
        if (null == mModel) {
            showToast("请先下拉刷新获取到最新数据！")
            return
        }
        val skus = arrayListOf<SkuModelModel>()
        skus.add(SkuModelModel(
            mModel?.iId, mModel?.skuId, mModel?.skuId, mModel?.bundleNum, mModel?.pic))
        PrintOrderTagDialog.showNow(supportFragmentManager, skus) { groupItems ->
            printSkus(groupItems)
        }
    }

    /**
     * SKUs for which PrintManager.getSkuModel returns null are skipped, so the print may hold
     * fewer entries than were selected.
     */
    private fun printSkus(groupItems: ArrayList<GroupItem>) {
        val skus = ArrayList<LinkedHashMap<String, String>>()
        groupItems.forEach {
            val skuModelModel = it.data as SkuModelModel
            val skuModel = PrintManager.getSkuModel(skuModelModel.skuId, skuModelModel.qty)
            if (null != skuModel) {
                skus.add(skuModel)
            }
        }
        PrintManager(PrintTypeEnum.TAGS).printSkusAndFactoryBf(linkedMapOf("skus" to skus))
    }

    /** 根据类型走不通路线*/
    internal fun netInfo(suiteTypeId: String? = null) {
        // In manual mode without a part type, the part types are resolved first. No types stores
        // an empty id and one type stores its id; both recurse with a non-null id, so this branch
        // is skipped on the second pass. Several types open the picker, which calls back with the
        // chosen id.
        showProgress()
        if (mPutType == TYPE_MANUAL && null == suiteTypeId) {
            val trim = mManualSearchPcidEt.text.toString()
            val trim1 = mManualSearchBundleEt.text.toString()
            // The two empty-field checks dismiss the progress shown just above before returning.
            if (trim.isEmpty()) {
                dismissProgress()
                showToast("请输入生产卡")
                return
            }
            if (trim1.isEmpty()) {
                dismissProgress()
                showToast("请输入扎号")
                return
            }
            // 获取部件类型，如果只有一个，那么直接有部件字段
            GoodApi.getCardSuiteTypes(trim)
                .autoDispose2MainE(this)
                .subscribe({
                    if (it.isNullOrEmpty()) {
                        mSelectSuiteTypeId = ""
                        netInfo(mSelectSuiteTypeId)
                        return@subscribe
                    }
                    if (it.size == 1) {
                        mSelectSuiteTypeId = it[0].suiteTypeId
                        netInfo(mSelectSuiteTypeId)
                        return@subscribe
                    }
                    dismissProgress()
                    showDfSuite(it)
                }, {
                    dismissProgress()
                    DFIosStyleHint.showIKnow(supportFragmentManager, it.message)
                })
            return
        }

        val bfFullInfoModelMaybe: Maybe<BfFullInfoModel>
        when (mPutType) {
            // Scan modes reuse mModel when present (from the intent or a previous load), fail with
            // a message when no code was scanned, and otherwise query by scanned code, substitute
            // user and whole-bed flag.
            TYPE_SCAN, TYPE_ALL_BED -> {
                //扫分的数据回来了
                bfFullInfoModelMaybe = if (mModel != null) {
                    Maybe.just(mModel!!)
                } else if (mPutScanCode.isNullOrEmpty()) {
                    Maybe.error(ServerException(-99999, "请扫描有效菲票"))
                } else {
                    BfApi.getScanBfTicketResult(mPutScanCode ?: "", mSubstituteUserId, mIsAllBed)
                }
            }
            else -> {
                //手动入菲
                val trim = mManualSearchPcidEt.text.toString()
                val trim1 = mManualSearchBundleEt.text.toString()
                if (trim.isEmpty()) {
                    // The manual fields are checked again here because this path is also reached
                    // with a part type set, for example from refresh or after a report.
                    bfFullInfoModelMaybe = Maybe.error(ServerException(-99999, "请输入生产卡"))
                } else if (trim1.isEmpty()) {
                    bfFullInfoModelMaybe = Maybe.error(ServerException(-99999, "请输入扎号"))
                } else {
                    bfFullInfoModelMaybe =
                        BfApi.getBfResultByManual(trim, trim1, suiteTypeId, mSubstituteUserId)
                }
            }
        }
        // Builds both lists inside map, so a failed load leaves the previous lists and mModel
        // untouched.
        bfFullInfoModelMaybe.autoDispose2MainE(this).map {
            mModel = it
            mLeftList.clear()
            // The card and bundle rows are always added, with "--" for missing values; the other
            // fields only appear when non-empty.
            mLeftList.add(MulTypeAdapterModel("生产卡", mModel?.strPcId ?: "--", 0))
            if (!mModel?.bfId.isNullOrEmpty())
                mLeftList.add(MulTypeAdapterModel("菲票号", mModel?.bfId ?: "--", 0))
            if (!mModel?.bedWave.isNullOrEmpty()) {
                mLeftList.add(MulTypeAdapterModel("床次", mModel?.bedWave ?: "--", 0))
            }
            if (!mModel?.iId.isNullOrEmpty())
                mLeftList.add(MulTypeAdapterModel("款号", mModel?.iId ?: "--", 0))

            if (!mModel?.color.isNullOrEmpty())
                mLeftList.add(MulTypeAdapterModel("颜色", mModel?.color ?: "--", 0))

            if (!mModel?.size.isNullOrEmpty())
                mLeftList.add(MulTypeAdapterModel("尺码", mModel?.size ?: "--", 0))

            if (!mModel?.suiteType.isNullOrEmpty()) {
                mLeftList.add(MulTypeAdapterModel("部件", mModel?.suiteType ?: "--", 0))
            }
            if (!mModel?.component.isNullOrEmpty()) {
                mLeftList.add(MulTypeAdapterModel("部位", mModel?.component ?: "--", 0))
            }
            mLeftList.add(MulTypeAdapterModel("扎号", mModel?.bundle ?: "--", 0))

            // Whole-bed mode shows quantity and totals. Single-ticket mode shows an editable-style
            // quantity row (type 2, carrying the admin flag) and the work-count row kept in
            // mBundleNumSet.
            if (mIsAllBed) {
                mLeftList.add(MulTypeAdapterModel("数量", mModel?.bundleNum ?: "--", 0))
                mLeftList.add(MulTypeAdapterModel("总扎数", mModel?.totalBundleQty ?: "--", 0))
                mLeftList.add(MulTypeAdapterModel("总数量", mModel?.totalBundleNum ?: "--", 0))
                mLeftList.add(MulTypeAdapterModel("总工数", mModel?.totalBundleNum ?: "--", 0))
            } else {
                mLeftList.add(MulTypeAdapterModel("数量", (mModel?.bundleNum ?: "--"), 2,
                    mModel?.isAdmin ?: false))
                // When loss is allowed and a process is selected for loss, the work count shown is
                // NumberUtils.sub of the ticket's work number and that loss quantity; otherwise it
                // is the plain work number or an empty string.
                val value = if (canReportLossType() && null != mSelectReportLossModel) {
                    NumberUtils.sub(mModel?.getWorkNumberStr(), mSelectReportLossModel?.localLossQty)
                } else {
                    mModel?.getWorkNumberStr() ?: ""
                }
                mBundleNumSet = MulTypeAdapterModel("做工数", value, 0)
                mLeftList.add(mBundleNumSet!!)
            }

            if (!mSubstituteUserName.isNullOrEmpty()) {
                mLeftList.add(MulTypeAdapterModel("做工人", mSubstituteUserName, 0))
            }

            if (!mModel?.pic.isNullOrEmpty()) {
                // Rows of type 3 carry the picture and type 4 rows are fixed entries whose label
                // and value are the same text.
                mLeftList.add(MulTypeAdapterModel(null, mModel?.pic, 3))
            }
            mLeftList.add(MulTypeAdapterModel("生产要求", "生产要求", 4))
            mLeftList.add(MulTypeAdapterModel("工艺说明", "工艺说明", 4))
            mLeftList.add(MulTypeAdapterModel("用料明细", "用料明细", 4))
            mLeftList.add(MulTypeAdapterModel("尺码对照", "尺码对照", 4))

            // 右侧工序列表，本地回填报损数据
            mRightList.clear()

            //服务器返回的工序
            val contract = mModel?.cardProcessList ?: arrayListOf()

            // The server's first report for each process fills the local quantities. A process
            // with no report that matches the selected loss process by getOnlyId keeps the user's
            // unsent loss, quantity and remark.
            contract.forEach {
                val report = it.reportInfos?.firstOrNull()
                if (null == report && null != mSelectReportLossModel && it.getOnlyId() == mSelectReportLossModel!!.getOnlyId()) {
                    it.localLossQty = mSelectReportLossModel?.localLossQty ?: ""
                    it.localQty = mSelectReportLossModel?.localQty ?: ""
                    it.localReportRemark = mSelectReportLossModel?.localReportRemark ?: ""
                    return@forEach
                }
                it.localLossQty = report?.lossQty ?: ""
                it.localQty = report?.qty ?: ""
            }

            mRightList.addAll(contract)

            // 系统工序选择回显,支持多选；如果是配置工序，默认不选择
            mSelectPcpList.clear()
            // The selection is restored from preferences, split on ", " to match how netEnsure
            // joins it: "p1, p2" gives ["p1", "p2"]. Only system processes that can be reported,
            // are not of the manual report type and have a saved id are selected again.
            if (mOldSelProcessId.isNotEmpty()) {
                val split = mOldSelProcessId.split(", ")
                val list =
                    contract.filter {
                        // 自动选择的判断为：系统工序并可报工
                        it.processType == "系统工序" &&
                                it.canReport == true &&
                                !it.isManualReportReportType() &&
                                split.contains(it.processId)
                    }
                mSelectPcpList.addAll(list)
            }
        }
            .subscribe({
                // Views are updated only after the lists are complete, and the refresh header is
                // closed on both success and failure.
                refreshUi()
                mSfl.closeHeaderOrFooter()
                dismissProgress()
                mLeftRv.adapter?.notifyDataSetChanged()
                mRightRv.adapter?.notifyDataSetChanged()
            }, {
                mSfl.closeHeaderOrFooter()
                dismissProgress()
                DFIosStyleHint.showIKnow(supportFragmentManager, it.message)
            })
    }

    /** 做工数条目*/
    internal var mBundleNumSet: MulTypeAdapterModel? = null

    /**
     * isJudge false skips the cut-count mismatch prompt; the prompt's confirm button calls back
     * with false.
     */
    private fun netEnsure(isJudge: Boolean = true) {
        // Whole-bed mode never sets mBundleNumSet, so only single-ticket modes require it.
        if (null == mModel || (null == mBundleNumSet && !mIsAllBed)) {
            showToast("请先下拉刷新获取到最新数据")
            return
        }

        if (mSelectPcpList.isEmpty()) {
            showToast("请选择报工工序")
            return
        }

        // Whole-bed mode skips these quantity checks. In loss-capable mode, a work count different
        // from the cut count asks for confirmation. In substitute mode, the work count must be at
        // least 1 and no larger than the cut count.
        if (mPutType == TYPE_SCAN || mPutType == TYPE_MANUAL) {
            val bundle = mBundleNumSet?.value ?: "0"
            if (canReportLossType()) {
                //允许报损的情况
                if (isJudge) {
                    if (NumberUtils.compareTo(bundle, mModel?.bundleNum ?: "0") != 0) {
                        //裁床数不等于输入的报工数量
                        DFIosStyleHint.showNow(supportFragmentManager,
                            "裁床数${(mModel?.bundleNum ?: "0").formatNumber()}，是否按${bundle.formatNumber()}报工？",
                            "取消",
                            "确定",
                            object : DFIosStyleHint.Callback {
                                override fun rightClick() {
                                    netEnsure(false)
                                }
                            })
                        return
                    }
                }
            } else {
                if (bundle.isEmpty() || bundle.parseInt() < 1) {
                    showToast("请确认填写的做工数")
                    return
                }
                if (NumberUtils.compareTo(bundle, mModel?.bundleNum ?: "0") > 0) {
                    showToast("做工数不能大于裁床数")
                    return
                }
            }
            //如果做工数等于0，且报废数等于0，那么不能报工
            val firstOrNull = mSelectPcpList.first()
            // Blocks a report whose work count is 0 and equal to the first selected process's loss
            // quantity, meaning both are 0.
            if (NumberUtils.compareTo(bundle, "0") == 0 &&
                NumberUtils.compareTo(bundle, firstOrNull.localLossQty) == 0) {
                DFIosStyleHint.showIKnow(supportFragmentManager,
                    "做工数&报废数为0，不可以报工")
                return
            }
        }

        showProgress()
        BfApi.bfReport(mIsAllBed, mModel,
            mBundleNumSet?.value, mSelectPcpList, mSubstituteUserId)
            .map {
                // Before the result reaches the UI, the ids of the selected system processes are
                // saved joined with ", ", so the next load can select them again.
                mOldSelProcessId = mSelectPcpList.filter { system -> system.processType == "系统工序" }
                    .map { pro -> pro.processId }
                    .joinToString(separator = ", ")
                it
            }.autoDispose2MainE(this).subscribe({
                ToastUtil.getInstance().showSuccess("报工成功")
                mSelectReportLossModel = null
                mModel = null
                // Manual entry and substitute reporting reload the same ticket for the next
                // report; plain scan entry closes the screen. mModel is cleared first so netInfo
                // fetches fresh data.
                if (mPutType == TYPE_MANUAL || !mSubstituteUserId.isNullOrEmpty()) {
                    // 手动入菲或代报工，刷新数据继续报工
                    netInfo(mSelectSuiteTypeId)
                } else {
                    finish()
                }
            }, {
                dismissProgress()
                val toString = it.message ?: ""
                DFIosStyleHint.showIKnow(supportFragmentManager, toString)
                // An error containing the team-leader phrase keeps the current selection and data;
                // any other error clears the loss selection and reloads.
                if (toString.contains("请联系组长确认")) {
                    return@subscribe
                }
                mSelectReportLossModel = null
                mModel = null
                netInfo(mSelectSuiteTypeId)
            })
    }

    override fun finish() {
        // In manual mode with a loaded ticket, finishing returns to the search panel and clears
        // the ticket and loss selection. A second call, now with mModel null, closes the activity.
        if (mPutType == TYPE_MANUAL && null != mModel) {
            mManualSearchV.visibility = View.VISIBLE
            (mMoreIv.parent as ViewGroup).setNewVisibility(View.GONE)
            mManualSearchMaskV.setNewVisibility(View.GONE)
            mInfoV.setNewVisibility(View.GONE)
            mModel = null
            mSelectReportLossModel = null
            return
        }
        super.finish()
    }
}
