/*
 * A scan screen that takes a camera scan or a typed code and, depending on the "from" extra,
 * either hands the raw text back to its caller or looks the code up over the network and opens a
 * follow-up screen. Callers launch it through startActivity, which asks for camera permission and
 * then starts it for a result with REQUEST_CODE. Camera results arrive through onScanEnter or
 * onScanResultCallback, and both pass into doScanResult, which picks a handler from mPutFrom. Each
 * lookup handler finishes this screen after opening the next one on success; on failure it shows
 * the error and resumes continuous scanning only when mIsCameraScan is set.
 */
package com.welsara.jhtfactory.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.welsara.basemodule.R
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.baseclass.ScanSwitchActivity
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.dialog.DfInputIntText
import com.welsara.basemodule.utils.PermissionsUtil
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.utils.toast.ToastUtils
import com.welsara.basemodule.widget.DialogJst
import com.welsara.jhtfactory.activity.bf.BaoGong3Activity
import com.welsara.jhtfactory.activity.bf.BaoGongActivity
import com.welsara.jhtfactory.activity.bf.BfTicketInfo3Activity
import com.welsara.jhtfactory.activity.bf.BfTicketInfoActivity
import com.welsara.jhtfactory.activity.report.workprogress.BFWorkProgressActivity
import com.welsara.midappmodule.netservice.bf.BfApi
import com.welsara.midappmodule.netservice.productmanage.ProductManageApi
import com.welsara.midappmodule.netservice.report.ReportApi
import com.welsara.midappmodule.utils.JustSP

/**
 * Routing depends only on the "from" extra, read once through mPutFrom, so the same screen serves
 * every mode listed in the companion object.
 */
class ScanDoActivity : ScanSwitchActivity() {


    companion object {
        /**
         * Used for both the Fragment launch and the BaseActivity launch, so callers match this
         * value in their result handling and read the "text" extra that gotoBackAndResult sets.
         */
        const val REQUEST_CODE = 10010
        /**
         * In this mode every scan is returned unchanged to the caller and no lookup is made.
         */
        const val FROM_DO = "DO"

        @Deprecated("3.0版本废弃")
        const val FROM_SCAN_ALL_BED = "整床扫菲"

        @Deprecated("3.0版本废弃")
        const val FROM_SCAN_FEI = "扫菲"

        @Deprecated("3.0版本废弃")
        const val FROM_REPORTING_WORK_FILLING_NUMBERS = "填数报工"

        @Deprecated("3.0版本废弃")
        const val FROM_REPORTING_WORK_FILLING_NUMBERS_FULL = "整套填数报工"

        //菲票进度
        const val FROM_BF_WORK_PROGRESS = "菲票进度"

        //扫描进菲
        @Deprecated("20250820-#T54161移除扫码入菲")
        const val FROM_SCAN_FEI3 = "扫菲3"

        //填数报工
        const val FROM_REPORTING_WORK_FILLING_NUMBERS3 = "填数报工3"

        /**
         * 申请相机权限后打开扫码页，结果通过 REQUEST_CODE 返回
         * @param type Fragment 或 BaseActivity
         */
        fun startActivity(
            type: Any,
            from: String,
            title: String = "扫描",
            hintText: String? = "请扫描菲票二维码",
            substituteUserId: String? = "",
            substituteUserName: String? = ""
        ) {
            // A Fragment that is not attached gives a null context, and any type other than
            // Fragment or BaseActivity maps to null; both cases return without asking for
            // permission or starting anything.
            val context = when (type) {
                is Fragment -> type.context
                is BaseActivity -> type
                else -> null
            } ?: return

            PermissionsUtil.requestCameraPermission(context, object : PermissionsUtil.PermissionsCallback() {
                override fun success() {
                    super.success()
                    // The intent is only built inside success, so if permission is not granted
                    // nothing is launched.
                    val intent = Intent(context, ScanDoActivity::class.java)
                    intent.putExtra("from", from)
                    intent.putExtra("title", title)
                    intent.putExtra("hintText", hintText)
                    intent.putExtra("substituteUserId", substituteUserId)
                    intent.putExtra("substituteUserName", substituteUserName)
                    // There is no else branch because type has already been narrowed: a null
                    // context returned early, so type is a Fragment or a BaseActivity here and one
                    // branch runs.
                    when (type) {
                        is Fragment -> type.startActivityForResult(intent, REQUEST_CODE)
                        is BaseActivity -> type.startActivityForResult(intent, REQUEST_CODE)
                    }
                }
            })
        }
    }

    //传入扫码是为了什么
    //扫菲    直接跳转菲票详情
    private val mPutFrom: String by lazy {
        // If the extra is missing the screen falls back to FROM_SCAN_FEI, which makes doScanResult
        // route scans to doScanFei.
        intent.getStringExtra("from") ?: FROM_SCAN_FEI
    }

    /**
     * May be null; it is passed unchanged to the ticket lookups and to the ticket detail screens.
     */
    private val mSubstituteUserId by lazy {
        intent.getStringExtra("substituteUserId")
    }
    private val mSubstituteUserName by lazy {
        intent.getStringExtra("substituteUserName")
    }

    private val mLlBottomTip by lazy { findViewById<View>(R.id.layout_bottom_tip) }
    private val mTvBottomTip by lazy { findViewById<TextView>(R.id.tv_bottom_tip) }
    /**
     * A getter, so it is recomputed from mPutFrom on each read; modes without manual entry get an
     * empty string, and initUI never shows the input tip for them.
     */
    private val inputTextHint
        get() = when (mPutFrom) {
            //扫描进菲，手动输入菲票号
            FROM_SCAN_FEI3 -> "输入菲票号报工"
            //填数报工，手动输入工序单号
            FROM_REPORTING_WORK_FILLING_NUMBERS3 -> "输入工序单号报工"
            //菲票进度，手动输入菲票号查询
            FROM_BF_WORK_PROGRESS -> "输入菲票号查询"

            else -> ""
        }

    override fun initUI() {
        super.initUI()

        // Only these three modes offer manual entry; every other mode leaves the bottom tip as the
        // base layout has it.
        if (mPutFrom != FROM_SCAN_FEI3
            && mPutFrom != FROM_REPORTING_WORK_FILLING_NUMBERS3
            && mPutFrom != FROM_BF_WORK_PROGRESS
        ) {
            return
        }
        mLlBottomTip.setNewVisibility(View.VISIBLE)

        mTvBottomTip.apply {
            setNewVisibility(View.VISIBLE)
            setTextColor(resources.getColor(R.color.accent_blue))
            setTextSize(16F)
            text = inputTextHint
        }

        // The click subscription is tied to this activity through preventMultipoint and opens the
        // manual input dialog.
        mLlBottomTip.preventMultipoint(this).subscribe {
            showDfInput()
        }
    }

    private fun showDfInput() {
        // Scanning is paused before the dialog appears so camera results do not arrive while the
        // user types; cancelling resumes it only in camera mode.
        getCameraScan()?.pauseContinuouslyScan()
        DfInputIntText.showNow(supportFragmentManager,
            inputTextHint,
            null,
            null,
            100,
            "取消",
            "确定",
            object : DfInputIntText.Callback {
                override fun leftClick() {
                    if (mIsCameraScan) getCameraScan()?.resumeContinuouslyScan()
                }

                // Empty input shows the hint as a toast and returns false. Non-empty input returns
                // true after dispatch. The typed value is sent as pcbId for progress and Fei3
                // lookups, but as the scanned text for the filling-numbers lookup.
                override fun rightClick(str: String): Boolean {
                    if (str.isEmpty()) {
                        ToastUtils.show(inputTextHint)
                        return false
                    }

                    // No else branch: initUI only opens this dialog for these three modes.
                    when (mPutFrom) {
                        FROM_BF_WORK_PROGRESS -> {
                            doScanBfWorkProgress(null, str)
                        }

                        FROM_REPORTING_WORK_FILLING_NUMBERS3 -> {
                            doScanReportingWorkFillingNumbers3(str)
                        }

                        FROM_SCAN_FEI3 -> {
                            doScanFei3(null, str)
                        }
                    }

                    return true
                }
            })
    }

    /**
     * Entry point for a scan result that goes straight to doScanResult without pausing scanning
     * first.
     */
    override fun onScanEnter(scanText: String) {
        doScanResult(scanText)

    }

    private fun doScanResult(text: String) {
        //不是默认的扫码都直接传递出去
        if (mPutFrom == FROM_DO) {
            gotoBackAndResult(text)
            return
        }


        // Each handler here either finishes the screen after a successful lookup or re-enables
        // scanning after an error; unknown modes return the text just as FROM_DO does.
        when (mPutFrom) {
            FROM_SCAN_FEI3 -> {
                doScanFei3(text)
            }

            //菲票进度
            FROM_BF_WORK_PROGRESS ->
                doScanBfWorkProgress(text, null)

            //填数报工
            FROM_REPORTING_WORK_FILLING_NUMBERS3 -> {
                doScanReportingWorkFillingNumbers3(text)
            }

            FROM_SCAN_FEI, FROM_SCAN_ALL_BED -> {
                doScanFei(text)
            }

            //填数报工，需要分开2套接口
            FROM_REPORTING_WORK_FILLING_NUMBERS, FROM_REPORTING_WORK_FILLING_NUMBERS_FULL -> {
                doScanReportingWorkFillingNumbers(text)
            }


            else -> gotoBackAndResult(text)
        }
    }

    /**
     * Sets RESULT_OK with the text under "text", which may be null, and closes the screen.
     */
    private fun gotoBackAndResult(text: String?) {
        val intent = Intent()
        intent.putExtra("text", text)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Scanning is paused before dispatch so no second result arrives while a lookup is running.
     * The return value is always true.
     */
    override fun onScanResultCallback(originalValue: String): Boolean {
        getCameraScan()?.pauseContinuouslyScan()
        doScanResult(originalValue)

        return true
    }

    /**
     * code comes from the camera and pcbId from manual entry. Only code is stripped:
     * "q?bindcode=F12" becomes "F12", and text without the marker stays unchanged.
     */
    private fun doScanBfWorkProgress(code: String?, pcbId: String?) {
        var bindCode = code
        if (bindCode != null) {
            if (bindCode.contains("bindcode=")) {
                val remove = "bindcode="
                bindCode = bindCode.substringAfter(remove, bindCode)
            }
        }
        // Pairs with the dismissProgress calls in both the success and the error callbacks.
        showProgress()

        // The setting defaults to true, which picks ReportApi. Otherwise the product-manage lookup
        // runs with no substitute user and without full-bed info. Both results are mapped to
        // Pair(pcbId, model), so one subscriber serves either source.
        val preReportNumberObs = if (JustSP.getInstance().getJustSettingBoolean(
                "BFWorkProgressActivityIsShowNewUi",
                true
            )
        ) {
            ReportApi.getBfProgressInfo(bindCode, pcbId).map { Pair(it.pcbId, it) }
        } else {
            ProductManageApi.getScanBfTicketResult(bindCode, pcbId, null, false)
                .map { Pair(it!!.pcbId, it) }
        }
        preReportNumberObs
            .autoDispose2MainE(this)
            .subscribe({
                dismissProgress()
                // The progress screen is opened before finish, so this scanner does not stay in
                // the back stack.
                BFWorkProgressActivity.startActivity(this, it.first, it.second)
                finish()
            }, {
                dismissProgress()
                // The server or network error message is shown. Acknowledging it resumes scanning
                // only in camera mode, because manual entry never started it.
                DFIosStyleHint.showIKnow(supportFragmentManager,
                    it.message,
                    callback = object : DFIosStyleHint.Callback {
                        override fun rightClick() {
                            if (mIsCameraScan) {
                                getCameraScan()?.resumeContinuouslyScan()
                            }
                        }
                    }
                )
            })

    }


    /**
     *  填数报工
     */
    private fun doScanReportingWorkFillingNumbers3(text: String?) {
        // isFull only changes the empty-input toast and the type passed to BaoGong3Activity.
        val isFull = mPutFrom == FROM_REPORTING_WORK_FILLING_NUMBERS_FULL
        if (text.isNullOrEmpty()) {
            if (isFull) {
                ToastUtils.show("请扫描有效工序单或菲票")
            } else {
                ToastUtils.show("请扫描有效工序单")
            }

            // Empty text resumes scanning in camera mode so the user can scan again without
            // leaving the screen.
            if (mIsCameraScan) getCameraScan()?.resumeContinuouslyScan()
            return
        }

        var getStr = text
        // Same marker stripping as the other handlers: everything after "bindcode=" becomes the
        // lookup key, which is also passed on as bindCode.
        if (text.contains("bindcode=")) {
            val remove = "bindcode="
            getStr = text.substringAfter(remove, text)
        }

        // Loading is stopped in both the success and the error callbacks.
        DialogJst.startLoading(this)
        ProductManageApi.getPreReportDetail(null, getStr, null)
            .autoDispose2MainE(this)
            .subscribe({
                DialogJst.stopLoading()

                val from = if (isFull) FROM_REPORTING_WORK_FILLING_NUMBERS_FULL
                else FROM_REPORTING_WORK_FILLING_NUMBERS

                // processOrderId is read from the result, so a null result gives a null id while
                // the stripped code is still passed.
                BaoGong3Activity.startActivity(
                    any = this,
                    type = from,
                    processOrderId = it?.processOrderId,
                    bindCode = getStr,
                    model = it
                )

                finish()
            }, {
                DialogJst.stopLoading()

                DFIosStyleHint.showIKnow(supportFragmentManager,
                    it.message,
                    callback = object : DFIosStyleHint.Callback {
                        override fun rightClick() {
                            if (mIsCameraScan) {
                                getCameraScan()?.resumeContinuouslyScan()
                            }
                        }
                    }
                )
            })
    }

    @Deprecated("3.0版本废弃")
    private fun doScanReportingWorkFillingNumbers(text: String?) {

        // Same flow as doScanReportingWorkFillingNumbers3, but it reads card details from BfApi
        // and opens BaoGongActivity.
        val isFull = mPutFrom == FROM_REPORTING_WORK_FILLING_NUMBERS_FULL
        if (text.isNullOrEmpty()) {
            if (isFull) {
                ToastUtils.show("请扫描有效生产卡或菲票")
            } else {
                ToastUtils.show("请扫描有效生产卡")
            }

            if (mIsCameraScan) getCameraScan()?.resumeContinuouslyScan()
            return
        }

        var getStr = text
        if (text.contains("bindcode=")) {
            val remove = "bindcode="
            getStr = text.substringAfter(remove, text)
        }

        DialogJst.startLoading(this)
        // The full-set mode and the single filling mode use separate card detail endpoints, chosen
        // by isFull.
        val getCardDetailByReportingWorkFillingNumbersObs = if (isFull) {
            //根据整套报工获取生产卡详情
            BfApi.getCardDetailByFullReport(null, getStr)
        } else {
            //根据填数报工获取生产卡详情
            BfApi.getCardDetailByManualReport(null, getStr)
        }

        getCardDetailByReportingWorkFillingNumbersObs
            .autoDispose2MainE(this)
            .subscribe({
                DialogJst.stopLoading()

                val from = if (isFull) FROM_REPORTING_WORK_FILLING_NUMBERS_FULL
                else FROM_REPORTING_WORK_FILLING_NUMBERS

                // Passes the pcId from the result together with the stripped code and the full
                // model.
                BaoGongActivity.startActivity(
                    this,
                    from,
                    it?.pcId,
                    getStr,
                    it
                )

                finish()
            }, {
                DialogJst.stopLoading()

                DFIosStyleHint.showIKnow(supportFragmentManager,
                    it.message,
                    callback = object : DFIosStyleHint.Callback {
                        override fun rightClick() {
                            if (mIsCameraScan) getCameraScan()?.resumeContinuouslyScan()
                        }
                    }
                )
            })
    }

    /**
     * 扫描进菲入口
     * @param text 扫描内容
     * @param pcbId 手动输入，这里也是查询进菲菲票的详情
     */
    @Deprecated("20250820-#T54161移除扫码入菲")
    private fun doScanFei3(text: String?, pcbId: String? = null) {
        // Two guards. A camera call, where pcbId is null, needs non-empty text. A manual call,
        // where text is null, needs a non-empty pcbId. For example, ("", null) gets the scan
        // toast, and (null, "") passes the first guard and gets the input toast.
        if (pcbId == null && text.isNullOrEmpty()) {
            ToastUtils.show("请扫描有效菲票")
            if (mIsCameraScan) getCameraScan()?.resumeContinuouslyScan()
            return
        }

        if (text == null && pcbId.isNullOrEmpty()) {
            ToastUtils.show("请输入有效菲票")
            if (mIsCameraScan) getCameraScan()?.resumeContinuouslyScan()
            return
        }

        // Only the scanned text is stripped of the bindcode marker; a typed pcbId is sent as
        // entered.
        var getcode = text
        if (getcode != null && getcode.contains("bindcode=")) {
            val remove = "bindcode="
            getcode = getcode.substringAfter(remove, getcode)
        }

        DialogJst.startLoading(this)
        // Full-bed info is requested only in FROM_SCAN_ALL_BED mode, and the same flag picks the
        // label passed to the detail screen.
        val loadFullBedInfo = mPutFrom == FROM_SCAN_ALL_BED


        // The substitute user id from the intent is sent with the lookup and passed on to the
        // detail screen.
        ProductManageApi.getScanBfTicketResult(getcode, pcbId, mSubstituteUserId, loadFullBedInfo)
            .autoDispose2MainE(this)
            .subscribe({
                DialogJst.stopLoading()
                val from = if (loadFullBedInfo) "整床入菲"
                else "扫码入菲"

                // The ticket id comes from the lookup result, not from the input, so manual and
                // scanned entries open the same record.
                BfTicketInfo3Activity.startFromScanActivity(
                    this,
                    it?.pcbId,
                    it,
                    from,
                    mSubstituteUserId,
                    mSubstituteUserName
                )

                finish()
            }, {
                DialogJst.stopLoading()

                DFIosStyleHint.showIKnow(supportFragmentManager,
                    it.message,
                    callback = object : DFIosStyleHint.Callback {
                        override fun rightClick() {
                            if (mIsCameraScan) getCameraScan()?.resumeContinuouslyScan()
                        }
                    }
                )
            })
    }


    @Deprecated("3.0版本废弃")
    private fun doScanFei(text: String?) {
        // Unlike doScanFei3 this handler has no manual path, so only empty scanned text is
        // rejected.
        if (text.isNullOrEmpty()) {
            ToastUtils.show("请扫描有效菲票")
            if (mIsCameraScan) getCameraScan()?.resumeContinuouslyScan()
            return
        }

        var getStr = text
        if (text.contains("bindcode=")) {
            val remove = "bindcode="
            getStr = text.substringAfter(remove, text)
        }

        DialogJst.startLoading(this)
        // As in doScanFei3, full-bed loading is enabled only for FROM_SCAN_ALL_BED.
        val loadFullBedInfo = mPutFrom == FROM_SCAN_ALL_BED

        // This lookup takes only the scanned code, with no separate pcbId.
        BfApi.getScanBfTicketResult(
            getStr,
            mSubstituteUserId,
            loadFullBedInfo
        )
            .autoDispose2MainE(this)
            .subscribe({
                DialogJst.stopLoading()
                val from = if (loadFullBedInfo) "整床入菲"
                else "扫码入菲"

                // Passes the stripped scanned code as the ticket key, where doScanFei3 passes the
                // pcbId from the result.
                BfTicketInfoActivity.startFromScanActivity(
                    this,
                    getStr,
                    it,
                    from,
                    mSubstituteUserId,
                    mSubstituteUserName
                )

                finish()
            }, {
                DialogJst.stopLoading()

                DFIosStyleHint.showIKnow(supportFragmentManager,
                    it.message,
                    callback = object : DFIosStyleHint.Callback {
                        override fun rightClick() {
                            if (mIsCameraScan) getCameraScan()?.resumeContinuouslyScan()
                        }
                    }
                )
            })
    }
}
