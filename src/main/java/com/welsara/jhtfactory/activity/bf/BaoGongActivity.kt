/*
 * Runs a production-card reporting screen in one of two modes, chosen by the "type" extra:
 * per-process manual entry or whole-suite entry. At start it either fetches the card detail
 * through BfApi using the card and box codes, or takes a model passed in by the caller.
 * ProductionCardFlattener then splits that detail into mDetailModel and the row list mShowList,
 * which the recycler adapter shares. bindData fills the header and suite tabs, then loads the
 * reportable processes into mProcessDfModelList. A process must be selected before submitting, and
 * changing process or suite clears any entered quantities, after a confirmation when something is
 * filled. Submitting checks each row against its remaining task count, asks for confirmation when
 * a row exceeds it, then uploads the report and reloads the card.
 */
package com.welsara.jhtfactory.activity.bf

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.constant.UserInfoManager
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.dialog.DFModelBottom
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.basemodule.utils.ViewUtil
import com.welsara.basemodule.utils.kotlin.parseInt
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.net.exception.ServerException
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.main.MainActivity
import com.welsara.jhtfactory.activity.setting.UserListActivity
import com.welsara.jhtfactory.dialog.DFCreateBaoGongLossHint
import com.welsara.jhtfactory.dialog.DFMaterialDetails
import com.welsara.jhtfactory.dialog.DFProcessDescription
import com.welsara.jhtfactory.dialog.DFProductionRequirements
import com.welsara.jhtfactory.dialog.DFSizeChart
import com.welsara.jhtfactory.widget.KitView
import com.welsara.midappmodule.dialog.JhtDialog
import com.welsara.midappmodule.model.request.ReportCardRequestModel
import com.welsara.midappmodule.model.request.ReportDetailRequestModel
import com.welsara.midappmodule.model.response.bf.CardItemDetailModel
import com.welsara.midappmodule.model.response.bf.CardItemsByColorModel
import com.welsara.midappmodule.model.response.bf.LossReportModel
import com.welsara.midappmodule.model.response.bf.ProcessReportInfoModel
import com.welsara.midappmodule.model.response.bf.ProductionCardDetailModel
import com.welsara.midappmodule.model.response.good.SuiteModel
import com.welsara.midappmodule.model.response.user.UserModel
import com.welsara.midappmodule.netservice.bf.BfApi
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * A successful submit calls setResult(RESULT_OK), which reaches the launcher through the
 * startActivityForResult call in the companion.
 */
@Deprecated("3.0版本废弃")
class BaoGongActivity : BaseActivity() {

    companion object {
        /**
         * These strings are the values of the "type" extra and are compared by string equality, so
         * any other value behaves as manual reporting.
         */
        const val TYPE_MANUAL = "填数报工"
        const val TYPE_FULL = "整套填数报工"

        const val REQUEST_CODE = 10012

        /**
         *
         * @param pcId 生产卡ID
         * @param type 报工类型
         * @param bindCode 装箱码
         * @param model 数据
         *
         */
        fun startActivity(context: AppCompatActivity?, type: String, pcId: String? = null, bindCode: String? = null, model: ProductionCardDetailModel? = null) {
            // A null context launches nothing and reports nothing.
            context ?: return
            val intent = Intent(context, BaoGongActivity::class.java)
            intent.putExtra("pcId", pcId)
            intent.putExtra("type", type)
            intent.putExtra("bindCode", bindCode)
            // The model is read back with getParcelableExtra; when it is non-null, the first
            // detail load skips the network fetch.
            intent.putExtra("model", model)
            context.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    /** 列表行的操作：由 BaoGongRvAdapter 实现，供各行的点击和输入监听调用 */
    interface RowActions {
        fun closeKeyboard()
        fun showDFDelLoss(t: LossReportModel)
        fun showDFLoss(holder: BaseViewHolder, t: CardItemDetailModel, position: Int)
        fun autoFillNumber(holder: BaseViewHolder, t: CardItemsByColorModel, position: Int)
        fun getMaxNumberI(t: CardItemDetailModel, isNoLossReason: Boolean, numberStr: StringBuilder): Pair<Int, Boolean>
    }

    // 获取报工类型
    private val mPutType by lazy { intent.getStringExtra("type") ?: TYPE_MANUAL }

    private val mMoreBtn by lazy { findViewById<View>(R.id.btn_more) }
    private val mCommitBtn by lazy { findViewById<View>(R.id.btn_commit) }
    private val mTitleText by lazy { findViewById<TextView>(R.id.top_title) }

    private val mStrPcIdText by lazy { findViewById<TextView>(R.id.tv_str_pc_id) } //生产卡编号
    private val mBfIdLl by lazy { findViewById<View>(R.id.ll_bf_id) } //附属ID文本ui
    private val mBfIdTv by lazy { findViewById<TextView>(R.id.tv_bf_id) } //附属ID
    private val mChooseProcessBtn by lazy { findViewById<View>(R.id.btn_choose_process) } //选择工序
    private val mProcessText by lazy { findViewById<TextView>(R.id.tv_process) }
    private val mProcessIv by lazy { findViewById<View>(R.id.iv_process) }
    /**
     * Internal members like this one let the adapter and the process consumers, which receive this
     * activity, read and update screen state.
     */
    internal val mRecyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView) }

    private val pcId by lazy { intent.getStringExtra("pcId") } // 生产卡ID
    private val bindCode by lazy { intent.getStringExtra("bindCode") } // 装箱码

    /**
     * 默认值
     * 不为空为扫描进入页面
     *
     */
    private val mPutModel by lazy { intent.getParcelableExtra<ProductionCardDetailModel>("model") }

    // 套件ID
    private var suiteTypeId: String? = null

    /**
     * A missing type extra defaults to TYPE_MANUAL, so only an explicit TYPE_FULL enables
     * whole-suite behaviour.
     */
    private fun isTypeFullBaoGong() = mPutType == TYPE_FULL

    // 默认当前登录用户
    private var mWorkerId = UserInfoManager.getUId()

    private val mKitView by lazy { findViewById<KitView>(R.id.kitview) } //套件

    /**
     * Holds ordered lists of loss reports. clearFillQty empties each list but keeps its key, and a
     * successful submit clears the whole map.
     */
    internal val mSkuLossHm = LinkedHashMap<String, ArrayList<LossReportModel>>()

    // 数据源
    internal val mShowList = ArrayList<Any>()

    // 详情
    private var mDetailModel: ProductionCardDetailModel? = null
    /**
     * Stays null until the user picks a process and is reset on every process reload, and
     * doCommitReport refuses to run while it is null.
     */
    internal var mSelectProcessDFModel: DFModelBeanImpl? = null
    /**
     * Each entry id joins processId and pcpId with "###". For example, processId "P1" and pcpId
     * "C9" give "P1###C9".
     */
    internal val mProcessDfModelList = ArrayList<DFModelBeanImpl>() // 工序列表


    /**
     * The request code is not checked, so any OK result carrying a "userModel" extra switches the
     * reporting worker.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            val select = data?.getSerializableExtra("userModel") as UserModel?
            select?.let {
                mTitleText.text = it.name
                // The worker id is passed to BfApi.getReportProcess, so the process list is
                // reloaded for the new worker, without a progress indicator.
                mWorkerId = it.uId // 转换工人ID
                getReportProcess()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bao_gong)

        // initView attaches the adapter before loading starts, so the load subscriber's
        // notifyDataSetChanged has an adapter to refresh.
        initView()

        getCardDetailByReport(mPutModel)
    }

    // 初始化
    private fun initView() {
        updateKeyboardEnable()

        initTitleLayout(UserInfoManager.getUName())

        // 整套填数报工 -> 禁止选择工序
        if (isTypeFullBaoGong()) {
            // Full mode has one fixed process, so the chooser loses its background and arrow, and
            // its click handler below also ignores taps.
            mChooseProcessBtn.setBackgroundDrawable(null)
            mProcessIv.setNewVisibility(View.GONE)
            mMoreBtn.setNewVisibility(View.GONE)
        }

        // Only admins get the title dropdown; the user they pick comes back through
        // onActivityResult.
        if (MainActivity.isAdmin) {
            ViewUtil.setRightBtnImg(mTitleText, resources.getDrawable(com.welsara.midappmodule.R.drawable.icon_arrow_down_black), 0, 0, 6, 4)
            mTitleText.setOnClickListener {
                // 选择代替用户
                UserListActivity.startActivity(this, true)
            }
        }

        // 选择工序
        mChooseProcessBtn.setOnClickListener {
            // 整套填数报工 -> 禁止选择工序
            if (isTypeFullBaoGong()) return@setOnClickListener
            showProcessDialog()
        }

        // 提交按钮
        mCommitBtn.setOnClickListener {
            doCommitReport()
        }

        // 更多
        mMoreBtn.setOnClickListener {
            showDfMore()
        }

        // 初始化rv
        initRv()
    }

    // 初始化rv相关参数
    private fun initRv() {
        // The adapter holds this same mShowList instance, so in-place edits followed by
        // notifyDataSetChanged update the rows.
        mRecyclerView.adapter = BaoGongRvAdapter(this, BaoGongRvTypeSupport(), mShowList)
    }

    // 更多： 生产要求、工艺说明、用料明细、尺码对照
    private fun showDfMore() {
        // Each dialog needs ids from the loaded detail, so nothing opens until the detail exists.
        if (mDetailModel == null) return showToast("请刷新数据重试！")
        val list = arrayListOf(
            DFModelBeanImpl("生产要求", "生产要求"),
            DFModelBeanImpl("工艺说明", "工艺说明"),
            DFModelBeanImpl("用料明细", "用料明细"),
            DFModelBeanImpl("尺码对照", "尺码对照"),
        )

        // Each option uses its label as its id, so the when below dispatches on the label text.
        DFModelBottom.show(supportFragmentManager, "更多", list) {
            when (it.id) {
                "尺码对照" -> DFSizeChart.showNow(supportFragmentManager, null, mDetailModel?.pcId)
                "工艺说明" -> DFProcessDescription.showNow(supportFragmentManager, mDetailModel?.iId)
                "生产要求" -> DFProductionRequirements.showNow(supportFragmentManager, mDetailModel?.pcId)
                "用料明细" -> DFMaterialDetails.showNow(supportFragmentManager, null, mDetailModel?.pcId)
            }
        }
    }

    // 获取卡详情或转换
    private fun getCardDetailByReport(model: ProductionCardDetailModel? = null) {
        showProgress()

        // The card id and box code come straight from the launch extras.
        val objectMaybe = if (model == null) {
            if (isTypeFullBaoGong()) {
                // 扫描B卡获取详情
                BfApi.getCardDetailByFullReport(pcId, bindCode)
            } else {
                // 默认扫描G卡获取详情
                BfApi.getCardDetailByManualReport(pcId, bindCode)
            }
        } else {
            // 扫描进入
            Maybe.just(model).observeOn(Schedulers.computation())
        }

        // Both sources go through ProductionCardFlattener. For a passed-in model,
        // observeOn(computation) moves the flattening off the main thread. The result is a Pair of
        // the detail and the display rows.
        objectMaybe
            .map(ProductionCardFlattener)
            .autoDispose2MainE(this)
            .subscribe({
                dismissProgress()

                // 最终数据
                mDetailModel = it.first
                // The contents are replaced rather than the list object, because the adapter keeps
                // a reference to this instance.
                mShowList.clear()
                mShowList.addAll(it.second)
                mRecyclerView.adapter?.notifyDataSetChanged()

                // 绑定数据
                bindData()
            }, {
                dismissProgress()

                // On failure the previous detail and rows stay as they were.
                JhtDialog.showError(this, it.message)
            })
    }

    // 绑定数据
    private fun bindData() {
        mStrPcIdText.text = mDetailModel?.strPcId

        // 整套扫描B卡的 绑定附属ID
        if (isTypeFullBaoGong() && !mDetailModel?.bfId.isNullOrEmpty()) {
            // The attached-ID row is shown only in full mode with a non-empty bfId, and nothing
            // here hides it again.
            mBfIdLl.setNewVisibility(View.VISIBLE)

            mBfIdTv.text = mDetailModel?.bfId
        }

        // 绑定套装类型
        bindSuite(mDetailModel?.suiteList)

        // 绑定工序
        getReportProcess(isShowProgress = mPutModel == null, suiteTypeId = suiteTypeId)
    }

    // 绑定套装类型
    private fun bindSuite(suiteList: ArrayList<SuiteModel>?) {
        suiteList?.let {
            // The first suite's id becomes the default suite; an empty list sets it to null.
            suiteTypeId = if (it.size > 0) it[0].suiteTypeId else null

            // Builds an ordered map from suite type id to type name, taking only suites whose type
            // and id are both non-empty.
            val hm = linkedMapOf<String, String>()
            it.forEach { vm ->
                val suiteType = vm.suiteType
                val suiteTypeId = vm.suiteTypeId
                if (!suiteType.isNullOrEmpty() && !suiteTypeId.isNullOrEmpty()) {
                    if (!hm.containsKey(suiteType))
                        hm[suiteTypeId] = suiteType
                }
            }
            mKitView.bindKitList(hm, null)
        }

        // Before a tab change, a confirmation is asked whenever quantities are entered; after the
        // change, processes reload for the new suite.
        mKitView.setOnCheckChangeListener(object : KitView.OnCheckChangeListener {
            override fun onBeforeCheckChanged(isNext: (Boolean) -> Unit) {
                // 切换套装类型，校验当前是否都是0，是则判断是切换，否则提示
                if (isChangeProcessCanNext()) {
                    isNext(true)
                } else {
                    DFIosStyleHint.showNow(supportFragmentManager, "切换工序或部件，将重置页面数据。", "取消", "确认", object : DFIosStyleHint.Callback {
                        override fun rightClick() {
                            isNext(true)
                        }

                        override fun leftClick() {
                            // Cancelling keeps the current suite tab.
                            isNext(false)
                        }
                    })
                }
            }

            override fun onCheckChanged(id: String, text: String) {
                suiteTypeId = id
                getReportProcess(isShowProgress = true, suiteTypeId = suiteTypeId)
            }
        })
    }

    // 是否可切换
    private fun isChangeProcessCanNext(): Boolean {
        // Returns false at the first row with a positive good quantity or a positive summed loss,
        // and true when nothing is entered or there are no items. For example, fillQty 0 with
        // losses 0 and 3 sums to 3, so it returns false.
        mDetailModel?.items?.forEach {
            it.detail?.forEach DetailVm@{ dVm ->
                val fillQty = dVm.fillQty.parseInt()
                var lossQty = 0
                dVm.localLossItem.forEach {
                    lossQty += it.lossQty.parseInt()
                }
                if (fillQty > 0 || lossQty > 0) return false
            }
        }
        return true
    }

    // 获取可报工工序
    private fun getReportProcess(isShowProgress: Boolean? = false, suiteTypeId: String? = this.suiteTypeId) {
        // 整套需先获取套装信息
        if (isTypeFullBaoGong() && mDetailModel == null) {
            // Full mode builds its only process from the loaded detail, so it cannot proceed
            // before the detail exists.
            return showToast("请先获取套装信息")
        }

        // Clearing the selection before the request means an old selection can never be submitted
        // against a new worker or suite.
        mProcessText.text = ""
        mSelectProcessDFModel = null
        mProcessDfModelList.clear()

        if (isShowProgress == true) {
            showProgress()
        }

        // In full mode the list holds one process built from the fullSuite fields, with missing
        // values replaced by blanks.
        val obj = if (isTypeFullBaoGong()) {
            // 整套填数报工 (直接取能报工的工序)
            Maybe.just(
                arrayListOf(
                    ProcessReportInfoModel(
                        mDetailModel?.fullSuiteProcessId ?: "",
                        mDetailModel?.fullSuiteProcessName ?: "",
                        pcpId = mDetailModel?.fullSuitePcpId ?: ""
                    )
                )
            )
        } else {
            // 可报工工序查询
            BfApi.getReportProcess(workerId = mWorkerId, pcId = pcId ?: "", suiteTypeId = suiteTypeId)
                .flatMap(LossTypeMapper)
        }

        // Processes already reported by scanning are wrapped in an HTML font tag so they look
        // different. They still appear in the list, but doChooseProcess rejects them.
        obj.autoDispose2MainE(this).map {
            // 转换DFModel
            mProcessDfModelList.clear()
            it.forEach { vm ->
                var str = vm.processName ?: ""
                if (vm.isScanReportType()) str = "<font color='#7C8598'>${str}</font>"
                val id = vm.processId ?: ""
                val pcpId = vm.pcpId ?: ""
                mProcessDfModelList.add(DFModelBeanImpl(str, "$id###${pcpId}", model = vm))
            }

            it
        }
            .subscribe(
                ReportProcessConsumer(isShowProgress, this),
                ReportProcessErrorConsumer(isShowProgress, this)
            )
    }

    // 切换工序，清空savedList
    internal fun clearFillQty() {
        // The lists are emptied but their keys stay in the map.
        mSkuLossHm.values.forEach {
            it.clear()
        }

        // 清空报损列表数据
        val targetList = ArrayList<Any>()
        // LossReportModel rows are dropped by copying the others and refilling the same list
        // instance the adapter holds.
        mShowList.forEach {
            if (it !is LossReportModel) {
                targetList.add(it)
            }
        }
        mShowList.clear()
        mShowList.addAll(targetList.toList())
        // 清空填写数量
        mDetailModel?.let { dVm ->
            dVm.items?.forEach { iVm ->
                iVm.detail?.forEach { dVm2 ->
                    dVm2.fillQty = ""
                }
            }
            // The adapter is only notified when a detail is loaded.
            mRecyclerView.adapter?.notifyDataSetChanged()
        }
    }

    // 获取报工工序明细实体
    internal fun selectProcessDFModelAsModel(): ProcessReportInfoModel? {
        val model = mSelectProcessDFModel?.model
        // Returns null when no process is selected or when the entry carries a different model
        // type.
        if (model !is ProcessReportInfoModel) return null
        return model
    }

    // 选择报工工序
    private fun showProcessDialog(isJudge: Boolean = true) {
        // 请求取消了再点击，重新请求
        if (mProcessDfModelList.isEmpty()) {
            // 获取可报工工序
            getReportProcess(isShowProgress = true)
            // An empty list means the last load failed, was cancelled or returned nothing, so a
            // tap retries the request instead of opening an empty picker.
            return
        }

        // 校验当前是否都是0，是则判断是切换，否则提示
        if (!isChangeProcessCanNext() && isJudge) {
            // Confirming calls this method again with isJudge false so the check is not repeated;
            // only the right button is handled.
            DFIosStyleHint.showNow(supportFragmentManager, "切换工序或部件，将重置页面数据。", "取消", "确认", object : DFIosStyleHint.Callback {
                override fun rightClick() {
                    showProcessDialog(false)
                }
            })
            return
        }

        // The current selection is passed so the picker can mark it.
        DFModelBottom.show(supportFragmentManager, "选择报工工序", mProcessDfModelList, mSelectProcessDFModel) {
            doChooseProcess(it)
        }
    }

    internal fun doChooseProcess(t: DFModelBeanImpl) {
        val model = t.model as ProcessReportInfoModel
        // A process already reported by scanning cannot be reported by hand here; the previous
        // selection stays.
        if (model.isScanReportType()) {
            DFIosStyleHint.showIKnow(supportFragmentManager, "工序：${model.processName}已扫菲报工，请重新选择工序或扫描菲票。")
            return
        }

        mSelectProcessDFModel = t
        mProcessText.text = selectProcessDFModelAsModel()?.processName

        // Every process change wipes the entered quantities, because the remaining counts are
        // looked up per pcpId.
        clearFillQty()
        mRecyclerView.adapter?.notifyDataSetChanged()
    }

    // 请求报工
    private fun doCommitReport(isJudge: Boolean = true) {
        if (mSelectProcessDFModel == null) return showToast("请先选择工序")

        showProgress()
        // The request is built off the main thread, and any exception thrown inside map reaches
        // the error callback below.
        Maybe.just("")
            .observeOn(Schedulers.computation())
            .map {
                val model = ReportCardRequestModel()
                model.pcId = mDetailModel?.pcId
                model.pcpId = selectProcessDFModelAsModel()?.pcpId
                model.processId = selectProcessDFModelAsModel()?.processId

                model.realityWorker = mWorkerId // 实际报工人员

                model.suiteTypeId = suiteTypeId // 套件类型

                // 弹窗提示列表
                val dialogHintList = arrayListOf<String>()
                // 是否无限报数（最大报工数为-1）
                var isMaxIsNegativeOne = true

                mDetailModel?.items?.forEach {
                    it.detail?.forEach DetailVm@{ dVm ->
                        val fillQty = dVm.fillQty.parseInt()

                        var lossQty = 0
                        dVm.localLossItem.forEach {
                            lossQty += it.lossQty.parseInt()
                        }

                        // For example, qty 100, reported 60 and reported loss 5 give dQty 35;
                        // entering 30 good and 10 loss totals 40, which is over 35, so a hint is
                        // recorded. An over-reported row clamps dQty to 0, so any entry on it
                        // triggers a hint.
                        if (isJudge) {
                            // 获取最大任务数、填写的数量、报损数量、判断数量是否大于最大任务数
                            val qty = dVm.qty.parseInt()
                            // Reported counts are matched to the selected process by pcpId; with
                            // no match, both counts are parsed from null.
                            val targetVm = dVm.reportInfos?.firstOrNull { it.pcpId == selectProcessDFModelAsModel()?.pcpId }
                            val reportQty = targetVm?.reportQty.parseInt() // 已报工数量
                            val reportLossQty = targetVm?.lossQty.parseInt() // 已报工数(报损)
                            var dQty = qty - reportQty - reportLossQty
                            if (dQty < 0) dQty = 0

                            if ((fillQty > 0 || lossQty > 0) && (fillQty + lossQty) > dQty) {
                                // The flag stays true only if every over-limit row has a
                                // maxReportQty of -1; one row with a real maximum turns it false.
                                if (dVm.maxReportQty != -1) isMaxIsNegativeOne = false
                                // 记录
                                dialogHintList.add("${dVm.propertiesValue}，本次良品 <b><font color='#507CF7'>${fillQty}</font></b>、报废 <b><font color='#FF5F5F'>${lossQty}</font></b>，大于最大任务数 <b><font color='#262A2E'>${dQty}</font></b>")
                            }
                        }

                        // 此处使得属性都为空的数据，不再上传，走默认值
                        if (fillQty > 0 || lossQty > 0) {
                            // Only rows with a positive good or loss quantity are uploaded.
                            model.reportDetail.add(
                                ReportDetailRequestModel( // 明细
                                    dVm.pciId, dVm.fillQty, dVm.localLossItem
                                )
                            )
                        }
                    }
                }

                // With no row filled in, a ServerException carrying the prompt text goes to the
                // error callback, which shows it in a dialog.
                if (model.reportDetail.isNullOrEmpty()) {
                    throw ServerException(-99999, "请填写本次报工数量")
                }

                Triple(model, isMaxIsNegativeOne, dialogHintList)
            }
            .flatMap {
                // When hints exist, the Triple passes through unchanged and no API call is made;
                // the subscriber tells the two outcomes apart by type.
                if (it.third.isEmpty()) {
                    // 拼接数据
                    if (isTypeFullBaoGong()) {
                        // 上传填写报工B卡
                        BfApi.fullReportCard(it.first)
                    } else {
                        // 上传填写报工G卡
                        BfApi.manualReportCard(it.first)
                    }
                } else {
                    Maybe.just(it)
                }
            }
            .autoDispose2MainE(this)
            .subscribe({
                dismissProgress()

                // A Triple means the limit check found rows over their task count, so the
                // confirmation dialog opens instead of completing.
                if (it is Triple<*, *, *>) {
                    // 弹窗提示
                    showDFLossHint(it.second as Boolean, it.third as ArrayList<String>)
                } else {
                    showToast("操作成功")
                    // After success the local loss map is cleared, and the card is fetched again
                    // from the API, even when the screen was entered by scan, because no model is
                    // passed.
                    mSkuLossHm.clear() // 清空本地存数的数据
                    // 刷新列表
                    getCardDetailByReport()

                    setResult(RESULT_OK)
                }
            }, {
                dismissProgress()

                // 错误弹框提示
                DFIosStyleHint.showIKnow(supportFragmentManager, it.message)
            })
    }

    // 弹窗提示
    private fun showDFLossHint(canEnsure: Boolean, hintList: ArrayList<String>) {
        // When some over-limit row has a real maximum, the confirm text is blank. Otherwise
        // confirming resubmits with isJudge false, which skips the limit check and uploads.
        var str = "确认"
        if (!canEnsure) str = ""
        DFCreateBaoGongLossHint.showNow(supportFragmentManager, "请确认是否提交报工？", hintList, "取消", str, object : DFCreateBaoGongLossHint.Callback {
            override fun rightClick() {
                doCommitReport(false)
            }
        })
    }
}
