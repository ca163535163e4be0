/*
 * Camera barcode scanning screen built on the HMS ScanKit RemoteView. onCreate lays out the page,
 * fills the title and hint from Intent extras, and, when mIsCameraScan is true, asks for camera
 * permission before building the RemoteView inside the preview frame. Lifecycle calls are
 * forwarded to the RemoteView once it exists. A decoded value goes to onScanResultCallback first;
 * unless a subclass consumes it, the activity returns it as the "text" extra with RESULT_OK and
 * finishes. The companion opens the screen for a result from a Fragment or BaseActivity and
 * decodes codes from image files.
 */
package com.welsara.basemodule.baseclass

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.gyf.immersionbar.ImmersionBar
import com.huawei.hms.hmsscankit.OnResultCallback
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.welsara.basemodule.R
import com.welsara.basemodule.utils.PermissionsUtil
import com.welsara.basemodule.utils.SoundUtil
import com.king.view.viewfinderview.ViewfinderView

open class ScanActivity : BaseActivity() {


    /**
     * Title comes from the "title" extra, with a fixed default when the extra is absent.
     */
    protected val mPutTitleStr by lazy {
        intent.getStringExtra("title") ?: "扫描"
    }
    protected val hintText by lazy {
        intent.getStringExtra("hintText")
    }

    /**
     * onCreate reads this right after initUI, so a subclass must set it inside initUI to enable or
     * skip the camera.
     */
    var mIsCameraScan = true
        protected set

    protected val mHintText: TextView by lazy {
        findViewById(R.id.hint_tv)
    }

    protected val mTitle: TextView by lazy {
        findViewById(R.id.top_title)
    }
    protected val mBackBtn: View by lazy {
        findViewById(R.id.top_back_btn)
    }
    protected val flashLightIv: ImageView by lazy {
        findViewById(R.id.ivFlashlight)
    }
    protected val mPreviewView: FrameLayout by lazy {
        findViewById(R.id.previewView)
    }

    protected val mViewfinderView: ViewfinderView by lazy {
        findViewById(R.id.viewfinderView)
    }

    /**
     * Null until camera permission is granted, so each lifecycle forward below uses a safe call
     * and does nothing before then.
     */
    private var remoteView: RemoteView? = null
    override fun onStart() {
        super.onStart()
        remoteView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        remoteView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        remoteView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        remoteView?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        remoteView?.onDestroy()
        savedInstanceState = null
    }

    /**
     * Kept from onCreate because the RemoteView is built later, in the permission callback, and
     * needs this bundle for its own onCreate.
     */
    private var savedInstanceState: Bundle? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        this.savedInstanceState = savedInstanceState
        // The status bar is configured before super.onCreate and setContentView run.
        ImmersionBar.with(this)
            .autoDarkModeEnable(true)
            .statusBarColor("#FFFFFF")
            .fitsSystemWindows(true)
            .init()

        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        // initUI runs before the mIsCameraScan check so overrides can change that flag first.
        initUI()
        if (mIsCameraScan)
            initScanUi()
    }

    protected open fun getLayoutId(): Int {
        return R.layout.camera_scan
    }

    protected fun initScanUi() {
        PermissionsUtil.requestCameraPermission(
            this,
            object : PermissionsUtil.PermissionsCallback() {
                override fun success() {
                    super.success()

                    //获取屏幕像素密度
                    val displayMetrics = resources.displayMetrics
                    val density = displayMetrics.density

                    //获取屏幕宽度像素
                    val dwidth = resources.displayMetrics.widthPixels

                    //获取屏幕高度像素
                    val dheight = resources.displayMetrics.heightPixels

                    val rect = Rect()
                    // Example: density 3 on a 1080×2400 screen gives a 750-pixel square; left
                    // 540−375=165, right 915, top 1200−375−240=585, bottom 1335. The box is
                    // centred horizontally and raised 80 dp above the vertical centre.
                    rect.left = dwidth / 2 - (250 * density).toInt() / 2
                    rect.right = dwidth / 2 + (250 * density).toInt() / 2
                    rect.top = dheight / 2 - (250 * density).toInt() / 2 - (80 * density).toInt()
                    rect.bottom = dheight / 2 + (250 * density).toInt() / 2 - (80 * density).toInt()

                    //实例化扫码view
                    remoteView =
                        RemoteView.Builder().setContext(this@ScanActivity).setBoundingBox(rect)
                            .setFormat(
                                8191
                            ).build()
                    //扫码回调事件
                    remoteView?.setOnResultCallback(
                        object : OnResultCallback {
                            override fun onResult(result: Array<HmsScan?>?) {
                                // Only the first decoded code is used, and only when its raw value
                                // is non-empty; any other callback is ignored.
                                if (result != null && result.size != 0 && result[0] != null && !TextUtils.isEmpty(
                                        result[0]?.originalValue
                                    )
                                ) {
                                    SoundUtil.getInstance().playEnd()
                                    val intent = Intent()
                                    var content = result[0]?.originalValue ?: ""
                                    // Hex character references are unescaped only when present,
                                    // e.g. "&#x41;" becomes "A".
                                    if (content.matches(".*&#x[0-9a-fA-F]+;.*".toRegex())) {
                                        content =
                                            Html.fromHtml(content).toString()
                                    }
                                    // Returning true lets a subclass handle the value itself; the
                                    // activity then sets no result and stays open.
                                    if (onScanResultCallback(content)) return
                                    intent.putExtra("text", content)
                                    setResult(RESULT_OK, intent)
                                    finish()

                                }
                            }

                        }
                    )
                    //设置相机；生命周期监听
                    remoteView?.onCreate(savedInstanceState)
                    //将view添加到页面布局当中
                    val params = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    mPreviewView?.addView(
                        remoteView,
                        params
                    )
                    // Permission may be granted after the activity has already resumed, when
                    // onStart and onResume ran while remoteView was null, so the view is started
                    // and resumed here to catch up.
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        remoteView?.onStart()
                        remoteView?.onResume()
                    }
                    flashLightIv.setOnClickListener {
                        onClickFlashlight()
                    }

                }
            }

        )
    }

    protected open fun initUI() {
        mTitle.text = mPutTitleStr
        mBackBtn.setOnClickListener {
            finish()
        }
        hintText?.let {
            mHintText.text = it
        }
    }

    protected fun onClickFlashlight() {
        if (remoteView == null) {
            return
        }
        // The icon's selected state tracks the light: it is set after turning the light on and
        // cleared after turning it off.
        if (remoteView?.lightStatus == true) {
            remoteView?.switchLight()
            flashLightIv.isSelected = false
        } else {
            remoteView?.switchLight()
            flashLightIv.isSelected = true
        }
    }

    fun getCameraScan(): RemoteView? {
        return remoteView
    }

    companion object {
        /**
         * Callers receive the scan in onActivityResult under this request code, with the text
         * stored under SCAN_RESULT.
         */
        const val REQUEST_CODE = 10010
        const val SCAN_RESULT = "text"

        fun startActivity(type: Any, title: String = "扫描", hintText: String? = "请扫描菲票二维码") {
            // Only a Fragment or a BaseActivity is accepted; any other type, or a fragment with no
            // context, opens nothing.
            val context =  if (type is Fragment) {
                type.context
            } else if (type is BaseActivity) {
                type
            } else {
                null
            }
            if (context != null) {
                PermissionsUtil.requestCameraPermission(
                    context, object : PermissionsUtil.PermissionsCallback() {
                        override fun success() {
                            super.success()
                            // After permission is granted, this opens the base ScanActivity class
                            // itself, not a subclass.
                            val intent = Intent(context, ScanActivity::class.java)
                            intent.putExtra("title", title)
                            intent.putExtra("hintText", hintText)
                            if (type is Fragment) {
                                type.startActivityForResult(intent, REQUEST_CODE)
                            } else if (type is BaseActivity) {
                                type.startActivityForResult(intent, REQUEST_CODE)
                            }

                        }
                    }
                )
            }
        }

        fun parseCode(context: Context, bitmapPath: String): String {
            val scanOptions: HmsScanAnalyzerOptions =
                HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create()
            // The image is downsampled toward 480×640 before decoding; an unreadable file yields
            // null and an empty result.
            val bitmap = compressBitmap(bitmapPath, 480, 640) ?: return ""
            val mHmsScans = ScanUtil.decodeWithBitmap(context, bitmap, scanOptions)
            // Returns the first code's raw value, with hex character references unescaped as in
            // the camera path, or an empty string when nothing is found.
            if (mHmsScans != null && mHmsScans.size > 0 && mHmsScans[0] != null && !TextUtils.isEmpty(
                    mHmsScans[0].originalValue
                )
            ) {
                var str = mHmsScans[0].originalValue
                if (str.matches(".*&#x[0-9a-fA-F]+;.*".toRegex())) {
                    str = Html.fromHtml(str).toString()
                }
                return str
            }
            return ""
        }

        private fun compressBitmap(mSourcePath: String, mTargetW: Int, mTargetH: Int): Bitmap? {
            val bitmap: Bitmap?
            if (mTargetH <= 0 || mTargetW <= 0) {
                bitmap = BitmapFactory.decodeFile(mSourcePath)
            } else {
                val opts = BitmapFactory.Options()
                // The first pass only reads the dimensions, without allocating pixels.
                opts.inJustDecodeBounds = true
                BitmapFactory.decodeFile(mSourcePath, opts)
                val outWidth = opts.outWidth
                val outHeight = opts.outHeight
                var widthRatio = 1
                if (outWidth > mTargetW) {
                    widthRatio = outWidth / mTargetW
                }
                var heightRatio = 1
                if (outHeight > mTargetH) {
                    heightRatio = outHeight / mTargetH
                }
                // Example: a 3000×4000 image with target 480×640 gives ratios 3000/480=6 and
                // 4000/640=6, so inSampleSize is 6. If the file cannot be read, outWidth and
                // outHeight are -1, both ratios stay 1, and the second decode returns null.
                val maxRatio = Math.max(widthRatio, heightRatio)

                opts.inSampleSize = maxRatio
                if (opts.inSampleSize <= 0) {
                    opts.inSampleSize = 1
                }
                opts.inJustDecodeBounds = false
                bitmap = BitmapFactory.decodeFile(mSourcePath, opts)
            }
            return bitmap
        }
    }

    /**
     * Hook for subclasses: return true to take over the scanned value and keep the screen open;
     * the default false returns the value to the caller.
     */
    protected open fun onScanResultCallback(originalValue: String) : Boolean {
        return false
    }
}
