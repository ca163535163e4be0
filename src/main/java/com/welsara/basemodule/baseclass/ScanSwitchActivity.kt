/*
 * Scanning screen that chooses between camera scanning and keyed-in entry by device brand. initUI
 * sets mIsCameraScan before ScanActivity.onCreate checks it, so brands outside the list start
 * without the camera and take input from an EditText, whose Enter-style actions are passed to
 * onScanEnter. Tapping the large scan icon switches to camera mode.
 */
package com.welsara.basemodule.baseclass

import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.welsara.basemodule.R
import com.welsara.basemodule.utils.SoundUtil
import com.welsara.basemodule.utils.ViewUtil

abstract class ScanSwitchActivity : ScanActivity() {
    protected val mInputEdit: EditText by lazy {
        findViewById(R.id.ed_input)
    }

    protected val mBigScanImg: ImageView by lazy {
        findViewById(R.id.icon_scan)
    }
    /**
     * True when Build.BRAND matches one of a fixed set of handset brand names, ignoring case; any
     * other brand starts in typed-entry mode.
     */
    private val mIsPhone by lazy {
        val brand = Build.BRAND
        brand.equals("huawei", ignoreCase = true) || brand.equals(
            "nio",
            ignoreCase = true
        ) || brand.equals("xiaomi", ignoreCase = true) || brand.equals(
            "redmi",
            ignoreCase = true
        ) || brand.equals("vivo", ignoreCase = true) || brand.equals(
            "oppo",
            ignoreCase = true
        ) || brand.equals("meizu", ignoreCase = true) || brand.equals(
            "honor",
            ignoreCase = true
        ) || brand.equals("oneplus", ignoreCase = true) || brand.equals(
            "samsung",
            ignoreCase = true
        ) || brand.equals("tianyi", ignoreCase = true)

    }
    override fun initUI() {
        mIsCameraScan = mIsPhone
        super.initUI()
        if (!mIsCameraScan) {
            ViewUtil.forbidSoft(mInputEdit, this)
            mInputEdit.requestFocus()
            // Each accepted entry is sent to onScanEnter and the field is cleared for the next
            // code.
            mInputEdit.setOnEditorActionListener { view, actionId, event ->
                if (isKeyEnter(actionId, event)) {
                    //当actionId == XX_SEND 或者 XX_DONE时都触发
                    //或者event.getKeyCode == ENTER 且 event.getAction == ACTION_DOWN时也触发
                    SoundUtil.getInstance().playEnd()
                    onScanEnter(mInputEdit.text.toString())
                    mInputEdit.setText("")
                    true
                } else {
                    false
                }
            }
            // The camera views start hidden, with the scan icon shown until the user taps it.
            showCamera(false)
            mBigScanImg.setOnClickListener {
                showCamera(true)

            }

        }

    }


    private fun showCamera(showCamera: Boolean) {
        mBigScanImg.visibility = if (showCamera) View.GONE else View.VISIBLE
        mPreviewView.visibility = if (showCamera) View.VISIBLE else View.GONE
        mViewfinderView.visibility = if (showCamera) View.VISIBLE else View.GONE

        // Switching on sets the flag and requests permission to build the camera view; switching
        // off only changes visibility.
        if (showCamera){
            mIsCameraScan = true
            initScanUi()
        }

    }
    abstract fun onScanEnter(scanText: String)

}
