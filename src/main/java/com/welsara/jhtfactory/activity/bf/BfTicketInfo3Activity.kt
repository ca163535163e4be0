/*
 * Shows a bundle ticket's details and submits a work report for the processes the user selects, in
 * one of three entry modes set by the "type" extra. Scan and all-bed modes load the ticket at once
 * by the "pcbId" extra. Manual mode opens a search panel: it first looks up the entered card's
 * suite types, then calls netInfo again with a suite type id. netInfo fills mLeftList (detail
 * rows), mRightList (processes) and the selection mSelectPcpList. netEnsure checks that state and
 * submits it, and after success saves the chosen process ids per user so later loads can preselect
 * them. Many actions first check that mModel holds a loaded ticket, and finish checks it too.
 */
package com.welsara.jhtfactory.activity.bf

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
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
import com.welsara.jhtfactory.dialog.DFHistoryRemarks
import com.welsara.midappmodule.model.model.MulTypeAdapterModel
import com.welsara.midappmodule.model.response.bf.BfFullInfo3Model
import com.welsara.midappmodule.model.response.bf.ProductionCardProcessInfo3Model
import com.welsara.midappmodule.model.response.bf.ReportInfo3Model
import com.welsara.midappmodule.model.response.good.SuiteModel
import com.welsara.midappmodule.netservice.bf.BfApi
import com.welsara.midappmodule.netservice.good.GoodApi
import com.welsara.midappmodule.netservice.productmanage.ProductManageApi
import com.welsara.midappmodule.utils.toast.ToastUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

/**
 * 菲票详情
 */
@Deprecated("20250820-#T54161移除扫码入菲")
class BfTicketInfo3Activity: BaseActivity() {
    /**
     * The three type strings are both the mode flag and the page title, since initView writes
     * mPutType into the title.
     */
    companion object {
        const val TYPE_SCAN = "扫码入菲"
        const val TYPE_ALL_BED = "整床入菲"
        const val TYPE_MANUAL = "手动入菲"

        /**
         * A null context returns without starting anything; the model is put in the intent only
         * when non-null, and initBundle reads it back along with pcbId.
         */
        fun startFromScanActivity(
            context: Context?,
            pcbId: String?,
            bfFullInfoModel: BfFullInfo3Model?,
            type: String = TYPE_SCAN,
            substituteUserId: String? = "",
            substituteUserName: String? = "",
        ) {
            if (context == null) {return}
            val intent = Intent(context, BfTicketInfo3Activity::class.java)
            intent.putExtra("pcbId", pcbId)
            intent.putExtra("type", type)
            intent.putExtra("substituteUserId", substituteUserId)
            intent.putExtra("substituteUserName", substituteUserName)
            if (bfFullInfoModel != null) {intent.putExtra("model", bfFullInfoModel)}
            context.startActivity(intent)
        }
        /**
         * Passes no pcbId or model, so mPutPcbId and mModel stay null until a search loads a
         * ticket.
         */
        fun startFromManualActivity(
            context: Context?,
            substituteUserId: String? = "",
            substituteUserName: String? = "",
        ) {
            if (context == null) {return}
            val intent = Intent(context, BfTicketInfo3Activity::class.java)
            intent.putExtra("type", TYPE_MANUAL)
            intent.putExtra("substituteUserId", substituteUserId)
            intent.putExtra("substituteUserName", substituteUserName)
            context.startActivity(intent)
        }
    }

    /**
     * Lazy reads happen on first use, after onCreate has the intent; a missing type falls back to
     * scan mode.
     */
    private val mPutType by lazy {intent.getStringExtra("type") ?: TYPE_SCAN}
    private val mIsAllBed by lazy {mPutType == TYPE_ALL_BED}
    /**
     * A non-empty substitute id shows the rescan button, turns off loss reporting, adds a worker
     * row, and makes the page reload instead of closing after a report.
     */
    private val mSubstituteUserId by lazy {intent.getStringExtra("substituteUserId")}
    private val mSubstituteUserName by lazy {intent.getStringExtra("substituteUserName")}

    private val mTopBackBtn by lazy {findViewById<View>(R.id.top_back_btn)}
    private val mTopTitle by lazy {findViewById<TextView>(R.id.top_title)}
    private val mRemarkRl by lazy {findViewById<RelativeLayout>(R.id.remark_rl)}
    private val mRemarkDotV: View by lazy {findViewById(R.id.remark_dot_v)}
    private val mMoreIv by lazy {findViewById<ImageView>(R.id.more_iv)}
    private val mSfl by lazy {findViewById<SmartRefreshLayout>(R.id.sfl)}
    private val mInfoV by lazy {findViewById<LinearLayout>(R.id.info_v)}
    private val mLeftRv by lazy {findViewById<RecyclerView>(R.id.left_rv)}
    private val mRightRv by lazy {findViewById<RecyclerView>(R.id.right_rv)}
    private val mEnsureScanTv by lazy {findViewById<TextView>(R.id.ensure_scan_tv)}
    private val mEnsureOlTv by lazy {findViewById<TextView>(R.id.ensure_ol_tv)}
    private val mManualSearchV by lazy {findViewById<LinearLayout>(R.id.manual_search_v)}
    private val mManualSearchCloseIv by lazy {findViewById<ImageView>(R.id.manual_search_close_iv)}
    private val mManualSearchEnsureTv by lazy {findViewById<TextView>(R.id.manual_search_ensure_tv)}
    private val mManualSearchPcidStrTv by lazy {findViewById<TextView>(R.id.manual_search_pcid_str_tv)}
    private val mManualSearchPcidEt by lazy {findViewById<CleanEditText>(R.id.manual_search_pcid_et)}
    private val mManualSearchBundleStrTv by lazy {findViewById<TextView>(R.id.manual_search_bundle_str_tv)}
    private val mManualSearchBundleEt by lazy {findViewById<CleanEditText>(R.id.manual_search_bundle_et)}
    private val mManualSearchMaskV by lazy {findViewById<View>(R.id.manual_search_mask_v)}

    /**
     * Rebuilt on every successful load; each row's third argument is the row type read by
     * TicketInfoMultiTypeSupport.
     */
    internal val mLeftList: ArrayList<MulTypeAdapterModel> = ArrayList()
    private val mRightList: ArrayList<ProductionCardProcessInfo3Model> = ArrayList()
    /**
     * Current process selection; netInfo rebuilds it on each load and netEnsure sends it, refusing
     * to submit when it is empty.
     */
    internal val mSelectPcpList: ArrayList<ProductionCardProcessInfo3Model> = ArrayList()
    private val mTipTv: TextView by lazy { findViewById(R.id.tv_tip) }
    /**
     * 模糊搜索时使用的弹窗数据
     */
    internal val mPopShowList: ArrayList<BubblePopupModel> = ArrayList()
    /**
     * Draft remark entered through DFHistoryRemarks; it is sent with the report, cleared after
     * success, and its emptiness drives the red dot.
     */
    private val mRemarkSb: StringBuilder = StringBuilder()

    /**
     * 上次报工勾选的工序，按用户保存
     */
    private var mOldSelProcessId by PreferencesBy(BaseApp.app, "",
        { "${UserInfoManager.getUId()}_bf_ticket_info_select_process" }, "jhtFactorySp")

    private var mDfInputNumber: DfInputNumber? = null
    internal var mModel: BfFullInfo3Model? = null
    private var mPop: BubblePopup? = null
    /**
     * Set only in scan and all-bed modes; when it is empty, the ticket load fails with the "please
     * scan a valid ticket" message.
     */
    private var mPutPcbId: String? = null
    /**
     * Remembered so that refreshes and reloads after a report reuse the chosen suite. An empty
     * string (a card with no suites) is still non-null, so those calls skip the suite lookup.
     */
    private var mSelectSuiteTypeId: String? = null
    /**
     * Reference to the work-count row, whose value netEnsure sends. It is null before the first
     * load in every mode; in all-bed mode netInfo never sets it, and netEnsure accepts that.
     */
    private var mBundleNumSet: MulTypeAdapterModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.appm_a_bf_ticket_info)
        updateKeyboardEnable()
        initBundle()
        initView()
        initEvent()
        // The manual branch shows the search panel first; the keyboard request and the cursor move
        // are posted 200 ms later on the panel view.
        if (mPutType == TYPE_SCAN || mPutType == TYPE_ALL_BED) {
            netInfo()
        } else {
            refreshUi(true)
            mManualSearchV.postDelayed({
                CommonUtils.showKeyboard(this,mManualSearchPcidEt)
                mManualSearchPcidEt.setSelection(mManualSearchPcidEt.text?.length ?: 0)
            }, 200)
        }
    }

    private fun initBundle() {
        if (mPutType == TYPE_SCAN || mPutType == TYPE_ALL_BED) {
            mPutPcbId = intent.getStringExtra("pcbId")
            mModel = intent.getParcelableExtra("model")
        }
    }

    private fun initView() {
        mTopTitle.text = mPutType
        if (mIsAllBed) {mEnsureOlTv.text = "整床报工"}
        if (!mSubstituteUserId.isNullOrEmpty()) {mEnsureScanTv.setNewVisibility(View.VISIBLE)}
        mTipTv.visibility = if (mPutType == TYPE_ALL_BED) View.VISIBLE else View.GONE
        initMhEt()
        initRv()
    }

    private fun initMhEt() {
        // Gaining focus re-evaluates the suggestion popup from the last results, and losing focus
        // hides it.
        mManualSearchPcidEt.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                doInputPop()
            } else {
                showInputPop(false)
            }
        }
        // skip(1) drops the value textChanges emits on subscription. debounce waits for 200 ms
        // without typing, and switchMap drops an older search when newer text arrives.
        mManualSearchPcidEt.textChanges().skip(1)
            .debounce(200, TimeUnit.MILLISECONDS)
            .switchMap {
                val searchWords = mManualSearchPcidEt.text.toString()
                if (searchWords.isEmpty() || !mManualSearchPcidEt.hasFocus()) {
                    // Empty text or an unfocused field becomes an error, which ends the stream;
                    // the error handler then hides the popup and subscribes again.
                    return@switchMap Observable.error<Boolean>(ServerException(-99999, ""))
                }
                return@switchMap BfApi.searchPcIds(searchWords)
                    .other2Main()
                    .map { pcIds ->
                        mPopShowList.clear()
                        // Each card id becomes both the shown text (id) and the value (data) that
                        // a click writes back into the field.
                        pcIds.mapTo(mPopShowList) { pcId -> BubblePopupModel(pcId, data = pcId) }
                        true
                    }
                    .toObservable()
            }
            .autoDispose2MainE(this)
            .subscribe({
                doInputPop()
            },{
                showInputPop(false)
                initMhEt()// 给基于RxJava的观察者一个重来的机会，因为一旦onError，这个被观察者就"死"了
            })
    }

    /**
     * 处理输入弹窗
     */
    private fun showInputPop(isShow: Boolean, showList: ArrayList<BubblePopupModel> = ArrayList()) {
        // Creates the popup once and reuses it while shown. Dismissing sets mPop to null, so the
        // next show builds a new popup.
        mPop = if (isShow) {
            if (mPop == null) {
                BubblePopup.createCustomView(this, showList)
                    .setItemClick(object : BubblePopupUiCallback {
                        override fun refreshItemView(itemView: View, itemData: BubblePopupModel) {
                            itemView.findViewById<TextView>(com.welsara.basemodule.R.id.tv).text = itemData.id
                        }

                        override fun click(itemData: BubblePopupModel) {
                            closeKeyboard()// 这里会循环调此方法，去调用showInputPop()
                            mManualSearchPcidEt.setText(itemData.data as String)
                            mManualSearchPcidEt.setSelection(mManualSearchPcidEt.length())
                        }
                    })
                    .apply {
                        // Not focusable, so the card field keeps input focus and the keyboard
                        // while suggestions show.
                        this.isFocusable = false
                        this.isOutsideTouchable = false
                        showAs(mManualSearchPcidEt, 2, 3, 0, 0)
                    }
            } else {
                // Reuse path: swaps in the new list and re-anchors only if the popup was dismissed
                // elsewhere.
                mPop?.changData(showList)
                if (mPop?.isShowing == false) {
                    mPop?.showAs(mManualSearchPcidEt, 2, 3, 0, 0)
                }
                mPop
            }
        } else {
            mPop?.dismiss()
            null
        }
    }

    /**
     * 判定输入时的搜索提示
     */
    private fun doInputPop() {
        // Empty text or no results hides the popup. It is shown only while the search panel is
        // visible and the field has focus; otherwise the current state is left alone.
        if (mManualSearchPcidEt.text.toString().isEmpty()) {
            showInputPop(false)
            return
        }
        if (mPopShowList.isEmpty()) {
            showInputPop(false)
            return
        }
        if (mManualSearchV.isEqualsVisibility(View.VISIBLE) && mManualSearchPcidEt.hasFocus()) {
            showInputPop(true, mPopShowList)
        }
    }

    private fun initRv() {
        // Clears mModel first, so netEnsure and the remark dialog refuse until data returns. It
        // then reloads with the current suite and keeps the selections that can still be reported.
        mSfl.setOnRefreshListener {
            mModel = null
            netInfo(mSelectSuiteTypeId,false)
        }
        mLeftRv.adapter = TicketInfoAdapter(this,TicketInfoMultiTypeSupport(),mLeftList,NoDataTypeEnum.NULL)
        mRightRv.adapter = ProcessInfoAdapter(this,R.layout.appm_item_bf_info_process,mRightList,
            NoDataTypeEnum.NULL)
    }

    /**
     * @param list 历史报工列表
     * 非整床入菲、无代报工人员，且首条报工记录为空或属于当前用户时可报损
     */
    private fun canReportLoss(list: ArrayList<ReportInfo3Model>?): Boolean {
        // Only the first history record is checked: a null or empty list allows loss reporting,
        // and a first record by another worker denies it even if later records match the current
        // user.
        if (!canReportLossType()) {return false}
        if (!list.isNullOrEmpty()) {
            val model = list.first()
            if (UserInfoManager.getUId() != model.workerId) {return false}
        }
        return true
    }

    private fun canReportLossType(): Boolean = mPutType != TYPE_ALL_BED && mSubstituteUserId.isNullOrEmpty()

    /**
     * Non-numeric input parses as 0.0, so "abc" and "0.5" are both rejected with a toast, while
     * "2.5" passes this check. Both branches return false; the dialog is dismissed through
     * mDfInputNumber when the change succeeds.
     */
    fun showDFInput(number: String?) {
        mDfInputNumber = DfInputNumber.showNow(supportFragmentManager, number ?: "", "修改裁床数",
            callback = object : DfInputNumber.Callback {
                override fun rightClick(inputNumber: String) :Boolean {
                    if ((inputNumber.toDoubleOrNull() ?: 0.0) < 1) {
                        showToast("裁床数需要是大于0的整数")
                        return false
                    }
                    netModifyCutBedBfInfo(inputNumber)
                    return false
                }
            })
    }

    /**
     * 修改裁床数
     */
    private fun netModifyCutBedBfInfo(inputNumber: String) {
        // Success does not dismiss progress here: autoRefresh fires the refresh listener in
        // initRv, whose netInfo call ends the progress.
        if (mModel == null) {return}
        showProgress()
        val pcbId = mModel?.pcbId ?: ""
        BfApi.modifyCutBedBfInfo(pcbId, inputNumber)
            .autoDispose2MainE(this)
            .subscribe({
                showToast("修改成功")
                mDfInputNumber?.dismissAllowingStateLoss()
                mSfl.autoRefresh()
            },{
                dismissProgress()
                DFIosStyleHint.showIKnow(supportFragmentManager, it.message)
            })
    }

    /**
     * @param isResetSelect 刷新时如何处理下方报工勾选工序，
     * true:清空勾选
     * false:保留当前勾选中仍可报工的工序
     * null:清空后按本地记录的上次报工工序勾选
     */
    private fun netInfo(suiteTypeId: String? = null, isResetSelect: Boolean? = null) {
        showProgress()
        // First manual stage, taken only when no suite id is given. Card and bundle number must
        // both be filled, and each missing one ends the progress with its own toast.
        if (mPutType == TYPE_MANUAL && suiteTypeId == null) {
            val pcId = mManualSearchPcidEt.text.toString()
            val bundle = mManualSearchBundleEt.text.toString()
            if (pcId.isEmpty()) {
                dismissProgress()
                showToast("请输入生产卡")
                return
            }
            if (bundle.isEmpty()) {
                dismissProgress()
                showToast("请输入扎号")
                return
            }
            // 先去获取到有哪些套件
            GoodApi.getCardSuiteTypes(pcId)
                .autoDispose2MainE(this)
                .subscribe({
                    // No suites gives "" and one suite gives its id; either way the recursive call
                    // has a non-null id and goes on to the ticket load. Several suites open a
                    // chooser instead.
                    if (it.isNullOrEmpty()) {
                        mSelectSuiteTypeId = ""
                        netInfo(mSelectSuiteTypeId ,isResetSelect)
                    } else if (it.size == 1) {
                        mSelectSuiteTypeId = it[0].suiteTypeId
                        netInfo(mSelectSuiteTypeId ,isResetSelect)
                    } else {
                        // 不止一个套件，让用户选择其中一个
                        dismissProgress()
                        showDfSuite(it)
                    }
                },{
                    dismissProgress()
                    DFIosStyleHint.showIKnow(supportFragmentManager, it.message)
                })
            return
        }
        // The ticket is requested only with a non-empty mPutPcbId; otherwise the Maybe fails with
        // a message that the error handler below shows in a dialog.
        val maybe = (if (!mPutPcbId.isNullOrEmpty()) {
            ProductManageApi.getScanBfTicketResult(null,
                mPutPcbId ?: "", mSubstituteUserId, mIsAllBed
            )
        } else {
            Maybe.error<BfFullInfo3Model>(ServerException(-99999, "请扫描有效菲票"))
        }).autoDispose2MainE(this).map {
            this.mModel = it
            // Optional rows are added only when their field is non-empty. The process order,
            // bundle and the three rows of type 4 are always added.
            mLeftList.clear()
            val processOrderIds = mModel?.processOrderIds?.joinToString("、") ?: "--"
            mLeftList.add(MulTypeAdapterModel("工序单", processOrderIds, 0))
            if (!mModel?.pcIdsText.isNullOrEmpty()){
                mLeftList.add(MulTypeAdapterModel("生产单", mModel?.pcIdsText ?: "--", 0))
            }
            if (!mModel?.bfId.isNullOrEmpty()) {
                mLeftList.add(MulTypeAdapterModel("菲票号", mModel?.bfId ?: "--", 0))
            }
            if (!mModel?.iId.isNullOrEmpty()) {
                mLeftList.add(MulTypeAdapterModel("款号", mModel?.iId ?: "--", 0))
            }
            if (!mModel?.color.isNullOrEmpty()) {
                mLeftList.add(MulTypeAdapterModel("颜色", mModel?.color ?: "--", 0))
            }
            if (!mModel?.size.isNullOrEmpty()) {
                mLeftList.add(MulTypeAdapterModel("尺码", mModel?.size ?: "--", 0))
            }
            if (!mModel?.suiteType.isNullOrEmpty()) {
                mLeftList.add(MulTypeAdapterModel("套件", mModel?.suiteType ?: "--", 0))
            }
            if (!mModel?.cuttingPieces.isNullOrEmpty()) {
                mLeftList.add(MulTypeAdapterModel("物料位", mModel?.cuttingPieces ?: "--", 0))
            }
            mLeftList.add(MulTypeAdapterModel("扎号", mModel?.bundle ?: "--", 0))
            // Quantity and work-count rows exist only outside all-bed mode. The work-count row is
            // also kept in mBundleNumSet, so netEnsure reads the count from that row, not from the
            // model.
            if (!mIsAllBed) {
                mLeftList.add(MulTypeAdapterModel("数量", mModel?.bundleNum ?: "--",
                    2, false))
                mBundleNumSet = MulTypeAdapterModel("做工数", mModel?.getWorkNumberStr() ?: "", 0)
                mLeftList.add(mBundleNumSet!!)
            }
            if (!mSubstituteUserName.isNullOrEmpty()) {
                mLeftList.add(MulTypeAdapterModel("做工人", mSubstituteUserName ?: "", 0))
            }
            if (!mModel?.pic.isNullOrEmpty()) {
                mLeftList.add(MulTypeAdapterModel(null, mModel?.pic ?: "", 3))
            }
            mLeftList.add(MulTypeAdapterModel("生产要求", "生产要求", 4))
            mLeftList.add(MulTypeAdapterModel("用料明细", "用料明细", 4))
            mLeftList.add(MulTypeAdapterModel("尺码对照", "尺码对照", 4))

            mRightList.clear()
            val list = mModel?.processInfos ?: ArrayList()
            mRightList.addAll(list)
            // With false, only selections still present and reportable are kept, matched by
            // getOnlyId and replaced by the fresh objects. Example: selected {A, B}, reload has A
            // reportable and B not, so only A stays selected.
            if (isResetSelect == false) {
                val selPcpIdList = mSelectPcpList.map { it.getOnlyId() }.toSet()
                val selectList = list.filter {
                    it.canReport == true && selPcpIdList.contains(it.getOnlyId())
                }
                mSelectPcpList.clear()
                mSelectPcpList.addAll(selectList)
            } else {
                mSelectPcpList.clear()
                // null restores the saved ids, split on ", " to match the default joinToString
                // separator used when saving; saved "A, C" selects A and C if they are present and
                // reportable.
                if (isResetSelect == null && mOldSelProcessId.isNotEmpty()) {
                    val selPcpSplit = mOldSelProcessId.split(", ")
                    list.filterTo(mSelectPcpList) { it.canReport == true &&
                            selPcpSplit.contains(it.getOnlyId()) }
                }
            }
        }
        maybe
            .subscribe({
                // refreshUi with its default false hides the manual search panel and shows the
                // info panel, then both lists are redrawn in full.
                refreshUi()
                mSfl.closeHeaderOrFooter()
                dismissProgress()
                mLeftRv.adapter?.notifyDataSetChanged()
                mRightRv.adapter?.notifyDataSetChanged()
            },{
                mSfl.closeHeaderOrFooter()
                dismissProgress()
                DFIosStyleHint.showIKnow(supportFragmentManager, it.message)
            })
    }

    /**
     * 选择具体的套件类型id
     */
    private fun showDfSuite(list: ArrayList<SuiteModel>) {
        // Each suite shows its suiteType as the name and carries its suiteTypeId as the id, with
        // nulls as "". Picking one reloads with the saved selection restored.
        DFModelBottom.show(supportFragmentManager, "请选择入菲部件",
            ArrayList(list.map { item -> DFModelBeanImpl(item.suiteType ?: "",
                item.suiteTypeId ?: "") })){
            mSelectSuiteTypeId = it.id
            netInfo(it.id)
        }
    }

    /**
     * Only manual mode toggles the search panel. With isClickSearch it shows the panel, and if a
     * ticket is already loaded it also shows the mask and close icon so the user can go back to
     * it. Otherwise the panel is hidden and the info panel is shown.
     */
    private fun refreshUi(isClickSearch: Boolean = false) {
        if (mPutType == TYPE_MANUAL) {
            if (isClickSearch) {
                (mMoreIv.parent as ViewGroup).setNewVisibility(View.GONE)
                mManualSearchV.setNewVisibility(View.VISIBLE)
                if (mModel != null) {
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
        mTopBackBtn.preventMultipoint(this).subscribe {finish()}
        mRemarkRl.setOnClickListener{showDFRemark()}
        mMoreIv.setNewVisibility(View.GONE)
        // Goes to the scanner with the all-bed or normal scan label, passing the substitute worker
        // along, then closes this page.
        mEnsureScanTv.preventMultipoint(this).subscribe {
            ScanDoActivity.startActivity(this, if (mIsAllBed) "整床扫菲" else "扫菲",
                "扫描",null, mSubstituteUserId, mSubstituteUserName)
            finish()
        }
        mEnsureOlTv.preventMultipoint(this).subscribe {netEnsure()}
        // Closes the search panel and returns to the loaded ticket's info view.
        mManualSearchCloseIv.preventMultipointNo(this).subscribe {
            closeKeyboard()
            refreshUi()
        }
        mManualSearchMaskV.preventMultipoint(this).subscribe {closeKeyboard()}
        mManualSearchEnsureTv.preventMultipoint(this).subscribe {
            closeKeyboard()
            netInfo()
        }
    }

    /**
     * Needs a loaded ticket. The dialog gets the history remarks and the current draft, and its
     * result replaces the draft.
     */
    private fun showDFRemark() {
        if (mModel == null) {return}
        DFHistoryRemarks.showNow(supportFragmentManager,
            mModel?.historyReportRemarks, mRemarkSb.toString()) {
            mRemarkSb.clear()
            mRemarkSb.append(it)
            refreshRemarkUi()
        }
    }

    private fun refreshRemarkUi() {
        if (mRemarkSb.isEmpty()) {
            mRemarkDotV.setNewVisibility(View.GONE)
            return
        }
        mRemarkDotV.setNewVisibility(View.VISIBLE)
    }

    /**
     * 关闭键盘及下方可能的提示弹窗
     */
    private fun closeKeyboard() {
        CommonUtils.closeKeyboard(this, mManualSearchPcidEt, mManualSearchBundleEt)
        showInputPop(false)
    }

    private fun netEnsure(isJudge: Boolean = true) {
        // Refuses before any load and after a refresh has cleared mModel; outside all-bed mode it
        // also needs the work-count row.
        if (mModel == null || (mBundleNumSet == null && !mIsAllBed)) {
            showToast("请先下拉刷新获取到最新数据")
            return
        }
        if (mSelectPcpList.isEmpty()) {
            showToast("请选择报工工序")
            return
        }
        // All-bed mode skips the count checks. With loss reporting allowed (no substitute), any
        // difference between work count and cut count asks for confirmation, and confirming calls
        // back with isJudge false to skip the check. Example: cut 20, work 18 asks whether to
        // report as 18.
        if (mPutType == TYPE_SCAN || mPutType == TYPE_MANUAL) {
            val bundleNum = mBundleNumSet?.value ?: "0"
            if (canReportLossType()) {
                //做工数与裁床数不一致时需要弹二次确认
                if (isJudge) {
                    val modelBundleNum = mModel?.bundleNum ?: "0"
                    val result = NumberUtils.compareTo(bundleNum,modelBundleNum)
                    if (result != 0) {
                        DFIosStyleHint.showNow(supportFragmentManager,
                            "裁床数" + (mModel?.bundleNum ?: "0").formatNumber() +
                                    "，是否按" + bundleNum.formatNumber() + "报工？", "取消", "确定", object : DFIosStyleHint.Callback {
                                override fun rightClick() {
                                    netEnsure(false)
                                }
                            })
                        return
                    }
                }
            } else {
                //做工数应该为大于0的整数且不大于裁床数
                if (bundleNum.isEmpty() || bundleNum.parseInt() < 1) {
                    showToast("请确认填写的做工数")
                    return
                }
                // Substitute path: the work count must be at least 1 and not above the cut count.
                // Example: work 25 against cut 20 shows the "cannot exceed" toast.
                val modelBundleNum = mModel?.bundleNum ?: "0"
                if (NumberUtils.compareTo(bundleNum, modelBundleNum) > 0) {
                    showToast("做工数不能大于" + "裁床数")
                    return
                }
            }
        }
        showProgress()
        ProductManageApi.bfReport(mIsAllBed, mModel, mBundleNumSet?.value, mSelectPcpList,
            mSubstituteUserId, mRemarkSb.toString())
            .map {
                // Saved inside map, so it runs only when the request emits a result;
                // joinToString's default ", " separator is what netInfo splits on.
                mOldSelProcessId = mSelectPcpList.map { item -> item.getOnlyId() }.joinToString()
                it
            }
            .autoDispose2MainE(this)
            .subscribe({
                ToastUtil.getInstance().showSuccess("报工成功")
                // Clears the ticket and the remark draft. Manual mode and substitute reporting
                // reload with the selection cleared; other cases close, and finish then takes the
                // normal path because mModel is null.
                mModel = null
                mRemarkSb.clear()
                refreshRemarkUi()
                if (mPutType == TYPE_MANUAL || !mSubstituteUserId.isNullOrEmpty()) {
                    // 手动入菲和人员报工，模拟刷新
                    netInfo(mSelectSuiteTypeId, true)
                } else {
                    finish()// 扫码入菲和整床入菲，报工后返回
                }
            },{
                dismissProgress()
                val msg = it.message ?: ""
                DFIosStyleHint.showIKnow(supportFragmentManager, msg)
                // Except for the "please contact the team leader to confirm" message, the ticket
                // is cleared and reloaded, keeping the selections that can still be reported.
                if (!msg.contains("请联系组长确认")) {
                    mModel = null
                    netInfo(mSelectSuiteTypeId, false)
                }
            })
    }

    /**
     * In manual mode with a loaded ticket, the back button and finish return to the search panel
     * and clear mModel, so a second call really closes the page.
     */
    override fun finish() {
        //完全回退到手动入菲页面
        if (mPutType == TYPE_MANUAL && mModel != null) {
            mManualSearchV.setVisibility(View.VISIBLE)
            (mMoreIv.parent as ViewGroup).setNewVisibility(View.GONE)
            mManualSearchMaskV.setNewVisibility(View.GONE)
            mInfoV.setNewVisibility(View.GONE)
            mModel = null
            return
        }
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK from a started activity triggers a pull-to-refresh reload; other results
        // are ignored.
        if (resultCode != RESULT_OK) {return}
        mSfl.autoRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the cut-count dialog if it is still open when the activity is destroyed.
        mDfInputNumber?.dismissAllowingStateLoss()
    }
}
