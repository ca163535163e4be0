/*
 * A scan screen that turns a scanned code into a model from ProductManageApi and hands it back to
 * the caller as the activity result. A stored boolean picks whether a bf code or an order code is
 * expected. Two radio buttons set it, and it drives both the hint text and the check on each
 * response. Typed or scanner input (onScanEnter) and camera results both go through doScanResult.
 * A rejection or error resumes camera scanning, while a match finishes with RESULT_OK. Callers
 * launch it through the companion startActivity, which asks for camera permission first.
 */
package com.welsara.jhtfactory.activity.workreporting

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import com.welsara.basemodule.BaseApp
import com.welsara.basemodule.R
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.baseclass.ScanSwitchActivity
import com.welsara.basemodule.utils.PermissionsUtil
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.preference.PreferencesBy
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.toast.ToastUtils
import com.welsara.midappmodule.netservice.productmanage.ProductManageApi

class MyWorkReportingRecordsScanActivity : ScanSwitchActivity() {

    private val mLlBottomTip by lazy { findViewById<LinearLayout>(R.id.layout_bottom_tip) }

    /**
     * Delegated to PreferencesBy with default true and a fixed key in "jhtFactorySp". The radio
     * listeners write it, and refreshHintUi and doScanResult read it.
     */
    private var mIsScanBfType: Boolean by PreferencesBy(
        BaseApp.app,
        true,
        { "MyWorkReportingRecordsScanActivity_IsScanBfType" },
        "jhtFactorySp"
    )

    override fun initUI() {
        super.initUI()
        mLlBottomTip.setNewVisibility(View.VISIBLE)
        // Clears the bottom container first so that only this one tip view sits in it.
        mLlBottomTip.removeAllViews()
        val tipView = LayoutInflater.from(mLlBottomTip.context).inflate(
            com.welsara.jhtfactory.R.layout.view_my_work_reporting_records_scan,
            mLlBottomTip, false
        )
        mLlBottomTip.addView(tipView)

        // Sets the hint to the stored mode before any radio button is touched.
        refreshHintUi()

        tipView.findViewById<RadioButton>(com.welsara.jhtfactory.R.id.radio_bf).also {
            it.isChecked = mIsScanBfType
            // A click only writes the flag and refreshes the hint. The other button's checked
            // state is not changed here.
            it.setOnClickListener {
                mIsScanBfType = true
                refreshHintUi()
            }
        }
        tipView.findViewById<RadioButton>(com.welsara.jhtfactory.R.id.radio_order).also {
            it.isChecked = !mIsScanBfType
            it.setOnClickListener {
                mIsScanBfType = false
                refreshHintUi()
            }
        }
    }

    private fun refreshHintUi() {
        mHintText.text = if (mIsScanBfType) "请扫描菲票二维码" else "请扫描工序单码"
    }

    override fun onScanEnter(scanText: String) = doScanResult(scanText)

    override fun onScanResultCallback(originalValue: String): Boolean {
        // Pauses the camera so that no further results arrive while this code is being looked up.
        getCameraScan()?.pauseContinuouslyScan()
        doScanResult(originalValue)
        return true
    }

    private fun doScanResult(scanText: String) {
        if (scanText.isNotEmpty()) {
            // Only the text after the first "bindcode=" is sent, so "x?bindcode=A1" becomes "A1".
            // Text without the marker is sent unchanged.
            val code = if (scanText.contains("bindcode=")) {
                scanText.substringAfter("bindcode=")
            } else scanText
            showProgress()
            ProductManageApi.getBfLinGetScanBlurryCodeInfo(code).autoDispose2MainE(this).subscribe({
                dismissProgress()
                // A null response also fails here, since `!= true` treats null as not matching. A
                // mismatch shows a toast and resumes the camera only when camera scanning is
                // active.
                if (mIsScanBfType && it?.isBfCode() != true) {
                    ToastUtils.show("请扫描有效菲票")
                    if (mIsCameraScan) {
                        getCameraScan()?.resumeContinuouslyScan()
                    }
                    return@subscribe
                } else if (!mIsScanBfType && it?.isOrderCode() != true) {
                    ToastUtils.show("请扫描有效工序单")
                    if (mIsCameraScan) {
                        getCameraScan()?.resumeContinuouslyScan()
                    }
                    return@subscribe
                }

                // On a matching code, the response goes back to the caller under "model" and the
                // screen closes.
                val data = Intent()
                data.putExtra("model", it)
                setResult(Activity.RESULT_OK, data)
                finish()
            }) {
                dismissProgress()
                showToast(it.message)
                if (mIsCameraScan) {
                    getCameraScan()?.resumeContinuouslyScan()
                }
            }
        } else {
            // Empty input is rejected with the mode's toast and no network call.
            if (mIsScanBfType) {
                ToastUtils.show("请扫描有效菲票")
            } else {
                ToastUtils.show("请扫描有效工序单")
            }
            if (mIsCameraScan) {
                getCameraScan()?.resumeContinuouslyScan()
            }
        }
    }

    companion object {
        const val REQUEST_CODE = 10019

        /**
         * The type may be a Fragment or a BaseActivity. Anything else, or a fragment with no
         * context, returns without doing anything. The launch happens only after permission
         * succeeds, from the same object, so the result is delivered back to it with REQUEST_CODE.
         */
        fun startActivity(type: Any) {
            val context = when (type) {
                is Fragment -> type.context
                is BaseActivity -> type
                else -> null
            } ?: return
            PermissionsUtil.requestCameraPermission(
                context,
                object : PermissionsUtil.PermissionsCallback() {
                    override fun success() {
                        super.success()
                        val intent = Intent(context, MyWorkReportingRecordsScanActivity::class.java)
                        when (type) {
                            is Fragment -> type.startActivityForResult(intent, REQUEST_CODE)
                            is BaseActivity -> type.startActivityForResult(intent, REQUEST_CODE)
                            else -> {}
                        }
                    }
                })
        }
    }
}
