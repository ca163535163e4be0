/*
 * Runs a camera scanning screen that collects tickets for one work-reporting batch before handing
 * off to WorkReportingActivity. Codes arrive from the camera, from a decoded album image or from a
 * typed ticket number, and each one goes through doScanResult. That method fetches a
 * WorkReportingModel through WorkReportingApi, or reuses a supplied one, then checks it against
 * the batch state held in WorkReportingActivity's shared collections and builds its process maps.
 * doMoreScan then decides whether the user must pick processes, and setData plus setPcbIdTag store
 * the ticket and schedule the next scan. Camera scanning is paused before every request or dialog
 * and resumed through continuouslyScan once it is done or dismissed.
 */
package com.welsara.jhtfactory.activity.workreporting

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.welsara.basemodule.BaseApp
import com.welsara.basemodule.R
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.baseclass.ScanSwitchActivity
import com.welsara.basemodule.constant.UserInfoManager
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.model.TextMoreStyle
import com.welsara.basemodule.utils.ActivityUtils
import com.welsara.basemodule.utils.PermissionsUtil
import com.welsara.basemodule.utils.SoundUtil
import com.welsara.basemodule.utils.ViewUtil
import com.welsara.basemodule.utils.kotlin.dp2px
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.kotlin.setMoreStyle
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.net.exception.ServerException
import com.welsara.basemodule.utils.picselector.PictureSelectorHelper
import com.welsara.basemodule.utils.preference.PreferencesBy
import com.welsara.basemodule.utils.preference.preferencesE
import com.welsara.basemodule.utils.rxjava.RxBus
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.jhtfactory.activity.main.MainActivity
import com.welsara.jhtfactory.activity.setting.UserList3Activity
import com.welsara.midappmodule.constant.ReportTypeEnum
import com.welsara.midappmodule.model.event.WorkReportingEvent
import com.welsara.midappmodule.model.model.DFLeftRightTwoLevelSelectBottomModel
import com.welsara.midappmodule.model.response.workreporting.WorkReportingModel
import com.welsara.midappmodule.model.response.workreporting.WorkReportingProcessInfoModel
import com.welsara.midappmodule.netservice.workreporting.WorkReportingApi
import com.welsara.midappmodule.utils.MenuConfigManager
import com.welsara.midappmodule.utils.toast.ToastUtil
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import io.reactivex.rxjava3.core.Maybe
import kotlin.Pair
import kotlin.Triple

/**
 * The reporting mode comes from stored preferences (mWorkReportingActivityType and
 * mWorkReportingActivityWay), and the submitter comes from the launching intent.
 */
class ScanWorkReportingActivity : ScanSwitchActivity() {

    /**
     * Read lazily from the "userModel" extra with an unchecked cast; onCreate touches it once to
     * seed mUserModel.
     */
    private val mPutUserModel: Pair<String, String> by lazy {
        intent.getSerializableExtra("userModel") as Pair<String, String>
    }

    /**
     * Read-only stored submit type with default 0; the workReportingActivityType getter below
     * decides what is actually used.
     */
    private val mWorkReportingActivityType: Int by preferencesE(0)
    /**
     * Stored reporting way with default 2; the way getter can overwrite it with 0 when the
     * bed-reporting permission is missing.
     */
    private var mWorkReportingActivityWay: Int by preferencesE(2)

    /**
     * Set by setPcbIdTag once a ticket is stored; gotoNext posts a WorkReportingEvent only when
     * this is true.
     */
    private var isRefresh = false

    /*user*/
    private var mUserModel:Pair<String,String>? = null

    override fun getLayoutId(): Int {
        return R.layout.appm_activity_scan_work_reporting
    }

    /**
     * Back button in the top bar; setPcbIdTag and the error handler also use it to post delayed
     * resume calls.
     */
    private val mBackLl: LinearLayout by lazy { findViewById(R.id.top_back_btn) }
    /**
     * Reused as the album button in onCreate.
     */
    private val mPhone: TextView by lazy { findViewById(R.id.btn_one) }
    /**
     * Shows the current submitter and, when enabled, opens the user picker.
     */
    private val mTitleTv: TextView by lazy { findViewById(R.id.top_title) }
    /**
     * Goes to the next page without the back-press discard check.
     */
    private val mNext : TextView by lazy { findViewById(R.id.ensure_tv) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Wrap-content sizing keeps the dropdown arrow set by refreshTitleUi next to the name
        // instead of at the far edge.
        mTitleTv.layoutParams = mTitleTv.layoutParams.apply {
            width = FrameLayout.LayoutParams.WRAP_CONTENT
            height = FrameLayout.LayoutParams.WRAP_CONTENT
        }
        mTitleTv.compoundDrawablePadding = 8.dp2px()
        // Must run before refreshTitleUi; a null user from the intent is replaced there by the
        // logged-in user.
        mUserModel = mPutUserModel
        // System back and the top back button both call gotoNext(true), so both get the discard
        // confirmation.
        onBackPressedDispatcher.addCallback(this,object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                gotoNext(true)
            }
        })
        /*返回*/
        mBackLl.setOnClickListener { gotoNext(true) }
        // The hint is built from styled segments: a bold 20dp mode line, a 16dp prompt and an
        // optional clickable link.
        val style = ArrayList<TextMoreStyle>()
        style.add(
            TextMoreStyle.builder(
                if (isOnlyOneScan()) "${wayHint}模式"
                else when (workReportingActivityType) {
                    // In one-scan ways (2, 3, 4) the earlier branch applies, because
                    // workReportingActivityType is forced to 0 there. For example, without bed
                    // permission wayHint is empty and type 0 gives just the manual-submit text.
                    0 -> "手动提交${wayHint}模式"
                    1 -> "自动提交${wayHint}模式"
                    else -> "自动连扫${wayHint}模式"
                }
            )
                .setTextStyle(Typeface.BOLD)
                .setTextSize(20.dp2px())
                .build()
        )
        // The leading newline puts the prompt on its own line under the mode text.
        style.add(TextMoreStyle.builder("\n请扫描菲票二维码")
            .setTextSize(16.dp2px())
            .setTextStyle(-1)
            .build())
        // Uses the same condition as childBfReportType and doScanResult: child-ticket reporting is
        // enabled and the way is not a bed mode.
        if (enableChildBfReport && !isBed) {
            // A LinkMovementMethod is needed for the click span to receive taps, and a
            // highlightColor of 0 hides the tap highlight.
            mHintText.movementMethod = LinkMovementMethod.getInstance()
            mHintText.highlightColor = 0
            style.add(
                TextMoreStyle.builder("\n切换子菲报工方式")
                    .setTextColor(mHintText.resources.getColor(R.color.accent_blue))
                    .setTextSize(16.dp2px())
                    .setTextStyle(-1)
                    .setTextClickListener { _, _ ->
                        showDFChildBfReportType()
                    }
                    .build()
            )
        }
        val styleArr = style.toTypedArray()
        mHintText.setMoreStyle(*styleArr)
        // Sets whether the title is enabled, sets its arrow and fills mUserModel before the first
        // display.
        refreshTitleUi()
        // preventMultipoint debounces taps. The title is only enabled with proxy-reporting power
        // and an empty batch, so the submitter cannot change once tickets are collected.
        mTitleTv.preventMultipoint(this).subscribe {
            /*当前提交人*/
            val model: DFLeftRightTwoLevelSelectBottomModel = if (mUserModel == null) {
                DFLeftRightTwoLevelSelectBottomModel(
                    mUserModel?.first ?: UserInfoManager.getUId(),
                    mUserModel?.second ?: UserInfoManager.getUName()
                )
            } else {
                DFLeftRightTwoLevelSelectBottomModel(
                    mUserModel?.first ?: "",
                    mUserModel?.second ?: ""
                )
            }
            // Picking a user replaces the submitter, refreshes the title and broadcasts
            // WorkReportingEvent(1, user).
            UserList3Activity.showUserSingleDialog(
                this,
                this,
                supportFragmentManager, model
            ) { m ->
                mUserModel = Pair(m.id,m.name)
                refreshTitleUi()
                RxBus.get().post(WorkReportingEvent(1,mUserModel))
            }
        }
        mNext.setOnClickListener {
            gotoNext()
        }
        /*相册*/
        mPhone.visibility = View.VISIBLE
        mPhone.text = "相册"
        // Camera scanning is paused while the picker is open; every exit path below resumes it or
        // feeds the result into doScanResult.
        mPhone.setOnClickListener {
            getCameraScan()?.pauseContinuouslyScan()
            // choosePicLowQuality is passed a count of 1, and only the first result is used
            // anyway.
            PictureSelectorHelper.choosePicLowQuality(this, 1, object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    /*识别图片中的二维码*/
                    val path = result?.firstOrNull()?.realPath
                    // The image is decoded from realPath; an empty path leaves bitmap null and
                    // skips decoding.
                    val bitmap = if (path.isNullOrEmpty()) null else BitmapFactory.decodeFile(path)
                    // Photo-mode decoding takes the originalValue of the first code found, or null
                    // when there is none.
                    val value = bitmap?.let { b ->
                        ScanUtil.decodeWithBitmap(
                            this@ScanWorkReportingActivity,
                            b,
                            HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create()
                        )?.firstOrNull()?.originalValue
                    }
                    // If nothing is decoded, scanning resumes; otherwise the value takes the same
                    // path as a camera result.
                    if (value.isNullOrEmpty()) continuouslyScan()
                    else doScanResult(value)
                }

                // Cancelling the picker must resume scanning, because it was paused on click.
                override fun onCancel() {
                    continuouslyScan()
                }
            })
        }
        // The bottom tip is turned into a styled link that opens manual ticket-number input.
        mLlBottomTip.setNewVisibility(View.VISIBLE)
        mTvBottomTip.setNewVisibility(View.VISIBLE)
        mTvBottomTip.setTextColor(mTvBottomTip.resources.getColor(R.color.accent_blue))
        mTvBottomTip.textSize = 16f
        mTvBottomTip.text = "输入菲票号报工"
        // Debounced the same way as the title tap.
        mLlBottomTip.preventMultipoint(this).subscribe {
            showDfInput()
        }
    }

    private val mLlBottomTip by lazy { findViewById<View>(R.id.layout_bottom_tip) }
    private val mTvBottomTip by lazy { findViewById<TextView>(R.id.tv_bottom_tip) }

    /*0手动提交，1自动提交，其他自动连扫*/
    private val workReportingActivityType: Int
        get() {
            // One-scan ways force type 0, so each scan leads straight to the next page.
            if (isOnlyOneScan()) return 0
            return mWorkReportingActivityType
        }

    /**
     * Empty without bed permission; otherwise the ReportTypeEnum description for the current way,
     * with a "-" prefix when it follows the submit-mode text.
     */
    private val wayHint: String
        get() {
            return if (!isBedPermission) ""
            else {
                val m = WorkReportingActivity.getReportTypeEnum(way)
                if (isOnlyOneScan()) m.des
                else "-${m.des}"
            }
        }
    /**
     * Permission lookups are lazy, so each is read once per activity instance.
     */
    private val isBedPermission: Boolean by lazy {
        MenuConfigManager.isMenuPermissions(null, "@整床报工")
    }
    /**
     * The stored way is only trusted when the user has bed permission. For example, with stored
     * way 2 and no permission, the preference is rewritten to 0 and 0 is returned.
     */
    private val way: Int
        get() {
            val way = mWorkReportingActivityWay
            val has = isBedPermission
            if (way != 0) {
                if (!has) {
                    mWorkReportingActivityWay = 0
                    return 0
                }
            }
            return way
        }
    private val isBed: Boolean
        get() {
            // Ways 1 to 4 count as bed modes. isOnlyOneScan covers only 2, 3 and 4, so way 1 is a
            // bed mode that still allows multiple scans.
            return when (way) {
                1, 2, 4, 3 -> true
                else -> false
            }
        }
    private val hasProxyReportPower: Boolean by lazy {
        MenuConfigManager.isMenuPermissions(null, "@代人报工")
    }
    private val hasLossPower: Boolean by lazy {
        MenuConfigManager.isMenuPermissions(null, "@员工报损权限")
    }
    private val enableChildBfReport: Boolean by lazy {
        // False when permissionModel is null.
        MainActivity.permissionModel?.enableChildBfReport ?: false
    }
    /**
     * 0 when the feature is off or a bed mode is active. Otherwise the batch type comes from the
     * first SHOW_LIST entry, which is the latest ticket because setData inserts at index 0, and
     * falls back to the stored choice when the batch is empty.
     */
    val childBfReportType: Int
        get() {
            if (!enableChildBfReport || isBed) return 0
            return if (WorkReportingActivity.SHOW_LIST.isNotEmpty()) WorkReportingActivity.SHOW_LIST.first().localChildBfReportType
            else mSpChildBfReportType
        }
    /**
     * The key includes the user id, so each user keeps their own stored child type (default 1) in
     * the "jhtFactorySp" file.
     */
    private var mSpChildBfReportType: Int by PreferencesBy(BaseApp.app, 1, {
        "${UserInfoManager.getUId()}_workreportingactivity_childrbfreport"
    }, "jhtFactorySp")
    /**
     * Per-user "don't ask again" flag; when false, the first child ticket in a batch triggers the
     * type dialog.
     */
    private var mSpChildBfReportNotRemind: Boolean by PreferencesBy(BaseApp.app, false, {
        "${UserInfoManager.getUId()}_workreportingactivity_childrbfreport_notremind"
    }, "jhtFactorySp")

    /**
     * Serves two callers. From the hint link (model null) it only stores the choice. From
     * doScanResult's sentinel error it also re-runs the scan with the stashed model.
     */
    private fun showDFChildBfReportType(scanStr: String? = null, pcbId: String? = null, fromCoId: String? = null, model: WorkReportingModel? = null) {
        getCameraScan()?.pauseContinuouslyScan()
        // The dialog is seeded with the stored type and flag; dismissing it resumes scanning.
        DFWorkReportingChildBfType.showNow(supportFragmentManager, mSpChildBfReportType, mSpChildBfReportNotRemind, {
            /*dismiss*/
            continuouslyScan()
        }) { m, isNotRemind ->
            if (model == null && WorkReportingActivity.SHOW_LIST.isNotEmpty()) {
                DFIosStyleHint.showIKnow(supportFragmentManager, "同一次报工不允许同时既含子菲又含母菲", callback = object : DFIosStyleHint.Callback {
                    override fun rightClick() {
                        continuouslyScan()
                    }
                })
            } else {
                // The choice and the no-remind flag are saved before re-running, because
                // doScanResult reads them.
                mSpChildBfReportType = m
                mSpChildBfReportNotRemind = isNotRemind
                if (model == null) continuouslyScan()
                else {
                    // isJudgeChildBfDF is false so the dialog cannot reopen. Type 0 reuses the
                    // fetched model without a new request. Any other type passes null, so the
                    // ticket is fetched again with needChildBf computed from the saved type, for
                    // example true for type 1.
                    doScanResult(scanStr, pcbId, fromCoId, false, if (m == 0) model else null)
                }
            }
        }
    }

    /*输入菲票号*/
    private fun showDfInput() {
        // Pauses the camera while the input dialog is open.
        getCameraScan()?.pauseContinuouslyScan()
        // Manual entry supplies a company id and ticket id and no scan string, so the API call is
        // keyed by pcbId and fromCoId.
        DFScanWorkReportingInput.showNow(supportFragmentManager, {
            continuouslyScan()
        }) { coId, id ->
            doScanResult(null, id, coId)
        }
    }

    /**
     * The default argument reads the current way, including its permission reset.
     */
    private fun isOnlyOneScan(way: Int = this.way): Boolean =
        way == 2 || way == 4 || way == 3
    private fun refreshTitleUi() {
        // The title arrow and tap are offered only with proxy power and an empty batch; every
        // other case disables the title and clears the drawable.
        if (hasProxyReportPower) {
            if (WorkReportingActivity.SHOW_LIST.isNullOrEmpty()) {
                mTitleTv.isEnabled = true
                ViewUtil.setRightBtnImg(mTitleTv, resources.getDrawable(com.welsara.midappmodule.R.drawable.icon_arrow_down_black), 0, 0, 6, 4)
            } else {
                mTitleTv.isEnabled = false
                ViewUtil.setRightBtnImg(mTitleTv, null, 0, 0, 0, 0)
            }
        } else {
            mTitleTv.isEnabled = false
            ViewUtil.setRightBtnImg(mTitleTv, null, 0, 0, 0, 0)
        }
        // Falls back to the logged-in user whenever no submitter is set.
        if (mUserModel == null)
            mUserModel = Pair(UserInfoManager.getUId(),UserInfoManager.getUName())
        mTitleTv.text = mUserModel?.second
    }

    /*继续扫码*/
    internal fun continuouslyScan() {
        // Only resumes when the camera preview (from the base class) exists and is visible.
        if (mPreviewView != null && mPreviewView.visibility == View.VISIBLE) {
            getCameraScan()?.resumeContinuouslyScan()
        }
    }

    /**
     * Text input from the base class is handled like a camera result, without the pause call.
     */
    override fun onScanEnter(scanText: String) {
        doScanResult(scanText)
    }

    /**
     * Pausing first stops the same code from being processed again while the request is in flight.
     */
    override fun onScanResultCallback(originalValue: String): Boolean {
        getCameraScan()?.pauseContinuouslyScan()
        doScanResult(originalValue)
        return true
    }

    /**
     * Validates a ticket and builds its process data. Every failure is thrown as a ServerException
     * inside map, and the error callback branches on the message text. The optional arguments
     * support the re-run from the child-type dialog.
     */
    internal fun doScanResult(
        scanStr: String?,
        pcbId: String? = null,
        fromCoId: String? = null,
        isJudgeChildBfDF : Boolean = true,
        model: WorkReportingModel? = null
    ) {
        val isEmpty = WorkReportingActivity.SHOW_LIST.isEmpty()
        // needChildBf has three states. null means the first ticket with reminding and dialog
        // judging on. true or false comes from the stored or batch type. false applies when the
        // feature is off or a bed mode is active.
        val needChildBf: Boolean? = if (enableChildBfReport && !isBed) {
            if (isEmpty) {
                if (!mSpChildBfReportNotRemind && isJudgeChildBfDF) null else mSpChildBfReportType == 1
            }
            else childBfReportType == 1
        } else false
        // true for null or true, null for false. For example, feature on with an empty batch and
        // reminding on gives needChildBf null and childBfReportTypeForFQC true.
        val childBfReportTypeForFQC = if (needChildBf != false) true else null
        showProgress()
        var tempModel: WorkReportingModel? = null
        // A supplied model skips the network call; the same checks below still run on it.
        val maybe: Maybe<WorkReportingModel> = if (model == null)
            WorkReportingApi.getBfInfoForQuickReport(
                scanStr, pcbId, fromCoId,
                mUserModel?.first ?: "",
                WorkReportingActivity.getReportTypeEnum(way),
                needChildBf,
                childBfReportTypeForFQC
            ) else {
            Maybe.just(model)
        }
        maybe.map {
            //判断，copy，计算，过滤可报工数量
            if (enableChildBfReport && !isBed) {
                // Counts as a child ticket only when both server flags are true.
                val isChildBf =
                    it.isChildBf == true && it.hasLinkProcessOrder == true
                // Mixing rule for a non-empty batch. A parent ticket is rejected when the batch is
                // child type 1, and a child ticket is rejected when the batch type differs from
                // the stored choice.
                if (!isEmpty && ((childBfReportType == 1 && !isChildBf) || (isChildBf && childBfReportType != mSpChildBfReportType))) {
                    throw ServerException(-99999, "同一次报工不允许同时既含子菲又含母菲")
                }
                // First child ticket with reminding on: the model is stashed in tempModel and a
                // sentinel message is thrown. The error handler compares against the same literal
                // text, so the two strings must stay identical.
                if (isJudgeChildBfDF && isEmpty && isChildBf && !mSpChildBfReportNotRemind) {
                    tempModel = it
                    throw ServerException(-99999, "选择子菲报工类型")
                }
                // Stored on the model, and later read back by childBfReportType from the batch's
                // first entry.
                it.localChildBfReportType = if (isChildBf) mSpChildBfReportType else 0
            }
            // Once a batch has a company, every later ticket must share it.
            if (!WorkReportingActivity.FROM_CO_ID.isNullOrEmpty()
                && WorkReportingActivity.FROM_CO_ID != it.fromCoId
            ) {
                throw ServerException(-99999, "不支持扫多个公司的菲票报工")
            }
            if (it.processInfos.isNullOrEmpty()) {
                throw ServerException(-99999, "未找到环节工序，请先配置")
            }
            // In bed modes the server must report bed power for the chosen submitter.
            if (!it.hasBedReportPower && isBed) {
                throw ServerException(-99999, "${mUserModel?.second}：没有整床报工权限")
            }
            // Dispatched tickets must target the same warehouse set as the batch. The comparison
            // uses getOnlyId sets, so order and duplicates do not matter.
            if (it.isDispatch == true) {
                if (!WorkReportingActivity.WMS_LIST.isNullOrEmpty()) {
                    if (WorkReportingActivity.WMS_LIST.map { map -> map.getOnlyId() }.toSet() != it.backWmsWhs?.map { map -> map.getOnlyId() }?.toSet()) {
                        throw ServerException(-99999, "此菲票入库仓库与已扫菲票不一致，无法本次扫菲报工")
                    }
                }
            }
            /*是否全部已报完*/
            var isMer = true
            // Maps fpniId to processId to the template model, in server order. outProcessMap and
            // allKeys hold the same entries keyed "fpniId#processId".
            val all = LinkedHashMap<String, LinkedHashMap<String, WorkReportingProcessInfoModel>>()
            val reportTypeEnum = WorkReportingActivity.getReportTypeEnum(way)
            it.localReportType = reportTypeEnum
            val outProcessMap = HashMap<String, WorkReportingProcessInfoModel>()
            val allKeys = LinkedHashSet<String>()
            it.processInfos?.let { list ->
                list.forEach model@{ first ->
                    if (it.processInfos?.size == 1)
                        first.isDefault = true
                    val s1 = first.fpniId.toString()
                    val s2 = first.processId.toString()
                    all.getOrPut(s1){ LinkedHashMap() }.apply {
                        // The local flags are set before calShowLossItem, which is called last and
                        // may rely on them.
                        first.localLossPower = hasLossPower
                        first.localHasOverReportPower = it.hasOverReportPower
                        first.localReportType = reportTypeEnum
                        first.calShowLossItem()
                        this[s2] = first
                    }
                    outProcessMap["$s1#$s2"] = first
                    allKeys.add("$s1#$s2")
                }
            }
            // Builds each item's own map by copying the template and overlaying the item's price
            // and quantities.
            it.items?.let { items ->
                items.forEach ic@{ item ->
                    val isSameSize = item.reportableProcessInfo?.size == it.processInfos?.size
                    /*未派发给此项的工序*/
                    val outProcessId = if (!isSameSize)
                        LinkedHashSet<String>().apply { addAll(allKeys) } else LinkedHashSet<String>()
                    item.localAllProcessMap = LinkedHashMap()
                    item.reportableProcessInfo?.let sc@{ list ->
                        list.forEach second@{ second ->
                            val s1 = second.fpniId.toString()
                            val s2 = second.processId.toString()
                            val processMap = item.localAllProcessMap!!.getOrPut(s1){ LinkedHashMap() }
                            val key = "$s1#$s2"
                            // Every reportable process of an item must also appear in
                            // processInfos, because this lookup is forced non-null.
                            val third = outProcessMap[key]!!
                            val model = third.copy()
                            model.price = second.price
                            model.taskQty = second.taskQty
                            model.reportedGoodQty = second.reportedGoodQty
                            model.reportedLossQty = second.reportedLossQty
                            model.reportableQty = second.reportableQty
                            model.reportItems = second.reportItems
                            processMap[s2] = model
                            model.localMaxCanQty = model.getRealMaxReportableQty()
                            // With over-report power the cap is 99999999; otherwise it equals the
                            // reportable maximum.
                            model.localMaxQty = if (model.localHasOverReportPower) "99999999" else model.localMaxCanQty
                            // The template takes its cap from the first item with a positive cap.
                            if (third.localMaxQty.isNullOrEmpty() && NumberUtils.compareTo(model.localMaxQty, "0") > 0)
                                third.localMaxQty = model.localMaxQty
                            // Quantity defaults to the full reportable amount and is preselected
                            // only when positive. For example, "12" gives localQty "12" and
                            // selected, while "0" leaves it unselected.
                            model.localQty = model.localMaxCanQty
                            model.localSelect = NumberUtils.compareTo(model.localQty, "0") > 0
                            if (NumberUtils.compareTo(model.localMaxCanQty, "0") > 0) isMer = false
                            if (!isSameSize) outProcessId.remove(key)
                        }
                    }
                    if (outProcessId.isNotEmpty()) {
                        for (id in outProcessId) {
                            val p = outProcessMap[id]!!
                            val model = p.copy()
                            model.localSelectHint = "未派发工序"
                            model.localSelect = false
                            val idArray = id.split("#")
                            item.localAllProcessMap!!.getOrPut(idArray[0]){ LinkedHashMap() }[idArray[1]] = model
                        }
                    }
                }
            }
            // A fully reported ticket is rejected unless over-reporting is allowed. Each message
            // ends with one of the suffixes the error handler treats as a toast-and-resume case.
            if (isMer && !it.hasOverReportPower) {
                when (reportTypeEnum) {
                    ReportTypeEnum.FULL_BED_SAME_ITEM -> throw ServerException(-99999,"本床已全部报工，无需重复报工")
                    ReportTypeEnum.FULL_BED_SAME_SKU -> throw ServerException(-99999,"本床此sku的菲票已全部报工，无需重复报工")
                    ReportTypeEnum.FULL_BED_SAME_COLOR -> throw ServerException(-99999,"本床此颜色的菲票已全部报工，无需重复报工")
                    ReportTypeEnum.FULL_BED_SCAN -> throw ServerException(-99999,"本床同类菲票已全部报工，无需重复报工")
                    else -> throw ServerException(-99999,"该${it.pcbId}菲票已报工完成")
                }
            }
            // Keeps only processes flagged isDefault, which this code sets when there is exactly
            // one process; empty first-level groups are dropped.
            val selectAll = LinkedHashMap<String, LinkedHashMap<String, WorkReportingProcessInfoModel>>()
            all.forEach f@{ first ->
                val valueMap = LinkedHashMap<String, WorkReportingProcessInfoModel>()
                first.value.forEach s@{ second ->
                    if (second.value.isDefault) {
                        valueMap[second.key] = second.value
                    }
                }
                if (valueMap.isNotEmpty()) selectAll[first.key] = valueMap
            }
            // Seeds each item's displayed rows with copies for the preselected processes; each
            // item must contain those keys.
            it.items?.let { items ->
                items.forEach ic@{ item ->
                    item.localItems = ArrayList()
                    selectAll.forEach ch1@{ first ->
                        val firstKey = first.key
                        first.value.forEach s@{ second ->
                            val secondKey = second.key
                            item.localItems?.let { list ->
                                val value = item.localAllProcessMap!![firstKey]!![secondKey]!!
                                list.add(value.copy())
                            }
                        }
                    }
                }
            }
            // The model, the full process map and the preselected map travel together into doScan
            // and setData.
            Triple(it, all, selectAll)
        }.autoDispose2MainE(this).subscribe({
            dismissProgress()
            val m = it.first
            /*相同pcbId*/
            val pcbModel = WorkReportingActivity.PCB_ID_MAP[m.getOnlyId()]
            if (pcbModel != null) {
                if (isFinishing) return@subscribe
                SoundUtil.getInstance().playAir()
                ToastUtil.getInstance().showBottomShort("该${m.pcbId}菲票已扫菲")
                WorkReportingActivity.SHOW_LIST.remove(pcbModel)
                WorkReportingActivity.PCB_ID_MAP.remove(m.getOnlyId())
                val itm = it.second
                /*按旧数据过滤后的选中工序*/
                val map = LinkedHashMap<String, LinkedHashMap<String, WorkReportingProcessInfoModel>>()
                /*旧数据第一项的工序*/
                val newMap = LinkedHashMap<String, LinkedHashMap<String, WorkReportingProcessInfoModel>>()
                /*showData*/
                val oldShowDataMap = HashMap<String, HashMap<String, WorkReportingProcessInfoModel>>()
                // oldShowDataMap indexes each old row by representPcbId, then "fpniId#processId".
                // newMap records only the first old item's processes, which define the previous
                // selection.
                if (!pcbModel.items.isNullOrEmpty()) {
                    var index = 0
                    pcbModel.items?.forEach f@{ first ->
                        index++
                        val key1 = first.representPcbId ?: ""
                        val oldShowItemMap =
                            oldShowDataMap.getOrPut(key1) { HashMap<String, WorkReportingProcessInfoModel>() }
                        first.localItems?.forEach { second ->
                            oldShowItemMap["${second.fpniId}#${second.processId}"] = second
                            if (index == 1) {
                                newMap.getOrPut(second.fpniId ?: "") { LinkedHashMap() }[second.processId
                                    ?: ""] = second
                            }
                        }
                    }
                }
                // The new full map is filtered to the previously selected processes that still
                // exist; groups the old ticket lacked are skipped.
                itm.forEach f@{
                    val newMapIt = newMap[it.key] ?: return@f
                    val second = LinkedHashMap<String, WorkReportingProcessInfoModel>()
                    it.value.forEach s@{ v ->
                        if (newMapIt.containsKey(v.key)) {
                            second[v.key] = v.value
                        }
                    }
                    if (second.isNotEmpty()) map[it.key] = second
                }
                // The old remark is carried over, since the fetched model does not hold it.
                m.localRemark = pcbModel.localRemark
                setData(
                    m,
                    itm,
                    map,
                    oldShowDataMap
                )
                // No success toast for a rescan, and scanning resumes after the longer delay.
                setPcbIdTag(m,true,true,false)
                return@subscribe
            }
            // New tickets go on to mode-specific handling.
            doScan(it)
        }, {
            dismissProgress()
            SoundUtil.getInstance().playAir()
            val text = it.message ?: ""
            // Sentinel from the child-ticket check: opens the type dialog with the stashed model
            // instead of an error.
            if (text == "选择子菲报工类型") {
                showDFChildBfReportType(scanStr, pcbId, fromCoId, tempModel)
                return@subscribe
            }
            // Already-reported results only toast and resume after 1500 ms, with no dialog to
            // dismiss.
            if (text.endsWith("已报工完成") || text.endsWith("无需重复报工")) {
                if (isFinishing) return@subscribe
                ToastUtil.getInstance().showBottomShort(text)
                mBackLl.postDelayed({
                    continuouslyScan()
                }, 1500)
                return@subscribe
            }
            // Every other failure, including the thrown validation messages, shows a dialog whose
            // confirm resumes scanning.
            DFIosStyleHint.showIKnow(supportFragmentManager,
                text,
                callback = object : DFIosStyleHint.Callback {
                    override fun rightClick() {
                        continuouslyScan()
                    }
                }
            )
        })
    }

    private fun doScan(it: Triple<WorkReportingModel, LinkedHashMap<String, LinkedHashMap<String, WorkReportingProcessInfoModel>>, LinkedHashMap<String, LinkedHashMap<String, WorkReportingProcessInfoModel>>>) {
        // Types 0 and 2, or any value other than 1, continue into doMoreScan.
        if (workReportingActivityType != 1) {
            doMoreScan(it)
        }
    }

    private fun doMoreScan(it: Triple<WorkReportingModel, LinkedHashMap<String, LinkedHashMap<String, WorkReportingProcessInfoModel>>, LinkedHashMap<String, LinkedHashMap<String, WorkReportingProcessInfoModel>>>) {
        /*手动提交时选完工序直接去下一页*/
        val isNext = workReportingActivityType == 0

        // Latest ticket already in the batch, or null for the first scan.
        val firstM = WorkReportingActivity.SHOW_LIST.firstOrNull()
        val m = it.first
        /*已有扫菲且不允许切换工序*/
        val isLockProcess = if (!isNext && firstM != null) {
            MainActivity.permissionModel?.enableReportSwitchProcess != true
        } else false
        // A first ticket, or one with a different iId while unlocked, is treated as a fresh
        // selection. A dialog appears when there are several processes, unless manual mode already
        // has defaults. A single-process ticket in type 0 is stored and moves on at once.
        if (firstM?.iId != m.iId && !isLockProcess) {
            if (it.first.processInfos?.size != 1
                && (!isNext || it.third.isEmpty())
            ) {
                showDfProcess(it, isNext)
                return
            }
            setData(it.first, it.second, it.third)
            setPcbIdTag(it.first,!isNext,!isNext)
            if (isNext) gotoNext()
            return
        }

        // Otherwise the ticket is matched against the processes selected for the batch.
        val selectProcessMap = WorkReportingActivity.SELECT_PROCESS_MAP
        val all = it.second
        /*已选工序在此菲票中的数据*/
        val showSelect = LinkedHashMap<String, LinkedHashMap<String,WorkReportingProcessInfoModel>>()
        /*所选工序key*/
        val newAllProcessKeys = LinkedHashSet<String>()
        val oldPMerKeys = LinkedHashSet<String>()
        /*此菲票含全部所选工序*/
        var hasMer = false
        /*此菲票含部分所选工序*/
        var hasMer2 = false
        /*所选工序已全部报完*/
        var hasMer3 = false
        // hasMer needs every selected process to exist on this ticket; hasMer2 needs at least one.
        if (selectProcessMap.isNotEmpty()) {
            hasMer = true
            selectProcessMap.forEach f@{ first ->
                val sm = LinkedHashMap<String, WorkReportingProcessInfoModel>()
                first.value.forEach s@{ second ->
                    val wm = all[first.key]?.get(second.key)
                    if (wm != null) {
                        sm[second.key] = wm.copy()
                        newAllProcessKeys.add("${first.key}#${second.key}")
                        hasMer2 = true
                    } else {
                        hasMer = false
                    }
                }
                if (sm.isNotEmpty()) {
                    showSelect[first.key] = sm
                    oldPMerKeys.add(first.key)
                }
            }
            // Checked only without over-report power, when all selected processes match or when
            // locked with a partial match.
            if ((hasMer || (isLockProcess && hasMer2)) && !m.hasOverReportPower) {
                val localAllProcessMap = m.items?.firstOrNull()?.localAllProcessMap ?: LinkedHashMap()
                // True unless some selected process on the first item still has a positive
                // reportable maximum.
                hasMer3 = run check@{
                    localAllProcessMap.forEach nA@{ first ->
                        if (!oldPMerKeys.contains(first.key)) return@nA
                        first.value.forEach nS@{ second ->
                            if (newAllProcessKeys.contains("${first.key}#${second.key}")
                                && NumberUtils.compareTo(second.value.localMaxCanQty, "0") > 0
                            ) return@check false
                        }
                    }
                    true
                }
            }
        }
        // The matched selection replaces the preselection, so setData keeps the batch's processes.
        if (showSelect.isNotEmpty()) {
            it.third.clear()
            it.third.putAll(showSelect)
        }
        // When unlocked and any selected process is missing, the user must choose again;
        // continuous mode adds a sound and a toast first.
        if (!isLockProcess && !hasMer) {
            /*本次扫码没有可报的工序*/
            if (!isNext) {
                SoundUtil.getInstance().playAir()
                ToastUtil.getInstance().showBottomShort("工序不一致，请重新选择")
            }
            showDfProcess(it, isNext)
            return
        }
        // When locked and nothing matches, the ticket is dropped with a toast naming the locked
        // processes.
        if (isLockProcess && !hasMer2) {
            SoundUtil.getInstance().playAir()
            val processName = ArrayList<WorkReportingProcessInfoModel>().apply {
                selectProcessMap.forEach { this.addAll(it.value.values) }
            }.joinToString(",") { it.processName ?: "" }
            ToastUtil.getInstance().showBottomShort("此菲无法报工「${processName}」")
            continuouslyScan()
            return
        }
        // When the selected processes are already fully reported, a locked batch rejects the
        // ticket and an unlocked one reopens selection.
        if (hasMer3 && !m.hasOverReportPower) {
            if (isLockProcess) {
                SoundUtil.getInstance().playAir()
                val processName = ArrayList<WorkReportingProcessInfoModel>().apply {
                    selectProcessMap.forEach { this.addAll(it.value.values) }
                }.joinToString(",") { it.processName ?: "" }
                ToastUtil.getInstance().showBottomShort("「${processName}」已全部报工完，无需继续报工")
                continuouslyScan()
                return
            }
            showDfProcess(it, isNext)
            return
        }
        // Stored with the matched selection; continuous mode resumes after the longer delay.
        setData(m, it.second, it.third)
        setPcbIdTag(m,!isNext,!isNext)
        if (isNext) {
            gotoNext()
        }
    }

    private fun showDfProcess(it: Triple<WorkReportingModel, LinkedHashMap<String, LinkedHashMap<String, WorkReportingProcessInfoModel>>, LinkedHashMap<String, LinkedHashMap<String, WorkReportingProcessInfoModel>>>, isNext: Boolean = false) {
        // The dialog gets the ticket id, iId, picture, all processes and the preselection.
        DFSelectProcessStage.showNow(supportFragmentManager, it.first.pcbId, it.first.iId, it.first.pic,it.second, it.third,
            object : DFSelectProcessStage.Callback {
                override fun dismiss() {
                    continuouslyScan()
                }
                // The chosen map becomes the batch selection. Continuous mode resumes scanning
                // without delay, and manual mode moves to the next page.
                override fun callback(map: LinkedHashMap<String, LinkedHashMap<String, WorkReportingProcessInfoModel>>) {
                    val m = it.first
                    setData(it, map)
                    setPcbIdTag(m,!isNext,false)
                    if (isNext) gotoNext()
                }
            }
        )
    }

    private fun setData(
        it: Triple<WorkReportingModel, LinkedHashMap<String, LinkedHashMap<String, WorkReportingProcessInfoModel>>, LinkedHashMap<String, LinkedHashMap<String, WorkReportingProcessInfoModel>>>,
        selectMap: LinkedHashMap<String, LinkedHashMap<String, WorkReportingProcessInfoModel>>
    ) {
        setData(it.first, it.second, selectMap)
    }

    /**
     * Makes this ticket's maps the batch-wide all/select maps, then rebuilds each item's displayed
     * rows from selectMap. Processes an item lacks are skipped, and a rescan carries over the old
     * quantity and loss-row state.
     */
    private fun setData(
        m: WorkReportingModel,
        allMap: LinkedHashMap<String, LinkedHashMap<String, WorkReportingProcessInfoModel>>,
        selectMap: LinkedHashMap<String, LinkedHashMap<String, WorkReportingProcessInfoModel>>,
        oldShowDataMap: HashMap<String, HashMap<String, WorkReportingProcessInfoModel>>? = null
    ) {
        /*all*/
        WorkReportingActivity.ALL_PROCESS_MAP.clear()
        WorkReportingActivity.ALL_PROCESS_MAP.putAll(allMap)
        /*select*/
        WorkReportingActivity.SELECT_PROCESS_MAP.clear()
        WorkReportingActivity.SELECT_PROCESS_MAP.putAll(selectMap)
        m.items?.let { items ->
            items.forEach item@{ item ->
                val list = ArrayList<WorkReportingProcessInfoModel>()
                item.localItems = list
                val oldShowItemMap = oldShowDataMap?.get(item.representPcbId)
                selectMap.forEach nA@{ first ->
                    /*新一列*/
                    val p = item.localAllProcessMap?.get(first.key) ?: return@nA
                    first.value.forEach nS@{ second ->
                        /*新一列的每个*/
                        p[second.key]?.let { pChs ->
                            val model = pChs.copy()
                            if (oldShowItemMap != null) {
                                val oldShowM = oldShowItemMap["${first.key}#${second.key}"]
                                if (oldShowM != null) {
                                    model.localQty = oldShowM.localQty
                                    model.localShowLossItem = oldShowM.localShowLossItem
                                }
                            }
                            list.add(model)
                        }
                    }
                }
            }
        }
        // Inserting at index 0 makes SHOW_LIST.first() the latest ticket, which doMoreScan and
        // childBfReportType both read.
        WorkReportingActivity.SHOW_LIST.add(0, m)
        // The warehouse list, company and dispatch flag are replaced by this ticket's values, and
        // the next scan's checks compare against them.
        WorkReportingActivity.WMS_LIST.clear()
        if (!m.backWmsWhs.isNullOrEmpty()) {
            WorkReportingActivity.WMS_LIST.addAll(m.backWmsWhs ?: emptyList())
        }
        WorkReportingActivity.FROM_CO_ID = m.fromCoId ?: ""
        WorkReportingActivity.IS_DISPATCH = m.isDispatch ?: false
    }

    /**
     * Finalizes a stored ticket. It disables the submitter switch through refreshTitleUi,
     * schedules a resume (1500 ms or immediately) and records the ticket for duplicate detection.
     */
    private fun setPcbIdTag(m: WorkReportingModel,isContinue: Boolean = true, isDelay: Boolean = false, isToast: Boolean = true) {
        /*刷新标记*/
        isRefresh = true
        refreshTitleUi()
        /*继续扫码*/
        if (isContinue && !isFinishing)
            mBackLl.postDelayed({
                continuouslyScan()
            }, if (isDelay) 1500L else 0L)
        /*保存pcbId*/
        WorkReportingActivity.PCB_ID_MAP[m.getOnlyId()] = m
        if (isToast) {
            ToastUtil.getInstance().showBottomShort("扫菲成功 菲票号：${m.pcbId}")
        }
    }

    /*下一页*/
    private fun gotoNext(isBack: Boolean = false) {
        // Back without WorkReportingActivity in the stack discards the batch, asking first when
        // tickets exist. Back with it open falls through and returns to that page like a normal
        // next.
        if (isBack && !ActivityUtils.hasActivity(WorkReportingActivity::class.java)) {
            if (!WorkReportingActivity.SHOW_LIST.isNullOrEmpty()) {
                DFIosStyleHint.showNow(supportFragmentManager,"工序未报工，是否确定返回","取消","确定",object : DFIosStyleHint.Callback {
                    override fun rightClick() {
                        WorkReportingActivity.clear()
                        finish()
                    }
                })
                return
            }
            WorkReportingActivity.clear()
            finish()
            return
        }
        // Only a batch that changed here triggers the refresh event.
        if (isRefresh) {
            /*刷新标记*/
            RxBus.get().post(WorkReportingEvent())
        }
        // The current submitter, possibly changed here, is passed on.
        WorkReportingActivity.startActivity(this,mUserModel)
        finish()
    }

    companion object {
        fun startActivity(context: Context, userModel: Pair<String, String>? = null) {
            // Only a BaseActivity or a Fragment yields a context; any other caller returns without
            // starting.
            val c: Context? = if (context is Fragment) {
                context.context
            } else if (context is BaseActivity) {
                context
            } else {
                return
            }
            // The camera permission is requested first, and ScanWorkReportingStartCallback
            // receives the original context and user.
            PermissionsUtil.requestCameraPermission(c, ScanWorkReportingStartCallback(context, userModel))
        }
    }

}
